package norvora.ctm.internal.registry.impl;

import com.google.inject.ImplementedBy;

import norvora.util.ctm.bom.RevertChangeSetConstructionHandlerBOM;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * <p>
 * <b>Interface Definition:</b>
 *
 * The registry that provides access to the "Revert Change Set Construction" type BOMs
 * </p>
 *  
 */
@ImplementedBy(RevertChangeSetConstructionBOMRegistryImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface RevertChangeSetConstructionBOMRegistry extends
    MultiValuedBOMRegistry<RevertChangeSetConstructionHandlerBOM, RevertChangeSetConstructionHandlerBOM> {

}
