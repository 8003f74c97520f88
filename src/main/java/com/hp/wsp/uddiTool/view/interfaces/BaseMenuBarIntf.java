package com.hp.wsp.uddiTool.view.interfaces;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

/** 
 * This interface defines the actions defined on each type of application 
 * MenuBar.  A MenuBar interface must be implemented for Services, Business
 * and TModels.  Implementors of the MenuBar interface are responsible for
 * managing the lifetime of the menu's.
 */
public interface BaseMenuBarIntf {
	/**
	 * @return Popup menu consisting of appropriate items for each UDDI element type
	 */
	public JPopupMenu createPopupMenu();
	/**
	 * 
	 * @return File Menu
	 */
	public JMenu getFileMenu();
	/**
	 * 
	 * @return Edit Menu
	 */
	public JMenu getEditMenu();
	/**
	 * 
	 * @return Actions Menu
	 */
	public JMenu getActionsMenu();
	/**
	 * 
	 * @return Help Menu
	 */
	public JMenu getHelpMenu();
}
