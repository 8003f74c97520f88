/*
 * Launches an external viewer program on a file path or URL. The constructors take the program
 * either from Configuration's TModel viewer setting, quoted under Windows, or from the caller, and
 * show starts it as a separate process with the path as its one argument. A launch failure is
 * reported in an error dialog over the main frame and is not thrown.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.controller.ParentFrame;

import java.util.Properties;

import javax.swing.JOptionPane;

public class Viewer
{
	private static String ms_strViewer = "\"c:\\Program Files\\Internet Explorer\\iexplore.exe\"";

	/**
	* I determine if the application is running under Windows or not.
	*
	* @return true if running under Windows, false otherwise.
	*/
	private boolean runningUnderWindows()
	{
		// The check matches any os.name that contains "Win"; if the property is missing, indexOf
		// on null throws, the exception is printed, and false is returned.
		boolean bRunningUnderWindows = false;

		try
		{
			Properties props = System.getProperties();
			String osName = (String)props.get("os.name");

			if (osName.indexOf("Win") >= 0)
			{
				bRunningUnderWindows = true;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace(System.out);
		}

		return bRunningUnderWindows;
	}


	/**
	 * Leaves the path null, so setPathAndFile must be called before show.
	 */
	public Viewer()
	{
		if (runningUnderWindows())
		{
			// Under Windows the configured program path is wrapped in double quotes.
			m_strViewer = "\"" + Configuration.instance().getTModelViewer() + "\"";
		}
		else
		{
			m_strViewer = Configuration.instance().getTModelViewer();
		}
	}

	public Viewer(String pi_strPathAndFile)
	{
		if (runningUnderWindows())
		{
			m_strViewer = "\"" + Configuration.instance().getTModelViewer() + "\"";
		}
		else
		{
			m_strViewer = Configuration.instance().getTModelViewer();
		}

		m_strPathAndFile = pi_strPathAndFile;
	}

	/**
	 * Uses the given program as it is, with no quoting and no check of the operating system.
	 */
	public Viewer(String pi_strViewer, String pi_strPathAndFile)
	{
		m_strViewer = pi_strViewer;
		m_strPathAndFile = pi_strPathAndFile;
	}

	public String getPathAndFile()
	{
		return m_strPathAndFile;
	}

	public void setPathAndFile(String pi_strPathAndFile)
	{
		m_strPathAndFile = pi_strPathAndFile;
	}

	public String getViewer()
	{
		return m_strViewer;
	}

	public void setViewer(String pi_strViewer)
	{
		m_strViewer = pi_strViewer;
	}

	public void show()
	{
        String cmd = null;
		try
		{
			Runtime runtime = Runtime.getRuntime();
			// The two parts are joined with one space for the error message only. They are passed
			// as two arguments, so a path with spaces stays one argument.
			cmd = m_strViewer + " " + m_strPathAndFile;
			// exec starts the process and returns without waiting for it to end; a null path
			// element makes exec throw a NullPointerException, which is reported in the same
			// dialog as a missing program.
			runtime.exec(new String[] {m_strViewer, m_strPathAndFile}, null);
		}
		catch(Exception e)
		{
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(),
                                                  "Error executing viewer using the command line:\n" +
                                                  "   " + cmd + ".\n" +
                                                  "Make sure that the path to the TModel Viewer points to an actual application.\n\n" + e,
                                                  "Could Not Launch TModel Viewer",
                                                  JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Manual entry point that opens a local URL in the configured viewer; it needs Configuration
	 * to be loadable.
	 */
	public static void main(String arg[])
	{
		try
		{
			Viewer viewer = new Viewer("http://localhost/myuddi/test.html");
			viewer.show();
		}
		catch (Exception ex)
		{
			ex.printStackTrace(System.err);
		}
	}

	private String m_strPathAndFile = null;
	private String m_strViewer = null;
}
