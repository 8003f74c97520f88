package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.AsyncUDDICallListener;
import com.hp.wsp.uddiTool.controller.AsyncUDDICallMonitor;
import com.hp.wsp.uddiTool.controller.ExceptionUtils;
import com.hp.wsp.uddiTool.controller.filters.AbstractSearchFilter;
import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.SearchPanelListener;
import com.hp.wsp.uddiTool.view.events.TabContextChangeListener;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.interfaces.UDDITreeViewIntf;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.uddi4j.UDDIElement;
import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.BusinessInfo;
import org.uddi4j.response.ServiceInfo;
import org.uddi4j.response.TModelInfo;

/**
 * A tabbed panel to hold split pane for tree view and details displays.
 *
 */
public abstract class TabPanel extends javax.swing.JPanel
		implements TabContextChangeListener, SearchPanelListener,
		AsyncUDDICallListener { 

			/**
			 * Creates a panel for a tab.
			 * 
			 * @param contextListener
			 * 		the listener for menu context changes.
			 */
	public TabPanel(
			MenuContextChangeListener contextListener, ApplicationContext applicationContext) {
		super();

		try {

			// Both fields are set before the abstract factories below are called, since subclass
			// overrides may use them.
			m_contextListener = contextListener;
			m_applicationContext = applicationContext;
			
			setLayout(new java.awt.BorderLayout());
			// The subclass factories run here, before the subclass's own field initializers.
			m_treeView = createTreeView(this, applicationContext);
			m_searchFilter = createSearchFilter();

			// The tree view must be a JTree, or this cast throws and the rest of the setup is
			// skipped.
			javax.swing.JScrollPane spTree = new javax.swing.JScrollPane(
					(javax.swing.JTree) m_treeView);

			m_treeView.setScrollPane(spTree);

			// Keeps the split-pane divider from squeezing the tree below 300 by 300.
			spTree.setMinimumSize(new java.awt.Dimension(300, 300));
			// The details editor keeps its preferred size, aligned left, instead of being
			// stretched.
			m_pnlRight.setLayout(new java.awt.FlowLayout(
					java.awt.FlowLayout.LEFT));

			javax.swing.JSplitPane splitPane = new javax.swing.JSplitPane(
					javax.swing.JSplitPane.HORIZONTAL_SPLIT, spTree, m_pnlRight);

			add(splitPane, "Center");
			add(m_searchPanel, "North");

			m_searchPanel.setFilterText("");

			// Hook up listeners for the buttons on the search panel.

			m_searchPanel.m_btnEditFilter
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(
								java.awt.event.ActionEvent e) {
							editFilterClicked();
						}
					});

			m_searchPanel.m_btnClearFilter
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(
								java.awt.event.ActionEvent e) {
							clearFilterClicked();
						}
					});

			m_searchPanel.m_btnSearch
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(
								java.awt.event.ActionEvent e) {
							searchClicked();
						}
					});
			
			m_searchPanel.m_btnCancelSearch
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(
						java.awt.event.ActionEvent e) {
							cancelSearchClicked();
						}
					});

		} catch (java.lang.Exception ex) {
			ex.printStackTrace(System.err);
		}

	}

	/**
	 * Clears the contents of the tree and the details panel.
	 */
	public void clearTree() {

		try {
			m_treeView.refreshTree(null);
			m_pnlRight.removeAll();

			m_pnlRight.validate();

			m_pnlRight.repaint();

		} catch (java.lang.Exception ex) {
			ex.printStackTrace(System.err);
		}

	}
	
	/**
	 * Return tree view.
	 * 
	 */
	public UDDITreeViewIntf getTreeView() {
	  return m_treeView;
	}

	/**
	 * Returns the JPanel that is currently being displayed in the details panel.
	 * 
	 * @return the currently displayed JPanel.
	 */
	public javax.swing.JPanel getDetailsPanel() {

		javax.swing.JPanel rc = null;

		try {
			// With an empty right panel this throws. The exception is printed and null is
			// returned, as it is when the child is not a JPanel.
			Component c = m_pnlRight.getComponent(0);
			if (c != null) {
				rc = (JPanel) c;
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}

		return rc;

	}

	/**
	 * Shows the details of the given UDDI element.
	 * 
	 * @param element
	 *            the element to display.
	 */
	public void displayInReadOnlyPanel(UDDIElement element) {

		try {
			BrowserUIActions.instance().showUDDIObjectDetails(m_applicationContext, element);
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}

	}

	// Tree node was selected.

	/**
	 * The business entity was selected.
	 * 
	 * @param businessService
	 *            the information about the selected business entity.
	 */
	public abstract void businessEntitySelected(BusinessInfo businessService);

	/**
	 * The business service was selected.
	 * 
	 * @param businessService
	 *            the information about the selected business service.
	 */
	public abstract void businessServiceSelected(ServiceInfo businessService);

	/**
	 * The binding template was selected.
	 * 
	 * @param bindingTemplate
	 *            the information about the selected template.
	 */
	public abstract void bindingTemplateSelected(BindingTemplate bindingTemplate);

	/**
	 * The tModel was selected.
	 * 
	 * @param tModel
	 *            the information about the selected tModel.
	 */
	public abstract void tModelSelected(TModel tModel);

  public abstract void tModelSelected(TModelInfo tModel);

  
  public abstract void rootSelected();
  

	/**
	 * Returns search filter object.
	 * 
	 * @return the search filter object.
	 */
	protected abstract AbstractSearchFilter createSearchFilter();

	/**
	 * Creates the tree view that will be seen in the left hand portion of the display.
	 * 
	 * @param contextListener
	 *            the listener that will be informed of context changes in the tab.
	 * @param applicationContext
	 *            the context of the application that will be used by the tree view.
	 * @return the newly created tree view.
	 */
	protected abstract UDDITreeViewIntf createTreeView(
			TabContextChangeListener contextListener, ApplicationContext applicationContext);

	/**
	 * Creates a wizard, which will display the dialog, where the user will input
	 * filter values. Returns the new, or unchanged, filter.
	 * 
	 * @return the filter that was constructed, or null if the user hit cancel.
	 */
	protected abstract com.hp.wsp.uddiTool.controller.filters.AbstractSearchFilter showEditFilterWizard();

	/**
	 * Makes an asynchronous UDDI call with the current filter.
	 * 
	 * @return the monitor controlling the UDDI call.
	 */
	protected abstract com.hp.wsp.uddiTool.controller.AsyncUDDICallMonitor makeAsyncUDDISearchCall();

	/**
	 * Returns current search filter.
	 * 
	 * @return the current search filter object.
	 */
	public com.hp.wsp.uddiTool.controller.filters.AbstractSearchFilter getSearchFilter() {
		return m_searchFilter;
	}

	/**
	 * Called by the search panel when the user clicks the search filter edit
	 * button.
	 */
	public void editFilterClicked() {

		try {

			// Show filter wizard, filter may or may not have changed...

			AbstractSearchFilter filter = showEditFilterWizard();

			// null means the wizard was cancelled or failed. The old filter and the button states
			// are kept.
			if (filter != null) {
			
				// Use the new filter
				
				m_searchFilter = filter;

				// Update the search panel...
				
				m_searchPanel.setFilterText(m_searchFilter.toString());
				m_searchPanel.enableClearButton();
				m_searchPanel.enableSearchButton();
				
			}

		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}

	}

	/** The asynchronous call monitor being used. */
	private AsyncUDDICallMonitor m_asyncCall = null;

	/**
	 * Called by the search panel when the user clicks the search button.
	 */
	public void searchClicked() {

		try {

			// Clear UI...

			clearTree();

			// Execute search...

			m_asyncCall = makeAsyncUDDISearchCall();

			// A null monitor means no call was started, and the buttons keep their state.
			if (m_asyncCall != null) {

				m_asyncCall.addAsyncUDDICallListener(this);

  				// While a call runs only Cancel stays enabled. finished, error and cancelled
  				// restore the other buttons.
  				m_searchPanel.disableClearButton();
  				m_searchPanel.disableEditButton();
  				m_searchPanel.disableSearchButton();
				m_searchPanel.enableCancelSearchButton();
				
			}

		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}

	}

	/**
	 * Called by the search panel when the user clicks the cancel button during a search.
	 */
	public void cancelSearchClicked() {

		try {
			
			// The cancel button is enabled only after searchClicked got a monitor. All three
			// callbacks clear m_asyncCall and disable the button again.
			m_asyncCall.cancel();
 
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}

	}


	/**
	 * Called by the search panel when the user clicks the filter clear button.
	 */
	public void clearFilterClicked() {

		try {

			// Create new filter value, clear text field...

			m_searchFilter = createSearchFilter();
			m_searchPanel.setFilterText("");

			// Clear UI, Update the search panel...

			clearTree();
			m_searchPanel.disableSearchButton();
			m_searchPanel.disableClearButton();

		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}

	}
	
	/**
	 * Called when an asynchronous UDDI call finishes.
	 * 
	 * @param result
	 *            a UDDIElement containing the results of the call.
	 * @param monitor
	 *            the monitor that controlled the call.
	 */
	public void finished(
			final UDDIElement result,
			AsyncUDDICallMonitor monitor) {

		try {
                    
			// Cleared first, so a later Cancel click has nothing to act on.
			m_asyncCall = null;

			// The tree and the buttons are changed through invokeLater, so these Swing updates run
			// on the event dispatch thread, whatever thread reports the result.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
      
					try {
                    			
						m_treeView.refreshTree(result);
            
						// Update the search panel...
          
						m_searchPanel.enableEditButton();
						m_searchPanel.enableClearButton();
						m_searchPanel.enableSearchButton();
						m_searchPanel.disableCancelSearchButton();
          
					} catch (Exception ex) {
            
						ex.printStackTrace(System.err);
         
                }
          
			} // end run method
      
		}); // end Runnable

      //-----------------------------------------------------------
      
    } catch (Exception ex) {
      ex.printStackTrace(System.err);
    }

  }

  /**
   * Called when an asynchronous UDDI call returns an error.
   * 
   * @param ex
   *            the exception that returned from the call.
   * @param monitor
   *            the monitor that controlled the call.
   */
  public void error(Exception ex, AsyncUDDICallMonitor monitor) {
    
    try {
    
      m_asyncCall = null;
      
      // The dialog appears only if an exception context was recorded. Clearing the contexts
      // afterward means the next error is reported on its own.
      if (ExceptionUtils.exceptionOccurred()) {
        
        // show exception dialog
        ExceptionContextDialogs.showExceptionDialogCommHasPriority();
                
        ExceptionUtils.clearAllExceptionContexts();
        
      }
      
      m_searchPanel.enableEditButton();
      m_searchPanel.enableClearButton();
      m_searchPanel.enableSearchButton();
      m_searchPanel.disableCancelSearchButton();
      
    } catch (Exception e) {
      
      e.printStackTrace(System.err);
      
    }
    
  }
  
  
  /**
   * Called when an asynchronous UDDI call is cancelled.
   * 
   * @param monitor
   *            the monitor that controlled the call.
   */
  public void cancelled(AsyncUDDICallMonitor monitor) {
      
      try {
          
          m_asyncCall = null;
          
          // The tree stays as searchClicked left it, which is empty.
          m_searchPanel.enableEditButton();
          m_searchPanel.enableClearButton();
          m_searchPanel.enableSearchButton();
          m_searchPanel.disableCancelSearchButton();
          
      } catch (Exception ex) {
          ex.printStackTrace(System.err);
      }

  }


    /**
     * Returns the context modification listener.
     * 
     * @return the listener.
     */
    protected MenuContextChangeListener getMenuContextChangeListener() {
      return m_contextListener;
    }


    /**  The application context. */
    protected ApplicationContext m_applicationContext = null;
    /**
     * Replaced by editFilterClicked and clearFilterClicked. It is never null after construction
     * unless createSearchFilter returns null.
     */
    private com.hp.wsp.uddiTool.controller.filters.AbstractSearchFilter m_searchFilter = null;

    /**  The root of the tree. */
    protected UDDITreeViewIntf m_treeView = null;

    /**  The search panel for the tabbed pane.*/
    private SearchPanel m_searchPanel = new SearchPanel();

    private MenuContextChangeListener m_contextListener = null;

    /**  The panel on the right side of the display. */
     protected javax.swing.JPanel m_pnlRight = new JPanel();

}
