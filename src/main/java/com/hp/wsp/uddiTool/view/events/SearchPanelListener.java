package com.hp.wsp.uddiTool.view.events;

import java.util.EventListener;

/**
 * Listens for Edit Filter and Search Results actions.
 */
public interface SearchPanelListener extends EventListener 
{
	/**
	 * The Edit Filter link has been invoked.
	 */
	public void editFilterClicked();

	/**
	 * The Search Results button has been clicked.
	 */
	public void searchClicked();
	
	/**
	 * Called when the Cancel button is clicked to cancel a search.
	 */
	public void cancelSearchClicked();
}
