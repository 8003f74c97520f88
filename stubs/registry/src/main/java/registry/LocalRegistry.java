/*
 * The UDDI v2 registry this program is run and tested against here: the real Apache jUDDI,
 * not a rewrite. This launcher only starts jUDDI's own UDDI v2 inquiry and publish services on
 * this machine, with an embedded Derby database.
 *
 * Settings (system properties): registry.port (default 8099), registry.host (default localhost),
 * registry.db (the database folder, default target/registry-db).
 * It prints "REGISTRY READY <inquiry url> <publish url>" when both services answer.
 */
package registry;

import javax.xml.ws.Endpoint;

import org.apache.juddi.Registry;
import org.apache.juddi.api.impl.UDDIv2InquiryImpl;
import org.apache.juddi.api.impl.UDDIv2PublishImpl;

public final class LocalRegistry {

    private LocalRegistry() {
    }

    public static void main(String[] args) throws Exception {
        String host = System.getProperty("registry.host", "localhost");
        String port = System.getProperty("registry.port", "8099");
        System.setProperty("derby.system.home", System.getProperty("registry.db", "target/registry-db"));
        String base = "http://" + host + ":" + port + "/juddiv3/services/";
        System.setProperty("juddi.server.baseurl", "http://" + host + ":" + port + "/juddiv3");

        Registry.start();
        Endpoint.publish(base + "inquiryv2", new UDDIv2InquiryImpl());
        Endpoint.publish(base + "publishv2", new UDDIv2PublishImpl());
        System.out.println("REGISTRY READY " + base + "inquiryv2 " + base + "publishv2");
    }
}
