/*
 * Delete action with a fixed label that every menu context event enables except a root selection,
 * which disables it. When triggered it calls deleteSelection with the application context, the
 * same call the context-sensitive delete action makes, and prints any exception to standard error.
 */
package com.hp.wsp.uddiTool.view.actions;

import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.MenuContextEvent;
import com.hp.wsp.uddiTool.view.events.RootSelectedEvent;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class EditDelete extends AbstractAction implements MenuContextChangeListener {
	private static final String TEXT= "Delete";

	public EditDelete(ApplicationContext applicationContext) {
		super(TEXT);
		m_applicationContext= applicationContext;
		// Disabled until the first non-root context event arrives.
		setEnabled(false);
	}

   public void actionPerformed(ActionEvent ae) {
		try {
			m_applicationContext.getBrowserUIActions().deleteSelection(m_applicationContext);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Any event that is not a RootSelectedEvent enables the action, including event types
	 * unrelated to selection.
	 */
	public void handleMenuContextEvent(MenuContextEvent mce) {
		try {
			if (mce instanceof RootSelectedEvent) {
				setEnabled(false);
			} else {
				setEnabled(true);
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
   private ApplicationContext m_applicationContext= null;
}
