/*
 * Builds the menu bar shared by the businesses, services and tModels bars: File, Edit, an empty
 * Actions menu and Help, added left to right in that order. Subclasses call this constructor
 * first, then add their own items to m_actionsMenu and implement createPopupMenu. Menu context
 * events enter through handleMenuContextEvent, which each subclass calls before forwarding the
 * event to its own actions.
 */
package com.hp.wsp.uddiTool.view.menus;

import com.hp.wsp.uddiTool.view.actions.HelpAbout;
import com.hp.wsp.uddiTool.view.actions.HelpContent;
import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.MenuContextEvent;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.interfaces.BaseMenuBarIntf;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;

public abstract class BaseMenuBar
	extends JMenuBar
	implements 
	MenuContextChangeListener,
	BaseMenuBarIntf {

	/**
	 * Construct a base menu bar with the File, Edit, Actions and Help menus
	 */
	public BaseMenuBar(ApplicationContext ctx, MenuContextChangeListener mccl){
		m_fileMenu = new FileMenu(ctx, mccl);
		this.add(m_fileMenu);
		m_editMenu = new EditMenu(ctx, mccl);
		this.add(m_editMenu);
		m_actionsMenu = new ActionsMenu();
		this.add(m_actionsMenu);
		m_helpMenu = new HelpMenu();
		m_helpMenu.add(new HelpContent(ctx));
		m_helpMenu.add(new HelpAbout(ctx));
		this.add(m_helpMenu);
	}
	
	/**
	 * @see com.hp.wsp.uddiTool.view.interfaces.BaseMenuBarIntf#getFileMenu()
	 */
	public JMenu getFileMenu(){
		return m_fileMenu;
	}

	/**
	 * @see com.hp.wsp.uddiTool.view.interfaces.BaseMenuBarIntf#getEditMenu()
	 */
	public JMenu getEditMenu(){
		return m_editMenu;
	}

	/**
	 * @see com.hp.wsp.uddiTool.view.interfaces.BaseMenuBarIntf#getActionsMenu()
	 */
	public JMenu getActionsMenu(){
		return m_actionsMenu;
	}

	/**
	 * @see com.hp.wsp.uddiTool.view.interfaces.BaseMenuBarIntf#getHelpMenu()
	 */
	public JMenu getHelpMenu(){
		return m_helpMenu;
	}

	/**
	 * @see com.hp.wsp.uddiTool.view.events.MenuContextChangeListener#handleMenuContextEvent(MenuContextEvent)
	 */
	public void handleMenuContextEvent(MenuContextEvent mce) {

		// One try covers all four menus, so if one throws, the menus after it get no event. The
		// exception is printed to standard error and is not passed to the caller, which lets
		// subclass handlers go on to their actions.
		try {
		    if(m_fileMenu != null)
		        m_fileMenu.handleMenuContextEvent(mce);
		    if(m_editMenu != null)
		        m_editMenu.handleMenuContextEvent(mce);
		    if(m_actionsMenu != null)
		        m_actionsMenu.handleMenuContextEvent(mce);
		    if(m_helpMenu != null)                
		        m_helpMenu.handleMenuContextEvent(mce);
		} catch (Exception e){
		    e.printStackTrace(System.err);
		}
		
	}

	public abstract JPopupMenu createPopupMenu();

	/**
	 * Protected so subclasses can add items; each is set once by the constructor.
	 */
	protected BaseMenu m_fileMenu = null;
	protected BaseMenu m_editMenu = null;
	protected BaseMenu m_actionsMenu = null;
	protected BaseMenu m_helpMenu = null;
}
