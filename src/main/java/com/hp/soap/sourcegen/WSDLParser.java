/*
 * Turns a parsed WSDL document into a CodeGenerator and resolves the Java-side types of each
 * message's arguments. getCodeGenerator first validates the tree (no import, a SOAP binding over
 * HTTP), then takes the endpoint from the first port whose address starts with "http:", picks a
 * namespace and builds one Operation per binding operation. Argument types are resolved later, on
 * demand, through getArguments, getReturn and extractReturnArgument, which walk either the message
 * parts or a schema element's sequence and map each field to a primitive, array or struct type.
 * Struct types are cached in mTypes for the parser's lifetime, and getStyle records non-rpc styles
 * in mStyle as a side effect, so getWSDLStyle only reflects messages already resolved.
 */
package com.hp.soap.sourcegen;

import com.hp.soap.handlerAPI.TypeUnsupportedException;
import com.hp.soap.type.ArrayType;
import com.hp.soap.type.PrimitiveType;
import com.hp.soap.type.StructType;
import com.hp.soap.type.TypeBase;
import com.hp.soap.xml.XMLUtil;

import java.net.MalformedURLException;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * The <code>WSDLParser</code> is a WSDL parser used for Java source
 * generation.
 */

public class WSDLParser
{
   /**
    * The type cache starts empty and is shared by every later lookup on this parser, so a named
    * struct is built once.
    */
   public WSDLParser (Element root)
   {
      mRoot = root;
      mTypes = new Hashtable ();
   }
   
   
   /**
    * @return one argument per element
    * @param elements a <code>Vector</code> of <code>Element</code>s, each
    * describing one parameter
    * @param style the binding style; "document" gives the arguments an "m:" prefix
    */
   Argument [] generateArguments (Vector elements, String style)
      throws TypeUnsupportedException, JavaSourceGenerationException
   {
      int numberOfElements = elements.size ();
      
      Argument [] arguments = new Argument [numberOfElements];
      
      for (int i = 0; i < numberOfElements; i++) {
         Element element = (Element) elements.elementAt (i);
         
         String name = element.getAttribute ("name");
         
         // Only the exact string "document" gives the "m:" prefix; "rpc", "" or null all give an
         // empty prefix.
         String prefix = "document".equals (style) ? "m:" : "";
         
         // The field name is passed down so that nested array items get dotted names in error
         // messages.
         TypeBase type = getType (element, name);
         
         arguments [i] = new Argument (type, prefix, name);
      }
      return arguments;
   }
   
   
   /**
    * A message is read in one of two layouts: its parts are the arguments, or its single
    * "parameters" part names a schema element whose sequence children are the arguments. Returns
    * null when the schema element's complexType is empty.
    */
   Argument [] getArguments (String messageName)
      throws TypeUnsupportedException, JavaSourceGenerationException
   {
      Element root = getRoot ();
      
      // The message name is looked up as an operation name in the binding; when none matches,
      // getStyle falls back to the soap:binding style.
      String style = getStyle (messageName);
      
      Element messageElement = getMessageElement (root, messageName);
      
      // True unless the message has exactly one part carrying an element attribute and no type
      // attribute.
      if (checkMessageParametersInMessage (messageElement, messageName))
      {
         return getArgumentsParametersInMessage (messageName, style);
      }
      else
      {
         Element schema = null;
         
         Element part = getMessagePart (messageElement, messageName);
         if (part == null)
         {
            return null;
         }
         String elementName = XMLUtilPortingLayer.stripPrefix (part
                                                               .getAttribute ("element"));
         
         // Only the first schema under types is searched here, unlike getSchema, which scans every
         // schema.
         schema = iterateToSchema (root);
         
         Element element = iterateToElement (schema, elementName);
         
         // Null means the element's complexType has no child nodes at all, which yields no
         // arguments.
         element = iterateToSequence (element);
         
         if (element == null)
         {
            return null;
         }
                  // Each element child of the sequence or all becomes one argument, in document
                  // order.
                  Vector elements = XMLUtilPortingLayer.getChildren (element, "element");
         
         return generateArguments (elements, style);
      }
   }
   
