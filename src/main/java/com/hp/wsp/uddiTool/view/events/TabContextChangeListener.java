package com.hp.wsp.uddiTool.view.events;

import java.util.EventListener;

import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.BusinessInfo;
import org.uddi4j.response.ServiceInfo;
import org.uddi4j.response.TModelInfo;

/**
 *	TabContextChange Listener.
 *	Listens for various changes in the Tab display.
 */
public interface TabContextChangeListener extends EventListener 
{
	/** 
	 * This method is invoked whenever the user selects the root node of the tree
	 */
	public void rootSelected();
	
	/** 
	 * This method is invoked whenever the user selects a BusinessEntity in the tree
	 */
	public void businessEntitySelected(BusinessInfo businessInfo);
	
	/** 
	 * This method is invoked whenever the user selects a BusinessService in the tree
	 */
	public void businessServiceSelected(ServiceInfo serviceInfo);
	
	/** 
	 * This method is invoked whenever the user selects a BindingTemplate in the left tree
	 */
	public void bindingTemplateSelected(BindingTemplate bindingTemplate);
	
	/** 
	 * This method is invoked whenever the user selects a TModel in the left tree
	 */
	public void tModelSelected(TModel tModel);
	
	/** 
	 * This method is invoked whenever the user selects a TModel in the right table.
	 */
	public void tModelSelected(TModelInfo tModelInfo);
}
