package com.hp.wsp.uddiTool.controller;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Calendar;

/**
 * Process-wide logger: all state is static, so every caller shares one writer and one on/off
 * switch.
 */
public class GenericLogger {
	private final static String DEFAULT_LOG_DIR = "log";
	private static PrintWriter s_writer = null;
	private static boolean s_bDoLog = false;
	public static void on() { s_bDoLog = true; }
	/**
	 * Goes through doLog(), so a set DEBUG property reports (and switches) logging on even if on()
	 * was never called, until off() is called.
	 */
	public static boolean isOn() { return doLog(); }
	public static void off() { s_bDoLog = false; }

	private static boolean s_checkedEnvVar = false;
	private static boolean doLog() {
		try {
			if (!s_checkedEnvVar) {
				// The DEBUG property is checked on the first call only, and any value turns logging
				// on; a later off() stays off.
				if (System.getProperty("DEBUG") != null) s_bDoLog = true;
				s_checkedEnvVar = true;
			}
		} catch (Exception e) {e.printStackTrace(System.err);}

		return s_bDoLog;
	}

	// "-DlogDir=c:/logs" may be added to the java command line to specify the directory where the log should be written
	// Otherwise, the log gets written in the "log" directory
	private static void openLogFile() {
		if (s_writer == null) {
			try {
				// Name the log file after the current date
				Calendar cal = Calendar.getInstance();
				// Calendar months start at 0, hence the +1; there is no zero padding, so the 5th
				// of March gives "3-5-" followed by the year.
				String date = "" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH) + "-" + cal.get(Calendar.YEAR);
			
				String LOG_DIR = DEFAULT_LOG_DIR;
				if (System.getProperty("logDir") != null) {
					LOG_DIR = System.getProperty("logDir");
				}
			
				// The name is fixed when the writer is first opened, so a run that passes midnight
				// keeps writing to the earlier day's file.
				String logFile = LOG_DIR + System.getProperty("file.separator") + date + ".log";

				File LOG_DIR_FILE = new File(LOG_DIR);
				if (!LOG_DIR_FILE.exists()) LOG_DIR_FILE.mkdirs();

				// Append to the existing file
				s_writer = new PrintWriter(new BufferedWriter(new FileWriter(logFile, true)), true);
				printFileTimestamp("***** OPENED LOG FILE *****");
			} catch (Exception e) {e.printStackTrace(System.err);}
		}
	}

	private static void printFileTimestamp(String string) {
		try {
			if (s_writer != null) {
				// Print timestamp for each entry
				Calendar cal = Calendar.getInstance();
				String date = "" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH) + "-" + cal.get(Calendar.YEAR);
				// The SHORT time style follows the default locale, so entry timestamps differ
				// between machines.
				String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(cal.getTime());
				s_writer.println(date + "   " + time + " " + string);
			}
		} catch (Exception e) {e.printStackTrace(System.err);}
		
	}

	public static void open() {
		try {
			if (doLog()) {
				if (s_writer == null) openLogFile();
			}
		} catch (Exception e) {e.printStackTrace(System.err);}
	}

	public static void println(String text) {
		try {
			if (doLog()) {
				if (s_writer == null) openLogFile();
				// If openLogFile failed, s_writer is still null here; the exception is caught
				// below and only printed to stderr.
				s_writer.println(text);
			}
		} catch (Exception e) {e.printStackTrace(System.err);}
	}

	public static void printlnTS(String text) {
		try {
			if (doLog()) {
				if (s_writer == null) openLogFile();
				printFileTimestamp(text);
			}
		} catch (Exception e) {e.printStackTrace(System.err);}
	}

	public static void close() {
		try {
			// When logging is off, the closing marker is not written, but the writer is closed all
			// the same; the next log line opens the file again.
			if (s_writer != null) {
				if (doLog()) printFileTimestamp("***** CLOSED LOG FILE *****");
				s_writer.flush();
				s_writer.close();
				s_writer = null;
			}
		} catch (Exception e) {e.printStackTrace(System.err);}
	}
}
