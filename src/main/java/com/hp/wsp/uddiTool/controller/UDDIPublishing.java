/*
 * Turns form data for businesses, services, bindings and tModels into uddi4j records and publishes
 * them through one publish proxy that is created on first use and kept in s_publishClientAPI.
 * saveUDDIElement picks the matching save method from the runtime type of the details object. Each
 * save method clears the exception contexts, builds the record, takes the token text from
 * UserToken and sends a one-element save call. Registry faults go to JavaAPIExceptionContext,
 * transport faults to CommExceptionContext, and other errors to a dialog or stderr, so callers get
 * null and read the contexts instead of catching. When an existing business or service is updated,
 * its stored children are read back through UDDIInquiry and sent again, and resetUDDIConnections
 * drops the proxy so the next call builds one from the current Configuration URLs.
 */
package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.controller.dataObjects.CategoryRowData;
import com.hp.wsp.uddiTool.controller.dataObjects.IdentifierRowData;
import com.hp.wsp.uddiTool.controller.dataObjects.TModelKeyAndName;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.tree.TreeNode;

import org.uddi4j.UDDIElement;
import org.uddi4j.UDDIException;
import org.uddi4j.datatype.Description;
import org.uddi4j.datatype.Name;
import org.uddi4j.datatype.binding.AccessPoint;
import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.binding.BindingTemplates;
import org.uddi4j.datatype.binding.TModelInstanceDetails;
import org.uddi4j.datatype.binding.TModelInstanceInfo;
import org.uddi4j.datatype.business.BusinessEntity;
import org.uddi4j.datatype.business.Contact;
import org.uddi4j.datatype.business.Contacts;
import org.uddi4j.datatype.business.Email;
import org.uddi4j.datatype.business.PersonName;
import org.uddi4j.datatype.business.Phone;
import org.uddi4j.datatype.service.BusinessService;
import org.uddi4j.datatype.service.BusinessServices;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.AuthToken;
import org.uddi4j.response.BindingDetail;
import org.uddi4j.response.BusinessDetail;
import org.uddi4j.response.ServiceDetail;
import org.uddi4j.response.TModelDetail;
import org.uddi4j.transport.TransportException;
import org.uddi4j.util.AuthInfo;
import org.uddi4j.util.CategoryBag;
import org.uddi4j.util.IdentifierBag;
import org.uddi4j.util.KeyedReference;

public class UDDIPublishing
{

	

