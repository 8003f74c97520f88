package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.ParentFrame;
import com.hp.wsp.uddiTool.controller.UddiURLs;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.utils.SizeRestrictedJTextField;

import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/** 
 * This panel shows the config UI components.
 * 
 */
public class ConfigPanel extends JPanel {
	
	/** 
	 * Constant (int) BORDER_SIZE 
	 */
	public static final int BORDER_SIZE = 5;
	
	
	/** 
	 * Constant (String) FILE_FIELD 
	 */
	public static final String FILE_FIELD = "File";
	
	/** 
	 * Constant (String) INQUIRY_URL_FIELD 
	 */
	public static final String INQUIRY_URL_FIELD = "Inquiry";

	/** 
	 * Constant (String) BROWSE_VIEWER 
	 */
	public static final String BROWSE_VIEWER = "Browse";

	/** 
	 * Constant (String) EDIT_URL_LIST 
	 */
	public static final String EDIT_URL_LIST = "EditURLList";
	
	/** 
	 * Constant (String) PUBLISH_URL_FIELD 
	 */
	public static final String PUBLISH_URL_FIELD = "Publish";
	
	/** 
	 * Constant (String) PROXY_HOST_FIELD 
	 */
	public static final String PROXY_HOST_FIELD = "ProxyHost";
	
	/**
	 * Text for the label of the Alert dialogs
	 */
	public static final String LBL_ALERT = "Alert";
	
	/**
	 * Text for the invalid URL message
	 */
	public static final String MSG_INVALID_URL = "Invalid 'Uniform Resource Locator'. " +
	"'Inquiry URL/Publish URL' field needs to be a valid 'Uniform Resource Locator'.";
	
	/**
	 * Text for the invalid file name message
	 */
	public static final String MSG_INVALID_FILENAME = "File doesn't exist. " +
		"'TModel Viewer' field needs to be a valid browser executable file.";
	
	/**
	 * Text for the invalid proxy host message
	 */
	public static final String MSG_INVALID_PROXYHOST = "Invalid proxy host name or invalid port.";
	

	/**
	 * sets the index of the comboBox
	 */
	private void setSelectedIndex(JComboBox cb){
		// Reads the editor text rather than the selected item, because in an editable combo typed
		// text is not yet an item. Matching compares against each item's toString, which is the
		// URL for a ComboBoxItem.
		String strTextField = ((JTextField)cb.getEditor().getEditorComponent()).getText();
		
		// search the match, starting from the end
		for (int i=cb.getItemCount()-1;i>=0;i--){
			// Searching from the end means the last of several equal entries wins. With no match
			// the selection is left as it is.
			Object itemObject = cb.getItemAt(i);
			if (strTextField.equals(itemObject.toString())){
				cb.setSelectedIndex(i);
				break;
			}
		}
	}
	
	
	/**
	 * Validates the fields in the panel, displaying errors.
	 *
	 * @return boolean, true if valid, otherwise false
	 */
	public boolean validFields() 
	{
		// Checks stop at the first invalid field, so at most one alert is shown and focus lands on
		// that field.
		if (!validURLField((JTextField)m_cbInquiryURL.getEditor().getEditorComponent())){
			return false;
		}
		
		if (!validURLField(m_tfPublishURL)){
			return false;
		}

		if (!validFileNameField((JTextField)m_cbTModelViewer.getEditor().getEditorComponent())){
			return false;
		}

		if (!validProxyHostField(m_tfProxyHost)){
			return false;
		}

		return true;
	}

	
	/**
	 * Validates a URL, true for valid.
	 *
	 * @param textField is a textField.
	 * @return boolean
	 */
	private boolean validURLField(JTextField textField){
		boolean result = false;
		try{
			// Only the syntax is checked and no connection is made. Text without a known protocol,
			// including empty text, fails.
			new URL(textField.getText());
			result = true;
		}catch (MalformedURLException ex) {
		     JOptionPane.showMessageDialog(ParentFrame.getMainFrame(),
                                          MSG_INVALID_URL, 
                                          LBL_ALERT,
                                          JOptionPane.ERROR_MESSAGE);
		     // Selecting the whole text after the alert lets the user retype the value at once.
		     textField.requestFocus();
		     textField.selectAll();
		}
		return result;
	}
	

