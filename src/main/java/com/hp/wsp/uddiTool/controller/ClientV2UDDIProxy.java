/*
 * Adapts the uddi4j UDDIProxy to the base ClientUDDIProxy operations for version 2 registries, so
 * every inquiry and publish call is forwarded to one held UDDIProxy. Each find_ overload accepts
 * one kind of search criterion and passes null in the other criteria slots of the uddi4j call.
 * Save and delete calls go to the registry first. When the registry returns without throwing, they
 * raise a registry change event through the inherited change source so listeners can react;
 * delete_business raises none. The constructor reads the proxy host and port from the shared
 * Configuration instance, and the URLs reach the wrapped proxy through setInquiryURL and
 * setPublishURL.
 */
package com.hp.wsp.uddiTool.controller;

import java.util.Vector;

import javax.swing.JOptionPane;

import org.uddi4j.UDDIException;
import org.uddi4j.client.UDDIProxy;
import org.uddi4j.datatype.Name;
import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.business.BusinessEntity;
import org.uddi4j.datatype.service.BusinessService;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.AuthToken;
import org.uddi4j.response.BindingDetail;
import org.uddi4j.response.BusinessDetail;
import org.uddi4j.response.BusinessDetailExt;
import org.uddi4j.response.BusinessList;
import org.uddi4j.response.DispositionReport;
import org.uddi4j.response.RegisteredInfo;
import org.uddi4j.response.ServiceDetail;
import org.uddi4j.response.ServiceList;
import org.uddi4j.response.TModelDetail;
import org.uddi4j.response.TModelList;
import org.uddi4j.transport.TransportException;
import org.uddi4j.util.AuthInfo;
import org.uddi4j.util.CategoryBag;
import org.uddi4j.util.DiscoveryURLs;
import org.uddi4j.util.FindQualifiers;
import org.uddi4j.util.IdentifierBag;
import org.uddi4j.util.TModelBag;
import org.uddi4j.util.UploadRegister;

/**
 * Hookup the uddi4j proxy in this class that allows
 * for comm with v2 registry implementations
 *
 */
public class ClientV2UDDIProxy extends ClientUDDIProxy {

	/**
	 * The single uddi4j proxy that every method forwards to; it is assigned before the port check
	 * runs, so it is set even when that check fails.
	 */
	private UDDIProxy m_impl = null;

	/**
	 * Creates the wrapped proxy, then checks that the configured proxy port parses as an integer
	 * whenever a non-blank proxy host is set; the parsed number is discarded, so the check only
	 * warns. With host "web-proxy" and port "80a", parseInt throws and a warning dialog shows the
	 * bad value; with a blank or null host the port is never read.
	 */
	protected ClientV2UDDIProxy() {
		try {
			m_impl = new UDDIProxy();

			// only validate the port when a proxy host is configured
			String strProxyHost = Configuration.instance().getProxyHost();
			// A host made only of spaces trims to "" and counts as blank, so the port is not
			// checked for it.
			if ((strProxyHost != null) && (strProxyHost.trim().equals("") == false)) {

				// even if user is not connecting with proxy, check for
				// valid integer here, because they will see it and be able
				// to correct or manually clear whatever bad data was in
				// the configuration file
				Integer.parseInt(Configuration.instance().getProxyPort());
			}
		} catch (NumberFormatException nfe) {
			// The dialog is parented on the main frame, and the constructor still completes with
			// m_impl already assigned.
			JOptionPane.showMessageDialog(
				ParentFrame.getMainFrame(),
				"Proxy Port Value [" + Configuration.instance().getProxyPort() + " ] is NOT A NUMBER ",
				"Number Format Exception",
				JOptionPane.WARNING_MESSAGE);

		} catch (Exception e) {

			// Any other failure is only printed to stderr; if it came from creating the UDDIProxy,
			// m_impl stays null.
			e.printStackTrace(System.err);}
	}//end

