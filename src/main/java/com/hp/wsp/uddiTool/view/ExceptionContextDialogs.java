package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.AbstractExceptionContext;
import com.hp.wsp.uddiTool.controller.CommExceptionContext;
import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.controller.JavaAPIExceptionContext;
import com.hp.wsp.uddiTool.controller.NetConnectionTester;
import com.hp.wsp.uddiTool.controller.ParentFrame;
import com.hp.wsp.uddiTool.controller.XMLParsingExceptionContext;

import java.net.URL;

import javax.swing.JOptionPane;

/**
 * Dialogs for displaying exceptions and error messages.
 *
 * Assumes you have already checked for exceptions and there
 * is at least one exception of some kind to display
 *
 *
 */
public class ExceptionContextDialogs
{

  /**
   * Shows a generic connection problem warning  - make no assessment
   *
   */
  public static void showGenericConnectionProblemWarning()
  {
    // Every public method here catches and prints its own exceptions, so a failure while reporting
    // an error never reaches the caller.
    try
    {
      // A null text shows only the fixed connection message, with nothing appended.
      showGenericConnectionProblemWarning(null);
    }
    catch (Exception ex)
    {
      ex.printStackTrace(System.err);
    }
  }

    /**
    * Shows a generic connection problem warning  - make no assessment
    *
    * @param text is informational text, suitable for the user
    */
    public static void showGenericConnectionProblemWarning(String text)
    {
      try
      {

          String strMessage = "Error contacting UDDI registry. Check that the URL you are using is valid." +
                              "\nAlso, if the URL is outside a firewall, make sure that the proxy host and " +
                              "\nproxy port are correctly set.";

          // Extra text goes after a single space on the last line of the fixed message, e.g.
          // "...correctly set. Timed out".
          if (text != null)
          {
            strMessage += " " + text;
          }

        JOptionPane.showMessageDialog(ParentFrame.getMainFrame(),
                                      strMessage,
                                      "Connection Error", JOptionPane.WARNING_MESSAGE);
      }
      catch (Exception ex)
      {
        ex.printStackTrace(System.err);
      }

    }


  /**
   * Show an exception dialog to notify user of an exception for a particular
   * exception context.
   *
   * @param ec is an object subclassed from AbstractExceptionContext used to
   * store a given type of exception.
   */
  public static void showExceptionDialog(AbstractExceptionContext ec)
  {
    try
    {
      // Uses "Exception Occurred" as the dialog title.
      showExceptionDialog(ec, "Exception Occurred");
    }
    catch (Exception ex)
    {
      ex.printStackTrace(System.err);
    }
  }