	/**
	 * Validates a file name field, true for valid.
	 *
	 * @param textField is a textField.
	 * @return boolean
	 */
	private boolean validFileNameField(JTextField textField){
		boolean result = false;
		try{
			// Empty text gives a File of length 0, so it is rejected like a missing file.
			File file = new File(textField.getText());
			// File.length() is 0 both for a missing file and for an existing empty one, so both
			// are rejected.
			if (file.length()==0){
			     JOptionPane.showMessageDialog(ParentFrame.getMainFrame(),
                                          MSG_INVALID_FILENAME, 
                                          LBL_ALERT,
                                          JOptionPane.ERROR_MESSAGE);			
				textField.requestFocus();
				textField.selectAll();
			}
			else{
				result = true;
			}
		}
		catch(NullPointerException e){}
		return result;
	}
	
	
	/**
	 * Validates the proxy host field; currently every value is accepted.
	 *
	 * @param textField is a textField.
	 * @return boolean
	 */
	private boolean validProxyHostField(JTextField textField){
		// Accepts every value, so validFields never fails on the proxy host.
		boolean result = true;
		return result;
	}

	
	/**
	 * Gets the inquiry URL from the panel.
	 *
	 * @return String
	 */
	public String getInquiryURL()
	{
		// Returns the typed text even when it matches no list entry.
		return ((JTextField)m_cbInquiryURL.getEditor().getEditorComponent()).getText();
	}

	
	/**
	 * Gets the publish URL from the panel.
	 *
	 * @return String
	 */
	public String getPublishURL()
	{
		return m_tfPublishURL.getText();
	}
	
	
	/**
	 * Gets the TModel Viewer from the panel.
	 *
	 * @return String
	 */
	public String getTModelViewer()
	{
		// Returns the typed path even when it matches no list entry.
		return ((JTextField)m_cbTModelViewer.getEditor().getEditorComponent()).getText();
	}


	/**
	 * Gets the use proxy setting from the panel.
	 *
	 * @return boolean
	 */
	public boolean useProxy()
	{
		return m_chkUseProxy.isSelected();
	}

	public void setUseProxy(boolean b) {
		m_chkUseProxy.setSelected(b);
		// An unchanged selection fires no change event, so the host and port fields are set here.
		new UseProxyChangeListener().stateChanged(null);
	}

	/**
	 * Gets the proxy host from the panel.
	 *
	 * @return String
	 */
	public String getProxyHost()
	{
		return m_tfProxyHost.getText();
	}
	
	
	/**
	 * Gets the proxy port from the panel.
	 *
	 * @return String
	 */
	public String getProxyPort()
	{
		return m_tfProxyPort.getText();
	}


	/**
	 * Gets the Trace Enabled setting from the panel.
	 *
	 * @return boolean
	 */
	public boolean getTraceEnabled()
	{
		return m_cbxTrace.isSelected();
	}

	/**
	 * Gets Version1UDDI.
	 *
	 * @return boolean
	 */
	public boolean getVersion1UDDI()
	{
		return m_rbVersion1.isSelected();
	}

	/**
	 * Gets Version2UDDI.
	 *
	 * @return boolean
	 */
	public boolean getVersion2UDDI()
	{
		return m_rbVersion2.isSelected();
	}

	/**
	 * Gets the maximum rows returned from the registry.
	 *
	 * @return String
	 */
	public String getMaxRows()
	{
		 return m_tfMaxRows.getText();
	}


	/**
	 * Sets the inquiry URL in the panel.
	 *
	 * @param inquiryURL is an inquiry URL
	 */
	public void setInquiryURL(String inquiryURL)
	{
		// A String never equals a ComboBoxItem, so the selected index stays -1.
		// URLSelectionListener then leaves the publish URL and version unchanged; set those
		// separately.
		m_cbInquiryURL.setSelectedItem(inquiryURL);
	}

	
	/**
	 * Sets the publish URL in the panel.
	 *
	 * @param publishURL is a publish URL
	 */
	public void setPublishURL(String publishURL)
	{
		m_tfPublishURL.setText(publishURL);
	}
	
	
	/**
	 * Sets the the TModel viewer location in the panel.
	 *
	 * @param tModelViewer is a TModel viewer location
	 */
	public void setTModelViewer(String tModelViewer)
	{
		m_cbTModelViewer.setSelectedItem(tModelViewer);
	}


	/**
	 * Sets the proxy host in the panel.
	 *
	 * @param proxyHost is the proxy host
	 */
	public void setProxyHost(String proxyHost)
	{
		m_tfProxyHost.setText(proxyHost);
	}
	
	
	/**
	 * Sets the proxy port in the panel.
	 *
	 * @param proxyPort is the proxy port
	 */
	public void setProxyPort(String proxyPort)
	{
		m_tfProxyPort.setText(proxyPort);
	}


