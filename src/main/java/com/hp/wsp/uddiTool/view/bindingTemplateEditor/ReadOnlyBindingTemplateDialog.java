/*
 * Shows a ReadOnlyBindingTemplatePanel in the centre of a base read-only dialog.
 */
package com.hp.wsp.uddiTool.view.bindingTemplateEditor;

import com.hp.wsp.uddiTool.view.fmwk.BaseReadOnlyDialog;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class ReadOnlyBindingTemplateDialog extends BaseReadOnlyDialog
{
	public ReadOnlyBindingTemplateDialog(JFrame parent)
	{
		super(parent, "UDDI Binding Template Editor");

		try
		{
			getContentPane().add(m_viewPanel, BorderLayout.CENTER);
		}
		catch (Exception e) { e.printStackTrace(System.err); }
	}

/**
 * Field initializers run after super returns and before the constructor body, so the panel exists
 * when it is added.
 */
private ReadOnlyBindingTemplatePanel m_viewPanel = new ReadOnlyBindingTemplatePanel();

}
