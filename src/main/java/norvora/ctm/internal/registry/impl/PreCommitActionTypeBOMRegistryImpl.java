package norvora.ctm.internal.registry.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.ctm.bom.impl.PreCommitActionTypeBOMImpl;
import norvora.util.ctm.bom.PreCommitActionTypeBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * 
 * The concrete implementation of registry that provides access to the registered
 *  {@link PreCommitActionTypeBOM}
 */

@Singleton
@AccessLevel(AccessLevelType.RESTRICTED)
public class PreCommitActionTypeBOMRegistryImpl
    extends AbstractMultiValuedBOMRegistryImpl<BusinessObjectType, PreCommitActionTypeBOM, PreCommitActionTypeBOM>
    implements PreCommitActionTypeBOMRegistry {

  /**
   * The  {@link PreCommitActionTypeBOM} implementations that have been
   * registered in the registry.
   */
  @Inject(optional = true)
  private Set<PreCommitActionTypeBOM> preCommitActionTypeBOMs;

  /**
   * Hands the injected BOMs to the base class. With no binding, optional injection skips this
   * field, and since it has no initializer it stays null.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  protected Set<PreCommitActionTypeBOM> collectObjects() {
    return preCommitActionTypeBOMs;
  }

  /**
   * Builds a new PreCommitActionTypeBOMImpl on each call, so no instance is shared between calls.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected PreCommitActionTypeBOM createDefaultValue() {
    return new PreCommitActionTypeBOMImpl();
  }
}
