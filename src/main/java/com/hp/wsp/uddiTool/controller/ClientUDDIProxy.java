package com.hp.wsp.uddiTool.controller;

import java.util.Enumeration;
import java.util.Vector;

import org.uddi4j.UDDIElement;
import org.uddi4j.UDDIException;
import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.binding.TModelInstanceDetails;
import org.uddi4j.datatype.binding.TModelInstanceInfo;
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
 * This class is the base class of the UDDI client implementations.
 * It offers asynchronous variants of the find operations and notifies
 * registered listeners of UDDI registry changes.
 */
public abstract class ClientUDDIProxy
{
	/**
	 * Default constructor
	 */
	protected ClientUDDIProxy ()
	{
		// This is created in the constructor so the async_* methods never see a null
		// m_asyncUDDICalls. It is given this proxy to work with.
		m_asyncUDDICalls = new AsyncUDDICalls (this);
	}

	/**
	 * Add a listener for events from the real UDDI client implementation.
	 * Registered listeners will be notified when someone using this UDDI client performs a UDDI operation.
	 */
	public synchronized void addUDDIRegistryChangeListener (UDDIRegistryChangeListener listener)
	{
		// Failures are printed and swallowed, so the caller is never told that registration
		// failed.
		try
		{
			m_registryChangeSource.addUDDIRegistryChangeListener (listener);
		}
		catch (Exception exc)
		{
			exc.printStackTrace (System.err);
		}
	}

	/**
	 * Remove a listener for events from the real UDDI client implementation.
	 * "Removed" listeners will no longer be notified when someone using this UDDI client performs a UDDI operation.
	 */
	public synchronized void removeUDDIRegistryChangeListener (UDDIRegistryChangeListener listener)
	{
		// Failures are printed and swallowed, just as when adding a listener.
		try
		{
			m_registryChangeSource.removeUDDIRegistryChangeListener (listener);
		}
		catch (Exception exc)
		{
			exc.printStackTrace (System.err);
		}
	}

	/**
	 * True if a UDDI operation (synchronous/non-asynchronous) is in progress.
	 */
	private boolean m_bCallInProgress = false;
	public boolean uddiCallInProgress()
	{
		return (m_bCallInProgress);
	}

	/**
	 * Add a TModel to a binding template to indicate a specific type of binding.
	 * 
	 * @param bindingTemplate - The binding template to which the TModel is to be added.
	 * @param tModel - The TModel to be added.
	 * @return UDDIElement - always null (unimplemented).
	 */
	public UDDIElement addTModelLinkToBinding (BindingTemplate bindingTemplate, TModel tModel)
	{
		return (null);
	}

