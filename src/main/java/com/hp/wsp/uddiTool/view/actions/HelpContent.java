/*
 * Help Topics action that calls setDisplayed(true) on the help broker taken from the application
 * context when triggered. It stays enabled and prints any exception to standard error.
 */
package com.hp.wsp.uddiTool.view.actions;

import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class HelpContent extends AbstractAction {
	private static final String TEXT= "Help Topics...";

	public HelpContent(ApplicationContext applicationContext) {
		super(TEXT);
		m_applicationContext= applicationContext;
	}

   public void actionPerformed(ActionEvent ae) {
		try {
			m_applicationContext.getHelpBroker().setDisplayed(true);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

   private ApplicationContext m_applicationContext= null;
}
