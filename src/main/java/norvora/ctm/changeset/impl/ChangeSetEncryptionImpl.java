/*
 * Turns change set document text into Base64 and back using Apache Commons Codec; decrypting
 * reverses encrypting.
 */
package norvora.ctm.changeset.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.apache.commons.codec.binary.Base64;

@AccessLevel(AccessLevelType.RESTRICTED)
class ChangeSetEncryptionImpl implements ChangeSetEncryption {

  /**
   * Encodes the change set document in Base64.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String encryptChangeSet(final String chSetDocumentStr) {

    // getBytes and new String both use the platform default charset, so a round trip needs the
    // same default on both sides.
    return new String(Base64
      .encodeBase64(chSetDocumentStr.getBytes()));
  }

  /**
   * Decodes a Base64 encoded change set document.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String decryptChangeSet(final String changeSetDocument) {
    return new String(Base64
      .decodeBase64(changeSetDocument.getBytes()));
  }
}
