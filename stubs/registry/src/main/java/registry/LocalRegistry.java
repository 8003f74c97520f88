/*
 * The UDDI v2 registry this program is run and tested against here: the real Apache jUDDI,
 * not a rewrite. This launcher starts jUDDI's own UDDI v2 inquiry and publish services on
 * this machine, with an embedded Derby database. It adds one thing: jUDDI's v2 find_tModel drops
 * the request's identifierBag, so the launcher hands that bag on to jUDDI's v3 search.
 *
 * Settings (system properties): registry.port (default 8099), registry.host (default localhost),
 * registry.db (the database folder, default target/registry-db).
 * It prints "REGISTRY READY <inquiry url> <publish url>" when both services answer.
 */
package registry;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import org.apache.juddi.Registry;
import org.apache.juddi.api.impl.UDDIInquiryImpl;
import org.apache.juddi.api.impl.UDDIv2InquiryImpl;
import org.apache.juddi.api.impl.UDDIv2PublishImpl;
import org.apache.juddi.v3.client.mapping.MapUDDIv2Tov3;
import org.apache.juddi.v3.client.mapping.MapUDDIv3Tov2;
import org.uddi.api_v2.FindBusiness;
import org.uddi.api_v2.FindTModel;
import org.uddi.api_v2.TModelList;
import org.uddi.v2_service.DispositionReport;
import org.uddi.v3_service.DispositionReportFaultMessage;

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
        Endpoint.publish(base + "inquiryv2", new Inquiry());
        Endpoint.publish(base + "publishv2", new UDDIv2PublishImpl());
        System.out.println("REGISTRY READY " + base + "inquiryv2 " + base + "publishv2");
    }

    /** jUDDI's v2 inquiry, with the identifierBag of find_tModel handed on to the v3 search. */
    @WebService(serviceName = "Inquire", targetNamespace = "urn:uddi-org:inquiry_v2",
            endpointInterface = "org.uddi.v2_service.Inquire")
    public static class Inquiry extends UDDIv2InquiryImpl {

        private final UDDIInquiryImpl v3 = new UDDIInquiryImpl();

        @Override
        public TModelList findTModel(FindTModel body) throws DispositionReport {
            if (body.getIdentifierBag() == null) {
                return super.findTModel(body);
            }
            org.uddi.api_v3.FindTModel request = MapUDDIv2Tov3.MapFindTModel(body);
            FindBusiness identifiers = new FindBusiness();
            identifiers.setIdentifierBag(body.getIdentifierBag());
            request.setIdentifierBag(MapUDDIv2Tov3.MapFindBusiness(identifiers).getIdentifierBag());
            try {
                return MapUDDIv3Tov2.MapTModelListElement(v3.findTModel(request), getNodeID());
            } catch (DispositionReportFaultMessage ex) {
                throw MapUDDIv3Tov2.MapException(ex, getNodeID());
            }
        }
    }
}
