package norvora.ctm.facade;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.Multibinder;
import java.util.Set;
import norvora.example.bom.TargetSystemBOM;
import norvora.util.ctm.bom.SecurityBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;

/**
 * The tests' module beside the example's: reading a target system needs the security identifier
 * CTMREAD, which the test settings give the user admin alone.
 */
public final class ReadSecuredSystems extends AbstractModule implements SecurityBOM {

  @Override
  protected void configure() {
    Multibinder.newSetBinder(binder(), SecurityBOM.class).addBinding().toInstance(this);
  }

  @Override
  public BusinessObjectType getType() {
    return TargetSystemBOM.kType;
  }

  @Override
  public int getOffset() {
    return 0;
  }

  @Override
  public Set<String> getReadSecurityIdentifier() {
    return Set.of("CTMREAD");
  }

  @Override
  public Set<String> getWriteSecurityIdentifier() {
    return Set.of();
  }
}
