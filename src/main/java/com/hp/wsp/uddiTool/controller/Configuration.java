package com.hp.wsp.uddiTool.controller;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * All settings are held as Strings in this Properties map. The constructor sets defaults,
 * loadFromDisk overlays the settings file, and setters change memory only until storeToDisk writes
 * the file.
 */
public class Configuration extends Properties {
	/** Property name for inquiry URL connect string */
	public static final String INQUIRY_URL = "InquiryURL";
	/** Property name for publish URL connect string */
	public static final String PUBLISH_URL = "PublishURL";
	/** Property name for T-Model viewer app executable */
	public static final String TMODEL_VIEWER = "TModelViewer";
	/** Property name for proxy host name */
	public static final String PROXY_HOST = "ProxyHost";
	/** Property name for proxy port */
	public static final String PROXY_PORT = "ProxyPort";
	/** Property name for "use proxy" feature */
	public static final String USE_PROXY = "UseProxy";
	/** Property name for trace enabled */
	public static final String TRACE_ENABLED = "TraceEnabled";
	/** Property name for UDDI API version */
	public static final String UDDIAPIVERSION = "UDDIAPIVersion";
	/** Property name for Max Rows */
	public static final String MAX_ROWS = "MaxRows";
	/** Default configuration file directory */
	private static final String DEFAULT_CONFIGURATION_DIR = "conf";
	/** Default configuration file name */
	private static final String DEFAULT_CONFIGURATION_FILE = "browser.settings";
	/** Default UDDI connect string */
	private static final String DEFAULT_UDDI_URL = "http://uddi.registry.example/scripts/SaISAPI.dll/SaServletEngine.class/inquire";
	/** Default publish UDDI connect string */
	private static final String DEFAULT_PUBLISH_UDDI_URL = "https://uddi.registry.example/scripts/SaISAPI.dll/SaServletEngine.class/publish";
	/** Default Windows T-Model viewer app executable */
	private static final String DEFAULT_TMODEL_VIEWER = "c:\\Program Files\\Internet Explorer\\iexplore.exe";
	/** Default Unix T-Model viewer app executable */
	private static final String DEFAULT_UNIX_TMODEL_VIEWER = "netscape";
	/** Default proxy host name */
	private static final String DEFAULT_PROXY_HOST = "web-proxy";
	/** Default proxy port */
	private static final String DEFAULT_PROXY_PORT = "8088";
	/** Default UDDI connect using proxy setting */
	private static final String DEFAULT_USE_PROXY = "yes";
	/** Default UDDI API version to use */
	private static final String DEFAULT_UDDIAPIVERSION = "2";
	/** Default Max Rows */
	private static final String DEFAULT_MAX_ROWS = "10000";

	/**
	 * Matches "Win" case-sensitively in os.name, so "Windows XP" gives true and "Linux" gives
	 * false. A missing os.name is caught and treated as not Windows.
	 */
	private boolean runningUnderWindows() {
		boolean running_thru_windows = false;

		try {
			Properties props = System.getProperties();

			String osname = (String) props.get("os.name");

			if (osname.indexOf("Win") >= 0) {
				running_thru_windows = true;
			}
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}

		return running_thru_windows;
	}

	/**
	 * Defaults apply whenever the settings file is absent or omits a key. USE_PROXY is seeded with
	 * "true" rather than DEFAULT_USE_PROXY, and getUseProxy reads both as true.
	 */
	private Configuration() {


    put(INQUIRY_URL, DEFAULT_UDDI_URL);
		put(PUBLISH_URL, DEFAULT_PUBLISH_UDDI_URL);
    if (runningUnderWindows()) {
			put(TMODEL_VIEWER, DEFAULT_TMODEL_VIEWER);
		} else {
			put(TMODEL_VIEWER, DEFAULT_UNIX_TMODEL_VIEWER);
		}
		put(PROXY_HOST, DEFAULT_PROXY_HOST);
		put(PROXY_PORT, DEFAULT_PROXY_PORT);
		put(USE_PROXY, "true");
		put(TRACE_ENABLED, "false");
		put(UDDIAPIVERSION, DEFAULT_UDDIAPIVERSION);
		put(MAX_ROWS,DEFAULT_MAX_ROWS);
    // Keeps the uddi4j API version property in step with the default version before any file is
    // loaded.
    System.setProperty(ORG_UDDI4J_API_VERSION, DEFAULT_UDDIAPIVERSION);
	}

