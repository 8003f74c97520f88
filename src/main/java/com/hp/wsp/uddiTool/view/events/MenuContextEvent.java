package com.hp.wsp.uddiTool.view.events;

import java.util.EventObject;

/**
 * Base Menu event.
 * @see MenuContextChangeListener
 */
public abstract class MenuContextEvent extends EventObject 
{
	/**
	 * Constructor
	 */
	public MenuContextEvent(Object source)
	{
		// EventObject throws IllegalArgumentException when source is null.
		super(source);
	}
}
