/*
 * Static helpers for building, searching and serializing the DOM trees of SOAP messages. Every
 * node they create comes from one shared Xerces document held in a static field, so all such nodes
 * have the same owner document. Child lookups go through nodeListToVector, which keeps only
 * element nodes and compares tag names with any prefix stripped, so those lookups ignore
 * namespaces. Trees become text through elementToString and become trees again through SoapDOM,
 * and replaceAll and getEnvelopeChildAsXML both depend on that round trip.
 */
package com.hp.soap.xml;

import com.hp.soap.handlerAPI.TypeUnsupportedException;
import com.hp.soap.serialization.Serializer;
import com.hp.soap.util.HTTPConstantsAccessable;
import com.hp.soap.util.SoapConstants;
import com.hp.soap.util.StringUtil;

public class XMLUtil implements HTTPConstantsAccessable, SoapConstants {

    /**
     * Passed as the includeXSIType flag by the three-argument makeArgumentNode.
     */
    private static final boolean includeXSITypeInXML = true;

    private static final boolean doNotIncludeXSITypeInXML = false;

    /**
     * Owner document for every node made by the create methods here; under DOM rules such nodes
     * must be imported before they can be added to a tree owned by another document.
     */
    private static org.w3c.dom.Document mFakeDoc = new org.apache.xerces.dom.DocumentImpl();

    /**
     * Strips line breaks, tabs and double spaces first and only then puts a newline before each
     * '<', since the reverse order would strip the inserted breaks again; "<a>\n  <b/></a>"
     * becomes "<a><b/></a>" and then "\n<a>\n<b/>\n</a>", with a leading newline.
     */
    public static String cleanup(String val) {
        val = StringUtil.replaceAll(val, "\n", "");
        val = StringUtil.replaceAll(val, "\r", "");
        val = StringUtil.replaceAll(val, "  ", "");
        val = StringUtil.replaceAll(val, "\t", "");
        val = StringUtil.replaceAll(val, "<", "\n<");
        return val;
    }

    public static String cleanup(org.w3c.dom.Element el) {
        return cleanup(XMLUtil.elementToString(el));
    }

    /**
     * Starts at nd itself, not its next sibling, and joins the values of the Text nodes that
     * follow; other node types are skipped without ending the walk, and a null start gives "".
     */
    public static String concatenateTextSiblings(org.w3c.dom.Node nd) {
        String s = "";
        do {
            if (nd == null) break;
            if (nd.getNodeType() == org.w3c.dom.Node.TEXT_NODE) {
                String value = nd.getNodeValue();
                if (null != value) s = s + value;
            }
            nd = nd.getNextSibling();
        } while (true);
        return s;
    }

    /**
     * Counts only direct element children by indexing the child NodeList; getChildElementCount
     * gets the same count by following sibling links.
     */
    public static int countElementChildren(org.w3c.dom.Node nd) {
        int i = 0;
        org.w3c.dom.NodeList nl = nd.getChildNodes();
        int n = nl.getLength();
        for (int k = 0; k < n; k++) if (nl.item(k).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) i++;

        return i;
    }

    public static org.w3c.dom.Element createElement(String name) {
        return mFakeDoc.createElement(name);
    }

    public static org.w3c.dom.Element createElementNS(String namespace, String elementName) {
        return mFakeDoc.createElementNS(namespace, elementName);
    }

    /**
     * Both nodes come from the shared document, so the text node can be appended without importing
     * it.
     */
    public static org.w3c.dom.Element createElementWithTextNode(String tagName, String text) {
        org.w3c.dom.Element element = mFakeDoc.createElement(tagName);
        org.w3c.dom.Text textNode = mFakeDoc.createTextNode(text);
        element.appendChild(textNode);
        return element;
    }

    public static org.w3c.dom.Node createTextNode(String data) {
        return mFakeDoc.createTextNode(data);
    }

