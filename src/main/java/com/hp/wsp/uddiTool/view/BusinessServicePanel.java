/*
 * Shows one business service's name, description and categories read-only, in label/value rows
 * arranged by a GridBagLayout. setData casts the generic detail to BusinessServiceData and feeds
 * each value to its setter. The category setter replaces the table model's rows and fires a change
 * event so the table redraws; the model it uses is built in the constructor.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.BusinessServiceData;
import com.hp.wsp.uddiTool.controller.UDDIElementDetails;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class BusinessServicePanel extends ReadOnlyDetailsPanel
{
	/**
	 * A detail of another type throws ClassCastException, which is caught and printed. Null
	 * categories are skipped, so the table keeps its earlier rows.
	 */
	public void setData(UDDIElementDetails detail)
	{
		try
		{
			BusinessServiceData bsData = (BusinessServiceData)detail;

			setServiceName(bsData.getServiceName());
			setDescription(bsData.getDescription());
			
			if(bsData.getCategories() != null)
				setCategories(bsData.getCategories());
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}
	
	public String getServiceName()
	{
		return (m_tfServiceName.getText());
	}

	public String getDescription()
	{
		return (m_tfDescription.getText());
	}

	public void setServiceName(String strName)
	{
		m_tfServiceName.setText(strName);
	}

	public void setDescription(String strDescription)
	{
		m_tfDescription.setText(strDescription);
	}

	/**
	 * Without fireTableDataChanged the JTable would not re-read the new rows.
	 */
	public void setCategories(Vector vCategories)
	{
		m_categoryDataModel.setData(vCategories);

		m_categoryDataModel.fireTableDataChanged();
	}

	private JTextField	m_tfServiceName		= new JTextField(30);
	private JTextField	m_tfDescription		= new JTextField(30);
	
	private JTable		m_tblCategories		= null;

	public BusinessServicePanel()
	{
		try
		{
			// The label exists only to supply a default background, so the read-only fields look
			// like plain labels.
			JLabel lbl = new JLabel();

			m_tfServiceName.setBackground(lbl.getBackground());
			m_tfServiceName.setEditable(false);

			m_tfDescription.setBackground(lbl.getBackground());
			m_tfDescription.setEditable(false);

	
			//
			// Use a GridBagLayout to arrange the components on this panel
			//
			GridBagLayout		gridbag = new GridBagLayout();
			GridBagConstraints	c = new GridBagConstraints();

			setLayout(gridbag);

			c.gridwidth		= 3;
			c.gridheight 	= 4;
	
			c.gridheight	= 1;
			c.fill			= GridBagConstraints.BOTH;

			// Service Name:
			JLabel lblServiceName = new JLabel("Service Name:");
			c.weightx	= 1.0;
			c.gridwidth	= 1;
			gridbag.setConstraints(lblServiceName, c);
			add(lblServiceName);

			// REMAINDER ends the row, so each label and its value sit on their own line.
			c.gridwidth = GridBagConstraints.REMAINDER;
			gridbag.setConstraints(m_tfServiceName, c);
			add(m_tfServiceName);

			// Description:
			JLabel lblDescription = new JLabel("Description:");
			c.weightx	= 1.0;
			c.gridwidth	= 1;
			gridbag.setConstraints(lblDescription, c);
			add(lblDescription);

			c.gridwidth = GridBagConstraints.REMAINDER;
			gridbag.setConstraints(m_tfDescription, c);
			add(m_tfDescription);

			// Categories:
			JLabel lblCategories = new JLabel("Categories:");
			c.weightx	= 1.0;
			c.gridwidth	= 1;
			gridbag.setConstraints(lblCategories, c);
			add(lblCategories);
		
			m_categoryDataModel = new DataTableModel(2);
			m_tblCategories		= new JTable(m_categoryDataModel, m_categoryDataModel.getColumnModel());
			m_tblCategories.setBackground(lbl.getBackground());
			m_tblCategories.setPreferredScrollableViewportSize(new Dimension(500, 80));
			JScrollPane spCategories = new JScrollPane(m_tblCategories);

			c.gridwidth = GridBagConstraints.REMAINDER;
			gridbag.setConstraints(spCategories, c);
			add(spCategories);
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	/**
	 * m_tfDescription is declared and initialized above, so tfSecond refers to that field and
	 * focus goes to Description.
	 */
	private JTextField tfSecond = m_tfDescription;

	public void setFocusToSecondField()
	{
		tfSecond.requestFocus();
	}


	/**
	 * These null initializers run before the constructor body, so the model assigned there
	 * survives.
	 */
	private DataTableModel m_identifiersDataModel 	= null;
	private DataTableModel m_categoryDataModel 		= null;
}
