/*
 * Offers four mutually exclusive search types, Name, TModelKey, Identifier and Category, with a
 * text field on the TModelKey row, and reports which one is chosen through four boolean getters.
 * Name is selected at start.
 */
package com.hp.wsp.uddiTool.view.searchForServiceByInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Panel for choosing the type of search.
 */
public class SearchTypePanel extends JPanel
{
	private JRadioButton m_rbName       = new JRadioButton("Name", true);
	private JRadioButton m_rbTModelKey  = new JRadioButton("TModelKey", false);
	private JRadioButton m_rbIdentifier = new JRadioButton("Identifier", false);
	private JRadioButton m_rbCategory   = new JRadioButton("Category", false);

	public boolean nameSelected()
	{
		return m_rbName.isSelected();
	}

	public boolean identifierSelected()
	{
		return m_rbIdentifier.isSelected();
	}

	public boolean categorySelected()
	{
		return m_rbCategory.isSelected();
	}

	public boolean tModelKeySelected()
	{
		return m_rbTModelKey.isSelected();
	}

	private JTextField m_tfTModelKey = new JTextField(50);
    
	public SearchTypePanel()
    {
        try
        {
	        // All four buttons share one ButtonGroup, so selecting one clears the others and
	        // exactly one getter returns true.
	        ButtonGroup buttonGroup = new ButtonGroup();
	        buttonGroup.add(m_rbName);
	        buttonGroup.add(m_rbTModelKey);
			buttonGroup.add(m_rbIdentifier);
			buttonGroup.add(m_rbCategory);
				
        	GridBagLayout layout = new GridBagLayout();
        	GridBagConstraints constraints = new GridBagConstraints();

			// Create a panel with a given layout manager.
			setLayout(layout);
		
			// One constraints object is reused for every component, so values set here carry over
			// to later ones. The settings that take effect for Name are height 1, fill BOTH,
			// weight 1 and REMAINDER width, which gives it a row of its own.
			constraints.gridwidth  = 3;
			constraints.gridheight = 4;
			constraints.gridheight = 1;
			constraints.fill       = GridBagConstraints.BOTH;
			constraints.weightx    = 1;
			constraints.gridwidth  = GridBagConstraints.REMAINDER;
			layout.setConstraints(m_rbName, constraints);
			add(m_rbName);
 
			constraints.gridheight = 1;
			constraints.fill       = GridBagConstraints.BOTH;
			constraints.weightx    = 1;
			// Width 1 puts the TModelKey button at the start of a row, and the text field's
			// REMAINDER width then fills the rest of that row.
			constraints.gridwidth  = 1;
			layout.setConstraints(m_rbTModelKey, constraints);
			add(m_rbTModelKey);

			constraints.gridwidth  = GridBagConstraints.REMAINDER;
			layout.setConstraints(m_tfTModelKey, constraints);
			add(m_tfTModelKey);

			// Identifier and Category each end their row, so each sits on a row of its own below
			// the key field.
			constraints.weightx    = 1;
			constraints.gridwidth  = GridBagConstraints.REMAINDER;
			layout.setConstraints(m_rbIdentifier, constraints);
			add(m_rbIdentifier);

			constraints.weightx    = 1;
			constraints.gridwidth  = GridBagConstraints.REMAINDER;
			layout.setConstraints(m_rbCategory, constraints);
			add(m_rbCategory);
        }
        catch(Exception e)
        {
            e.printStackTrace(System.err);
        }
    }

	/**
	 * Refers to the same field as m_tfTModelKey. It must stay declared after that field, because
	 * field initializers run in order and an earlier one would see null.
	 */
	private JTextField tfSecond = m_tfTModelKey;
	public void setFocusToSecondField()
	{
		tfSecond.requestFocus();
	}
}
