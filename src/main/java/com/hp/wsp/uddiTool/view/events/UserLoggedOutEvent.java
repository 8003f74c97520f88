package com.hp.wsp.uddiTool.view.events;

/** 
 * This event is triggered when the user logs out of a Registry
 */ 
public class UserLoggedOutEvent extends MenuContextEvent 
{
	/**
	 * Constructor
	 */
	public UserLoggedOutEvent(Object source)
	{
		// The source goes up to MenuContextEvent, and a null source is rejected.
		super(source);
	}
}
