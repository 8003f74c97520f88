package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.AsyncUDDICallMonitor;
import com.hp.wsp.uddiTool.controller.UDDISearch;
import com.hp.wsp.uddiTool.controller.UDDIUtils;
import com.hp.wsp.uddiTool.controller.filters.AbstractSearchFilter;
import com.hp.wsp.uddiTool.controller.filters.SearchForTModelsFilter;
import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.RootSelectedEvent;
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
 * Tab Panel for TMoodels.
 */
public class TModelsTab extends TabPanel {

  /**
   * Creates a panle for the TModels tab, setting the context listener.
   * 
   * @param contextListener
   *            the listener that will respond to context changes in this tab.
   */
  public TModelsTab(MenuContextChangeListener contextListener,
                ApplicationContext applicationContext) {

    // The TabPanel constructor calls createTreeView and createSearchFilter, so both overrides run
    // before this class's field initializers. m_treeView is already set by the time this line
    // runs.
    super(contextListener, applicationContext);
    // The tab starts with no search results listed, the same state clearTree produces.
    m_treeView.refreshTree(null);
    
  }


  /**
   * The business entity was selected.
   * 
   * @param businessService the selected business entity.
   */
  public void businessEntitySelected(BusinessInfo businessService) {
  }


  /**
   * The business service was selected.
   * 
   * @param businessService
   *            the selected service.
   */
  public void businessServiceSelected(ServiceInfo businessService) {
  }


  /**
   * The binding template was selected.
   * 
   * @param bindingTemplate the selected binding template.
   */
  public void bindingTemplateSelected(BindingTemplate bindingTemplate) {
  }


  /**
   * The tModel was selected.
   * 
   * @param tModel the selected tModel.
   */
  public void tModelSelected(TModel tModel) {
  }

  /**
   * Handles the case where the root node was selected.
   */
  public void rootSelected() {

      // The menu context is switched first, then any open editor is dropped. With no editor open,
      // the right panel is only refreshed.
      try {

          // Set the menu context...

          RootSelectedEvent event = new RootSelectedEvent(this);
          getMenuContextChangeListener().handleMenuContextEvent(event);

      //-----------------------------------------------------------------

          // ...and update details panel

          if (m_pnlDisplayedEditor != null) {
              m_pnlRight.remove(m_pnlDisplayedEditor);
              m_pnlDisplayedEditor = null;
          }

          // Refresh window (this is done by making the details panel visible)

          m_pnlRight.setVisible(false);
          // Hiding and reshowing the panel makes Swing lay it out and repaint it again, so a
          // removed or added child shows up at once.
          m_pnlRight.setVisible(true);

      } catch (Exception ex) {
          ex.printStackTrace(System.err);
      }

    }