    /**
     * A null node gives "" and a Text node gives its raw value unescaped; any other node must be
     * an Element, or the cast below fails.
     */
    public static String elementToString(org.w3c.dom.Node root) {
        if (root == null) return "";
        if (root.getNodeType() == org.w3c.dom.Node.TEXT_NODE) return root.getNodeValue();
        try {
            java.io.Writer writer = new java.io.StringWriter();
            org.apache.xml.serialize.OutputFormat of = new org.apache.xml.serialize.OutputFormat();
            of.setMethod("XML");
            // The result is a fragment with no XML declaration, and preserve-space keeps the
            // whitespace that cleanup later strips.
            of.setOmitXMLDeclaration(true);
            of.setPreserveSpace(true);
            org.apache.xml.serialize.XMLSerializer serializer = new org.apache.xml.serialize.XMLSerializer(writer, of);
            serializer.setOutputCharStream(writer);
            serializer.setOutputFormat(of);
            serializer.asDOMSerializer().serialize((org.w3c.dom.Element) root);
            return writer.toString();
        } catch (java.io.IOException e) {
            e.printStackTrace();
            // The checked IOException is rethrown unchecked, so callers declare nothing.
            throw new RuntimeException("" + e);
        }
    }

    /**
     * The tokenizer also returns the ':' delimiters, so "xsd:int" gives three tokens ("xsd", ":",
     * "int") and yields "xsd"; "int" is one token and gives null, while "", "xsd:" and "a:b:c"
     * give 0, 2 and 5 tokens and throw.
     */
    public static String extractPrefix(String typeName) throws TypeUnsupportedException {
        java.util.StringTokenizer stringParser = new java.util.StringTokenizer(typeName, ":", true);
        if (stringParser.countTokens() == 1) return null;
        if (stringParser.countTokens() != 3) throw new TypeUnsupportedException("Malformed type " + typeName);
        String prefix = stringParser.nextToken();
        // Catches three-token names whose middle token is not the colon, such as ":a:".
        if (!stringParser.nextToken().equals(":")) throw new TypeUnsupportedException("Malformed namespace prefix " + typeName);
        return prefix;
    }

    /**
     * Same tokenizing as extractPrefix, but a name without a colon is returned whole, so "int" and
     * "xsd:int" both yield "int".
     */
    public static String extractSuffix(String typeName) throws TypeUnsupportedException {
        java.util.StringTokenizer stringParser = new java.util.StringTokenizer(typeName, ":", true);
        if (stringParser.countTokens() == 1) return typeName;
        if (stringParser.countTokens() != 3) throw new TypeUnsupportedException("Malformed type " + typeName);
        stringParser.nextToken();
        if (!stringParser.nextToken().equals(":")) throw new TypeUnsupportedException("Malformed namespace prefix " + typeName);
        return stringParser.nextToken();
    }

    public static String getBodyAsXML(org.w3c.dom.Element root) {
        return getEnvelopeChildAsXML(root, "Body");
    }

    /**
     * Both the requested name and each child's tag have their prefixes stripped, so "soap:Body"
     * matches a child tagged "SOAP-ENV:Body"; gives null when parent is null or nothing matches.
     */
    public static org.w3c.dom.Element getChild(org.w3c.dom.Element parent, String name) {
        java.util.Vector nodes = getChildren(parent, name);
        return (nodes.size() == 0) ? null : (org.w3c.dom.Element) nodes.elementAt(0);
    }

    public static org.w3c.dom.Element getChild(org.w3c.dom.Element parent, String tag, String attribute, String expectedValue) {
        java.util.Vector nodes = getChildren(parent, tag);
        for (int k = 0; k < nodes.size(); k++) {
            org.w3c.dom.Element child = (org.w3c.dom.Element) nodes.elementAt(k);
            // getAttribute returns "" for a missing attribute, so an expectedValue of "" also
            // matches children that lack it; expectedValue must not be null.
            if (expectedValue.equals(child.getAttribute(attribute))) return child;
        }
        return null;
    }

    /**
     * getElementsByTagNameNS searches all descendants in document order, so the match may be
     * nested deeper than a direct child.
     */
    public static org.w3c.dom.Element getChildByTagNameNS(org.w3c.dom.Element parent, String namespace, String tag) {
        java.util.Vector nodes = getChildrenByTagNameNS(parent, namespace, tag);
        return (nodes.size() == 0) ? null : (org.w3c.dom.Element) nodes.elementAt(0);
    }

