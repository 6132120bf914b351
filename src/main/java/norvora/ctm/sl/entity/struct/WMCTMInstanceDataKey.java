/*
 * Single-field key whose wmInstDataID has the same name and domain as the identifier in
 * WMCTMInstanceDataDtls, so the value copies across directly.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Workflow MCTM instance data key.
 * 
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public final class WMCTMInstanceDataKey extends
  norvora.util.type.struct.Struct<WMCTMInstanceDataKey> {

  @DomainDefinitionAnnotation(main = "WM_INST_DATA_ID", mandatory = false, base = "WM_INST_DATA_ID")
  public long wmInstDataID = 0L;

  private static final long serialVersionUID = 999795048;
}
