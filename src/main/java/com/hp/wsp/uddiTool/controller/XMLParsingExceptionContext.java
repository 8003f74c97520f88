/*
 * Hands out one shared XML parsing exception context, built on the first call to instance(); the
 * private constructor stops other code from making more.
 */
package com.hp.wsp.uddiTool.controller;

/*
 * Context class for XML parsing exceptions
 */
public class XMLParsingExceptionContext extends AbstractExceptionContext {

    private XMLParsingExceptionContext () {
    }

    public static XMLParsingExceptionContext instance() {
        try {
            if (m_instance == null) m_instance = new XMLParsingExceptionContext();
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
        return m_instance;
    }

    private static XMLParsingExceptionContext m_instance = null;

}
