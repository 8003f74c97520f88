package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.AsyncUDDICallMonitor;
import com.hp.wsp.uddiTool.controller.UDDISearch;
import com.hp.wsp.uddiTool.controller.UDDIUtils;
import com.hp.wsp.uddiTool.controller.filters.AbstractSearchFilter;
import com.hp.wsp.uddiTool.controller.filters.SearchForBusinessesFilter;
import com.hp.wsp.uddiTool.view.events.BindingSelectedEvent;
import com.hp.wsp.uddiTool.view.events.BusinessSelectedEvent;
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
 * Businesses tab. Selecting a tree node first notifies the menu context listener, then swaps in a
 * new detail panel on the right. At most one detail panel is shown at a time.
 */
public class BusinessesTab extends TabPanel
{
	private JPanel m_pnlDisplayedEditor = null;

	public BusinessesTab(MenuContextChangeListener menuContextChangeListener, ApplicationContext applicationContext)
	{
		super(menuContextChangeListener, applicationContext);

		// Runs after super(...), so inherited members set up there can be used here.
		m_treeView.refreshTree(null);
	}

	/**
	 * Returns null if the tree view cannot be built; the exception is only printed.
	 */
	protected UDDITreeViewIntf createTreeView(TabContextChangeListener tabContextChangeListener, ApplicationContext applicationContext)
	{
		BusinessesTreeView btv = null;

		try
		{
			//
			// Create tree view
			//
			btv = new BusinessesTreeView(this, applicationContext);
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}

		return (btv);
	}

