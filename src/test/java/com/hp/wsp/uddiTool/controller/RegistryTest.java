/*
 * Each test first logs in through RegistryFixture.login. One test saves a business and reads it
 * back by key through UDDIInquiry. The other replaces the auth token and checks that the refused
 * publish returns null and leaves the registry's fault in JavaAPIExceptionContext. Business names
 * come from unique, because the registry keeps what earlier runs saved.
 */
package com.hp.wsp.uddiTool.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.wsp.uddiTool.RegistryFixture;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.uddi4j.UDDIException;
import org.uddi4j.datatype.business.BusinessEntity;
import org.uddi4j.util.AuthInfo;

/**
 * The local registry answers the program's publishing and inquiry calls.
 */
public class RegistryTest {

    @Before
    public void logIn() {
        RegistryFixture.login();
    }

    @Test
    public void aSavedBusinessReadsBackByItsKey() {
        String name = RegistryFixture.unique("Saved ");
        BusinessEntity saved = RegistryFixture.saveBusiness(name, new Vector(), new Vector());

        Vector keys = new Vector();
        keys.add(saved.getBusinessKey());
        BusinessEntity read = (BusinessEntity) UDDIInquiry.getBusinessDetail(keys).getBusinessEntityVector().elementAt(0);
        assertEquals(name, read.getDefaultNameString());
    }

    @Test
    public void aPublishCallWithABadTokenGivesTheRegistrysFault() {
        // Overwriting the token that the @Before login stored in the UserToken instance makes the
        // next publish call unauthenticated.
        UserToken.instance().setAuthInfo(new AuthInfo("not-a-token"));

        assertNull(UDDIPublishing.saveBusinessEntity(RegistryFixture.unique("Refused "), null, null, null, null,
                null, new Vector(), new Vector()));
        Exception fault = JavaAPIExceptionContext.instance().getLastException();
        assertTrue(String.valueOf(fault), fault instanceof UDDIException);
        assertEquals("E_authTokenRequired", ((UDDIException) fault).getDispositionReport().getErrCode());
    }
}