	/**
	 * Remove a TModel from a binding template.
	 * 
	 * @param bindingTemplate - BindingTemplate to which the TModel is associated with.
	 * @param tModel - TModel to be removed.
	 * @return BindingDetail - Saved binding detail without the TModel association.
	 * @throws UDDIException
	 * @throws Exception
	 */
	public BindingDetail removeTModelLinkFromBinding (BindingTemplate bindingTemplate, TModel tModel)
		throws UDDIException, Exception
	{
		// The binding is read again from the registry before the change, so the TModel is removed
		// from the current stored state and not from the possibly stale template passed in. A null
		// tModel throws NullPointerException at once.
		BindingDetail updatedBindingDetail = null;	// Return value.
		BindingTemplate updatedBindingTemplate = null;
		Vector vectorBindingTemplates = null;
		String strTModelKey = null;
		TModelInstanceDetails registeredTModelInstances = null;	// Current TModels registered on binding template.
		TModelInstanceInfo modelInstInfo = null;
		boolean bRemoved = false;

		try
		{
			strTModelKey = tModel.getTModelKey();

			// Get updated info for given binding node from registry.
			updatedBindingDetail = UDDIInquiry.getBindingDetailForBindingTemplate (bindingTemplate);
			Vector vectBindingTemplates = updatedBindingDetail.getBindingTemplateVector();
			// Only the first template in the returned detail is used. If the detail has none,
			// nextElement throws NoSuchElementException, which is printed and rethrown below.
			updatedBindingTemplate = (BindingTemplate)vectBindingTemplates.elements().nextElement();	// first/only list item.
			registeredTModelInstances = updatedBindingTemplate.getTModelInstanceDetails();
			// Process Vector of TModelInstanceInfo objects
			for (Enumeration modelInstances = registeredTModelInstances.getTModelInstanceInfoVector().elements ();
					modelInstances.hasMoreElements ();)
			{
				modelInstInfo = (TModelInstanceInfo)modelInstances.nextElement();
				// The keys are compared with exact String equality. An instance info with a null
				// TModel key would throw NullPointerException here.
				if (modelInstInfo.getTModelKey().equals (strTModelKey) == true)
				{
					// This is the same vector that is being enumerated. Removing from it is only
					// safe because the loop breaks straight after; if the enumeration went on, it
					// would skip the element after the removed one. Only the first matching
					// instance is removed.
					Vector vectNewTModelInstanceInfo = registeredTModelInstances.getTModelInstanceInfoVector();
					//	vectNewTModelInstanceInfo should now have the modelInstInfo node removed.
					vectNewTModelInstanceInfo.remove (modelInstInfo);
					registeredTModelInstances.setTModelInstanceInfoVector(vectNewTModelInstanceInfo);
					bRemoved = true;
					break; // out of modelInstances loop.
				}
			}	// end modelInstInfo processing.

			// A binding that does not link the tModel is returned as read: nothing is saved and no
			// event is fired.
			if (! bRemoved)
				return updatedBindingDetail;

			// Save modified BindingTemplate and return the resulting detail.
			vectorBindingTemplates = new Vector ();
			vectorBindingTemplates.add (updatedBindingTemplate);
			// UserToken.instance().getAuthInfo() must be non-null here, or this throws
			// NullPointerException before anything is saved.
			updatedBindingDetail = save_binding (UserToken.instance().getAuthInfo().getText(), vectorBindingTemplates);

			// The event carries the template that was read from the registry, not the argument. It
			// is fired only after save_binding returns, so a failed save fires nothing.
			RegistryChangeEvent event = new RegistryChangeEvent (updatedBindingTemplate, tModel);
			// This calls the event source directly, not through
			// fireTModelLinkRemovedFromBindingEvent. A listener exception is therefore rethrown to
			// the caller even though the save has already succeeded.
			m_registryChangeSource.fireTModelLinkRemovedFromBindingEvent (event);
		}	// end try
		catch (UDDIException uddiExc)
		{
			// UDDIException must be caught before Exception so it is rethrown with its own type.
			// Both branches print the exception and then rethrow it.
			uddiExc.printStackTrace (System.err);
			throw uddiExc;
		}
		catch (Exception exc)
		{
			exc.printStackTrace (System.err);
			throw exc;
		}

		return (updatedBindingDetail);
	}

	/**
	 * Subclasses decide how the URL is applied. The find, get, delete and save methods below are
	 * also left to subclasses and keep UDDI API names.
	 */
	abstract public void setInquiryURL (String inquiryURL);

	abstract public void setPublishURL (String publishURL);

	abstract public BindingDetail find_binding (FindQualifiers findQualifiers, String strServiceKey,
												TModelBag findTModelBag, int maxInfoListSize)
		throws UDDIException, TransportException;

	/**
	 * Search for businesses by name.
	 */
	abstract public BusinessList find_business (String name, FindQualifiers findQualifiers, int maxInfoListSize)
		throws UDDIException, TransportException;

	/**
	 * Search for business by identifiers.
	 */
	abstract public BusinessList find_business (IdentifierBag identifierBag, FindQualifiers findQualifier,
												 int maxInfoListSize)
		throws UDDIException, TransportException;

	abstract public BusinessList find_business (CategoryBag categoryBag, FindQualifiers findQualifier,
												 int maxInfoListSize)
		throws UDDIException, TransportException;

	abstract public BusinessList find_business (TModelBag tModelBag, FindQualifiers findQualifier,
												 int maxInfoListSize)
		throws UDDIException, TransportException;

	abstract public BusinessList find_business (DiscoveryURLs discoveryURLs, FindQualifiers findQualifier,
												 int maxInfoListSize)
		throws UDDIException, TransportException;