  /**
   * Handles the standard case where a tModel was selected.
   * 
   * @param tModelInfo the selected tModel info.
   */
    public void tModelSelected(TModelInfo tModelInfo) {

        try {

        // Set the menu context...

        TModelSelectedEvent event = new TModelSelectedEvent(tModelInfo);
        getMenuContextChangeListener().handleMenuContextEvent(event);

    //-----------------------------------------------------------------

        if (m_pnlDisplayedEditor != null) {
            // Only one editor is shown at a time. The right panel uses FlowLayout, so an old
            // editor left in place would sit next to the new one.
            m_pnlRight.remove(m_pnlDisplayedEditor);
            m_pnlDisplayedEditor = null;
        }

        // Create a new editor...

        m_pnlDisplayedEditor  = new TModelPanel();
        m_pnlRight.add(m_pnlDisplayedEditor);

        // Refresh window (this is done by making the details panel visible)

        m_pnlRight.setVisible(false);
        m_pnlRight.setVisible(true);

        // and fill it with tModel details...

        BrowserUIActions.instance().showUDDIObjectDetails(m_applicationContext);

        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

    }
    

  /**
   * Clears the tree and resets the view to the root node.
   */
  public void reInitialize() {

	    try {

    	  // clearTree already removes every child of the right panel. rootSelected then removes
    	  // the editor again, which has no effect, and clears the stale reference.
    	  clearTree();
    	  rootSelected();

	    } catch(Exception ex) {
    	  ex.printStackTrace(System.err);
	    }

	  }


  /**
   * Returns search filter object.
   * 
   * @return AbstractSearchFilter
   */
  protected AbstractSearchFilter createSearchFilter() {
    return new SearchForTModelsFilter();
  }


  /**
   * Creates a wizard, which will display the dialog, where the user will input
   * filter values. Returns the new, or unchanged, filter.
   * 
   * @return the filter which was shown in the dialog.
   */
  protected AbstractSearchFilter showEditFilterWizard() {
    
    // Stays null if the wizard throws. editFilterClicked treats null as "keep the current filter".
    SearchForTModelsFilter retVal = null;

    try {
    	
      // The cast holds because every filter this tab stores comes from createSearchFilter or from
      // this wizard, and both give a SearchForTModelsFilter.
      retVal = Wizards.instance().showSearchForTModelsWizard( (SearchForTModelsFilter) getSearchFilter(), 
    		  m_applicationContext);

    } catch (Exception ex) {
      ex.printStackTrace(System.err);
    }

    return retVal;
 
  }

  /**
   * Asynchronous UDDI call
   */
  protected AsyncUDDICallMonitor makeAsyncUDDISearchCall() {
          
    AsyncUDDICallMonitor retVal = null;
    
    try {
      
      SearchForTModelsFilter filter = (SearchForTModelsFilter)getSearchFilter();
      
      
      // Each search type needs its own input. When it is missing, a message is shown and null is
      // returned, so no call starts and searchClicked leaves the buttons as they were. Any other
      // search type skips these checks, and a null type throws, so null is returned.
      if(filter.getSearchType().equals("Name")) {
        
        String name = filter.getTModelName();
        
        // A name made only of whitespace counts as empty.
        if(name == null || name.trim().equals("")) {
        
          UDDIUtils.showMessageDialog(
              m_applicationContext.getApplicationFrame(),
              "You have not entered any value for Name. "+
              "Choose Define Search Filter... and enter a value for Name.",
              "No Name specified");      
          
          
          return null;
          
        }
        
      } else if(filter.getSearchType().equals("Category")){
        
        if(filter.getCategories()==null || filter.getCategories().isEmpty()) {
                
          UDDIUtils.showMessageDialog(
              m_applicationContext.getApplicationFrame(),
              "You have not entered any values for Search Categories. "+
              "Choose Define Search Filter... and enter Category values.",
              "No Category specified");      
          
          
          return null;
          
        } 
        
      } else if(filter.getSearchType().equals("Identifier")) {
        
        if(filter.getIdentifiers()==null || filter.getIdentifiers().isEmpty()) {
          
          UDDIUtils.showMessageDialog(
              m_applicationContext.getApplicationFrame(),
              "You have not entered any values for Search Identifiers. "+
              "Choose Define Search Filter... and enter Identifier values.",
              "No Identifier specified");      
        
          return null;
        
        }
        
      }
      
      // The returned monitor tracks the running call; searchClicked registers the tab as its
      // listener.
      retVal = UDDISearch.async_find_tModel(filter);
   
    } catch(Exception ex) {
      ex.printStackTrace(System.err);
    }

    return retVal;
    
  }

    /** The panel currently being displayed in the right panel. */
    private javax.swing.JPanel m_pnlDisplayedEditor = null;

    private SearchForTModelsFilter m_searchFilter = new SearchForTModelsFilter();


protected UDDITreeViewIntf createTreeView(
        TabContextChangeListener contextListener, 
        ApplicationContext applicationContext) {

    // This runs from the TabPanel constructor, before this class's fields are initialized, so it
    // must not depend on them. It returns null if construction throws.
    TModelsTreeView retVal = null;
    
    try {
        
        retVal = new TModelsTreeView(this, applicationContext);
        
    } catch(Exception ex) {
        ex.printStackTrace(System.err);
    }
    
    return retVal;
        
}  

}
