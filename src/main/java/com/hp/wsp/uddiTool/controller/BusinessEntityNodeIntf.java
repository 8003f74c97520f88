/*
 * Implementers hold a UDDI4J BusinessInfo, which the getter returns and the setter replaces.
 */
package com.hp.wsp.uddiTool.controller;

import org.uddi4j.response.BusinessInfo;

public interface BusinessEntityNodeIntf
{
	public BusinessInfo getBusinessInfo ();

	public void setBusinessInfo (BusinessInfo info);
}
