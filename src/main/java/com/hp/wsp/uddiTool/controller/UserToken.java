/*
 * Keeps one lazily created token holder that every caller of instance() shares; it starts with a
 * new AuthInfo, setAuthInfo replaces it and clearAuthInfo drops it to null.
 */
package com.hp.wsp.uddiTool.controller;

import org.uddi4j.util.AuthInfo;

/*
 * Holds the authentication token of the logged-in user.
 */

public class UserToken {
    private UserToken() {
        m_authInfo = new AuthInfo();
    }

    public AuthInfo getAuthInfo() {
        return m_authInfo;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        m_authInfo = authInfo;
    }

    public void clearAuthInfo() {
        m_authInfo = null;
    }

    /**
     * Logged in means the token exists and its text has at least one non-whitespace character, so
     * a cleared token or blank text gives false.
     */
    public boolean userIsLoggedIn() {
        boolean isLoggedIn = false;
        try {
            if (m_authInfo != null && m_authInfo.getText() != null &&
                    !m_authInfo.getText().trim().equals("")) {
                isLoggedIn = true;
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
        return isLoggedIn;
    }

    private AuthInfo m_authInfo = null;

    public static UserToken instance() {
        try {
            if (m_instance == null) {
                m_instance = new UserToken();
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
        return m_instance;
    }

    private static UserToken m_instance = null;

}
