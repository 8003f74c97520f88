package com.hp.soap.sourcegen;

import com.hp.soap.type.TypeBase;

/**
 * A parameter or return value of an operation: its type, the XML prefix its element takes
 * ("m:" in document style, "" in rpc style) and its name.
 */
class Argument
{
   Argument (TypeBase type, String prefix, String name)
   {
      mType = type;
      mPrefix = prefix;
      mName = name;
   }

   Argument (TypeBase type, String name)
   {
      this (type, "", name);
   }

   TypeBase getType ()
   {
      return mType;
   }

   String getPrefix ()
   {
      return mPrefix;
   }

   String getName ()
   {
      return mName;
   }

   private TypeBase mType;
   private String mPrefix;
   private String mName;
}
