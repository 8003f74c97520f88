/*
 * Wraps a Xerces DOM parser that reports its own parse warnings and errors to stderr, and turns
 * any parse failure into a null Document. One parser is built per wrapper and reused for each
 * parse call. The test methods and main use DOMUtils to look up and create elements by
 * slash-separated tag paths. They then serialize the results with XMLSerializer to stdout or to a
 * file.
 */
package com.hp.wsp.uddiTool.myuddi.xml;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.BaseMarkupSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DOMParserWrapper implements ErrorHandler {
	/** The XML Parser */
	private DOMParser parser = null;

	public DOMParserWrapper() {
		// Registering this object as the error handler sends the parser's diagnostics to warning,
		// error and fatalError below.
		parser = new DOMParser();
		parser.setErrorHandler(this);
	}
	
	/**
	 * Every exception is caught here, so a caller gets null instead of an exception on a failed
	 * parse and must check for it.
	 */
	public Document parse(InputSource input) throws Exception {
		Document doc = null;
		try {
			parser.parse(input);
			doc = parser.getDocument();
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return doc;
	}
	
	/**
	 * Only prints, so parsing goes on after a warning.
	 */
	public void warning(SAXParseException ex) {
		System.err.println("[Warning] " + ex.getMessage());
	}
	
	/**
	 * Prints and returns, so the parse continues past recoverable errors and may still yield a
	 * document.
	 */
	public void error(SAXParseException ex) {
		System.err.println("[Error] " + ex.getMessage());
	}
	
	public void fatalError(SAXParseException ex) throws SAXException {
		System.err.println("[Fatal Error] " + ex.getMessage());
		// Rethrowing stops the parse; the exception lands in parse's catch, which then returns
		// null.
		throw ex;
	}
	
	public void testWithFile() {
		try {
			System.out.println("\n\n\n\n******************************************");
			File f = new File("invoke.xml");
			FileInputStream fin = new FileInputStream(f);
			InputStreamReader reader = new InputStreamReader(fin);
			Document doc = parse(new InputSource(reader));
			// DOMUtils matches each segment by tag name under the first match of the previous
			// segment. It returns the value of the first child of the last match.
			String strQuery = "EJBInvocation/ContextParameters/ContextParameter/Name";
			String strValue = DOMUtils.getTextNodeByXPath(doc, strQuery);
			System.out.println(strQuery + ": " + strValue);
			reader.close();
			fin.close();
			System.out.println("\n\n\n\n******************************************");
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	public void testCreateDocument() {
		try {
			DocumentImpl doc = new DocumentImpl();
			Node nodeRoot = doc.createElement("RootElement");
			doc.appendChild(nodeRoot);
			// RootElement already exists and is reused, while fffenv and head are created. The
			// next call reuses all three and only adds inner with its text.
			DOMUtils.createElementByXPath(doc, "RootElement/fffenv/head");
			DOMUtils.createElemWithTextNodeByXPath(doc, "RootElement/fffenv/head/inner", "inner value");
			
			OutputFormat format = new OutputFormat(doc);
			format.setIndenting(true);
			BaseMarkupSerializer serializer = null;
			//Setup the output writer (fileOutputWriter or StringWriter)
			StringWriter strWriter = new StringWriter();
			serializer = new XMLSerializer(strWriter, format);
			serializer.asDOMSerializer();
			System.out.println("ABOUT TO SERIALIZE...");
			serializer.serialize(doc.getDocumentElement());
			
			System.out.println("STRXML = " + strWriter.toString());
			PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter("testDom.xml")));
			writer.println(strWriter.toString());
			writer.close();
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	public static void main(String[] sArgs) {
		try {
			String strXML = "<?xml version='1.0' encoding='UTF-8' ?>";
			strXML += "<Body name=\"getBalance\" >";
			strXML += "<SOAPAction name=\"getBalance\">fooBar</SOAPAction></Body>";
			
			DOMParserWrapper wrapper = new DOMParserWrapper();
			wrapper.testCreateDocument();
			StringReader reader = new StringReader(strXML);
			Document doc = wrapper.parse(new InputSource(reader));
			Element myEl = doc.getDocumentElement();
			
			// This looks for elements literally named "Body/SOAPAction", and none exist in this
			// input, so the count is 0. The path lookup below is what actually finds the nested
			// element.
			NodeList children = doc.getElementsByTagName("Body/SOAPAction");
			System.out.println("Children: " + children);
			System.out.println("Count: " + children.getLength());
			
			Node n = DOMUtils.getElementByXPath(doc, "Body/SOAPAction");
			System.out.println("Element: " + n);
			// The first child of SOAPAction is its text node, so both this route and
			// getTextNodeByXPath yield "fooBar".
			n = n.getFirstChild();
			String strVal;
			strVal = n.getNodeValue();
			System.out.println("VALUE: " + strVal);
			strVal =  DOMUtils.getTextNodeByXPath(doc, "Body/SOAPAction");
			System.out.println("GOTTEN VALUE: " + strVal);
			
			String strTag = myEl.getTagName();
			System.out.println("Name of element: " + strTag);
			NamedNodeMap attribs = myEl.getAttributes();
			// Body carries one attribute, name="getBalance", so the loop prints a single line.
			System.out.println("Number of attributes: " + attribs.getLength());
			if ( attribs != null ) {
				for(int i = 0; i < attribs.getLength(); i++) {
					Node attr = attribs.item(i);
					String strName = attr.getNodeName();
					String strValue = attr.getNodeValue();
					System.out.println("Attrib: " + strName + " = " + strValue);
				}
			}
			//Prepare the response xml
			OutputFormat format = new OutputFormat(doc);
			BaseMarkupSerializer serializer = null;
			//Setup the output writer (fileOutputWriter or StringWriter)
			StringWriter strWriter = new StringWriter();
			serializer = new XMLSerializer(strWriter, format);
			serializer.asDOMSerializer();
			// The whole document is serialized here, unlike testCreateDocument, which passes only
			// the document element.
			serializer.serialize(doc);
			String strXml = "XML: " + strWriter.toString();
			System.out.println("XML: " + strXml);
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
}