	/**
	 * Exceptions from the wrapped proxy are printed to stderr and not rethrown, so the caller sees
	 * no exception when the URL is rejected.
	 */
	public void setInquiryURL(String url) {

		try {
			m_impl.setInquiryURL(url);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

	}

	/**
	 * Handled the same way as setInquiryURL: any exception is printed and swallowed.
	 */
	public void setPublishURL(String url) {
		try {
			m_impl.setPublishURL(url);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

	}

	/**
	 * All four arguments pass through unchanged, and maxRows caps how many results the registry is
	 * asked to return.
	 */
	public org.uddi4j.response.BindingDetail find_binding(FindQualifiers findQualifiers,
																												String serviceKey,
	                                                      TModelBag tModelBag,
																												int maxRows)
	                                                      throws UDDIException,TransportException {

		return m_impl.find_binding(findQualifiers, serviceKey, tModelBag,
		maxRows);

	}

	/**
	 * The uddi4j call takes a list of names, so the single pattern becomes the only Name in a
	 * one-element Vector. Discovery URLs, identifiers, categories and tModels are passed as null
	 * so they do not constrain the search.
	 */
	public org.uddi4j.response.BusinessList find_business(String namePattern, FindQualifiers findQualifiers, int maxRows)
	                                               throws UDDIException,
                                                        TransportException {

		BusinessList bList = null;
		Vector names = new Vector();
		Name nameObj = new Name(namePattern);
		names.add(nameObj);
		bList = m_impl.find_business(names,  // vector of name objs
	                                null,   // discovery URLs
	                                null,   // identifier bag
	                                null,   // category bag
	                                null,   // tModel bag
	                                findQualifiers,
	                                maxRows);

		return bList;
	}

	/**
	 * Same find_business call with only the identifier bag filled in; names, discovery URLs,
	 * categories and tModels are null.
	 */
	public BusinessList find_business(IdentifierBag identifierBag,
	                                  FindQualifiers findQualifiers,
		                                int maxRows)
	                                      throws UDDIException,
                                               TransportException {

		BusinessList bList = null;
		bList = m_impl.find_business(null,  // vector of name objs
                                null,   // discovery URLs
                                identifierBag,   // identifier bag
                                null,   // category bag
                                null,   // tModel bag
                                findQualifiers,
                                maxRows);

		return bList;

	}

	/**
	 * Same find_business call with only the category bag filled in.
	 */
	public BusinessList find_business(CategoryBag categoryBag,
	                                  FindQualifiers findQualifiers,
	                                  int maxRows)
	                                      throws UDDIException,
                                               TransportException {

		BusinessList bList = null;
		bList = m_impl.find_business(null,  // vector of name objs
	                                null,   // discovery URLs
	                                null,   // identifier bag
	                                categoryBag,   // category bag
	                                null,   // tModel bag
	                                findQualifiers,
	                                maxRows);

		return bList;

	}

	/**
	 * Same find_business call with only the tModel bag filled in.
	 */
	public BusinessList find_business(TModelBag tModelBag,
	                                  FindQualifiers findQualifiers,
	                                  int maxRows)
	                                      throws UDDIException,
                                               TransportException {

		BusinessList bList = null;
		bList = m_impl.find_business(null,  // vector of name objs
	                                null,   // discovery URLs
	                                null,   // identifier bag
	                                null,   // category bag
	                                tModelBag,   // tModel bag
	                                findQualifiers,
	                                maxRows);

		return bList;

	}

	/**
	 * Same find_business call with only the discovery URLs filled in.
	 */
	public BusinessList find_business(org.uddi4j.util.DiscoveryURLs discoveryURLsObj,
	                                  FindQualifiers findQualifiers,
	                                  int             maxRows)
	                                      throws UDDIException,
                                               TransportException {

		BusinessList bList = null;
		bList = m_impl.find_business(null,  // vector of name objs
	                                discoveryURLsObj,   // discovery URLs
	                                null,   // identifier bag
	                                null,   // category bag
	                                null,   // tModel bag
	                                findQualifiers,
	                                maxRows);

		return bList;

	}

	/**
	 * Searches by service name; the name is wrapped in a one-element Vector of Name, as in the
	 * name-based find_business, and businessKey is forwarded as given.
	 */
	public ServiceList find_service(String businessKey,
	                                String name,
	                                FindQualifiers findQualifiers,
		                              int maxRows)
	                                      throws UDDIException,
                                               TransportException {


		ServiceList sList = null;
		Vector names = new Vector();
		Name nameObj = new Name(name);
		names.add(nameObj);
		
		sList = m_impl.find_service(businessKey,
		                                     names, // vector of name objs
                                          null,  // Category Bag Object
                                          null,  // TModelBag object
                                          findQualifiers,
                                          maxRows);

		return sList;
	}

	/**
	 * Same find_service call with the category bag as the only criterion besides businessKey.
	 */
	public ServiceList find_service(String businessKey,
	                                CategoryBag categoryBag,
	                                FindQualifiers findQualifiers,
	                                int maxRows)
	                                      throws UDDIException,
                                               TransportException {


		ServiceList sList = null;
		sList = m_impl.find_service(businessKey,
                                     null, // vector of name objs
                                     categoryBag,  // Category Bag Object
                                     null,  // TModelBag object
                                     findQualifiers,
                                     maxRows);

		return sList;

	}

	/**
	 * Same find_service call with the tModel bag as the only criterion besides businessKey.
	 */
	public ServiceList find_service(String businessKey,
	                                TModelBag tModelBag,
	                                FindQualifiers findQualifiers,
	                                int maxRows)
	                                      throws UDDIException,
                                               TransportException {


		ServiceList sList = null;
		sList = m_impl.find_service(businessKey,
                                    null, // vector of name objs
                                    null,  // Category Bag Object
                                    tModelBag,  // TModelBag object
                                    findQualifiers,
                                    maxRows);

		return sList;

	}

	/**
	 * Unlike find_business and find_service, the tModel name search takes the pattern string
	 * directly, with no Name wrapping.
	 */
	public TModelList find_tModel(String namePattern, FindQualifiers findQualifiers, int maxRows)
	                                       throws UDDIException,
                                                TransportException {

		return m_impl.find_tModel(namePattern, // name pattern
                                  null,        // category bag
                                  null,        // identifier bag
                                  findQualifiers,
                                  maxRows);


	}

	/**
	 * Same find_tModel call with only the category bag filled in.
	 */
	public TModelList find_tModel(CategoryBag categoryBag,
	                              FindQualifiers findQualifiers,
	                              int maxRows)
	                                  throws UDDIException,
                                           TransportException {

		return m_impl.find_tModel(null,          // name pattern
                                  categoryBag,   // category bag
                                  null,          // identifier bag
                                  findQualifiers,
                                  maxRows);

	}

	/**
	 * Same find_tModel call with only the identifier bag filled in.
	 */
	public TModelList find_tModel(IdentifierBag identifierBag,
	                              FindQualifiers findQualifiers,
	                                             int maxRows)
                                                       throws UDDIException,
	                                                    TransportException {

		return m_impl.find_tModel(null,          // name pattern
                                  null,          // category bag
                                  identifierBag, // identifier bag
                                  findQualifiers,
                                  maxRows);

	}

	/**
	 * The get_ methods below only read from the registry, so they forward the key or keys
	 * unchanged and fire no change events.
	 */
	public BindingDetail get_bindingDetail(String bindingKey)
	                                       throws UDDIException,
                                                TransportException {

		return m_impl.get_bindingDetail(bindingKey);
	}

	/**
	 * The Vector overloads fetch several records in one request; the Vector is handed over as-is,
	 * so it must hold key strings.
	 */
	public BindingDetail get_bindingDetail(Vector bindingKeys)
	                                       throws UDDIException,
                                                TransportException {

		return m_impl.get_bindingDetail(bindingKeys);
	}

	public BusinessDetail get_businessDetail(String businessKey)
	                                         throws UDDIException,
                                                  TransportException {

		return m_impl.get_businessDetail(businessKey);
	}

	public BusinessDetail get_businessDetail(Vector businessKeys)
	                                         throws UDDIException,
                                                  TransportException {

		return m_impl.get_businessDetail(businessKeys);
	}

	public BusinessDetailExt get_businessDetailExt(String businessKey)
	                                               throws UDDIException,
                                                        TransportException {

		BusinessDetailExt bdeObj = null;
		bdeObj = m_impl.get_businessDetailExt(businessKey);
		return bdeObj;
	}

	public BusinessDetailExt get_businessDetailExt(Vector businessKeys)
	                                               throws UDDIException,
                                                        TransportException {

		BusinessDetailExt bdeObj = null;
		bdeObj = m_impl.get_businessDetailExt(businessKeys);
		return bdeObj;
	}

	public ServiceDetail get_serviceDetail(String serviceKey)
	                                       throws UDDIException,
                                                TransportException {

		return m_impl.get_serviceDetail(serviceKey);
	}


	public ServiceDetail get_serviceDetail(Vector serviceKeys)
	                                       throws UDDIException,
                                                TransportException {

		return m_impl.get_serviceDetail(serviceKeys);
	}

	public TModelDetail get_tModelDetail(String tModelKey)
	                                     throws UDDIException,
                                              TransportException {

		return m_impl.get_tModelDetail(tModelKey);
	}

	public TModelDetail get_tModelDetail(Vector tModelKeys)
	                                     throws UDDIException,
                                              TransportException {

		return m_impl.get_tModelDetail(tModelKeys);
	}

	/**
	 * The registry call comes first. If it throws, the method exits before any event fires, so
	 * listeners only hear of deletions the registry accepted.
	 */
	public DispositionReport delete_binding(String authInfo,
	                                        String bindingKey)
	                                            throws UDDIException,
                                                     TransportException {

		DispositionReport drObj = m_impl.delete_binding(authInfo, bindingKey);

    // create a dummy binding template object so that col service
    // can get the binding key.. thats all it needs
    BindingTemplate bt = new BindingTemplate();
    bt.setBindingKey(bindingKey);

    // The event wraps a BindingTemplate that carries only the key; no other template field is set.
    RegistryChangeEvent ev = new RegistryChangeEvent(bt);
    // notify anyone whos watching for bindings that we've deleted a binding
    m_registryChangeSource.fireBindingDeletedEvent(ev);
    
		return drObj;
	}

	/**
	 * Only the first key in bindingKeys is reported: with keys [k1, k2], both are deleted but one
	 * event fires, for k1. elementAt(0) runs after the registry call, so an empty Vector throws
	 * only after the delete request has been sent.
	 */
	public DispositionReport delete_binding(String authInfo, Vector bindingKeys)
	                                        throws UDDIException, TransportException {

		DispositionReport drObj = m_impl.delete_binding(authInfo, bindingKeys);

    // create a dummy binding template object so that col service
    // can get the binding key.. thats all it needs
    BindingTemplate bt = new BindingTemplate();
    bt.setBindingKey((String)bindingKeys.elementAt(0));

    RegistryChangeEvent ev = new RegistryChangeEvent(bt);
    // notify anyone whos watching for bindings that we've deleted a binding
    m_registryChangeSource.fireBindingDeletedEvent(ev);

		return drObj;
	}

	/**
	 * Business deletions fire no registry change event, unlike binding, service and tModel
	 * deletions.
	 */
	public DispositionReport delete_business(String authInfo, String businessKey)
	                                         throws UDDIException, TransportException {

		DispositionReport drObj = m_impl.delete_business(authInfo, businessKey);

		return drObj;
	}

	/**
	 * The Vector overload likewise only forwards the call.
	 */
	public DispositionReport delete_business(String authInfo, Vector businessKeys)
	                                         throws UDDIException, TransportException {

		DispositionReport drObj = m_impl.delete_business(authInfo, businessKeys);

		return drObj;
	}

	/**
	 * Once the registry accepts the delete, listeners receive a BusinessService that holds just
	 * the service key; its business key is left unset.
	 */
	public DispositionReport delete_service(String authInfo, String serviceKey)
																						throws UDDIException,TransportException {

		DispositionReport drObj = m_impl.delete_service(authInfo, serviceKey);

    // create a dummy business service object so that col service
    // can get the service key.. thats all it needs
    BusinessService bs = new BusinessService();
    bs.setServiceKey(serviceKey);

    RegistryChangeEvent ev = new RegistryChangeEvent(bs);
    // notify anyone whos watching for services that we've deleted a service

    m_registryChangeSource.fireServiceDeletedEvent(ev);

		return drObj;
	}

	/**
	 * Only the first service key is announced: for keys [s1, s2, s3], listeners hear about s1
	 * alone. An empty Vector fails at elementAt(0) after the registry call has already run.
	 */
	public DispositionReport delete_service(String authInfo, Vector serviceKeys)
																						throws UDDIException,TransportException {


		DispositionReport drObj = m_impl.delete_service(authInfo, serviceKeys);

    // create a dummy business service object so that col service
    // can get the service key.. thats all it needs
    BusinessService bs = new BusinessService();
    // notice that we only take the first element !
    bs.setServiceKey((String)serviceKeys.elementAt(0));

    RegistryChangeEvent ev = new RegistryChangeEvent(bs);
    // notify anyone whos watching for services that we've deleted a service

    m_registryChangeSource.fireServiceDeletedEvent(ev);

		return drObj;

	}

	/**
	 * Listeners receive a TModel that holds just the deleted key, and only after the registry call
	 * returns normally.
	 */
	public DispositionReport delete_tModel(String authInfo, String tModelKey)
	                                       throws UDDIException,
                                                TransportException {

		DispositionReport drObj = m_impl.delete_tModel(authInfo, tModelKey);

    // create a dummy model object so that col service
    // can get the model key.. thats all it needs
    TModel tm = new TModel();
    tm.setTModelKey(tModelKey);

    RegistryChangeEvent ev = new RegistryChangeEvent(tm);
    // notify anyone whos watching for models that we've deleted a model

    m_registryChangeSource.fireTModelDeletedEvent(ev);

		return drObj;
	}

	/**
	 * The Vector overload announces one event for the first key only, after the registry has
	 * processed all of them.
	 */
	public DispositionReport delete_tModel(String authInfo, Vector tModelKeys)
	                                       throws UDDIException,
                                                TransportException {

		DispositionReport drObj = m_impl.delete_tModel(authInfo, tModelKeys);

    // create a dummy model object so that col service
    // can get the model key.. thats all it needs
    TModel tm = new TModel();
    tm.setTModelKey((String)tModelKeys.elementAt(0)); // notice we take the first key !

    RegistryChangeEvent ev = new RegistryChangeEvent(tm);
    // notify anyone whos watching for models that we've deleted a TModel

System.out.println("FIRING TMODEL DELETE EVENT FROM CLIENT UDDI PROXY");
    // The event fires after the trace line is printed to stdout.
    m_registryChangeSource.fireTModelDeletedEvent(ev);

		return drObj;

	}

	/**
	 * The token is forwarded as an AuthInfo object, whereas the save_ and delete_ methods take it
	 * as a plain String.
	 */
	public DispositionReport discard_authToken(AuthInfo authInfoObj)
	                                           throws UDDIException,                                                       TransportException {

		return m_impl.discard_authToken(authInfoObj);
	}

	/**
	 * Forwards the credentials unchanged; in UDDI the returned token's string is what the publish
	 * calls take as authInfo.
	 */
	public AuthToken get_authToken(String userId, String cred)
	                               throws UDDIException,
                                        TransportException {

	  return m_impl.get_authToken(userId, cred);
	}

	/**
	 * Forwards the token so the registry can list what the authenticated publisher has registered.
	 */
	public RegisteredInfo get_registeredInfo(String authInfo)
	                                         throws UDDIException,
                                                  TransportException {

		return m_impl.get_registeredInfo(authInfo);
	}

	/**
	 * Saves through the registry and announces the first template of the returned detail, not of
	 * the argument. Listeners therefore see the binding as the registry stored it, including a key
	 * the registry assigned. When several templates are saved, only the first is announced.
	 */
	public BindingDetail save_binding(String authInfo, Vector bindingTemplates)
	                                  throws UDDIException,
                                           TransportException {

		BindingDetail b_detail = m_impl.save_binding(authInfo,bindingTemplates);

		// The returned Vector must hold at least one BindingTemplate; an empty response makes
		// elementAt(0) throw after the save has already taken effect.
		BindingTemplate binding_template = (BindingTemplate)
		b_detail.getBindingTemplateVector().elementAt(0);

	  RegistryChangeEvent ev = new RegistryChangeEvent(binding_template);

		//fire event
    m_registryChangeSource.fireBindingSavedEvent(ev);
    
		return b_detail;
	}

	public BusinessDetail save_business(String authInfo, Vector businessEntityVecs)
	                                    throws UDDIException,
                                             TransportException {

		// As with save_binding, the event is built from the registry's response, so a newly
		// created business is announced with its assigned key.
		BusinessDetail bDetail = m_impl.save_business(authInfo,businessEntityVecs);

		// Only the first saved entity is announced, and the response must hold at least one.
		BusinessEntity b_entity = (BusinessEntity)
		bDetail.getBusinessEntityVector().elementAt(0);

	  RegistryChangeEvent ev = new RegistryChangeEvent(b_entity);

		//fire event
    m_registryChangeSource.fireBusinessSavedEvent(ev);

		return bDetail;
	}

	// not supported: always returns null
	public BusinessDetail save_business(String authInfo, UploadRegister[] bUploadRegisterArray) throws UDDIException,
	               TransportException {

		return null;

	}

	public ServiceDetail save_service(String authInfo, Vector businessServiceVectors)
	                                  throws UDDIException,
                                           TransportException {

		// The announced service comes from the registry's response, so it carries the service key
		// the registry assigned.
		ServiceDetail svc_detail = m_impl.save_service(authInfo, businessServiceVectors);

		BusinessService bus_svc = (BusinessService)svc_detail.getBusinessServiceVector().elementAt(0);
    // Prints both keys of the first saved service to stdout before the event fires.
    System.out.println("<<<<<<<<<<<<<< SERVICE BUS KEY: " + bus_svc.getBusinessKey() + " SVC KEY: " +  bus_svc.getServiceKey());
	
	  RegistryChangeEvent ev = new RegistryChangeEvent(bus_svc);
		//fire event
		m_registryChangeSource.fireServiceSavedEvent(ev);

		return svc_detail;
	}

	public TModelDetail save_tModel(String authInfo,Vector tModels)
	                                throws UDDIException, TransportException {

		// The tModel announced to listeners comes from the registry's response, not from the
		// tModels argument.
		TModelDetail tdetail = m_impl.save_tModel(authInfo, tModels);

		// Only the first saved tModel is announced; an empty response throws here after the save
		// has already taken effect.
		TModel tmodel = (TModel) tdetail.getTModelVector().elementAt(0);
System.out.println("TMODEL SAVED KEY: " + tmodel.getTModelKey());
	  RegistryChangeEvent ev = new RegistryChangeEvent(tmodel);
		//fire event
		m_registryChangeSource.fireTModelSavedEvent(ev);
		return tdetail;

	}

	// not supported: always returns null
	public TModelDetail save_tModel(String authInfo, UploadRegister[] tUploadRegisterArray)
	                         throws UDDIException,
                                  TransportException {

	return null;

	}

	public DispositionReport validate_categorization(String authInfo, String tModelKey, BusinessEntity businessEntity)
	                                      throws UDDIException {

		return null;
	}

	public DispositionReport validate_categorization(String authInfo, String tModelKey, BusinessService businessService)
	                                      throws UDDIException {

		return null;
	}

	public DispositionReport validate_categorization(String authInfo, String tModelKey, TModel tModel)
	                                      throws UDDIException {

		return null;
	}
}
