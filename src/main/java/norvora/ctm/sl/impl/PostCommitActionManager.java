/*
 * Runs the post-commit step for one CTM instance data record. It reads the record and turns its
 * stored business object identifier into a typed identifier. It then hands that identifier, the
 * action and the parsed XML document to every module registered for the object's type. The
 * constructor injects its own dependencies.
 */
package norvora.ctm.sl.impl;

import com.google.inject.Inject;

import norvora.ctm.changeset.externalise.impl.XMLConverter;
import norvora.ctm.internal.registry.impl.PostCommitActionRegistry;
import norvora.ctm.sl.entity.fact.WMCTMInstanceDataFactory;
import norvora.ctm.sl.entity.intf.WMCTMInstanceData;
import norvora.ctm.sl.entity.struct.WMCTMInstanceDataDtls;
import norvora.ctm.sl.entity.struct.WMCTMInstanceDataKey;
import norvora.util.ctm.bom.PostCommitActionBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

import java.util.Set;

/**
 * Manages the post commit actions as a result of CTM events.
 *
 *
 */
public class PostCommitActionManager extends
  norvora.ctm.sl.base.PostCommitActionManager {

  /**
   * Optional, so it stays null when no binding exists, and performPostCommitAction then notifies
   * no module.
   */
  @Inject(optional = true)
  private PostCommitActionRegistry postCommitActionRegistry;

  @Inject
  private XMLConverter xmlConvertor;

  /**
   * Creates the manager and injects its dependencies.
   */
  public PostCommitActionManager() {
    // Injecting on construction lets instances made with new, such as the factory subclass, still
    // get their fields filled.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void performPostCommitAction(final long ticketID, final long instDataID,
      final boolean publish) throws AppException, InformationalException {

    final WMCTMInstanceDataKey wmInstanceDataKey = new WMCTMInstanceDataKey();
    wmInstanceDataKey.wmInstDataID = instDataID;
    final WMCTMInstanceData wmInstanceDataObj = WMCTMInstanceDataFactory
        .newInstance();
    // The row read here supplies the identifier, the action and the XML document used below.
    final WMCTMInstanceDataDtls wmInstanceDataDtls = wmInstanceDataObj.read(wmInstanceDataKey);

    // The identifier is stored as "<type>/<key>"
    final String[] boValues = wmInstanceDataDtls.boIdentifier.split("/");
    // The identifier needs at least one slash: "CASE/123" gives type "CASE" and key "123". With no
    // slash, index 1 throws, and any parts after the second are dropped.
    final String boType = boValues[0];
    final String key = boValues[1];

    final BusinessObjectIdentifierFactory boIdentifierFactory = BusinessObjectIdentifierFactoryImpl.get();
    final BusinessObjectIdentifier boIdentifier = boIdentifierFactory.createBusinessObjectIdentifier(boType, key);

    Set<PostCommitActionBOM> postCommitActionBOMSet = null;
    if (null != postCommitActionRegistry){
      // Modules are looked up by the type of the built identifier, not by the raw string.
      postCommitActionBOMSet = postCommitActionRegistry.
          getRegisteredBusinessObjectModule(boIdentifier.getBusinessObjectType());
    }

    // A null or empty set means no module is told anything.
    if (null != postCommitActionBOMSet && !postCommitActionBOMSet.isEmpty()) {
      for (final PostCommitActionBOM postCommitActionBOM : postCommitActionBOMSet) {
        // The stored XML string is converted inside the loop, once for each registered module.
        postCommitActionBOM.postCommit(boIdentifier, wmInstanceDataDtls.boAction,
            xmlConvertor.convertXMLStringToDocument(wmInstanceDataDtls.boDocument));
      }
    }
  }
}
