/*
 * Help menu action that asks the application's editors to show the about dialog, printing any
 * exception to standard error. It never changes its enabled state.
 */
package com.hp.wsp.uddiTool.view.actions;

import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class HelpAbout extends AbstractAction {
	private static final String TEXT= "About Acme UDDI Editor";

	public HelpAbout(ApplicationContext applicationContext) {
		super(TEXT);
		m_applicationContext= applicationContext;
	}

   public void actionPerformed(ActionEvent ae) {
		try {
			m_applicationContext.getBrowserUIEditors().showAboutDialog(m_applicationContext);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

   private ApplicationContext m_applicationContext= null;
}
