/*
 * Shares one JFrame through a static field that constructing a ParentFrame sets.
 */
package com.hp.wsp.uddiTool.controller;

import javax.swing.JFrame;

public class ParentFrame {
	public static JFrame m_mainFrame = null;
	
	/**
	 * Each new ParentFrame overwrites the shared frame, so getMainFrame returns the latest one.
	 */
	public ParentFrame(JFrame mainFrame) {
		m_mainFrame = mainFrame;
	}
	
	public static JFrame getMainFrame() {
		return m_mainFrame;
	}
}