	abstract public ServiceList find_service (String businessKey, String name, FindQualifiers findQualifiers,
											  int maxInfoListSize)
		throws UDDIException, TransportException;

	abstract public ServiceList find_service (String businessKey, CategoryBag categoryBag, FindQualifiers findQualifiers,
											  int maxInfoListSize)
		throws UDDIException, TransportException;

	abstract public ServiceList find_service (String businessKey, TModelBag tModelBag, FindQualifiers findQualifiers,
											  int maxInfoListSize)
		throws UDDIException, TransportException;

	abstract public TModelList find_tModel (String name, FindQualifiers findQualifier,
											int maxInfoListSize)
		throws UDDIException, TransportException;

	abstract public TModelList find_tModel (CategoryBag categoryBag, FindQualifiers findQualifier,
											int maxInfoListSize)
		throws UDDIException, TransportException;

	abstract public TModelList find_tModel (IdentifierBag identifierBag, FindQualifiers findQualifier,
											int maxInfoListSize)
		throws UDDIException, TransportException;

	abstract public BindingDetail get_bindingDetail (String bindingKey)
		throws UDDIException, TransportException;

	abstract public BindingDetail get_bindingDetail (Vector vectBindingKey)
		throws UDDIException, TransportException;

	abstract public BusinessDetail get_businessDetail (String businessKey)
		throws UDDIException, TransportException;

	abstract public BusinessDetail get_businessDetail (Vector vectBusinessKey)
		throws UDDIException, TransportException;

	abstract public BusinessDetailExt get_businessDetailExt (String businessKey)
		throws UDDIException, TransportException;

	abstract public BusinessDetailExt get_businessDetailExt (Vector vectBusinessKey)
		throws UDDIException, TransportException;

	abstract public ServiceDetail get_serviceDetail (String serviceKey)
		throws UDDIException, TransportException;

	abstract public ServiceDetail get_serviceDetail (Vector vectServiceKey)
		throws UDDIException, TransportException;

	abstract public TModelDetail get_tModelDetail (String tModelKey)
		throws UDDIException, TransportException;

	abstract public TModelDetail get_tModelDetail (Vector vectTModelKey)
		throws UDDIException, TransportException;

	abstract public DispositionReport delete_binding (String authInfo, String bindingKey)
		throws UDDIException, TransportException;

	abstract public DispositionReport delete_binding (String authInfo, Vector vectBindingKey)
		throws UDDIException, TransportException;

	abstract public DispositionReport delete_business (String authInfo, String businessKey)
		throws UDDIException, TransportException;

	abstract public DispositionReport delete_business (String authInfo, Vector vectBusinessKey)
		throws UDDIException, TransportException;

	abstract public DispositionReport delete_service (String authInfo, String serviceKey)
		throws UDDIException, TransportException;

	abstract public DispositionReport delete_service (String authInfo, Vector vectServiceKey)
		throws UDDIException, TransportException;

	abstract public DispositionReport delete_tModel (String authInfo, String tModelKey)
		throws UDDIException, TransportException;

	abstract public DispositionReport delete_tModel (String authInfo, Vector vectTModelKey)
		throws UDDIException, TransportException;

	abstract public DispositionReport discard_authToken (AuthInfo authInfo)
		throws UDDIException, TransportException;

	abstract public AuthToken get_authToken (String userID, String password)
		throws UDDIException, TransportException;

	abstract public RegisteredInfo get_registeredInfo (String authInfo)
		throws UDDIException, TransportException;

	abstract public BindingDetail save_binding (String authInfo, Vector vectBindingTemplate)
		throws UDDIException, TransportException;

	abstract public BusinessDetail save_business (String authInfo, Vector vectBusinessEntity)
		throws UDDIException, TransportException;

	abstract public BusinessDetail save_business (String authInfo, UploadRegister[] uploadRegisters)
		throws UDDIException, TransportException;

	abstract public ServiceDetail save_service (String authInfo, Vector vectBusinessService)
		throws UDDIException, TransportException;

	abstract public TModelDetail save_tModel (String authInfo, Vector vectTModel)
		throws UDDIException, TransportException;

