/*
 * Holds the catalogue entry for a target system name that is already taken by an active target
 * system; its text has no placeholders.
 */
package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Messages of the target system catalogue.
 */
public final class TARGETSYSTEM {

  public static final CatEntry ERR_TARGETSYSTEM_FV_NAME_ALREADY_EXISTS =
    new CatEntry("TARGETSYSTEM", "ERR_TARGETSYSTEM_FV_NAME_ALREADY_EXISTS",
      "An active target system with this name already exists.");

  private TARGETSYSTEM() {
  }
}
