package norvora.ctm.internal.registry.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.util.ctm.bom.BusinessObjectModule;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Class which holds all instances of {@link InformationalBOM}
 *
 */
@Singleton
@AccessLevel(AccessLevelType.RESTRICTED)
public class InformationalBOMRegistryImpl implements InformationalBOMRegistry {

  /**
   * The injection is optional. getAllRegisteredBusinessObjectModules returns this set as is,
   * including modules that lost to a higher offset.
   */
  @Inject(optional = true)
  Set<InformationalBOM>bomSet = Collections.emptySet();

  /**
   *  Cached HashMap of Registered Informational Business Object Modules
   */
  volatile Map<BusinessObjectType, InformationalBOM>regInformationalBOM =
    new HashMap<>();

  protected InformationalBOMRegistryImpl() {
  }

  /**
   * Initializes the map with informational BOMs based on their type and
   * offset.
   */
  @Inject
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void initialise() {

    // initialise the tmp map
    Map<BusinessObjectType, InformationalBOM>registeredBusinessObjectModuleTmp =
      new HashMap<>(bomSet.size()+1);

    // Only one module is kept per type. Only a strictly higher offset replaces it, so on equal
    // offsets the one bomSet yields first stays.
    for(InformationalBOM informationalBOM : bomSet) {
      // determine if there is a matching entry already in the map
      BusinessObjectModule existingBOM = registeredBusinessObjectModuleTmp
          .get(informationalBOM.getType());

      // if there is no existing entry or this module offset is greater
      // than the existing entry, replace the existing entry with this one
      if(existingBOM == null ||
          existingBOM.getOffset() < informationalBOM.getOffset()) {
        registeredBusinessObjectModuleTmp.put(informationalBOM.getType(),
          informationalBOM);
      }
    }

    // assign the tmp to the class variable
    regInformationalBOM = registeredBusinessObjectModuleTmp;
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public InformationalBOM getRegisteredBusinessObjectModule(
      BusinessObjectType boType) {

    // This returns null for a type with no registered module.
    return regInformationalBOM.get(boType);
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<BusinessObjectType> getAllRegisteredBusinessObjectTypes() {

    // This is a view backed by the map held at call time, not a copy.
    return regInformationalBOM.keySet();
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<InformationalBOM> getAllRegisteredBusinessObjectModules() {

    // This returns every injected module, not only the ones chosen per type.
    return bomSet;
  }

}
