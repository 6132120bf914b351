/*
 * Wraps one target system service row that is held by the single-table base class; getters read
 * fields of that row and setters write them. The owning system is stored only as its id.
 * setTargetSystem keeps targetSystem.getID(), and getTargetSystem fetches the system through the
 * injected TargetSystemDAO on every call instead of holding the object. The status is stored as a
 * code and mapped back to its TARGETSYSTEMSTATUSEntry when read.
 */
package norvora.ctm.targetsystem.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.TARGETSYSTEMSTATUSEntry;
import norvora.ctm.sl.entity.struct.TargetSystemServiceDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * A service of a target system, such as its change-set transport endpoint. The password is held
 * as given, which is the encrypted form (see TargetSystemServiceDAOImpl). New services start
 * ACTIVE, created now by the program user.
 */
@AccessLevel(AccessLevelType.INTERNAL)
final class TargetSystemServiceImpl extends
  SingleTableEntityImpl<TargetSystemServiceDtls> implements TargetSystemService {

  /**
   * Used only by getTargetSystem, to turn the stored system id back into a TargetSystem.
   */
  @Inject
  private TargetSystemDAO targetSystemDAO;

  @Override
  public String getName() {
    return getDtls().name;
  }

  @Override
  public String getExtensionURL() {
    return getDtls().extensionURL;
  }

  @Override
  public String getCreatedBy() {
    return getDtls().createdBy;
  }

  @Override
  public DateTime getCreationDate() {
    return getDtls().createdDate;
  }

  @Override
  public TargetSystem getTargetSystem() {
    // This is a fresh lookup on each call; no TargetSystem is kept in this object.
    return targetSystemDAO.get(getDtls().systemID);
  }

  @Override
  public TARGETSYSTEMSTATUSEntry getStatus() {
    return TARGETSYSTEMSTATUSEntry.get(getDtls().status);
  }

  @Override
  public String getUsername() {
    return getDtls().username;
  }

  @Override
  public String getPassword() {
    // Returns the stored value unchanged, with no decryption here.
    return getDtls().password;
  }

  @Override
  public void setName(final String name) {
    getDtls().name = name;
  }

  @Override
  public void setExtensionURL(final String extensionURL) {
    getDtls().extensionURL = extensionURL;
  }

  @Override
  public void setCreatedBy(final String createdBy) {
    getDtls().createdBy = createdBy;
  }

  @Override
  public void setCreatedDate(final DateTime createdDate) {
    getDtls().createdDate = createdDate;
  }

  @Override
  public void setTargetSystem(final TargetSystem targetSystem) {
    // Only the id is kept. A null argument throws a NullPointerException because getID is called
    // on it.
    getDtls().systemID = targetSystem.getID();
  }

  @Override
  public void setStatus(final TARGETSYSTEMSTATUSEntry status) {
    // Stores only the code. A null status throws a NullPointerException.
    getDtls().status = status.getCode();
  }

  @Override
  public void setUsername(final String username) {
    getDtls().username = username;
  }

  @Override
  public void setPassword(final String password) {
    getDtls().password = password;
  }

  @Override
  public void modify(final int versionNo)
    throws AppException, InformationalException {
    // Boxing selects the inherited Integer overload. An unboxed call would pick this int method
    // again and recurse without end.
    modify(Integer.valueOf(versionNo));
  }

  @Override
  public void setNewInstanceDefaults() {
    // These assignments replace any status, creator or creation time set on the instance before
    // this runs.
    getDtls().status = TARGETSYSTEMSTATUSEntry.ACTIVE.getCode();
    getDtls().createdBy = TransactionInfo.getProgramUser();
    getDtls().createdDate = DateTime.getCurrentDateTime();
  }

  @Override
  public void crossEntityValidation() {
    // No cross-entity rules.
  }

  @Override
  public void crossFieldValidation() {
    // No cross-field rules.
  }

  @Override
  public void mandatoryFieldValidation() {
    // No mandatory fields beyond the defaults.
  }
}
