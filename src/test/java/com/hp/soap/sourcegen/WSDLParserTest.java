/*
 * Tests WSDLParser on the orders.wsdl resource and on variants of it made by plain string
 * replacement. The tests cover argument and return extraction in document style, the refusal of
 * two return values and of a service without an http address, and source generation, checked by
 * compiling the written file. A last test checks that XMLUtil builds an envelope and serializes
 * its body. Resources are read from /wsdl/ on the classpath as UTF-8 text.
 */
package com.hp.soap.sourcegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.soap.type.ArrayType;
import com.hp.soap.type.StructType;
import com.hp.soap.xml.XMLUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WSDLParserTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * getResourceAsStream returns null for a missing resource, so a wrong name fails here with a
     * NullPointerException rather than an assertion.
     */
    private static String text(String resource) throws Exception {
        return new String(WSDLParserTest.class.getResourceAsStream("/wsdl/" + resource).readAllBytes(),
                StandardCharsets.UTF_8);
    }

    private static WSDLParser parse(String resource) throws Exception {
        return new WSDLParser(XMLUtil.stringToElement(text(resource)));
    }

    @Test
    public void documentStyleWrappedParametersStructsAndArrays() throws Exception {
        WSDLParser parser = parse("orders.wsdl");
        Argument[] arguments = parser.getArguments("totalRequest");
        assertEquals("document", parser.getWSDLStyle());

        assertEquals(2, arguments.length);
        assertEquals("m:", arguments[0].getPrefix());
        assertEquals("customer", arguments[0].getName());
        assertEquals("java.lang.String", arguments[0].getType().getJavaName());
        assertEquals("lines", arguments[1].getName());
        // one unbounded element makes an array of its type, not a one-field struct
        ArrayType lines = (ArrayType) arguments[1].getType();
        StructType line = (StructType) lines.getItemType();
        // The key order shows that the struct keeps its fields in schema order, with item before
        // count.
        assertEquals("[item, count]", line.getFields().keySet().toString());
        // The return type comes out as the Java primitive name double, not as a wrapper class.
        assertEquals("double", parser.extractReturnArgument("totalResponse", "total").getType().getJavaName());

        // An empty package name writes the class in the default package into the temporary folder;
        // write returns the file it wrote.
        File source = parser.getCodeGenerator().write("", folder.getRoot());
        String text = Files.readString(source.toPath());
        // Passing text as the assertion message prints the whole generated source when the check
        // fails.
        assertTrue(text, text.contains("public double total (java.lang.String customer, Line[] lines)"));
        assertTrue(text, text.contains("invoke (\"total\", \"urn:orders#total\""));
        // The system compiler returns 0 only when the file compiles; it is null on a runtime
        // without a compiler, so this test needs a JDK.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, source.getPath()));
    }

    @Test
    public void aMessageWithTwoReturnValuesIsRefused() throws Exception {
        try {
            parse("orders.wsdl").extractReturnArgument("splitResponse", "split");
            fail();
        } catch (JavaSourceGenerationException e) {
            assertEquals("Multiple return values not supported: split", e.getMessage());
        }
    }

    @Test
    public void aSoapOperationWithoutStyleKeepsTheBindingsDocumentStyle() throws Exception {
        // the input message is named like its operation, so the binding operation is found
        WSDLParser parser = new WSDLParser(XMLUtil.stringToElement(text("orders.wsdl").replace("totalRequest", "total")));
        assertEquals("m:", parser.getArguments("total")[0].getPrefix());
    }

    @Test
    public void anEmptyWrappedOutputIsVoidAndAServiceWithoutAnHttpPortIsRefused() throws Exception {
        String orders = text("orders.wsdl");
        // Removing the amount element leaves the wrapped output with no fields, which getReturn
        // gives the Java name void.
        WSDLParser empty = new WSDLParser(XMLUtil.stringToElement(
                orders.replace("<xsd:element name=\"amount\" type=\"xsd:double\"/>", "")));
        assertEquals("void", empty.getReturn("totalResponse").getType().getJavaName());
        try {
            // With the scheme changed to https, no port keeps an http: address, so
            // getCodeGenerator throws.
            new WSDLParser(XMLUtil.stringToElement(orders.replace("http://localhost", "https://localhost"))).getCodeGenerator();
            fail();
        } catch (JavaSourceGenerationException e) {
            assertEquals("WSDL has no port with an http: soap:address", e.getMessage());
        }
    }

    @Test
    public void theBodyOfAnEnvelopeBuiltWithCreateElement() {
        org.w3c.dom.Element envelope = XMLUtil.createElement("Envelope");
        org.w3c.dom.Element body = XMLUtil.createElement("Body");
        envelope.appendChild(body);
        body.appendChild(XMLUtil.createElement("ping"));
        // The expected text is the Body element with its child only: no XML declaration and no
        // envelope.
        assertEquals("<Body><ping/></Body>", XMLUtil.getBodyAsXML(envelope));
    }
}
