package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.AsyncUDDICallMonitor;
import com.hp.wsp.uddiTool.controller.UDDISearch;
import com.hp.wsp.uddiTool.controller.UDDIUtils;
import com.hp.wsp.uddiTool.controller.filters.AbstractSearchFilter;
import com.hp.wsp.uddiTool.controller.filters.SearchForServicesFilter;
import com.hp.wsp.uddiTool.view.events.BindingSelectedEvent;
import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.RootSelectedEvent;
import com.hp.wsp.uddiTool.view.events.ServiceSelectedEvent;
import com.hp.wsp.uddiTool.view.events.TModelSelectedEvent;
import com.hp.wsp.uddiTool.view.events.TabContextChangeListener;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.interfaces.UDDITreeViewIntf;

import javax.swing.JPanel;

import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.BusinessInfo;
import org.uddi4j.response.ServiceInfo;
import org.uddi4j.response.TModelInfo;

/**
 * ServicesTab has all the UI elements specific to the Services tab or Find Services feature.  It overrides
 * the abstract definitions in the TabPanel class.
 */
public class ServicesTab extends TabPanel
{
	/**
	 * Constructor specifying a MenuContextChangeListener and an ApplicationContext
	 * that this tab can communicate events and context with.
	 *
	 * @param menuContextChangeListener the listener this tab sends menu context events to.
	 * @param applicationContext defines the context that this tab can get context information from.
	 */
	public ServicesTab(MenuContextChangeListener menuContextChangeListener, ApplicationContext applicationContext)
	{
		super(menuContextChangeListener, applicationContext);

		// m_treeView is inherited from TabPanel, so this call can only come after super(...); it
		// fills the tree once when the tab is built.
		m_treeView.refreshTree(null);
	}


	/**
	 * Creates a tree view, in this case, a ServicesTreeView
	 *
	 * @param treeContextChangeListener the listener to send events, in this case, back to the tab
	 * @param applicationContext defines the context that this tree view can get context information from.
	 *
	 * @return the UDDITreeViewIntf as a visual component
	 */
	protected UDDITreeViewIntf createTreeView(TabContextChangeListener treeContextChangeListener,
		ApplicationContext applicationContext)
	{
		ServicesTreeView servicesTreeView = null;
		try
		{
			servicesTreeView = new ServicesTreeView(this, applicationContext);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}

		// This is null if the ServicesTreeView constructor threw, because the exception is only
		// printed.
		return servicesTreeView;
	}


	/**
	 * Creates a Service search filter for use in business service searches
	 *
	 * @return a SearchForServicesFilter
	 */
	protected AbstractSearchFilter createSearchFilter()
	{
		return new SearchForServicesFilter();
	}


	/**
	 * Interacts with user to define filter
	 *
     * @return the filter returned by the search wizard, or null if showing the wizard failed
	 */
	protected AbstractSearchFilter showEditFilterWizard()
	{
		SearchForServicesFilter returnVal = null;
        try
        {
            // The current filter is passed to the wizard as its starting point; if the cast or the
            // wizard throws, null is returned.
            returnVal =
                    Wizards.instance().showSearchForServicesWizard((SearchForServicesFilter)getSearchFilter(),
                        m_applicationContext);
        }
        catch (Exception e)
        {
            e.printStackTrace(System.err);
        }

		return returnVal;
	}



	/**
	 * Makes an async UDDI call to get the entities the user searched for
	 */
	protected AsyncUDDICallMonitor makeAsyncUDDISearchCall()
	{
		AsyncUDDICallMonitor callMonitor = null;
        try
        {
            // The cast relies on createSearchFilter() supplying a SearchForServicesFilter; a
            // ClassCastException or a null filter is caught below and yields null.
            SearchForServicesFilter currentFilter = (SearchForServicesFilter) getSearchFilter();

            //make sure the current filter has a TModel
            if (currentFilter.getTModels() == null || currentFilter.getTModels().isEmpty() )
            {
                //tell the user to select a TModel first
                UDDIUtils.showMessageDialog(this.m_applicationContext.getApplicationFrame(),
                "You have not selected any TModels to search against. Choose " +
                "Define Search Filter... and select at least one TModel.","No TModel specified");

                // The dialog has already told the user why, so returning null here only means that
                // no search runs.
                return null;
            }

            //make a new call monitor for this search
            AsyncUDDICallMonitor asyncUDDICallMonitor = UDDISearch.async_find_business(currentFilter);
            // A null monitor is returned when the filter has no TModels or when any exception is
            // thrown; in both cases no search is started.
            callMonitor = asyncUDDICallMonitor;
        }
        catch (Exception e)
        {
            e.printStackTrace(System.err);
        }
		return callMonitor;
	}