   /**
    * Returns the style for the named operation: a non-empty style on its soap:operation wins,
    * otherwise the soap:binding style. Each path also passes the chosen value to setStyleIfNotRPC.
    * Returns null when the binding has no soap:binding child and the operation sets no style.
    */
   private String getStyle (String operation) throws JavaSourceGenerationException{
	   Element def = getBinding ();
       
		// An absent style attribute reads as "" here, and an absent soap:binding leaves defStyle
		// null.
		Element bindingRoot  = XMLUtil.getChildByTagNameNS(def, 
							"http://schemas.xmlsoap.org/wsdl/soap/", "binding");
		
		String defStyle = null;
		if(bindingRoot != null)
			defStyle = bindingRoot.getAttribute("style");
		
		Element opElem = XMLUtil.getChild(def, "operation", "name", operation);
		
		if(opElem == null){
			setStyleIfNotRPC (defStyle);
			return defStyle;
		}else{
			Element opRoot  = XMLUtil.getChildByTagNameNS(opElem, 
						"http://schemas.xmlsoap.org/wsdl/soap/", "operation");
			String opStyle = null;
			if(opRoot != null)
				opStyle = opRoot.getAttribute("style");
			
			// A style on soap:operation overrides the binding-wide default from soap:binding; an
			// absent style attribute reads as "" and keeps the default.
			if(opStyle != null && opStyle.length () > 0){
				setStyleIfNotRPC (opStyle);
				return opStyle;
			}		
			setStyleIfNotRPC (defStyle);
			return defStyle;
		}
   }
   /**
    * Decides whether the parts themselves are the arguments. Example: one part with
    * type="xsd:string" gives true; one part with element="tns:Req" gives false; zero parts, two
    * parts, or one part with neither attribute give true.
    */
   private boolean checkMessageParametersInMessage (Element message, String messageName)
   {
      Vector parts = XMLUtilPortingLayer.getChildren (message, "part");
      
      int partsLength = parts.size ();
      
      if (partsLength == 0) {
         return true;
      }
      
      if (partsLength > 1) {
         return true;
      }
      
      Element elem = (Element) parts.elementAt (0);
      
      if (elem.hasAttribute ("type")) {
         return true;
      }
      else if (elem.hasAttribute ("element")) {
         return false;
      }
      
      return true;
   }
   
   
   Argument [] getArgumentsParametersInMessage (String messageName, String style)
      throws TypeUnsupportedException, JavaSourceGenerationException
   {
      // The message is looked up again by name, so a missing message throws here as well.
      Element message = getMessageElement (getRoot (), messageName);
      
      Vector parts = XMLUtilPortingLayer.getChildren (message, "part");
      
      int partsLength = parts.size ();
      
      // Null rather than an empty array; getReturn and extractReturnArgument both turn this into a
      // void argument.
      if (partsLength == 0) {
         return null;
      }
      
      return generateArguments (parts, style);
   }
   
   
   private Element getMessageElement (Element root, String messageName)
      throws JavaSourceGenerationException
   {
      // Throws instead of returning null, so every caller can use the result directly.
      Element message = XMLUtilPortingLayer.getChild (getRoot (), "message", "name", messageName);
      
      if (message == null) {
         throw new JavaSourceGenerationException ("Cannot find referenced message " + messageName);
      }
      
      return message;
   }
   
   
   private Element getMessagePart (Element message, String messageName)
      throws JavaSourceGenerationException
   {
      // Only a single part named "parameters" is accepted; zero parts give null, and a second part
      // or any other name throws.
      Vector parts = XMLUtilPortingLayer.getChildren (message, "part");
      
      int partsLength = parts.size ();
      
      if (partsLength == 0) {
         return null;
      }
      
      if (partsLength > 1) {
         throw new JavaSourceGenerationException (
                                                  "Multi-part messages are not supported: " + messageName);
      }
      
      Element elem = (Element) parts.elementAt (0);
      if (! elem.getAttribute ("name").equals ("parameters"))
      {
         throw new JavaSourceGenerationException (
                                                  "Expected part to have name=\"parameters\": " + messageName);
      }
      
      return elem;
   }
   
   
   /**
    * @return the return argument for this message, or a void argument
    *         if the message has no parts
    * @exception TypeUnsupportedException
    * @exception JavaSourceGenerationException
    */
   Argument getReturn (String messageName)
      throws TypeUnsupportedException, JavaSourceGenerationException
   {
      // Unlike extractReturnArgument, extra outputs are ignored and only the first is returned;
      // the void fallback is named "return".
      Argument [] parts = getArguments (messageName);
      
      if (parts == null || parts.length == 0) {
         return new Argument (new PrimitiveType (void.class), "return");
      }
      
      return parts [0];
   }
   
