/*
 * Implementers hold a UDDI4J ServiceInfo, which the getter returns and the setter replaces.
 */
package com.hp.wsp.uddiTool.controller;

import org.uddi4j.response.ServiceInfo;

public interface BusinessServiceNodeIntf
{
	public ServiceInfo getServiceInfo ();

	public void setServiceInfo (ServiceInfo info);
}
