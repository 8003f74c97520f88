/*
 * Menu action that asks the browser actions to create a new business entity and prints any
 * exception to standard error. It listens to no menu context events and never disables itself, so
 * it keeps AbstractAction's default enabled state.
 */
package com.hp.wsp.uddiTool.view.actions;

import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class BMActionsCreateBusiness extends AbstractAction {
   private static final String TEXT= "Create Business...";


	public BMActionsCreateBusiness(ApplicationContext applicationContext) {
		super(TEXT);
		m_applicationContext= applicationContext;
	}

   public void actionPerformed(ActionEvent ae) {
		try {
			m_applicationContext.getBrowserUIActions().createBusinessEntity(m_applicationContext);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

   private ApplicationContext m_applicationContext= null;
}
