// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.dataaccess;

/** Maps an entity's fields to audit-trail columns. No audit mappings exist in this host. */
public interface AuditMappingsHelper {
}
