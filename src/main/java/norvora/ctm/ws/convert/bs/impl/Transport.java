package norvora.ctm.ws.convert.bs.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CHANGESETSOURCEEntry;
import norvora.codetable.impl.TRANSPORTTYPEEntry;
import norvora.core.impl.EnvVars;
import norvora.core.ws.convert.utils.impl.ResponseManager;
import norvora.ctm.changeset.externalise.impl.XMLConverter;
import norvora.ctm.changeset.impl.ChangeSet;
import norvora.ctm.changeset.impl.ChangeSetTransportManager;
import norvora.ctm.changesethistory.impl.ChangeSetTransportHistoryDAO;
import norvora.message.WSRESPONSES;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.CatEntry;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Document;

/**
 * This class contains methods to handle the Change set transport. It receives
 * and validates the inbound Change set and processes them.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class Transport {
  /**
   * Injector
   */
  @Inject
  private XMLConverter xmlConverter;

  /**
   * Injector
   */
  @Inject
  private ChangeSetTransportManager changeSetTransportManager;

  /**
   * Injector
   */
  @Inject
  private ChangeSetTransportHistoryDAO changeSetTransportHistoryDAO;

  /**
   * Constructor. Injectors are bound to the context.
   */
  public Transport() {
    // Instances are created with new rather than by Guice, so members are injected here. Without
    // this, the injected fields stay null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Receives the change set xml message to save it to Release Area. This
   * interface will be exposed to NorvoraWeb2 Transport web service.
   *
   * @param document
   *          The change set xml document
   * @return the response document describing the outcome of the transport
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Document receiveDocument(Document document) {
    // The conversion runs outside the try block, so a failure here is thrown to the caller instead
    // of becoming an error response.
    final String chSetXMLString = xmlConverter.convertXMLDocumentToString(document);
    ResponseManager responseManager = new ResponseManager();
    // Construct the response data.
    responseManager.setup(TransportWSConvertConst.kTransportChangeSet);
    responseManager.addSection();

    // Every failure path reports the same catalogue entry, whatever the exception type.
    CatEntry catEntry = WSRESPONSES.ERR_TRANSPORT;
    boolean isTransportSuccessful = false;

    try {
      ChangeSet changeSet =
        changeSetTransportManager.saveChangeSetToReleaseArea(chSetXMLString);

      // Set as soon as the save returns. If history creation then throws, the response carries
      // both success and the exception.
      isTransportSuccessful = true;

      // If env var system name is not set then the change set transport
      // is from same system.
      if (!StringUtil.isNullOrEmpty(Configuration
        .getProperty(EnvVars.ENV_SYSTEM_NAME))) {
        // The fourth argument is the configured system name when one is set. Otherwise it is the
        // LOCAL change set source code.
        changeSetTransportHistoryDAO.createChangeSetTransportHistory(changeSet,
          TRANSPORTTYPEEntry.AUTOMATIC, changeSet.getRemoteSystemName(),
          Configuration.getProperty(EnvVars.ENV_SYSTEM_NAME));
      } else {
        changeSetTransportHistoryDAO.createChangeSetTransportHistory(changeSet,
          TRANSPORTTYPEEntry.AUTOMATIC, changeSet.getRemoteSystemName(),
          CHANGESETSOURCEEntry.LOCAL.toString());
      }
    } catch (InformationalException e) {
      // Wrapped in a plain Exception so the response receives the localised form of the
      // informational messages.
      responseManager.addException(catEntry,
        new Exception(e.getLocalisedException()));
    } catch (AppException e) {
      responseManager.addException(catEntry, e);
    } catch (Exception e) {
      responseManager.addException(catEntry, e);
    }

    // Success is set only here; on failure the flag is left at its default.
    if (isTransportSuccessful) {
      responseManager.setSuccess(true);
    }
    return responseManager.getResponseDocument();
  }
}
