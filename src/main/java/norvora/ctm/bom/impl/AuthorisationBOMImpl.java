package norvora.ctm.bom.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.ctm.internal.registry.impl.SecurityBOMRegistry;
import norvora.util.ctm.bom.AuthorisationBOM;
import norvora.util.ctm.bom.SecurityBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.security.Authorisation;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import static norvora.util.type.AccessLevelType.RESTRICTED;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Authorisation helper methods. Provide authorisation details and whether a
 * user can read or write to the business object.
 *
 */
@Singleton
@AccessLevel(RESTRICTED)
public class AuthorisationBOMImpl
  implements
    AuthorisationBOM {

  /**
   * This is optional injection. When no registry is bound, the field stays null, no identifiers
   * are collected, and both checks then authorise the user.
   */
  @Inject(optional = true)
  private SecurityBOMRegistry securityBOMRegistry;

  /**
   * Injects the optional dependencies of this instance.
   */
  public AuthorisationBOMImpl() {

    // Explicit member injection lets the optional registry be filled in even when this class is
    // instantiated directly rather than by Guice.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * Checks whether the program user holds every read security identifier
   * registered for the type of the business object.
   *
   * @param boIdentifier The identifier of the business object.
   * @return Whether the program user is authorised to read the business
   * object.
   */
  @Override
  @AccessLevel(RESTRICTED)
  public boolean isUserAuthorizedToRead(BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException {

    // Identifiers from every registered model are merged into one set, so an identifier shared by
    // several models is checked only once.
    final Set<String> securityIdentifierSet = new HashSet<>();

    if (null != securityBOMRegistry) {


      Set<SecurityBOM> securityBOMSet =
        securityBOMRegistry.getRegisteredBusinessObjectModule(boIdentifier
          .getBusinessObjectType());

      for (SecurityBOM securityBOM : securityBOMSet) {

        Set<String> sidSet = securityBOM.getReadSecurityIdentifier();

        // A model with no read identifiers adds nothing. If no model adds any, the set stays empty
        // and reading is allowed.
        if (null != sidSet) {
          securityIdentifierSet.addAll(sidSet);
        }

      }

    }

    // The user must hold every collected identifier, not just one of them.
    return isSIDSetAuthorised(securityIdentifierSet);
  }

  /**
   * Checks whether the program user holds every write security identifier
   * registered for the type of the business object.
   *
   * @param boIdentifier The identifier of the business object.
   * @return Whether the program user is authorised to write the business
   * object.
   */
  @Override
  @AccessLevel(RESTRICTED)
  public boolean isUserAuthorizedToWrite(BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException {

    final Set<String> securityIdentifierSet = new HashSet<>();

    if (null != securityBOMRegistry) {


      Set<SecurityBOM> securityBOMSet =
        securityBOMRegistry.getRegisteredBusinessObjectModule(boIdentifier
          .getBusinessObjectType());

      for (SecurityBOM securityBOM : securityBOMSet) {

        Set<String> sidSet = securityBOM.getWriteSecurityIdentifier();

        // A model with no write identifiers adds nothing. An empty set means writing is allowed.
        if (null != sidSet) {
          securityIdentifierSet.addAll(sidSet);
        }

      }

    }

    return isSIDSetAuthorised(securityIdentifierSet);
  }

  /**
   * Obtain the name of this handler.
   *
   * @return The name of the handler, which is empty.
   */
  @AccessLevel(RESTRICTED)
  public String getName() {

    return "";

  }

  /**
   * Obtain the offset of this handler.
   *
   * @return The offset of this handler, which is zero.
   */
  @AccessLevel(RESTRICTED)
  @Override
  public int getOffset() {

    return 0;

  }

  /**
   * Get the type of business object that this service can handle.
   *
   * @return The type of business object.
   */
  @AccessLevel(RESTRICTED)
  @Override
  public BusinessObjectType getType() {

    return BusinessObjectIdentifierFactoryImpl.get()
      .createBusinessObjectType("");

  }

  /**
   * Validate whether the set of security identifiers are authorised.
   *
   * @param securityIdentifierSet Set of security identifiers to be validated.
   * @return Boolean indicating the authorisation status.
   */
  @AccessLevel(RESTRICTED)
  private boolean isSIDSetAuthorised(
    Set<String> securityIdentifierSet) throws AppException,
    InformationalException {

    // The program user is read once and used for every identifier check.
    String programUser = TransactionInfo.getProgramUser();

    // This starts as true, so an empty identifier set authorises the user.
    boolean isAuthorised = true;

    if (!securityIdentifierSet.isEmpty()) {

      final Iterator iterator = securityIdentifierSet.iterator();

      while (iterator.hasNext()) {

        final String securityIdentifier = (String)iterator.next();

        // HashSet iteration order is unspecified, so the order of checks varies, but the result
        // does not.
        isAuthorised =
          Authorisation.isSIDAuthorised(securityIdentifier, programUser);

        // Stop at the first identifier the user lacks, since one failure decides the result.
        if (!isAuthorised) {
          break;
        }
      }

    }

    return isAuthorised;

  }

}
