package com.hp.wsp.uddiTool.view.treeNodes;

import com.hp.wsp.uddiTool.controller.BusinessEntityNodeIntf;

import javax.swing.tree.DefaultMutableTreeNode;

import org.uddi4j.response.BusinessInfo;

/**
 * Tree node that holds a uddi4j BusinessInfo as its user object. getBusinessInfo casts it, so
 * storing another type there makes the getter throw ClassCastException.
 */
public class BusinessEntityNode extends DefaultMutableTreeNode implements BusinessEntityNodeIntf
   {
   public BusinessEntityNode(BusinessInfo info)
      {
      setUserObject(info);
      }

   //***************************************************************************
   // The following 2 methods keep the node expandable in the tree
   //***************************************************************************
   @Override
   public boolean getAllowsChildren()
            {return(true);}
   @Override
   public boolean isLeaf()
            {return(false);}

   /***************************************************************************
    * toString() provides the label of the business as viewed in the tree browser
    ***************************************************************************
    */
   @Override
   public String toString()
      {
      String s=null;
      try
         {
         // A null info or name throws here. The trace is printed and the label comes back null.
         s=this.getBusinessInfo().getName().getText();
         // only the first name is shown
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(s);
      }

   public BusinessInfo getBusinessInfo()
      {return((BusinessInfo) getUserObject());}
   public void setBusinessInfo(BusinessInfo info)
      {
      try
         {setUserObject(info);}
      catch (Exception e)
         {e.printStackTrace(System.err);}
      }
   }
