/*
 * Supplies a resource bundle for the source generator with no entries; getContents returns an
 * empty key/value table.
 */
package com.hp.soap.sourcegen;

import java.util.ListResourceBundle;

public class WSDLParserBundle extends ListResourceBundle
{
   public Object [][] getContents ()
   {
      return contents;
   }
   
   
   /**
    * Empty, so any key lookup in this bundle finds nothing.
    */
   static final Object [][] contents  = {
   };
}
