/*
 * Menu bar and right-click menu for the businesses view. The constructor builds six actions
 * sharing the ApplicationContext and puts each in the Actions menu with a Ctrl+Shift accelerator.
 * Five of them also receive each menu context event, and the type of the latest event decides
 * whether the popup offers creating a business. createPopupMenu builds a new popup on each call
 * from these same action instances, so every item follows its action's current enabled state.
 */
package com.hp.wsp.uddiTool.view.menus;

import com.hp.wsp.uddiTool.view.actions.BMActionsCreate;
import com.hp.wsp.uddiTool.view.actions.BMActionsCreateBusiness;
import com.hp.wsp.uddiTool.view.actions.BMActionsDelete;
import com.hp.wsp.uddiTool.view.actions.BMActionsEdit;
import com.hp.wsp.uddiTool.view.actions.BMActionsGenerateProxy;
import com.hp.wsp.uddiTool.view.actions.BMActionsGetTModel;
import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.MenuContextEvent;
import com.hp.wsp.uddiTool.view.events.RootSelectedEvent;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

public class BusinessesMenuBar 
	extends BaseMenuBar {
			
	public BusinessesMenuBar(ApplicationContext ctx, MenuContextChangeListener mccl){
		super(ctx, mccl);

		m_createChildAction = new BMActionsCreate(ctx);
		m_editAction = new BMActionsEdit(ctx);
		m_deleteAction = new BMActionsDelete(ctx);
		m_getTModelAction = new BMActionsGetTModel(ctx);
		m_generateProxyAction = new BMActionsGenerateProxy(ctx);
		m_createBusiness = new BMActionsCreateBusiness(ctx);

		JMenuItem createBusinessMenuItem = new JMenuItem(m_createBusiness);
		createBusinessMenuItem.setMnemonic('C');
		// The Ctrl+Shift accelerators here use C, B, E, D, G and P, none of which clash with
		// File's L and X or Edit's S on the same bar.
		createBusinessMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
		m_actionsMenu.add(createBusinessMenuItem);

		JMenuItem createMenuItem = new JMenuItem(m_createChildAction);
		createMenuItem.setMnemonic('B');
		createMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
		m_actionsMenu.add(createMenuItem);

		JMenuItem editMenuItem = new JMenuItem(m_editAction);
		editMenuItem.setMnemonic('E');
		editMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
		m_actionsMenu.add(editMenuItem);

		JMenuItem deleteMenuItem = new JMenuItem(m_deleteAction);
		deleteMenuItem.setMnemonic('D');
		deleteMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
		m_actionsMenu.add(deleteMenuItem);

		JMenuItem getTModelItem = new JMenuItem(m_getTModelAction);
		getTModelItem.setMnemonic('G');
		getTModelItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
		m_actionsMenu.add(getTModelItem);

		JMenuItem generateProxyItem = new JMenuItem(m_generateProxyAction);
		generateProxyItem.setMnemonic('P');
		generateProxyItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
		m_actionsMenu.add(generateProxyItem);

	}

	public JPopupMenu createPopupMenu() {
		JPopupMenu newPopupMenu = null;
		try {    			 
			newPopupMenu = new JPopupMenu();
			JMenuItem menuItem = null;
			// The create-business item depends only on the root flag, not on its action's enabled
			// state. Because the flag starts true, the item appears even before any context event
			// arrives.
			if (m_bRootSelected) {
				menuItem = new JMenuItem(m_createBusiness);
				newPopupMenu.add(menuItem);
			}
			// Each remaining item appears only while its action is enabled, in the same order as
			// in the Actions menu.
			if(m_createChildAction.isEnabled()) {
				menuItem = new JMenuItem(m_createChildAction);
				newPopupMenu.add(menuItem);
			} 
			if(m_editAction.isEnabled()) {
				menuItem = new JMenuItem(m_editAction);
				newPopupMenu.add(menuItem);
			}
			if(m_deleteAction.isEnabled()) {
				menuItem = new JMenuItem(m_deleteAction);
				newPopupMenu.add(menuItem);
			}
			if(m_getTModelAction.isEnabled()) {
				menuItem = new JMenuItem(m_getTModelAction);
				newPopupMenu.add(menuItem);
			}
			if(m_generateProxyAction.isEnabled()) {
				menuItem = new JMenuItem(m_generateProxyAction);
				newPopupMenu.add(menuItem);
			}

		} catch(Exception e) {
			e.printStackTrace(System.err);
		}

		return newPopupMenu;				
	}

	/**
	 * @see com.hp.wsp.uddiTool.view.events.MenuContextChangeListener#handleMenuContextEvent(MenuContextEvent)
	 */
	public void handleMenuContextEvent(MenuContextEvent mce) {
		 try {
			// Base menus come first, then the five actions; the create-business action is not sent
			// the event. If any call throws, the later actions and the root flag update are
			// skipped, leaving the flag from the previous event.
			super.handleMenuContextEvent(mce);
			m_createChildAction.handleMenuContextEvent(mce);
			m_editAction.handleMenuContextEvent(mce);
			m_deleteAction.handleMenuContextEvent(mce);
			m_getTModelAction.handleMenuContextEvent(mce);
			m_generateProxyAction.handleMenuContextEvent(mce);
			// Only a RootSelectedEvent sets the flag; any other event type clears it, so the flag
			// mirrors the latest event.
			if (mce instanceof RootSelectedEvent) {
				m_bRootSelected =true;
			} else {
				m_bRootSelected =false;
			}
		} catch (Exception e){
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Starts true, so the popup offers creating a business before any context event.
	 */
	private boolean m_bRootSelected = true;

	private BMActionsCreateBusiness m_createBusiness = null;
	private BMActionsCreate m_createChildAction = null;
	private BMActionsEdit m_editAction = null;
	private BMActionsDelete m_deleteAction = null;
	private BMActionsGetTModel m_getTModelAction = null;
	private BMActionsGenerateProxy m_generateProxyAction = null;
}
