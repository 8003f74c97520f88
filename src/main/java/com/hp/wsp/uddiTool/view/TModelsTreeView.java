/*
 * Builds and maintains the tree of tModels shown in the left pane of the tModels tab.
 * createTreeModel turns a TModelList search result into a root node labelled with the inquiry URL,
 * with one child per TModelInfo. A listener on the registry change bus renames the selected node
 * when its tModel is saved, or inserts a new node otherwise. Selection changes are passed to the
 * parent tab as tModelSelected or rootSelected, which swap the details panel.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.controller.RegistryChangeEvent;
import com.hp.wsp.uddiTool.controller.UDDIRegistryChangeAdapter;
import com.hp.wsp.uddiTool.controller.UDDIRegistryChangeEventBus;
import com.hp.wsp.uddiTool.controller.UDDIUtils;
import com.hp.wsp.uddiTool.view.events.TabContextChangeListener;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.treeNodes.TModelInfoNode;
import com.hp.wsp.uddiTool.view.treeNodes.TModelsTreeRootNode;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.uddi4j.UDDIElement;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.TModelInfo;
import org.uddi4j.response.TModelInfos;
import org.uddi4j.response.TModelList;

/**
 * A panel to display a tree of tModels.
 */
public class TModelsTreeView extends UDDITreeView {

	/**
	 * Creates a view of tModels.
	 * 
	 * @param parentTab
	 *            the parent tab that will listen for changes in the view.
	 */
	public TModelsTreeView( TabContextChangeListener parentTab, ApplicationContext applicationContext) {
		
		super(parentTab, applicationContext);
		
		UDDIRegistryChangeEventBus.addUDDIRegistryChangeEventListener(new UDDIRegistryChangeAdapter() {
		      
			// A selected tModel node with the saved tModel's key (an edit) takes the saved name;
			// any other saved tModel is added as a new node.
			public void tModelSaved(RegistryChangeEvent e) {
				  
		        try {

		        	TModel tModel = e.getTModel();          	
		        	
		        	// The instanceof test guards the casts; when the root is selected, the else
		        	// branch runs and the saved tModel is added as a new node.
		        	if(getSelectedNode() instanceof TModelInfoNode
		        			&& ((TModelInfoNode)getSelectedNode()).getTModelInfo().getTModelKey().equals(tModel.getTModelKey())) {
		        
		        		// Update the name of the selected tModel node
		        		((TModelInfoNode)getSelectedNode()).getTModelInfo().setName(tModel.getName());
		        		((DefaultTreeModel)getModel()).nodeChanged(getSelectedNode());
		        		        		
		        	} else {
		        		
		        		// Add new tModel to tree
		        		
		        		DefaultTreeModel treeModel = (DefaultTreeModel)getModel();
		        		
		        		// Tree nodes wrap a TModelInfo rather than a TModel, so one is built from
		        		// just the saved name and key.
		        		TModelInfo tModelInfo = new TModelInfo();
		        		tModelInfo.setName(tModel.getName());
		        		tModelInfo.setTModelKey(tModel.getTModelKey());
		        		
		        		TModelInfoNode tModelInfoNode = new TModelInfoNode(tModelInfo);
		        		
		        		DefaultMutableTreeNode root = (DefaultMutableTreeNode)treeModel.getRoot();    		
		        		// insertNodeInto fires the model's insertion event so the visible tree
		        		// updates; index 0 puts the newest tModel first.
		        		treeModel.insertNodeInto(tModelInfoNode, root, 0);
		        		
		        		// Expanding the root makes the new child visible even if the root was
		        		// collapsed.
		        		TreePath path = new TreePath(root);
		                expandPath(path);
		        	
		        	}
		        		        	
		        } catch(Exception ex) {
		          ex.printStackTrace(System.err);
		        }
		        
		      }

		      
		});

	}

	/**
	 * Creates a data model to back the tree.
	 * 
	 * @return the data model.
	 */
	public DefaultTreeModel createTreeModel(UDDIElement element) {

		DefaultTreeModel retVal = null;

		try {
			
			// The root label is "UDDI:" followed by the configured inquiry URL.
			String displayText = "UDDI:" +  Configuration.instance().getInquiryURL();

			DefaultMutableTreeNode root = new TModelsTreeRootNode(displayText) ;
			retVal = new DefaultTreeModel(root);

			// A null element yields a model holding only the root; clearTree relies on this when
			// it calls refreshTree(null).
			if (element != null) {

				// retVal already holds the root-only model, so a non-TModelList element fails here
				// and still returns an empty tree.
				TModelInfos tmodels = ((TModelList)element).getTModelInfos();

				if (tmodels!=null) {
				      
				  Enumeration en = tmodels.getTModelInfoVector().elements();
				      
				  if (!en.hasMoreElements()) {
				          
				    UDDIUtils.showMessageDialog(m_applicationContext.getApplicationFrame(), "No matches found!",
				        "Search Results");
				    
				  }
	               
				  while (en.hasMoreElements()) {
				    
					TModelInfo tMI = (TModelInfo) en.nextElement();           
					// Plain root.add is enough here because the model is not yet attached to the
					// tree and no events are needed.
					root.add(new TModelInfoNode(tMI));
						        
				  } // end while

				} else {
				  
				  UDDIUtils.showMessageDialog(m_applicationContext.getApplicationFrame(), "No matches found!",
				      "Search Results");
				      
				}
			      			

			}

		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}

		return retVal;
		
	}

  /**
   * Handles the selection of a node in the tree.
   */
  public void setSelectedNode(TreeNode node) {

    // The old node is read before the superclass updates the selection, so reselecting the same
    // node does not rebuild the details panel.
    TreeNode oldNode = getSelectedNode();
    super.setSelectedNode(node);

    try {

      if (node != oldNode) {
        
        if (node instanceof TModelInfoNode) {
          
          m_parentTab.tModelSelected(((TModelInfoNode)node).getTModelInfo());
        } else {
          // Any node that is not a TModelInfoNode, including the root or null, resets the tab to
          // its root state.
          m_parentTab.rootSelected();
        }
      }

    } catch (Exception ex) {
      ex.printStackTrace(System.err);
    }

  }

}
