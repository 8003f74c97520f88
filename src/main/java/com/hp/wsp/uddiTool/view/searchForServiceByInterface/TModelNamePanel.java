/*
 * Lays out a label and a 30-column text field for a tModel name on the first row, then a Match
 * case and an Exact matches only checkbox, each on its own row. The getters read the widgets
 * directly, and setTModelName replaces the field's text. setFocusToSecondField moves keyboard
 * focus to the same text field through tfSecond. Field initializers run in textual order before
 * the constructor body, so tfSecond is assigned after m_tfTModelName exists.
 */
package com.hp.wsp.uddiTool.view.searchForServiceByInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TModelNamePanel extends JPanel {  
	
	//-------------------------
	// members
	private JCheckBox m_cbMatchCase = new JCheckBox("Match case");
	private JCheckBox m_cbExactMatch = new JCheckBox("Exact matches only");
	/**
	 * 30 is a column count that sets the field's preferred width; it does not limit how much text
	 * can be typed.
	 */
	private JTextField m_tfTModelName = new JTextField(30);
	
	//-------------------------
	// methods
	public boolean matchCase() {
		return m_cbMatchCase.isSelected();
	}
	public boolean exactMatch() {
		return m_cbExactMatch.isSelected();
	}
	public String getTModelName() {
		// Returns the text as typed, with no trimming, so any % wildcards the label mentions are
		// passed on unchanged.
		return( m_tfTModelName.getText() );
	}
	public void setTModelName(String name) {
		m_tfTModelName.setText(name);
	}

	//--------------------------
	// creators for pane
	public TModelNamePanel() {
		super();
		try {
		    //--------------------------
			// Create the layout manager and constraints
		    GridBagLayout gridbag = new GridBagLayout(); 
		    GridBagConstraints c = new GridBagConstraints();
		    setLayout(gridbag);

			//--------------------------
			// basic search text
		    JLabel lblTModelName = new JLabel("Full or partial TModel name (% == wildcard):");
		    c.gridheight = 1;
		    c.fill = GridBagConstraints.BOTH;
		    c.weightx = 1.0;
		    // A gridwidth of 1 keeps the label to a single cell, so the text field added next can
		    // share its row.
		    c.gridwidth = 1;
		    gridbag.setConstraints(lblTModelName, c);
		    add(lblTModelName);

			//--------------------------
			// tModel name
		    c.gridwidth = GridBagConstraints.REMAINDER;
		    gridbag.setConstraints(m_tfTModelName, c);
		    add(m_tfTModelName);

			//--------------------------
			// Match Case checkbox
		    c.weightx = 1.0;
		    c.gridwidth = GridBagConstraints.REMAINDER;
		    gridbag.setConstraints(m_cbMatchCase, c);
		    add(m_cbMatchCase);

			//--------------------------
			// Exact Match Only checkbox
		    c.weightx = 1.0;
		    c.gridwidth = GridBagConstraints.REMAINDER;
		    gridbag.setConstraints(m_cbExactMatch, c);
		    add(m_cbExactMatch);

		} 
		catch (Exception e) {
			// Construction errors are only printed, so the panel is returned even if some widgets
			// were not added.
			e.printStackTrace(System.err);
		}
	}

	//--------------------------
	// members
	private JTextField tfSecond = m_tfTModelName;
	
	//--------------------------
	// methods
	public void setFocusToSecondField() { tfSecond.requestFocus(); }
}
