package com.hp.soap.tools;

import com.hp.soap.sourcegen.CodeGenerator;
import com.hp.soap.sourcegen.WSDLParser;
import com.hp.soap.xml.XMLUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * Command line: <code>WSDLToClientProxy [-package name] wsdl-url</code>.
 * Reads the WSDL at the URL (through the http.proxyHost/http.proxyPort proxy when set) and
 * writes the Java source of a client proxy for its service into the working directory. On
 * failure it prints the reason on standard error and exits with 1.
 */
public class WSDLToClientProxy
{
   public static void main (String [] args)
   {
      String packageName = "";
      String wsdlURL = null;
      try {
         for (int i = 0; i < args.length; i++) {
            if ("-package".equals (args [i]) && i + 1 < args.length) {
               packageName = unquote (args [++i]);
            }
            else {
               wsdlURL = args [i];
            }
         }
         if (wsdlURL == null) {
            System.err.println ("usage: WSDLToClientProxy [-package name] wsdl-url");
            System.exit (1);
         }

         CodeGenerator generator = new WSDLParser (XMLUtil.stringToElement (read (wsdlURL))).getCodeGenerator ();
         File file = generator.write (packageName, new File ("."));
         System.out.println ("Wrote " + file.getName ());
         System.exit (0);
      }
      catch (java.io.IOException e) {
         System.err.println ("Cannot read the WSDL at " + wsdlURL + ": " + e);
         System.exit (1);
      }
      catch (Exception e) {
         System.err.println (e.getMessage () != null ? e.getMessage () : e.toString ());
         System.exit (1);
      }
   }

   /**
    * The program passes the default package as the two characters "" on the command line.
    */
   private static String unquote (String name)
   {
      if (name.length () >= 2 && name.startsWith ("\"") && name.endsWith ("\"")) {
         return name.substring (1, name.length () - 1);
      }
      return name;
   }

   private static String read (String wsdlURL) throws Exception
   {
      InputStream in = new URL (wsdlURL).openStream ();
      try {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream ();
         byte [] buffer = new byte [8192];
         for (int n = in.read (buffer); n != -1; n = in.read (buffer)) {
            bytes.write (buffer, 0, n);
         }
         return bytes.toString ("UTF-8");
      }
      finally {
         in.close ();
      }
   }
}
