/*
 * Supplies empty bodies for the change callbacks on businesses, services, bindings, tModels and
 * tModel links on bindings, so a listener can extend it and override only the events it needs;
 * each method here ignores its event.
 */
package com.hp.wsp.uddiTool.controller;

public class UDDIRegistryChangeAdapter implements UDDIRegistryChangeListener
{
	// stub these for user
		public void businessSaved(RegistryChangeEvent ifcEvent){};
		public void businessDeleted(RegistryChangeEvent ifcEvent){};
		
		public void serviceSaved(RegistryChangeEvent ifcEvent){};
		public void serviceDeleted(RegistryChangeEvent ifcEvent){};
		
		public void bindingSaved(RegistryChangeEvent ifcEvent){};
		public void bindingDeleted(RegistryChangeEvent ifcEvent){};
			
		public void tModelSaved(RegistryChangeEvent ifcEvent){};
		public void tModelDeleted(RegistryChangeEvent ifcEvent){};
		public void tModelLinkAddedToBinding(RegistryChangeEvent ifcEvent){};
		public void tModelLinkRemovedFromBinding(RegistryChangeEvent ifcEvent){};
}
