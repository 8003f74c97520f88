package com.hp.soap.type;

/**
 * An array whose items are all of one type.
 */
public class ArrayType extends TypeBase
{
   public ArrayType (TypeBase itemType)
   {
      mItemType = itemType;
   }

   public TypeBase getItemType ()
   {
      return mItemType;
   }

   public String getJavaName ()
   {
      return mItemType.getJavaName () + "[]";
   }

   private TypeBase mItemType;
}