   Argument extractReturnArgument(String messageName, String operationName)
      throws TypeUnsupportedException, JavaSourceGenerationException
   {
      // A null message name gives a void "result", as an empty output message does; exactly one
      // output is the return value, and two or more throw.
      Argument returnArgument =  null;		
		
      if(messageName != null){
         Argument [] outputs = getArguments (messageName);
			
         if(outputs == null || outputs.length == 0){
				
            returnArgument = new Argument (new PrimitiveType (void.class), "result");
         }else if(outputs.length == 1){
            returnArgument = outputs[0];
         }else{
            throw new JavaSourceGenerationException ("Multiple return values not supported: " + operationName);
         }				
      }else{
         returnArgument = new Argument (new PrimitiveType (void.class), "result");
      }
		
      return returnArgument;
   }
   
   /**
    * @return the style found while parsing; "rpc" unless another style was seen
    */ 
   
   public String getWSDLStyle() {
      // Starts as "rpc" and changes only when getStyle has seen a style other than "rpc".
      return mStyle;
   }
   
   /**
    * Checks that the WSDL has no imports and a SOAP binding over HTTP.
    */
   private void validate ()
      throws JavaSourceGenerationException
   {
      // The import check runs first, so an imported WSDL fails before any binding lookup.
      checkNoImport ();
      
      checkBinding ();
   }
   
   
   private void checkBinding ()
      throws JavaSourceGenerationException
   {
      // getBinding already throws when no port has an http: address; null here means the port
      // names a binding that is not defined.
      Element result = getBinding ();
      if (result == null) {
         throw new JavaSourceGenerationException ("WSDL missing binding");
      }
      
      result = XMLUtil.getChildByTagNameNS (result, "http://schemas.xmlsoap.org/wsdl/soap/", "binding");
      if (result == null) {
         throw new JavaSourceGenerationException ("WSDL missing SOAP binding");
      }
      
      Attr attribute = XMLUtil.getNamedAttribute (result, "transport");
      if (attribute == null) {
         throw new JavaSourceGenerationException ("SOAP binding missing \"transport\" attribute");
      }
      
      String value = attribute.getValue ();
      // The comparison is exact, so a different URI or a trailing slash is rejected.
      if (! "http://schemas.xmlsoap.org/soap/http".equals (value))
      {
         String message = "expecting transport attribute value in "
            + "soap:binding: [http://schemas.xmlsoap.org/soap/http], "
            + "but got: [" + value + "]";
         
         throw new JavaSourceGenerationException (message);
      }
   }
   
   
   private void checkNoImport ()
      throws JavaSourceGenerationException
   {
      // Any import child of the root element is rejected outright.
      Element import_ = XMLUtilPortingLayer.getChild (getRoot (), "import");
      
      if (import_ != null) {
         throw new JavaSourceGenerationException ("import tag found in WSDL not supported");
      }
   }
   
   
   public CodeGenerator getCodeGenerator ()
      throws java.net.MalformedURLException, TypeUnsupportedException,
      JavaSourceGenerationException, WSDLParseException
   {
      // Validation runs first, so the endpoint, namespace and method lookups below can rely on a
      // binding with an http: address.
      validate();
      
      String endpoint = getEndpoint ();
      
      // The soap:body namespace of the first binding operation wins; the definitions'
      // targetNamespace is used only when that is absent or empty.
      String namespace = getFirstBindingOperationNamespace ();
      
      if (namespace == null) {
         namespace = getTargetNamespace ();
      }
      
      // The parser passes itself to the generator together with the operation list.
      Vector methods = getMethods();
      
      CodeGenerator codeGen =
         new CodeGenerator (endpoint, namespace, this, methods);
      
      return codeGen;
   }
   
   
   String getEndpoint ()
      throws JavaSourceGenerationException
   {
      // After validate has run, this is non-null, because getBinding would have thrown otherwise.
      Element address = getSoapAddress();
      
      return address.getAttribute ("location");
   }
   
   
   /**
    * Returns the address of the first port, in document order, whose location starts with "http:",
    * or null if none does. An "https:" location does not match, because its fifth character is "s"
    * rather than ":".
    */
   Element getSoapAddress ()
      throws JavaSourceGenerationException
   {
      Element service = XMLUtilPortingLayer.getChild (getRoot (), "service");
      if (service == null) {
         throw new JavaSourceGenerationException ("no service defined in WSDL");
      }
      
      Vector ports = XMLUtilPortingLayer.getChildren (service, "port");
      
      for (int i = 0, size = ports.size (); i < size; i++) {
         Element port = (Element) ports.elementAt (i);
         
         // Each port is expected to have an address child, because its location is read directly.
         Element address = XMLUtilPortingLayer.getChild (port, "address");
         
         String url = address.getAttribute ("location");
         
         if (url.startsWith ("http:")) {
            return address;
         }
      }
      
      return null;
   }
   
   
   String getTargetNamespace ()
      throws MalformedURLException
   {
      Element root = getRoot ();
      return root.getAttribute ("targetNamespace");
   }
   
   
   /**
    * Returns null at the first missing step (no operation, input or soap:body) and treats an empty
    * namespace attribute the same as a missing one.
    */
   private String getFirstBindingOperationNamespace ()
      throws JavaSourceGenerationException
   {
      Element binding = getBinding ();
      
      Element operation = XMLUtil.getChild (binding, "operation");
      
      if (operation == null) {
         return null;
      }
      
      Element input = XMLUtil.getChild (operation, "input");
      
      if (input == null) {
         return null;
      }
      
      Element body =
         XMLUtil.getChildByTagNameNS (input, "http://schemas.xmlsoap.org/wsdl/soap/", "body");
      
      if (body == null) {
         return null;
      }
      
      String namespace = body.getAttribute ("namespace");
      
      if ("".equals (namespace)) {
         return null;
      }
      
      return namespace;
   }
   
   
   /**
    * Resolves the binding through the chosen port: the port's binding attribute, prefix stripped,
    * is matched against binding names. Returns null when no binding has that name.
    */
   private Element getBinding ()
      throws JavaSourceGenerationException
   {
      Element address = getSoapAddress ();
      if (address == null) {
         throw new JavaSourceGenerationException ("WSDL has no port with an http: soap:address");
      }
      // The soap:address element's parent is the port that references the binding.
      Element port = (Element) address.getParentNode ();
      
      String bindingName = XMLUtilPortingLayer.stripPrefix (port.getAttribute ("binding"));
      
      Element binding =
         XMLUtilPortingLayer.getChild (getRoot (), "binding", "name", bindingName);
      
      return binding;
   }
   