	/**
	 * Sets the Trace Enabled setting in the panel.
	 *
	 * @param b is the Trace enabled setting.
	 */
	public void setTraceEnabled(boolean b)
	{
		m_cbxTrace.setSelected(b);
	}
	
	/**
	 * Set Version1UDDI.
	 *
	 * @param bool is the UDDI version 1 selection.
	 */
	public void setVersion1UDDI(boolean bool)
	{
		m_rbVersion1.setSelected(bool);
	}

	/**
	 * Set Version2UDDI.
	 *
	 * @param bool is the UDDI version 2 selection.
	 */
	public void setVersion2UDDI(boolean bool)
	{
		m_rbVersion2.setSelected(bool);
	}
	
	/**
	 * Set the maximum rows returned from the registry.
	 *
	 * @param maxRows is the maximum rows returned from the registry.
	 */
	public void setMaxRows(String maxRows)
	{
		m_tfMaxRows.setText(maxRows);
	}


	// UI components
	private String[] viewer = {
   		"c:\\Program Files\\Internet Explorer\\iexplore.exe"
		};
		
	private JComboBox m_cbInquiryURL = null;
	private JButton m_btnEditInquiryURLs = null;
	private JTextField m_tfPublishURL = new JTextField(50);
	/**
	 * Field initializers run in text order, so the viewer array must stay declared above this line
	 * or the combo is built before it exists.
	 */
	private JComboBox m_cbTModelViewer = new JComboBox(viewer);
	private JButton m_btnTModelViewerBrowse = new JButton(BROWSE_VIEWER);
	private JCheckBox m_cbxTrace = new JCheckBox("Enabled");
	private JCheckBox m_chkUseProxy = new JCheckBox("Use Proxy ");
	private JTextField m_tfProxyHost = new SizeRestrictedJTextField(30);
	private JLabel m_lblPort, m_lblHost;
	/**
	 * Accepts digits only through WholeNumberDocument.
	 */
	private JTextField m_tfProxyPort = new SizeRestrictedJTextField
		( new WholeNumberDocument(this) , null, 5);
	
	/**
	 * Version 1 starts selected; the button group keeps at most one version selected.
	 */
	private JRadioButton m_rbVersion1 = new JRadioButton("Version 1", true);
	private JRadioButton m_rbVersion2 = new JRadioButton("Version 2", false);
	
	// UI components
	private JTextField m_tfMaxRows = new SizeRestrictedJTextField
		( new WholeNumberDocument(this) , null, 10);
	private ApplicationContext m_applicationContext;

	
   /**
     * ItemListener
     * to listen the URL combo box selections
     */
   private class URLSelectionListener implements ItemListener
   {        
        public URLSelectionListener(){
        }        
        
        /**
         * Runs for both the deselect and the select event of one change. Each run only sets
         * values, so repeating it is harmless.
         */
        public void itemStateChanged(ItemEvent e)
         {
	         try
	         {               
               int iSelectedIndex = m_cbInquiryURL.getSelectedIndex();
               
               // The publish URL is picked by the same index as the inquiry list, so both UddiURLs
               // lists must be in the same order. An index past the publish list leaves the
               // publish URL unchanged.
               if (iSelectedIndex >= 0 && iSelectedIndex < UddiURLs.publishURLs().length)
               {
                  m_tfPublishURL.setText(UddiURLs.publishURLs()[iSelectedIndex]);
               }
               
               if (iSelectedIndex >= 0)
               {
                  // The model holds only ComboBoxItem entries, because the constructor adds
                  // nothing else.
                  ComboBoxItem item = (ComboBoxItem) m_cbInquiryURL.getItemAt(iSelectedIndex);
                  // Any version other than "1" selects version 2.
                  if (item.getUDDIVersion().equals("1"))
                  {
                  	setVersion1UDDI(true);
                  	setVersion2UDDI(false);
                  }
                  else
                  {
                  	setVersion1UDDI(false);
                  	setVersion2UDDI(true);                  
                  }
               }
            }
            catch (Exception ex)
            {
               // Errors are printed and swallowed so a bad entry does not break selection
               // handling.
               ex.printStackTrace(System.err);
            }
         }
    }


