package norvora.ctm.changeset.impl;

import com.google.inject.ImplementedBy;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@ImplementedBy(ChangeSetEncryptionImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetEncryption {

  /**
   * Encrypts the change set.
   *
   * @param chSetDocumentStr
   * @return encrypted change set
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String encryptChangeSet(String chSetDocumentStr);

  /**
   * Decrypts the change set.
   *
   * @param changeSetDocument
   * @return decrypted change set.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String decryptChangeSet(String changeSetDocument);

}