   /**
    * Builds one Operation per binding operation, in binding order. The soapAction comes from the
    * binding operation's nested operation element, and the input and output message names come
    * from the portType operation with the same name.
    */
   Vector getMethods ()
      throws WSDLParseException, JavaSourceGenerationException
   {
      Element binding = getBinding ();
      String portName = XMLUtilPortingLayer.stripPrefix (binding.getAttribute ("type"));
      
      Element portType =
         XMLUtilPortingLayer.getChild (getRoot (), "portType", "name", portName);
      
      if (portType == null) {
         throw new JavaSourceGenerationException ("WSDL missing portType: " + portName);
      }
      
      Vector result = new Vector ();
      
      Vector operations = XMLUtilPortingLayer.getChildren (binding, "operation");
      
      for (int i = 0, size = operations.size (); i < size; i++) {
         Element operation = (Element) operations.elementAt (i);
         
         String name = XMLUtilPortingLayer.stripPrefix (operation.getAttribute ("name"));
         
         Element child = XMLUtilPortingLayer.getChild (operation, "operation");
         String soapAction = child.getAttribute ("soapAction");
         
         Element typeOperation =
            XMLUtilPortingLayer.getChild (portType, "operation", "name", name);
         
         // A portType operation without input or output leaves that name null, which
         // extractReturnArgument reads as a void return.
         String input = null, output = null;
         
         Element inputElem = XMLUtilPortingLayer.getChild (typeOperation, "input");
         if (inputElem != null) {
            input = XMLUtilPortingLayer.stripPrefix (inputElem.getAttribute ("message"));
         }
         
         Element outputElem = XMLUtilPortingLayer.getChild (typeOperation, "output");
         if (outputElem != null) {
            output = XMLUtilPortingLayer.stripPrefix (outputElem.getAttribute ("message"));
         }
         
         result.addElement (new Operation (name, soapAction, input, output));
      }
      
      return result;
   }
   
   
   Element getRoot ()
   {
      return mRoot;
   }
   
   
   /**
    * Handles a field with no type attribute as an inline array: the field's own complexType must
    * hold a sequence or all whose first element describes the item. Example: a field "items" with
    * an item element named "item" resolves that item under the name "items.item".
    */
   private TypeBase getArrayType (Element element, String fieldName)
      throws TypeUnsupportedException, JavaSourceGenerationException
   {
      Element complexType = XMLUtilPortingLayer.getChild (element, "complexType");
      
      if (complexType == null) {
         throw new JavaSourceGenerationException (
                                                  "Unable to find complexType for array " + fieldName);
      }
      
      Element sequence = getSequenceOrAllChild (complexType);
      
      // throwSchemaException always throws, so sequence is non-null past this point.
      if (sequence == null)
         throwSchemaException (fieldName);
      
      
      String itemName = sequence.getAttribute ("name");
      
      TypeBase fieldType = getType (sequence, fieldName + "." + itemName);
      
      return new ArrayType (fieldType);
   }
   
   
   /**
    * Builds the array type for a SOAP-encoded array declared through an arrayType attribute.
    * Example: "xsd:string[]" is stripped to "string[]", then the last two characters are cut to
    * "string". That name maps to a primitive array; otherwise, "tns:Person[]" gives "Person",
    * which is looked up as a complexType in the same schema and built as a struct from its element
    * children.
    */
   private TypeBase getArrayTypeFromAttribute (Element schema, Element attribute)
      throws TypeUnsupportedException, JavaSourceGenerationException
   {
      String uri = schema.getAttribute ("targetNamespace");
      
      Attr arrayTypeAttr = XMLUtil.getNamedAttribute (attribute, "arrayType");
      String typeFullName = arrayTypeAttr.getNodeValue ();
      String arrayType = XMLUtilPortingLayer.stripPrefix (typeFullName);
      
      // strip the "[]" at the end of the string
      String elementType = arrayType.substring (0, arrayType.length () - 2);
      
      TypeBase typeBase = getPrimitiveType (elementType);
      if (typeBase != null)
      {
         return new ArrayType (typeBase);
      }
      
      Element elementTypeSchema = XMLUtilPortingLayer.getChild (schema, "complexType", "name", elementType);
      Element itemTypeElement = getSequenceOrAllOrAttributeElement (elementTypeSchema);
      
      Vector attributes = XMLUtilPortingLayer.getChildren (itemTypeElement, "element");
      TypeBase itemType = getStructType (attributes, uri, elementType);
      
      return new ArrayType (itemType);
   }
   
   
   
