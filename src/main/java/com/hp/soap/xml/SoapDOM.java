/*
 * Parses one XML string with Xerces's DOMParser in the constructor and keeps only the document
 * element, which getRoot returns.
 */
package com.hp.soap.xml;

import java.io.IOException;
import java.io.StringReader;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * A namespace-aware DOM of one XML text.
 */
public class SoapDOM
{
   public SoapDOM (String xml) throws SAXException
   {
      DOMParser parser = new DOMParser ();
      try {
         parser.parse (new InputSource (new StringReader (xml)));
      }
      catch (IOException e) {
         // Wrapping the IOException keeps SAXException as the constructor's only checked
         // exception.
         throw new SAXException (e);
      }
      mRoot = parser.getDocument ().getDocumentElement ();
   }

   public Element getRoot ()
   {
      return mRoot;
   }

   private Element mRoot;
}
