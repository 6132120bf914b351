package norvora.ctm.facade.struct;

/**
 * This structure contains a list of business object information details.
 *
 */
public final class BusinessObjectInformationDetailsList extends
  norvora.util.type.struct.Struct<BusinessObjectInformationDetailsList> {

  /**
   * The business object information details; the list is final, so fill it in place.
   *
   */
  public final norvora.util.type.ValueList<BusinessObjectInformationDetails> dtls = new norvora.util.type.ValueList<BusinessObjectInformationDetails>(
    BusinessObjectInformationDetails.class);

  private static final long serialVersionUID = -2107894957L;

}