   /**
    * Returns the cached type when the name is known; otherwise builds a struct from the element
    * list. The key is the prefix-stripped local name, so equal names in different schemas share
    * one entry.
    */
   private TypeBase getStructType (Vector attributes, String uri, String typeNameMaybeQualified)
      throws TypeUnsupportedException, JavaSourceGenerationException
   {
      if (mTypes.containsKey (typeNameMaybeQualified)) {
         return (TypeBase) mTypes.get (typeNameMaybeQualified);
      }
      
      StructType result = new StructType (uri, typeNameMaybeQualified);
      
      // The struct is cached before its fields are resolved, so a field that refers back to this
      // type gets the same object instead of recursing forever.
      mTypes.put (typeNameMaybeQualified, result);
      
      for (int i = 0; i < attributes.size (); i++) {
         Element attribute = (Element) attributes.elementAt (i);
         
         String name = attribute.getAttribute ("name");
         
         TypeBase fieldType = getType (attribute, name);
         
         result.addField (name, fieldType);
      }
      return result;
   }
   
   
   /**
    * Resolves a named, non-primitive type: finds the schema that declares the complexType, then
    * reads its container. A container that is an attribute means a SOAP-encoded array; otherwise
    * the element children become a struct.
    */
   private TypeBase getCompositeType (Element element, String fieldName)
      throws TypeUnsupportedException, JavaSourceGenerationException
   {
      String typeNameMaybeQualified = element.getAttribute ("type");
      String typeName = XMLUtilPortingLayer.stripPrefix (typeNameMaybeQualified);
      Element schema = getSchema (typeName);
      String uri = schema.getAttribute ("targetNamespace");
      Element sequence = getCompositeTypeContainer (schema, typeName);
      
      if (sequence.getLocalName ().equals ("attribute"))
      {
         return getArrayTypeFromAttribute (schema, sequence);
      }
      
      Vector attributes = XMLUtilPortingLayer.getChildren (sequence, "element");
      
      // A wrapper with a single element whose maxOccurs is exactly "unbounded" becomes an array of
      // that element's type. Example: ArrayOfString holding one xsd:string element with
      // maxOccurs="unbounded" gives an array of string, not a struct, and this result is not
      // cached in mTypes; maxOccurs="5" still gives a struct.
      if (attributes.size () == 1)
      {
         Element singleElement = (Element) attributes.elementAt (0);
         if (singleElement.hasAttribute ("maxOccurs"))
         {
            if (singleElement.getAttribute ("maxOccurs").equals ("unbounded"))
            {
               return new ArrayType (getType (singleElement, fieldName));
            }
         }
         
      }
      
      return getStructType (attributes, uri, typeName);
   }
   
   
   /**
    * Throws on every failure instead of returning null, so getCompositeType can use the result
    * directly.
    */
   private Element getCompositeTypeContainer (Element schema, String typeNameMaybeQualified)
      throws TypeUnsupportedException, JavaSourceGenerationException
   {
      if (schema == null) {
         throw new JavaSourceGenerationException ("schema element not found");
      }
      
      Element complexType =
         XMLUtilPortingLayer.getChild (schema, "complexType", "name", typeNameMaybeQualified);
      
      if (complexType == null) {
         throw new JavaSourceGenerationException ("complexType name='" + typeNameMaybeQualified
                                                  + "' not found");
      }
      
      Element result = getSequenceOrAllOrAttributeElement (complexType);
      if (result == null)
      {
         throw new JavaSourceGenerationException ("sequence or attribute not found under " +
                                                  "<complexType name=\"" + typeNameMaybeQualified + "\">");
      }
      
      return result;
   }
   
   
   /**
    * Returns the first element child of the container, or null when there is no single sequence or
    * all.
    */
   static Element getSequenceOrAllChild (Element complexType)
   {
      Element sequence = getSequenceOrAllOrAttributeElement (complexType);
      
      if (sequence == null)
         return null;
      
      return XMLUtilPortingLayer.getChild (sequence, "element");
   }
    
