package norvora.ctm.internal.registry.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.ctm.bom.impl.AuthorisationBOMImpl;
import norvora.util.ctm.bom.AuthorisationBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stores instances of {@link AuthorisationBOM}
 *
 *
 */
@Singleton
@AccessLevel(AccessLevelType.RESTRICTED)
public class AuthorisationBOMRegistryImpl implements
AuthorisationBOMRegistry {

  /**
   * The injection is optional. Without a binding the empty set stays and every lookup falls back
   * to a new AuthorisationBOMImpl.
   */
  @Inject(optional = true)
  Set<AuthorisationBOM>bomSet = Collections.emptySet();

  /**
   * initialise replaces the whole map instead of updating it, so readers see either the empty map
   * or the finished one.
   */
  volatile Map<BusinessObjectType, Set<AuthorisationBOM>>regBusinessObjectModule =
    new HashMap<>();

  protected AuthorisationBOMRegistryImpl() {
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<AuthorisationBOM>getRegisteredBusinessObjectModule(
      BusinessObjectType boType) {

    Set<AuthorisationBOM>regAuthorisationBOMSet =
      regBusinessObjectModule.get(boType);

    if(null != regAuthorisationBOMSet) {
      return regAuthorisationBOMSet;
    } else {
      // An unknown type gets a new set holding a new AuthorisationBOMImpl on every call, and
      // nothing is stored.
      Set<AuthorisationBOM>newBOMSet = new HashSet<>();
      newBOMSet.add(new AuthorisationBOMImpl());
      return newBOMSet;
    }
  }

  /**
   * Initializes the map with authorisation BOMs based on their type and
   * offset.
   */
  @Inject
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void initialise() {

    // initialize the tmp map
    Map<BusinessObjectType, Set<AuthorisationBOM>>registeredAuthorisationBOMTmp =
      new HashMap<>(bomSet.size()+1);

    // For each type, every module with the highest offset is kept. Example: offsets 2, 4, 4 leave
    // the two offset-4 modules, whatever order bomSet yields them in.
    for(AuthorisationBOM authorisationBOM : bomSet) {
      // determine if there is a matching entry already in the map
      Set<AuthorisationBOM>existingBOMSet = registeredAuthorisationBOMTmp
          .get(authorisationBOM.getType());

      Set<AuthorisationBOM>newBOMSet = new HashSet<>();
      int existingOffset = Integer.MAX_VALUE;

      if(null != existingBOMSet) {

        // If a BM already exists, store its offset
        existingOffset = existingBOMSet.iterator().next().getOffset();

        // If offsets are equal, restore the existing BOMS
        // In addition, a new BM can be registered concurrently.
        if(existingOffset == authorisationBOM.getOffset()) {
          newBOMSet.addAll(existingBOMSet);
        }
      }

      // if either there is no existing entry
      // or this module offset is greater than or equal to the existing entry
      // replace the existing authorisation BOM
      if(null == existingBOMSet || existingOffset <= authorisationBOM.getOffset()) {
        newBOMSet.add(authorisationBOM);
        registeredAuthorisationBOMTmp.put(authorisationBOM.getType(), newBOMSet);
      }
    }

    // Assign the tmp map to the map
    regBusinessObjectModule = registeredAuthorisationBOMTmp;
  }
}
