/*
 * Checks the help set held by a BrowserFrame's help broker. The home ID must be "top", a TOC
 * navigator view must exist, and each ID in IDS must map through the combined map to a URL that
 * opens. When the mapped URL carries a fragment, the page text must also contain a matching name
 * attribute. That way an ID that points at a missing anchor fails even if its page loads.
 */
package com.hp.wsp.uddiTool.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.help.HelpSet;
import javax.help.Map;

import org.junit.Test;

public class HelpSetTest {

    /**
     * The help IDs to check. If an ID is not in the map, getURLFromID returns null and the
     * assertNotNull fails with that ID as its message.
     */
    private static final String[] IDS = {
        "top", "top.login", "top.configdialog",
        "top.createBusiness.1", "top.createBusiness.2", "top.createBusiness.3",
        "top.createTModel.1", "top.createTModel.2", "top.createTModel.3",
        "top.businessService.createWizard.1", "top.businessService.createWizard.2",
        "top.Binding.createWizard.1", "top.Binding.createWizard.2",
        "top.businessPane.searchWizard.1", "top.businessPane.searchWizard.2", "top.businessPane.searchWizard.3",
        "top.businessPane.searchWizard.4", "top.businessPane.searchWizard.5",
        "top.tModelPane.searchWizard.1", "top.tModelPane.searchWizard.2", "top.tModelPane.searchWizard.3",
        "top.tModelPane.searchWizard.4", "top.tModelPane.searchWizard.5",
        "top.servicePane.searchWizard.1",
    };

    @Test
    public void everyHelpIdTheCodeNamesOpensAnExistingPage() throws Exception {
        HelpSet helpSet = new BrowserFrame().getHelpBroker().getHelpSet();
        assertEquals("top", helpSet.getHomeID().id);
        assertNotNull(helpSet.getNavigatorView("TOC"));
        Map map = helpSet.getCombinedMap();
        for (String id : IDS) {
            URL url = map.getURLFromID(Map.ID.create(id, helpSet));
            assertNotNull(id, url);
            String page;
            try (InputStream in = url.openStream()) {
                // ISO-8859-1 maps each byte to one char, so any page decodes without error and the
                // ASCII anchor search still works.
                page = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            }
            // Only a URL with a fragment is checked. For example, a fragment "login" needs
            // name="login" somewhere in the page.
            if (url.getRef() != null) {
                assertTrue(id + " anchor " + url.getRef(), page.contains("name=\"" + url.getRef() + "\""));
            }
        }
    }
}
