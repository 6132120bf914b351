// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.persistence;

/** Moves an entity's details struct to and from its table. Unsupported operations throw UnimplementedException. */
public interface EntityAdapter<K, DTLS> {
  int getVersionNo(DTLS dtls);

  Class<DTLS> getDtlsClass();

  K getKey(DTLS dtls);

  DTLS newDetails();

  DTLS read(K key, boolean forUpdate);

  void insert(DTLS dtls);

  void modifyNoLock(DTLS dtls);

  void modifyWithOptimisticLock(DTLS dtls, int versionNo);

  void remove(K key);
}
