package com.hp.wsp.uddiTool.controller;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

import javax.swing.JOptionPane;

/**
 * This class is responsible for verifying the existence of target servers via their hostname or IP and port or URL.
 * The infrastructure even sets an enumerated status, which can cause specific popup alerts.
 */

public class NetConnectionTester {

	/**
	 * Status codes stored in ms_nConnectionStatus. reset() sets NOT_TESTED, and each test either
	 * confirms CONNECTION_OK or overwrites it with one failure code.
	 */
	public static final int  NOT_TESTED           = -1;
	
	public static final int  CONNECTION_OK        = 1;  // When the test succeeded
	// Other codes are subcases of name lookup, URL parser, etc...
	
	public static final int  PORT_NOT_ACCESSIBLE = 2;     // Couldn't connect to the port
	public static final int  NO_ROUTE_TO_HOST = 3;     // Can't reach host - either non-existent or unplugged
	public static final int  UNKNOWN_HOST = 4;     // Can't get IP address for a valid host - bad hostname or DNS lookup problem
	public static final int  MALFORMED_URL = 5;        // Bad URL
	
	public static final int  IO_EXCEPTION             = 6; // I/O failure while connecting
	public static final int  UNEXPECTED_EXCEPTION             = 7; // Unanticipated exception

	private static final String HTTP_PROTOCOL = "http";
	private static final String HTTPS_PROTOCOL = "https";
	private static final int DEFAULT_HTTP_PORT = 80;
	private static final int DEFAULT_HTTPS_PORT = 443;

	/**
	 * Returns the message from the most recent test.  Usually describes a failure.
	 */
	public static String getMessage() { return ms_strMessage; }
	private static String ms_strMessage = null;

	/**
	 * Returns the extra message from the most recent test.  Usually describes a failure.
	 */
	public static String getExtraMessage() { return ms_strExtraMessage; }
	private static String ms_strExtraMessage = null;

	/**
	 * Returns the status from the most recent test.
	 */
	public static int getConnectionStatus() { return ms_nConnectionStatus; }
	/**
	 * Stays 0 until the first test or reset; 0 matches none of the codes, so printStatus shows no
	 * dialog for it.
	 */
	private static int ms_nConnectionStatus = 0;

	/**
	 * Resets to just-initialized state
	 */
	public static void reset() {
		// Messages become empty strings, not null, so after a successful test getMessage() returns
		// "".
		setMessage("");
		setExtraMessage("");
		setConnectionStatus(NOT_TESTED);

		// The casts choose between the URL and String overloads; both forms are cleared.
		setURLBeingTested((URL)null);
		setURLBeingTested((String)null);
		setHostBeingTested("");
		setPortBeingTested("");
	}

	/**
	 * Returns the URL for the most recent test.
	 */
	public static URL getURLBeingTested() { return ms_urlBeingTested; }
	private static URL ms_urlBeingTested = null;
	public static String getStringURLBeingTested() { return ms_strURLBeingTested; }
	private static String ms_strURLBeingTested = null;

	/**
	 * Returns the Hostname or IP Address for the most recent test.
	 */
	public static String getHostBeingTested() { return ms_strHostBeingTested; }
	private static String ms_strHostBeingTested = null;

	/**
	 * Returns the Port for the most recent test.
	 */
	public static String getPortBeingTested() { return ms_strPortBeingTested; }
	private static String ms_strPortBeingTested = null;

	
	/**
	 * Just resolve the given address to an IP address, but doesn't verify server existence on the way.
	 */
	public static InetAddress testAddress(String desiredHostname) {
		// Initialize relevant instance vars
		NetConnectionTester.reset();

		// Assume the best
		NetConnectionTester.setConnectionStatus(CONNECTION_OK);

		// Make sure we show diagnostic info for target host
		NetConnectionTester.setHostBeingTested(desiredHostname);
		
		// Do the work
		return privateTestAddress(desiredHostname);
	}

	/**
	 * This is the public hook into the connection testing functionality.
	 * It sets up the supporting infrastructure and then invokes the real work.
	 */
	public static Socket testSocket(String desiredHostname, String nPort) {
		Socket testedSocket = null;

		// Make sure we show diagnostic info for target host and port
		NetConnectionTester.setHostBeingTested(desiredHostname);
		NetConnectionTester.setPortBeingTested(nPort);
		
		try {
			// The int overload calls reset(), which replaces the host and port set above; they
			// remain as set only when the port string does not parse.
			testedSocket = testSocket(desiredHostname, Integer.parseInt(nPort));
		} catch (Exception e) {
			NetConnectionTester.setMessage("Port [" + nPort + "] not a number! " + e + "");
			// A non-numeric port is reported as UNEXPECTED_EXCEPTION, with the port text in the
			// message.
			NetConnectionTester.setConnectionStatus(UNEXPECTED_EXCEPTION);
			e.printStackTrace(System.err);
		}
		

		return testedSocket;
	}

