package com.hp.wsp.uddiTool.myuddi.xml;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.StringWriter;
import java.util.StringTokenizer;

import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.BaseMarkupSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

/**
 * Path helpers over DOM. Each path step searches all descendants, not only direct children, and
 * takes the first match in document order.
 */
public class DOMUtils  {

	/**
	 * Pass in the XPath of the element you want to get that's got the
	 * text node you're looking for. DO NOT INCLUDE /text()
	 *
	 */
	public static String getTextNodeByXPath(Node doc, String strQuery) {
		// Returns only the first child's value. An element with no children throws inside and
		// gives null, as does a path with no match.
		String strValue = null;
		try { 
			Node nodeFound = getElementByXPath(doc, strQuery);
			if ( nodeFound != null ) {
				strValue = nodeFound.getFirstChild().getNodeValue();
			}
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return strValue;
	}
	
	/**
	 * A path with no match, or a match that is not an element, is printed and leaves the tree
	 * unchanged.
	 */
	public static void createAttributeByXPath(Node node, 
											  String strXPath, 
											  String strAttribName, 
											  String strValue) {
		try {
			Node nodeDoc = getElementByXPath(node, strXPath);
			((Element)nodeDoc).setAttribute(strAttribName, strValue);
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	public static void createAttributeByXPathNS(Node node, 
											  String strXPath, 
											  String strNameSpace,
											  String strAttribName, 
											  String strValue) {
		try {
			Node nodeDoc = getElementByXPath(node, strXPath);
			((Element)nodeDoc).setAttributeNS(strNameSpace, strAttribName, strValue);
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 *  Returns the document's XML as a String
	 */ 
	public static String toString(Document doc, boolean bIndent) {
		String strResult = null;
		try {
			OutputFormat format = new OutputFormat(doc);
			//Set as a boolean to indent or not
			format.setIndenting(bIndent);
			BaseMarkupSerializer serializer = null;
			//Setup the output writer (fileOutputWriter or StringWriter)
			StringWriter strWriter = new StringWriter();
			serializer = new XMLSerializer(strWriter, format);
			serializer.asDOMSerializer();
			serializer.serialize(doc.getDocumentElement());
			strResult = strWriter.toString();
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return strResult;
	}
	
	/**
	 *  Returns an array of element nodes that match the XPath query
	 *  This will return null if none found
	 */
	public static NodeList getElementsByXPath(Node doc, String strPath) {
		NodeList nodeList = null;
		try {
			// "a/b/c" yields the step "a" and leaves "b/c" for the recursion. "/a/b" leaves "/b",
			// which still works because empty tokens are skipped. An empty path makes nextToken
			// throw, and the catch returns null.
			StringTokenizer st = new StringTokenizer(strPath, "/");
			String strTag = st.nextToken();
			String strRemaining = null;
			//Move over the first one, it doesnt matter
			if ( st.hasMoreTokens() ) {
				strRemaining = strPath.substring(strTag.length() + 1);
			}
			//Search from either a document or an element
			if ( doc instanceof Document ) {
				nodeList = ((Document)doc).getElementsByTagName(strTag);
			} else {
				// A node that is neither a Document nor an Element fails this cast and gives null.
				nodeList = ((Element)doc).getElementsByTagName(strTag);
			}
			
			if ( nodeList.getLength() == 0 ) {
				return null;
			}
			//loop down
			if ( strRemaining != null ) {
				// Only the first match of each earlier step is descended into. The result lists
				// matches of the last step under that single chain.
				nodeList = getElementsByXPath((Element)nodeList.item(0), strRemaining);
			}
			return nodeList;
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return nodeList;
	}
	
	/**
	 * Provide a very minimalist implementation of fetching an XPath based string
	 * This is CLEARLY not XPATH compliant!
	 */ 
	public static Element getElementByXPath(Node doc, String strPath) {
		Element nodeMatch = null;
		try {
			// Same tokenizing as getElementsByXPath. For example, "a/b" finds the first "a"
			// anywhere, then the first "b" anywhere below it.
			StringTokenizer st = new StringTokenizer(strPath, "/");
			String strTag = st.nextToken();
			String strRemaining = null;
			//Move over the first one, it doesnt matter
			if ( st.hasMoreTokens() ) {
				strRemaining = strPath.substring(strTag.length() + 1);
			}
			//Search from either a document or an element
			NodeList nMatch = null;
			if ( doc instanceof Document ) {
				nMatch = ((Document)doc).getElementsByTagName(strTag);
			} else {
				nMatch = ((Element)doc).getElementsByTagName(strTag);
			}
			
			if ( nMatch.getLength() == 0 ) {
				return null;
			}
			Node node = nMatch.item(0);
			//assume that this node has only ONE of the path children
			if ( strRemaining == null ) {
				nodeMatch = (Element)node;
			} else {
				nodeMatch = getElementByXPath((Element)node, strRemaining);
			}
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		//No more children, must be it
		return nodeMatch;
	}
	
	/**
	 * There is no catch here, so a path with no match throws. Returns the owner document, not the
	 * changed node.
	 */
	public static Node setValueOfXPathNode(Node doc, String strPath, String strValue) {
		Node nodeTarget = getElementByXPath(doc, strPath);
		Document xmlDoc = doc.getOwnerDocument();
		// A Document has no owner document, so the node itself is used.
		if ( xmlDoc == null ) {
			xmlDoc = (Document)doc;
		}
		//Remove all the children (backwards, the list is live)
		NodeList nodeList = nodeTarget.getChildNodes();
		for(int i = nodeList.getLength() - 1; i >= 0; i--) {
			Node nChild = nodeList.item(i);
			nodeTarget.removeChild(nChild);
		}
		nodeTarget.appendChild(xmlDoc.createTextNode(strValue));
		return xmlDoc;
	}
	
	public static Element createElemWithTextNodeByXPath(Document doc, 
														String strPath,
														String strValue) {
		Element nodeFinal = null;
		try {
			nodeFinal = createElementByXPath(doc, strPath);
			nodeFinal.appendChild(doc.createTextNode(strValue));
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return nodeFinal;
	}
	
	/**
	 * Each step reuses the first matching descendant of the current node, or creates a child with
	 * that tag and appends it.
	 */
	public static Element createElementByXPath(Element base, String strPath) {
		Element nodeFinal = null;
		try {
			StringTokenizer st = new StringTokenizer(strPath, "/");
			String strTag = st.nextToken();
			
			Node nodeBase = base;
			do {
				Node nMatch = getElementByXPath(nodeBase, strTag);
				//Assume that this node has only ONE of the path children
				if ( nMatch == null ) {
					Document doc = nodeBase.getOwnerDocument();
					if ( doc == null ) {
						doc = (Document)nodeBase;
					}
					nodeFinal = doc.createElement(strTag);
					nodeBase.appendChild(nodeFinal);
					nodeBase = nodeFinal;
				} else {
					nodeBase = nMatch;
				}
				if ( st.hasMoreElements() == false ) {
					break;
				}
				strTag = st.nextToken();
			} while (true); //WILL COME OUT VIA BREAK
			return (Element)nodeBase;
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return nodeFinal;
	}
	
	/**
	 * Same walk starting at the document. A missing first step appends a new element to the
	 * document itself.
	 */
	public static Element createElementByXPath(Document doc, String strPath) {
		Element nodeFinal = null;
		try {
			StringTokenizer st = new StringTokenizer(strPath, "/");
			String strTag = st.nextToken();
			
			Node nodeBase = doc;
			do {
				Node nMatch = getElementByXPath(nodeBase, strTag);
				//Assume that this node has only ONE of the path children
				if ( nMatch == null ) {
					Document d = nodeBase.getOwnerDocument();
					if ( d == null ) {
						d = (Document)nodeBase;
					}
					nodeFinal = d.createElement(strTag);
					nodeBase.appendChild(nodeFinal);
					nodeBase = nodeFinal;
				} else {
					nodeBase = nMatch;
				}
				if ( st.hasMoreElements() == false ) {
					break;
				}
				strTag = st.nextToken();
			} while (true); //WILL COME OUT VIA BREAK
			return (Element)nodeBase;
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return nodeFinal;
	}
	
	//Get the text element of the element (AKA InnerText like html)
	public static String getChildTextNode(Element parent) {
		String strText = null;
		try {
			NodeList nodeList = parent.getChildNodes();
			for(int i=0; i < nodeList.getLength(); i++) {
				Node nRes = nodeList.item(i);
				// CDATA sections are Text too. Only the first such child is returned, and null if
				// there is none.
				if ( nRes instanceof Text ) {
					return ((Text)nodeList.item(i)).getData();
				}
			}
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return strText;
	}
	
	/********************************************************************************************
	 *
	 *  STATIC FUNCTIONS
	 *
	 *******************************************************************************************/
	
	//Return the value for the element's name, null if failure
	public static String getElementValue(Element parent, String strElement) {
		String strValue = null;
		try {
			NodeList nodeList = parent.getElementsByTagName(strElement);
			if( nodeList != null  ) {
				// With no match, item(0) is null and the exception is caught, giving null. Only
				// the first child's value is read.
				strValue = ((Element)nodeList.item(0)).getChildNodes().item(0).getNodeValue();
			}
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return strValue;
	}
	
	public static String getAttribValue(Element parent, String strAttrib) {
		String strValue = null;
		try {
			Attr attr = parent.getAttributeNode(strAttrib);
			// An absent attribute gives a null node. The exception is caught and null is returned.
			strValue = attr.getNodeValue();
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return strValue;
	}
	
	public static void createChildTextElement(Element parent, String strValue) {
		try {
			parent.appendChild(parent.getOwnerDocument().createTextNode(strValue));
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	public static Element createChildElementWithText(Node parent, String strElement, String strValue) {
		Element nodeNew = null;
		try {
			nodeNew = createChildElement(parent, strElement);
			nodeNew.appendChild(nodeNew.getOwnerDocument().createTextNode(strValue));
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return nodeNew;
	}
	
	public static Element createChildElement(Node parent, String strElement) {
		Element nodeNew = null;
		try {
			Document doc = parent.getOwnerDocument();
			if ( doc == null ) {
				// A Document parent has no owner document, so it creates the element itself.
				doc = (Document)parent;
			}
			nodeNew = doc.createElement(strElement);
			parent.appendChild(nodeNew);
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return nodeNew;
	}
	
	public static Element getElementByTagName(Element parent, String strElement) {
		Element eRet = null;
		try {
			NodeList nodes = parent.getElementsByTagName(strElement);
			// Returns the first descendant in document order, or null when there is none.
			eRet = (Element)nodes.item(0);
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return eRet;
	}
	
	public static void main(String[] sArgs) throws Exception {
		new DOMUtils();
		BufferedReader reader = new BufferedReader(new FileReader(sArgs[0]));
		InputSource in = new InputSource(reader);
		DOMParser parser = new DOMParser();
		parser.parse(in);
		Document doc = parser.getDocument();
		System.out.println(doc);
		// The leading slash is accepted because the tokenizer skips the empty first token.
		DOMUtils.setValueOfXPathNode(doc, "/top/t1", "HAHA");
	}
}
