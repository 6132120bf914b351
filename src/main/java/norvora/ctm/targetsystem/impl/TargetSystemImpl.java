/*
 * Wraps one target system row (TargetSystemDtls) that is held by the single-table base class. Each
 * getter reads one field of that row and each setter writes one, so the setters change only the
 * in-memory row. The status is kept as a code table code and is mapped back to a
 * TARGETSYSTEMSTATUSEntry when it is read.
 */
package norvora.ctm.targetsystem.impl;

import norvora.codetable.impl.TARGETSYSTEMSTATUSEntry;
import norvora.ctm.sl.entity.struct.TargetSystemDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * A system that change sets can be transported to. New systems start ACTIVE, created now by the
 * program user.
 */
@AccessLevel(AccessLevelType.INTERNAL)
final class TargetSystemImpl extends SingleTableEntityImpl<TargetSystemDtls>
  implements TargetSystem {

  @Override
  public String getSystemName() {
    return getDtls().systemName;
  }

  @Override
  public String getRootURL() {
    return getDtls().rootURL;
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
  public TARGETSYSTEMSTATUSEntry getStatus() {
    // The row stores only the code, and get maps it back to its code table entry.
    return TARGETSYSTEMSTATUSEntry.get(getDtls().status);
  }

  @Override
  public void setSystemName(final String systemName) {
    getDtls().systemName = systemName;
  }

  @Override
  public void setRootURL(final String rootURL) {
    getDtls().rootURL = rootURL;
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
  public void setStatus(final TARGETSYSTEMSTATUSEntry status) {
    // Only the code is stored. A null status throws a NullPointerException here, because getCode
    // is called on it.
    getDtls().status = status.getCode();
  }

  @Override
  public void modify(final int versionNo)
    throws AppException, InformationalException {
    // The int is boxed so that the call resolves to the inherited Integer overload. Passing
    // versionNo unboxed would select this same int method, and it would recurse without end.
    modify(Integer.valueOf(versionNo));
  }

  @Override
  public void setNewInstanceDefaults() {
    // These assignments overwrite status, creator and creation time, so any values set on the
    // instance before this runs are replaced.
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
