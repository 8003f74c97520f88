/*
 * Checks and resets the three shared exception contexts (communication, XML parsing, Java API)
 * together.
 */
package com.hp.wsp.uddiTool.controller;

public class ExceptionUtils {
	static public boolean exceptionOccurred()
	{
		boolean exceptionOccurred = false;

		try {
			Exception commEx = CommExceptionContext.instance().getLastException();
			Exception parsingEx = XMLParsingExceptionContext.instance().getLastException();
			Exception apiEx = JavaAPIExceptionContext.instance().getLastException();

			// Returns true if any one of the three contexts holds a last exception.
			if ((commEx != null) || (parsingEx != null) || (apiEx != null))
			{
				exceptionOccurred = true;
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

		return exceptionOccurred;
	}

	/**
	 * Clears all three contexts in order; a failure partway through is only printed to stderr.
	 */
	static public void clearAllExceptionContexts()
	{
		try {
			CommExceptionContext.instance().clear();
			XMLParsingExceptionContext.instance().clear();
			JavaAPIExceptionContext.instance().clear();
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
}