   //-------------------------------------------------------------------------
   /**
    * Local class to hold an Combo Box item which includes the URL and the 
    * UDDI version. Only the URL is displayed but the rest is used to update
    * the UDDI version when the URL is selected.
    */
   private class ComboBoxItem
   {
      String m_strURL = null;
      String m_strUDDIVersion = null;
     
      /**
       * Constructor, sets the URL and UDDI version this combo box item holds.
       */
      public ComboBoxItem(String strURL, String strUDDIVersion)
      {
         m_strURL = strURL;
         m_strUDDIVersion = strUDDIVersion;
      }
     
      public  String getUDDIVersion()
      {
         return m_strUDDIVersion;
      }
     
      public  String getURL()
      {
         return m_strURL;
      }
     
      /**
       * The combo shows this text, and setSelectedIndex matches typed text against it.
       */
      public String toString()
      {
         return getURL();
      }
   }


   /**
	 * 
	 * A PlainDocument that accepts only digits.
	 */
	protected static class WholeNumberDocument extends PlainDocument 
	{
		/**
		 * The GUI Form 
		 */
		private final ConfigPanel configPanel;

		/**
		 * Constructor 
		 */
		protected WholeNumberDocument(ConfigPanel configPanel) 
		{
			this.configPanel = configPanel;
		}
		
		public void insertString(int offs, String inputString,
				AttributeSet attributeSet) throws BadLocationException 
		{
			// Drops every non-digit from inserted or pasted text. For example, "a1-b2" inserts
			// "12". Signs and decimal points are removed, so values are never negative.
			char[] input = inputString.toCharArray();
			char[] numbers = new char[input.length];
			
			int charIndex = 0;

			for (int i = 0; i < numbers.length; i++) 
			{
				if (Character.isDigit(input[i])) 
				{
					numbers[charIndex++] = input[i];
				}
			}
			// Input with no digits inserts an empty string and leaves the text unchanged.
			super.insertString(offs, new String(numbers, 0, charIndex), 
					attributeSet);
		}
	}

   
   // UI action handling
   
   /**
    * Event handler
    * Listening the action command of the items in the form
    */ 
   private class ActionListenerImpl implements ActionListener { 
   	public void actionPerformed(ActionEvent ae) {
   		JTextField source = null;
   		
   		// Assumes a combo's editor component is a JTextField.
   		if (ae.getSource() instanceof JTextField)
   			source = (JTextField) ae.getSource();
   		else if (ae.getSource() instanceof JComboBox)
   			source = (JTextField)((JComboBox)ae.getSource()).getEditor().getEditorComponent();
   			
   		   		
   		String strActionCommand = ae.getActionCommand();
      		
   		// Commits typed text to the matching item first, so the selection listener updates the
   		// publish URL and version before validation.
   		if (strActionCommand.equals(INQUIRY_URL_FIELD)){
            setSelectedIndex((JComboBox)ae.getSource());

   		}
   			
   		if (strActionCommand.equals(INQUIRY_URL_FIELD) || strActionCommand.equals(PUBLISH_URL_FIELD)){
   			// check URL validation
   			validURLField(source);
   		}
   		else if (strActionCommand.equals(FILE_FIELD)){
   			validFileNameField(source);
   		}
   		else if (strActionCommand.equals(PROXY_HOST_FIELD)){
   		}
   		else if (strActionCommand.equals(BROWSE_VIEWER)){
		    FileDialog fileDialog = new FileDialog(
	    	       m_applicationContext.getApplicationFrame(),
			       "Select a tModel Viewer" , FileDialog.LOAD);
    	
	    	   // The viewer combo holds only Strings, from the array or from setSelectedItem, so
	    	   // the cast holds. An empty value skips preselecting a file.
	    	   if (!((String)m_cbTModelViewer.getSelectedItem()).equals("")) 
   			   			fileDialog.setFile((String)m_cbTModelViewer.getSelectedItem());
 	    	
	   	       // The dialog is modal, so this call blocks until the user closes it.
	   	       fileDialog.show();	
    	   
	    	   String fileName = fileDialog.getFile();
		       // The file name is null when the dialog is cancelled, and the viewer is then left
		       // unchanged.
		       if (fileName != null) {
	       	       // The directory and the file name are joined with no separator added.
	       	       String fullName = fileDialog.getDirectory() + fileDialog.getFile();
	       		   m_cbTModelViewer.setSelectedItem(fullName);
	           }
   		}
   	}
   }

   /**
    * Focus handler
    * Listening the focus lose event
    */
   private class FocusListenerImpl implements FocusListener { 
   		public void focusGained(FocusEvent fe)
   		{
   			
   		}
   		
