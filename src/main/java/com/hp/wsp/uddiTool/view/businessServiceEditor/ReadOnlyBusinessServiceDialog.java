/*
 * Shows a dialog whose content-pane center holds a panel of non-editable service name and
 * description fields.
 */
package com.hp.wsp.uddiTool.view.businessServiceEditor;

import com.hp.wsp.uddiTool.view.fmwk.BaseReadOnlyDialog;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class ReadOnlyBusinessServiceDialog extends BaseReadOnlyDialog{

	public ReadOnlyBusinessServiceDialog(JFrame parent){
		super(parent, "UDDI Business Service Editor");
		try {
			getContentPane().add(m_viewPanel, BorderLayout.CENTER);
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}
	
	
	/**
	 * Initialized after the superclass constructor returns but before the constructor body runs,
	 * so it is already non-null when added to the content pane.
	 */
	private ReadOnlyBusinessServicePanel m_viewPanel = new ReadOnlyBusinessServicePanel();
}
