/*
 * Serves a calculator SOAP endpoint from the JDK's HttpServer on a free local port and writes a
 * WSDL that points at it into a temporary folder. It then calls the private generateProxy of
 * BrowserUIActions through reflection. The generated source is compiled, loaded from the folder
 * and invoked, while the server records the SOAPAction header and sums the a and b elements it
 * receives. A second test checks the error text returned for a WSDL with an import.
 */
package com.hp.wsp.uddiTool.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

/**
 * Generate Client-Side Proxy, as BrowserUIActions runs the tool: a child JVM in the chosen directory.
 */
public class GenerateProxyTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Stays null in the import test, which starts no server, so stopServer checks it before
     * stopping.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    private String generateProxy(String wsdlResource, int port) throws Exception {
        // Replacing @PORT@ makes the service address in the WSDL point at this test's server; the
        // import test passes 0 since it needs no server.
        String wsdl = new String(getClass().getResourceAsStream("/wsdl/" + wsdlResource).readAllBytes(),
                StandardCharsets.UTF_8).replace("@PORT@", String.valueOf(port));
        File wsdlFile = new File(folder.getRoot(), wsdlResource);
        Files.writeString(wsdlFile.toPath(), wsdl);
        // The private method is looked up by its exact parameter types and made accessible; it
        // returns null on success and an error message otherwise.
        Method generate = BrowserUIActions.class.getDeclaredMethod("generateProxy",
                String.class, File.class, String.class, String.class);
        generate.setAccessible(true);
        return (String) generate.invoke(BrowserUIActions.instance(), wsdlFile.toURI().toString(),
                folder.getRoot(), "", "");
    }

    @Test
    public void theWrittenProxyCompilesAndCallsTheService() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back; a backlog of 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // A one-element array lets the handler lambda hand the header back, since a lambda can
        // capture only effectively final locals.
        String[] soapAction = new String[1];
        server.createContext("/calc", exchange -> {
            soapAction[0] = exchange.getRequestHeaders().getFirst("SOAPAction");
            int sum;
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
                factory.setNamespaceAware(true);
                Document request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
                // getElementsByTagName matches the qualified tag name, so the request must carry a
                // and b without a prefix; for example, 20 and 22 give a sum of 42.
                sum = Integer.parseInt(request.getElementsByTagName("a").item(0).getTextContent())
                        + Integer.parseInt(request.getElementsByTagName("b").item(0).getTextContent());
            } catch (Exception e) {
                // HttpHandler.handle may throw only IOException, so parse and number errors are
                // wrapped in one.
                throw new java.io.IOException(e);
            }
            byte[] reply = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<m:addResponse xmlns:m=\"urn:calc\"><sum>" + sum + "</sum></m:addResponse>"
                    + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
            // The declared length is the byte count of the UTF-8 reply, which must match exactly
            // what is written.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();

        assertNull("success", generateProxy("calculator.wsdl", server.getAddress().getPort()));
        File source = new File(folder.getRoot(), "CalculatorService.java");
        assertTrue(source.exists());
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, source.getPath()));

        // The compiler writes CalculatorService.class next to its source, so the loader finds it
        // in the folder; try-with-resources closes the loader.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {folder.getRoot().toURI().toURL()})) {
            Class<?> proxy = loader.loadClass("CalculatorService");
            Object result = proxy.getMethod("add", int.class, int.class)
                    .invoke(proxy.getDeclaredConstructor().newInstance(), 20, 22);
            // Method.invoke boxes the int result as an Integer, which equals the autoboxed 42.
            assertEquals(42, result);
        }
        // The SOAPAction header arrives wrapped in double quotes.
        assertEquals("\"urn:calc#add\"", soapAction[0]);
    }

    @Test
    public void aWSDLWithAnImportGivesTheParsersMessage() throws Exception {
        String error = generateProxy("import.wsdl", 0);
        assertNotNull(error);
        assertTrue(error, error.contains("import tag found in WSDL not supported"));
    }
}
