/*
 * Provides a list resource bundle whose contents array holds no key-value pairs.
 */
package com.hp.wsp.uddiTool.view.fmwk;

import java.util.ListResourceBundle;

public class WizardListenerIntfBundle extends ListResourceBundle{
    
    static final Object[][] contents = {
    	    };

	public Object[][] getContents() {
		return contents;
	}

}