   		public void focusLost(FocusEvent fe)
   		{
            // Leaving the combo commits typed text to a matching item, the same as pressing Enter.
            if (fe.getSource() instanceof JComboBox)
               setSelectedIndex((JComboBox)fe.getSource());
   		}
   }

   /**
    * State change listener
    * Listening the state of use proxy check box
	*/
	private class UseProxyChangeListener implements ChangeListener {
		public void stateChanged (ChangeEvent ce) {
			// ChangeListener also fires on hover and press, not only on toggling. Setting the
			// enabled state again is harmless.
			if (m_chkUseProxy.isSelected ()) {
				m_tfProxyHost.setEnabled(true);
				m_tfProxyPort.setEnabled(true);
				m_lblPort.setEnabled(true);
				m_lblHost.setEnabled(true);
			} 
			else {
				m_tfProxyHost.setEnabled(false);
				m_tfProxyPort.setEnabled(false);
				m_lblPort.setEnabled(false);
				m_lblHost.setEnabled(false);
			}
		}
	}
	
	/**
	 * Constructor for ConfigPanel.
	 * Creates the UI and adds the listeners to the UI components
	 */
	public ConfigPanel(ApplicationContext applicationContext)
	{
		super();

		try
		{
			m_applicationContext = applicationContext;
	
			setBorder(BorderFactory.createEmptyBorder(BORDER_SIZE, 
					BORDER_SIZE, BORDER_SIZE, BORDER_SIZE));
		     
			DefaultComboBoxModel modelInquiryURL = new DefaultComboBoxModel();
		
			// Each row is {version, url}.
			String[][] inquiryURLs = UddiURLs.inquiryURLs();
		     
			for( int i = 0 ; i < inquiryURLs.length ; i++ )
			{
				String uddiVersion = inquiryURLs[i][0];
				String uddiURL = inquiryURLs[i][1];
	   
				modelInquiryURL.addElement(new ComboBoxItem(uddiURL, uddiVersion));
			}
		     
			m_cbInquiryURL = new JComboBox(modelInquiryURL);
			// Editable so the user can type URLs that are not in the list.
			m_cbInquiryURL.setEditable(true);
			m_cbTModelViewer.setEditable(true);
	    
			// Add listeners to the UI components
			// Set the actionCommand and addActionListener to the comboBoxes
			m_btnTModelViewerBrowse.setActionCommand(BROWSE_VIEWER);		// TModel Viewer browse button

			m_btnTModelViewerBrowse.addActionListener(new ActionListenerImpl());

			m_cbInquiryURL.addItemListener(new URLSelectionListener());
			
			m_cbInquiryURL.setName(INQUIRY_URL_FIELD);
			m_cbInquiryURL.setActionCommand(INQUIRY_URL_FIELD);
			m_cbInquiryURL.addActionListener(new ActionListenerImpl());			
					
			m_cbInquiryURL.addFocusListener(new FocusListenerImpl());
			  		
			m_tfPublishURL.setActionCommand(PUBLISH_URL_FIELD);		   // Publish URL textField
			m_tfPublishURL.addActionListener(new ActionListenerImpl());
			
			m_cbTModelViewer.setActionCommand(FILE_FIELD);
			m_cbTModelViewer.addActionListener(new ActionListenerImpl());
			
			m_tfProxyHost.setActionCommand(PROXY_HOST_FIELD);
			m_tfProxyHost.addActionListener(new ActionListenerImpl());

			GridBagLayout gridbag = new GridBagLayout();
			GridBagConstraints constraints = new GridBagConstraints();
	
			setLayout(gridbag);
	 
			// Each row below is a label of width 1 followed by a component with REMAINDER, which
			// ends the row.
			constraints.gridwidth = 3;
			constraints.gridheight = 4;
			constraints.gridheight = 1;
			constraints.fill = GridBagConstraints.BOTH;
	
			JLabel label = new JLabel("Inquiry URL:");
	
			constraints.weightx=1.0;
			constraints.gridwidth = 1;	
			gridbag.setConstraints(label, constraints);  
			add(label);
	
			constraints.gridwidth = GridBagConstraints.REMAINDER;	
			gridbag.setConstraints(m_cbInquiryURL, constraints);
			add(m_cbInquiryURL);

			label = new JLabel("Publish URL:");
	
			constraints.weightx=1.0;
			constraints.gridwidth = 1;
	 
			gridbag.setConstraints(label, constraints);

			add(label);
	
			constraints.gridwidth = GridBagConstraints.REMAINDER;	
			gridbag.setConstraints(m_tfPublishURL, constraints);
			add(m_tfPublishURL);
		
			label = new JLabel("TModel Viewer:");
		
			constraints.weightx=1.0;
			constraints.gridwidth = 1;
			gridbag.setConstraints(label, constraints);
			add(label);
		
			// The viewer spans two columns so the browse button fits at the end of the same row.
			constraints.weightx=2.0;
			constraints.gridwidth = 2;
			gridbag.setConstraints(m_cbTModelViewer, constraints);
			add(m_cbTModelViewer);
		
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			gridbag.setConstraints(m_btnTModelViewerBrowse, constraints);
			add(m_btnTModelViewerBrowse);

			// The label shows the trace path with the platform separator, e.g. "
			// ./log/MM-DD-YYYY.log" on Unix.
			String separator = System.getProperty("file.separator");
		
			String strLog = " .";
			strLog = strLog.concat(separator);
			strLog = strLog.concat("log");
			strLog = strLog.concat(separator);
			strLog = strLog.concat("MM-DD-YYYY");
			strLog = strLog.concat(".log");
			label = new JLabel("Trace File (" + strLog + " )");
					
			constraints.weightx=1.0;
			constraints.gridwidth = 1;
			gridbag.setConstraints(label, constraints);
			add(label);
				
			constraints.gridwidth = GridBagConstraints.REMAINDER;  // end row
			gridbag.setConstraints(m_cbxTrace, constraints);
			add(m_cbxTrace);

			label = new JLabel("UDDI API:");
				
			constraints.weightx=1.0;
			constraints.gridwidth = 1;
			gridbag.setConstraints(label, constraints);
			add(label);

			JPanel panel  = new JPanel();				
			panel.setLayout(new FlowLayout(FlowLayout.LEFT));		
			ButtonGroup bg = new ButtonGroup();		    	
			bg.add(m_rbVersion1);
			bg.add(m_rbVersion2);
		 
			panel.add(m_rbVersion1);		// version 1 UDDI radio button
		   
			panel.add(m_rbVersion2);		// version 2 UDDI radio button
		 	
			constraints.gridwidth = GridBagConstraints.REMAINDER;  // end row
			gridbag.setConstraints(panel, constraints);
			add(panel);

			label = new JLabel("Maximum rows returned by registry:");
				
			constraints.weightx=1.0;
			constraints.gridwidth = 1;
			gridbag.setConstraints(label, constraints);
			add(label);
			
			// NONE keeps the max-rows field at its preferred width. Later rows set fill again
			// themselves.
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			gridbag.setConstraints(m_tfMaxRows, constraints);
			add(m_tfMaxRows);

			// check box check use proxy
			constraints.weightx=3.0;
			constraints.fill = GridBagConstraints.HORIZONTAL;;
			constraints.gridwidth = GridBagConstraints.REMAINDER;	
			constraints.anchor = GridBagConstraints.CENTER;
			gridbag.setConstraints(m_chkUseProxy, constraints);
			m_chkUseProxy.addChangeListener(new UseProxyChangeListener());
			
			// a small adjustment
			m_chkUseProxy.setBorder (BorderFactory.createEmptyBorder ( 8, 0, 0, 0));
			add(m_chkUseProxy);			
			
			m_lblHost = new JLabel("Proxy Host:");
			// The 30-pixel left inset indents the host and port labels under the checkbox.
			m_lblHost.setBorder (BorderFactory.createEmptyBorder ( 0, 30, 0, 0));
			constraints.weightx=1.0;
			constraints.gridwidth = 1;
			gridbag.setConstraints(m_lblHost, constraints);
			add(m_lblHost);
			
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.WEST;
			gridbag.setConstraints(m_tfProxyHost, constraints);
			add(m_tfProxyHost);
			
			m_lblPort = new JLabel("Proxy Port:");
			m_lblPort.setBorder (BorderFactory.createEmptyBorder ( 0, 30, 0, 0));
			constraints.weightx=1.0;
			constraints.gridwidth = 1;
			gridbag.setConstraints(m_lblPort, constraints);
			add(m_lblPort);
			
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.WEST;
			gridbag.setConstraints(m_tfProxyPort, constraints);
			add(m_tfProxyPort);
		}
		catch(Exception e)
		{
			// A failure here is printed, and the panel keeps only the components added before it.
			e.printStackTrace(System.err);
		}
	}
}
