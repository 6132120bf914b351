// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.persistence;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import norvora.util.persistence.helper.SingleTableEntityImpl;

/** Wraps an entity adapter's rows as entities made by the injector. */
public abstract class StandardDAOImpl<E, DTLS> implements StandardDAO<E> {
  private final EntityAdapter<Long, DTLS> adapter;
  private final Class<E> entityInterface;

  protected StandardDAOImpl(EntityAdapter<Long, DTLS> adapter, Class<E> entityInterface) {
    this.adapter = adapter;
    this.entityInterface = entityInterface;
  }

  @Override
  public E newInstance() {
    E entity = wrap(adapter.newDetails());
    ((SingleTableEntityImpl<?>) entity).setNewInstanceDefaults();
    return entity;
  }

  @Override
  public E get(Long id) {
    return wrap(adapter.read(id, false));
  }

  /** The entity holding these details; null stays null. */
  protected E getEntity(DTLS dtls) {
    return dtls == null ? null : wrap(dtls);
  }

  protected List<E> newList(DTLS[] rows) {
    List<E> result = new ArrayList<>();
    for (DTLS dtls : rows) {
      result.add(wrap(dtls));
    }
    return result;
  }

  protected Set<E> newSet(DTLS[] rows) {
    return new LinkedHashSet<>(newList(rows));
  }

  @SuppressWarnings("unchecked")
  private E wrap(DTLS dtls) {
    E entity = GuiceWrapper.getInjector().getInstance(entityInterface);
    ((SingleTableEntityImpl<DTLS>) entity).attach(adapter, dtls);
    return entity;
  }
}
