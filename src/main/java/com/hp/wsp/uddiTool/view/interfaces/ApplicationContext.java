package com.hp.wsp.uddiTool.view.interfaces;

import com.hp.wsp.uddiTool.controller.filters.AbstractSearchFilter;

import javax.help.HelpBroker;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.tree.TreeNode;

import org.uddi4j.UDDIElement;

/**
 * ApplicationContext provides access to various GUI elements of the 
 * UDDI Tool application.  This data is needed by most of the
 * actions and by the menu bars and rights menus.
 */
public interface ApplicationContext {
	/**
	 * 
	 * @return One of the menu bars currently in use
	 */
    public BaseMenuBarIntf getCurrentMenu() ;
	/**
	 * @return create a context sensitive menu
	 */
    public JPopupMenu createContextSensitivePopupMenu();
	/**
	 * 
	 * @return the single instance of the application frame
	 */
    public JFrame getApplicationFrame();
	/**
	 * 	Reset all connections
	 */
    public void resetAllConnections();
	/**
	 * The <code>UDDITreeViewIntf</code> contains a set of tabs and manages
	 * the active tab.  This method returns selected tab.
	 * 
	 * @return The currently selected tab
	 */
    public UDDITreeViewIntf getSelectedTreeView();
	/**
	 * @return The panel displayed in the active tab
	 */
    public JPanel getSelectedDetailsPanel();
	/**
	 * 
	 * @return The currently selected element of the current tree
	 */
    public TreeNode getSelectedTreeNode();
	/**
	 * @return The BrowserUIActions reference (at present all Actions)
	 */
    public BrowserUIActionsIntf getBrowserUIActions();
	/**
	 * @return The UI element editors reference
	 */
    public BrowserUIEditorsIntf getBrowserUIEditors();
	/**
	 * Get the filter in use from the left hand navigation bar
	 * @return the current search filter
	 */
    public AbstractSearchFilter getCurrentFilter();
	/**
	 * Load a UDDI object into the read only panel
	 * @param o
	 */
    public void displayInReadOnlyPanel(UDDIElement o);
	/**
	 * @return the help broker of the application
	 */
    public HelpBroker getHelpBroker();
	/**
	 * Call this to set the menu item to activate copy paste
	 */
    public void setCopyMenu(JMenuItem copyMenu);
	/**
	 * return the copy menu item
	 */
    public JMenuItem getCopyMenu();
	/**
	 * Call this to set the menu item to activate copy paste
	 */
    public void setPasteMenu(JMenuItem pasteMenu);
	/**
	 * return the paste menu item
	 */
    public JMenuItem getPasteMenu();
    /**
     * set the wait cursor
     */
    public void setWaitCursor();
    /**
     * reset the wait cursor
     *
     */
    public void resetWaitCursor();
}
