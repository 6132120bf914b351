package norvora.codetable.impl;

import norvora.util.type.CodeTableEntry;

/**
 * System service name: a service that a target system offers.
 */
public final class SYSTEMSERVICENAMEEntry extends CodeTableEntry {

  /**
   * The name of the code table.
   */
  private static final String kTableName = "SYSTEMSERVICENAME";

  public static final SYSTEMSERVICENAMEEntry CONFIGTRANSPORTMANAGER =
    new SYSTEMSERVICENAMEEntry("CONFIGTM", "Configuration Transport Manager");

  private SYSTEMSERVICENAMEEntry(final String code, final String description) {
    super(kTableName, code, description);
  }

  private static final long serialVersionUID = 1L;
}
