/*
 * The File menu (mnemonic F) with Login and Exit items. Login is bound to a FileLogin action built
 * with the ApplicationContext and listener, and it is the only part of this menu that receives
 * menu context events. Exit's action takes no arguments.
 */
package com.hp.wsp.uddiTool.view.menus;

import com.hp.wsp.uddiTool.view.actions.FileExit;
import com.hp.wsp.uddiTool.view.actions.FileLogin;
import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.MenuContextEvent;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class FileMenu
	extends BaseMenu
	implements MenuContextChangeListener {

	private final static String TEXT = "File";

	public FileMenu(
		ApplicationContext ctx,
		MenuContextChangeListener mccl) {
		super(TEXT);
		this.setMnemonic('F');

		m_fileLogin = new FileLogin(ctx, mccl);
		m_fileExit = new FileExit();

		JMenuItem loginMenuItem = new JMenuItem(m_fileLogin);
		JMenuItem exitMenuItem = new JMenuItem(m_fileExit);
		
		loginMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
		loginMenuItem.setMnemonic('L');
		this.add(loginMenuItem);

		exitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK | ActionEvent.SHIFT_MASK));
		// A lowercase char works here: setMnemonic(char) maps a to z onto the upper-case key
		// codes, so this is the X key.
		exitMenuItem.setMnemonic('x');
		this.add(exitMenuItem);
		
	}

	/**
	 * @see com.hp.wsp.uddiTool.view.events.MenuContextChangeListener#handleMenuContextEvent(MenuContextEvent)
	 */
	public void handleMenuContextEvent(MenuContextEvent mce) {
		// Logs each call to standard output, then passes the event on to the login action only.
		System.out.println("FileMenu: handleMenuContext called"); 
		m_fileLogin.handleMenuContextEvent(mce);
	}

	private FileLogin m_fileLogin = null;
	private FileExit m_fileExit = null;
}
