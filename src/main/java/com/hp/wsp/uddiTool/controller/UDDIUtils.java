/*
 * Builds and reads uddi4j objects for a UDDI registry tool. It creates TModel objects from form
 * values and translates between taxonomy tModel keys and display labels through the UddiTaxonomies
 * maps. It also copies the first element of registry detail responses into the BusinessEntityData,
 * BusinessServiceData, BindingTemplateData and TModelData holders. The class holds no state of its
 * own; usingMicrosoftV1Registry and both createTModelObject overloads read the Configuration
 * singleton on each call. The configuration check, the factory methods and the populate methods
 * catch every exception, print its stack trace to standard error and return whatever they had
 * built, which can be null or a partly filled holder.
 */
package com.hp.wsp.uddiTool.controller;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.uddi4j.datatype.Description;
import org.uddi4j.datatype.Name;
import org.uddi4j.datatype.OverviewDoc;
import org.uddi4j.datatype.OverviewURL;
import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.business.BusinessEntity;
import org.uddi4j.datatype.business.Contact;
import org.uddi4j.datatype.business.Contacts;
import org.uddi4j.datatype.business.Email;
import org.uddi4j.datatype.business.PersonName;
import org.uddi4j.datatype.business.Phone;
import org.uddi4j.datatype.service.BusinessService;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.AuthToken;
import org.uddi4j.response.BindingDetail;
import org.uddi4j.response.BusinessDetail;
import org.uddi4j.response.ServiceDetail;
import org.uddi4j.response.TModelDetail;
import org.uddi4j.util.AuthInfo;
import org.uddi4j.util.CategoryBag;
import org.uddi4j.util.IdentifierBag;

/**
 * Every member is static, so callers use the class as a helper library with no instance.
 */
public class UDDIUtils {
	