    public static int getChildElementCount(org.w3c.dom.Node nd) {
        org.w3c.dom.Node child = nd.getFirstChild();
        int count = 0;
        while (child != null) {
            if (child.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) count++;
            child = child.getNextSibling();
        }
        return count;
    }

    /**
     * getLocalName falls back to the stripped tag name, so the names here have no prefix even for
     * elements built with createElement.
     */
    public static String[] getChildNames(org.w3c.dom.Element parent) {
        java.util.Vector children = getChildren(parent);
        String[] result = new String[children.size()];
        for (int k = 0; k < children.size(); k++) result[k] = getLocalName((org.w3c.dom.Element) children.elementAt(k));
        return result;
    }

    public static java.util.Vector getChildren(org.w3c.dom.Element parent) {
        java.util.Vector result = new java.util.Vector();
        if (parent != null) result = nodeListToVector(parent.getChildNodes(), null);
        return result;
    }

    public static java.util.Vector getChildren(org.w3c.dom.Element parent, String tag) {
        java.util.Vector result = new java.util.Vector();
        if (parent != null) {
            tag = stripPrefix(tag);
            org.w3c.dom.NodeList nl = parent.getChildNodes();
            result = nodeListToVector(nl, tag);
        }
        return result;
    }

    public static java.util.Vector getChildrenByTagNameNS(org.w3c.dom.Element parent, String namespace, String tag) {
        tag = stripPrefix(tag);
        org.w3c.dom.NodeList nl = parent.getElementsByTagNameNS(namespace, tag);
        return nodeListToVector(nl, null);
    }

    /**
     * Only the first child node of the first matching element is read; if that node is an element
     * its DOM value is null, and an empty string is also turned into null.
     */
    public static String getChildValue(org.w3c.dom.Element parent, String childName) {
        org.w3c.dom.Node child = getChild(parent, childName);
        if (child == null) return null;
        child = child.getFirstChild();
        if (child == null) return null;
        String result = child.getNodeValue();
        if (result == null || result.length() == 0) return null;
        return result;
    }

    /**
     * The number of element children must equal childNames.length, and any missing or empty value
     * makes the whole result null; for <a>1</a><b>2</b>, {"a","b"} gives {"1","2"} and {"a"} gives
     * null. A repeated name reads the first match each time.
     */
    public static String[] getChildValues(org.w3c.dom.Element parent, String[] childNames) {
        if (getChildElementCount(parent) != childNames.length) return null;
        String[] results = new String[childNames.length];
        for (int i = 0; i < childNames.length; i++) {
            String value = getChildValue(parent, childNames[i]);
            if (value == null || value.length() == 0) return null;
            results[i] = value;
        }
        return results;
    }

    /**
     * Follows tags one level at a time from parent; a missing step ends with null, and an empty
     * tags array returns parent itself.
     */
    public static org.w3c.dom.Element getDescendant(org.w3c.dom.Element parent, String[] tags) {
        org.w3c.dom.Element result = parent;
        int k = 0;
        while (result != null && k < tags.length) {
            result = XMLUtil.getChild(result, tags[k]);
            k++;
        }
        return result;
    }

    private static String getEnvelopeChildAsXML(org.w3c.dom.Element rootNode, String element) {
        org.w3c.dom.Element soapEl;
        org.w3c.dom.Node bodyNode = getChild(rootNode, element);
        if (bodyNode == null) return null;
        // A deep clone, so adding declarations below leaves the caller's tree unchanged.
        soapEl = (org.w3c.dom.Element) bodyNode.cloneNode(true);
        // When rootNode is not itself named Envelope it needs a direct Envelope child, or the
        // attribute lookup below fails on null.
        org.w3c.dom.Node envelopeNode = (getLocalName(rootNode).equals("Envelope")) ? rootNode : XMLUtil.getChild(rootNode, "Envelope");
        org.w3c.dom.NamedNodeMap attrList = envelopeNode.getAttributes();
        int n = attrList.getLength();
        for (int i = 0; i < n; i++) {
            org.w3c.dom.Attr attr = (org.w3c.dom.Attr) attrList.item(i);
            // Copies prefixed namespace declarations such as xmlns:SOAP-ENV that the clone lacks,
            // so the serialized fragment still declares its prefixes; an unprefixed xmlns
            // attribute has a null DOM prefix and is not copied.
            if ("xmlns".equals(attr.getPrefix()) && null == soapEl.getAttributeNode(attr.getName())) soapEl.setAttribute(attr.getName(), attr.getValue());
            if ("encodingStyle".equals(attr.getLocalName()) && null == soapEl.getAttributeNode(attr.getName())) soapEl.setAttribute(attr.getName(), attr.getValue());
        }
        return XMLUtil.elementToString(soapEl);
    }

