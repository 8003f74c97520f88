package com.hp.wsp.uddiTool.controller;

import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * This reads the file with the app version in it and will parcel out the version. If the name is not found, null will
 * be returned. If it is version is asked for and the file cannot be found, the default version is assumed and will be
 * returned.
 *
 * The format is as follows with the version and build name setting given first:
 *
 * Version=1.1<br>
 * Build=&lt;build name&gt;
 */
public class Version {
    public static final String VERSION_NUMBER = "Version";
    public static final String BUILD_NUMBER = "Build";

    private static final String DEF_VERSION_NUMBER = "1.1";
    private static final String FILE_NAME = "version.properties";
    /**
    * Gets value of property.
    *
    * @param name Name of property
    * @return value of property
    */
    public static String getString(String name) {
        String rVal = null;
        try {
            // Empty content means the file was not read yet, or was missing or empty. In those
            // cases every call retries the read.
            if (m_strFileContent.length() == 0) {
                readFile();
            }

            // find the name
            String tmpStr;
            int strStart, strStop;
            strStart = 0;
            boolean bContinue = true;

            // Example: for "Version=1.1\r\nBuild=abc" the first '\n' is at 12, so the line is
            // chars 0 to 10, "Version=1.1". The next start is 13, and with no later '\n' the rest,
            // "Build=abc", is the last line.
            strStop = m_strFileContent.indexOf('\n', strStart);
            while (bContinue) {
                // take the current line
                if (!(strStop == -1)) {
                    // a Windows \r before the \n is not part of the line
                    tmpStr = m_strFileContent.substring(strStart,
                            strStop > strStart && m_strFileContent.charAt(strStop - 1) == '\r' ? strStop - 1 : strStop);
                 } else {
                    tmpStr = m_strFileContent.substring(strStart);
                 }

                // see if the name given is this one in the file
                if (tmpStr.startsWith(name + "=")) {
                    // parcel out the value
                    rVal = tmpStr.substring(tmpStr.indexOf("=") + 1);
                    // The first line starting with name= wins, and the value is everything after
                    // its first '='.
                    bContinue = false;
                } else {
                    // advance to the next line
                    strStart = strStop + 1;
                    strStop = m_strFileContent.indexOf('\n', strStart);

                    // strStart is 0 only after the last line, when strStop was -1, so this ends
                    // the loop when nothing matched.
                    if (strStart == 0) {
                        bContinue = false;
                    }
                }
            } // while (bContinue)
        } catch (Exception e) {
        }

        // Only VERSION_NUMBER has a default. Any other missing name gives null.
        if ((Version.VERSION_NUMBER.equals(name)) && (rVal == null)) {
            // there is no file or the entry was not there - return the default version
            rVal = DEF_VERSION_NUMBER;
        }
        return rVal;
    }

    // the whole file as it is in a string
    private static String m_strFileContent = "";

    /**
    * Reads the version properties file into a string
    *
    */
    private static void readFile() {
        try {
            InputStreamReader freader = null;
            File in = null;

            in = new File(FILE_NAME);
            // Errors are swallowed. A missing file leaves the content empty.
            freader = new FileReader(in);
            char chars[] = new char[(int)in.length()];

            freader.read(chars, 0, (int)in.length());
            freader.close();
            m_strFileContent = new String(chars);
        } catch (Exception e) {}
    }
}
