/*
 * Provides a singleton, Guice-injected registry of RevertChangeSetConstructionHandlerBOM objects
 * keyed by BusinessObjectType. It passes the inherited AbstractMultiValuedBOMRegistryImpl logic
 * the injected set through collectObjects and a fallback object through createDefaultValue.
 */
package norvora.ctm.internal.registry.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.ctm.bom.impl.RevertChangeSetConstructionHandlerBOMImpl;
import norvora.util.ctm.bom.RevertChangeSetConstructionHandlerBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * 
 * The concrete implementation of registry that provides access to the registered
 *  {@link RevertChangeSetConstructionHandlerBOM}
 */


@Singleton
@AccessLevel(AccessLevelType.RESTRICTED)
public class RevertChangeSetConstructionBOMRegistryImpl
    extends AbstractMultiValuedBOMRegistryImpl<BusinessObjectType, RevertChangeSetConstructionHandlerBOM, RevertChangeSetConstructionHandlerBOM>
    implements RevertChangeSetConstructionBOMRegistry {

  /**
   * The  {@link RevertChangeSetConstructionHandlerBOM} implementations that have been
   * registered in the registry.
   */
  @Inject(optional = true)
  private Set<RevertChangeSetConstructionHandlerBOM> revertChangeSetConstructionHandlerBOMs;

  /**
   * Returns the injected set as is. Because injection is optional and the field has no
   * initializer, the result is null when no binding exists.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  protected Set<RevertChangeSetConstructionHandlerBOM> collectObjects() {
    return revertChangeSetConstructionHandlerBOMs;
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected RevertChangeSetConstructionHandlerBOM createDefaultValue() {
    // Builds a fresh instance on each call, so no two calls share one default object.
    return new RevertChangeSetConstructionHandlerBOMImpl();
  }
}