    /**
     * Skips text, comments and other non-element children; gives null when there is no element
     * child.
     */
    public static org.w3c.dom.Element getFirstChildElement(org.w3c.dom.Node node) {
        if (node == null) return null;
        org.w3c.dom.Node child;
        for (child = node.getFirstChild(); child != null && child.getNodeType() != org.w3c.dom.Node.ELEMENT_NODE; child = child.getNextSibling()) if (child == null) return null;
        return (org.w3c.dom.Element) child;
    }

    /**
     * getElementsByTagName searches all descendants and compares full qualified names, unlike
     * getChild; item(0) on an empty list gives null.
     */
    public static org.w3c.dom.Element getFirstChildElementByTagName(org.w3c.dom.Element e, String name) {
        org.w3c.dom.NodeList candidates = e.getElementsByTagName(name);
        if (candidates == null) return null;
        return (org.w3c.dom.Element) candidates.item(0);
    }

    public static String getHeaderAsXML(org.w3c.dom.Element rootNode) {
        return getEnvelopeChildAsXML(rootNode, "Header");
    }

    public static String getLocalName(org.w3c.dom.Element element) {
        String localName = element.getLocalName();
        if (localName != null) return localName;
        return stripPrefix(element.getNodeName());
    }

    /**
     * Compares the local name, so "type" matches xsi:type; attributes without a local name are
     * compared by their full name, and the first match in map order wins.
     */
    public static org.w3c.dom.Attr getNamedAttribute(org.w3c.dom.Node node, String name) {
        if (node == null) return null;
        org.w3c.dom.NamedNodeMap attrList = node.getAttributes();
        int n = attrList.getLength();
        for (int i = 0; i < n; i++) {
            org.w3c.dom.Attr attr = (org.w3c.dom.Attr) attrList.item(i);
            String attrName = attr.getLocalName();
            if (attrName == null) attrName = attr.getName();
            if (name.equals(attrName)) return attr;
        }
        return null;
    }

    public static org.w3c.dom.Attr getNamedAttributeWithNamespace(org.w3c.dom.Node node, String name, String namespace) {
        // node must be an Element, or the cast fails.
        org.w3c.dom.Element element = (org.w3c.dom.Element) node;
        return element.getAttributeNodeNS(namespace, name);
    }

    /**
     * Resolves a prefix by checking xmlns:prefix, or plain xmlns for a null or empty prefix, on el
     * and then each element ancestor; the search stops with null at a non-element parent. A
     * declaration with an empty value reads like a missing one, so the search goes on past it.
     */
    public static String getNamespace(org.w3c.dom.Element el, String namespaceAbbrev) {
        String attrName = (namespaceAbbrev == null || namespaceAbbrev.length() == 0) ? "xmlns" : "xmlns:" + namespaceAbbrev;
        if (el.getAttribute(attrName).length() != 0) return el.getAttribute(attrName);
        org.w3c.dom.Node parent = el.getParentNode();
        return (parent != null && parent.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) ? XMLUtil.getNamespace((org.w3c.dom.Element) el.getParentNode(), namespaceAbbrev) : null;
    }

    public static org.w3c.dom.Element getNextElementSibling(org.w3c.dom.Node node) {
        org.w3c.dom.Node nextNd = node.getNextSibling();
        if (nextNd == null) return null;
        do {
            if (nextNd != null && nextNd.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) return (org.w3c.dom.Element) nextNd;
            nextNd = nextNd.getNextSibling();
        } while (nextNd != null);
        return null;
    }