	/**
	 * Asks the registry for an auth token for the given credentials; returns the AuthToken, or
	 * null when any step fails, with the reason left in an exception context or shown in a dialog.
	 */
	public static UDDIElement getAuthToken(String name, String password)
	{
		AuthToken token = null;

		try
		{
			// Cleared first so that a context read after this call holds only this call's failure,
			// not one left from an earlier request.
			ExceptionUtils.clearAllExceptionContexts();
			try
			{
				// If the proxy could not be built, getUDDIPublishClientAPI returns null and this
				// call throws NullPointerException, which the generic catch below shows in a
				// dialog.
				token = getUDDIPublishClientAPI().get_authToken(name, password);
			}
			catch (UDDIException ue)
			{
				// A UDDIException is the registry's own error reply; it is stored rather than
				// rethrown, and the token stays null.
				JavaAPIExceptionContext.instance().setLastException(ue);
			}
			catch (TransportException te)
			{
				// Network and SOAP transport failures are stored in a separate context from
				// registry errors.
				CommExceptionContext.instance().setLastException(te);
			}
			catch (Exception ex)
			{
				// Shown modally on the main frame, so the calling thread waits here until the
				// dialog is closed.
				JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), ex.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE);

			}

		}
		catch (Exception ex)
		{
			// Catches failures outside the registry call itself, such as while clearing the
			// contexts; the token is then still null.
			ex.printStackTrace(System.err);
		}
		return token;
	}

	/**
	 * Dispatches on the runtime type of d and returns the chosen save method's result; if d is
	 * null or none of the four types, nothing is sent and null is returned. par is passed on only
	 * for bindings.
	 */
	public static UDDIElement saveUDDIElement(UDDIElementDetails d, TreeNode par )
	{
		// get the details in the d and save them!
		UDDIElement retVal = null;
		try
		{
			if (d instanceof BusinessEntityData)
			{
				retVal = saveBusinessEntity(
					((BusinessEntityData) d).getBusinessName(),
					((BusinessEntityData) d).getDescription(),
					((BusinessEntityData) d).getContactPersonName(),
					((BusinessEntityData) d).getContactPhone(),
					((BusinessEntityData) d).getContactEmail(),
					((BusinessEntityData) d).getBusinessKey(),
					((BusinessEntityData) d).getCategories(),
					((BusinessEntityData) d).getIdentifiers());

		
			}
			else if (d instanceof BusinessServiceData)
			{
				retVal = saveService(
					((BusinessServiceData) d).getBusinessKey(),
					((BusinessServiceData) d).getServiceName(),
					((BusinessServiceData) d).getDescription(),
					((BusinessServiceData) d).getCategories(),
					((BusinessServiceData) d).getServiceKey());	
				
			}
			else if (d instanceof BindingTemplateData)
			{
				// d itself goes along as well, because saveBinding reads the binding's tModel list
				// from it.
				retVal = saveBinding(par,
					((BindingTemplateData) d).getServiceKey(),
					((BindingTemplateData) d).getBindingKey(),
					((BindingTemplateData) d).getURL(),
					((BindingTemplateData) d).getAccessPointType(),
					((BindingTemplateData) d).getDescription(),
					d
					);		
			 
			}
			else if (d instanceof TModelData)
			{
				retVal = saveTModel(
					((TModelData) d).getURL(),
					((TModelData) d).getDescription(),
					((TModelData) d).getTModelName(),
					((TModelData) d).getTModelKey(),
					((TModelData) d).getCategories(),
					((TModelData) d).getIdentifiers());
		
			}
		
		}
		catch (Exception ex)
		{
			ex.printStackTrace(System.err);
		}
		
		return retVal;
	}

	/**
	 * Saves one service under businessKey. A null serviceKey means a new service: the key is sent
	 * empty and the service gets an empty BindingTemplates; a non-null key means an update, and
	 * the stored bindings are fetched and sent again. categories must not be null: an empty vector
	 * leaves the category bag unset, while a null one throws in isEmpty, which the outer catch
	 * prints before null is returned.
	 */
	public static UDDIElement saveService(
		String businessKey,
		String serviceName,
		String description,
		Vector categories,
		String serviceKey)
	{
		ServiceDetail sd = null;
		
			
		try 
		{	
						
			System.out.println("BUSINESS KEY: " + businessKey);
			System.out.println("SERVICE KEY: " + serviceKey);
			ExceptionUtils.clearAllExceptionContexts();
		
			Vector thisService = new Vector();
			BusinessService bsService = new BusinessService();
			bsService.setBusinessKey(businessKey);

			if (serviceKey != null)
			{
				bsService.setServiceKey(serviceKey);
			}
			else
			{		
				// In a UDDI save call an empty key asks the registry to create a new entry and
				// assign its key.
				bsService.setServiceKey("");	
			}

			System.out.println("SERVICE NAME: " + serviceName);
			
			if(UDDIUtils.usingMicrosoftV1Registry())
			{	
				bsService.setDefaultName(new Name(serviceName));
			}
			else
			{
			    bsService.setDefaultName(new Name(serviceName));
			}	

			// Null or empty descriptions are left out entirely rather than sent as an empty
			// element.
			if (UDDIUtils.nullOrEmptyString(description) == false)
			{
				Vector vDescription = new Vector();
				if(UDDIUtils.usingMicrosoftV1Registry())
				{
					vDescription.add(new Description(description));
				}
				else
				{
					vDescription.add(new Description(description));

				}

				bsService.setDescriptionVector(vDescription);
			}

			if (serviceKey == null)
			{	
				bsService.setBindingTemplates(new BindingTemplates());
			}
			else
			{
				// you cannot just send a new bindingTemplates ... you have to keep the original!
				Vector vKeys = new Vector();
				vKeys.add( serviceKey);
				
			
				// Looks the service up by its key; if the registry returns no service, the
				// bindingTemplates field is left unset.
				Vector bs = UDDIInquiry.getServiceDetail(vKeys).getBusinessServiceVector();
				Enumeration enumeration = bs.elements();
				if (enumeration.hasMoreElements())
				{
					BusinessService returnedbs = (BusinessService)enumeration.nextElement();
					BindingTemplates returnedBTs = returnedbs.getBindingTemplates();
					// A stored service with no bindings still gets an empty BindingTemplates
					// element.
					if (returnedBTs == null)
					{
						returnedBTs = new BindingTemplates();
					}  
					bsService.setBindingTemplates(returnedBTs);

				}			
					
			}
			
			// handle categories
			if (categories.isEmpty() == false)
			{
				// Each row becomes a KeyedReference carrying the row's name and value, with the
				// tModel key looked up from the row's category type; three rows, for example, give
				// a bag of three references in row order.
				Vector vKeys = new Vector();
				Enumeration enumeration = categories.elements();
				while (enumeration.hasMoreElements())
				{
					CategoryRowData rData = (CategoryRowData)enumeration.nextElement();
					String strType = rData.getCategoryType();
					System.out.println("strType is = " + strType);
					String strName = rData.getName();
					String strValue = rData.getValue();
					System.out.println("In UDDIPublishing name/value " + strName + "/" + strValue);
					KeyedReference kRef = new KeyedReference(strName, strValue);
					kRef.setTModelKey(UDDIUtils.getValidTModelUUIDForType(strType));
					vKeys.add(kRef);

				}
				CategoryBag cBag = new CategoryBag();
				cBag.setKeyedReferenceVector(vKeys);
				bsService.setCategoryBag(cBag);
			}

			thisService.add(bsService);



		
			// The token text from UserToken authorizes the save; if getAuthInfo returns null,
			// getText throws and the outer catch leaves the result null.
			AuthInfo authInfo = UserToken.instance().getAuthInfo();


			try
			{
				System.out.println("SAVING SERVICE!!!");
				// The one-service vector goes out in a single save_service call; the returned
				// ServiceDetail describes the service as stored, including any key the registry
				// assigned.
				sd = getUDDIPublishClientAPI().save_service(authInfo.getText(), thisService);	
			}
			catch (UDDIException ue)
			{
				JavaAPIExceptionContext.instance().setLastException(ue);
			}
			catch (TransportException te)
			{
				CommExceptionContext.instance().setLastException(te);
			}
			catch (Exception ex)
			{

				JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), ex.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE);
					
			}


		}
		catch (Exception ex)
		{
			ex.printStackTrace(System.err);
		}
		
		return sd;
	}



	/**
	 * Create a new businessEntity object (as oppose as passing one returned from the registry!)	
	 * and publish it into the currently selected registry
	 */
	public static UDDIElement saveBusinessEntity(
		String businessName,
		String description,
		String contactPersonName,
		String contactPhone,
		String contactEmail,
		String businessKey,
		Vector categories, 
		Vector identifiers )
	{
		// Stays null unless save_business returns, so a null result means the save did not
		// complete.
		BusinessDetail bdRetVal = null;
		try
		{
			ExceptionUtils.clearAllExceptionContexts();

			Vector vBusinessSaveList = new Vector();

			//Create a new BusinessEntity record with no detail information on it	
			BusinessEntity be = null;
			be = new BusinessEntity();

			// The business key must either be an empty or valid string
		
			if( businessKey != null )
			{
				be.setBusinessKey(businessKey);
			}
			else
			{
				be.setBusinessKey("");
			}
			 
			if(UDDIUtils.usingMicrosoftV1Registry())
			{
				be.setDefaultName(new Name(businessName));
			}
			else
			{
				be.setDefaultName(new Name(businessName));
			}

			Vector descriptions = new Vector();
			// Here whitespace-only descriptions are skipped too, because the text is trimmed
			// before the check.
			if(description != null && description.trim().equals("") == false)
			{
				if(UDDIUtils.usingMicrosoftV1Registry())
				{
					descriptions.add(new Description(description));
				}
				else
				{
					descriptions.add(new Description(description));

				}

				be.setDescriptionVector(descriptions);
			}

			// A contact is built only when a person name is given; a phone or email without a name
			// is not sent. Each field present becomes a one-element vector.
			if(UDDIUtils.nullOrEmptyString(contactPersonName) == false)
			{
				
				Contacts thisContacts = new Contacts();
				Contact thisContact = new Contact();
								
				thisContact.setPersonName(new PersonName(contactPersonName));

				if(UDDIUtils.nullOrEmptyString(contactPhone) == false)
				{				
					Vector vPhones = new Vector();				
					Phone thisPhone = new Phone(contactPhone);				
					vPhones.add(thisPhone);
					thisContact.setPhoneVector(vPhones);
				}		
						
				if(UDDIUtils.nullOrEmptyString(contactEmail) == false)
				{
					Vector vEmails = new Vector();				
					Email thisEmail = new Email(contactEmail);
					vEmails.add(thisEmail);				
					thisContact.setEmailVector(vEmails);
				}

				Vector cv = new Vector();
				cv.add(thisContact);
				thisContacts.setContactVector(cv);

				be.setContacts(thisContacts);
							
			}	
		
			// For an existing key the stored business is read back and its services are attached,
			// since a UDDI save_business replaces the stored entity as a whole and services left
			// out would be removed from it.
			if (businessKey != null)
			{
				Vector vKeys = new Vector();
				vKeys.add( businessKey);
				
			
				Enumeration enumeration = UDDIInquiry.getBusinessDetail(vKeys).getBusinessEntityVector().elements();
				// If the lookup finds no business, the entity is sent without services.
				if (enumeration.hasMoreElements())
				{
					// supply the found Business Services'
					BusinessEntity bEntity = (BusinessEntity)enumeration.nextElement();
					BusinessServices returnedbServices = bEntity.getBusinessServices();
					if (returnedbServices != null)
					{
						Vector bsv = returnedbServices.getBusinessServiceVector();
						if (bsv != null)
						{
							Enumeration enumSVs = bsv.elements();
							while (enumSVs.hasMoreElements())
							{
								BusinessService bService = (BusinessService)enumSVs.nextElement();
								Vector v = bService.getNameVector();
								for (Enumeration nameVector = v.elements(); nameVector.hasMoreElements();)
								{
									Name n = (Name)nameVector.nextElement();
									// Names whose language is the empty string get a null language
									// before the services are sent back.
									if (n.getLang().equals(""))
									{
										System.out.println("lang is blank ");
										if (UDDIUtils.usingMicrosoftV1Registry())
										{
											n.setLang(null);
										}
										else
										{
											n.setLang(null);			 
										}
									}
								}

							}
						}

						// Second pass over the same services, filling in an empty BindingTemplates
						// wherever the stored service had none.
						Vector bv = returnedbServices.getBusinessServiceVector();
						if (bv != null)
						{
							Enumeration enumSVs = bv.elements();
							while (enumSVs.hasMoreElements())
							{
								BusinessService bs = (BusinessService)enumSVs.nextElement();
								BindingTemplates bTemplates = bs.getBindingTemplates();
								if (bTemplates==null) // binding templates must not be missing
								{
									bs.setBindingTemplates(new BindingTemplates());
								}
							}
						}
					be.setBusinessServices(returnedbServices);
					}
				}			
					
			}
		
			// Category rows become a CategoryBag and the identifier rows below an IdentifierBag;
			// both resolve the tModel key from the row's type through getValidTModelUUIDForType.
			// Like categories, identifiers must not be null.
			if (categories.isEmpty() == false)
			{
				Vector vKeys = new Vector();
				Enumeration enumeration = categories.elements();
				while (enumeration.hasMoreElements())
				{
					CategoryRowData rData = (CategoryRowData)enumeration.nextElement();
					String strType = rData.getCategoryType();
					System.out.println("In UDDIPublishing "
                    		+ " Type: " + rData.getCategoryType() + " name: " + rData.getName() + " value: " + rData.getValue());
					String strName = rData.getName();
					String strValue = rData.getValue();
					KeyedReference kRef = new KeyedReference(strName, strValue);
					kRef.setTModelKey(UDDIUtils.getValidTModelUUIDForType(strType));
					vKeys.add(kRef);

				}
				CategoryBag cBag = new CategoryBag();
				cBag.setKeyedReferenceVector(vKeys);
				be.setCategoryBag(cBag);
			}

			if (identifiers.isEmpty() == false)
			{
				Vector vKeys = new Vector();
				Enumeration enumeration = identifiers.elements();
				while (enumeration.hasMoreElements())
				{
					IdentifierRowData rData = (IdentifierRowData)enumeration.nextElement();
					String strType = rData.getIdentifierType();
					System.out.println("In UDDIPublishing "
                    		+ " Type: " + rData.getIdentifierType() + " name: " + rData.getName() + " value: " + rData.getValue());
					String strName = rData.getName();
					String strValue = rData.getValue();
					String tModelKey = UDDIUtils.getValidTModelUUIDForType(strType);


					KeyedReference kRef = new KeyedReference(strName, strValue);
					kRef.setTModelKey(tModelKey);
					vKeys.add(kRef);

				}
				IdentifierBag iBag = new IdentifierBag();
				iBag.setKeyedReferenceVector(vKeys);
				be.setIdentifierBag(iBag);
			}
			// One entity per save call, so the returned BusinessDetail covers just this business.
			vBusinessSaveList.addElement(be);
		
			AuthInfo authInfo = UserToken.instance().getAuthInfo();

			try
			{
				bdRetVal = getUDDIPublishClientAPI().save_business(authInfo.getText(), vBusinessSaveList);
			}
			catch (UDDIException ue)
			{
				JavaAPIExceptionContext.instance().setLastException(ue);
			}
			catch (TransportException te)
			{
				CommExceptionContext.instance().setLastException(te);
			}
			catch (Exception ex)
			{
				JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), ex.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE);
			}


		}
		catch (Exception ex)
		{
			ex.printStackTrace(System.err);
		}
		return bdRetVal;
	}
	
	/**
	 * Saves one binding template under serviceKey with the given access point, optional
	 * description and the tModels listed on ae. ae must be a BindingTemplateData, as it is when
	 * called from saveUDDIElement; any other type makes the cast below throw ClassCastException,
	 * which the outer catch prints before null is returned.
	 */
	public static UDDIElement saveBinding(
		TreeNode parent,
		String serviceKey,
		String bindingKey,
		String accessPoint,
		String accessPointType,
		String uddiDescription,
	UDDIElementDetails ae
		 )
	{
			
		BindingDetail bd = null;
		// Create BindingTemplate
	
		try
		{
			ExceptionUtils.clearAllExceptionContexts();
		
			Vector vBindingTemplate = new Vector();
			BindingTemplate bt = new BindingTemplate();	
			bt.setServiceKey(serviceKey);	
			if( bindingKey != null )
			{
				bt.setBindingKey(bindingKey);
			}
			else
			{
				bt.setBindingKey(""); // must be a valid or empty string
			}
	
			//If Description, then insert it.
			if (UDDIUtils.nullOrEmptyString(uddiDescription) == false)
			{
				Vector vDescriptions = new Vector();
				if(UDDIUtils.usingMicrosoftV1Registry())
				{
					vDescriptions.add(new Description(uddiDescription));
				}
				else
				{
					vDescriptions.add(new Description(uddiDescription));
				}
			bt.setDescriptionVector(vDescriptions);
			}
			// The access point pairs the URL with its type string exactly as given.
			AccessPoint ap = new AccessPoint(accessPoint, accessPointType);
			
				
			bt.setAccessPoint(ap);


			TModelInstanceDetails tModelInstanceDetails = new TModelInstanceDetails();
			// Only the key of each tModel is sent and the names are dropped; two entries, for
			// example, yield two TModelInstanceInfo elements. With no entries the vector stays
			// null, and an empty TModelInstanceDetails is still attached.
			Vector instanceInfos = null;

			for (Enumeration enumeration = ((BindingTemplateData)ae).getTModels();enumeration .hasMoreElements();)
			{
				TModelKeyAndName t = (TModelKeyAndName) enumeration.nextElement();
				TModelInstanceInfo  tInfo = new TModelInstanceInfo();
				tInfo.setTModelKey(t.getTModelKey());
				if (instanceInfos == null) instanceInfos = new Vector();
				instanceInfos.add(tInfo);
			}
			if (instanceInfos != null)
			{
				tModelInstanceDetails.setTModelInstanceInfoVector(instanceInfos);
			}

			bt.setTModelInstanceDetails(tModelInstanceDetails);
			
			vBindingTemplate.addElement(bt);
			AuthInfo authInfo = UserToken.instance().getAuthInfo();
			try
			{
				bd = getUDDIPublishClientAPI().save_binding(authInfo.getText(), vBindingTemplate);
			}
			catch (UDDIException ue)
			{
				JavaAPIExceptionContext.instance().setLastException(ue);
			}
			catch (TransportException te)
			{
				CommExceptionContext.instance().setLastException(te);
			}
			catch (Exception ex)
			{
				JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), ex.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE);
			}


		}
		catch (Exception ex)
		{
			ex.printStackTrace(System.err);
		}


		return bd;
	}

	/**
	 * Saves one tModel; strText receives the URL from saveUDDIElement. A null key builds a new
	 * tModel through the three-argument createTModelObject, and a non-null key builds one carrying
	 * that key. Unlike the other save methods, it returns the first TModel from the reply, not the
	 * detail wrapper. categories and identifiers must not be null.
	 */
	public static UDDIElement saveTModel(
		String strText,
		String strDescription,
		String strTModelName,
		String strTModelKey,
		Vector categories,
		Vector identifiers)
	
	{
				
		TModel returnedTModel = null;
		try
		{	
			
	        TModel tModel = null; 
			if (strTModelKey == null)  // supply to create new tModels 
			{
            	tModel = UDDIUtils.createTModelObject(strTModelName, strText, strDescription);
			}
			else
	     	{
			 	 tModel = UDDIUtils.createTModelObject(strTModelKey, strTModelName, strText, strDescription);
			}
			// Cleared just before the save is prepared, so the contexts afterwards reflect the
			// save call below.
			ExceptionUtils.clearAllExceptionContexts();
			
			
			if (categories.isEmpty() == false)
			{
				Vector vKeys = new Vector();
				Enumeration enumeration = categories.elements();
				while (enumeration.hasMoreElements())
				{
					CategoryRowData rData = (CategoryRowData)enumeration.nextElement();
					String strType = rData.getCategoryType();
					String strName = rData.getName();
					String strValue = rData.getValue();
					System.out.println("In UDDIPublishing name/value " + strName + "/" + strValue);
	                String tModelKey = UDDIUtils.getValidTModelUUIDForType(strType);
					KeyedReference kRef = new KeyedReference(strName, strValue);
					kRef.setTModelKey(tModelKey);
					vKeys.add(kRef);

				}
				CategoryBag cBag = new CategoryBag();
				cBag.setKeyedReferenceVector(vKeys);
				tModel.setCategoryBag(cBag);
			}

			if (identifiers.isEmpty() == false)
			{
				Vector vKeys = new Vector();
				Enumeration enumeration = identifiers.elements();
				while (enumeration.hasMoreElements())
				{
					IdentifierRowData rData = (IdentifierRowData)enumeration.nextElement();
					String strType = rData.getIdentifierType();
					String strName = rData.getName();
					String strValue = rData.getValue();
					System.out.println("In UDDIPublishing name/value " + strName + "/" + strValue);
					KeyedReference kRef = new KeyedReference(strName, strValue);
	                String tModelKey = UDDIUtils.getValidTModelUUIDForType(strType);
					kRef.setTModelKey(tModelKey);
					vKeys.add(kRef);
				}
				IdentifierBag iBag = new IdentifierBag();
				iBag.setKeyedReferenceVector(vKeys);
				tModel.setIdentifierBag(iBag);
			}
		
		Vector vTModels = new Vector();
		vTModels.add(tModel);
		AuthInfo authInfo = UserToken.instance().getAuthInfo();
		TModelDetail tmd = null;


			try
			{				
				// If this throws, tmd stays null and the block below leaves the result null.
				tmd = getUDDIPublishClientAPI().save_tModel(authInfo.getText(), vTModels);
			}
			catch (UDDIException ue)
			{
				JavaAPIExceptionContext.instance().setLastException(ue);
			}
			catch (TransportException te)
			{
				CommExceptionContext.instance().setLastException(te);
			}
			catch (Exception ex)
			{
				JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), ex.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE);
			}	
				// Takes only the first tModel in the reply; an empty reply also gives null.
				if(tmd != null)
				{
					Enumeration enumeration = tmd.getTModelVector().elements();
					if(enumeration.hasMoreElements())
					{
						returnedTModel = (TModel)enumeration.nextElement();
					}
				}
		}
		catch (Exception ex)
		{
			ex.printStackTrace(System.err);
		}
	  return returnedTModel;
	}