	abstract public TModelDetail save_tModel (String authInfo, UploadRegister[] uploadRegisters)
		throws UDDIException, TransportException;

	/**
	 * Unlike the other operations, the validate_categorization variants do not declare
	 * TransportException.
	 */
	abstract public DispositionReport validate_categorization (String authInfo, String strPublisherCategId,
															   BusinessEntity businessEntity)
		throws UDDIException;

	abstract public DispositionReport validate_categorization (String authInfo, String strPublisherCategId,
															   BusinessService businessService)
		throws UDDIException;

	abstract public DispositionReport validate_categorization (String authInfo, String strPublisherCategId,
															   TModel tModel)
		throws UDDIException;

	/**
	 *
	 * @param findQualifiers
	 * @param strServiceKey
	 * @param findTModelBag
	 * @param maxInfoListSize
	 * @return AsyncUDDICallMonitor
	 */
	public AsyncUDDICallMonitor async_find_binding (FindQualifiers findQualifiers, String strServiceKey,
													TModelBag findTModelBag, int maxInfoListSize)
	{
		// Each async_* method only hands off to AsyncUDDICalls and returns its monitor, which is
		// the caller's handle to the call.
		return (m_asyncUDDICalls.find_binding (findQualifiers, strServiceKey, findTModelBag, maxInfoListSize));
	}

	/**
	 *
	 * @param name
	 * @param findQualifiers
	 * @param maxInfoListSize
	 * @return AsyncUDDICallMonitor
	 */
	public AsyncUDDICallMonitor async_find_business (String name, FindQualifiers findQualifiers, int maxInfoListSize)
	{
		return (m_asyncUDDICalls.find_business (name, findQualifiers, maxInfoListSize));
	}

	/**
	 *
	 * @param identifierBag
	 * @param findQualifier
	 * @param maxInfoListSize
	 * @return AsyncUDDICallMonitor
	 */
	public AsyncUDDICallMonitor async_find_business (IdentifierBag identifierBag, FindQualifiers findQualifier, int maxInfoListSize)
	{
		return (m_asyncUDDICalls.find_business (identifierBag, findQualifier, maxInfoListSize));
	}

	/**
	 *
	 * @param categoryBag
	 * @param findQualifier
	 * @param maxInfoListSize
	 * @return AsyncUDDICallMonitor
	 */
	public AsyncUDDICallMonitor async_find_business (CategoryBag categoryBag, FindQualifiers findQualifier, int maxInfoListSize)
	{
		return (m_asyncUDDICalls.find_business (categoryBag, findQualifier, maxInfoListSize));
	}

	/**
	 *
	 * @param tModelBag
	 * @param findQualifier
	 * @param maxInfoListSize
	 * @return AsyncUDDICallMonitor
	 */
	public AsyncUDDICallMonitor async_find_business (TModelBag tModelBag, FindQualifiers findQualifier, int maxInfoListSize)
	{
		return (m_asyncUDDICalls.find_business (tModelBag, findQualifier, maxInfoListSize));
	}

	/**
	 *
	 * @param discoveryURLs
	 * @param findQualifier
	 * @param maxInfoListSize
	 * @return AsyncUDDICallMonitor
	 */
	public AsyncUDDICallMonitor async_find_business (DiscoveryURLs discoveryURLs, FindQualifiers findQualifier, int maxInfoListSize)
	{
		return (m_asyncUDDICalls.find_business (discoveryURLs, findQualifier, maxInfoListSize));
	}

	/**
	 *
	 * @param businessKey
	 * @param name
	 * @param findQualifiers
	 * @param maxInfoListSize
	 * @return AsyncUDDICallMonitor
	 */
	public AsyncUDDICallMonitor async_find_service (String businessKey, String name, FindQualifiers findQualifiers, int maxInfoListSize)
	{
		return (m_asyncUDDICalls.find_service (businessKey, name, findQualifiers, maxInfoListSize));
	}

