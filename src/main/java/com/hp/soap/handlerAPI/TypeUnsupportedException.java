package com.hp.soap.handlerAPI;

/**
 * Thrown when a type name or value cannot be mapped to a supported SOAP type.
 */
public class TypeUnsupportedException extends Exception
{
   public TypeUnsupportedException (String message)
   {
      super (message);
   }
}