	/**
	 * Returns true only when the publish URL from Configuration contains the fragment "icrosoft"
	 * and version 1 connections are selected. Because && short-circuits, connectUsingVersion1 is
	 * consulted only after the URL matches. Any exception while reading the configuration leaves
	 * the result false.
	 */
	public static boolean usingMicrosoftV1Registry() {
		boolean isMicrosoftV1 = false;
		try {
			if ((Configuration.instance().getPublishURL().indexOf("icrosoft") >= 0) &&
				(Configuration.instance().connectUsingVersion1())) {
				isMicrosoftV1 = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		return isMicrosoftV1;
	}

	// get the AuthInfo from the given token
	public static AuthInfo getAuthInfoFromAuthToken(AuthToken authToken) {
        
        AuthInfo result = null;
        
        try {
            // A null authToken throws NullPointerException here; it is caught, so the method
            // returns null instead of propagating the error.
            result = authToken.getAuthInfo();
        } catch( Exception ex ) {
            ex.printStackTrace(System.err);
        } 
	
		return result;
	}

	// check if  string is null or empty
	public static boolean nullOrEmptyString(String str) {
		boolean nullOrEmpty = false;
		if (str == null) {
			nullOrEmpty = true;
		} else if (str.trim().equals("")) {
			nullOrEmpty = true;
		}
		return nullOrEmpty;
	}
	
	/**
	 * Builds a TModel for a new registration. The name is always set, while the description and
	 * overview URL are added only when non-blank according to nullOrEmptyString. Returns null only
	 * if the TModel constructor itself throws; a later exception returns the partly built object.
	 */
	public static TModel createTModelObject(String strName, String strURL, String strDescription) {
		TModel result = null;
		
		try {
			result = new TModel();
			if (usingMicrosoftV1Registry()) {
				result.setName(new Name(strName));
			} else {
				result.setName(new Name(strName));
			}
				// In a UDDI save_tModel request, an empty tModelKey asks the registry to create a
				// new tModel and assign its key.
				result.setTModelKey("");
				if (!UDDIUtils.nullOrEmptyString(strDescription)) {
					// The description goes in as a one-element Vector, the form
					// setDescriptionVector accepts.
					Vector vecDesc = new Vector();
					if (usingMicrosoftV1Registry()) {
						vecDesc.add(new Description(strDescription));
					} else {
						vecDesc.add(new Description(strDescription));
					}
					result.setDescriptionVector(vecDesc);
				}
				if (!nullOrEmptyString(strURL)) {
					// The URL is wrapped in an OverviewURL inside an OverviewDoc, since the TModel
					// carries the URL only through its overview document.
					OverviewURL ourl = new OverviewURL(strURL);
					OverviewDoc overviewDoc = new OverviewDoc();
					overviewDoc.setOverviewURL(ourl);
					result.setOverviewDoc(overviewDoc);
				}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	
		return result;
	}
	
	/**
	 * Does the same construction as the three-argument overload but for an existing tModel, so the
	 * caller's key is set last, after the name, description and overview document. A null or blank
	 * description or URL simply leaves that part out.
	 */
	public static TModel createTModelObject(String strTModelKey, String strName, String strURL, String strDescription) {
		TModel result = null;
	
		try {
			result = new TModel();
			if (usingMicrosoftV1Registry()) {
				result.setName(new Name(strName));
			} else {
				result.setName(new Name(strName));
			}
			if (!UDDIUtils.nullOrEmptyString(strDescription)) {
				Vector vecDesc = new Vector();
				if (usingMicrosoftV1Registry()) {
					vecDesc.add(new Description(strDescription));
				} else {
					vecDesc.add(new Description(strDescription));
				}
				result.setDescriptionVector(vecDesc);
			}
			if (!nullOrEmptyString(strURL)) {
				OverviewURL ourl = new OverviewURL(strURL);
				OverviewDoc overviewDoc = new OverviewDoc();
				overviewDoc.setOverviewURL(ourl);
				result.setOverviewDoc(overviewDoc);
			}
			// Because the key is set at the end, an exception in an earlier step returns the
			// object without the caller's key.
			result.setTModelKey(strTModelKey);
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		
		return result;
	}
	
	/** 
	 * 
	 * Converts the type returned by UDDI (String) to the UDDI TModel Key (UUID)
	 * 
	 * @param strType The type being converted --is the same value that will be displayed in the table
	 * @return The UDDI TModel Key for the given string type
	 */
	public static String getValidTModelUUIDForType(String strType) { 
		// Both maps are read as two-column tables, with row[0] the tModel key and row[1] the
		// display label; this method matches labels and returns keys.
		String[][] aGroupsCategories = UddiTaxonomies.getCategoryMap();
		String[][] aGroupsIdentifiers = UddiTaxonomies.getIdentifierMap();
		boolean bFoundStrType = false;
		String str = null;
		
		System.out.println("in strType is " + strType);
		
		// Get the uuid for the given strType from aGroupsCategories or aGroupsIdentifiers and return the result.
		for (int i = 0; i < aGroupsCategories.length; i++) {
		

			// Check column #1 for strType string.
			// If found, don't check aGroupsIdentifiers
	
			System.out.println("str in LOOP is " + aGroupsCategories[i][1]);
			// The label must match exactly, including case. The category map is searched first and
			// wins when a label appears in both maps.
			if (aGroupsCategories[i][1].equals(strType)) {
				System.out.println("strType is " + aGroupsCategories[i][1]);
				str = aGroupsCategories[i][0];
				bFoundStrType = true;
				break;
			
			}

		}

		if (!bFoundStrType) {
			for (int i = 0; i < aGroupsIdentifiers.length; i++) {
		
				// Check column #1 for strType string.
		
				System.out.println("str in LOOP is " + aGroupsIdentifiers[i][1]);
				if (aGroupsIdentifiers[i][1].equals(strType)) {
					System.out.println("strType is " + aGroupsIdentifiers[i][1]);
					str = aGroupsIdentifiers[i][0];
					break;
		
				}
		
			}
		}
		
		// Lower-case the four-character prefix of the key.
		System.out.println("key is "+ str);
		// Only the first four characters, the scheme prefix, are lower-cased, and the rest of the
		// key stays as stored: "UUID:ABCD-12" becomes "uuid:ABCD-12". This step needs a matched
		// key of at least four characters.
		String first4 = (str.substring(0, 4));
		String second = str.substring(4);
		System.out.println("first = " + first4);
		System.out.println("rest = " + second);
		String str_new = "";
		str_new = first4.toLowerCase() + second;
		System.out.println("new = " + str_new);
		return str_new;
		
	}
	
	/**
	 * 
	 * Converts from UDDI TModel Key (UUID) into String value that will be
	 * displayed in the viewer table.
	 * 
	 * @param strUUID The key being converted, it has the format uuid:<string>
	 * @return The String Value that is used to represent the given UUID in the table
	 */
	public static String getTypeForTModelUUID(String strUUID) {
		// Reverses getValidTModelUUIDForType. It matches column 0 ignoring case, so the "uuid:"
		// and "UUID:" forms of a key give the same label, and it returns column 1 from the
		// category map first, otherwise from the identifier map.
		String[][] aGroupsCategories = UddiTaxonomies.getCategoryMap();
		String[][] aGroupsIdentifiers = UddiTaxonomies.getIdentifierMap();
		boolean bFoundStrUUID = false;
		String str = null;
		
		// Get the type for the given strUUID from aGroupsCategories or aGroupsIdentifiers and return the result.
		for (int i = 0; i < aGroupsCategories.length; i++) {
		

			// Check column #0 for strUUID .

			if (aGroupsCategories[i][0].equalsIgnoreCase(strUUID)) {
				System.out.println("strUUID is " + aGroupsCategories[i][0]);
				str = aGroupsCategories[i][1];
				bFoundStrUUID = true;
				break;
			
			}

		}
		
		if (!bFoundStrUUID) {
			for (int i = 0; i < aGroupsIdentifiers.length; i++) {
			
				// Check column #0 for strUUID.
			
				System.out.println("str in LOOP is " + aGroupsIdentifiers[i][1]);
				if (aGroupsIdentifiers[i][0].equalsIgnoreCase(strUUID)) {
					System.out.println("strUUID is " + aGroupsIdentifiers[i][0]);
					str = aGroupsIdentifiers[i][1];
					break;
			
				}
			
			}
		}
		
		System.out.println("type is " + str);
		// Returns null when neither map holds the key, so an unknown taxonomy gets no label.
		return str;
		
	}
	
	/**
	 * 
	 * Converts from the String value to the UDDI TModel Key (UUID) using a
	 * fixed list of taxonomies.
	 * 
	 * @param strType The type being converted --is the same value that will be displayed in the table
	 * @return The UDDI TModel Key for the given string type
	 */
	public static String getValidTModelUUIDForTypeOld(String strType) { 
		// Looks up a label in a fixed chain of nine labels using exact, case-sensitive comparison.
		// Any other label, including one with different spacing, returns null, and a null strType
		// throws NullPointerException at the first equals call.
		String strTModelUUID = null;
		System.out.println("TYPE is " + strType);
		if (strType.equals("NAICS")) {
			strTModelUUID = "uuid:C0B9FE13-179F-413D-8A5B-5004DB8E5BB2";
		} else if (strType.equals("UNSPSC (Version 7.3)")) {
			strTModelUUID = "uuid:CD153257-086A-4237-B336-6BDCBDCC6634";
		} else if (strType.equals("UNSPSC (Version 3.1)")) {
			strTModelUUID = "uuid:db77450d-9fa8-45d4-a7bc-04411d14e384";
		} else if (strType.equals("ISO 3166")) {
			strTModelUUID = "uuid:4E49A8D6-D5A2-4FC2-93A0-0411D8D19E88";
		} else if (strType.equals("UDDI:types")) {
			strTModelUUID = "uuid:C1ACF26D-9672-4404-9D70-39B756E62AB4";	 
		} else if (strType.equals("Other Taxonomy")) {
			strTModelUUID = "uuid:A035A07C-F362-44DD-8F95-E2B134BF43B4";
		} else if (strType.equals("DUNS")) {
			strTModelUUID = "uuid:8609C81E-EE1F-4D5A-B202-3EB13AD01823";
		} else if (strType.equals("Thomas Register")) {
			strTModelUUID = "uuid:B1B1BAF5-2329-43E6-AE13-BA8E97195039";				   
		} else if (strType.equals("Operators")) {
			strTModelUUID = "uuid:327A56F0-3299-4461-BC23-5CD513E95C55";
		}
		return strTModelUUID;
	}
	
	
	/**
	 * 
	 * Converts from UDDI TModel Key (UUID) into String value that will be
	 * displayed in the table, using a fixed list of taxonomies.
	 * 
	 * @param strUUID
	 *            The key being converted, it has the format uuid:<string>
	 * @return The String Value that is used to represent the given UUID in the
	 *         table
	 */
	public static String getTypeForTModelUUIDOld(String strUUID) {
		// Runs the reverse lookup over the same nine keys. equalsIgnoreCase lets the upper-case
		// "UUID:" literals match keys in any case, and an unmatched key yields null.
		System.out.println("UUID is " + strUUID);
		String strType = null;
		
		if (strUUID.equalsIgnoreCase("UUID:C0B9FE13-179F-413D-8A5B-5004DB8E5BB2")) {
			strType = "NAICS";
		} else if (strUUID.equalsIgnoreCase("UUID:CD153257-086A-4237-B336-6BDCBDCC6634")) {
			strType = "UNSPSC (Version 7.3)";
		} else if (strUUID.equalsIgnoreCase("UUID:db77450d-9fa8-45d4-a7bc-04411d14e384")) {
			strType = "UNSPSC (Version 3.1)";
		} else if (strUUID.equalsIgnoreCase("UUID:4E49A8D6-D5A2-4FC2-93A0-0411D8D19E88")) {
			strType = "ISO 3166";
		} else if (strUUID.equalsIgnoreCase("UUID:C1ACF26D-9672-4404-9D70-39B756E62AB4")) {
			strType = "UDDI:types";
		} else if (strUUID.equalsIgnoreCase("UUID:A035A07C-F362-44DD-8F95-E2B134BF43B4")) {
			strType = "Other Taxonomy";
		} else if (strUUID.equalsIgnoreCase("UUID:8609C81E-EE1F-4D5A-B202-3EB13AD01823")) {
			strType = "DUNS";
		} else if (strUUID.equalsIgnoreCase("UUID:B1B1BAF5-2329-43E6-AE13-BA8E97195039")) {
			strType = "Thomas Register";
		} else if (strUUID.equalsIgnoreCase("UUID:327A56F0-3299-4461-BC23-5CD513E95C55")) {
			strType = "Operators";
		}

		System.out.println("Type is " + strType);
		return strType;
	}
	
    /**
     * JOptionPane.showMessageDialog is modal, so this helper and the three below it block the
     * calling thread until the user closes the dialog. A null frame makes Swing use its default
     * frame as the parent.
     */
    static public void showInformationDialog( JFrame frame, String message, String title ) {
        JOptionPane.showMessageDialog( frame, message, title, JOptionPane.INFORMATION_MESSAGE);
    }
    
    /**
     * Shows the same information-style dialog as showInformationDialog; the two differ only in
     * name.
     */
    static public void showMessageDialog( JFrame frame, String message, String title ) {
        JOptionPane.showMessageDialog( frame, message, title, JOptionPane.INFORMATION_MESSAGE);
    }
    
    /**
     * Differs from the helpers above only in its ERROR_MESSAGE type, which selects the error icon;
     * showWarningDialog likewise uses WARNING_MESSAGE.
     */
    static public void showErrorDialog( JFrame frame, String message, String title) {
        JOptionPane.showMessageDialog( frame, message, title, JOptionPane.ERROR_MESSAGE);
    }
    
    static public void showWarningDialog( JFrame frame, String message, String title ) {
        JOptionPane.showMessageDialog( frame, message, title, JOptionPane.WARNING_MESSAGE);
    }
    
	/**
	 * Copies the first BusinessEntity in the response into a new BusinessEntityData: its key,
	 * default name, default description, contact fields and the keyed references of the category
	 * and identifier bags. The holder is created before any response data is read. An exception,
	 * such as NoSuchElementException from an empty entity vector, therefore returns the holder
	 * with only the fields set before the failure.
	 */
	public static UDDIElementDetails populateBusinessEntityDetails(BusinessDetail rspBusinessDetail) {
		
		BusinessEntity businessEntity = null;
		BusinessEntityData businessEntityDetail = null;
		
		try {

			businessEntityDetail = new BusinessEntityData();
		
			Vector vBusinessEntity = rspBusinessDetail.getBusinessEntityVector();
				
			// There should be only one business entity in detail
			// associated with each business key
			Enumeration e = vBusinessEntity.elements();
			// Only the first element is read; any further entities in the vector are ignored.
			businessEntity = (BusinessEntity)e.nextElement();
			
			businessEntityDetail.setBusinessKey(businessEntity.getBusinessKey());
			String businessName = businessEntity.getDefaultName().getText();
			businessEntityDetail.setBusinessName(businessName);
			Description description = null;
			// The default description string is wrapped in a Description and unwrapped again,
			// which gives the same text. When there is no description, the holder's description
			// stays unset.
			if (businessEntity.getDefaultDescriptionString() != null) {
				description = new Description(businessEntity.getDefaultDescriptionString());
			}
			if (description != null) {
				businessEntityDetail.setDescription(description.getText());
			}
			Contacts contacts = businessEntity.getContacts();
			String personName = null;
			PersonName name = null;
			Vector phones = null;
			String phone = null;
			Vector emails = null;
			String email = null;
			if (contacts != null) {

				// Every contact is visited and each setter overwrites the previous value. The
				// holder therefore ends with the person name from the last contact that has one,
				// and the same holds for phone and email.
				for (Enumeration contactEnum = contacts.getContactVector().elements(); contactEnum.hasMoreElements(); ) {
					Contact next = (Contact)contactEnum.nextElement();
					name = next.getPersonName();
					if (name != null) {
						personName = name.getText();
						businessEntityDetail.setContactPersonName(personName);
					}
					phones = next.getPhoneVector();
					// The loop breaks after one element, so only the first phone of each contact
					// is taken; the email loop below works the same way.
					for(Enumeration phoneEnum = phones.elements(); phoneEnum.hasMoreElements();) {
						phone = ((Phone)phoneEnum.nextElement()).getText();
						businessEntityDetail.setContactPhone(phone);
						break;
					}
					emails = next.getEmailVector();
					for(Enumeration emailEnum = emails.elements(); emailEnum.hasMoreElements();) {
						email = ((Email)emailEnum.nextElement()).getText();
						businessEntityDetail.setContactEmail(email);
						break;
					}
				}
			}
			
			// The keyed-reference Vectors are passed on as uddi4j returns them, and a missing bag
			// leaves the matching holder vector unset.
			CategoryBag categoryBag =  businessEntity.getCategoryBag();
			if (categoryBag != null) {
				businessEntityDetail.setCategoryBagVector(categoryBag.getKeyedReferenceVector());
			}
			IdentifierBag identifierBag =  businessEntity.getIdentifierBag();
			if (identifierBag != null) {
				businessEntityDetail.setIdentifierBagVector(identifierBag.getKeyedReferenceVector());
			}

		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}

		return businessEntityDetail;
	}

	/**
	 * Unlike the business and binding variants, this method creates the holder only when the
	 * service vector is non-null, so a response without one returns null. It copies the first
	 * service's business key, service key, default name, default description (which may be null)
	 * and category keyed references; no identifier bag is read for services.
	 */
	public static UDDIElementDetails populateBusinessServiceDetails(ServiceDetail serviceDetail) {
		BusinessService businessService  = null;
		BusinessServiceData businessServiceDetail = null;
		
		try {

			Vector vBusinessServices = serviceDetail.getBusinessServiceVector();
		
			if (vBusinessServices != null) {

				businessServiceDetail = new BusinessServiceData();
			
				Enumeration e = vBusinessServices.elements();
			
				// There should be only one service in detail
				// associated with each service key
				businessService = (BusinessService)e.nextElement();
			
				businessServiceDetail.setBusinessKey(businessService.getBusinessKey());
				businessServiceDetail.setServiceKey(businessService.getServiceKey());
				String serviceName = businessService.getDefaultName().getText();
				businessServiceDetail.setServiceName(serviceName);
				String description = businessService.getDefaultDescriptionString();
				businessServiceDetail.setDescription(description);
				
				CategoryBag categoryBag =  businessService.getCategoryBag();
				if (categoryBag != null) {
					businessServiceDetail.setCategoryBagVector(categoryBag.getKeyedReferenceVector());
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace(System.err);

		}
		
		return businessServiceDetail;
	}

	/**
	 * Copies the service key, binding key, access point text and default description from the
	 * first binding template. An exception returns the holder with whatever was set before it:
	 * nothing for an empty vector, and only the two keys when the access point is missing.
	 */
	public static UDDIElementDetails populateBindingTemplateDetails(BindingDetail bindingDetail) {
		
		BindingTemplate bindingTemplate = null;
		BindingTemplateData bindingDetails = null;
		
		try {

			bindingDetails = new BindingTemplateData();
		
			Vector vBindingTemplates = bindingDetail.getBindingTemplateVector();
				
			// There should be only one binding template in detail
			// associated with each binding key
			Enumeration e = vBindingTemplates.elements();
			bindingTemplate = (BindingTemplate)e.nextElement();
			
			bindingDetails.setServiceKey(bindingTemplate.getServiceKey());
			bindingDetails.setBindingKey(bindingTemplate.getBindingKey());
			bindingDetails.setURL(bindingTemplate.getAccessPoint().getText());
			bindingDetails.setDescription(bindingTemplate.getDefaultDescriptionString());
		
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}

		return bindingDetails;
	}

	/**
	 * The scalar fields (key, name, description and overview URL) come from the first tModel only,
	 * while the bag pass below runs over every tModel in the response.
	 */
	public static UDDIElementDetails populateTModelDetails(TModelDetail tModelDetail) {
		
		TModel tModel = null;
		TModelData tModelDetails = null;

		try {

			tModelDetails = new TModelData();
		
			Vector vTModels = tModelDetail.getTModelVector();
				
			// There should be only one tModel in detail
			// associated with each tModel key
			Enumeration e = vTModels.elements();
			tModel = (TModel)e.nextElement();
			
			tModelDetails.setTModelKey(tModel.getTModelKey());
			
			String tModelName = tModel.getName().getText();
			tModelDetails.setTModelName(tModelName);

			String description = tModel.getDefaultDescriptionString();
			tModelDetails.setDescription(description);
			
			// The URL is copied only when both the overview document and its URL are present;
			// otherwise the holder's URL stays unset.
			OverviewDoc overviewDoc = tModel.getOverviewDoc();
			if (overviewDoc != null) {
				OverviewURL overviewURL = overviewDoc.getOverviewURL();
				if (overviewURL != null) {
					tModelDetails.setURL(overviewURL.getText());
				}
			}
	     	// Reads the tModel vector again and walks every non-null tModel, and each non-null bag
	     	// replaces the holder's vector. For a multi-element response, the category and
	     	// identifier references therefore come from the last tModel that has each bag; with a
	     	// single tModel they are that tModel's bags.
	     	Vector tModelVector = tModelDetail.getTModelVector();
  		    if(tModelVector != null) {
                Enumeration tModelEnum = tModelVector.elements();
			 	while (tModelEnum.hasMoreElements()) {
                    TModel tModelItem = (TModel)tModelEnum.nextElement();
                    if(tModelItem != null) {
					// Collect the keyedreferences from the CategoryBag
					CategoryBag categoryBag =  tModelItem.getCategoryBag();
					if (categoryBag != null) {
		    			tModelDetails.setCategoryBagVector(categoryBag.getKeyedReferenceVector());
					}
					
					// Collect the keyedreferences from the IdentifierBag
					IdentifierBag identifierBag =  tModelItem.getIdentifierBag();
					if (identifierBag != null) {
		    			tModelDetails.setIdentifierBagVector(identifierBag.getKeyedReferenceVector());
					}
					}
   				}
   			}
 
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		
		return tModelDetails;
	}

	/**
	 * Performs the same scalar copy as the TModelDetail overload, but from a single TModel and
	 * without category or identifier bags. A missing name throws inside the try, which returns the
	 * holder with only the key set.
	 */
	public static UDDIElementDetails populateTModelDetails(TModel tModel) {

		TModelData tModelDetails = null;

		try {

			tModelDetails = new TModelData();
		
			tModelDetails.setTModelKey(tModel.getTModelKey());
			
			String tModelName = tModel.getName().getText();
			tModelDetails.setTModelName(tModelName);

			String description = tModel.getDefaultDescriptionString();
			tModelDetails.setDescription(description);
			
			OverviewDoc overviewDoc = tModel.getOverviewDoc();
			if (overviewDoc != null) {
				OverviewURL overviewURL = overviewDoc.getOverviewURL();
				if (overviewURL != null) {
					tModelDetails.setURL(overviewURL.getText());
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
		
		return tModelDetails;
	}

}