/**
	 * Make sure that next time, we get new instances of the clients.
	 */
	public static void resetUDDIConnections()
	{
		try
		{
			ExceptionUtils.clearAllExceptionContexts();
	
			// The old proxy is taken off the event bus before the field is cleared, so the bus no
			// longer holds it as an event source.
			if (s_publishClientAPI != null)
			{
				UDDIRegistryChangeEventBus.removeEventSourceFromBus(s_publishClientAPI);
			}
			// Clearing the field makes the next getUDDIPublishClientAPI call build a fresh proxy
			// with the current URLs.
			s_publishClientAPI = null;
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}
	
	}
	


	/**
	 * Shared by every static method here; null before first use and after resetUDDIConnections.
	 */
	private static ClientUDDIProxy s_publishClientAPI = null;

	/**
	 * Return the client API to the publishing service, creating it on first use.
	 * @return ClientUDDIProxy implementation
	 */
	private static ClientUDDIProxy getUDDIPublishClientAPI()
	{	
		try
		{
			// Built only once, and the inquiry and publish URLs are read from Configuration at
			// that point, so later configuration changes apply only after resetUDDIConnections.
			if (s_publishClientAPI == null)
			{
 				Configuration.instance().getPublishURL();
				s_publishClientAPI = UDDIProxyFactory.createUDDIProxy();
				// set the proxy details up
				s_publishClientAPI.setInquiryURL(Configuration.instance().getInquiryURL());
				s_publishClientAPI.setPublishURL(Configuration.instance().getPublishURL());
				// Registered on the event bus as a source, matching the removal in
				// resetUDDIConnections.
				UDDIRegistryChangeEventBus.addEventSourceToBus (s_publishClientAPI);
			}
		}
		catch (Exception e)
		{
			// If createUDDIProxy throws, the field stays null, so null is returned and the next
			// call tries again.
			e.printStackTrace(System.err);
		}
		return s_publishClientAPI;
	}

}