   /**
    * Finds a complexType's content container. Under complexContent/restriction, an attribute with
    * no sequence is returned as is (the SOAP-encoded array form); otherwise the search moves to
    * the restriction element. Exactly one sequence or all child must exist, and zero or two or
    * more give null.
    */
   static Element getSequenceOrAllOrAttributeElement (Element element)
   {
      Vector original = new Vector ();

      Element tmp = XMLUtilPortingLayer.getChild (element, "complexContent");
      if (tmp != null)
      {
         tmp = XMLUtilPortingLayer.getChild (tmp, "restriction");
         if (tmp != null)
         {
            // Only when a restriction exists does the later sequence/all search run inside it; a
            // complexContent without a restriction leaves the search on the original element.
            element = tmp;

            Element seq = XMLUtilPortingLayer.getChild (tmp, "sequence");
            Element att = XMLUtilPortingLayer.getChild (tmp, "attribute");
            
            if (att != null && seq == null)
               return att;
         }
      }
   
      
      Vector vec = XMLUtilPortingLayer.getChildren (element, "sequence");

      original.addAll (vec);

      vec = XMLUtilPortingLayer.getChildren (element, "all");

      original.addAll (vec);

      if (original.size () != 1)
      {
         return null;
      }
      else
      {
         return (Element) original.elementAt (0);
      }
   }
   
   
   /**
    * Scans every schema under types and returns the first that declares a complexType with exactly
    * this name. The caller passes a prefix-stripped name, because a prefix would never match.
    */
   Element getSchema (String typeNameMaybeQualified)
      throws JavaSourceGenerationException
   {
      Element types = XMLUtilPortingLayer.getChild (getRoot (), "types");
      if (types == null) {
         throw new JavaSourceGenerationException ("types element not found");
      }
      
      Vector schemas = XMLUtil.getChildren (types, "schema");
      if (schemas.size () == 0) {
         throw new JavaSourceGenerationException ("schema element not found");
      }
      
      for (int i = 0; i < schemas.size (); i++) {
         
         Element schema = (Element) schemas.elementAt (i);
         
         Vector complexTypes = XMLUtil.getChildren (schema, "complexType");
         
         for (int j = 0; j < complexTypes.size (); j++) {
            Element complexType = (Element) complexTypes.elementAt (j);
            
            if (complexType.hasAttribute ("name")
                && complexType.getAttribute ("name").equals (typeNameMaybeQualified)) {
               return schema;
            }
         }
      }
      
      throw new JavaSourceGenerationException ("complexType name=\'" + typeNameMaybeQualified + "\' not found");
   }
   
   
   /**
    * Only the first schema element is returned, even if types holds several.
    */
   static Element iterateToSchema (Element root)
      throws JavaSourceGenerationException
   {
      Element types = XMLUtilPortingLayer.getChild (root, "types");
      if (types == null) {
         throw new JavaSourceGenerationException ("types element not found");
      }
      
      Element schema = XMLUtilPortingLayer.getChild (types, "schema");
      if (schema == null) {
         throw new JavaSourceGenerationException ("schema element not found");
      }
      
      return schema;
   }
   
   
   static Element iterateToElement (Element schema, String elementName)
      throws JavaSourceGenerationException
   {
      
      Element element = XMLUtilPortingLayer.getChild (schema, "element", "name", elementName);
      if (element == null) {
         throw new JavaSourceGenerationException ("<element name=\"" +
                                                  elementName + "\"> not found");
      }
      
      return element;
   }
   
   
   /**
    * Returns the complexType's sequence or all for a schema element, or null when the complexType
    * has no child nodes at all.
    */
   static Element iterateToSequence (Element element)
      throws JavaSourceGenerationException
   {
      Element complexType =
         XMLUtilPortingLayer.getChild (element, "complexType");
      
      String elementName = element.getAttribute ("name");
      
      if (complexType == null) {
         throw new JavaSourceGenerationException ("complexType element not found under " +
                                                  "<element name=\"" + elementName + "\">");
      }
      
      Element sequence = getSequenceOrAllOrAttributeElement (complexType);
      if (sequence == null) {
         
         // Text nodes count as children, so a complexType holding only whitespace (if the DOM
         // keeps it) throws instead of returning null.
         if (complexType.getChildNodes ().getLength () == 0) {
            return sequence;
         }
         
         throw new JavaSourceGenerationException ("sequence element not found under complexType"
                                                  + " for <element name=\"" + elementName + "\">");
      }
      
      return sequence;
   }
   
