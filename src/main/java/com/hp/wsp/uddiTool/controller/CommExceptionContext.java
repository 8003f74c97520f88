/*
 * Lazily creates one shared context for communication errors on the first instance() call and
 * returns that same object on every later call.
 */
package com.hp.wsp.uddiTool.controller;

public class CommExceptionContext extends AbstractExceptionContext {
	private CommExceptionContext()
	{
	}

	private static CommExceptionContext m_instance = null;

	public static CommExceptionContext instance() {
		try {
		if (m_instance == null) {
			m_instance = new CommExceptionContext();
		}
		}
		catch (Exception e) {
			e.printStackTrace(System.err);
		}

		return m_instance;
	}
}
