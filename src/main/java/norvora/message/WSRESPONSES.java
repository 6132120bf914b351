/*
 * Holds two web service response entries: one for a failed change set transport and one for a
 * successful transport.
 */
package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Messages of the web service responses catalogue.
 */
public final class WSRESPONSES {

  public static final CatEntry ERR_TRANSPORT =
    new CatEntry("WSRESPONSES", "ERR_TRANSPORT",
      "The change set could not be transported.");

  /**
   * %1 takes the change set and %2 the place it was transported to.
   */
  public static final CatEntry TRANSPORT_SUCCESS_MESSAGE =
    new CatEntry("WSRESPONSES", "TRANSPORT_SUCCESS_MESSAGE",
      "The change set %1 was transported to %2.");

  private WSRESPONSES() {
  }
}
