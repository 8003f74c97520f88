package com.hp.wsp.uddiTool.view.events;

import java.util.EventListener;

/**
 * Base Menu Listener.
 * @see MenuContextEvent
 */
public interface MenuContextChangeListener extends EventListener 
{
	/** 
	 * This method is invoked whenever changes occur to the menu
	 */
	public void handleMenuContextEvent(MenuContextEvent e);
}
