// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.type;

/** Kinds of business interface for {@link BizInterface}. */
public enum BizInterfaceType { ENTITY, FACADE, PROCESS }
