package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.myuddi.xml.DOMParserWrapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Handles the settings read from the file
 *
 */
public class UddiTaxonomies {
    private static final String DEFAULT_CONFIGURATION_DIR = "conf";
    private static final String DEFAULT_CONFIGURATION_FILE = "UDDI-Taxonomies.xml";
      /**
       * Set only once the file exists and has been parsed or regenerated. While it stays false,
       * every getter call tries the file again.
       */
      private static boolean ms_bDidReadFile = false;

    // set whenever we find a bad value for a taxonomy
    private static boolean m_badCategoryValues = false;
    /**
     * These flags are never cleared. After one bad entry is seen, the defaults are used for the
     * rest of the run, even after a later reread.
     */
    private static boolean m_badIdentifierValues = false;

     /**
      * returns the Identifier types
      *
      * @return Identifier types [[<i>key</i>, <i>name</i>]]
      */
    public static String [][] getIdentifierTypes() {
        String m_types [][] = null;
        try {
            if (!ms_bDidReadFile) {
                readSettingsFromFile();
            }

            // Falls back to the built-in table when nothing was read, when the file gave an empty
            // list, or when a bad entry was found.
            if (identifiersFromFile == null || identifiersFromFile.length == 0 || m_badIdentifierValues) {
                m_types = defaultIdentifierTypes;
            }
            else {
                m_types = identifiersFromFile;
            }
            // The array itself is recorded and returned, not a copy, so a caller that edits a row
            // also changes the defaults or the cached file values.
            m_IdentifiersMap = m_types;

        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
        return m_types;
    }

    /**
      * returns the Category types
      *
      * @return Category types [[<i>key</i>, <i>name</i>]]
      */
    public static String [][] getCategoryTypes() {
       String m_types [][] = null;
       try {
           if (!ms_bDidReadFile) {
               readSettingsFromFile();
           }

           // Same fallback rule as for identifiers: no data, an empty list or a bad entry all give
           // the defaults.
           if (categoriesFromFile == null || categoriesFromFile.length == 0 || m_badCategoryValues) {
               m_types = defaultCategoryTypes;
           }
           else {
               m_types = categoriesFromFile;
           }
           m_CategoriesMap = m_types;

       } catch (Exception e) {
           e.printStackTrace(System.err);
       }
       return m_types;
    }

    // -----------------------------------------------------------------------------------------------------------
      /** Returns the Category type map
      * This returns the category map that was read in and used in the app. This map may be different from what the actual file has
      * if the defaults were used. The getCategoryTypes static methods reads from the file and this method grabs the last read  in
      * array
      *
      * @return Categories typemap [[<i>key</i>, <i>name</i>]]
      */
    public static String [][] getCategoryMap() {
        // Null until getCategoryTypes has run at least once.
        return m_CategoriesMap;
    }

     /** Returns the Identifier type map
       * This returns the identifer map that was read in and used in the app. This map may be different from what the actual file has
       * if the defaults were used. The getIdentifierTypes static methods reads from the file and this method grabs the last read  in
       * array
       *
       * @return Identifiers typemap [[<i>key</i>, <i>name</i>]]
       */
    public static String [][] getIdentifierMap() {
        // Null until getIdentifierTypes has run at least once.
        return m_IdentifiersMap;
    }

    /**
     * Rows are [key, name]. These stay null until a clean read, and a bad entry leaves them at
     * their previous value.
     */
    private static String [][] identifiersFromFile = null;
    private static String [][] categoriesFromFile = null;

    // the maps last handed out to the app; when the file has a bad node these hold
    // the defaults rather than the values from the file

   public static String [][] m_IdentifiersMap = null;
   public  static String [][] m_CategoriesMap = null;

   // ------------------------------------------------------------------------------------------------------
   // read the settings from the file
    /**
     * Reads from the config file - if it does not exists, creates it
     *
     */
   private static void readSettingsFromFile() {
     try {
       BufferedReader reader = null;
       Document doc = null;

       File file = null;

       // The system property overrides the default path conf/UDDI-Taxonomies.xml, which is
       // relative to the working directory.
       if (System.getProperty("taxonomiesConfigFile") != null ) {
           file = new File(System.getProperty("taxonomiesConfigFile"));
       } else {
           file = new File(DEFAULT_CONFIGURATION_DIR + System.getProperty("file.separator") + DEFAULT_CONFIGURATION_FILE);
       }

        String parentDirectory = file.getAbsoluteFile().getParent();
        String filename = file.getName();
        boolean bFileExists = file.exists();

        // check to see if the file exists and if not - create a default one
      if (!bFileExists) {
        // Writes the defaults out first. If that fails, nothing is read and the read flag stays
        // false, so the next call tries again.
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

          ToolUDDITaxonomies toolTaxonomies = new ToolUDDITaxonomies();
          toolTaxonomies.fromElement(elem);

          // A null for either section sends control to the else branch, which overwrites the file
          // with defaults. The cached arrays are left as they were, so the getters serve the
          // defaults.
          IdentifierTypes identifierTypes = toolTaxonomies.getIdentifierTypes();
          CategoryTypes categoryTypes = toolTaxonomies.getCategoryTypes();

        // see if the file was parsed or was valid at all
        if (identifierTypes != null && categoryTypes != null) {

          // Identifier
          if (identifierTypes != null) {
            Enumeration identifierEnum = identifierTypes.getTypeList();
            if (identifierEnum != null) {
                    // Names and keys go into two vectors kept in step, index for index, and are
                    // zipped into [key, name] rows below.
                    Vector identifierNamesVector = new Vector();

                Vector identifierKeyVector = new Vector();
                while (identifierEnum.hasMoreElements()) {
                    Type tool = (Type)identifierEnum.nextElement();
                    String name = tool.getText();
                    String key =tool.getAttribute("uuidValue");

                        // if the key is missing, the value is bad in the config file
                        if (key == null || key.trim().equals("") || name == null) {
                            // Scanning stops at the first bad entry, and rows already collected
                            // are dropped because the array is built only when no entry was bad.
                            // An empty name passes; only a null name counts as bad.
                            m_badIdentifierValues = true;
                            // The dialog is modal and blocks the calling thread until it is
                            // dismissed.
                            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), "There is an error in the Identifier values in the Taxonomies Configuration file (e.g " +
                            DEFAULT_CONFIGURATION_DIR + "/UddiTaxonomies.xml). Make sure all entries are valid and retry. \nDefault values will be used for now. ",
                            "Error in Taxonomies Configuration File", JOptionPane.WARNING_MESSAGE );
                            break;
                        }

                        identifierNamesVector.add(name);
                 identifierKeyVector.add(key);
                }

                // save all the identifier keys and names
                if (!m_badIdentifierValues) {
                    int identifierSize = identifierNamesVector.size();
                    // A section with no entries gives a zero-length array, which the getter treats
                    // like no data and replaces with the defaults.
                    identifiersFromFile = new String[identifierSize][2];
                    for (int indx = 0; indx < identifierSize; indx++) {
                        identifiersFromFile[indx][0] = (String)identifierKeyVector.elementAt(indx);
                        identifiersFromFile[indx][1] = (String)identifierNamesVector.elementAt(indx);
                    }
                }
            }
          }


              // category
          if (categoryTypes != null) {
                Enumeration categoryEnum = categoryTypes.getTypeList();
                if (categoryEnum != null) {
                    // extract all the categories
                    Vector categoryNamesVector = new Vector();

                Vector categoryKeyVector = new Vector();
                while (categoryEnum.hasMoreElements()) {
                    Type tool = (Type)categoryEnum.nextElement();
                    String name = tool.getText();
                    String key = tool.getAttribute("uuidValue");

                    // if the key is missing, the value is bad in the config file
                    if (key == null || key.trim().equals("") || name == null) {
                        // Same rule as for identifiers: the first bad category entry discards the
                        // whole category list for this run.
                        m_badCategoryValues = true;
                        JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), "There is an error in the Category values in the Taxonomies Configuration file (e.g " +
                        DEFAULT_CONFIGURATION_DIR + "/UddiTaxonomies.xml). Make sure all entries are valid and retry. \nDefault values will be used for now. ",
                        "Error in Taxonomies Configuration File", JOptionPane.WARNING_MESSAGE );
                        break;
                    }

                    categoryNamesVector.add(name);
                    categoryKeyVector.add(key);
                }

            // save all the category keys and names
            if (!m_badCategoryValues) {
                int categorySize = categoryNamesVector.size();
                categoriesFromFile = new String[categorySize][2];
                for (int indx = 0; indx < categorySize; indx++) {
                    categoriesFromFile[indx][0] = (String)categoryKeyVector.elementAt(indx);
                    categoriesFromFile[indx][1] = (String)categoryNamesVector.elementAt(indx);
                }
            }
                }
            }

        }
        else {
            // The message goes to standard output only, and the existing file is then replaced
            // with the default contents.
            System.out.println("ERROR WITH CONFIG FILE: " + parentDirectory + System.getProperty("file.separator") + filename);
            System.out.println("REGENERATING WITH DEFAULT VALUES");
            createFile(parentDirectory, filename);
        }

