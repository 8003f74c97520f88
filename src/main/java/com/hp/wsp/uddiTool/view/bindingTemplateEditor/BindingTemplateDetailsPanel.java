/*
 * Form panel for a binding template's access point URL, access point type and description, read
 * and filled through plain getters and setters. GridBagLayout puts the URL label, URL field, type
 * label and type combo box on the first row, and the description label and field on the second.
 */
package com.hp.wsp.uddiTool.view.bindingTemplateEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class BindingTemplateDetailsPanel extends JPanel
{
	private JTextField m_tfAccessPointURL = new JTextField(30);
	private JTextField m_tfDescription = new JTextField(30);
	/**
	 * Choices for the access point type combo box; the combo box selects the first, http, when it
	 * is created.
	 */
	private String types[] = { "http", "https", "mailto", "ftp", "fax", "phone", "other" };
	private JComboBox m_cbxAccessPointType = new JComboBox(types);
	
	public BindingTemplateDetailsPanel() 
	{
		try
		{
			GridBagLayout lay = new GridBagLayout();
			// One constraints object is reused for every component; setConstraints stores a copy,
			// so later changes do not affect components already added.
			GridBagConstraints c = new GridBagConstraints();
			setLayout(lay);

			c.gridwidth = 3;
			c.gridheight = 4;
			c.gridheight = 1;
			c.fill = GridBagConstraints.BOTH;

			JLabel l1 = new JLabel("Access Point URL:  ");
			c.weightx = 0.0;
			c.gridwidth = 1;
			lay.setConstraints(l1, c);
			add(l1);
			c.weightx = 1.0;
			c.gridwidth = 1;
			lay.setConstraints(m_tfAccessPointURL, c);
			add(m_tfAccessPointURL);

			JLabel l3 = new JLabel(" Type:  ");
			c.weightx = 0.0;
			c.gridwidth = 1;
			lay.setConstraints(l3, c);
			add(l3);
			c.weightx = 0.0;
			c.gridwidth = GridBagConstraints.REMAINDER;
			lay.setConstraints(m_cbxAccessPointType, c);
			add(m_cbxAccessPointType);

			JLabel l4 = new JLabel("Description:  ");
			c.weightx = 0.0;
			c.gridwidth = 1;
			lay.setConstraints(l4, c);
			add(l4);
			c.weightx = 1.0;
			c.gridwidth = GridBagConstraints.REMAINDER;
			lay.setConstraints(m_tfDescription, c);
			add(m_tfDescription);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}
	}
	
	public String getAccessPointType()
	{
		return (String) m_cbxAccessPointType.getSelectedItem();
	}

	public void setAccessPointType(String strType)
	{
		// For this non-editable combo box, a type not in the list leaves the current selection
		// unchanged.
		m_cbxAccessPointType.setSelectedItem(strType);
	}

	public String getAccessPointURL()
	{
		return m_tfAccessPointURL.getText();
	}

	public String getDescription()
	{
		return m_tfDescription.getText();
	}

	public void setAccessPointURL(String strURL)
	{
		m_tfAccessPointURL.setText(strURL);
	}

	public void setDescription(String strDescription)
	{
		m_tfDescription.setText(strDescription);
	}
	
   
}
