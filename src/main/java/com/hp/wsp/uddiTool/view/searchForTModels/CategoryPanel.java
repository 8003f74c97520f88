/*
 * Builds the category criteria screen of the tModel search wizard. Two mutually exclusive radio
 * buttons choose match-any or match-all, a Separator sits under them, and a CategorySelectionPanel
 * fills the rest. setRowData and getRowData pass a Vector of rows to and from that inner panel.
 * Failures there are printed to standard error instead of being thrown. When Configuration reports
 * a version 1 connection, both radio buttons are disabled.
 */
package com.hp.wsp.uddiTool.view.searchForTModels;

import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.view.fmwk.CategorySelectionPanel;
import com.hp.wsp.uddiTool.view.fmwk.Separator;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class CategoryPanel extends JPanel {
    
    //
    // members
    //    
    private CategorySelectionPanel m_pnlCategories = new CategorySelectionPanel();

	/**
	 * Created selected, so matchAny() returns true until the user picks the other button.
	 */
	private JRadioButton m_rbORIdentifiers = new JRadioButton("Find all tModels that match any", true);
	private JRadioButton m_rbANDIdentifiers = new JRadioButton("Find only tModels matching all", false);

    //
    // methods
    //
	public boolean matchAny() { return m_rbORIdentifiers.isSelected(); }
	public boolean matchAll() { return m_rbANDIdentifiers.isSelected(); }


    //
    // ctor
    //
    
    public CategoryPanel() {
        super();
        try {
        //
        // Specify the layout manager
        //
        this.setLayout(new BorderLayout());

        //
        // match any / match all options
        //
            final JPanel optionsPanel = new JPanel();
            // Putting both buttons in one group means matchAny() and matchAll() never both return
            // true.
            ButtonGroup bg = new ButtonGroup();
            bg.add(m_rbORIdentifiers);
            bg.add(m_rbANDIdentifiers);
            optionsPanel.add(m_rbORIdentifiers);
            optionsPanel.add(m_rbANDIdentifiers);
            // Disabling happens at construction, so on a version 1 connection the user cannot
            // change the choice and the default match-any selection stays in effect.
            if (Configuration.instance().connectUsingVersion1()) {
                m_rbORIdentifiers.setEnabled(false);
                m_rbANDIdentifiers.setEnabled(false);
            }
            // Nesting the options and separator in topPanel lets both share the single NORTH slot
            // of this panel's BorderLayout.
            JPanel topPanel = new JPanel();
            topPanel.setLayout(new BorderLayout());
            topPanel.add(optionsPanel, BorderLayout.NORTH);
            topPanel.add( new Separator(), BorderLayout.CENTER);
            this.add(topPanel, BorderLayout.NORTH);
        this.add(m_pnlCategories, BorderLayout.CENTER);
        } 
        catch (Exception ex) {
        ex.printStackTrace(System.err);
        }        
    }
    public void setRowData(Vector rowData) {
        try {
            // An exception from the inner panel is printed and not passed to the caller.
            m_pnlCategories.setRowData(rowData);
        } catch (Exception e) { e.printStackTrace(System.err); }
    }
    public Vector getRowData( ) {
        // Stays null if the inner call throws, so callers must handle a null result instead of an
        // exception.
        Vector rowData = null;
        try {
            rowData = m_pnlCategories.getRowData();
        } catch (Exception e) { e.printStackTrace(System.err); }
        return rowData;
    }
}