	/**
	 * Selecting the root leaves the right pane empty.
	 */
	public void rootSelected()
	{
		try
		{
			//
			// Fire off a root selected event to the controller
			//
			RootSelectedEvent rse = new RootSelectedEvent(this);
			getMenuContextChangeListener().handleMenuContextEvent(rse);

			//
			// Remove currently selected editor
			//
			if(m_pnlDisplayedEditor != null)
			{
				m_pnlRight.remove(m_pnlDisplayedEditor);
				m_pnlDisplayedEditor = null;
			}
	
			//
			// Alert JFC that we've changed the contents of m_pnlRight
			//
			m_pnlRight.validate();
			// After a remove, validate and repaint are needed so the removed panel disappears from
			// the screen.
			m_pnlRight.repaint();
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	/**
	 * A new BusinessEntityPanel is built on every selection. The old one is removed first, so
	 * panels never pile up in m_pnlRight.
	 */
	public void businessEntitySelected(BusinessInfo businessInfo)
	{
		try
		{
			//
			// Fire off a business selected event to the controller
			//
			BusinessSelectedEvent bse = new BusinessSelectedEvent(businessInfo);
			getMenuContextChangeListener().handleMenuContextEvent(bse);

			//
			// Remove currently selected editor
			//
			if(m_pnlDisplayedEditor != null)
			{
				m_pnlRight.remove(m_pnlDisplayedEditor);
				m_pnlDisplayedEditor = null;
			}

			//
		    // Construct a new component and insert it into the JFC
			//
			m_pnlDisplayedEditor = new BusinessEntityPanel();
			m_pnlRight.add(m_pnlDisplayedEditor);
	
			//
			// Alert JFC that we've changed the contents of m_pnlRight
			//
			m_pnlRight.setVisible(false);
			m_pnlRight.setVisible(true);

			BrowserUIActions.instance().showUDDIObjectDetails(m_applicationContext);
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	public void businessServiceSelected(ServiceInfo businessServiceInfo)
	{
		try
		{
			//
			// Fire off a service selected event to the controller
			//
			ServiceSelectedEvent sse = new ServiceSelectedEvent(businessServiceInfo);
			getMenuContextChangeListener().handleMenuContextEvent(sse);

			//
			// Remove currently selected editor
			//
			if(m_pnlDisplayedEditor != null)
			{
				m_pnlRight.remove(m_pnlDisplayedEditor);
				m_pnlDisplayedEditor = null;
			}

			//
			// Construct a new component and insert it into the JFC
			//
			m_pnlDisplayedEditor = new BusinessServicePanel();
			m_pnlRight.add(m_pnlDisplayedEditor);
	
			//
			// Alert JFC that we've changed the contents of m_pnlRight
			//
			m_pnlRight.setVisible(false);
			m_pnlRight.setVisible(true);

			BrowserUIActions.instance().showUDDIObjectDetails(m_applicationContext);
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	public void bindingTemplateSelected(BindingTemplate btData)
	{
		try
		{
			//
			// Fire off a binding selected event to the controller
			//
			BindingSelectedEvent bse = new BindingSelectedEvent(btData);
			getMenuContextChangeListener().handleMenuContextEvent(bse);

			//
			// Remove currently selected editor
			//
			if(m_pnlDisplayedEditor != null)
			{
				m_pnlRight.remove(m_pnlDisplayedEditor);
				m_pnlDisplayedEditor = null;
			}

			//
			// Construct a new component and insert it into the JFC
			//
			m_pnlDisplayedEditor = new BindingTemplatePanel();
			m_pnlRight.add(m_pnlDisplayedEditor);
	
			//
			// Alert JFC that we've changed the contents of m_pnlRight
			//
			m_pnlRight.setVisible(false);
			m_pnlRight.setVisible(true);

			BrowserUIActions.instance().showUDDIObjectDetails(m_applicationContext);
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	public void tModelSelected(TModel tmData)
	{
		try
		{
			//
			// Fire off a tModel selected event to the controller
			//
			TModelSelectedEvent tmse = new TModelSelectedEvent(tmData);
			getMenuContextChangeListener().handleMenuContextEvent(tmse);

			//
			// Remove currently selected editor
			//
			if(m_pnlDisplayedEditor != null)
			{
				m_pnlRight.remove(m_pnlDisplayedEditor);
				m_pnlDisplayedEditor = null;
			}

			//
			// Construct a new component and insert it into the JFC
			//
			m_pnlDisplayedEditor = new TModelPanel();
			m_pnlRight.add(m_pnlDisplayedEditor);
	
			//
			// Alert JFC that we've changed the contents of m_pnlRight
			//
			m_pnlRight.setVisible(false);
			m_pnlRight.setVisible(true);

			BrowserUIActions.instance().showUDDIObjectDetails(m_applicationContext);
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	/**
	 * This overload only fires the event. The displayed panel is left as it is.
	 */
	public void tModelSelected(TModelInfo tmInfo)
	{
		try
		{
			//
			// Fire off a tModel selected event to the controller
			//
			TModelSelectedEvent tmse = new TModelSelectedEvent(tmInfo);
			getMenuContextChangeListener().handleMenuContextEvent(tmse);
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	/**
	 * The tree is cleared before rootSelected, so the details pane and menus match an empty tree.
	 */
	public void reInitialize()
	{
		try
		{
			//
			// Reset the tree view
			//
			clearTree();

			//
			// Reset details view to root
			//
			rootSelected();
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}


	//
	// Search filter functions
	//
	private SearchForBusinessesFilter m_searchFilter = new SearchForBusinessesFilter();


	/**
	 * Returns a new filter each call, with no shared state between calls.
	 */
	protected AbstractSearchFilter createSearchFilter()
	{
		return (new SearchForBusinessesFilter());
	}

	/**
	 * Returns null if the wizard throws. The cast requires the current filter to be a
	 * SearchForBusinessesFilter.
	 */
	protected AbstractSearchFilter showEditFilterWizard()
	{
		SearchForBusinessesFilter sbeFilter = null;

		try
		{
			sbeFilter = Wizards.instance().showSearchForBusinessesWizard((SearchForBusinessesFilter)getSearchFilter(), m_applicationContext);
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}

		return (sbeFilter);
	}

	/**
	 * Checks that the chosen search type has input before calling UDDI. It returns null both after
	 * a warning dialog and after a caught exception, and callers must handle both. Search types
	 * other than these three are passed through without checks.
	 */
	protected AsyncUDDICallMonitor makeAsyncUDDISearchCall()
	{
		AsyncUDDICallMonitor callMonitor = null;
		try
		{
			SearchForBusinessesFilter sbFilter = (SearchForBusinessesFilter)getSearchFilter();

			if(sbFilter.getSearchType().equals("Name"))
			{
				String businessName = sbFilter.getBusinessName();
				
				// trim() makes a whitespace-only name such as "   " count as empty.
				if(businessName == null || businessName.trim().equals(""))
				{
					UDDIUtils.showMessageDialog(m_applicationContext.getApplicationFrame(),
							"You have not entered any value for Name. Choose Define Search Filter... " + 
							"and enter a value for Name.",
							"No Name specified");	
					return null;
				}
			}
			else if(sbFilter.getSearchType().equals("Category"))
			{
				if(sbFilter.getCategories() == null || sbFilter.getCategories().isEmpty())
				{
					UDDIUtils.showMessageDialog(m_applicationContext.getApplicationFrame(),
							"You have not entered any values for Search Categories. Choose Define Search Filter... " + 
							"and enter Category values.",
							"No Category specified");	
					return null;
				}				
			}
			else if(sbFilter.getSearchType().equals("Identifier"))
			{
				if(sbFilter.getIdentifiers() == null || sbFilter.getIdentifiers().isEmpty())
				{
					UDDIUtils.showMessageDialog(m_applicationContext.getApplicationFrame(),
							"You have not entered any values for Search Identifiers. Choose Define Search Filter... " + 
							"and enter Identifier values.",
							"No Identifier specified");	
					return null;
				}
			}

			callMonitor = UDDISearch.async_find_business(sbFilter);
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
		return (callMonitor);
	}

}
