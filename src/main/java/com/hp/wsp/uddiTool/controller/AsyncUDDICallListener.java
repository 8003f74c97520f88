package com.hp.wsp.uddiTool.controller;

import java.util.EventListener;

import org.uddi4j.UDDIElement;

/**
 * This is a java.util.EventListener that will be notified of errors while processing asynchronous
 * UDDI calls, any cancellations and successful completions.
 */
public interface AsyncUDDICallListener extends EventListener {
    /**
     * Each method receives the monitor that fired it, so one listener can serve several calls.
     */
    public void finished(UDDIElement element, AsyncUDDICallMonitor monitor);

    public void error(Exception ex, AsyncUDDICallMonitor monitor);

    public void cancelled(AsyncUDDICallMonitor monitor);
}
