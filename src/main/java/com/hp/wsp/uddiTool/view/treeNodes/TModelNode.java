/*
 * Wraps a full UDDI tModel as a tree node labelled with the tModel's name. A second label method
 * reads the text of the overview URL instead.
 */
package com.hp.wsp.uddiTool.view.treeNodes;

import javax.swing.tree.DefaultMutableTreeNode;

import org.uddi4j.datatype.OverviewDoc;
import org.uddi4j.datatype.OverviewURL;
import org.uddi4j.datatype.tmodel.TModel;

public class TModelNode extends DefaultMutableTreeNode
   {
   public TModelNode(TModel model)
      {setUserObject(model);}

   @Override
   public boolean getAllowsChildren()
            {return(true);}

   @Override
   public String toString()
      {
      String s=null;
      try
         {
         // This reads the name directly, so a missing name ends in the catch and gives a null
         // label.
         s=this.getTModel().getName().getText();
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(s);
      }

   /**
    * Either level of the overview chain may be absent. A missing overview document or URL yields
    * null without an exception, and other failures are printed.
    */
   public String _oldtoString()
      {
      String s=null;
      try
         {
         OverviewDoc overviewDoc = getTModel().getOverviewDoc();
         if (overviewDoc != null)
            {
            OverviewURL overviewURL = overviewDoc.getOverviewURL();
            if (overviewURL != null)
               {
               s=overviewURL.getText();
               }
            }
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(s);
      }

   public TModel getTModel()
      {return((TModel) getUserObject());}
   public void setTModel(TModel model)
      {
      try
         {
         setUserObject(model);
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      }
   }
