/*
 * Creates and looks up the services of target systems. A new service comes from newInstance, is
 * filled through the TargetSystemService setters, and is then inserted, with its password
 * encrypted on the way in. Lookups by system id use the shared adapter, and the name search goes
 * through the generated factory. Resolving a service URL joins a matching row with its target
 * system, which is fetched through the injected TargetSystemDAO.
 */
package norvora.ctm.targetsystem.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.core.security.util.impl.SymmetricEncryption;
import norvora.ctm.sl.entity.fact.TargetSystemServiceFactory;
import norvora.ctm.sl.entity.impl.TargetSystemServiceAdapter;
import norvora.ctm.sl.entity.struct.NameAndStatusKey;
import norvora.ctm.sl.entity.struct.SystemDetailsList;
import norvora.ctm.sl.entity.struct.SystemIDAndServiceNameKey;
import norvora.ctm.sl.entity.struct.TargetSystemKey;
import norvora.ctm.sl.entity.struct.TargetSystemServiceDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAOImpl;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * Data access for the services of target systems.
 */
@Singleton
@AccessLevel(AccessLevelType.INTERNAL)
final class TargetSystemServiceDAOImpl extends
  StandardDAOImpl<TargetSystemService, TargetSystemServiceDtls> implements
  TargetSystemServiceDAO {

  /**
   * One adapter instance is handed to the base class in the constructor and is also used by the
   * searches below.
   */
  private static final TargetSystemServiceAdapter kTargetSystemServiceAdapter =
    new TargetSystemServiceAdapter();

  /**
   * Injected, and used only by createTargetSystemService.
   */
  @Inject
  private SymmetricEncryption codec;

  /**
   * Used only to fetch the root URL when a service URL is resolved.
   */
  @Inject
  private TargetSystemDAO targetSystemDAO;

  protected TargetSystemServiceDAOImpl() {
    super(kTargetSystemServiceAdapter, TargetSystemService.class);
  }

  /**
   * {@inheritDoc} The password is stored encrypted; the transport decrypts it.
   */
  @Override
  public TargetSystemService createTargetSystemService(final String name,
    final String extensionURL, final TargetSystem targetSystem,
    final String userName, final String password)
    throws AppException, InformationalException {
    final TargetSystemService targetSystemService = newInstance();

    targetSystemService.setName(name);
    targetSystemService.setExtensionURL(extensionURL);
    targetSystemService.setTargetSystem(targetSystem);
    targetSystemService.setUsername(userName);
    targetSystemService.setPassword(codec.encrypt(password));
    // Insert comes last so the row is written with every field set above. setTargetSystem reads
    // targetSystem.getID(), so a null target system fails before anything is inserted.
    targetSystemService.insert();
    return targetSystemService;
  }

  @Override
  public SystemDetailsList listTargetSystemsByServiceName(
    final NameAndStatusKey key) throws AppException, InformationalException {
    return TargetSystemServiceFactory.newInstance().searchTargetSystemsByName(key);
  }

  @Override
  public List<TargetSystemService> listTargetSystemServices(
    final TargetSystemKey key) throws AppException, InformationalException {
    return newList(kTargetSystemServiceAdapter.searchBySystemID(key.systemID));
  }

  /**
   * {@inheritDoc} The URL is the system's root URL followed by the service's extension URL.
   */
  @Override
  public String getSystemURLBySystemIDAndServiceName(
    final SystemIDAndServiceNameKey key)
    throws AppException, InformationalException {
    // Walks the system's services in the order the adapter returns them and takes the first whose
    // name equals key.name exactly, case included. A row with a null name throws a
    // NullPointerException when it is reached.
    for (final TargetSystemServiceDtls dtls : kTargetSystemServiceAdapter
      .searchBySystemID(key.systemID)) {
      if (dtls.name.equals(key.name)) {
        // No separator is inserted: a root URL of "root" and an extension URL of "/svc" give
        // "root/svc", so one of the two must carry the slash.
        return targetSystemDAO.get(key.systemID).getRootURL() + dtls.extensionURL;
      }
    }
    // Returns null when the system has no service of that name, which includes a system with no
    // services and a null key.name.
    return null;
  }
}
