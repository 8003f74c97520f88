/*
 * Builds a panel of four radio buttons stacked one per row with GridBagLayout, and reports the
 * state of three of them through boolean getters. The constructor gives every button a gridwidth
 * of REMAINDER, so each button ends its own row. Only Ascending and Descending go into a
 * ButtonGroup, so picking one clears the other. Date and Etc. are outside that group and toggle on
 * their own. An exception during construction is printed to standard error, and the panel keeps
 * whatever was added before it.
 */
package com.hp.wsp.uddiTool.view.searchForServiceByInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The getters read the buttons directly and store no separate copy of the choice, so a caller
 * always sees the current selection.
 */
public class SortPanel extends JPanel {  
	
	//--------------------------
	// members
	private JRadioButton m_rbAscending = new JRadioButton("Ascending", true);
	private JRadioButton m_rbDescending = new JRadioButton("Descending", false);
	private JRadioButton m_rbDate = new JRadioButton("Date", false);
	private JRadioButton m_rbEtc = new JRadioButton("Etc.", false);
	//--------------------------
	// methods
	public boolean sortAscending() { 
		// Ascending and Descending share the direction group, so at most one of this and
		// sortDescending() is true; Ascending starts selected, so one of them is true.
		return m_rbAscending.isSelected();
	}
	public boolean sortDescending() { 
		return m_rbDescending.isSelected();
	}
	/**
	 * Date is not in the direction group, so this can be true together with either sortAscending()
	 * or sortDescending().
	 */
	public boolean sortDate() {
		return m_rbDate.isSelected();
	}

	//--------------------------
	// creators for pane
	public SortPanel() {
		super();
		try {
		    //--------------------------
			// Create the layout manager and constraints
		    GridBagLayout gridbag = new GridBagLayout(); 
		    // One constraints object is reused for every button; GridBagLayout.setConstraints
		    // stores a copy, so changing c later does not affect buttons already placed.
		    GridBagConstraints c = new GridBagConstraints();
		    setLayout(gridbag);

			//--------------------------
			// set defaults for all elements not otherwise set 
		    c.gridwidth = 3;
		    c.gridheight = 4;
		    // Only this value of 1 takes effect, because no component is added between the two
		    // gridheight assignments.
		    c.gridheight = 1;
		    c.fill = GridBagConstraints.BOTH;

			//--------------------------
			// Ascending
		    c.weightx = 1.0;
		    // REMAINDER makes this button the last cell of its row, so the next component starts a
		    // new row; repeating it for each button stacks them vertically.
		    c.gridwidth = GridBagConstraints.REMAINDER;
		    gridbag.setConstraints(m_rbAscending, c);
		    add(m_rbAscending);
			
			//--------------------------
			// Descending
		    c.weightx = 1.0;
		    c.gridwidth = GridBagConstraints.REMAINDER;
		    gridbag.setConstraints(m_rbDescending, c);
		    add(m_rbDescending);
			
			//--------------------------
			// Date
		    c.weightx = 1.0;
		    c.gridwidth = GridBagConstraints.REMAINDER;
		    gridbag.setConstraints(m_rbDate, c);
		    add(m_rbDate);
			
			//--------------------------
			// Etc.
		    c.weightx = 1.0;
		    c.gridwidth = GridBagConstraints.REMAINDER;
		    gridbag.setConstraints(m_rbEtc, c);
		    add(m_rbEtc);

		    // Ascending and Descending exclude each other.
		    ButtonGroup direction = new ButtonGroup();
		    direction.add(m_rbAscending);
		    direction.add(m_rbDescending);

		} 
		catch (Exception e) {
			// The failure is printed and not rethrown, so the caller still gets a panel, possibly
			// with some buttons missing.
			e.printStackTrace(System.err);
		}
	}

	//--------------------------
	// members
	private JTextField tfSecond = null;
	
	//--------------------------
	// methods
	public void setFocusToSecondField() { if (tfSecond != null) tfSecond.requestFocus(); }
}
