package com.hp.wsp.uddiTool.myuddi.xml;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Plain holder. attributes() and elements() hand out the live Hashtable and Vector, so callers
 * change this object's state directly.
 */
public class ElementData {
	public Hashtable attributes() {return m_htAttributes;}
	public Vector elements() {return m_vElements;}
	
	public String getTag() {return m_strElementTag;};
	public void setTag(String strTag) {m_strElementTag = strTag;}
	public String getTextElement() {return m_strTextElement;}
	public void setTextElement(String strText) {m_strTextElement = strText;}
	
	//Attributes for this element
	private Hashtable m_htAttributes = new Hashtable();
	//Subtags that are represented in the tag's children
	private Vector m_vElements = new Vector();
	//What element element is this
	private String m_strElementTag = null;
	//Text value of the element
	private String m_strTextElement = null;
}
