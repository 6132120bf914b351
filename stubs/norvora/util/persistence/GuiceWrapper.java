// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.persistence;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import java.util.ArrayList;
import java.util.List;
import norvora.util.resources.Configuration;

/** The process-wide injector, built on first use from the modules named in norvora.guice.modules. */
public final class GuiceWrapper {
  private static Injector injector;

  private GuiceWrapper() {
  }

  public static synchronized Injector getInjector() {
    if (injector == null) {
      List<Module> modules = new ArrayList<>();
      String names = Configuration.getProperty("norvora.guice.modules");
      if (names != null) {
        for (String name : names.split(",")) {
          if (!name.isBlank()) {
            try {
              modules.add((Module) Class.forName(name.trim()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
              throw new IllegalStateException(e);
            }
          }
        }
      }
      injector = Guice.createInjector(modules);
    }
    return injector;
  }
}