	public static Socket testSocket(String desiredHostname, int nPort) {
		// Initialize relevant instance vars
		NetConnectionTester.reset();

		// Assume the best
		NetConnectionTester.setConnectionStatus(CONNECTION_OK);

		// Make sure we show diagnostic info for target host and port
		NetConnectionTester.setHostBeingTested(desiredHostname);
		NetConnectionTester.setPortBeingTested(nPort + "");
		
		// Do the work
		return privateTestSocket(desiredHostname, nPort);
	}

	/**
	 * This is the public hook into the connection testing functionality.
	 * It sets up the supporting infrastructure and then invokes the real work.
	 */
	public static URL testURL(URL desiredTargetURL) {
		// Initialize relevant instance vars
		// -- assume the worst, and verify success at the end
		try {
			NetConnectionTester.reset();
			NetConnectionTester.setURLBeingTested(desiredTargetURL);
			
			// Status becomes CONNECTION_OK only on success; on failure isURLAccessible has already
			// set IO_EXCEPTION or UNEXPECTED_EXCEPTION. A null URL ends up as UNEXPECTED_EXCEPTION
			// there.
			if (NetConnectionTester.isURLAccessible(desiredTargetURL)) {
				NetConnectionTester.setConnectionStatus(CONNECTION_OK);
			}
		} catch (Exception e) {
			NetConnectionTester.setMessage(e + "");
			NetConnectionTester.setConnectionStatus(UNEXPECTED_EXCEPTION);
		}
		

		// Returns the argument whatever the outcome; callers must read getConnectionStatus() to
		// learn the result.
		return desiredTargetURL;
	}

	/**
	 * This is the public hook into the connection testing functionality.
	 * It sets up the supporting infrastructure and then invokes the real work.
	 */
	public static URL testURL(String desiredTargetURL) {
		// Stays null if the string cannot be parsed, so a MALFORMED_URL result returns null.
		URL testedURL = null;

		// Initialize relevant instance vars
		// -- assume the worst, and verify success at the end
		try {
			NetConnectionTester.reset();
			NetConnectionTester.setURLBeingTested(desiredTargetURL);
	
			System.out.println("\n\nCreating URL: " + desiredTargetURL);
			testedURL = NetConnectionTester.getURL(desiredTargetURL);
			// Both the string form and the parsed URL are kept, for diagnostics.
			NetConnectionTester.setURLBeingTested(testedURL);
			
			if (NetConnectionTester.isURLAccessible(testedURL)) {
				NetConnectionTester.setConnectionStatus(CONNECTION_OK);
			}
		} catch (MalformedURLException mue) {
			NetConnectionTester.setMessage("\"" + desiredTargetURL + "\" is an invalid URL.");
			NetConnectionTester.setExtraMessage(mue + "");
			NetConnectionTester.setConnectionStatus(MALFORMED_URL);
		} catch (Exception e) {
			NetConnectionTester.setMessage(e + "");
			NetConnectionTester.setConnectionStatus(UNEXPECTED_EXCEPTION);
		}
		

		return testedURL;
	}

	private static void setMessage(String newMessage) {
		ms_strMessage = newMessage;
	}

	private static void setExtraMessage(String newExtraMessage) {
		ms_strExtraMessage = newExtraMessage;
	}

	private static void setConnectionStatus(int newStatus) {
		ms_nConnectionStatus = newStatus;
	}

	private static void setURLBeingTested(URL targetURL) {
		ms_urlBeingTested = targetURL;
	}

	private static void setURLBeingTested(String targetURL) {
		ms_strURLBeingTested = targetURL;
	}

	private static void setHostBeingTested(String targetHost) {
		ms_strHostBeingTested = targetHost;
	}

	private static void setPortBeingTested(String targetPort) {
		ms_strPortBeingTested = targetPort;
	}

