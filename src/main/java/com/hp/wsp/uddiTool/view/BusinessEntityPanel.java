/*
 * Shows one business entity's details read-only: five non-editable text fields and two tables,
 * laid out as label/value rows in a GridBagLayout. setData casts the generic detail to
 * BusinessEntityData and passes each value to its own setter. The list setters hand a Vector to a
 * table model, then fire a change event so the JTable redraws. The constructor builds both table
 * models, so the list setters depend on it having completed. The getters read back whatever text
 * is currently shown.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.BusinessEntityData;
import com.hp.wsp.uddiTool.controller.UDDIElementDetails;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class BusinessEntityPanel extends ReadOnlyDetailsPanel
{
	/**
	 * A detail that is not a BusinessEntityData throws ClassCastException, which is caught and
	 * printed, so nothing on the panel changes. The text setters run in order, so a failure
	 * partway through leaves the earlier fields already updated.
	 */
	public void setData(UDDIElementDetails detail)
	{
		try
		{
			BusinessEntityData beData = (BusinessEntityData)detail;
			
			System.out.println("In BusinessEntityPanel setData ");
			
			setBusinessName(beData.getBusinessName());
			setDescription(beData.getDescription());
			setContactPersonName(beData.getContactPersonName());
			setContactPhone(beData.getContactPhone());
			setContactEmail(beData.getContactEmail());
			
			// A null list is skipped rather than cleared, so the table keeps any rows from a
			// previous setData call.
			if(beData.getCategories() != null)
				setCategories(beData.getCategories());
			
			if(beData.getIdentifiers() != null)
				setIdentifiers(beData.getIdentifiers());
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}
	
	public String getBusinessName()
	{
		return (m_tfBusinessName.getText());
	}

	public String getDescription()
	{
		return (m_tfDescription.getText());
	}

	public String getContactPersonName()
	{
		return (m_tfContactPersonName.getText());
	}

	public String getContactPhone()
	{
		return (m_tfContactPhone.getText());
	}

	public String getContactEmail()
	{
		return (m_tfContactEmail.getText());
	}

	public void setBusinessName(String strName)
	{
		m_tfBusinessName.setText(strName);
	}

	public void setDescription(String strDescription)
	{
		m_tfDescription.setText(strDescription);
	}

	public void setContactPersonName(String strContactPersonName)
	{
		m_tfContactPersonName.setText(strContactPersonName);
	}

	public void setContactPhone(String strContactPhone)
	{
		m_tfContactPhone.setText(strContactPhone);
	}

	public void setContactEmail(String strContactEmail)
	{
		m_tfContactEmail.setText(strContactEmail);
	}

	/**
	 * The model's rows are replaced first, then fireTableDataChanged makes the JTable re-read its
	 * row count and cells. Without the event the table would keep painting the old rows.
	 */
	public void setCategories(Vector vCategories)
	{
		m_categoryDataModel.setData(vCategories);

		m_categoryDataModel.fireTableDataChanged();
	}

	public void setIdentifiers(Vector vIdentifiers)
	{
		m_identifiersDataModel.setData(vIdentifiers);

		m_identifiersDataModel.fireTableDataChanged();
	}


	/**
	 * The constructor argument is the preferred width in columns: 30 for most fields and 15 for
	 * the phone field.
	 */
	private JTextField	m_tfBusinessName	 	= new JTextField(30);
	private JTextField	m_tfDescription 	 	= new JTextField(30);
	private JTextField	m_tfContactPersonName 	= new JTextField(30);
	private JTextField	m_tfContactPhone 		= new JTextField(15);
	private JTextField	m_tfContactEmail		= new JTextField(30);

	private JTable		m_tblCategories			= null;
	private JTable		m_tblIdentifiers		= null;

	public BusinessEntityPanel()
	{
		try
		{
			System.out.println("In BusinessEntityPanel ... ");
			
			// This label is created only to borrow its default background, so the read-only fields
			// and tables look like labels instead of input boxes.
			JLabel lbl = new JLabel();

			m_tfBusinessName.setBackground(lbl.getBackground());
			m_tfBusinessName.setEditable(false);

			m_tfDescription.setBackground(lbl.getBackground());
			m_tfDescription.setEditable(false);

			m_tfContactPersonName.setBackground(lbl.getBackground());
			m_tfContactPersonName.setEditable(false);

			m_tfContactPhone.setBackground(lbl.getBackground());
			m_tfContactPhone.setEditable(false);

			m_tfContactEmail.setBackground(lbl.getBackground());
			m_tfContactEmail.setEditable(false);

			//
			// Use a GridBagLayout to arrange the components on this panel
			//
			GridBagLayout		gridbag = new GridBagLayout();
			GridBagConstraints	c = new GridBagConstraints();

			setLayout(gridbag);

			c.gridwidth		= 3;
			c.gridheight 	= 7;
	
			// One constraints object is reused for every component; GridBagLayout.setConstraints
			// stores a copy, so later changes to c do not affect components already added.
			c.gridheight	= 1;
			c.fill			= GridBagConstraints.BOTH;

			// Business Name:
			JLabel lblBusinessName = new JLabel("Business Name:");
			c.weightx	= 1.0;
			// A label takes one cell, and the REMAINDER width given to its value ends the row.
			// Each pair therefore forms its own row, e.g. "Business Name:" then its field on row
			// 0, "Description:" on row 1.
			c.gridwidth	= 1;
			gridbag.setConstraints(lblBusinessName, c);
			add(lblBusinessName);

			c.gridwidth = GridBagConstraints.REMAINDER;
			gridbag.setConstraints(m_tfBusinessName, c);
			add(m_tfBusinessName);

			// Description:
			JLabel lblDescription = new JLabel("Description:");
			c.weightx	= 1.0;
			c.gridwidth	= 1;
			gridbag.setConstraints(lblDescription, c);
			add(lblDescription);

			c.gridwidth = GridBagConstraints.REMAINDER;
			gridbag.setConstraints(m_tfDescription, c);
			add(m_tfDescription);

			// Contact Name:
			JLabel lblContactPersonName = new JLabel("Contact Name:");
			c.weightx	= 1.0;
			c.gridwidth	= 1;
			gridbag.setConstraints(lblContactPersonName, c);
			add(lblContactPersonName);

			c.gridwidth = GridBagConstraints.REMAINDER;
			gridbag.setConstraints(m_tfContactPersonName, c);
			add(m_tfContactPersonName);

			// Contact Phone:
			JLabel lblContactPhone = new JLabel("Contact Phone:");
			c.weightx	= 1.0;
			c.gridwidth	= 1;
			gridbag.setConstraints(lblContactPhone, c);
			add(lblContactPhone);

			c.gridwidth = GridBagConstraints.REMAINDER;
			gridbag.setConstraints(m_tfContactPhone, c);
			add(m_tfContactPhone);

			// Contact E-mail:
			JLabel lblContactEmail = new JLabel("Contact Email:");
			c.weightx	= 1.0;
			c.gridwidth	= 1;
			gridbag.setConstraints(lblContactEmail, c);
			add(lblContactEmail);

			c.gridwidth = GridBagConstraints.REMAINDER;
			gridbag.setConstraints(m_tfContactEmail, c);
			add(m_tfContactEmail);

			// Identifiers:
			JLabel lblIdentifiers = new JLabel("Identifiers:");
			c.weightx	= 1.0;
			c.gridwidth	= 1;
			gridbag.setConstraints(lblIdentifiers, c);
			add(lblIdentifiers);

			// The table takes its column model from the same DataTableModel that holds the rows.
			m_identifiersDataModel 	= new DataTableModel(1);
			m_tblIdentifiers 		= new JTable(m_identifiersDataModel, m_identifiersDataModel.getColumnModel());
			m_tblIdentifiers.setBackground(lbl.getBackground());
			m_tblIdentifiers.setPreferredScrollableViewportSize(new Dimension(500, 80));
			JScrollPane spIdentifiers = new JScrollPane(m_tblIdentifiers);
			spIdentifiers.setEnabled(false);

			c.gridwidth = GridBagConstraints.REMAINDER;
			gridbag.setConstraints(spIdentifiers, c);
			add(spIdentifiers);
		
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
			spCategories.setEnabled(false);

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
	 * Field initializers run in declaration order, so m_tfDescription already holds its JTextField
	 * here and tfSecond is that same object; focus goes to the Description field.
	 */
	private JTextField tfSecond = m_tfDescription;

	public void setFocusToSecondField()
	{
		tfSecond.requestFocus();
	}


	/**
	 * These initializers run before the constructor body, so assigning null here does not
	 * overwrite the models the constructor builds.
	 */
	private DataTableModel m_identifiersDataModel 	= null;
	private DataTableModel m_categoryDataModel 		= null;

}
