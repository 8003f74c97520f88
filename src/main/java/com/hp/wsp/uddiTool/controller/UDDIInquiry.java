/*
 * Fetches records from a UDDI inquiry endpoint and flattens them into the tool's detail objects
 * for display. Each lookup method builds a vector of keys, clears the shared exception contexts
 * and calls the proxy held in s_inquiryClientAPI, which is created on first use. A registry
 * failure is recorded in JavaAPIExceptionContext, a transport failure in CommExceptionContext, and
 * any other failure is shown in an error dialog; null is returned in each case. The get...Details
 * methods call those lookups, read the first entity of the response and copy its keys, names,
 * descriptions and keyed references into a data object. resetUDDIConnections drops the cached
 * proxy, so the next lookup builds a new one from the current configuration.
 */
package com.hp.wsp.uddiTool.controller;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.uddi4j.UDDIException;
import org.uddi4j.datatype.Description;
import org.uddi4j.datatype.OverviewDoc;
import org.uddi4j.datatype.OverviewURL;
import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.binding.TModelInstanceInfo;
import org.uddi4j.datatype.business.BusinessEntity;
import org.uddi4j.datatype.business.Contact;
import org.uddi4j.datatype.business.Contacts;
import org.uddi4j.datatype.business.Email;
import org.uddi4j.datatype.business.PersonName;
import org.uddi4j.datatype.business.Phone;
import org.uddi4j.datatype.service.BusinessService;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.BindingDetail;
import org.uddi4j.response.BusinessDetail;
import org.uddi4j.response.BusinessInfo;
import org.uddi4j.response.ServiceDetail;
import org.uddi4j.response.ServiceInfo;
import org.uddi4j.response.ServiceList;
import org.uddi4j.response.TModelDetail;
import org.uddi4j.response.TModelInfo;
import org.uddi4j.transport.TransportException;
import org.uddi4j.util.BindingKey;
import org.uddi4j.util.TModelBag;

/*
 *
 * Defines all UDDI Inquiry related UDDI operations.
 *
*/


public class UDDIInquiry {

