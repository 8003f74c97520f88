package com.hp.soap.serialization;

/**
 * Knows which Java values serialize as simple XML text.
 */
public class Serializer
{
   private static final Class [] SIMPLE_CLASSES = {
      String.class, Boolean.class, Character.class, Byte.class, Short.class, Integer.class,
      Long.class, Float.class, Double.class, java.math.BigInteger.class, java.math.BigDecimal.class
   };

   /**
    * @return the class of value when it is of a simple type, else null
    */
   public static Class getPrimitiveClass (Object value)
   {
      for (int i = 0; i < SIMPLE_CLASSES.length; i++) {
         if (SIMPLE_CLASSES [i].isInstance (value)) {
            return SIMPLE_CLASSES [i];
         }
      }
      return null;
   }
}