	private static boolean isURLAccessible(URL testURL) {
		boolean bExists = false;

		try {
			// Break out the components of the URL
			int nURLPort = testURL.getPort();

			if (nURLPort == -1) {
				String strURLProtocol = testURL.getProtocol();
				if (strURLProtocol.equalsIgnoreCase(HTTP_PROTOCOL)) nURLPort = DEFAULT_HTTP_PORT;
				else if (strURLProtocol.equalsIgnoreCase(HTTPS_PROTOCOL)) nURLPort = DEFAULT_HTTPS_PORT;
			}

			// Get a standard URL Connection
			URLConnection validURLConnection = testURL.openConnection();
			// For http this opens the TCP connection but reads no response, so a reachable server
			// counts as accessible even if the path does not exist. A refused connection is
			// reported as PORT_NOT_ACCESSIBLE, other I/O failures as IO_EXCEPTION.
			// URLConnection's default timeouts apply.
			validURLConnection.connect();
			// Only the connect is needed; the connection is released at once.
			if (validURLConnection instanceof HttpURLConnection) ((HttpURLConnection) validURLConnection).disconnect();

			// Reaching this line means connect() returned normally; that is what marks the URL
			// accessible.
			if (validURLConnection != null) bExists = true;
			
			System.out.println("URL IS VALID!!!");
		} catch (ConnectException ce) {
			NetConnectionTester.setMessage("Couldn't connect to " + testURL);
			NetConnectionTester.setConnectionStatus(PORT_NOT_ACCESSIBLE);
		} catch (IOException ioe) {
			NetConnectionTester.setMessage(ioe + "");
			NetConnectionTester.setConnectionStatus(IO_EXCEPTION);
			ioe.printStackTrace(System.err);
		} catch (Exception e) {
			NetConnectionTester.setMessage(e + "");
			NetConnectionTester.setConnectionStatus(UNEXPECTED_EXCEPTION);
			e.printStackTrace(System.err);
		}
		
		
		return bExists;
	}


	/**
	 * Resolves the host and opens a socket to the given port, recording the outcome.
	 */
	private static Socket privateTestSocket(String desiredHostname, int nPort) {
		// The returned socket is connected and open; closing it is the caller's job. Null means
		// the test failed, and the status says why.
		Socket testedSocket = null;

		// Make sure we show diagnostic info for target host and port
		NetConnectionTester.setHostBeingTested(desiredHostname);
		NetConnectionTester.setPortBeingTested(nPort + "");
		
		try {
			System.out.println("\n\nGetting IP Address For Host: " + desiredHostname);
			// For a literal IP address no lookup is done, so only the connect below can fail.
			InetAddress targetInetAddress = NetConnectionTester.getIPAddressForHost(desiredHostname);
			System.out.println("IP Address: " + targetInetAddress);
	
			
			System.out.println("Getting Socket for address/port: " + targetInetAddress + "/" + nPort);
			testedSocket = getSocket(targetInetAddress, nPort);
		} catch (ConnectException ce) {
			NetConnectionTester.setMessage("Couldn't connect to port: " + nPort + " on host \"" + desiredHostname + "\"");
			NetConnectionTester.setConnectionStatus(PORT_NOT_ACCESSIBLE);
		} catch (NoRouteToHostException nre) {
			NetConnectionTester.setMessage("Can't reach host \"" + desiredHostname + "\".");
			NetConnectionTester.setConnectionStatus(NO_ROUTE_TO_HOST);
		} catch (UnknownHostException uhe) {
			NetConnectionTester.setMessage("Can't obtain a valid IP address for host \"" + desiredHostname + "\".");
			NetConnectionTester.setConnectionStatus(UNKNOWN_HOST);
		} catch (Exception e) {
			NetConnectionTester.setMessage(e + "");
			NetConnectionTester.setConnectionStatus(UNEXPECTED_EXCEPTION);
		}
		

		return testedSocket;
	}

	/**
	 * Resolves the host to an IP address, recording the outcome.
	 */
	private static InetAddress privateTestAddress(String desiredHostname) {
		InetAddress targetInetAddress = null;

		// Make sure we show diagnostic info for target host
		NetConnectionTester.setHostBeingTested(desiredHostname);
		
		try {
			// Only resolves the name; the host itself is never contacted.
			targetInetAddress = NetConnectionTester.getIPAddressForHost(desiredHostname);
		} catch (UnknownHostException uhe) {
			NetConnectionTester.setMessage("Can't obtain a valid IP address for host \"" + desiredHostname + "\".");
			NetConnectionTester.setConnectionStatus(UNKNOWN_HOST);
		} catch (Exception e) {
			NetConnectionTester.setMessage(e + "");
			NetConnectionTester.setConnectionStatus(UNEXPECTED_EXCEPTION);
		}

		return targetInetAddress;
	}

