package com.hp.wsp.uddiTool.myuddi.xml;

import java.io.Serializable;
import java.util.Enumeration;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 *  Defines the base interface for any element in a document
 *  
 */
 
public abstract class ElementBase implements Serializable {

	/**
	 * Tag, attributes, text and child objects live in ElementData. toElement writes them into DOM,
	 * and fromElement reads attributes and text back.
	 */
	public ElementBase(String strElementName) {
		m_data = new ElementData();
		m_data.setTag(strElementName);
	}
	
	public ElementBase(String strElementName, String strText) {
		this(strElementName);
		setText(strText);
	}
	 
	/**
	 *  Creates an element with this object's tag and appends it to the parent
	 */ 
	 public Element createSelfElement(Node parent) {
		Element el = null;
		try {
			Document doc = null;
			// getOwnerDocument returns null for a Document, so a Document parent is used directly.
			if ( parent instanceof Document ) {
				doc = (Document)parent;
			} else {
				doc = parent.getOwnerDocument();
			}
			el = doc.createElement(data().getTag());
			parent.appendChild(el);
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return el;
	}
	 
	/**
	 *  Writes the attributes, text and children of this object into the passed in element
	 */ 
	public void toElement(Element el) {
		try {
			//Treverse all the attributes (and sub-tags) and put it back
			Enumeration eKeys = data().attributes().keys(); 
			// Keys come in Hashtable order, so the attribute order written out is not the order
			// they were added.
			while (eKeys.hasMoreElements()) {
				String strKey = (String)eKeys.nextElement();
				String strValue = (String)data().attributes().get(strKey);
				// Empty values are skipped. An attribute can be registered with "" for fromElement
				// without being written out.
				if ( (strValue == null ) || (strValue.equals("")) ) {
					continue;
				}
				el.setAttribute(strKey, strValue);
			}
			//Put back the text element
			String strText = data().getTextElement();
			if ( strText != null ) {
				DOMUtils.createChildTextElement(el, data().getTextElement());
			}
			
			Enumeration sObjs = data().elements().elements();
			while (sObjs.hasMoreElements()) {
				ElementBase sChild = (ElementBase)sObjs.nextElement();
				// Each child creates its own element under el, keeps a reference to it, then fills
				// it recursively.
				Element elNew = sChild.createSelfElement(el);
				sChild.element(elNew);
				sChild.toElement(elNew);
			}
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	public void fromElement(Element el) {
		try {
			//Example: <SearchRequest xml:lang="en" generic="1.0" maxRows="200">
			//Treverse all the attributes as Name="EXPRESSION" and put it in the class
			NamedNodeMap attribs = el.getAttributes();
			for(int x = 0; x < attribs.getLength(); x++) {
				Attr attr = (Attr)attribs.item(x);
				String strName = attr.getName();
				String strValue = attr.getValue(); 
				// Only names already in the table are taken. Attribute names must be registered
				// before reading.
				if ( data().attributes().containsKey(strName) ) {
					data().attributes().put(strName, strValue);
				} else {
					System.err.println("\n\nERROR!!! Unexpected Attribute (" + strName + ") With Value (" + strValue + ")");
				}
			}
			String strText = DOMUtils.getChildTextNode(el);
			// Takes the first text child, or null if there is none. Child objects are cleared
			// afterwards and not rebuilt from el's children.
			data().setTextElement(strText);
			//Empty this list every time (no dups)
			data().elements().clear();
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}

	 /** Adds an attribute to the element */
	 public void addAttribute(String strAttribName, String strValue) {
		try {
				// Hashtable rejects null keys and values. A null is printed as an error and
				// nothing is stored.
				data().attributes().put(strAttribName, strValue);
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	 /** Sets an attribute */
	 public void setAttribute(String strAttribName, String strValue) {
		try {
				// Same as addAttribute: an existing value is replaced.
				data().attributes().put(strAttribName, strValue);
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	 /** Gets the attribute value by given attribute name */
	 public String getAttribute(String strAttribName) {
	 	String strValue = null;
		try {
				strValue = (String)data().attributes().get(strAttribName);
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return strValue;
	}
	
	/** Removes an attribute */
	public void removeAttribute(String strAttribName) {
		try {
			data().attributes().remove(strAttribName);
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/** Returns the text value */
	public String getText() {
		String strValue = null;
		try {
			strValue = data().getTextElement();
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return strValue;
	}
	
	/** Sets the text value */ 
	public void setText(String strValue) {
		try {
			data().setTextElement(strValue);
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	 
	public void addChild(ElementBase sChildElement) {
		try {
			data().elements().addElement(sChildElement);
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	public void removeChild(ElementBase sChildElement) {
		try {
			data().elements().removeElement(sChildElement);
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	public Enumeration getChildren() {
		Enumeration e = null;
		try {
			e = data().elements().elements();
		}
		catch(Exception ex) {
			ex.printStackTrace(System.err);
		}
		return e;
	}
	
	public void removeChildren() {
		try {
			data().elements().removeAllElements();
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	 
	/*********************************************************
	 *
	 *  DATA METHODS
	 *
	 *********************************************************/
	 public ElementData data() {
		return m_data;
	 }
	 
	 public Element element() {
		return m_element;
	}
		
	public void element(Element el) {
		m_element = el;
	 }
	 
	public Document document() {
		return m_document;
	}
		
	public void document(Document doc) {
		m_document = doc;
	 }
	 
	 /********************************************************
	  *
	  *  MEMBERS
	  * 
	  ********************************************************/
	  //The holder of the hash table
	  private ElementData m_data = null;
	  //The element of the outer tag element ONLY!!! (only re-set when document changes)
	  private Document m_document = null;
	  /**
	   * Set only through element(Element), which toElement calls for each child.
	   */
	  private Element m_element = null;
}