    /**
     * Begins at node itself, skips doctype nodes and whitespace-only Text nodes, and returns the
     * first Text with other characters or the first node of any other type; gives null if the
     * siblings run out.
     */
    public static org.w3c.dom.Node getNextNonWhitespaceSibling(org.w3c.dom.Node node) {
        while (node != null) {
            if (node.getNodeType() == org.w3c.dom.Node.DOCUMENT_TYPE_NODE) {
                node = node.getNextSibling();
                continue;
            }
            if (node.getNodeType() != org.w3c.dom.Node.TEXT_NODE) break;
            String value;
            do {
                if (node != null && node.getNodeType() == org.w3c.dom.Node.TEXT_NODE) {
                    value = node.getNodeValue().trim();
                    if (!"".equals(value) && value != null) return node;
                    node = node.getNextSibling();
                } else break;
            } while (true);
        }
        return node;
    }

    /**
     * Gives null unless the element has exactly one child and it is a Text node; an empty element
     * or a lone CDATA section also gives null.
     */
    public static String getOptionalTextNodeValue(org.w3c.dom.Element el) {
        if (el.getChildNodes().getLength() != 1) return null;
        org.w3c.dom.Node child = el.getFirstChild();
        if (child.getNodeType() != org.w3c.dom.Node.TEXT_NODE) return null;
        return child.getNodeValue();
    }

    /**
     * Same checks as getOptionalTextNodeValue, but a failed check throws instead of returning
     * null.
     */
    public static String getTextNodeValue(org.w3c.dom.Element el) throws Exception {
        if (el.getChildNodes().getLength() != 1) throw new Exception("One and only one text node is allowed.");
        org.w3c.dom.Node child = el.getFirstChild();
        if (child.getNodeType() != org.w3c.dom.Node.TEXT_NODE) throw new Exception("A text node is needed!");
        return child.getNodeValue();
    }

    /**
     * Compares the full qualified name, so unlike getNamedAttribute, "type" does not match
     * xsi:type.
     */
    public static boolean hasAttributeNamed(org.w3c.dom.Node node, String name) {
        org.w3c.dom.NamedNodeMap attrList = node.getAttributes();
        int n = attrList.getLength();
        for (int i = 0; i < n; i++) if (name.equals(((org.w3c.dom.Attr) attrList.item(i)).getName())) return true;
        return false;
    }

    public static org.w3c.dom.Element makeArgumentNode(String xsdType, String value) throws TypeUnsupportedException {
        return makeArgumentNode("arg", xsdType, value);
    }

    public static org.w3c.dom.Element makeArgumentNode(String name, String xsdType, Object value) throws TypeUnsupportedException {
        return makeArgumentNode(name, xsdType, value, includeXSITypeInXML);
    }

    /**
     * The element is created without a namespace; the prefix inside xsdType (for example
     * "xsd:int") only resolves if an ancestor declares it, as setDefaultEncodingNamespaces does.
     */
    public static org.w3c.dom.Element makeArgumentNode(String name, String xsdType, Object value, boolean includeXSIType) throws TypeUnsupportedException {
        org.w3c.dom.Element el = XMLUtil.createElement(name);
        if (includeXSIType) {
            el.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", xsdType);
        }
        if (value == null) {
            // A null value gets both the xsi:null and the xsi:nil marker and no text.
            el.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:null", "1");
            el.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:nil", "1");
        } else if (Serializer.getPrimitiveClass(value) == null) throw new IllegalArgumentException("Unknown value in makeArgumentNode(): " + value.getClass() + "=" + value); else el.appendChild(XMLUtil.createTextNode(value.toString()));
        return el;
    }

    public static org.w3c.dom.Element makeArgumentNodeWithoutType(String name, String xsdType, Object value) throws TypeUnsupportedException {
        // xsdType has no effect here because the xsi:type attribute is not written.
        return makeArgumentNode(name, xsdType, value, doNotIncludeXSITypeInXML);
    }

