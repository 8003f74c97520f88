package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.myuddi.xml.DOMUtils;
import com.hp.wsp.uddiTool.myuddi.xml.ElementBase;

import java.util.Enumeration;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Container for ToolURL objects
 */
public class InquiryURLs extends ElementBase {
    /**
     * The element name this container is built with and read from.
     */
    public static final String MY_TAG = "InquiryURLs";
    
    public InquiryURLs() {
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
			// A null list means there are no ToolURL children; nothing is added.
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
