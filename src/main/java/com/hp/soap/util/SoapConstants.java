package com.hp.soap.util;

/**
 * Marks a class that works with SOAP constants; XMLUtil implements it.
 */
public interface SoapConstants
{
}
