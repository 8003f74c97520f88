/*
 * Checks that DOMUtils.createElementByXPath reuses the elements of a path that already exists,
 * whether the path starts at the document or, without its root step, at the root element. It also
 * checks that the text variant returns that same element with its text set.
 */
package com.hp.wsp.uddiTool.myuddi.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.apache.xerces.dom.DocumentImpl;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DOMUtilsTest {

    @Test
    public void aPathThatAlreadyExistsGivesItsLastElement() {
        Document doc = new DocumentImpl();
        doc.appendChild(doc.createElement("RootElement"));
        Element head = DOMUtils.createElementByXPath(doc, "RootElement/fffenv/head");
        assertSame(head, DOMUtils.createElementByXPath(doc, "RootElement/fffenv/head"));
        assertSame(head, DOMUtils.createElementByXPath(doc.getDocumentElement(), "fffenv/head"));
        assertSame(head, DOMUtils.createElemWithTextNodeByXPath(doc, "RootElement/fffenv/head", "text"));
        assertEquals("text", DOMUtils.getChildTextNode(head));
    }
}
