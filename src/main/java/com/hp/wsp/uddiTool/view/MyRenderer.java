/*
 * Draws UDDI tree rows with the default label and colors, then replaces the icon with one of four
 * images chosen by node type; the images are loaded once in the constructor through the class
 * loader of the Configuration instance.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.view.treeNodes.BindingTemplateNode;
import com.hp.wsp.uddiTool.view.treeNodes.BusinessEntityNode;
import com.hp.wsp.uddiTool.view.treeNodes.BusinessServiceNode;
import com.hp.wsp.uddiTool.view.treeNodes.TModelInfoNode;
import com.hp.wsp.uddiTool.view.treeNodes.TModelNode;

import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * MyRenderer is used to display icons associated with
 * business entity, tModel, service and binding template
 * tree nodes
 *
 */
public class MyRenderer extends DefaultTreeCellRenderer
{
  public MyRenderer()
  {
    try
    {
      // For loading gifs from jar file
      ClassLoader cl = Configuration.instance().getClass().getClassLoader();

      // Load up icons for each kind of UDDI Tree node
      URL urlService = cl.getResource("service.gif");
      m_icoService = new ImageIcon(urlService);

      URL urlBinding = cl.getResource("bind.gif");
      m_icoBinding = new ImageIcon(urlBinding);

      URL urlBusiness = cl.getResource("business.gif");
      m_icoBusiness = new ImageIcon(urlBusiness);

      URL urlTModel = cl.getResource("tmodel.gif");
      m_icoTModel = new ImageIcon(urlTModel);
    }
    catch (Exception ex)
    {
      // If any load throws, for example on a gif missing from the class path, the icons not yet
      // assigned stay null.
      ex.printStackTrace(System.err);
    }

  }  // End MyRenderer constructor

  int m_nfoo = 0;

  public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                boolean sel,
                                                boolean expanded,
                                                boolean leaf, int row,
                                                boolean hasFocus)
  {

    // The super call sets the text, the selection colors and the default leaf or folder icon; the
    // checks below change only the icon.
    super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

    try
    {
      // BusinessEntity Icon
      if (value instanceof BusinessEntityNode)
      {
        // These are separate ifs, not else-if, so a node that matches several types gets the icon
        // of the last matching test; TModelNode and TModelInfoNode share the tModel icon.
        setIcon(m_icoBusiness);
      }
      if (value instanceof BusinessServiceNode)
      {
        setIcon(m_icoService);
      }
      if (value instanceof BindingTemplateNode)
      {
        setIcon(m_icoBinding);
      }

      if (value instanceof TModelNode)
      {
        setIcon(m_icoTModel);
      }
      if (value instanceof TModelInfoNode)
      {
        setIcon(m_icoTModel);
      }
    } // End try block
    catch (Exception ex)
    {
      ex.printStackTrace(System.err);
    }

    // The renderer is itself the label and is reused for every row, and nodes of other types keep
    // the icon the super call chose.
    return this;
  } // End getTreeCellRendererComponent method

  /**
   * Null until the constructor loads them.
   */
  ImageIcon m_icoService = null;
  ImageIcon m_icoBinding = null;
  ImageIcon m_icoBusiness = null;
  ImageIcon m_icoTModel = null;

}
