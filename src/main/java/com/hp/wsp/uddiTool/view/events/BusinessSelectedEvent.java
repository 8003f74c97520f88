package com.hp.wsp.uddiTool.view.events;

/** 
 * This event is triggered whenever the user selects a BusinessEntity in the tree .
 */ 
public class BusinessSelectedEvent extends MenuContextEvent 
{
	public BusinessSelectedEvent(Object source)
	{
		// The source goes up to MenuContextEvent, and a null source is rejected.
		super(source);
	}
}