	/**
	 * Reads the file named by the browserSettingsFile system property, or else
	 * conf/browser.settings relative to the working directory. A missing file leaves the defaults,
	 * and keys in the file replace defaults one by one.
	 */
	public void loadFromDisk() {
		try {
			FileInputStream fis = null;
			File settingsFile = null;
			if (System.getProperty("browserSettingsFile") != null) {
				settingsFile = new File(System
						.getProperty("browserSettingsFile"));
			} else {
				settingsFile = new File(
						DEFAULT_CONFIGURATION_DIR
								+ System.getProperty("file.separator")
								+ DEFAULT_CONFIGURATION_FILE);
			}

			if (settingsFile.exists()) {
				fis = new FileInputStream(settingsFile);
				try {
					load(fis);
				} finally {
					// Closed in finally so that a malformed file does not leave the stream open.
					fis.close();
				}
			}

			// Runs after load so that the file's UDDIAPIVersion decides the library version. Any
			// value other than "1", such as "3", selects version 2.
			if (connectUsingVersion1()) {
				System.setProperty(ORG_UDDI4J_API_VERSION, "1");
			}
			else {
				System.setProperty(ORG_UDDI4J_API_VERSION, "2");
			}



		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Uses the same path rules as loadFromDisk. Every key is written, defaults included, so after
	 * one save the file lists all settings. Failures are only printed.
	 */
	public void storeToDisk() {
		try {
			FileOutputStream fos = null;
			File settingsFile = null;

			if (System.getProperty("browserSettingsFile") != null) {
				settingsFile = new File(System
						.getProperty("browserSettingsFile"));
			} else {
				settingsFile = new File(
						DEFAULT_CONFIGURATION_DIR
								+ System.getProperty("file.separator")
								+ DEFAULT_CONFIGURATION_FILE);
			}

			String path = settingsFile.getParent();

			// a bare file name has no parent directory to create
			if (path != null) {
				File checkFile = new File(path);

				if (!checkFile.exists()) {
					checkFile.mkdirs();
				}
			}

			fos = new FileOutputStream(settingsFile);
			try {
				store(fos, "UDDI Browser Settings File");
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Get the single instance of this class
	 */
	public static Configuration instance() {
		try {
			if (m_instance == null)
				m_instance = new Configuration();
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

		return m_instance;
	}

	private static Configuration m_instance = null; // single installed
	// instance of this class

	// ****************************************************************************
	// ***** All getX and setY methods should follow
	// ****************************************************************************

	/**
	 * Get the configured maximum number of rows
	 */
	public String getMaxRows() {
		String configVal = null;
		try {
			configVal = (String) get(MAX_ROWS);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

		return configVal;
	}

	/**
	 * Set the maximum number of rows
	 */
	public void setMaxRows(String confVal) {
		try {
			put(MAX_ROWS, confVal);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * System property read by uddi4j. This class sets it to "1" or "2".
	 */
	private static String ORG_UDDI4J_API_VERSION = "org.uddi4j.apiVersion";

	/**
	 * Get the configuration Connect using Version 1
	 */
	public boolean connectUsingVersion1() {
		// True only when the trimmed value is exactly "1". A missing key throws inside the try and
		// yields false.
		boolean confVal = false;
		try {
			String actualDisplayedValue = (String) get(UDDIAPIVERSION);
			if (actualDisplayedValue.trim().equals("1")) {
				confVal = true;
			}
			else {
				confVal = false;
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

		return confVal;
	}

	/**
	 * Set the configuration Connect using Version 1
	 */
	public void setConnectUsingVersion1(boolean useVersion1) {
		// Updates both the map and the system property, so the uddi4j version changes without
		// reloading the file.
		try {
			if (useVersion1) {
				put(UDDIAPIVERSION, "1");
		    System.setProperty(ORG_UDDI4J_API_VERSION, "1");

			}
			else {
				put(UDDIAPIVERSION, "2");
		    System.setProperty(ORG_UDDI4J_API_VERSION, "2");

			}

		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Get the configuration Connect using Version 2
	 */
	public boolean connectUsingVersion2() {
		// True only for "2". With a value like "3", both this and connectUsingVersion1 return
		// false, while loadFromDisk still selects version 2.
		boolean confVal = false;
		try {
			String actualDisplayedValue = (String) get(UDDIAPIVERSION);
			if (actualDisplayedValue.trim().equals("2")) {
				confVal = true;
			}
			else {
				confVal = false;
			}

		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

		return confVal;
	}

	/**
	 * Set the configuration Connect using Version 2
	 */
	public void setConnectUsingVersion2(boolean useVersion2) {
		try {
			if (useVersion2) {
				put(UDDIAPIVERSION, "2");
		    System.setProperty(ORG_UDDI4J_API_VERSION, "2");

			}
			else {
				put(UDDIAPIVERSION, "1");
		    System.setProperty(ORG_UDDI4J_API_VERSION, "1");
				
			}

		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Get the UDDI inquiry URL
	 */
	public String getInquiryURL() {
		String configVal = null;
		try {
			configVal = (String) get(INQUIRY_URL);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

		return configVal;
	}

	/**
	 * Set the UDDI inquiry URL (in RAM)
	 */
	public void setInquiryURL(String configVal) {
		try {
			put(INQUIRY_URL, configVal);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Get the UDDI publish URL
	 */
	public String getPublishURL() {
		String configVal = null;
		try {
			configVal = (String) get(PUBLISH_URL);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

		return configVal;
	}

	/**
	 * Set the UDDI publish URL (in RAM)
	 */
	public void setPublishURL(String configVal) {
		try {
			put(PUBLISH_URL, configVal);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Get the T-Model viewer executable
	 */
	public String getTModelViewer() {
		String configVal = null;
		try {
			configVal = (String) get(TMODEL_VIEWER);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

		return configVal;
	}

	/**
	 * Set the T-Model viewer executable (in RAM)
	 */
	public void setTModelViewer(String configVal) {
		try {
			put(TMODEL_VIEWER, configVal);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Get the proxy host name
	 */
	public String getProxyHost() {
		String configVal = null;
		try {
			configVal = (String) get(PROXY_HOST);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

		return configVal;
	}

	/**
	 * Set the proxy host name (in RAM)
	 */
	public void setProxyHost(String configVal) {
		try {
			put(PROXY_HOST, configVal);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Get the proxy port
	 */
	public String getProxyPort() {
		String configVal = null;
		try {
			configVal = (String) get(PROXY_PORT);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

		return configVal;
	}

	/**
	 * Set the proxy port (in RAM)
	 */
	public void setProxyPort(String configVal) {
		try {
			put(PROXY_PORT, configVal);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Get whether the proxy should be used ("true" or "yes")
	 */
	public boolean getUseProxy() {
		// Accepts "true" or "yes" in any case, after trimming. Anything else, or a missing key,
		// gives false.
		boolean confVal = false;
		try {
			String actualDisplayedValue = (String) get(USE_PROXY);
			if ((actualDisplayedValue.trim().equalsIgnoreCase("true"))
					|| (actualDisplayedValue.trim().equalsIgnoreCase("yes"))) {
				confVal = true;
			}
			else {
				confVal = false;
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}

		return confVal;
	}

	/**
	 * Set whether the proxy should be used (in RAM)
	 */
	public void setUseProxy(boolean configVal) {
		if (configVal) {
			put(USE_PROXY, "yes");
		} else {
			put(USE_PROXY, "no");
		}
	}

	/**
	 * Get the trace logging is enabled flag
	 */
	public boolean getTraceEnabled() {
		// Unlike getUseProxy, only the exact lowercase "true" counts, so "TRUE" or "yes" gives
		// false.
		boolean traceEnabled = false;

		try {
			String enabled = (String) get(TRACE_ENABLED);

			if (enabled.trim().equals("true")) {
				traceEnabled = true;
			} else {
				traceEnabled = false;
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);

		}

		return traceEnabled;
	}

	/**
	 * Set the trace logging is enabled flag
	 */
	public void setTraceEnabled(boolean traceEnabled) {
		try {
			String value = null;

			if (traceEnabled == true) {
				value = "true";
			} else {
				value = "false";
			}

			put(TRACE_ENABLED, value);
		} catch (Exception e) {
			e.printStackTrace(System.err);

		}
	}
}
