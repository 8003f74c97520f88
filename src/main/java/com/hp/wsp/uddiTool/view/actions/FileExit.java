/*
 * Exit menu action that ends the JVM with status 0 when triggered; it needs no application
 * context.
 */
package com.hp.wsp.uddiTool.view.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class FileExit extends AbstractAction {
	private static final String TEXT= "Exit";

	public FileExit() {
		super(TEXT);
	}

   public void actionPerformed(ActionEvent ae) {
		try {
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
}
