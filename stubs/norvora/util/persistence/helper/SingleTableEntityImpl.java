// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.persistence.helper;

import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.persistence.EntityAdapter;
import norvora.util.persistence.ValidationHelper;

/** An entity kept in one table: its live details row, validated before insert and modify. */
public abstract class SingleTableEntityImpl<DTLS> {
  private EntityAdapter<Long, DTLS> adapter;
  private DTLS dtls;

  /** Binds this entity to its adapter and its details row; called by the DAO. */
  public void attach(EntityAdapter<Long, DTLS> adapter, DTLS dtls) {
    this.adapter = adapter;
    this.dtls = dtls;
  }

  public DTLS getDtls() {
    return dtls;
  }

  public Long getID() {
    return adapter.getKey(dtls);
  }

  public Integer getVersionNo() {
    return adapter.getVersionNo(dtls);
  }

  public void insert() throws InformationalException {
    validate();
    adapter.insert(dtls);
  }

  public void modify(Integer versionNo) throws InformationalException {
    validate();
    adapter.modifyWithOptimisticLock(dtls, versionNo);
  }

  /** Removes the row if the caller holds its current version. */
  public void remove(Integer versionNo) throws InformationalException {
    if (adapter.getVersionNo(adapter.read(getID(), true)) != versionNo) {
      throw new AppRuntimeException(INFRASTRUCTURE.ID_RECORD_CHANGED, null);
    }
    adapter.remove(getID());
  }

  private void validate() throws InformationalException {
    mandatoryFieldValidation();
    crossFieldValidation();
    crossEntityValidation();
    ValidationHelper.failIfErrorsExist();
  }

  public abstract void mandatoryFieldValidation();

  public abstract void crossFieldValidation();

  public abstract void crossEntityValidation();

  public abstract void setNewInstanceDefaults();
}
