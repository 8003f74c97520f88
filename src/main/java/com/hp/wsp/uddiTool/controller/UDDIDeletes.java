/*
 * Sends delete requests to a UDDI registry through one lazily created publish proxy shared by
 * every static method. Each public operation first clears all exception contexts, then stores a
 * UDDIException or TransportException in its matching context and shows a dialog for any other
 * exception. Callers therefore learn of failure from a false or null result and read the details
 * from those contexts. resetUDDIConnections drops the cached proxy so that the next call rebuilds
 * it from the current configuration.
 */
package com.hp.wsp.uddiTool.controller;

import java.util.Vector;

import javax.swing.JOptionPane;

import org.uddi4j.UDDIElement;
import org.uddi4j.UDDIException;
import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.BindingDetail;
import org.uddi4j.response.BusinessInfo;
import org.uddi4j.response.DispositionReport;
import org.uddi4j.response.ServiceInfo;
import org.uddi4j.response.TModelInfo;
import org.uddi4j.transport.TransportException;
import org.uddi4j.util.AuthInfo;
import org.uddi4j.util.BindingKey;
import org.uddi4j.util.BusinessKey;
import org.uddi4j.util.ServiceKey;
import org.uddi4j.util.TModelKey;

public class UDDIDeletes 
{

	/**
	 * Returns true only when the proxy gave back a BindingDetail; any exception caught from the
	 * unlink call leaves it null and yields false.
	 */
	public static boolean deleteTModelFromBinding( TModel tModel, BindingTemplate bindingTemplate )
	{
		boolean m_bReturn = false;
		try 
		{
			ExceptionUtils.clearAllExceptionContexts();
			BindingDetail bindingDetail = null;
			try 
			{
				bindingDetail = getUDDIPublishClientAPI().removeTModelLinkFromBinding( bindingTemplate, tModel );
			} catch (UDDIException e) {
				JavaAPIExceptionContext.instance().setLastException(e);
			} catch (TransportException e) {
				CommExceptionContext.instance().setLastException(e);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), e.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE);
			} // try/catch
			
