package com.hp.wsp.uddiTool.view.events;

/** 
 * This event is triggered when the user selects a BindingTemplate in the tree
 */ 
public class BindingSelectedEvent extends MenuContextEvent 
{
	/**
	 * Constructor
	 */
	public BindingSelectedEvent(Object source)
	{
		// The source goes up to MenuContextEvent, and a null source is rejected.
		super(source);
	}
}
