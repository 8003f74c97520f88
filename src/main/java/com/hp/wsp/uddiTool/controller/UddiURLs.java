package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.myuddi.xml.DOMParserWrapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Handles the UDDI URLs in a config file
 *
 */
public class UddiURLs {
    private static final String DEFAULT_CONFIGURATION_DIR = "conf";
    private static final String DEFAULT_CONFIGURATION_FILE = "UDDI-URLs.xml";
      /**
       * Set only once the file exists and has been parsed or regenerated. Until then each call
       * retries the read.
       */
      private static boolean ms_bDidReadFile = false;

    /**
      * returns the inquiry url
      *
      * @return inquirys [[<i>version</i>, <i>url</i>]]
      */
  public static String [][] inquiryURLs() {
    String inquiryURLs [][] = null;
    try {
       if (!ms_bDidReadFile) {
         readSettingsFromFile();
       }
       // URL entries are not validated. Only a missing or zero-length list falls back to the
       // defaults.
       if ((inquiryURLsFromFile == null) || (inquiryURLsFromFile.length == 0)) {
          inquiryURLs = defaultInquiryURLs;
       }
       else {
        inquiryURLs = inquiryURLsFromFile;
       }
     } catch (Exception e) {
       e.printStackTrace(System.err);
    }
    return inquiryURLs;
  }

    /**
      * returns the publish urls
      *
      * @return publish urls [<i>name</i>]
      */
  public static String [] publishURLs() {
    String publishURLs [] = null;
    try {
       if (!ms_bDidReadFile) {
         readSettingsFromFile();
       }

       if ((publishURLsFromFile == null) || (publishURLsFromFile.length == 0)) {
          publishURLs = defaultPublishURLs;
       }
       else {
          publishURLs = publishURLsFromFile;
       }
     } catch (Exception e) {
       e.printStackTrace(System.err);
    }
    return publishURLs;
  }

  /**
   * Inquiry rows are [version, url]. Both arrays keep their previous value when a section yields
   * no enumeration.
   */
  private static String [][] inquiryURLsFromFile = null;
  private static String [] publishURLsFromFile = null;

  // read the settings from the file
    /**
      * Reads values from the config file - if none, creates the file
      *
      */
  private static void readSettingsFromFile() {
     try {
       BufferedReader reader = null;
       Document doc = null;

       File file = null;

       // The system property overrides conf/UDDI-URLs.xml. saveURLs resolves the same path, so
       // reads and writes hit one file.
       if (System.getProperty("urlsConfigFile") != null ) {
           file = new File(System.getProperty("urlsConfigFile"));
       } else {
           file = new File(DEFAULT_CONFIGURATION_DIR + System.getProperty("file.separator") + DEFAULT_CONFIGURATION_FILE);
       }

        String parentDirectory = file.getAbsoluteFile().getParent();
        String filename = file.getName();
        boolean bFileExists = file.exists();

        // check to see if the file exists and if not - create a default one
      if (!bFileExists) {
         bFileExists = createFile(parentDirectory, filename);
      }

      if (bFileExists) {

          // read in the xml string from the file
          reader = new BufferedReader(new FileReader(file));

          // parse the xml string that was read in from the file
          DOMParserWrapper parser = new DOMParserWrapper();
          doc = parser.parse(new InputSource(reader));
          reader.close();

          // convert the XML doc to its component objects
          org.w3c.dom.Element elem = doc.getDocumentElement();

          ToolUDDIUrls toolUddiUrl = new ToolUDDIUrls();
          toolUddiUrl.fromElement(elem);

          // A null for either section sends control to the else branch, which rewrites the file
          // with the current default arrays.
          InquiryURLs inquiryURLs = toolUddiUrl.getInquiryURLs();
          PublishURLs publishURLs = toolUddiUrl.getPublishURLs();

        // see if the file was parsed or was valid at all
        if (inquiryURLs != null && publishURLs != null) {

              // inquiry
          if (inquiryURLs != null) {
            Enumeration urlEnum = inquiryURLs.getURLList();
            if (urlEnum != null) {
                // extract all the inquiry urls
                Vector urlVector = new Vector();
                // Kept index for index with urlVector, then zipped into [version, url] rows.
                Vector urlVersionVector = new Vector();

                while (urlEnum.hasMoreElements()) {
                    ToolURL tool = (ToolURL)urlEnum.nextElement();
                                   // The text is stored untrimmed, while addInquiryURL trims its
                                   // input before comparing with equals.
                                   urlVector.add(tool.getText());
                                String version = tool.getAttribute("uddiVersion");
                                if (version == null) {
                                    // default to 1 when no version is given
                                    urlVersionVector.add(new String("1"));
                                }
                                else {
                                    urlVersionVector.add(version);
                                }
                }

                // save all the versions and urls
                inquiryURLsFromFile = new String[urlVector.size()][2];
                // For example, three entries give a 3x2 array, and row 0 holds the version and url
                // of the first entry.
                for (int indx = 0; indx < urlVector.size(); indx++) {
                    inquiryURLsFromFile[indx][0] = (String)urlVersionVector.elementAt(indx);
                    inquiryURLsFromFile[indx][1] = (String)urlVector.elementAt(indx);
                }
            }
          }

            // publish urls
        if (publishURLs != null) {
                Enumeration urlEnum = publishURLs.getURLList();
                if (urlEnum != null) {
                    // extract all the publish urls
                    Vector urlVector = new Vector();

                    while (urlEnum.hasMoreElements()) {
                        ToolURL tool = (ToolURL)urlEnum.nextElement();
                        urlVector.add(tool.getText());
                    }

                // save all the urls
                    publishURLsFromFile = new String[urlVector.size()];
                    // Fills the pre-sized array in enumeration order.
                    urlVector.copyInto(publishURLsFromFile);
                }
            }

        }
        else {
            System.out.println("ERROR WITH CONFIG FILE: " + parentDirectory + System.getProperty("file.separator") + filename);
            System.out.println("REGENERATING WITH DEFAULT VALUES");
            createFile(parentDirectory, filename);
        }

          ms_bDidReadFile = true;
      }

    } catch (Exception e) {
     e.printStackTrace(System.err);
    }
   }

