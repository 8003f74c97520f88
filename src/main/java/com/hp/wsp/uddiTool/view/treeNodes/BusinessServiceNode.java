/*
 * Wraps a UDDI service summary as a Swing tree node whose label is the service name, optionally
 * followed by the name of the business the service belongs to. The summary is the node's user
 * object and is read back by a cast.
 */
package com.hp.wsp.uddiTool.view.treeNodes;

import com.hp.wsp.uddiTool.controller.BusinessServiceNodeIntf;

import javax.swing.tree.DefaultMutableTreeNode;

import org.uddi4j.response.ServiceInfo;

public class BusinessServiceNode extends DefaultMutableTreeNode
                                 implements BusinessServiceNodeIntf
   {
   public BusinessServiceNode(ServiceInfo info)
      {
      setUserObject(info);
      }

   /**
    * The bracketed suffix is added only when this form is used with a non-null name; the
    * one-argument constructor leaves the name null, so the label is the service name alone.
    */
   public BusinessServiceNode(ServiceInfo info, String strParentBusinessName)
      {
      setUserObject(info);
      m_strParentBusinessName = strParentBusinessName;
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
    * toString() provides the label of the service as viewed in the tree browser
    ***************************************************************************
    */
   @Override
   public String toString()
      {
      String s=null;
      try
         {
         // Example: service name "Stock Quote" with parent "Trading" gives the label "Stock Quote
         // [Trading]". If reading the name throws, the suffix is skipped and null is returned.
         s=this.getServiceInfo().getName().getText();

         // If the parent business name is provided, append it to the display name
         if (m_strParentBusinessName != null)
            s += " [" + m_strParentBusinessName + "]";
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(s);
      }

   public ServiceInfo getServiceInfo()
      {return((ServiceInfo) getUserObject());}
   public void setServiceInfo(ServiceInfo info)
      {
      try
         {setUserObject(info);}
      catch (Exception e)
         {e.printStackTrace(System.err);}
      }

   private String m_strParentBusinessName = null;
   }
