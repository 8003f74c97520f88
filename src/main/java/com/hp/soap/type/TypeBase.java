package com.hp.soap.type;

/**
 * A type that a WSDL message part or schema field maps to.
 */
public abstract class TypeBase
{
   /**
    * @return the Java type name that generated source uses for this type
    */
   public abstract String getJavaName ();
}
