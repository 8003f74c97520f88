package com.hp.wsp.uddiTool.view.events;

/** 
 * This event is triggered when the user clicks the mouse on a TModel in the tree
 */ 
public class TModelSelectedEvent extends MenuContextEvent 
{
	public TModelSelectedEvent(Object source)
	{
		// The source goes up to MenuContextEvent, and a null source is rejected.
		super(source);
	}
}