      /** Adds and inquiry url
       *
       * @param url name of url to add
       * @param version version to add with url
       */
    public static void addInquiryURL(String url, String version) {
        // The file is read first, so the working list is the file's list when there is one.
        String workingURLs[][] = null;

        if (!ms_bDidReadFile) {
            readSettingsFromFile();
        }

        if ((inquiryURLsFromFile == null) || (inquiryURLsFromFile.length == 0)) {
            workingURLs = defaultInquiryURLs;
        }
        else {
            workingURLs = inquiryURLsFromFile;
        }
        // url must not be null. Trimming means leading or trailing spaces never produce a second
        // entry for the same address.
        url = url.trim();

        // see if that url exists
        boolean exists = false;
        int indx = 0;
        // The first exact, case-sensitive match wins. When there is no match, indx ends equal to
        // the array length.
        for (indx = 0; indx < workingURLs.length; indx++) {
            if (workingURLs[indx][1].equals(url)) {
                exists = true;
                break;
            }
        }

        // if it exists with another version update the version, if it is missing add it, then save the config file
        if (exists && (!(workingURLs[indx][0].equals(version)))) {
            // The row is edited in place, so when the working list is inquiryURLsFromFile, the
            // cached array changes too.
            workingURLs[indx][0] = version;
            // createFile writes from defaultInquiryURLs and defaultPublishURLs, so the working
            // list and the current publish list are stored there before saving. From then on
            // those defaults hold the merged lists.
            defaultInquiryURLs = workingURLs;
            defaultPublishURLs = publishURLs();
            saveURLs();
            ms_bDidReadFile = false; // need to reread file next time around to keep in syn
        }
        else if (!exists) {
                    // For example, 7 rows become 8. The last slot is null until the next line
                    // fills it with [version, url]. The same url with the same version writes
                    // nothing.
                    String tmpUrls [][] = (String [][])increaseArraySize(workingURLs);
                    tmpUrls[tmpUrls.length - 1] = new String[] {version, url};
                    defaultInquiryURLs = tmpUrls;
                    defaultPublishURLs = publishURLs();
            saveURLs();
            ms_bDidReadFile = false; // need to reread file next time around to keep in syn
        }
    }

      /** Adds a publish url
       *
       * @param url the url to add
       */
    public static void addPublishURL(String url) {
        String workingURLs [] = null;

        // The file is read first, so the duplicate check runs against the file's list when there
        // is one.
        if (!ms_bDidReadFile) {
            readSettingsFromFile();
        }

        if ((publishURLsFromFile == null) || (publishURLsFromFile.length == 0)) {
            workingURLs = defaultPublishURLs;
        }
        else {
            workingURLs = publishURLsFromFile;
        }
        url = url.trim();

        // see if that url exists
        boolean exists = false;
        int indx = 0;
        for (indx = 0; indx < workingURLs.length; indx++) {
            if (workingURLs[indx].equals(url)) {
                exists = true;
                break;
            }
        }

        // if it is missing add the new url and save the config file
        if (!exists) {
                    // The new array is one longer with a null last slot, filled on the next line.
                    String tmpUrls [] = (String [])increaseArraySize(workingURLs);
                    tmpUrls[tmpUrls.length - 1] = url;
                    defaultPublishURLs = tmpUrls;
                    defaultInquiryURLs = inquiryURLs();
            saveURLs();
            ms_bDidReadFile = false; // need to reread file next time around to keep in syn
        }
    }