	/**
	 *
	 * @param businessKey
	 * @param categoryBag
	 * @param findQualifiers
	 * @param maxInfoListSize
	 * @return AsyncUDDICallMonitor
	 */
	public AsyncUDDICallMonitor async_find_service (String businessKey, CategoryBag categoryBag, FindQualifiers findQualifiers, int maxInfoListSize)
	{
		return (m_asyncUDDICalls.find_service (businessKey, categoryBag, findQualifiers, maxInfoListSize));
	}

	/**
	 *
	 * @param businessKey
	 * @param tModelBag
	 * @param findQualifiers
	 * @param maxInfoListSize
	 * @return AsyncUDDICallMonitor
	 */
	public AsyncUDDICallMonitor async_find_service (String businessKey, TModelBag tModelBag, FindQualifiers findQualifiers, int maxInfoListSize)
	{
		return (m_asyncUDDICalls.find_service (businessKey, tModelBag, findQualifiers, maxInfoListSize));
	}

	/**
	 * 
	 * @param name
	 * @param findQualifier
	 * @param maxInfoListSize
	 * @return AsyncUDDICallMonitor
	 */
	public AsyncUDDICallMonitor async_find_tModel (String name, FindQualifiers findQualifier, int maxInfoListSize)
	{
		return (m_asyncUDDICalls.find_tModel (name, findQualifier, maxInfoListSize));
	}

	/**
	 * 
	 * @param categoryBag
	 * @param findQualifier
	 * @param maxInfoListSize
	 * @return AsyncUDDICallMonitor
	 */
	public AsyncUDDICallMonitor async_find_tModel (CategoryBag categoryBag, FindQualifiers findQualifier, int maxInfoListSize)
	{
		return (m_asyncUDDICalls.find_tModel (categoryBag, findQualifier, maxInfoListSize));
	}

	/**
	 * 
	 * @param identifierBag
	 * @param findQualifier
	 * @param maxInfoListSize
	 * @return AsyncUDDICallMonitor
	 */
	public AsyncUDDICallMonitor async_find_tModel (IdentifierBag identifierBag, FindQualifiers findQualifier, int maxInfoListSize)
	{
		return (m_asyncUDDICalls.find_tModel (identifierBag, findQualifier, maxInfoListSize));
	}

	/***************************************************
	Procedures used to notify listeners (if any) of occurrence of class event type.
	***************************************************/
	/**
	 * Notify any interested parties that a business has been saved.
	 * 
	 * @param saveBusinessEntity - Saved BusinessEntity object.
	 */
	protected void fireBusinessSavedEvent (BusinessEntity saveBusinessEntity)
	{
		// Exceptions from building or firing the event are printed and swallowed. The registry
		// operation has already completed, so a failing listener cannot make it look as if it
		// failed. The other fire helpers below follow the same rule.
		try
		{
			RegistryChangeEvent event = new RegistryChangeEvent (saveBusinessEntity);
			m_registryChangeSource.fireBusinessSavedEvent (event);
		}
		catch (Exception exc)
		{
			exc.printStackTrace (System.err);
		}
	}

	/**
	 * Notify any interested parties that a business has been deleted.
	 * 
	 * @param deletedBusinessEntity - Deleted BusinessEntity object.
	 */
	protected void fireBusinessDeletedEvent (BusinessEntity deletedBusinessEntity)
	{
		try
		{
			RegistryChangeEvent event = new RegistryChangeEvent (deletedBusinessEntity);
			m_registryChangeSource.fireBusinessDeletedEvent (event);
		}
		catch (Exception exc)
		{
			exc.printStackTrace (System.err);
		}
	}

	/**
	 * Notify any interested parties that a service has been saved.
	 * 
	 * @param savedBusinessService - Saved BusinessService object.
	 */
	protected void fireServiceSavedEvent (BusinessService savedBusinessService)
	{
		try
		{
			RegistryChangeEvent event = new RegistryChangeEvent (savedBusinessService);
			m_registryChangeSource.fireServiceSavedEvent (event);
		}
		catch (Exception exc)
		{
			exc.printStackTrace (System.err);
		}
	}

	/**
	 * Notify any interested parties that a service has been removed.
	 * 
	 * @param deletedBusinessService - Deleted BusinessService object.
	 */
	protected void fireServiceDeletedEvent (BusinessService deletedBusinessService)
	{
		try
		{
			RegistryChangeEvent event = new RegistryChangeEvent (deletedBusinessService);
			m_registryChangeSource.fireServiceDeletedEvent (event);
		}
		catch (Exception exc)
		{
			exc.printStackTrace (System.err);
		}
	}