			if (bindingDetail != null)
			{
				m_bReturn = true;
			}
			else
			{
				m_bReturn = false;	
			}
		} catch (Exception e)
		{
			e.printStackTrace(System.err);
		}

		return m_bReturn;
	} 
	
	/**
	 * Chooses the delete call by the runtime type of obj: BusinessInfo, ServiceInfo,
	 * BindingTemplate or TModelInfo, each sending a one-key list with the stored auth token. Any
	 * other type, null included, makes no call and returns null. Otherwise the result is the
	 * registry's DispositionReport, or null when the call threw.
	 */
	public static UDDIElement deleteFromUDDI( Object obj )
	{
		DispositionReport uddiElement = null;
		try 
		{
			ExceptionUtils.clearAllExceptionContexts();
			// A fresh list per call, so each request carries exactly the one key added in its
			// branch.
			Vector uddiKeys = new Vector();
			AuthInfo authInfo = UserToken.instance().getAuthInfo();
			if (obj instanceof BusinessInfo) 
			{
				BusinessInfo businessInfo = (BusinessInfo)obj;
				BusinessKey businessKey = new BusinessKey(businessInfo.getBusinessKey());
				uddiKeys.add(businessKey.getText());
				uddiElement = null;
				try {
					uddiElement = getUDDIPublishClientAPI().delete_business(authInfo.getText(), uddiKeys);
				} catch (UDDIException e) {
					JavaAPIExceptionContext.instance().setLastException(e);
				} catch (TransportException e) {
					CommExceptionContext.instance().setLastException(e);
				} catch (Exception e) {
					JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), e.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE);
				} // try/catch
			} 
			else if (obj instanceof ServiceInfo) 
			{
				ServiceInfo serviceInfo = (ServiceInfo)obj;
				ServiceKey serviceKey = new ServiceKey(serviceInfo.getServiceKey());
				uddiKeys.add(serviceKey.getText());
				uddiElement = null;
				try {
					uddiElement = getUDDIPublishClientAPI().delete_service(authInfo.getText(), uddiKeys);
				} catch (UDDIException e) {
					JavaAPIExceptionContext.instance().setLastException(e);
				} catch (TransportException e) {
					CommExceptionContext.instance().setLastException(e);
				} catch (Exception e) {
					JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), e.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE);
				} // try/catch
			}
			else if (obj instanceof BindingTemplate) 
			{
				BindingTemplate bindingTemplate = (BindingTemplate)obj;
				BindingKey bindingKey = new BindingKey(bindingTemplate.getBindingKey());
				uddiKeys.add(bindingKey.getText());
				uddiElement = null;
				try {
					uddiElement = getUDDIPublishClientAPI().delete_binding(authInfo.getText(), uddiKeys);
				} catch (UDDIException e) {
					JavaAPIExceptionContext.instance().setLastException(e);
				} catch (TransportException e) {
					CommExceptionContext.instance().setLastException(e);
				} catch (Exception e) {
					JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), e.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE);
				} // try/catch      
			}
			else if (obj instanceof TModelInfo) 
			{
				TModelInfo tmodelInfo = (TModelInfo)obj;
				TModelKey tmodelKey = new TModelKey(tmodelInfo.getTModelKey());
				uddiKeys.add(tmodelKey.getText());
				uddiElement = null;
				try {
					uddiElement = getUDDIPublishClientAPI().delete_tModel(authInfo.getText(), uddiKeys);
				} catch (UDDIException e) {
					JavaAPIExceptionContext.instance().setLastException(e);
				} catch (TransportException e) {
					CommExceptionContext.instance().setLastException(e);
				} catch (Exception e) {
					JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), e.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE);
				} // try/catch
			}
		} catch (Exception e)
		{
			e.printStackTrace(System.err);
		}

		return uddiElement;
	} 

	/**
	 * Deletes by the full TModel's own key rather than a TModelInfo, and reports success as a
	 * non-null DispositionReport; a caught failure returns false.
	 */
	public static boolean deleteTModel( TModel tModel )
	{
		boolean m_bReturn = false;
		try 
		{
			ExceptionUtils.clearAllExceptionContexts();
			String tModelKey = tModel.getTModelKey();
			Vector uddiKeys = new Vector();
			uddiKeys.add(tModelKey);
			AuthInfo authInfo = UserToken.instance().getAuthInfo();
			DispositionReport dispositionReport = null;
			try {
				dispositionReport = getUDDIPublishClientAPI().delete_tModel(authInfo.getText(), uddiKeys);
			} catch (UDDIException e) {
				JavaAPIExceptionContext.instance().setLastException(e);
			} catch (TransportException e) {
				CommExceptionContext.instance().setLastException(e);
			} catch (Exception e) {
				JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), e.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE);
			} // try/catch

			if (dispositionReport != null)
			{
				m_bReturn = true;
			}
			else
			{
				m_bReturn = false;	
			}
		} catch (Exception e)
		{
			e.printStackTrace(System.err);
		}

		return m_bReturn;
	} 

	/**
	 * Takes the cached proxy off the change event bus before clearing it, matching its
	 * registration when created; the next call to getUDDIPublishClientAPI builds a new proxy from
	 * Configuration.
	 */
	public static void resetUDDIConnections()
	{
		try 
		{
			ExceptionUtils.clearAllExceptionContexts();
			if (s_publishClientAPI != null) 
			{
				UDDIRegistryChangeEventBus.removeEventSourceFromBus(s_publishClientAPI);
			} // if
			s_publishClientAPI = null;
		} catch (Exception e)
		{
			e.printStackTrace(System.err);
		}

	} 

	/**
	 * Null until first use and again after resetUDDIConnections.
	 */
	private static ClientUDDIProxy s_publishClientAPI = null;
 
	/**
	 * On first use, creates the proxy, sets its inquiry and publish URLs from Configuration and
	 * registers it on the change event bus. A setup failure is printed, not rethrown; if it occurs
	 * before the proxy is assigned, null is returned, and the caller's generic catch then shows
	 * the unexpected-exception dialog.
	 */
	private static ClientUDDIProxy getUDDIPublishClientAPI()
	{
		try 
		{
			if (s_publishClientAPI==null) 
			{
				Configuration.instance().getPublishURL();
				s_publishClientAPI = UDDIProxyFactory.createUDDIProxy();
				s_publishClientAPI.setInquiryURL(Configuration.instance().getInquiryURL());
				s_publishClientAPI.setPublishURL(Configuration.instance().getPublishURL());
				UDDIRegistryChangeEventBus.addEventSourceToBus(s_publishClientAPI);
			} // if
		} catch (Exception e)
		{
			e.printStackTrace(System.err);
		}
		
		return s_publishClientAPI;
	}

}
