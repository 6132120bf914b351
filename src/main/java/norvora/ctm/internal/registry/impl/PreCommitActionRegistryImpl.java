package norvora.ctm.internal.registry.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.ctm.bom.impl.PreCommitActionBOMImpl;
import norvora.util.ctm.bom.PreCommitActionBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 
 * The concrete implementation of registry that provides access to the
 * registered {@link PreCommitActionBOM}s
 */

@Singleton
@AccessLevel(AccessLevelType.RESTRICTED)
public class PreCommitActionRegistryImpl implements PreCommitActionRegistry {

  /**
   * The  {@link PreCommitActionBOM} implementations that have been registered in the registry.
   */
  @Inject(optional = true)
  Set<PreCommitActionBOM> bomSet = Collections.emptySet();

  /**
   * Map for registered {@link PreCommitActionBOM} which are mapped based on
   * the provided {@link BusinessObjectType}
   */
  volatile Map<BusinessObjectType, Set<PreCommitActionBOM>> regPreCommitActionBOM = new HashMap<BusinessObjectType, Set<PreCommitActionBOM>>();

  /**
   * Creates the the registry implementation for register and retrieve {@link PreCommitActionBOM}s
   */
  protected PreCommitActionRegistryImpl() {

  }

  /**
   * Returns the {@link PreCommitActionBOM} Set based the given
   * {@link BusinessObjectType}
   * 
   * @param boType
   *          the {@link BusinessObjectType} which is used to identify the
   *          pre commit BOM
   * @return the {@link PreCommitActionBOM} for the given
   *         {@link BusinessObjectType}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<PreCommitActionBOM> getRegisteredBusinessObjectModule(BusinessObjectType boType) {
	  // Reads the map published by initialise through the volatile field.
	  final Set<PreCommitActionBOM> regPreCommitActionBOMSet = regPreCommitActionBOM.get(boType);
	  if (null != regPreCommitActionBOMSet) {
		  return regPreCommitActionBOMSet;
	  }
	  // An unknown type gets a new set holding only a default PreCommitActionBOMImpl, so callers
	  // never get null. Each call builds its own set.
	  final Set<PreCommitActionBOM> newBOMSet = new HashSet<>();
	  newBOMSet.add(new PreCommitActionBOMImpl());
	  return newBOMSet;
  }

  /**
   * The initialise method will be invoked during post injection phase by guice. 
   * This method will create the {@link Map} based on the collection of Set of
   * {@link PreCommitActionBOM} and the given {@link BusinessObjectType} into
   * map for the quick look up.
   */
  @Inject
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void initialise() {

	  // The map is built locally and assigned once at the end, so readers never see a partial map.
	  final Map<BusinessObjectType, Set<PreCommitActionBOM>> registeredPreCommitActionBOMTmp = new HashMap<>(bomSet.size() + 1);
	  for (PreCommitActionBOM preCommitBOM: bomSet) {
		  final Set<PreCommitActionBOM> existingBOMSet = registeredPreCommitActionBOMTmp.get(preCommitBOM.getType());
		  final Set<PreCommitActionBOM> newBOMSet = new HashSet<>();
		  // Placeholder that is overwritten before use whenever a set exists for the type.
		  int existingOffset = Integer.MAX_VALUE;
		  if (null != existingBOMSet) {
			  // A stored set always holds a single offset, so its first member stands for the
			  // whole set.
			  existingOffset = existingBOMSet.iterator().next().getOffset();
			  if (existingOffset == preCommitBOM.getOffset()) {
				  newBOMSet.addAll(existingBOMSet);
			  }
		  }
		  // A lower offset is dropped. Example: with 2 stored, an incoming 1 is skipped, an
		  // incoming 2 is added beside it, and an incoming 4 replaces the set.
		  if ((null != existingBOMSet) && (existingOffset > preCommitBOM.getOffset())) {
			  continue;
		  }
		  newBOMSet.add(preCommitBOM);
		  registeredPreCommitActionBOMTmp.put(preCommitBOM.getType(), newBOMSet);
	  }
	  // Publishes the finished map in one assignment.
	  regPreCommitActionBOM = registeredPreCommitActionBOMTmp;
  }
}
