package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.myuddi.xml.DOMUtils;
import com.hp.wsp.uddiTool.myuddi.xml.ElementBase;

import java.util.Enumeration;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The container for a set of Type elements.
 */
public class IdentifierTypes extends ElementBase {
    /**
     * The element name this container is built with and read from.
     */
    public static final String MY_TAG = "IdentifierTypes";
    
    public IdentifierTypes() {
    	super(MY_TAG);
    }

	/**
	 * Reads the element and adds each of its Type elements as a child.
	 */
	public void fromElement(Element elem) {
		try {
			// Initialize the Element
			super.fromElement(elem);
			
			// Walk the XML elements and transfer element content into Java objects
			NodeList typeList = DOMUtils.getElementsByXPath(elem, "Type");
			// A null list means there are no Type children; nothing is added.
			if (typeList != null) {
				for (int i = 0; i < typeList.getLength(); i++) {
					Element typeElem = (Element)typeList.item(i);
					
					Type newType = new Type();
					newType.fromElement(typeElem);
					
					addChild(newType);							
				}
			}
		} catch (Exception e) {e.printStackTrace(System.err);}
	}

	public Enumeration getTypeList() {
		return getChildren();
	}
}
