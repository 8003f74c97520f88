package com.hp.wsp.uddiTool.view.fmwk;

import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * This class is an interface to be used for interrogating the wizard.
 * 
 */
public interface WizardContext {
	/**
	 * Gets the panel for the screen with the specified name.
	 * 
	 * @param strName
	 *            - Name of the screen.
	 * @return The panel.
	 */
	JPanel getPanelByName(String strName);

	/**
	 * Returns the panel for the current screen.
	 * 
	 * @return The panel for the current screen.
	 */
	JPanel getCurrPanel();

	/**
	 * Returns the name of the current panel.
	 * 
	 * @return The name of the current panel.
	 */
	String getCurrPanelName();

	/**
	 * Gets a Hashtable of all the panels in the Wizard.
	 * 
	 * @return A Hashtable of all the panels in the Wizard.
	 */
	Hashtable getPanels();

	/**
	 * Gets a String array of all the next screens.
	 * 
	 * @return A String array of all the next screens.
	 */
	String[] getNamesOfNextScreens();
}
