package norvora.ctm.facade.struct;

/**
 * This structure contains a list of business object types.
 *
 */
public final class BusinessObjectTypeDetailsList extends
  norvora.util.type.struct.Struct<BusinessObjectTypeDetailsList> {

  /**
   * The business object types; the list is final, so fill it in place.
   *
   */
  public final norvora.util.type.ValueList<BusinessObjectTypeDetails> typeDetails = new norvora.util.type.ValueList<BusinessObjectTypeDetails>(
    BusinessObjectTypeDetails.class);

  private static final long serialVersionUID = 1794112807L;

}
