package com.hp.soap.sourcegen;

import com.hp.soap.xml.XMLUtil;

/**
 * The XML helpers WSDLParser calls: those of XMLUtil.
 */
class XMLUtilPortingLayer extends XMLUtil
{
}
