/*
 * Opens the About dialog, given the ApplicationContext as parent.
 */
package com.hp.wsp.uddiTool.view.interfaces;

public interface BrowserUIEditorsIntf {
	public void showAboutDialog(ApplicationContext parent);

}
