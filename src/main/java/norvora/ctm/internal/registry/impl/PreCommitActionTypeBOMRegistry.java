package norvora.ctm.internal.registry.impl;

import com.google.inject.ImplementedBy;

import norvora.util.ctm.bom.PreCommitActionTypeBOM;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * <p>
 * <b>Interface Definition:</b>
 *
 * The registry that provides access to the registered {@link PreCommitActionTypeBOM}
 * </p>
 *  
 */

@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(PreCommitActionTypeBOMRegistryImpl.class)
public interface PreCommitActionTypeBOMRegistry extends
    MultiValuedBOMRegistry<PreCommitActionTypeBOM, PreCommitActionTypeBOM> {

}
