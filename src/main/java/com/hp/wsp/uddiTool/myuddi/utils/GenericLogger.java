package com.hp.wsp.uddiTool.myuddi.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Calendar;

/**
 * Process-wide static logger writing to one dated file. Nothing is written until logging is on and
 * a message arrives.
 */
public class GenericLogger {
	private static final String DEFAULT_LOG_DIR = "log";
	private static PrintWriter s_writer = null;
	private static boolean s_bDoLog = false;
	
	/**
	 *  Turns on logging
	 */ 
	 public static void on() {
		s_bDoLog = true;
	 }
	 
	 
	 /**
	  *  Returns true if logging on, otherwise false
	  */
	 public static boolean isOn() {
		return doLog();
	 }
	 
	/**
	 *  Turns off logging
	 */ 
	public static void off() {
		s_bDoLog = false;
	}
	
	private static boolean s_checkedEnvVar = false;
	/**
	 * Logging counts as on when on() was called or when the DEBUG system property is set to any
	 * value, until off() is called.
	 */
	private static boolean doLog() {
		try {
			if(!s_checkedEnvVar) {
				if ( System.getProperty("DEBUG") != null ) {
					s_bDoLog = true;
				} 
				s_checkedEnvVar = true;
			}
			
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
		return s_bDoLog;
	}
	
	/**
	 * Opens only while no writer is open. Failures are printed to stderr and leave the writer null.
	 */
	private static void openLogFile() {
		if ( s_writer == null ) {
			try  {
				String strLogDir = null;
				if (  System.getProperty("logDir") != null ) {
					strLogDir = System.getProperty("logDir");
				} else {
					strLogDir = DEFAULT_LOG_DIR;
				}
				Calendar cal = Calendar.getInstance();
				// Calendar months start at zero, hence the +1. There is no zero padding, so file
				// names take the form M-D-YYYY.log under logDir.
				String strDate = "" + (cal.get(java.util.Calendar.MONTH) + 1);
				strDate += "-" + cal.get(java.util.Calendar.DATE);
				strDate += "-" + cal.get(java.util.Calendar.YEAR);
				
				String strFileName = strLogDir 
									 + System.getProperty("file.separator")
									 + strDate + ".log";
				File dir = new File(strLogDir);
				if ( !dir.exists() ) {
					dir.mkdirs();
				}
				// Append mode keeps earlier entries from the same day. Autoflush sends each
				// println through the buffer at once.
				s_writer = new PrintWriter(
								new BufferedWriter(
									new FileWriter(strFileName, true)), true);
				printFileTimestamp("***** OPENED LOG FILE *****");
			}
			catch(Exception e) {
				e.printStackTrace(System.err);
			}
		}
	}
	
	private static void printFileTimestamp(String strMsg) {
		try {
			if ( s_writer != null ) {
				Calendar cal = Calendar.getInstance();
				String strDate = "" + (cal.get(java.util.Calendar.MONTH) + 1);
				strDate += "-" + cal.get(java.util.Calendar.DATE);
				strDate += "-" + cal.get(java.util.Calendar.YEAR);
				
				DateFormat formatter = DateFormat.getTimeInstance(DateFormat.SHORT);
				String strTime = formatter.format(cal.getTime());
				s_writer.println(strDate + "   " + strTime + " " + strMsg);
			}
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 *  Set the print stream (Once per log process)
	 */ 
	 public static void open() {
	 	try {
			if ( doLog() ) {
				if ( s_writer == null ) {
					GenericLogger.openLogFile();
				}
			}
	 	}
	 	catch(Exception e) {
	 		e.printStackTrace(System.err);
	 	}
	 }
	
	/**
	 *  Prints a log entry
	 */ 
	public static void println(String strMsg) {
		try {
			if ( doLog() ) {
				if ( s_writer == null ) {
					GenericLogger.openLogFile();
				}
				// If opening failed the writer is still null, and the exception this raises is
				// printed by the catch below.
				s_writer.println(strMsg);
	
			}
			
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 *  Prints a string and takes a time stamp and print it in the outputstream
	 */
	public static void printlnTS(String strMsg) {
		try {
			if ( doLog() ) {
				
				if ( s_writer == null ) {
					GenericLogger.openLogFile();
				}
				GenericLogger.printFileTimestamp(strMsg);
			}
			
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 *  Closes the log file
	 */ 
	public static void close() {
		try {
			if ( s_writer != null ) {
				if ( doLog() ) {
					printFileTimestamp("***** CLOSED LOG FILE *****");
				}
				s_writer.flush();
				s_writer.close();
				s_writer = null;
			}
			
		}
		catch(Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
}
