/*
 * Turns each blocking proxy lookup into a background call: every method creates a fresh
 * AsyncUDDICallMonitor, hands it an anonymous AsyncUDDICall whose doAction forwards the method's
 * arguments to the shared ClientUDDIProxy, and returns the monitor without waiting. When the call
 * runs, AsyncUDDICall.run clears all exception contexts, then passes the returned element to the
 * monitor or records the failure by type. Callers learn the outcome only through the monitor.
 */
package com.hp.wsp.uddiTool.controller;

import org.uddi4j.UDDIElement;
import org.uddi4j.UDDIException;
import org.uddi4j.transport.TransportException;
import org.uddi4j.util.CategoryBag;
import org.uddi4j.util.DiscoveryURLs;
import org.uddi4j.util.FindQualifiers;
import org.uddi4j.util.IdentifierBag;
import org.uddi4j.util.TModelBag;

/**
 * Collection of methods for making asynchronous calls to a ClientUDDIProxy and returns an
 * AsyncUDDICallMonitor to be used for checking the status and getting the results of that call.
 */

public class AsyncUDDICalls {
    /**
     * Protected, so instances come from this package or subclasses; a null proxy is accepted here
     * and only fails later, inside the background call.
     */
    protected AsyncUDDICalls( ClientUDDIProxy clientProxy) {
        m_clientUDDIProxy = clientProxy;
    }

    /**
     * Qualifiers, serviceKey, bag and maxRows reach the proxy unchanged, with no checking or
     * defaulting here.
     */
    public AsyncUDDICallMonitor find_binding( final FindQualifiers qualifiers, final String serviceKey, final TModelBag bag, final int maxRows ) {
        AsyncUDDICallMonitor monitor = new AsyncUDDICallMonitor();
        // Parameters are final so this anonymous call can capture them, but the proxy is read from
        // the field only when doAction runs, so reassigning m_clientUDDIProxy before then changes
        // which proxy is used.
        monitor.invoke( new AsyncUDDICall() {
            // A UDDIException thrown here ends up in JavaAPIExceptionContext and a
            // TransportException in CommExceptionContext; anything else, such as a
            // NullPointerException from a null proxy, is shown in an error dialog instead.
            public UDDIElement doAction() throws UDDIException, TransportException {
                return m_clientUDDIProxy.find_binding(qualifiers, serviceKey, bag, maxRows);
            }
        });
        return monitor;
    }


    /**
     * One of five find_business overloads, chosen at compile time by the static type of the first
     * argument.
     */
    public AsyncUDDICallMonitor find_business( final String name, final FindQualifiers qualifiers, final int maxRows ) {
        AsyncUDDICallMonitor monitor = new AsyncUDDICallMonitor();
        monitor.invoke( new AsyncUDDICall() {
            public UDDIElement doAction() throws UDDIException, TransportException {
                return m_clientUDDIProxy.find_business(name, qualifiers, maxRows);
            }
        });
        return monitor;
    }

    /**
     * A literal null as first argument matches several find_business overloads and fails to
     * compile; cast it, e.g. (IdentifierBag) null, to pick one.
     */
    public AsyncUDDICallMonitor find_business(final IdentifierBag bag, final FindQualifiers qualifiers, final int maxRows ) {
        AsyncUDDICallMonitor monitor = new AsyncUDDICallMonitor();
        monitor.invoke( new AsyncUDDICall() {
            public UDDIElement doAction() throws UDDIException, TransportException {
                return m_clientUDDIProxy.find_business(bag, qualifiers, maxRows);
            }
        });
        return monitor;
    }

    public AsyncUDDICallMonitor find_business(final CategoryBag bag, final FindQualifiers qualifiers, final int maxRows ) {
        AsyncUDDICallMonitor monitor = new AsyncUDDICallMonitor();
        monitor.invoke( new AsyncUDDICall() {
            public UDDIElement doAction() throws UDDIException, TransportException {
                return m_clientUDDIProxy.find_business(bag, qualifiers, maxRows);
            }
        });
        return monitor;
    }