  /**
   * Passes the caller's key vector straight to the registry, so one call can return several
   * entities. The result is null whenever the call failed, and callers tell the kind of failure
   * apart by which exception context now holds an exception.
   */
  public static BusinessDetail getBusinessDetail(Vector businessKeyVector) {
    BusinessDetail businessDetail = null;
    try {

        // Clear any context
        ExceptionUtils.clearAllExceptionContexts();

        businessDetail = null;
        try {
            // If the proxy could not be built and came back null, this call throws a
            // NullPointerException. That exception lands in the generic branch below and is shown
            // as a dialog rather than recorded.
            businessDetail = getUDDIInquiryClientAPI().get_businessDetail(businessKeyVector);

        } catch (UDDIException uddie) {

            // Errors reported by the registry are stored, not displayed, and the method still
            // returns null.
            JavaAPIExceptionContext.instance().setLastException(uddie);

        } catch (TransportException transe) {

            // Network and protocol failures go to a separate context from registry errors.
            CommExceptionContext.instance().setLastException(transe);

        } catch (Exception e) {
            // Any other failure is reported straight to the user, with the main frame as parent.
            // Nothing is recorded in either context, so a caller that checks the contexts finds
            // neither set.
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), 
                                          e.toString(), "UNEXPECTED EXCEPTION!", 
                                          JOptionPane.ERROR_MESSAGE);
        }

    } catch (Exception e) {
        // Reached only by failures outside the inner try, such as one thrown while clearing the
        // contexts; these are just logged to standard error.
        e.printStackTrace(System.err);
    }

    return businessDetail;

  }

   /**
    * Single-key form: wraps the business key from the summary record in a one-element vector and
    * runs the same lookup. A null businessInfo throws at getBusinessKey, is caught by the outer
    * handler and gives null.
    */
   public static BusinessDetail getBusinessDetail(BusinessInfo businessInfo) {
    BusinessDetail businessDetail = null;
    try {

        // Clear any context
        ExceptionUtils.clearAllExceptionContexts();

        String businessKey = businessInfo.getBusinessKey();
        Vector businessKeyVector = new Vector();
        businessKeyVector.add(businessKey);

        businessDetail = null;
        try {
            businessDetail = getUDDIInquiryClientAPI().get_businessDetail(businessKeyVector);

        } catch (UDDIException uddie) {

            JavaAPIExceptionContext.instance().setLastException(uddie);

        } catch (TransportException transe) {

            CommExceptionContext.instance().setLastException(transe);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), 
                                          e.toString(), "UNEXPECTED EXCEPTION!", 
                                          JOptionPane.ERROR_MESSAGE);
        }

    } catch (Exception e) {
        e.printStackTrace(System.err);
    }

    return businessDetail;
  }

  /**
   * Builds the display record for one business from a fresh lookup, reading only the first entity
   * of the response.
   */
  public static UDDIElementDetails getBusinessEntityDetails(BusinessInfo businessInfo) {
    BusinessEntityData busEntityData = null;
    try {
      // Created before the lookup. When the lookup returns null or the response is empty, the
      // NullPointerException or NoSuchElementException is caught below, and an empty
      // BusinessEntityData is returned rather than null.
      busEntityData = new BusinessEntityData();

      BusinessEntity busEntity = (BusinessEntity)
                      (getBusinessDetail(businessInfo)).getBusinessEntityVector().elements().nextElement();
      busEntityData.setBusinessKey(busEntity.getBusinessKey());
      busEntityData.setBusinessName(busEntity.getDefaultName().getText());

      Description description = null;
      // The default description string is wrapped in a Description only to read its text back;
      // when there is none, no description is set.
      if (busEntity.getDefaultDescriptionString() != null) {
        description = new Description(busEntity.getDefaultDescriptionString());
      }

      if (description != null) {
        busEntityData.setDescription(description.getText());
      }

      // GET CONTACTS
      Contacts contacts = busEntity.getContacts();

      if (contacts != null) {
        // Every contact is visited, and each one overwrites the stored name, phone and email, so
        // the values kept come from the last contact that has them. For example, with two contacts
        // where only the first has a phone, the first contact's phone survives.
        Enumeration contactVectorElements = contacts.getContactVector().elements();
        while (contactVectorElements.hasMoreElements()) {
          Contact currentContact = (Contact) contactVectorElements.nextElement();

          PersonName personName = currentContact.getPersonName(); 
          if (personName != null) {
            busEntityData.setContactPersonName(personName.getText());
          }

          Enumeration phoneEnum = currentContact.getPhoneVector().elements();
          if (phoneEnum != null) {
            // Only the first phone of each contact is read and later ones are ignored; the same
            // holds for emails below.
            if (phoneEnum.hasMoreElements()) {
              busEntityData.setContactPhone(((Phone)phoneEnum.nextElement()).getText());
            }
          }

          Enumeration emailEnum = currentContact.getEmailVector().elements();
          if (emailEnum != null) {
            if (emailEnum.hasMoreElements()) {
              busEntityData.setContactEmail(((Email)emailEnum.nextElement()).getText());
            }
          }

        }
      }
      // DONE FOR CONTACT STUFF
      
      if (busEntity.getCategoryBag() != null) {
        // The keyed references are stored as the registry returned them, and a missing bag leaves
        // the field unset.
        busEntityData.setCategoryBagVector(busEntity.getCategoryBag().getKeyedReferenceVector());
      }

      if (busEntity.getIdentifierBag() != null) {
        busEntityData.setIdentifierBagVector(busEntity.getIdentifierBag().getKeyedReferenceVector());
      }

    } catch (Exception e) {
        e.printStackTrace(System.err);
    }
    return busEntityData;
  }

  /**
   * Multi-key service lookup with the same error handling as getBusinessDetail; it returns null on
   * any failure.
   */
  public static ServiceDetail getServiceDetail(Vector serviceKeyVector) {
    ServiceDetail serviceDetail = null;
    try {

        // Clear any context
        ExceptionUtils.clearAllExceptionContexts();

        serviceDetail = null;
        try {
            serviceDetail = getUDDIInquiryClientAPI().get_serviceDetail(serviceKeyVector);

        } catch (UDDIException uddie) {

            JavaAPIExceptionContext.instance().setLastException(uddie);

        } catch (TransportException transe) {

            CommExceptionContext.instance().setLastException(transe);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), 
                                          e.toString(), "UNEXPECTED EXCEPTION!", 
                                          JOptionPane.ERROR_MESSAGE);
        }

    } catch (Exception e) {
        e.printStackTrace(System.err);
    }

    return serviceDetail;

  }

  /**
   * Wraps the single service key from the summary record in a one-element vector before the
   * lookup.
   */
  public static ServiceDetail getServiceDetail(ServiceInfo serviceInfo) {
    ServiceDetail serviceDetail = null;
    try {

        // Clear any context
        ExceptionUtils.clearAllExceptionContexts();

        String serviceKey = serviceInfo.getServiceKey();
        Vector serviceKeyVector = new Vector();
        serviceKeyVector.add(serviceKey);

        serviceDetail = null;
        try {
            serviceDetail = getUDDIInquiryClientAPI().get_serviceDetail(serviceKeyVector);

        } catch (UDDIException uddie) {

            JavaAPIExceptionContext.instance().setLastException(uddie);

        } catch (TransportException transe) {

            CommExceptionContext.instance().setLastException(transe);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), 
                                          e.toString(), "UNEXPECTED EXCEPTION!", 
                                          JOptionPane.ERROR_MESSAGE);
        }

    } catch (Exception e) {
        e.printStackTrace(System.err);
    }
    return serviceDetail;
  }

  /**
   * Fetches the registry's copy of a binding by the key of the given template; nothing else on the
   * argument is read.
   */
  public static BindingDetail getBindingDetail(BindingTemplate bindingTemplate) {
    BindingDetail bindingDetail = null;
    try {

        // Clear any context
        ExceptionUtils.clearAllExceptionContexts();

        String bindingKey = bindingTemplate.getBindingKey();
        Vector bindingKeyVector = new Vector();
        bindingKeyVector.add(bindingKey);

        bindingDetail = null;
        try {
            bindingDetail = getUDDIInquiryClientAPI().get_bindingDetail(bindingKeyVector);

        } catch (UDDIException uddie) {

            JavaAPIExceptionContext.instance().setLastException(uddie);

        } catch (TransportException transe) {

            CommExceptionContext.instance().setLastException(transe);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), 
                                          e.toString(), "UNEXPECTED EXCEPTION!", 
                                          JOptionPane.ERROR_MESSAGE);
        }

    } catch (Exception e) {
        e.printStackTrace(System.err);
    }
    return bindingDetail;
  }

  /**
   * Only the key of the given TModel is read, so a TModel holding nothing but a key, as built in
   * getTModelDetails(TModelInfo), is enough.
   */
  public static TModelDetail getTModelDetail(TModel tModel) {
    TModelDetail tModelDetail = null;
    try {

        // Clear any context
        ExceptionUtils.clearAllExceptionContexts();

        String tModelKey = tModel.getTModelKey();
        Vector tModelKeyVector = new Vector();
        tModelKeyVector.add(tModelKey);

        tModelDetail = null;
        try {
            tModelDetail = getUDDIInquiryClientAPI().get_tModelDetail(tModelKeyVector);

        } catch (UDDIException uddie) {

            JavaAPIExceptionContext.instance().setLastException(uddie);

        } catch (TransportException transe) {

            CommExceptionContext.instance().setLastException(transe);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), 
                                          e.toString(), "UNEXPECTED EXCEPTION!", 
                                          JOptionPane.ERROR_MESSAGE);
        }

    } catch (Exception e) {
        e.printStackTrace(System.err);
    }
    return tModelDetail;
  }

  /**
   * Same single-key lookup as the TModel overload, taking the key from a summary record instead.
   */
  public static TModelDetail getTModelDetail(TModelInfo tModelInfo) {
    TModelDetail tModelDetail = null;
    try {

        // Clear any context
        ExceptionUtils.clearAllExceptionContexts();

        String tModelKey = tModelInfo.getTModelKey();
        Vector tModelKeyVector = new Vector();
        tModelKeyVector.add(tModelKey);

        tModelDetail = null;
        try {
            tModelDetail = getUDDIInquiryClientAPI().get_tModelDetail(tModelKeyVector);

        } catch (UDDIException uddie) {

            JavaAPIExceptionContext.instance().setLastException(uddie);

        } catch (TransportException transe) {

            CommExceptionContext.instance().setLastException(transe);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), 
                                          e.toString(), "UNEXPECTED EXCEPTION!", 
                                          JOptionPane.ERROR_MESSAGE);
        }

    } catch (Exception e) {
        e.printStackTrace(System.err);
    }
    return tModelDetail;
  }

  /**
   * Multi-key form, used by getTModelsForBindingTemplate to fetch all tModels of a binding in one
   * request.
   */
  public static TModelDetail getTModelDetail(Vector tModelKeyVector) {
    TModelDetail tModelDetail = null;
    try {

        // Clear any context
        ExceptionUtils.clearAllExceptionContexts();

        tModelDetail = null;
        try {
            tModelDetail = getUDDIInquiryClientAPI().get_tModelDetail(tModelKeyVector);

        } catch (UDDIException uddie) {

            JavaAPIExceptionContext.instance().setLastException(uddie);

        } catch (TransportException transe) {

            CommExceptionContext.instance().setLastException(transe);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), 
                                          e.toString(), "UNEXPECTED EXCEPTION!", 
                                          JOptionPane.ERROR_MESSAGE);
        }

    } catch (Exception e) {
        e.printStackTrace(System.err);
    }
    return tModelDetail;
  }

  /**
   * Returns null when the lookup failed or the response has no service vector. If the vector is
   * empty, it returns an unfilled BusinessServiceData, because the record is created before
   * nextElement throws.
   */
  public static UDDIElementDetails getBusinessServiceDetails(ServiceInfo serviceInfo) {
    BusinessServiceData busServiceData = null;
    try {
      ServiceDetail serviceDetail = getServiceDetail(serviceInfo);

      if (serviceDetail != null) {
        Vector serviceVector = serviceDetail.getBusinessServiceVector();
        if (serviceVector != null) {
          busServiceData = new BusinessServiceData();
          BusinessService busService = (BusinessService)
                          (serviceVector.elements().nextElement());
          busServiceData.setBusinessKey(busService.getBusinessKey());
          busServiceData.setServiceKey(busService.getServiceKey());
          busServiceData.setServiceName(busService.getDefaultName().getText());
          // The description is copied as the raw default string, which may be null.
          busServiceData.setDescription(busService.getDefaultDescriptionString());

          if (busService.getCategoryBag() != null) {
            busServiceData.setCategoryBagVector(busService.getCategoryBag().getKeyedReferenceVector());
          }
        }
      } 
    } catch (Exception e) {
        e.printStackTrace(System.err);
    }

    return busServiceData;
  }

  /**
   * Copies the keys, access point text, access point URL type and description of the first
   * template the registry returns for this binding key. A failed or empty lookup yields an empty
   * BindingTemplateData because the record is created first.
   */
  public static UDDIElementDetails getBindingTemplateDetails(BindingTemplate bindingTemplate) {
    BindingTemplateData bindingTemplateData = null;
    try {
      bindingTemplateData = new BindingTemplateData();
      BindingDetail bindingDetail = getBindingDetail(bindingTemplate);

      BindingTemplate fullTemplate = (BindingTemplate) (bindingDetail.getBindingTemplateVector()).elements().nextElement();
      bindingTemplateData.setServiceKey(fullTemplate.getServiceKey());
      bindingTemplateData.setBindingKey(fullTemplate.getBindingKey());
      bindingTemplateData.setURL(fullTemplate.getAccessPoint().getText());
      bindingTemplateData.setAccessPointType(fullTemplate.getAccessPoint().getURLType());
      bindingTemplateData.setDescription(fullTemplate.getDefaultDescriptionString());
    } catch (Exception e) {
        e.printStackTrace(System.err);
    }
    return bindingTemplateData;
  }

  /**
   * Fills the same fields as getBindingTemplateDetails and adds the key and name of every tModel
   * that the fetched template references.
   */
  public static UDDIElementDetails getBindingTemplateDetailsWithTModels(BindingTemplate bindingTemplate) {
    BindingTemplateData bindingTemplateData = null;
    try {
      bindingTemplateData = new BindingTemplateData();
      BindingDetail bindingDetail = getBindingDetail(bindingTemplate);

      BindingTemplate fullTemplate = (BindingTemplate) (bindingDetail.getBindingTemplateVector()).elements().nextElement();
      bindingTemplateData.setServiceKey(fullTemplate.getServiceKey());
      bindingTemplateData.setBindingKey(fullTemplate.getBindingKey());
      bindingTemplateData.setURL(fullTemplate.getAccessPoint().getText());
      bindingTemplateData.setAccessPointType(fullTemplate.getAccessPoint().getURLType());
      bindingTemplateData.setDescription(fullTemplate.getDefaultDescriptionString());

      // Uses the fetched template, not the argument, so the tModel references come from the
      // registry's copy.
      TModelDetail tModelDetail = getTModelsForBindingTemplate(fullTemplate);
      System.out.println("TMODELS FOR BINDING TEMPLATE: " + tModelDetail);

      TModel tModel = null;
      // A null detail leaves the tModel list empty; this happens when the template references no
      // tModels or when that lookup failed.
      if (tModelDetail != null) {
        Vector tModelVector = tModelDetail.getTModelVector();
        Enumeration e = tModelVector.elements();
        System.out.println("HAS MORE ELEMENTS: " + e.hasMoreElements());
        while (e.hasMoreElements()) {
            tModel = (TModel) e.nextElement();
            // A tModel without a name throws here. The exception ends the loop and leaves only the
            // tModels added before it.
            bindingTemplateData.addTModel(tModel.getTModelKey(), tModel.getName().getText());
        }
      }
    } catch (Exception e) {
      e.printStackTrace(System.err);
    }
    return bindingTemplateData;
  }

  /**
   * Gathers the tModel key of each instance info on the template and fetches them all in one
   * request. It returns null without contacting the registry when the template lists no instances.
   * It also returns null when the template has no instance details, since that
   * NullPointerException is caught.
   */
  public static TModelDetail getTModelsForBindingTemplate(BindingTemplate bindingTemplate) {
    TModelDetail tModelDetail = null;
    try {
      Vector tModelKeys = new Vector();
      Enumeration keyEnum = bindingTemplate.getTModelInstanceDetails().getTModelInstanceInfoVector().elements();
      String key = null;
      TModelInstanceInfo tModelInstanceInfo = null;

      if (keyEnum.hasMoreElements()) {
        while (keyEnum.hasMoreElements()) {
            tModelInstanceInfo = (TModelInstanceInfo) keyEnum.nextElement();
            key = tModelInstanceInfo.getTModelKey();
            tModelKeys.add(key);
        }
        tModelDetail = getTModelDetail(tModelKeys);
      }
    } catch (Exception e) {
        e.printStackTrace(System.err);
    }
    return tModelDetail;
  }

  /**
   * Finds the services of one business that match the given tModel bag, capped at the configured
   * maximum row count.
   */
  public static ServiceList getServices(String businessKey, TModelBag tModelBag) {
    ServiceList serviceList = null;
    try {

        // Clear any context
        ExceptionUtils.clearAllExceptionContexts();

        try {
            // The maximum is stored as text in the configuration. A non-numeric value throws
            // NumberFormatException, which reaches the generic branch and is shown as a dialog, so
            // no search is made.
            int max = Integer.parseInt(Configuration.instance().getMaxRows());

            serviceList = getUDDIInquiryClientAPI().find_service(businessKey, tModelBag, null, max);

        } catch (UDDIException uddie) {

            JavaAPIExceptionContext.instance().setLastException(uddie);

        } catch (TransportException transe) {

            CommExceptionContext.instance().setLastException(transe);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), 
                                          e.toString(), "UNEXPECTED EXCEPTION!", 
                                          JOptionPane.ERROR_MESSAGE);
        }

    } catch (Exception e) {
        e.printStackTrace(System.err);
    }
    return serviceList;
  }

  /**
   * Returns the first tModel found for one key, or null when the lookup fails.
   */
  public static TModel getTModel(String tModelKey) {
    TModel tModel = null;
    try {

        // Clear any context
        ExceptionUtils.clearAllExceptionContexts();

        Vector tModelKeys = new Vector();
        tModelKeys.add(tModelKey);
        TModelDetail tModelDetail = null;
  
        try {
            tModelDetail = getUDDIInquiryClientAPI().get_tModelDetail(tModelKeys);
            // An empty response makes nextElement throw NoSuchElementException, and a null
            // response throws NullPointerException. Either one is shown as an unexpected-exception
            // dialog and leaves the result null.
            tModel = (TModel) tModelDetail.getTModelVector().elements().nextElement();

        } catch (UDDIException uddie) {

            JavaAPIExceptionContext.instance().setLastException(uddie);

        } catch (TransportException transe) {

            CommExceptionContext.instance().setLastException(transe);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), 
                                          e.toString(), "UNEXPECTED EXCEPTION!", 
                                          JOptionPane.ERROR_MESSAGE);
        }

    } catch (Exception e) {
        e.printStackTrace(System.err);
    }
    return tModel;
  }

  /**
   * Builds the display record for a tModel from a fresh lookup by its key.
   */
  public static UDDIElementDetails getTModelDetails(TModel tModel) {
    TModelData tModelData = null;
    try {
      // Created first, so a failed lookup gives an empty TModelData rather than null.
      tModelData = new TModelData();

      TModelDetail tModelDetail= getTModelDetail(tModel);

      System.out.println("\n\n\n!!!!!!!!!!!! ABOUT TO GET VECTOR FROM: " + tModelDetail);
      TModel tmodelElement = (TModel)
                             ((tModelDetail.getTModelVector()).elements().nextElement());

      tModelData.setTModelKey(tmodelElement.getTModelKey());
      tModelData.setTModelName(tmodelElement.getName().getText());
      tModelData.setDescription(tmodelElement.getDefaultDescriptionString());

      // The overview document and its URL are both optional, and the URL field stays unset unless
      // both are present.
      OverviewDoc overviewDoc = tmodelElement.getOverviewDoc();
      if (overviewDoc != null) {
        OverviewURL url = overviewDoc.getOverviewURL();
        if (url != null) {
          tModelData.setURL (url.getText());
        }
      }

      // Walks every tModel in the response, not just the first. Each non-null bag overwrites the
      // stored one, so when there are several tModels, the last one that has a bag wins.
      Vector tModelVector = tModelDetail.getTModelVector();
      if (tModelVector != null) {
        Enumeration e = tModelVector.elements();
        TModel tModelElem = null;
        while (e.hasMoreElements()) {
          tModelElem = (TModel) e.nextElement();
          if (tModelElem != null) {
            if (tModelElem.getCategoryBag() != null) {
              tModelData.setCategoryBagVector(tModelElem.getCategoryBag().getKeyedReferenceVector());
            }
            if (tModelElem.getIdentifierBag() != null) {
              tModelData.setIdentifierBagVector(tModelElem.getIdentifierBag().getKeyedReferenceVector());
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace(System.err);
    }
    return tModelData;
  }

  /**
   * Builds a TModel carrying only the key, because the TModel overload reads nothing else. The
   * cast matches the TModelData that overload creates.
   */
  public static UDDIElementDetails getTModelDetails(TModelInfo tModelInfo) {
    TModelData tModelData = null;
    try {
      TModel tModel = new TModel();
      tModel.setTModelKey(tModelInfo.getTModelKey());

      tModelData = (TModelData) getTModelDetails(tModel);
    } catch (Exception e) {
        e.printStackTrace(System.err);
    }
    return tModelData;
  }

  /**
   * Performs the same lookup as getBindingDetail, but first passes the key through a BindingKey
   * and reads its text back before adding it to the vector.
   */
  public static BindingDetail getBindingDetailForBindingTemplate(BindingTemplate bindingTemplate) {
    BindingDetail bindingDetail = null;
    try {

        // Clear any context
        ExceptionUtils.clearAllExceptionContexts();

        BindingKey bindingKey =
                        new BindingKey(bindingTemplate.getBindingKey());

        Vector bindingKeyVector = new Vector();
        bindingKeyVector.add(bindingKey.getText());

        bindingDetail = null;
        try {
            bindingDetail = getUDDIInquiryClientAPI().get_bindingDetail(bindingKeyVector);

        } catch (UDDIException uddie) {

            JavaAPIExceptionContext.instance().setLastException(uddie);

        } catch (TransportException transe) {

            CommExceptionContext.instance().setLastException(transe);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), 
                                          e.toString(), "UNEXPECTED EXCEPTION!", 
                                          JOptionPane.ERROR_MESSAGE);
        }

    } catch (Exception e) {
        e.printStackTrace(System.err);
    }
    return bindingDetail;
  }

  /**
   * Drops the cached proxy, so the next lookup creates a new one with the inquiry and publish URLs
   * configured at that time. It also clears the exception contexts; nothing is closed here.
   */
  public static void resetUDDIConnections() {
    try {

        // Clear any context
        ExceptionUtils.clearAllExceptionContexts();

        s_inquiryClientAPI = null;

    } catch (Exception e) {
        e.printStackTrace(System.err);
    }
  }

  /**
   * Shared by every lookup in the class. It is null until first use and becomes null again after
   * resetUDDIConnections.
   */
  private static ClientUDDIProxy s_inquiryClientAPI = null;

  /**
   * Creates the proxy on first use and returns the cached one on later calls. If creation throws,
   * the stack trace is printed and the field is returned as it stands, which may be null; callers
   * then fail in their generic branch.
   */
  private static ClientUDDIProxy getUDDIInquiryClientAPI() {
    try {

        if (s_inquiryClientAPI == null) {

            Configuration.instance().getInquiryURL();

            // The factory returns a ClientV2UDDIProxy for either configured UDDI version.
            s_inquiryClientAPI = UDDIProxyFactory.createUDDIProxy(); 

            // Both endpoint URLs are read only when the proxy is created, so later configuration
            // changes take effect only after resetUDDIConnections.
            s_inquiryClientAPI.setInquiryURL(Configuration.instance().getInquiryURL());
            s_inquiryClientAPI.setPublishURL(Configuration.instance().getPublishURL());
        }
    } catch (Exception e) {
        e.printStackTrace(System.err);
    }
    return s_inquiryClientAPI;
  }
}
