/*
 * Supplies the hooks of the inherited registry that maps each business object type to its
 * BOTypeProperties. Its raw objects are every module held by the informational BOM registry. Each
 * module is keyed by the type it reports, and its properties are built from its annotations by
 * BOMAnnotationProcessorUtils. That utility also supplies the registry's default properties value.
 */
package norvora.ctm.internal.registry.botraits.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.ctm.bom.annotation.impl.BOMAnnotationProcessorUtils;
import norvora.ctm.bom.internal.modelobjects.impl.BOTypeProperties;
import norvora.ctm.internal.registry.impl.AbstractRegistryImpl;
import norvora.ctm.internal.registry.impl.InformationalBOMRegistry;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * Registry for storing value objects representing business object properties
 * (BOTypeProperties)
 *
 */

@Singleton
@AccessLevel(AccessLevelType.RESTRICTED)
public class BOTypePropertiesRegistryImpl extends
  AbstractRegistryImpl<BusinessObjectType, BOTypeProperties, InformationalBOM> implements
  BOTypePropertiesRegistry {

  private final InformationalBOMRegistry informationalBOMRegistry;

  /**
   * The registry comes in through the constructor so that it is set when initialize runs: Guice
   * injects a superclass's methods before a subclass's fields.
   */
  @Inject
  protected BOTypePropertiesRegistryImpl(final InformationalBOMRegistry informationalBOMRegistry) {
    this.informationalBOMRegistry = informationalBOMRegistry;
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected Set<InformationalBOM> collectObjects() {
    // The contents come from another registry, so that registry's set of modules decides which
    // types this one can hold.
    return informationalBOMRegistry.getAllRegisteredBusinessObjectModules();
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected BOTypeProperties mapRawObjectToValueObject(final InformationalBOM object) {
    return BOMAnnotationProcessorUtils.processAndRetrieveBOMProperties(object);
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected BOTypeProperties createDefaultValue() {
    // The default is built by the same utility class that builds per-module properties.
    return BOMAnnotationProcessorUtils.defaultBOTypeProperties();
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected BusinessObjectType constructKey(final InformationalBOM object) {
    // Keys are the type each module reports, so lookups go by BusinessObjectType, not by module
    // instance.
    return object.getType();
  }
}
