/*
 * The Help menu (mnemonic H), created empty. BaseMenuBar adds its content and about items, and the
 * menu ignores context events.
 */
package com.hp.wsp.uddiTool.view.menus;

import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.MenuContextEvent;

public class HelpMenu
	extends BaseMenu
	implements MenuContextChangeListener {

	private final static String TEXT = "Help";

	public HelpMenu() {
		super(TEXT);
		this.setMnemonic('H');
	}

	/**
	 * @see com.hp.wsp.uddiTool.view.events.MenuContextChangeListener#handleMenuContextEvent(MenuContextEvent)
	 */
	public void handleMenuContextEvent(MenuContextEvent mce) {}

}
