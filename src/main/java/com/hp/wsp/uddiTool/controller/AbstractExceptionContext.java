/*
 * Keeps the first exception recorded since the last clear; later setLastException calls are
 * ignored until clear empties it.
 */
package com.hp.wsp.uddiTool.controller;

public abstract class AbstractExceptionContext {
    public void clear() {
        m_lastException = null;
    }

    public Exception getLastException() {
        return m_lastException;
    }

    public void setLastException(Exception ex) {
        if (m_lastException == null) {
            m_lastException = ex;
        }
    }

    private Exception m_lastException = null;
}
