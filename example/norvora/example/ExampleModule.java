package norvora.example;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;
import com.google.inject.multibindings.Multibinder;

import norvora.ctm.bom.util.impl.AbstractBOM;
import norvora.example.bom.PrintingPostCommitActionBOM;
import norvora.example.bom.TargetSystemBOM;
import norvora.example.bom.TargetSystemServiceBOM;
import norvora.util.ctm.bom.DeleteBOM;
import norvora.util.ctm.bom.DependentBOM;
import norvora.util.ctm.bom.ExistenceBOM;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.PostCommitActionBOM;
import norvora.util.ctm.bom.PreCommitActionBOM;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.SecurityBOM;

/**
 * The host's Guice module of the example: it registers the sample business objects with the
 * module's registries. Name it in the setting norvora.guice.modules.
 */
public final class ExampleModule extends AbstractModule {

  @Override
  protected void configure() {
    // One instance of each sample serves every set it is in.
    bind(TargetSystemBOM.class).in(Singleton.class);
    bind(TargetSystemServiceBOM.class).in(Singleton.class);

    addSamples(ReadAndUpsertBOM.class);
    addSamples(DeleteBOM.class);
    addSamples(SecurityBOM.class);
    addSamples(InformationalBOM.class);
    addSamples(DependentBOM.class);
    addSamples(ExistenceBOM.class);
    addSamples(PreCommitActionBOM.class);

    final Multibinder<PostCommitActionBOM> postCommit =
      Multibinder.newSetBinder(binder(), PostCommitActionBOM.class);
    postCommit.addBinding().toInstance(new PrintingPostCommitActionBOM(TargetSystemBOM.kType));
    postCommit.addBinding().toInstance(
      new PrintingPostCommitActionBOM(TargetSystemServiceBOM.kType));
  }

  /**
   * Adds both sample business objects to the set of the given module interface.
   */
  private void addSamples(final Class<? super AbstractBOM> bomInterface) {
    final Multibinder<? super AbstractBOM> set = Multibinder.newSetBinder(binder(), bomInterface);
    set.addBinding().to(TargetSystemBOM.class);
    set.addBinding().to(TargetSystemServiceBOM.class);
  }
}