          // Also set after regenerating, so the new file is not read back in this run; the
          // defaults already in memory match what was written.
          ms_bDidReadFile = true;
      }

    } catch (Exception e) {
     e.printStackTrace(System.err);
    }
   }

     /**
      * Creates the default config file
      *
      * @param path Specifies the path the file should go to
      * @param name Name of the fie
      * @return success or failure
      */
    private static boolean createFile(String path, String name) {
     // This always writes the built-in default tables, never values read from the file. Any
     // exception makes it return false.
     try {
    // create the directory if it does not exist
    File directory = new File(path);
    // The mkdirs result is not checked. If it fails, the FileWriter below throws, and that is
    // caught.
    if( !directory.exists() ) {
                directory.mkdirs();
            }

    File newfile = new File(path + System.getProperty("file.separator") + name);
    // FileWriter truncates an existing file at this point, before the document is built.
    PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(newfile)));

    // Setup all the values that will be used to when the file does not exist
    ToolUDDITaxonomies toolTaxonomies = new ToolUDDITaxonomies();

    // identifier section
    IdentifierTypes identifierTypes = new IdentifierTypes();
    for (int indx = 0; indx < defaultIdentifierTypes.length; indx++) {
       String key = defaultIdentifierTypes[indx][0];
        String typeName = defaultIdentifierTypes[indx][1];

        Type tool = new Type(typeName);
        tool.setAttribute("uuidValue", key);

        identifierTypes.addChild(tool);
    }

       toolTaxonomies.addChild(identifierTypes);

    // category section
    CategoryTypes categoryTypes = new CategoryTypes();

    for (int indx = 0; indx < defaultCategoryTypes.length; indx++) {
       String key = defaultCategoryTypes[indx][0];
        String typeName = defaultCategoryTypes[indx][1];

       Type tool = new Type(typeName);
       categoryTypes.addChild(tool);
          tool.setAttribute("uuidValue", key);
    }
       toolTaxonomies.addChild(categoryTypes);

    // convert everything to a document which is then written out to file so that it
    // may be reread later
    Document doc = createEmptyDocument();
    // createEmptyDocument returns null if construction failed. The resulting exception is caught
    // below and false is returned.
    toolTaxonomies.toElement(toolTaxonomies.createSelfElement(doc));
    OutputFormat format = new OutputFormat(doc);
    format.setIndenting(true);
    format.setLineWidth(0); // set to 0 so it does not wrap the elements
    // need to set to \r\n so that the end characters on the line are correct
    format.setLineSeparator("\r\n");


    // The XML is built in a string first. println then adds the platform line separator after the
    // root element, which may differ from the \r\n used inside it.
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
      * @return the new document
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
     * Each row is [key, name]. The key is written as the uuidValue attribute and the name as the
     * element text.
     */
    private static String defaultIdentifierTypes [][] =  {{"UUID:8609C81E-EE1F-4D5A-B202-3EB13AD01823","DUNS"},
            {"UUID:B1B1BAF5-2329-43E6-AE13-BA8E97195039","Thomas Register"},
            {"UUID:327A56F0-3299-4461-BC23-5CD513E95C55","Operators"}
     };

    private static String defaultCategoryTypes [][] =  {
                                                            {"UUID:C0B9FE13-179F-413D-8A5B-5004DB8E5BB2","NAICS"}, // NAICS
                                                            {"UUID:db77450d-9fa8-45d4-a7bc-04411d14e384","UNSPSC (Version 3.1)"}, //UNSPSC 3.1
                                                            {"UUID:CD153257-086A-4237-B336-6BDCBDCC6634","UNSPSC (Version 7.3)"}, //UNSPSC 7.3
                                                            {"UUID:4E49A8D6-D5A2-4FC2-93A0-0411D8D19E88","ISO 3166"}, // ISO 3166
                                                            {"UUID:C1ACF26D-9672-4404-9D70-39B756E62AB4","UDDI:types"}, // UDDI:types
                                                            {"UUID:A035A07C-F362-44DD-8F95-E2B134BF43B4","Other Taxonomy"} // Other Taxonomy
     };
}
