package norvora.ctm.internal.registry.impl;

import com.google.inject.Inject;

import norvora.ctm.bom.impl.PostCommitActionBOMImpl;
import norvora.util.ctm.bom.PostCommitActionBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * <b>Class Definition:</b>
 *
 * The concrete implementation of registry that provides access to the
 * registered {@link PostCommitActionBOM}s in the correct alignment
 * </p>
 * 
 */

@AccessLevel(AccessLevelType.RESTRICTED)
public class PostCommitActionRegistryImpl implements PostCommitActionRegistry {

  /**
   * The  {@link PostCommitActionBOM} implementations that have been
   * registered in the registry.
   */
  @Inject(optional = true)
  private final Set<PostCommitActionBOM> bomSet = Collections.emptySet();

  /**
   * Map for registered {@link PostCommitActionBOM} which are mapped based on
   * the provided {@link BusinessObjectType}
   */
  private volatile Map<BusinessObjectType, Set<PostCommitActionBOM>> regPostCommitActionBOM = new HashMap<BusinessObjectType, Set<PostCommitActionBOM>>();

  /**
   * Creates the the registry implementation for register and retrieve
   * {@link PostCommitActionBOM}s
   */
  protected PostCommitActionRegistryImpl() {

  }

  /**
   * Returns the {@link PostCommitActionBOM} Set based the given
   * {@link BusinessObjectType}
   * 
   * @param boType
   *          the {@link BusinessObjectType} which is used to identify the
   *          post commit BOM
   * @return the {@link PostCommitActionBOM} for the given
   *         {@link BusinessObjectType}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<PostCommitActionBOM> getRegisteredBusinessObjectModule(BusinessObjectType boType) {
    // Reads whichever map initialise last published through the volatile field.
    final Set<PostCommitActionBOM> regPostCommitActionBOMSet = regPostCommitActionBOM.get(boType);
    if (null != regPostCommitActionBOMSet) {
    	return regPostCommitActionBOMSet;
      }
    // A type with no registered BOM gets a new one-element set holding a default
    // PostCommitActionBOMImpl, so this never returns null. The set is built fresh on each call.
    final Set<PostCommitActionBOM> newBOMSet = new HashSet<>();
    newBOMSet.add(new PostCommitActionBOMImpl());
    return newBOMSet;
  }

  /**
   * The initialise method will be invoked during post injection phase by guice. 
   * This method will create the {@link Map} based on the collection of Set of
   * {@link PostCommitActionBOM} and the given {@link BusinessObjectType} into
   * map for the quick look up.
   */
  @Inject
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void initialise() {

	  // The map is filled locally and published in one assignment at the end, so readers never see
	  // it half built.
	  final Map<BusinessObjectType, Set<PostCommitActionBOM>> registeredPostCommitActionBOMTmp = new HashMap<>(bomSet.size() + 1);
    for (PostCommitActionBOM postCommitBOM: bomSet) {
      final Set<PostCommitActionBOM> existingBOMSet = registeredPostCommitActionBOMTmp.get(postCommitBOM.getType());
      final Set<PostCommitActionBOM> newBOMSet = new HashSet<>();
      // MAX_VALUE is only a placeholder. It is read only when a set already exists, and then it
      // has been overwritten.
      int existingOffset = Integer.MAX_VALUE;
      if (null != existingBOMSet) {
        // Every stored set holds BOMs of a single offset, so its first element gives the offset of
        // the whole set.
        existingOffset = existingBOMSet.iterator().next().getOffset();
        if (existingOffset == postCommitBOM.getOffset()) {
          newBOMSet.addAll(existingBOMSet);
        }
      }
      // The highest offset wins. Example: with offset 5 stored, an incoming 3 is skipped, an
      // incoming 5 joins the set, and an incoming 7 replaces it.
      if ((null != existingBOMSet) && (existingOffset > postCommitBOM.getOffset())) {
        continue;
      }
      newBOMSet.add(postCommitBOM);
      registeredPostCommitActionBOMTmp.put(postCommitBOM.getType(), newBOMSet);
    }
    // A single reference swap publishes the finished map.
    regPostCommitActionBOM = registeredPostCommitActionBOMTmp;
  }
}
