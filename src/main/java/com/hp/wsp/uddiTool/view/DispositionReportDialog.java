/*
 * Shows a UDDI disposition report as a warning message box over a given frame. The constructor
 * only stores the frame and report; show builds the message text and displays it.
 */
package com.hp.wsp.uddiTool.view;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.uddi4j.response.DispositionReport;

/**
 * Utility class for constructing and showing a DispositionReport Dialog. 
 * 
 */
public class DispositionReportDialog 
{
	/**
	 * Constructor for DispositionReportDialog
	 */
	public DispositionReportDialog(JFrame frameParent, DispositionReport dispositionReport) 
	{
		m_frameParent = frameParent;
		m_dispositionReport = dispositionReport;
	}

	/**
	 * Renders the dialog.
	 */
	public void show()
	{
		try
		{
			// Concatenating with the empty string turns the numeric error number into text.
			String strErrorNumber = m_dispositionReport.getErrno() + "";
			String strErrorCode = m_dispositionReport.getErrCode();
			String strErrorMessage = m_dispositionReport.getErrInfoText();
			
			String strMessage = "Error Number: " + strErrorNumber 
					+ " Error Code: " + strErrorCode + "\n";
			strMessage += "Error Message: [" + strErrorMessage + "]";

			JOptionPane.showMessageDialog(m_frameParent, strMessage, "UDDI Error", JOptionPane.WARNING_MESSAGE);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);					
		} 
	}
	
	// Member variables
	private JFrame m_frameParent = null;
	private DispositionReport m_dispositionReport = null;
}
