package com.hp.wsp.uddiTool.myuddi.utils;

import java.util.ListResourceBundle;

/**
 *  Bundle that contains labels for the GenericLogger
 */
public class GenericLoggerBundle extends ListResourceBundle {
	/**
	 * Holds no entries, so this bundle supplies no labels of its own.
	 */
	static final Object[][] contents = {
	};
	
	/**
	 *  Returns the content (resource bundle)
	 */ 
	public Object[][] getContents() {
		return contents;
	}
}
