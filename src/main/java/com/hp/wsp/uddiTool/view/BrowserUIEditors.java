/*
 * Gives one shared object, created on the first call to instance(), that opens editor-related
 * dialogs such as the about box.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.interfaces.BrowserUIEditorsIntf;

///////////
//Class:  BrowserUIEditors
//
public class BrowserUIEditors implements BrowserUIEditorsIntf{

	/////////
	//Singleton implementation
	//
	public static BrowserUIEditors instance(){
		try{
			if (m_instance == null){
				m_instance = new BrowserUIEditors();
			}	
		} catch (Exception e){ e.printStackTrace(System.err); }		
		return m_instance;
	}

	/////////
	//Method to activate our about box.
	//
	public void showAboutDialog(ApplicationContext appCtx){
		try{
			AboutDialog bDlg = new AboutDialog(appCtx, "About Acme Registry Composer");
			// Each call builds a new modal dialog; show() blocks until the user closes it.
			bDlg.show();
		} catch (Exception e){ e.printStackTrace(System.err); }		
	}
	
	private static BrowserUIEditors m_instance = null;
}
