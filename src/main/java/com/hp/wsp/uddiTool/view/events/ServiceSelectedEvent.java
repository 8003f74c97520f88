package com.hp.wsp.uddiTool.view.events;

/** 
 * This event is triggered when the user selects a BusinessService in the tree
 */ 
public class ServiceSelectedEvent extends MenuContextEvent 
{
	/**
	 * Constructor
	 */
	public ServiceSelectedEvent(Object source)
	{
		// The source goes up to MenuContextEvent, and a null source is rejected.
		super(source);
	}
}
