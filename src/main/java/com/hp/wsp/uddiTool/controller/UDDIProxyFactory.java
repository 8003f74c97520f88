package com.hp.wsp.uddiTool.controller;

/*
 *
 * Defines all UDDI proxy creation logic.  It reads the configured UDDI version number
 * and instantiates a UDDI proxy accordingly.
 *
*/


public class UDDIProxyFactory {

  /** Generates a proxy to speak UDDI
    * 
    * 
    * @return ClientUDDIProxy
    */
  public static ClientUDDIProxy createUDDIProxy() {
    // Both branches return the same proxy type. The version setting only decides whether the
    // console message is printed.
    if (Configuration.instance().connectUsingVersion1()) {
        // The version 2 proxy is used for version 1 as well
        return new ClientV2UDDIProxy();
        
    } else {
        System.out.println("CREATING PROXY FOR SPEAKING VERSION 2 UDDI API!");
        return new ClientV2UDDIProxy();
    }
  }
}
