/*
 * The Edit menu (mnemonic E), holding one settings item bound to an EditSettings action that gets
 * both the ApplicationContext and the menu context listener. The menu itself ignores context
 * events.
 */
package com.hp.wsp.uddiTool.view.menus;

import com.hp.wsp.uddiTool.view.actions.EditSettings;
import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.MenuContextEvent;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class EditMenu
	extends BaseMenu
	implements MenuContextChangeListener {

	private final static String TEXT = "Edit";

	/**
	 * Constructor for menu.
	 */
	public EditMenu(
		ApplicationContext ctx,
		MenuContextChangeListener mccl) {
		super(TEXT);
		this.setMnemonic('E');
		m_applicationContext = ctx;
		m_editSettings = new EditSettings(ctx, mccl);
		JMenuItem editSettingsItem = new JMenuItem(m_editSettings);
		editSettingsItem.setMnemonic('S');
		// Ctrl+Shift+S fires the settings action without opening the menu, while mnemonic S works
		// once the menu is open.
		editSettingsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
		this.add(editSettingsItem);
		m_menuContextChangeListener = mccl; 
	}

	/**
	 * @see com.hp.wsp.uddiTool.view.events.MenuContextChangeListener#handleMenuContextEvent(MenuContextEvent)
	 */
	public void handleMenuContextEvent(MenuContextEvent mce) {
	}

	private ApplicationContext m_applicationContext = null;
	private MenuContextChangeListener m_menuContextChangeListener = null;
	private EditSettings m_editSettings = null;
}