      /**
       * Saves the URLS to the config file
       *
       */
    public static void saveURLs() {
       // Replaces the whole file with the current default arrays. The arrays read from the file
       // are not what gets written.
       File file = null;
       if (System.getProperty("urlsConfigFile") != null ) {
           file = new File(System.getProperty("urlsConfigFile"));
       } else {
           file = new File(DEFAULT_CONFIGURATION_DIR + System.getProperty("file.separator") + DEFAULT_CONFIGURATION_FILE);
       }

        String parentDirectory = file.getAbsoluteFile().getParent();
        String filename = file.getName();

        // write the current values out to the file
      createFile(parentDirectory, filename);
    }

     /**
      * Creates the default configuration file
      *
      * @param path       path to write file to
      * @param name       name of the file
      * @return success or failure
      */
    private static boolean createFile(String path, String name) {
     // Any exception, including from a null document, makes this return false.
     try {
    // create the directory if it does not exist
    File directory = new File(path);
    if( !directory.exists() ) {
                directory.mkdirs();
            }

    File newfile = new File(path + System.getProperty("file.separator") + name);
    // FileWriter truncates an existing file here, before the document is built.
    PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(newfile)));

    // Setup all the values that will be used to when the file does not exist
    ToolUDDIUrls toolUddiUrl = new ToolUDDIUrls();

    InquiryURLs inquiryURLs = new InquiryURLs();
    for (int indx = 0; indx < defaultInquiryURLs.length; indx++) {
       String uddiVersion = defaultInquiryURLs[indx][0];
        String url = defaultInquiryURLs[indx][1];

        ToolURL tool = new ToolURL(url);
        tool.setAttribute("uddiVersion", uddiVersion);
        inquiryURLs.addChild(tool);
    }
    toolUddiUrl.addChild(inquiryURLs);

    PublishURLs publishURLs = new PublishURLs();
    for (int indx = 0; indx < defaultPublishURLs.length; indx++) {
       String url = defaultPublishURLs[indx];

        ToolURL tool = new ToolURL(url);
        publishURLs.addChild(tool);
    }

    toolUddiUrl.addChild(publishURLs);

    // convert everything to a document which is then written out to file so that it
    // may be reread later
    Document doc = createEmptyDocument();
    toolUddiUrl.toElement(toolUddiUrl.createSelfElement(doc));
    OutputFormat format = new OutputFormat(doc);
    format.setIndenting(true);
    // need to set to \r\n so that the end characters on the line are correct
    format.setLineSeparator("\r\n");


    StringWriter stringOut = new StringWriter();  //Writer will be a String
                        XMLSerializer serial =
                            new XMLSerializer(stringOut, format);
                        serial.asDOMSerializer(); // As a DOM Serializer

                        serial.serialize(doc.getDocumentElement());

    writer.println(stringOut.toString());
    writer.flush();
    writer.close();
    return true;

    } catch (Exception e) {
          e.printStackTrace(System.err);
    }
        return false;
    }

     /**
      * Creates an empty document
      *
      * @return the document
      */
    private static Document createEmptyDocument() {
        // Returns null if construction throws.
        DocumentImpl newDoc = null;

        try {

            newDoc = new DocumentImpl();

        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
        return newDoc;
    }

     /**
      * Returns a copy of the array that is one element longer.
      *
      * @param        array        array to increase size of
      */
    static Object increaseArraySize(Object array) {
        // Works for any array type. For String[][] the component type is String[], so rows are
        // copied by reference. A non-array argument makes Array.getLength throw
        // IllegalArgumentException.
        int length = Array.getLength(array);
        Object newArray = Array.newInstance(array.getClass().getComponentType(), length+1);
        System.arraycopy (array, 0, newArray, 0, length);
        return newArray;
    }

    /**
     * Each row is [uddiVersion, url]. The version is written as the uddiVersion attribute and the
     * url as the element text.
     */
    private static String defaultInquiryURLs [][] = {
        {"2", "http://uddi.vendor.example/scripts/SaISAPI.dll/SaServletEngine.class/inquire"},
        {"2", "http://www-3.ibm.com/services/uddi/v2beta/inquiryapi"},
        {"2", "http://uddi.rte.microsoft.com/inquire"},
        {"2", "http://udditest.sap.com/UDDI/api/inquiry/"},
        // local urls
        {"2", "http://localhost/Scripts/SaISAPI.dll/HPWS.class/uddi/inquire"},
        {"2", "http://localhost/cgi-bin/SaCGI.cgi/HPWS.class/uddi/inquire"},
        // dummy values for testing
        {"2", "http://dummyv2registry"}
    };

    // default publish urls

    private static String defaultPublishURLs [] = {
        "https://uddi.vendor.example/scripts/SaISAPI.dll/SaServletEngine.class/publish",
        "https://www-3.ibm.com/services/uddi/v2beta/protect/publishapi",
        "https://uddi.rte.microsoft.com/publish",
        "https://udditest.sap.com/UDDI/api/publish/",
        "http://localhost/Scripts/SaISAPI.dll/HPWS.class/uddi/publish",
        "http://localhost/cgi-bin/SaCGI.cgi/HPWS.class/uddi/publish",
        "http://dummyV2Registry"
    };
}
