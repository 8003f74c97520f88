package com.hp.wsp.uddiTool.view.interfaces;

import javax.swing.JScrollPane;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import org.uddi4j.UDDIElement;

/**
 * The <code>UDDITreeView</code> defines the operations implemented
 * by the main tree view column of UDDI data.  The <code>UDDITreeView</code>
 * is displayed in a <code>JTabbedPanel</code>, and is switched based on
 * user selection of services, businesses and tmodels tabs.
 * 
 * Specific implementations of the <code>UDDITreeView</code> need to 
 * support the creation and management of UDDITree instances and
 * the context sensitive menus (Popups) which offer editing operations.
 * 
 */

public interface UDDITreeViewIntf {
	/**
	 * @return the current selected node of the tree
	 */
	public TreeNode getSelectedNode();
	/**
	 * set the currently selected node of the tree
	 */
	public void setSelectedNode(TreeNode node);
	/**
	 * Reset the tree when a new filter is chosen from the filter list
	 * @param result
	 */
	public void refreshTree(UDDIElement result);
	/**
	 * Create a TreeModel for the UDDI data and insert into the tree
	 * of the view
	 * @param result from a search against the registry
	 * @return the TreeModel for the search result
	 */
	public DefaultTreeModel createTreeModel(UDDIElement result);
	/**
	 * Called when the parent (the view) is ready to assign the scroll pane
	 * @param newPane
	 */
	public void setScrollPane(JScrollPane newPane);
}
