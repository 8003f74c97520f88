package com.hp.wsp.uddiTool.view.events;

/** 
 * This event is triggered when the user selects the root node of the tree
 */ 
public class RootSelectedEvent extends MenuContextEvent 
{
	/**
	 * Constructor
	 */
	public RootSelectedEvent(Object source)
	{
		// The source goes up to MenuContextEvent, and a null source is rejected.
		super(source);
	}
}
