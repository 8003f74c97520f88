/*
 * Menu bar and popup for the tModels view. The constructor builds five actions on the
 * ApplicationContext and adds them to the Actions menu as create, edit, delete, get-tModel and
 * generate-proxy, each with a Ctrl+Shift accelerator. Context events go to the base menus and then
 * to four of the actions. createPopupMenu reads those actions' enabled states on each call to pick
 * the popup items.
 */
package com.hp.wsp.uddiTool.view.menus;

import com.hp.wsp.uddiTool.view.actions.TMActionsCreate;
import com.hp.wsp.uddiTool.view.actions.TMActionsDelete;
import com.hp.wsp.uddiTool.view.actions.TMActionsEdit;
import com.hp.wsp.uddiTool.view.actions.TMActionsGenerateProxy;
import com.hp.wsp.uddiTool.view.actions.TMActionsGetTModel;
import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.MenuContextEvent;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

public class TModelsMenuBar 
	extends BaseMenuBar {
			
	public TModelsMenuBar(ApplicationContext ctx, MenuContextChangeListener mccl){
		super(ctx, mccl);

		m_actionCreate = new TMActionsCreate(ctx);
		m_actionEdit = new TMActionsEdit(ctx);
		m_actionDelete = new TMActionsDelete(ctx);
		m_actionGetTModel = new TMActionsGetTModel(ctx);
		m_generateProxyAction = new TMActionsGenerateProxy(ctx);

		JMenuItem createMenuItem = new JMenuItem(m_actionCreate);
		createMenuItem.setMnemonic('C');
		// These are the same Ctrl+Shift letters as the businesses bar's matching items, minus B;
		// here C is bound to the create action.
		createMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
		m_actionsMenu.add(createMenuItem);

		JMenuItem editMenuItem = new JMenuItem(m_actionEdit);
		editMenuItem.setMnemonic('E');
		editMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
		m_actionsMenu.add(editMenuItem);

		JMenuItem deleteMenuItem = new JMenuItem(m_actionDelete);
		deleteMenuItem.setMnemonic('D');
		deleteMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
		m_actionsMenu.add(deleteMenuItem);
		
		JMenuItem getTModelItem = new JMenuItem(m_actionGetTModel);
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

			// Create is always added without a check, and it is also the one action not sent
			// context events, so its enabled state is whatever the action itself sets. The other
			// items appear only when enabled, in Actions menu order.
			newPopupMenu.add(m_actionCreate);
			if(m_actionEdit.isEnabled()) {
				newPopupMenu.add(m_actionEdit);
			}
			if(m_actionDelete.isEnabled()) {
				newPopupMenu.add(m_actionDelete);
			}
			if(m_actionGetTModel.isEnabled()) {
				newPopupMenu.add(m_actionGetTModel);
			}
			if(m_generateProxyAction.isEnabled()) {
				newPopupMenu.add(m_generateProxyAction);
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
			// Base menus go first, then edit, delete, get-tModel and proxy. If one throws, the
			// actions after it keep their state from the previous event.
			super.handleMenuContextEvent(mce);
			m_actionEdit.handleMenuContextEvent(mce);
			m_actionDelete.handleMenuContextEvent(mce);
			m_actionGetTModel.handleMenuContextEvent(mce);
			m_generateProxyAction.handleMenuContextEvent(mce);
		} catch (Exception e){
			e.printStackTrace(System.err);
		}
	}

	private TMActionsCreate m_actionCreate = null;
	private TMActionsEdit m_actionEdit = null;
	private TMActionsDelete m_actionDelete = null;
    private TMActionsGetTModel m_actionGetTModel = null;
	private TMActionsGenerateProxy m_generateProxyAction = null;

}