    public AsyncUDDICallMonitor find_business(final TModelBag bag, final FindQualifiers qualifiers, final int maxRows ) {
        AsyncUDDICallMonitor monitor = new AsyncUDDICallMonitor();
        monitor.invoke( new AsyncUDDICall() {
            public UDDIElement doAction() throws UDDIException, TransportException {
                return m_clientUDDIProxy.find_business(bag, qualifiers, maxRows);
            }
        });
        return monitor;
    }

    public AsyncUDDICallMonitor find_business(final DiscoveryURLs discoveryURLs, final FindQualifiers qualifiers, final int maxRows ) {
        AsyncUDDICallMonitor monitor = new AsyncUDDICallMonitor();
        monitor.invoke( new AsyncUDDICall() {
            public UDDIElement doAction() throws UDDIException, TransportException {
                return m_clientUDDIProxy.find_business(discoveryURLs, qualifiers, maxRows);
            }
        });
        return monitor;
    }


    /**
     * Service searches are scoped by businessKey plus one criterion; the three overloads differ
     * only in that criterion: name, category bag or tModel bag.
     */
    public AsyncUDDICallMonitor find_service(final String businessKey, final String name, final FindQualifiers qualifiers, final int maxRows ) {
        AsyncUDDICallMonitor monitor = new AsyncUDDICallMonitor();
        monitor.invoke( new AsyncUDDICall() {
            public UDDIElement doAction() throws UDDIException, TransportException {
                return m_clientUDDIProxy.find_service(businessKey, name, qualifiers, maxRows);
            }
        });
        return monitor;
    }

    public AsyncUDDICallMonitor find_service(final String businessKey, final CategoryBag bag, final FindQualifiers qualifiers, final int maxRows ) {
        AsyncUDDICallMonitor monitor = new AsyncUDDICallMonitor();
        monitor.invoke( new AsyncUDDICall() {
            public UDDIElement doAction() throws UDDIException, TransportException {
                return m_clientUDDIProxy.find_service(businessKey, bag, qualifiers, maxRows);
            }
        });
        return monitor;
    }

    public AsyncUDDICallMonitor find_service(final String businessKey, final TModelBag bag, final FindQualifiers qualifiers, final int maxRows ) {
        AsyncUDDICallMonitor monitor = new AsyncUDDICallMonitor();
        monitor.invoke( new AsyncUDDICall() {
            public UDDIElement doAction() throws UDDIException, TransportException {
                return m_clientUDDIProxy.find_service(businessKey, bag, qualifiers, maxRows);
            }
        });
        return monitor;
    }

    /**
     * tModel searches take a name, category bag or identifier bag as the criterion and return
     * their monitor the same way.
     */
    public AsyncUDDICallMonitor find_tModel(final String name, final FindQualifiers qualifiers, final int maxRows ) {
        AsyncUDDICallMonitor monitor = new AsyncUDDICallMonitor();
        monitor.invoke( new AsyncUDDICall() {
            public UDDIElement doAction() throws UDDIException, TransportException {
                return m_clientUDDIProxy.find_tModel(name, qualifiers, maxRows);
            }
        });
        return monitor;
    }


    public AsyncUDDICallMonitor find_tModel(final CategoryBag bag, final FindQualifiers qualifiers, final int maxRows ) {
        AsyncUDDICallMonitor monitor = new AsyncUDDICallMonitor();
        monitor.invoke( new AsyncUDDICall() {
            public UDDIElement doAction() throws UDDIException, TransportException {
                return m_clientUDDIProxy.find_tModel(bag, qualifiers, maxRows);
            }
        });
        return monitor;
    }


    public AsyncUDDICallMonitor find_tModel(final IdentifierBag bag, final FindQualifiers qualifiers, final int maxRows ) {
        AsyncUDDICallMonitor monitor = new AsyncUDDICallMonitor();
        monitor.invoke( new AsyncUDDICall() {
            public UDDIElement doAction() throws UDDIException, TransportException {
                return m_clientUDDIProxy.find_tModel(bag, qualifiers, maxRows);
            }
        });
        return monitor;
    }



    /**
     * Shared by every call object this instance creates and read at run time; it starts null and
     * is set here only by the constructor, though being protected it can be reassigned elsewhere.
     */
    protected ClientUDDIProxy m_clientUDDIProxy = null;
}