	/**
	 * Handles selection of the tree root: notifies the menu listener and removes
	 * any displayed editor panel.
	 */
	public void rootSelected()
	{
		try
		{
			RootSelectedEvent treeEvent = new RootSelectedEvent(this);

			getMenuContextChangeListener().handleMenuContextEvent(treeEvent);
			// At most one editor sits in m_pnlRight at a time, so the old one is removed before
			// any replacement is added.
			if (m_pnlDisplayedEditor != null)
			{
				m_pnlRight.remove(m_pnlDisplayedEditor);
				m_pnlDisplayedEditor = null;
			}

			// Hiding and then showing the right panel makes Swing lay it out and redraw it after
			// its child has changed.
			this.m_pnlRight.setVisible(false);
			this.m_pnlRight.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}
	}



	/**
	 * Does nothing on this tab.
	 *
	 * @param b the selected business
	 */
	public void businessEntitySelected(BusinessInfo b)
	{
		// this isn't needed--we selected a service
	}


	/**
	 * Handles selection of a business service: notifies the menu listener and
	 * shows a BusinessServicePanel.
	 *
	 * @param selectedService the selected service
	 */
	public void businessServiceSelected(ServiceInfo selectedService)
	{
		try
		{
			ServiceSelectedEvent treeEvent = new ServiceSelectedEvent(selectedService);

			getMenuContextChangeListener().handleMenuContextEvent(treeEvent);
			if (m_pnlDisplayedEditor != null)
			{
				m_pnlRight.remove(m_pnlDisplayedEditor);
				m_pnlDisplayedEditor = null;
			}
			// Each selection builds a fresh editor panel rather than reusing the previous one.
			m_pnlDisplayedEditor = new BusinessServicePanel();
			this.m_pnlRight.add(m_pnlDisplayedEditor);

			this.m_pnlRight.setVisible(false);
			this.m_pnlRight.setVisible(true);
            // This runs after the new editor has been added, so the details go to the panel that
            // is now shown.
            BrowserUIActions.instance().showUDDIObjectDetails(m_applicationContext);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}
	}



	/**
	 * Handles selection of a binding template: notifies the menu listener and
	 * shows a BindingTemplatePanel.
	 *
	 * @param selectedBindingTemplate the selected binding template
	 */
	public void bindingTemplateSelected(BindingTemplate selectedBindingTemplate)
	{
		try
		{
			BindingSelectedEvent treeEvent =
					new BindingSelectedEvent(selectedBindingTemplate);

			getMenuContextChangeListener().handleMenuContextEvent(treeEvent);
			if (m_pnlDisplayedEditor != null)
			{
				m_pnlRight.remove(m_pnlDisplayedEditor);
				m_pnlDisplayedEditor = null;
			}
			m_pnlDisplayedEditor = new BindingTemplatePanel();
			this.m_pnlRight.add(m_pnlDisplayedEditor);

			this.m_pnlRight.setVisible(false);
			this.m_pnlRight.setVisible(true);
            BrowserUIActions.instance().showUDDIObjectDetails(m_applicationContext);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}
	}



	/**
	 * Handles selection of a TModel: notifies the menu listener and shows a TModelPanel.
	 *
	 * @param selectedTModel the selected TModel
	 */
	public void tModelSelected(TModel selectedTModel)
	{
		try
		{
			TModelSelectedEvent treeEvent = new TModelSelectedEvent(
					selectedTModel);

			getMenuContextChangeListener().handleMenuContextEvent(treeEvent);
			if (m_pnlDisplayedEditor != null)
			{
				m_pnlRight.remove(m_pnlDisplayedEditor);
				m_pnlDisplayedEditor = null;
			}
			m_pnlDisplayedEditor = new TModelPanel();
			this.m_pnlRight.add(m_pnlDisplayedEditor);

			this.m_pnlRight.setVisible(false);
			this.m_pnlRight.setVisible(true);
            BrowserUIActions.instance().showUDDIObjectDetails(m_applicationContext);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}
	}



	/**
	 * Handles selection of a TModel info: only notifies the menu listener.
	 *
	 * @param selectedTModelInfo the selected TModel info
	 */
	public void tModelSelected(TModelInfo selectedTModelInfo)
	{
		try
		{
			TModelSelectedEvent treeEvent = new TModelSelectedEvent(
					selectedTModelInfo);

			// Unlike the TModel overload, this one leaves the displayed editor unchanged; only the
			// menu context is updated.
			getMenuContextChangeListener().handleMenuContextEvent(treeEvent);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}
	}



	/**
	 * Resets this tab: clears the tree and selects the root.
	 */
	public void reInitialize()
	{
		try
		{
			// The tree is cleared first so that rootSelected() then removes any editor left from
			// the old contents.
			this.clearTree();
			this.rootSelected();
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}
	}



	/**
	 * This is the editor currently added to m_pnlRight, or null when only the root is selected or
	 * nothing has been selected yet.
	 */
	private JPanel m_pnlDisplayedEditor = null;
}
