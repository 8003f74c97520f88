/*
 * A JMenu that must also handle menu context events, so BaseMenuBar can hold its File, Edit,
 * Actions and Help menus as one type and forward events to each.
 */
package com.hp.wsp.uddiTool.view.menus;

import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.MenuContextEvent;

import javax.swing.JMenu;

public abstract class BaseMenu extends JMenu implements MenuContextChangeListener {
	
	public BaseMenu(String text){
		super(text);
	}
	
	/**
	 * @see com.hp.wsp.uddiTool.view.events.MenuContextChangeListener#handleMenuContextEvent(MenuContextEvent)
	 */
	public abstract void handleMenuContextEvent(MenuContextEvent mce);
}
