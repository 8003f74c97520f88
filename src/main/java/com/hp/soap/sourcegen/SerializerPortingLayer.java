package com.hp.soap.sourcegen;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps XML Schema simple type names to the Java classes that carry them.
 */
class SerializerPortingLayer
{
   private static final Map XSD_CLASSES = new LinkedHashMap ();

   static {
      XSD_CLASSES.put ("string", String.class);
      XSD_CLASSES.put ("boolean", boolean.class);
      XSD_CLASSES.put ("int", int.class);
      XSD_CLASSES.put ("long", long.class);
      XSD_CLASSES.put ("short", short.class);
      XSD_CLASSES.put ("byte", byte.class);
      XSD_CLASSES.put ("float", float.class);
      XSD_CLASSES.put ("double", double.class);
      XSD_CLASSES.put ("decimal", java.math.BigDecimal.class);
      XSD_CLASSES.put ("integer", java.math.BigInteger.class);
      XSD_CLASSES.put ("anyURI", String.class);
      XSD_CLASSES.put ("QName", String.class);
   }

   /**
    * @return the Java class of an unprefixed XML Schema simple type name, or null for a
    * composite type
    */
   static Class getPrimitiveClass (String xsdTypeName)
   {
      return (Class) XSD_CLASSES.get (xsdTypeName);
   }

   /**
    * @return the first XML Schema type name that maps to javaClass, or null
    */
   static String getXsdTypeName (Class javaClass)
   {
      for (Iterator i = XSD_CLASSES.entrySet ().iterator (); i.hasNext ();) {
         Map.Entry entry = (Map.Entry) i.next ();
         if (entry.getValue () == javaClass) {
            return (String) entry.getKey ();
         }
      }
      return null;
   }
}