  /**
   * Show an exception dialog to notify user of an exception for a particular
   * exception context.
   *
   * @param ec is an object subclassed from AbstractExceptionContext used to
   * store a given type of exception.
   * @param strErrorTitle is a string title for dialog indicating what error this is
   */
  public static void showExceptionDialog(AbstractExceptionContext ec,
                                         String strErrorTitle)
  {
    try
    {
      // Get the exception
      Exception ex = ec.getLastException();
      // A context with no recorded exception shows no dialog, so callers need not check first. A
      // null context throws here and is only printed.
      if (ex != null)
      {
        showExceptionTextInErrorDialog(ex, strErrorTitle);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace(System.err);
    }
  }


  /**
   * Show the exception using an error dialog box.
   *
   * @param ex is an exception whose text we will output
   * @param strErrorTitle is a string title for dialog indicating what error this is
   */
  public static void showExceptionTextInErrorDialog(Exception ex, String strErrorTitle)
  {
    try
    {
      if (ex != null)
      {
        // toString gives the class name plus any message, e.g. "Exception Occurred
        // [java.io.IOException: refused]".
        String strProblemText = ex.toString();
        String strMessage = "Exception Occurred [" +
                                                 strProblemText + "]";

        JOptionPane.showMessageDialog(ParentFrame.getMainFrame(),
                                      strMessage, strErrorTitle,
                                      JOptionPane.ERROR_MESSAGE);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace(System.err);
    }
  }



  /**
   * Output appropriate exception messages from all recorded exception
   * contexts
   *
   * Tries to figure out most likely cause of error and output appropriate error message
   *
   * Give strongest acknowledgement to Communication Exception
   * Give next strongest acknowledgement to XML parsing errors
   * Finally if all else fails, Java API exceptions
   */
  public static void showExceptionDialogCommHasPriority()
  {
    try
    {
      // Don't show multiple exception dialogs.
      // Only show the one with the most information (most likely source of problem)
      //

      // Most likely source of problem
      Exception ex = CommExceptionContext.instance().getLastException();
      // Next likely source of problem
      Exception ex2 = XMLParsingExceptionContext.instance().getLastException();
      // Least likely source of problem
      Exception ex3 = JavaAPIExceptionContext.instance().getLastException();

      // Only one dialog is shown. A communication exception wins over an XML parsing one, which
      // wins over a Java API one. If all three are null, nothing is shown. The contexts are only
      // read here, not cleared.
      if (ex != null)
      {
        // Show communication problem if it's available
        // At least try to break down what the problem might be
        // example - Proxy not set correctly, contact URL not accessible because of firewall, etc.
        //

        // If we can't precisely diagnose the problem, then at least report a generic exception message.
        if (diagnoseAndDisplayCommProblem() == false)
        {
          // Reached when diagnosis found nothing or threw before showing a dialog. The raw
          // exception is then shown, so a communication failure always produces one dialog.
          showExceptionDialog(CommExceptionContext.instance(),
                              "Communication Error!");
        }
      }
      else
      {
        if (ex2 != null)
        {
          showExceptionDialog(XMLParsingExceptionContext.instance(),
                              "XML Parsing Error!");
        }
        else
        {
          if (ex3 != null)
          {
            showExceptionDialog(JavaAPIExceptionContext.instance(),
                                "Error Parsing XML Response From UDDI Registry");
          }
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace(System.err);
    }
  }


  /**
   * Diagnose the exact nature of the communication problem.
   * First tests a socket connection to the configured web proxy (if any),
   * then tests the inquiry URL and finally the publish URL, stopping at the
   * first problem found.
   *
   * @return boolean true if we were able to determine cause of error and output a dialog box
   * describing the problem.
   *
   * false, if we couldn't narrow down / diagnose the cause of the problem.
   */
  private static boolean diagnoseAndDisplayCommProblem()
  {
    // Starts false, so an exception before any test counts as "not diagnosed" and the caller falls
    // back to the generic dialog.
    boolean bProblemFound = false;

    try
    {
      ////////////////////////////////
      // Diagnose what we can discern
      //
      String strWebProxyHost = Configuration.instance().getProxyHost();
      // The port is passed to testSocket as the configured string, unparsed.
      String strWebProxyPort = Configuration.instance().getProxyPort();

      // Test socket to see if it's open to the world - generally we test by
      // accessing a well known 'open' web site. For now, I just go with a socket test on the
      // web proxy.
      if ((strWebProxyHost != null) && (!(strWebProxyHost.trim().equals(""))))
      {
        // The proxy is tested only when a non-blank host is configured. A null or whitespace-only
        // host skips straight to the URL tests.
        // Only the connect is tested; an open socket is closed at once.
        java.net.Socket proxySocket = NetConnectionTester.testSocket(strWebProxyHost, strWebProxyPort);
        if (proxySocket != null) try { proxySocket.close(); } catch (java.io.IOException e) {}

        // CONNECTION_OK means the connection is good
        if (NetConnectionTester.getConnectionStatus() != NetConnectionTester.CONNECTION_OK)
        {
          // Found a problem
          bProblemFound = true;
          // NOTE - showReasonForConnectionProblem uses networking tester to extract reason for problem
          //      - so put this call right after a network test call.
          showReasonForConnectionProblem("Problem using specified web proxy.", strWebProxyHost, strWebProxyPort);
        }
      }

      // Each later test runs only if the earlier ones passed. So at most one reason dialog
      // appears, and the status read by showReasonForConnectionProblem is always from the test
      // just run.
      if (bProblemFound == false)
      {
        // The URL returned by testURL is what the reason dialog prints.
        URL uddiGlobalInquiryURL = NetConnectionTester.testURL(Configuration.instance().getInquiryURL());
        if (NetConnectionTester.getConnectionStatus() != NetConnectionTester.CONNECTION_OK)
        {
          // Found a problem
          bProblemFound = true;
          showReasonForConnectionProblem("UDDI \"Inquiry\" URL is invalid.", uddiGlobalInquiryURL);
        }
      }

      if (bProblemFound == false)
      {
        URL uddiGlobalPublishURL = NetConnectionTester.testURL(Configuration.instance().getPublishURL());
        if (NetConnectionTester.getConnectionStatus() != NetConnectionTester.CONNECTION_OK)
        {
          // Found a problem
          bProblemFound = true;
          showReasonForConnectionProblem("UDDI \"Publish\" URL is invalid.", uddiGlobalPublishURL);
        }
      }

    }
    catch (Exception ex)
    {
      ex.printStackTrace(System.err);
    }

    // True means a problem was found, even if its dialog was not shown because of an unhandled
    // status or an exception.
    return (bProblemFound);
  }


  /**
   * Show an error dialog box to report the reason for connection problem in more detail.
   *
   * @param strTitle is title for error dialog.
   * @param strText is the text to display in the body of the error dialog.
   */
  private static void showReasonForConnProblemDialog(String strTitle, String strText)
  {
     // Not wrapped in try, so any exception here propagates to the catch in
     // diagnoseAndDisplayCommProblem.
     JOptionPane.showMessageDialog(ParentFrame.getMainFrame(),
                                   strText, strTitle,
                                   JOptionPane.ERROR_MESSAGE);
  }


  /**
   * Method to describe to user in precise terms, the fact that we can't connect to a host and port
   *
   * @param strURLName is a description of the problem
   * @param strHost is the host being tested
   * @param strPort is the port being tested
   */
  private static void showReasonForConnectionProblem(String strURLName, String strHost, String strPort)
  {
   // Reads the status left by the most recent NetConnectionTester call, so it must follow
   // testSocket directly. A status with no case here, such as IO_EXCEPTION, shows no dialog.
   // The caller has already set bProblemFound, so no generic dialog follows either.
   String strMessage = null;
   String strTitle = null;

    // Use status from previous testSocket to notify user of exactly what's blocked
   // NOTE - we should use the networking tester to extract reason for problem
   //      - so put this call right after a network test call.

   switch (NetConnectionTester.getConnectionStatus())
   {
     // The caller here only invokes this when the status is not CONNECTION_OK, so that branch
     // never runs from diagnoseAndDisplayCommProblem.
     case NetConnectionTester.NOT_TESTED:
       // Connection not tested
       strTitle = "CONNECTION NOT TESTED!";
       strMessage = strURLName + "\n" +
                    "Connection to host \"" + strHost + "\" and port \"" + strPort + "\" not tested!";
       showReasonForConnProblemDialog(strTitle, strMessage);
       break;

     case NetConnectionTester.CONNECTION_OK:
       // Connection good
       strTitle = "CONNECTION GOOD!";
       strMessage = strURLName + "\n" +
                    "Connection to host \"" + strHost + "\" and port \"" + strPort + "\" is GOOD!";
       showReasonForConnProblemDialog(strTitle, strMessage);
       break;

     case NetConnectionTester.UNEXPECTED_EXCEPTION:
       // Unexpected exception of some kind
       strTitle = "UNEXPECTED EXCEPTION!";
       strMessage = strURLName +  "\n" +
                    NetConnectionTester.getMessage() + " " +
                            NetConnectionTester.getExtraMessage();
       showReasonForConnProblemDialog(strTitle, strMessage);

       break;

     case NetConnectionTester.PORT_NOT_ACCESSIBLE:
       // Port not accessible
       strTitle = "PORT NOT ACCESSIBLE!";
       strMessage = strURLName +  "\n" +
                    NetConnectionTester.getMessage() + " "  +
                    NetConnectionTester.getExtraMessage();
       showReasonForConnProblemDialog(strTitle, strMessage);
       break;

     case NetConnectionTester.NO_ROUTE_TO_HOST:
       // No route to host
       strTitle = "NO ROUTE TO HOST!";
       strMessage = strURLName +  "\n" +
                    NetConnectionTester.getMessage() + " " +
                    NetConnectionTester.getExtraMessage();
       // Proxy advice is appended after the tester's own message, because an unreachable route can
       // mean a wrong proxy setting.
       strMessage += "\nIf you are sure the hostname is valid, then make sure you have configured your web proxy ";
       strMessage += "\nand web proxy port correctly in the \"Settings\" dialog.";


       showReasonForConnProblemDialog(strTitle, strMessage);
       break;


        case NetConnectionTester.MALFORMED_URL:
         // Malformed URL
         strTitle = "MALFORMED URL!";
         strMessage = strURLName +  "\n" +
                      NetConnectionTester.getMessage() + " " +
                      NetConnectionTester.getExtraMessage();
         showReasonForConnProblemDialog(strTitle, strMessage);
         break;

        case NetConnectionTester.UNKNOWN_HOST:
         // Unknown host
         strTitle = "UNKNOWN HOST!";
         strMessage = strURLName +  "\n" +
                      NetConnectionTester.getMessage() + " " +
                      NetConnectionTester.getExtraMessage();
         strMessage += "\nEither the hostname isn't valid or it can't currently be reached from your network.";
         strMessage += "\nIf you are sure the hostname is valid, ensure your LAN connection is working correctly.";


         showReasonForConnProblemDialog(strTitle, strMessage);
         break;

   }

  }

  /**
   * Method to describe to user in precise terms, the fact that we can't connect to URL
   *
   * @param strURLName is name of URL
   * @param urlBeingTested is the actual URL being tested
   */
  private static void showReasonForConnectionProblem(String strURLName, URL urlBeingTested)
  {
   // Same contract as the socket variant, but IO_EXCEPTION is handled as well. Any other unlisted
   // status shows no dialog.
   String strMessage = null;
   String strTitle = null;

    // Use status from previous testURL to notify user of exactly what's blocked
   // NOTE - we should use the networking tester to extract reason for problem
   //      - so put this call right after a network test call.

   switch (NetConnectionTester.getConnectionStatus())
   {
     case NetConnectionTester.NOT_TESTED:
       // Connection not tested
       strTitle = "CONNECTION NOT TESTED!";
       strMessage = strURLName + "\n" +
                    "URL " + urlBeingTested + " not tested!";
       showReasonForConnProblemDialog(strTitle, strMessage);
       break;

     case NetConnectionTester.CONNECTION_OK:
       // Connection good
       strTitle = "CONNECTION GOOD!";
       strMessage = strURLName + "\n" +
                    "URL " + urlBeingTested + " is VALID!";
       showReasonForConnProblemDialog(strTitle, strMessage);
       break;

     case NetConnectionTester.UNEXPECTED_EXCEPTION:
       // Unexpected exception of some kind
       strTitle = "UNEXPECTED EXCEPTION!";
       strMessage = strURLName +  "\n" +
                    NetConnectionTester.getMessage() + " " +
                            NetConnectionTester.getExtraMessage();
       showReasonForConnProblemDialog(strTitle, strMessage);

       break;

    case NetConnectionTester.IO_EXCEPTION:
          // If we got a networking exception during URL test: show user detailed text returned by networking test software
         strTitle = "NETWORKING EXCEPTION!";
         // Only this message names the tested URL itself. The other cases rely on the tester's
         // message text.
         strMessage = strURLName +  " URL (" + urlBeingTested +
                      ") is inaccessible.\n" +
                      NetConnectionTester.getMessage() + " " +
                              NetConnectionTester.getExtraMessage();
         showReasonForConnProblemDialog(strTitle, strMessage);
      break;


     case NetConnectionTester.PORT_NOT_ACCESSIBLE:
       // Port not accessible
       strTitle = "PORT NOT ACCESSIBLE!";
       strMessage = strURLName +  "\n" +
                    NetConnectionTester.getMessage() + " "  +
                    NetConnectionTester.getExtraMessage();
       showReasonForConnProblemDialog(strTitle, strMessage);
       break;

     case NetConnectionTester.NO_ROUTE_TO_HOST:
       // No route to host
       strTitle = "NO ROUTE TO HOST!";
       strMessage = strURLName +  "\n" +
                    NetConnectionTester.getMessage() + " " +
                    NetConnectionTester.getExtraMessage();
       // The port comes from the tester's last test, not from urlBeingTested.
       strMessage += "\nIf you are sure the hostname portion of your URL is valid and the port (" +
                      NetConnectionTester.getPortBeingTested() + ") is correct,"  ;

       strMessage += "\n then make sure you have configured your web proxy and web proxy port correctly in";
       strMessage += "\n the \"Settings\" dialog.";


       showReasonForConnProblemDialog(strTitle, strMessage);
       break;


        case NetConnectionTester.MALFORMED_URL:
         // Malformed URL
         strTitle = "MALFORMED URL!";
         strMessage = strURLName +  "\n" +
                      NetConnectionTester.getMessage() + " " +
                      NetConnectionTester.getExtraMessage();
         showReasonForConnProblemDialog(strTitle, strMessage);
         break;

        case NetConnectionTester.UNKNOWN_HOST:
         // Unknown host
         strTitle = "UNKNOWN HOST!";
         strMessage = strURLName +  "\n" +
                      NetConnectionTester.getMessage() + " " +
                      NetConnectionTester.getExtraMessage();
         strMessage += "\nEither the hostname portion of your URL isn't valid or the host can't currently be reached from your network.";
         strMessage += "\nIf you are sure the hostname portion of your URL is valid and the port (" +
                        NetConnectionTester.getPortBeingTested() + ") is correct,"  ;
                        strMessage += "\n then make sure you have configured your web proxy and web proxy port correctly in";
         strMessage += "\n the \"Settings\" dialog.";


         showReasonForConnProblemDialog(strTitle, strMessage);
         break;

   }

  }


}