   // an "rpc" style never replaces a style found earlier
   private void setStyleIfNotRPC (String style)
   {
      // An empty string passes this test, so a soap:binding with no style attribute sets mStyle to
      // "".
      if (style != null && !"rpc".equals (style)) {
         mStyle = style;
      }
   }
	
   
   
   
   /**
    * @exception JavaSourceGenerationException throws an exception indicating that the
    *  referenced type could not be found in the type section
    */
   
   private void throwSchemaException (String fieldName)
      throws JavaSourceGenerationException
   {
      // Always throws, so callers can treat the call as not returning.
      throw new JavaSourceGenerationException ("cannot find reference to type: " + fieldName);
   }
   
   
   /**
    * @return the type of this element
    * @param element the element describing the field
    * @param fieldName the name of the field
    */
   private TypeBase getType (Element element, String fieldName)
      throws TypeUnsupportedException, JavaSourceGenerationException
   {
      // Any element without a type attribute is read as an inline array through getArrayType, even
      // when its complexType describes a single record.
      if (element.hasAttribute ("type"))
      {
         TypeBase primitiveType = getPrimitiveType (element.getAttribute ("type"));
         if (primitiveType != null)
            return primitiveType;
         else
            return getCompositeType (element, fieldName);
      }
      else
      {
         return getArrayType (element, fieldName);
      }
   }
   
   
   /**
    * @return the primitive type or null if the type is a composite type.
    * @param typeNameMaybeQualified the raw name in qname format (may include a prefix!)
    */
   private TypeBase getPrimitiveType (String typeNameMaybeQualified)
      throws TypeUnsupportedException
   {
      // Only the local name is looked up, so "xsd:int" and "foo:int" map to the same class.
      Class type =
         SerializerPortingLayer.getPrimitiveClass (XMLUtilPortingLayer.stripPrefix (typeNameMaybeQualified));
      
      if (type == null) {
         return null;
      }
      
      return new PrimitiveType (type);
   }
   
   
   // ------------------------------------------------ Private Members
   
   private Element mRoot;
   /**
    * Maps prefix-stripped complexType names to their built struct types.
    */
   private Hashtable mTypes;
   /**
    * Starts at "rpc" and is changed only by setStyleIfNotRPC.
    */
   private String mStyle = "rpc";
}
