package com.hp.soap.sourcegen;

/**
 * Thrown when a WSDL document cannot be read as a WSDL.
 */
public class WSDLParseException extends Exception
{
   public WSDLParseException (String message)
   {
      super (message);
   }
}
