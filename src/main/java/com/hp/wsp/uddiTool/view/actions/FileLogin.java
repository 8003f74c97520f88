/*
 * Login action that starts enabled and asks the browser actions to authenticate the user. On
 * success it sends a UserLoggedInEvent, whose source is a new Object, to the listener given at
 * construction. As a listener itself it disables on a logged-in event and re-enables on a
 * logged-out event, and it ignores all other events.
 */
package com.hp.wsp.uddiTool.view.actions;

import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.MenuContextEvent;
import com.hp.wsp.uddiTool.view.events.UserLoggedInEvent;
import com.hp.wsp.uddiTool.view.events.UserLoggedOutEvent;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class FileLogin extends AbstractAction implements MenuContextChangeListener {
	private static final String TEXT= "Login...";

	public FileLogin(ApplicationContext applicationContext, MenuContextChangeListener menuContextChangeListener) {
		super(TEXT);
		m_menuContextChangeListener= menuContextChangeListener;
		m_applicationContext= applicationContext;
	}

   public void actionPerformed(ActionEvent ae) {
		try {
			// A false result sends no event, so the menu state stays as it was.
			if (m_applicationContext.getBrowserUIActions().authenticateUser(m_applicationContext, m_menuContextChangeListener)) {
				m_menuContextChangeListener.handleMenuContextEvent(new UserLoggedInEvent(new Object()));
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	public void handleMenuContextEvent(MenuContextEvent mce) {
		try {
			if (mce instanceof UserLoggedInEvent) {
				setEnabled(false);
			} else if (mce instanceof UserLoggedOutEvent) {
				setEnabled(true);
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

   /**
    * Receives the logged-in event after a successful login, and is also passed to
    * authenticateUser.
    */
   private MenuContextChangeListener m_menuContextChangeListener= null;
   private ApplicationContext m_applicationContext= null;
}
