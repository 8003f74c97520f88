/*
 * Declares the operations that the menus and actions call on the registry browser. Most take the
 * ApplicationContext, through which an implementation can reach the selected node, the frame and
 * the panels. The two lookups take only a key (and a TModelBag) and return uddi4j types. Settings
 * and login also take a MenuContextChangeListener and return a boolean.
 */
package com.hp.wsp.uddiTool.view.interfaces;

import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;

import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.ServiceList;
import org.uddi4j.util.TModelBag;

/**
 * @todo can all of these methods be moved into the appropriate AbstractAction class? 
 * 
 */
public interface BrowserUIActionsIntf {

	public boolean modifySettings(ApplicationContext applicationContext,
			MenuContextChangeListener menuContextChangeListener) ;

	public boolean authenticateUser(ApplicationContext applicationContext,
			MenuContextChangeListener menuContextChangeListener) ;

	public void deleteSelection(ApplicationContext applicationContext);

	public void showUDDIObjectDetails(ApplicationContext applicationContext);

	public TModel getTModel(String key);

	public ServiceList getServices(String key,
			TModelBag tModelBag);

	public void editUDDIObject(ApplicationContext applicationContext);

	public void createUDDIObject(ApplicationContext applicationContext);

	public void createBusinessEntity(ApplicationContext applicationContext);

	public void viewTModel(ApplicationContext applicationContext);

	public void generateWSDLProxy(ApplicationContext applicationContext);


}
