/*
 * Root node for the business tree; the given message becomes its displayed label.
 */
package com.hp.wsp.uddiTool.view.treeNodes;

import javax.swing.tree.DefaultMutableTreeNode;

public class BusinessesTreeRootNode extends DefaultMutableTreeNode
   {
   public BusinessesTreeRootNode(String strMessage)
      {
      super(strMessage);
      }
   }
