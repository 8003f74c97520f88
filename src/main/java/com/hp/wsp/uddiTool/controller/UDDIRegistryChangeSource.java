/*
 * Keeps a list of registry change listeners and delivers each kind of change to them. Add and
 * remove edit the list under this object's monitor; each of the ten fire methods copies the list
 * under that same monitor, then walks the copy in registration order without holding the lock.
 * Subclasses such as the event bus call the protected fire methods. Exceptions are printed to
 * System.err and never reach the caller.
 */
package com.hp.wsp.uddiTool.controller;

import java.util.Vector;

public class UDDIRegistryChangeSource {
    protected void fireBusinessSavedEvent(RegistryChangeEvent e) {
        try {
            Vector listeners = null;
            // The copy is taken under the same lock as the synchronized add and remove, so it
            // never sees an edit half done; dispatch then runs unlocked, so a callback that adds
            // or removes listeners, or another thread doing so, only changes who gets the next
            // event.
            synchronized (this) {
                listeners = (Vector) m_vListeners.clone();
            }
            // Reading the size once is sound because the copy cannot change during the loop.
            int nListeners = listeners.size();
            // The try spans the whole loop, so an exception from one listener ends this dispatch:
            // with A, B and C registered in that order, if B throws, A has been notified and C is
            // skipped for this event.
            for (int i = 0; i < nListeners; i++) {
                UDDIRegistryChangeListener listener = (UDDIRegistryChangeListener) listeners.elementAt(i);
                listener.businessSaved(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Same copy-then-notify steps as fireBusinessSavedEvent; only the callback differs, here and
     * in the eight methods below.
     */
    protected void fireBusinessDeletedEvent(RegistryChangeEvent e) {
        try {
            Vector listeners = null;
            synchronized (this) {
                listeners = (Vector) m_vListeners.clone();
            }
            int nListeners = listeners.size();
            for (int i = 0; i < nListeners; i++) {
                UDDIRegistryChangeListener listener = (UDDIRegistryChangeListener) listeners.elementAt(i);
                listener.businessDeleted(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    protected void fireServiceSavedEvent(RegistryChangeEvent e) {
        try {
            Vector listeners = null;
            synchronized (this) {
                listeners = (Vector) m_vListeners.clone();
            }
            int nListeners = listeners.size();
            for (int i = 0; i < nListeners; i++) {
                UDDIRegistryChangeListener listener = (UDDIRegistryChangeListener) listeners.elementAt(i);
                listener.serviceSaved(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    protected void fireServiceDeletedEvent(RegistryChangeEvent e) {
        try {
            Vector listeners = null;
            synchronized (this) {
                listeners = (Vector) m_vListeners.clone();
            }
            int nListeners = listeners.size();
            for (int i = 0; i < nListeners; i++) {
                UDDIRegistryChangeListener listener = (UDDIRegistryChangeListener) listeners.elementAt(i);
                listener.serviceDeleted(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Binding events reach listeners by the same route as business and service events.
     */
    protected void fireBindingSavedEvent(RegistryChangeEvent e) {
        try {
            Vector listeners = null;
            synchronized (this) {
                listeners = (Vector) m_vListeners.clone();
            }
            int nListeners = listeners.size();
            for (int i = 0; i < nListeners; i++) {
                UDDIRegistryChangeListener listener = (UDDIRegistryChangeListener) listeners.elementAt(i);
                listener.bindingSaved(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    protected void fireBindingDeletedEvent(RegistryChangeEvent e) {
        try {
            Vector listeners = null;
            synchronized (this) {
                listeners = (Vector) m_vListeners.clone();
            }
            int nListeners = listeners.size();
            for (int i = 0; i < nListeners; i++) {
                UDDIRegistryChangeListener listener = (UDDIRegistryChangeListener) listeners.elementAt(i);
                listener.bindingDeleted(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    protected void fireTModelSavedEvent(RegistryChangeEvent e) {
        try {
            Vector listeners = null;
            synchronized (this) {
                listeners = (Vector) m_vListeners.clone();
            }
            int nListeners = listeners.size();
            for (int i = 0; i < nListeners; i++) {
                UDDIRegistryChangeListener listener = (UDDIRegistryChangeListener) listeners.elementAt(i);
                listener.tModelSaved(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    protected void fireTModelDeletedEvent(RegistryChangeEvent e) {
        try {
            Vector listeners = null;
            synchronized (this) {
                listeners = (Vector) m_vListeners.clone();
            }
            int nListeners = listeners.size();
            for (int i = 0; i < nListeners; i++) {
                UDDIRegistryChangeListener listener = (UDDIRegistryChangeListener) listeners.elementAt(i);
                listener.tModelDeleted(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Link events are dispatched separately from tModel saves, so a listener can react to a link
     * change without treating it as a tModel edit.
     */
    protected void fireTModelLinkAddedToBindingEvent(RegistryChangeEvent e) {
        try {
            Vector listeners = null;
            synchronized (this) {
                listeners = (Vector) m_vListeners.clone();
            }
            int nListeners = listeners.size();
            for (int i = 0; i < nListeners; i++) {
                UDDIRegistryChangeListener listener = (UDDIRegistryChangeListener) listeners.elementAt(i);
                listener.tModelLinkAddedToBinding(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    protected void fireTModelLinkRemovedFromBindingEvent(RegistryChangeEvent e) {
        try {
            Vector listeners = null;
            synchronized (this) {
                listeners = (Vector) m_vListeners.clone();
            }
            // As in every fire method, nListeners counts the snapshot, not the live list.
            int nListeners = listeners.size();
            for (int i = 0; i < nListeners; i++) {
                UDDIRegistryChangeListener listener = (UDDIRegistryChangeListener) listeners.elementAt(i);
                listener.tModelLinkRemovedFromBinding(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    // *** add/remove UDDI registry change listeners
    public synchronized void addUDDIRegistryChangeListener(UDDIRegistryChangeListener listener) {
        try {
            // contains compares with equals, so a listener equal to one already present is not
            // added again and receives each fired event at most once.
            if (!m_vListeners.contains(listener)) {
                m_vListeners.addElement(listener);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    public synchronized void removeUDDIRegistryChangeListener(UDDIRegistryChangeListener listener) {
        try {
            // The contains check makes removing an unregistered listener a no-op; since add never
            // stores duplicates, the single removal done by removeElement clears the listener
            // entirely.
            if (m_vListeners.contains(listener)) {
                m_vListeners.removeElement(listener);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Declared last but initialised before any constructor body runs, so it is ready for the first
     * add or fire; add is the only way in, so it holds only UDDIRegistryChangeListener objects,
     * which the casts in the fire methods rely on.
     */
    private Vector m_vListeners = new Vector();
}
