/*
 * Draws the nodes of both trees in the search panel, giving each TModelNode and TModelInfoNode the
 * same icon, loaded once from the class-path resource tmodel.gif. Other nodes, such as the roots,
 * keep the default icons.
 */
package com.hp.wsp.uddiTool.view.searchForServiceByInterface;

import com.hp.wsp.uddiTool.view.treeNodes.TModelInfoNode;
import com.hp.wsp.uddiTool.view.treeNodes.TModelNode;

import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class MyRenderer
  extends DefaultTreeCellRenderer
{
    public MyRenderer()
    {
        super();

        try
        {
            // Looked up through the class loader, so the name is taken from the class-path root
            // rather than this package; a failure is printed and leaves the icon null.
            URL url = getClass().getClassLoader().getResource("tmodel.gif");
            m_icoTModel = new ImageIcon(url);
        }
        catch(Exception e)
        {
            e.printStackTrace(System.err);
        }
    }

    public Component getTreeCellRendererComponent(JTree tree,
                                                  Object value,
                                                  boolean sel,
                                                  boolean expanded,
                                                  boolean leaf,
                                                  int row,
                                                  boolean hasFocus)
    {
        // The super call sets the icon afresh for every cell, so the tModel icon has to be set
        // after it.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        
        try
        {
            if (value instanceof TModelNode || value instanceof TModelInfoNode)
            {
                setIcon(m_icoTModel);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace(System.err);
        }

        // One renderer component is reused for every cell, which is why the icon is set on each
        // call.
        return this;
    }

    ImageIcon m_icoTModel = null;
}