	/**
	 * Bottleneck method for returning a corresponding IP address for a given hostname string
	 */
	private static InetAddress getIPAddressForHost(String desiredHostname) throws Exception, UnknownHostException {
		InetAddress targetInetAddress = null;

		// A null or empty name resolves to the loopback address rather than failing.
		targetInetAddress = InetAddress.getByName(desiredHostname);
	
		return targetInetAddress;
	}

	/**
	 * Bottleneck method for returning connected Socket given a valid IP address
	 */
	private static Socket getSocket(InetAddress targetInetAddress, int targetPort) throws Exception, SocketException {
		Socket testedSocket = null;

		// Get and set the socket object - THIS CALL MAY BLOCK FOR A WHILE
		// 		- IF THE HOST DOESN'T RESPOND, 
		//		- SO GET THIS OFF THE EDT
		testedSocket = new Socket(targetInetAddress, targetPort);
	
		return testedSocket;
	}


	/**
	 * Bottleneck method for returning a valid URL given the target string representation
	 */
	private static URL getURL(String targetURL) throws Exception, MalformedURLException {
		URL testedURL = null;

		testedURL = new URL(targetURL);

		return testedURL;
	}

	
	//////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////
	//
	//	THE REST OF THIS CODE IS DEVELOPMENT TEST INFRASTRUCTURE
	//
	//////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////

	public static void main(String[] args) {
		// These tests contact real hosts and show modal dialogs one after another, so they suit
		// only interactive runs.
		testGetAddresses();
		testGetSockets();
		testGetURLs();

		// Help JVM exit
		System.exit(0);
	}

	private static void showStatusDialog(String popupTitle, String popupMessage) {
		// A null parent places the dialog in a default frame; the call blocks until it is
		// dismissed.
		JOptionPane.showMessageDialog(null, popupMessage, popupTitle, JOptionPane.WARNING_MESSAGE);
	}

	//-----------------------------------------------------------
	// Pick up on the connection status that was set by the tester
	private static void printStatus(String targetHost) {
		String popupTitle = null, popupMessage = null;

		switch (getConnectionStatus()) {
			case NOT_TESTED:
				popupTitle = "CONNECTION NOT TESTED!";
				popupMessage =  "Connection to host \"" + targetHost + "\" not tested!";
				showStatusDialog(popupTitle, popupMessage);
				break;
			case CONNECTION_OK:
				popupTitle = "CONNECTION GOOD!";
				popupMessage = "Connection to host \"" + targetHost + "\" is GOOD!";
				showStatusDialog(popupTitle, popupMessage);
				break;
				
			case PORT_NOT_ACCESSIBLE:
				popupTitle = "PORT NOT ACCESSIBLE!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
			case NO_ROUTE_TO_HOST:
				popupTitle = "PORT NOT ACCESSIBLE!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
			case UNKNOWN_HOST:
				popupTitle = "UNKNOWN HOST!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
			case MALFORMED_URL:
				popupTitle = "MALFORMED URL!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
			
			case UNEXPECTED_EXCEPTION:
				popupTitle = "UNEXPECTED EXCEPTION!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
		}
	}

	// ANOTHER PRINTSTATUS HELPER - see above
	private static void printStatus(String targetHost, int targetPort) {
		// Converts the port to text so both printStatus host-and-port forms share one body.
		printStatus(targetHost, "" + targetPort);
	}

	private static void printStatus(String targetHost, String targetPort) {
		String popupTitle = null, popupMessage = null;

		switch (getConnectionStatus()) {
			case NOT_TESTED:
				popupTitle = "CONNECTION NOT TESTED!";
				popupMessage =  "Connection to host \"" + targetHost + "\" and port \"" + targetPort + "\" not tested!";
				showStatusDialog(popupTitle, popupMessage);
				break;
			case CONNECTION_OK:
				popupTitle = "CONNECTION GOOD!";
				popupMessage = "Connection to host \"" + targetHost + "\" and port \"" + targetPort + "\" is GOOD!";
				showStatusDialog(popupTitle, popupMessage);
				break;
				
			case PORT_NOT_ACCESSIBLE:
				popupTitle = "PORT NOT ACCESSIBLE!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
			case NO_ROUTE_TO_HOST:
				popupTitle = "PORT NOT ACCESSIBLE!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
			case UNKNOWN_HOST:
				popupTitle = "UNKNOWN HOST!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
			case MALFORMED_URL:
				popupTitle = "MALFORMED URL!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
			
			case UNEXPECTED_EXCEPTION:
				popupTitle = "UNEXPECTED EXCEPTION!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
		}
	}