    /**
     * A null tag keeps every element child; a non-null tag must already be stripped of its prefix,
     * because only the element's tag is stripped here.
     */
    private static java.util.Vector nodeListToVector(org.w3c.dom.NodeList nl, String tag) {
        java.util.Vector result = new java.util.Vector();
        for (int i = 0; i < nl.getLength(); i++) {
            org.w3c.dom.Node nd = nl.item(i);
            if (nd.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                org.w3c.dom.Element el = (org.w3c.dom.Element) nd;
                String elTag = el.getTagName();
                elTag = stripPrefix(elTag);
                if (tag == null || tag.equals(elTag)) result.add(el);
            }
        }
        return result;
    }

    public static void removeChildren(org.w3c.dom.Element element) {
        org.w3c.dom.NodeList children = element.getChildNodes();
        java.util.Vector nodesToRemove = new java.util.Vector(children.getLength());
        // DOM NodeLists are live, so the children are copied first; removing while indexing the
        // list would shift the items and skip every other child.
        for (int k = 0; k < children.getLength(); k++) nodesToRemove.addElement(children.item(k));
        java.util.Enumeration i = nodesToRemove.elements();
        while (i.hasMoreElements()) {
            element.removeChild((org.w3c.dom.Node) i.nextElement());
        }
    }

    public static org.w3c.dom.Element replaceAll(org.w3c.dom.Element element, String oldString, String newString) {
        // The replacement works on the serialized text, so it also changes tag and attribute
        // names, and the result is a new tree rather than the edited input.
        String xml = StringUtil.replaceAll(XMLUtil.elementToString(element), oldString, newString);
        try {
            SoapDOM doc = new SoapDOM(xml);
            return doc.getRoot();
        } catch (Exception e) {
            // Gives null when the replaced text no longer parses as XML.
            return null;
        }
    }

    public static void setDefaultEncodingNamespaces(org.w3c.dom.Element el) {
        // Written with plain setAttribute, these replace any attributes of the same names that are
        // already on el.
        el.setAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema");
        el.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        el.setAttribute("xmlns:SOAP-ENC", "http://schemas.xmlsoap.org/soap/encoding/");
    }

    public static org.w3c.dom.Element stringToElement(String message) throws org.xml.sax.SAXException {
        SoapDOM doc = new SoapDOM(message);
        return doc.getRoot();
    }

    /**
     * Keeps everything after the first colon: "a:b:c" gives "b:c" and "x:" gives "".
     */
    public static String stripPrefix(String qname) {
        int indexColon = qname.indexOf(':');
        if (indexColon == -1) return qname;
        return qname.substring(indexColon + 1);
    }

    public static String xmlConcat(String tag, java.util.Enumeration values) {
        StringBuffer result = new StringBuffer();
        while (values.hasMoreElements()) result.append(XMLUtil.xmlWrap(tag, (String) values.nextElement()));
        return result.toString();
    }

    public static String xmlWrap(String tag, String value) {
        // Neither tag nor value is escaped, so markup inside value becomes part of the output.
        return "<" + tag + ">" + value + "</" + tag + ">";
    }

    /**
   * Tab and newline, followed by the chars from U+0080 up to U+D7FF and
   * from U+E000 up to U+FFFD, in ascending order.
   */
    public static final String ALL_LEGAL_UNICODE_CHARS;

    static {
        // Size is 2 + (0xD7FF - 0x80 + 1) + (0xFFFD - 0xE000 + 1) = 2 + 55168 + 8190 = 63360,
        // which fills the array exactly.
        char[] rawChars = new char[63360];
        int count = 0;
        rawChars[count++] = '\t';
        rawChars[count++] = '\n';
        // The surrogate range U+D800 to U+DFFF lies between the two loops and is left out.
        for (char legalChar = '\u0080'; legalChar <= '\ud7ff'; legalChar++) {
            rawChars[count++] = legalChar;
        }
        // Ends because the char counter steps to U+FFFE; a bound of U+FFFF could never be passed
        // by a char and the loop would not end.
        for (char legalChar = '\ue000'; legalChar <= '\ufffd'; legalChar++) {
            rawChars[count++] = legalChar;
        }
        ALL_LEGAL_UNICODE_CHARS = new String(rawChars);
    }
}
