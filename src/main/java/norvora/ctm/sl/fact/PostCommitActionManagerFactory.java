package norvora.ctm.sl.fact;

import norvora.util.internal.ProcessFactory;

/**
 * Factory class for PostCommitActionManager interface.
 *
 *
 */
public final class PostCommitActionManagerFactory extends norvora.ctm.sl.impl.PostCommitActionManager {

  /**
   * Private, so instances are only built by newInstance in this class.
   */
  private PostCommitActionManagerFactory(){}

  /**
   * Instantiates a new instance of PostCommitActionManager
   *
   * @return An instance of a class which implements
   *         PostCommitActionManager.
   */
  public static norvora.ctm.sl.intf.PostCommitActionManager newInstance() {

    // Try to find the process
    norvora.ctm.sl.intf.PostCommitActionManager result = (norvora.ctm.sl.intf.PostCommitActionManager) ProcessFactory
        .getInstance(norvora.ctm.sl.intf.PostCommitActionManager.class);

    // ProcessFactory is asked first; only when it returns null is this default class created and
    // handed to ProcessFactory.useInstance, whose result is what callers get.
    if (result == null) {
      result = (norvora.ctm.sl.intf.PostCommitActionManager) ProcessFactory
          .useInstance(new PostCommitActionManagerFactory());
    }

    return result;
  }

}
