package com.hp.soap.type;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named complex type of the schema with namespace uri; its fields keep their schema order.
 */
public class StructType extends TypeBase
{
   public StructType (String uri, String name)
   {
      mURI = uri;
      mName = name;
   }

   public void addField (String name, TypeBase type)
   {
      mFields.put (name, type);
   }

   /**
    * @return field name to field type, in the order the fields were added
    */
   public Map getFields ()
   {
      return mFields;
   }

   public String getName ()
   {
      return mName;
   }

   public String getURI ()
   {
      return mURI;
   }

   /**
    * Generated source declares the struct as a nested class of the same simple name.
    */
   public String getJavaName ()
   {
      return mName;
   }

   private String mURI;
   private String mName;
   private Map mFields = new LinkedHashMap ();
}
