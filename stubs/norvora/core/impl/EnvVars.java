// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.core.impl;

/** Names of environment settings. */
public final class EnvVars {
  /** The setting that holds this system's name. */
  public static final String ENV_SYSTEM_NAME = "norvora.system.name";

  private EnvVars() {
  }
}