	// ANOTHER PRINTSTATUS HELPER - see above
	private static void printStatus(URL targetURL) {
		// 0L only selects the URL-worded overload below; its value is ignored.
		printStatus(targetURL + "", 0L);
	}

	/**
	 * The long parameter exists only to tell this overload apart from printStatus(String); it is
	 * never read.
	 */
	private static void printStatus(String targetURL, long ignoreVerySpecificParam) {
		String popupTitle = null, popupMessage = null;

		switch (getConnectionStatus()) {
			case NOT_TESTED:
				popupTitle = "CONNECTION NOT TESTED!";
				popupMessage =  "Connection to URL \"" + targetURL + "\" not tested!";
				showStatusDialog(popupTitle, popupMessage);
				break;
			case CONNECTION_OK:
				popupTitle = "CONNECTION GOOD!";
				popupMessage = "Connection to URL \"" + targetURL + "\" is GOOD!";
				showStatusDialog(popupTitle, popupMessage);
				break;
				
			case PORT_NOT_ACCESSIBLE:
				popupTitle = "PORT NOT ACCESSIBLE!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
			case NO_ROUTE_TO_HOST:
				popupTitle = "PORT NOT ACCESSIBLE!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
			case UNKNOWN_HOST:
				popupTitle = "UNKNOWN HOST!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
			case MALFORMED_URL:
				popupTitle = "MALFORMED URL!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
			case IO_EXCEPTION:
				popupTitle = "NETWORKING EXCEPTION!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
			
			case UNEXPECTED_EXCEPTION:
				popupTitle = "UNEXPECTED EXCEPTION!";
				popupMessage = getMessage() + " " + getExtraMessage();
				showStatusDialog(popupTitle, popupMessage);
				break;
		}
	}

	// TEST CODE that can be added as interactive tests to run
	public static void testGetAddresses() {
		String targetHost = "testhost.example";
		testAddress(targetHost);
		// printStatus reads the shared static results, so it must run before the next test resets
		// them.
		printStatus(getHostBeingTested());
		
		testAddress("127.0.0.1");
		printStatus(getHostBeingTested());
		
		testAddress("fakeMachine");
		printStatus(getHostBeingTested());

		testAddress("203.0.113.1");
		printStatus(getHostBeingTested());
	}

	// TEST CODE that can be added as interactive tests to run
	public static void testGetSockets() {
		Socket targetSocket = null;

		targetSocket = testSocket("testhost.example", 80);
		// The status is reported from the host and port recorded by the test just run.
		printStatus(getHostBeingTested(), getPortBeingTested());
		if (targetSocket != null) try { targetSocket.close(); } catch (IOException e) {}
		
		targetSocket = testSocket("127.0.0.1", 8080);
		printStatus(getHostBeingTested(), getPortBeingTested());
		if (targetSocket != null) try { targetSocket.close(); } catch (IOException e) {}
		
		targetSocket = testSocket("fakeMachine", 80);
		printStatus(getHostBeingTested(), getPortBeingTested());
		if (targetSocket != null) try { targetSocket.close(); } catch (IOException e) {}
		
		targetSocket = testSocket("203.0.113.1", 80);
		System.out.println("SOCKET: " + targetSocket);
		printStatus(getHostBeingTested(), getPortBeingTested());
		if (targetSocket != null) try { targetSocket.close(); } catch (IOException e) {}
	}

	// TEST CODE that can be added as interactive tests to run
	public static void testGetURLs() {
		URL targetURL = null;

		targetURL = testURL("http://testhost.example/service.html");
		printStatus(targetURL);
		targetURL = testURL("https://testhost.example/service.html");
		printStatus(targetURL);
		// Upper-case schemes check that parsing and connecting do not depend on scheme case.
		targetURL = testURL("HTTP://testhost.example/service.html");
		printStatus(targetURL);
		targetURL = testURL("HTTPS://testhost.example/service.html");
		printStatus(targetURL);
		targetURL = testURL("http://testhost.example:8080/service.html");
		printStatus(targetURL);
		
		targetURL = testURL("http://127.0.0.1:8080/service.html");
		printStatus(targetURL);
		
		targetURL = testURL("http://fakeMachine:8080/service.html");
		printStatus(targetURL);
		
		targetURL = testURL("http://203.0.113.1:8080/service.html");
		printStatus(targetURL);
	}
}
