/*
 * Wraps the single target system catalogue entry in a new, unthrown AppException that carries no
 * arguments.
 */
package norvora.message.impl;

import norvora.message.TARGETSYSTEM;
import norvora.util.exception.AppException;

/**
 * Builds the exceptions of the target system catalogue.
 */
public final class TARGETSYSTEMExceptionCreator {

  public static AppException ERR_TARGETSYSTEM_FV_NAME_ALREADY_EXISTS() {
    return new AppException(
      TARGETSYSTEM.ERR_TARGETSYSTEM_FV_NAME_ALREADY_EXISTS);
  }

  private TARGETSYSTEMExceptionCreator() {
  }
}
