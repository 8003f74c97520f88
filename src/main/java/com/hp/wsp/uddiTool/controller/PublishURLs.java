package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.myuddi.xml.DOMUtils;
import com.hp.wsp.uddiTool.myuddi.xml.ElementBase;

import java.util.Enumeration;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Container for ToolURL objects
 */
public class PublishURLs extends ElementBase {
    public static final String MY_TAG = "PublishURLs";
    
    public PublishURLs() {
    	super(MY_TAG);
    }

	/**
	 * Reads the element and adds each of its ToolURL elements as a child.
	 */
	public void fromElement(Element elem) {
		try {
			// Initialize the Element
			super.fromElement(elem);
			
			// Walk the XML elements and transfer element content into Java objects
			NodeList urlList = DOMUtils.getElementsByXPath(elem, "ToolURL");
			if (urlList != null) {
				for (int i = 0; i < urlList.getLength(); i++) {
					Element urlElem = (Element)urlList.item(i);
					
					ToolURL newToolURL = new ToolURL();
					newToolURL.fromElement(urlElem);
					
					addChild(newToolURL);							
				}
			}
		} catch (Exception e) {e.printStackTrace(System.err);}
	}

	public Enumeration getURLList() {
		return getChildren();
	}
}
