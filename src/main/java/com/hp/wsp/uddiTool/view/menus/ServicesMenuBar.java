/*
 * Menu bar and popup for the services view. It adds only two actions, get-tModel and
 * generate-proxy, to the inherited Actions menu under Ctrl+Shift+G and Ctrl+Shift+P. It forwards
 * each context event to both after the base menus, and the get-tModel action's state alone decides
 * whether a popup is built.
 */
package com.hp.wsp.uddiTool.view.menus;

import com.hp.wsp.uddiTool.view.actions.SMActionsGenerateProxy;
import com.hp.wsp.uddiTool.view.actions.SMActionsGetTModel;
import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.MenuContextEvent;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

public class ServicesMenuBar 
	extends BaseMenuBar {
			
	public ServicesMenuBar(ApplicationContext ctx, MenuContextChangeListener mccl){
		super(ctx, mccl);

		m_actionGetTModel = new SMActionsGetTModel(ctx);
		m_generateProxyAction = new SMActionsGenerateProxy(ctx);
		
		JMenuItem jmi = new JMenuItem(m_actionGetTModel);
		jmi.setMnemonic('G');
		jmi.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
		m_actionsMenu.add(jmi);
		
		JMenuItem generateProxyItem = new JMenuItem(m_generateProxyAction);
		generateProxyItem.setMnemonic('P');		
		generateProxyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
		m_actionsMenu.add(generateProxyItem);		
	}

	public JPopupMenu createPopupMenu() {
		JPopupMenu newPopupMenu = null;
		try {
				
			// When the get-tModel action is disabled this method returns null, so callers must
			// check. When it is enabled, both items are added, the proxy item whatever its own
			// state; add(Action) creates a menu item bound to each action.
			if(m_actionGetTModel.isEnabled()) {
				newPopupMenu = new JPopupMenu();
				newPopupMenu.add(m_actionGetTModel);
				newPopupMenu.add(m_generateProxyAction);
			}
		} catch (Exception e){
			e.printStackTrace(System.err);
		}
		
		return newPopupMenu;						
	}

	/**
	 * @see com.hp.wsp.uddiTool.view.events.MenuContextChangeListener#handleMenuContextEvent(MenuContextEvent)
	 */
	public void handleMenuContextEvent(MenuContextEvent mce) {
		 try {
			// Base menus go first; an exception stops the rest and is only printed.
			super.handleMenuContextEvent(mce);
			m_actionGetTModel.handleMenuContextEvent(mce);
			m_generateProxyAction.handleMenuContextEvent(mce);
		} catch (Exception e){
			e.printStackTrace(System.err);
		}
	}

    private SMActionsGetTModel m_actionGetTModel = null;
	private SMActionsGenerateProxy m_generateProxyAction = null;

}
