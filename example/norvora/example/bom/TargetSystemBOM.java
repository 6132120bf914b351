package norvora.example.bom;

import norvora.ctm.bom.util.impl.AbstractBOBuilder;
import norvora.ctm.bom.util.impl.AbstractBOM;
import norvora.ctm.bom.util.impl.AbstractEntityBOBuilder;
import norvora.ctm.sl.entity.impl.TargetSystemAdapter;
import norvora.ctm.sl.entity.struct.TargetSystemDtls;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.persistence.EntityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A sample business object of the host's example: a target system, keyed by its systemID and
 * held in one TargetSystem row.
 */
public class TargetSystemBOM extends AbstractBOM {

  /** The business object type of a target system. */
  public static final BusinessObjectType kType = BusinessObjectIdentifierFactoryImpl.get()
    .createBusinessObjectType("TargetSystem", "Target System");

  /** The adapter over the TargetSystem entity. */
  private static final TargetSystemAdapter kAdapter = new TargetSystemAdapter();

  @Override
  public BusinessObjectType getType() {
    return kType;
  }

  @Override
  public int getOffset() {
    return 0;
  }

  @Override
  protected AbstractBOBuilder getInitialBO(BusinessObjectIdentifier boIdentifier) {
    final Builder builder = new Builder();
    builder.setID(Long.valueOf(boIdentifier.getBusinessObjectKey()));
    return builder;
  }

  @Override
  public BusinessObjectInformation getBusinessObjectInformation(
    BusinessObjectIdentifier boIdentifier) {
    final TargetSystemDtls dtls =
      kAdapter.read(Long.valueOf(boIdentifier.getBusinessObjectKey()), false);
    return createBusinessObjectInformation(dtls.systemID, dtls.systemName, kType.get());
  }

  @Override
  public List<BusinessObjectInformation> getAllBusinessObjectInformation() {
    final List<BusinessObjectInformation> list = new ArrayList<BusinessObjectInformation>();
    for (final TargetSystemDtls dtls : kAdapter.readAll()) {
      list.add(createBusinessObjectInformation(dtls.systemID, dtls.systemName, kType.get()));
    }
    return list;
  }

  @Override
  public String getHomePage() {
    return "TargetSystem_home";
  }

  @Override
  public String getHomePageParameters(BusinessObjectIdentifier boIdentifier) {
    return "systemID=" + boIdentifier.getBusinessObjectKey();
  }

  /**
   * Builds a target system from, and writes it to, its TargetSystem row.
   */
  public static class Builder extends AbstractEntityBOBuilder<Long, TargetSystemDtls> {

    @Override
    public String getName() {
      return "TargetSystem";
    }

    @Override
    public EntityAdapter<Long, TargetSystemDtls> getEntityAdapter() {
      return kAdapter;
    }
  }
}
