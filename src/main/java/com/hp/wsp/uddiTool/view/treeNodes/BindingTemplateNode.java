/*
 * Wraps a UDDI binding template as a Swing tree node. The template is stored as the node's user
 * object, read back by a cast, and its access point text becomes the label the tree shows.
 */
package com.hp.wsp.uddiTool.view.treeNodes;

import com.hp.wsp.uddiTool.controller.BindingTemplateNodeIntf;

import javax.swing.tree.DefaultMutableTreeNode;

import org.uddi4j.datatype.binding.BindingTemplate;

public class BindingTemplateNode extends DefaultMutableTreeNode implements BindingTemplateNodeIntf
   {
   public BindingTemplateNode(BindingTemplate template)
      {
      setUserObject(template);
      }

   //***************************************************************************
   // The following 2 methods keep the node expandable in the tree
   //***************************************************************************
   @Override
   public boolean getAllowsChildren()
      {return(true);}
   /**
    * Without this override the node would count as a leaf while it has no children, so the tree
    * could not offer to expand it before any children are added.
    */
   @Override
   public boolean isLeaf()
      {return(false);}

   /***************************************************************************
    * toString() provides the label of the template as viewed in the tree browser
    ***************************************************************************
    */
   @Override
   public String toString()
      {
      String s = null;
      try
         {
         // Any failure along this chain, such as a template with no access point, is printed, and
         // the label stays null.
         s = this.getBindingTemplate().getAccessPoint().getText();
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(s);
      }

   public BindingTemplate getBindingTemplate()
      {return((BindingTemplate) getUserObject());}
   public void setBindingTemplate(BindingTemplate template)
      {
      try
         {
         setUserObject(template);
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      }
   }
