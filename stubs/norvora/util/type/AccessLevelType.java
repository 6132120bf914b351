// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.type;

/** Visibility levels for {@link AccessLevel}. */
public enum AccessLevelType { INTERNAL, RESTRICTED, EXTERNAL }
