package com.hp.soap.type;

/**
 * A simple type carried by a Java class: a primitive, a wrapper, String and the like.
 */
public class PrimitiveType extends TypeBase
{
   public PrimitiveType (Class javaClass)
   {
      mClass = javaClass;
   }

   public Class getJavaClass ()
   {
      return mClass;
   }

   public String getJavaName ()
   {
      return mClass.getCanonicalName ();
   }

   private Class mClass;
}
