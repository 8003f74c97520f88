package com.hp.soap.sourcegen;

/**
 * Thrown when a WSDL describes something the source generator cannot turn into Java.
 */
public class JavaSourceGenerationException extends Exception
{
   public JavaSourceGenerationException (String message)
   {
      super (message);
   }
}
