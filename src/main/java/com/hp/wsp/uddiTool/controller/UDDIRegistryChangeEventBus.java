/*
 * Funnels registry change notifications from any number of ClientUDDIProxy objects into one shared
 * object that re-fires them to its own listeners. The single instance is both a listener, so it
 * can be attached to each proxy, and a UDDIRegistryChangeSource, so interested code subscribes
 * once through addUDDIRegistryChangeEventListener rather than to every proxy. Each callback hands
 * the event unchanged to the matching fire method inherited from the source. Every method catches
 * Exception, prints it to System.err and returns normally.
 */
package com.hp.wsp.uddiTool.controller;

public class UDDIRegistryChangeEventBus extends UDDIRegistryChangeSource implements UDDIRegistryChangeListener {
    /**
     * Created lazily by instance() and assigned nowhere else, so all callers share this one object
     * and its one listener list.
     */
    private static UDDIRegistryChangeEventBus ms_instance = null;

    private UDDIRegistryChangeEventBus() {

    }

    /**
     * Takes the class lock on every call, so two threads making the first call at once cannot each
     * build an instance; every later call returns that same object.
     */
    public static UDDIRegistryChangeEventBus instance() {
        try {
            synchronized (UDDIRegistryChangeEventBus.class) {
                if(ms_instance == null) {
                    ms_instance = new UDDIRegistryChangeEventBus();
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace(System.err);
        }
        return ms_instance;
    }

    /**
     * Registers the shared instance as a listener on the given proxy, so callbacks the proxy makes
     * on it are re-fired to the bus's own listeners.
     */
    public static void addEventSourceToBus(ClientUDDIProxy proxy) {
        try {
            proxy.addUDDIRegistryChangeListener(instance());
        }
        catch(Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Undoes addEventSourceToBus for that proxy; listeners already subscribed to the bus stay
     * subscribed.
     */
    public static void removeEventSourceFromBus(ClientUDDIProxy proxy) {
        try {
            proxy.removeUDDIRegistryChangeListener(instance());
        }
        catch(Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Subscribes a listener to events from every proxy attached to the bus; registering the same
     * listener twice keeps a single entry, because the source's add method checks for it.
     */
    public static void addUDDIRegistryChangeEventListener(UDDIRegistryChangeListener listener) {
        try {
            UDDIRegistryChangeEventBus.instance().addUDDIRegistryChangeListener(listener);
        }
        catch(Exception e) {
            e.printStackTrace(System.err);
        }
    }

    // *** UDDIRegistryChangeListener
    public void businessSaved(RegistryChangeEvent e) {
        try {
            // Passes the event on unchanged; each callback below follows this pattern with its own
            // fire method.
            fireBusinessSavedEvent(e);
        }
        catch(Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    public void businessDeleted(RegistryChangeEvent e) {
        try {
            fireBusinessDeletedEvent(e);
        }
        catch(Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    public void serviceSaved(RegistryChangeEvent e) {
        try {
            fireServiceSavedEvent(e);
        }
        catch(Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    public void serviceDeleted(RegistryChangeEvent e) {
        try {
            fireServiceDeletedEvent(e);
        }
        catch(Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    public void bindingSaved(RegistryChangeEvent e) {
        try {
            fireBindingSavedEvent(e);
        }
        catch(Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    public void bindingDeleted(RegistryChangeEvent e) {
        try {
            fireBindingDeletedEvent(e);
        }
        catch(Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    public void tModelSaved(RegistryChangeEvent e) {
        try {
            fireTModelSavedEvent(e);
        }
        catch(Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    public void tModelDeleted(RegistryChangeEvent e) {
        try {
            fireTModelDeletedEvent(e);
        }
        catch(Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    public void tModelLinkAddedToBinding(RegistryChangeEvent e) {
        try {
            // Link changes are forwarded the same way as saves and deletes, so bus listeners see
            // them with no extra registration.
            fireTModelLinkAddedToBindingEvent(e);
        }
        catch(Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    public void tModelLinkRemovedFromBinding(RegistryChangeEvent e) {
        try {
            // The fire method catches and prints listener exceptions itself, so the proxy making
            // this call is not interrupted by a failing subscriber.
            fireTModelLinkRemovedFromBindingEvent(e);
        }
        catch(Exception ex) {
            ex.printStackTrace(System.err);
        }
    }
}
