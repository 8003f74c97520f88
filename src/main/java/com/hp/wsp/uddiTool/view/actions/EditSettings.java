/*
 * Settings menu action that calls modifySettings on the browser actions. It passes the application
 * context together with the menu context listener given at construction. It has no enabled-state
 * logic, and any exception is printed to standard error.
 */
package com.hp.wsp.uddiTool.view.actions;

import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class EditSettings extends AbstractAction {
	private static final String TEXT= "Settings...";

	public EditSettings(ApplicationContext applicationContext, MenuContextChangeListener menuContextChangeListener) {
		super(TEXT);
		m_menuContextChangeListener= menuContextChangeListener;
		m_applicationContext= applicationContext;
	}

   public void actionPerformed(ActionEvent ae) {
		try {
			m_applicationContext.getBrowserUIActions().modifySettings(m_applicationContext, m_menuContextChangeListener);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

   /**
    * Held only to pass to modifySettings; it is used as given, including null.
    */
   private MenuContextChangeListener m_menuContextChangeListener= null;
   private ApplicationContext m_applicationContext= null;
}
