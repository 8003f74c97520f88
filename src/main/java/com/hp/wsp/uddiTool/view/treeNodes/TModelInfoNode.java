/*
 * Wraps a UDDI tModel summary as a tree node labelled with its name, or with null when the name
 * cannot be read.
 */
package com.hp.wsp.uddiTool.view.treeNodes;

import javax.swing.tree.DefaultMutableTreeNode;

import org.uddi4j.response.TModelInfo;

public class TModelInfoNode extends DefaultMutableTreeNode
   {
   public TModelInfoNode(TModelInfo info)
      {setUserObject(info);}

   /**
    * Only this method is overridden, not isLeaf, so the node still reports itself as a leaf while
    * it has no children.
    */
   @Override
   public boolean getAllowsChildren()
            {return(true);}

   @Override
   public String toString()
      {
      String s=null;
      try
         {
         s=this.getTModelInfo().getName().getText();
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(s);
      }

   public TModelInfo getTModelInfo()
      {return((TModelInfo) getUserObject());}
   public void setTModelInfo(TModelInfo info)
      {
      try
         {
         setUserObject(info);
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      }
   }
