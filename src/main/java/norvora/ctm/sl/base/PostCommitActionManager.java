/*
 * Abstract base that binds the PostCommitActionManager interface, adding no members.
 */
package norvora.ctm.sl.base;

public abstract class PostCommitActionManager
  implements norvora.ctm.sl.intf.PostCommitActionManager{

}
