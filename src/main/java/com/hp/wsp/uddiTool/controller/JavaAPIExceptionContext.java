/*
 * Lazily creates one shared JavaAPIExceptionContext on the first instance() call and returns that
 * same object on every later call; the private constructor keeps other code from making more.
 */
package com.hp.wsp.uddiTool.controller;

public class JavaAPIExceptionContext extends AbstractExceptionContext {
	//---------------------------------------------------------------
	private JavaAPIExceptionContext() {
		
	}

	public static JavaAPIExceptionContext instance() {
		try {
			if (m_instance == null) {
				m_instance = new JavaAPIExceptionContext();
			}
		} catch (Exception e) {e.printStackTrace(System.err);}

        return m_instance;
	}

	/**
	 * Stays null until instance() first runs.
	 */
	private static JavaAPIExceptionContext m_instance = null;

} // end class JavaAPIExceptionContext
