/*
 * Shows an AboutPanel in the modal base dialog, leaving only the Cancel button, relabelled Close,
 * visible.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.Color;

///////////
//Class:  AboutDialog
//
public class AboutDialog extends BaseDialog{
	/////////
	//Constructor - sets the properties of the dialog
	//
	public AboutDialog(ApplicationContext appCtx, String title){
		super(appCtx, title);
		m_editorPanel = new AboutPanel();
		addEditorPanel(m_editorPanel);
		// Close goes through the cancel action, so okClicked() stays false afterwards.
		hideOKButton();
		setCancelButtonText("Close");
		hideHelpButton();
		setButtonPanelColor(Color.white);
		setBounds(300, 200, 700, 230);
	}

	private AboutPanel m_editorPanel = null;
}
