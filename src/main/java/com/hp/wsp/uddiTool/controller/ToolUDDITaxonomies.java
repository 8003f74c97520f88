/*
 * Wraps the tool's taxonomy configuration element, reading optional IdentifierTypes and
 * CategoryTypes child elements from a DOM element into child objects and finding them again by
 * class. fromElement must run before the getters can return anything, and either section may be
 * absent, in which case its getter yields null.
 */
package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.myuddi.xml.DOMUtils;
import com.hp.wsp.uddiTool.myuddi.xml.ElementBase;

import java.util.Enumeration;

import org.w3c.dom.Element;

public class ToolUDDITaxonomies extends ElementBase
{
	public static final String MY_TAG = "ToolUDDITaxonomies";

	public ToolUDDITaxonomies()
	{
		super(MY_TAG);	  
		
		setAttribute("xmlns", "urn:hp-uddi-tool");
	}
  
	/**
	 * Errors while parsing are printed and swallowed, so a failed read can leave the children
	 * added before the failure.
	 */
	public void fromElement(Element element)
	{
		try 
		{
			super.fromElement(element);
			Element identifierTypesElement = DOMUtils.getElementByXPath(element, "IdentifierTypes");
			if (identifierTypesElement != null) 
			{
				IdentifierTypes identifierTypes = new IdentifierTypes();
				identifierTypes.fromElement(identifierTypesElement);
				addChild(identifierTypes);
			} // if
			Element categoryTypesElement = DOMUtils.getElementByXPath(element, "CategoryTypes");
			if (categoryTypesElement!=null) 
			{
				CategoryTypes categoryTypes = new CategoryTypes();
				categoryTypes.fromElement(categoryTypesElement);
				addChild(categoryTypes);
			} // if

		} catch (Exception e) {
			e.printStackTrace(System.err);
		} // try/catch
	}
  
	public IdentifierTypes getIdentifierTypes()
	{
		IdentifierTypes identifierTypes = null;
		try 
		{
			// Scans the children in order and stops at the first IdentifierTypes; null means none
			// was added.
			for (Enumeration enumeration = getChildren(); enumeration.hasMoreElements();) {
				Object object = enumeration.nextElement();
				if (object instanceof IdentifierTypes)
				{
					identifierTypes = (IdentifierTypes)object;
					break;
				} // if
			} // for
		} catch (Exception e) {
			e.printStackTrace(System.err);
		} // try/catch

		return identifierTypes;
	}
  
	public CategoryTypes getCategoryTypes()
	{
		CategoryTypes categoryTypes = null;
		try 
		{
			// Same scan as getIdentifierTypes, matching CategoryTypes instead.
			for (Enumeration enumeration = getChildren(); enumeration.hasMoreElements();) {
				Object object = enumeration.nextElement();
				if (object instanceof CategoryTypes)
				{
					categoryTypes = (CategoryTypes)object;
					break;
				} // if
			} // for      
		} catch (Exception e) {
			e.printStackTrace(System.err);
		} // try/catch

		return categoryTypes;
	}
}
