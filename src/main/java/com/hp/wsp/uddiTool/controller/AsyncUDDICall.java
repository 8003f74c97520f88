package com.hp.wsp.uddiTool.controller;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.uddi4j.UDDIElement;
import org.uddi4j.UDDIException;
import org.uddi4j.transport.TransportException;

/**
* abstract class representing the actual activity of an asynchronous UDDI call.
* Once started, doAction is called and must return the UDDIElement to the caller.
 */
public abstract class AsyncUDDICall extends Thread {
    public AsyncUDDICall() {
        super();
    }

    /**
     * must be implemented to do the actual action.
     * @return the resulting element.
     */
    public abstract UDDIElement doAction() throws UDDIException, TransportException;

    public void run() {
        try {
            // Done before doAction because each context keeps only its first exception until
            // cleared, so this call's failure must find the contexts empty.
            ExceptionUtils.clearAllExceptionContexts();
            UDDIElement result = doAction();
            // Without a monitor the result is simply discarded.
            if (m_monitor != null) {
                m_monitor.callCompleted(result);
            }
        }
        catch(Exception ex) {

            if (ex instanceof UDDIException ) {
                JavaAPIExceptionContext.instance().setLastException(ex);
            }
            else if (ex instanceof TransportException) {
                CommExceptionContext.instance().setLastException(ex);
            }
            else {
                // Any other type, including runtime exceptions, gets a dialog instead of being
                // stored in a context. The dialog is shown on the event dispatch thread.
                SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(ParentFrame.getMainFrame(),
                        ex.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE));
            }
            // The monitor is told of every failure, whatever its type, after the exception has
            // been recorded or its dialog queued.
            if (m_monitor != null) {
                m_monitor.callCompletedWithError(ex);
            }
            ex.printStackTrace(System.err);
        }
    }

    protected void setMonitor(AsyncUDDICallMonitor monitor) {
        m_monitor = monitor;
    }

    private AsyncUDDICallMonitor m_monitor = null;


}
