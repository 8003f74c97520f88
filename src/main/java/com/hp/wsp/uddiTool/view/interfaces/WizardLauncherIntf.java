/*
 * Shows the search and edit wizards. Each search method takes a filter of one type and returns
 * that same filter type, so a caller can pass in the current filter and get the wizard's result
 * back. Editing takes and returns UDDIElementDetails. Every method takes the ApplicationContext,
 * and one tModel overload also takes a Point.
 */
package com.hp.wsp.uddiTool.view.interfaces;

import com.hp.wsp.uddiTool.controller.UDDIElementDetails;
import com.hp.wsp.uddiTool.controller.filters.SearchForBusinessesFilter;
import com.hp.wsp.uddiTool.controller.filters.SearchForServicesFilter;
import com.hp.wsp.uddiTool.controller.filters.SearchForTModelsFilter;

import java.awt.Point;

/**
 * WizardLauncher launches all wizards for the UDDI tool and returns the results
 * 
 */
public interface WizardLauncherIntf {
    public SearchForBusinessesFilter showSearchForBusinessesWizard(SearchForBusinessesFilter filter, ApplicationContext applicationContext);
    public SearchForTModelsFilter showSearchForTModelsWizard(SearchForTModelsFilter filter, ApplicationContext applicationContext);
    public SearchForTModelsFilter showSearchForTModelsWizard(SearchForTModelsFilter filter, ApplicationContext applicationContext, Point coordinates);
    public SearchForServicesFilter showSearchForServicesWizard( SearchForServicesFilter filter, ApplicationContext applicationContext);
    public UDDIElementDetails editUDDIObjectWithWizard(UDDIElementDetails node, ApplicationContext applicationContext);
}
