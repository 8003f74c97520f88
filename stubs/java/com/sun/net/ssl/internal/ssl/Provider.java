/*
 * Stand-in, not the original class: the old JSSE provider com.sun.net.ssl.internal.ssl.Provider
 * that BrowserFrame installs is gone from JDK 17 and no registry serves it. This provider holds
 * no code of its own; every service it is asked for is handed on to the JDK's own JSSE provider.
 */
package com.sun.net.ssl.internal.ssl;

import java.security.Security;
import java.util.Set;

public final class Provider extends java.security.Provider {

    private static final String JDK_JSSE = "SunJSSE";

    public Provider() {
        super("SunJSSE-compat", "17", "Hands on to the JDK's SunJSSE provider");
    }

    @Override
    public synchronized Service getService(String type, String algorithm) {
        return Security.getProvider(JDK_JSSE).getService(type, algorithm);
    }

    @Override
    public synchronized Set<Service> getServices() {
        return Security.getProvider(JDK_JSSE).getServices();
    }
}