	/**
	 * Notify any interested parties that a binding template has been added.
	 * 
	 * @param savedBindingTemplate - Saved BindingTemplate object.
	 */
	protected void fireBindingSavedEvent (BindingTemplate savedBindingTemplate)
	{
		try
		{
			RegistryChangeEvent event = new RegistryChangeEvent (savedBindingTemplate);
			m_registryChangeSource.fireBindingSavedEvent (event);
		}
		catch (Exception exc)
		{
			exc.printStackTrace (System.err);
		}
	}

	/**
	 * Notify any interested parties that a binding template has been removed.
	 * 
	 * @param deletedBindingTemplate - Deleted BindingTemplate object.
	 */
	protected void fireBindingDeletedEvent (BindingTemplate deletedBindingTemplate)
	{
		try
		{
			RegistryChangeEvent event = new RegistryChangeEvent (deletedBindingTemplate);
			m_registryChangeSource.fireBindingDeletedEvent (event);
		}
		catch (Exception exc)
		{
			exc.printStackTrace (System.err);
		}
	}

	/**
	 * Notify any interested parties that a TModel has been added.
	 * 
	 * @param savedTModel - Saved TModel object.
	 */
	protected void fireTModelSavedEvent (TModel savedTModel)
	{
		try
		{
			RegistryChangeEvent event = new RegistryChangeEvent (savedTModel);
			m_registryChangeSource.fireTModelSavedEvent (event);
		}
		catch (Exception exc)
		{
			exc.printStackTrace (System.err);
		}
	}

	/**
	 * Notify any interested parties that a TModel has been removed.
	 * 
	 * @param deletedTModel - Deleted TModel object.
	 */
	protected void fireTModelDeletedEvent (TModel deletedTModel)
	{
		try
		{
			RegistryChangeEvent event = new RegistryChangeEvent (deletedTModel);
			m_registryChangeSource.fireTModelDeletedEvent (event);
		}
		catch (Exception exc)
		{
			exc.printStackTrace (System.err);
		}
	}

	/**
	 * Notify any interested parties that a TModel link has been added to a binding template.
	 * 
	 * @param bindingTemplate - Binding template object.
	 * @param tModel - TModel object.
	 */
	protected void fireTModelLinkAddedToBindingEvent (BindingTemplate bindingTemplate, TModel tModel)
	{
		try
		{
			// The event holds both the binding template and the linked TModel, so listeners can
			// tell which link changed.
			RegistryChangeEvent event = new RegistryChangeEvent (bindingTemplate, tModel);
			m_registryChangeSource.fireTModelLinkAddedToBindingEvent (event);
		}
		catch (Exception exc)
		{
			exc.printStackTrace (System.err);
		}
	}
	
	/**
	 * Notify any interested parties that a TModel link has been removed from a binding template.
	 * 
	 * @param bindingTemplate - Binding template object.
	 * @param tModel - TModel object.
	 */
	protected void fireTModelLinkRemovedFromBindingEvent (BindingTemplate bindingTemplate, TModel tModel)
	{
		try
		{
			// Exceptions are swallowed here. This is unlike removeTModelLinkFromBinding, which
			// fires through the source directly and lets listener exceptions reach its caller.
			RegistryChangeEvent event = new RegistryChangeEvent (bindingTemplate, tModel);
			m_registryChangeSource.fireTModelLinkRemovedFromBindingEvent (event);
		}
		catch (Exception exc)
		{
			exc.printStackTrace (System.err);
		}
	}

	/*************************************************
	Member variables
	*************************************************/
	/**
	 * Asynchronous UDDI API interface object (built on top of base UDDI4J interface).
	 */
	private AsyncUDDICalls m_asyncUDDICalls = null;

	/**
	 * UDDI Registry change event source (used to fire events to registered listeners).
	 */
	protected UDDIRegistryChangeSource m_registryChangeSource = new UDDIRegistryChangeSource ();
}
