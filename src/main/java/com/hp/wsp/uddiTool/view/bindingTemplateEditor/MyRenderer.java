/*
 * Draws linked tModels and search results in the tModel trees with one shared tModel icon loaded
 * from the classpath, leaving other nodes, such as the roots, with the default look.
 */
package com.hp.wsp.uddiTool.view.bindingTemplateEditor;

import com.hp.wsp.uddiTool.view.treeNodes.TModelInfoNode;
import com.hp.wsp.uddiTool.view.treeNodes.TModelNode;

import java.awt.Component;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class MyRenderer extends DefaultTreeCellRenderer
{
	public MyRenderer()
	{
		try
		{
			// Looks up tmodel.gif at the class loader's root; if loading throws, the exception is
			// printed and the icon stays null.
			URL url =getClass().getClassLoader().getResource("tmodel.gif");
			m_icoTModel = new ImageIcon(url);
		}
		catch (Exception e) { e.printStackTrace(System.err); }
	}

	public Component getTreeCellRendererComponent(
		JTree tree,
		Object value,
		boolean selected,
		boolean expanded,
		boolean leaf,
		int row,
		boolean hasFocus)
	{
		// The superclass call sets the text, colours and default icon first; only the icon is then
		// replaced, and the same component is returned for every cell.
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

		try
		{
			if (value instanceof TModelNode)
			{
				setIcon(m_icoTModel);
			}
			else if (value instanceof TModelInfoNode)
			{
				setIcon(m_icoTModel);
			}
		}
		catch (Exception e) { e.printStackTrace(System.err); }

		return this;
	}

	ImageIcon m_icoTModel = null;

}
