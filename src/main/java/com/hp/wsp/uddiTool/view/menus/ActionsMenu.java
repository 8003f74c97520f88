/*
 * The Actions menu (mnemonic A), created empty for each menu bar subclass to fill. It ignores
 * context events, which the bars pass straight to their actions.
 */
package com.hp.wsp.uddiTool.view.menus;

import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.MenuContextEvent;

public class ActionsMenu extends BaseMenu implements MenuContextChangeListener {

	private final static String TEXT  = "Actions"; 
	
	public ActionsMenu(){
		super(TEXT);
		this.setMnemonic('A');
	}

	/**
	 * @see com.hp.wsp.uddiTool.view.events.MenuContextChangeListener#handleMenuContextEvent(MenuContextEvent)
	 */
	public void handleMenuContextEvent(MenuContextEvent mce) {
	}

}
