/*
 * Root node for the tModel tree; the given message becomes its displayed label.
 */
package com.hp.wsp.uddiTool.view.treeNodes;

import javax.swing.tree.DefaultMutableTreeNode;

public class TModelsTreeRootNode extends DefaultMutableTreeNode
   {
   public TModelsTreeRootNode(String strMessage)
      {
      super(strMessage);
      }
   }
