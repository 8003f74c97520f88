package com.hp.wsp.uddiTool.view.events;

/** 
 * This event is triggered when the user logs into a Registry
 */ 
public class UserLoggedInEvent extends MenuContextEvent 
{
	/**
	 * Constructor
	 */
	public UserLoggedInEvent(Object source)
	{
		// The source goes up to MenuContextEvent, and a null source is rejected.
		super(source);
	}
}
