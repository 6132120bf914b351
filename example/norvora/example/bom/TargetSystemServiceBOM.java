package norvora.example.bom;

import norvora.ctm.bom.util.impl.AbstractBOBuilder;
import norvora.ctm.bom.util.impl.AbstractBOM;
import norvora.ctm.bom.util.impl.AbstractEntityBOBuilder;
import norvora.ctm.sl.entity.impl.TargetSystemAdapter;
import norvora.ctm.sl.entity.impl.TargetSystemServiceAdapter;
import norvora.ctm.sl.entity.struct.TargetSystemDtls;
import norvora.ctm.sl.entity.struct.TargetSystemServiceDtls;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.persistence.EntityAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A sample business object of the host's example: a service of a target system, keyed by its
 * serviceID and held in one TargetSystemService row. It depends on its target system.
 */
public class TargetSystemServiceBOM extends AbstractBOM {

  /** The business object type of a target system service. */
  public static final BusinessObjectType kType = BusinessObjectIdentifierFactoryImpl.get()
    .createBusinessObjectType("TargetSystemService", "Target System Service");

  /** The adapter over the TargetSystemService entity. */
  private static final TargetSystemServiceAdapter kAdapter = new TargetSystemServiceAdapter();

  /** The adapter over the TargetSystem entity, for the system a service belongs to. */
  private static final TargetSystemAdapter kSystemAdapter = new TargetSystemAdapter();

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
  public Set<BusinessObjectIdentifier> getDependentBusinessObjectIdentifiers(
    BusinessObjectIdentifier boIdentifier) {
    final TargetSystemServiceDtls dtls =
      kAdapter.read(Long.valueOf(boIdentifier.getBusinessObjectKey()), false);
    final Set<BusinessObjectIdentifier> dependencies = new HashSet<BusinessObjectIdentifier>();
    dependencies.add(BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
      TargetSystemBOM.kType.get(), String.valueOf(dtls.systemID)));
    return dependencies;
  }

  @Override
  public BusinessObjectInformation getBusinessObjectInformation(
    BusinessObjectIdentifier boIdentifier) {
    final TargetSystemServiceDtls dtls =
      kAdapter.read(Long.valueOf(boIdentifier.getBusinessObjectKey()), false);
    final TargetSystemDtls system = kSystemAdapter.read(dtls.systemID, false);
    return createBusinessObjectInformation(dtls.serviceID,
      dtls.name + " of " + system.systemName, kType.get());
  }

  @Override
  public List<BusinessObjectInformation> getAllBusinessObjectInformation() {
    final List<BusinessObjectInformation> list = new ArrayList<BusinessObjectInformation>();
    for (final TargetSystemDtls system : kSystemAdapter.readAll()) {
      for (final TargetSystemServiceDtls dtls : kAdapter.searchBySystemID(system.systemID)) {
        list.add(createBusinessObjectInformation(dtls.serviceID,
          dtls.name + " of " + system.systemName, kType.get()));
      }
    }
    return list;
  }

  @Override
  public String getHomePage() {
    return "TargetSystemService_home";
  }

  @Override
  public String getHomePageParameters(BusinessObjectIdentifier boIdentifier) {
    return "serviceID=" + boIdentifier.getBusinessObjectKey();
  }

  /**
   * Builds a target system service from, and writes it to, its TargetSystemService row.
   */
  public static class Builder extends AbstractEntityBOBuilder<Long, TargetSystemServiceDtls> {

    @Override
    public String getName() {
      return "TargetSystemService";
    }

    @Override
    public EntityAdapter<Long, TargetSystemServiceDtls> getEntityAdapter() {
      return kAdapter;
    }
  }
}
