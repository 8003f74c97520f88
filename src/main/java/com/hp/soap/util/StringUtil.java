package com.hp.soap.util;

public class StringUtil
{
   /**
    * Replaces every occurrence of oldString in value, left to right, by newString.
    */
   public static String replaceAll (String value, String oldString, String newString)
   {
      return value.replace (oldString, newString);
   }
}
