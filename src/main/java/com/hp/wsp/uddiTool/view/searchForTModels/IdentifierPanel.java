/*
 * Builds the identifier criteria screen of the tModel search wizard. A match-any / match-all radio
 * pair sits in the NORTH region above a Separator, and an IdentifierSelectionPanel fills the
 * centre. setRowData and getRowData forward a Vector of rows to and from that inner panel and
 * print any exception. A version 1 connection, as reported by Configuration, disables both radio
 * buttons at construction.
 */
package com.hp.wsp.uddiTool.view.searchForTModels;

import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.view.fmwk.IdentifierSelectionPanel;
import com.hp.wsp.uddiTool.view.fmwk.Separator;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class IdentifierPanel extends JPanel {
	
	//--------------------------
	// members

    private IdentifierSelectionPanel m_pnlIdentifiers = new IdentifierSelectionPanel();
	
    /**
     * Starts selected, so match any is the default when the user never touches the pair.
     */
    private JRadioButton m_rbORIdentifiers = new JRadioButton("Find all tModels that match any", true);
	private JRadioButton m_rbANDIdentifiers = new JRadioButton("Find only tModels matching all", false);
				
	//--------------------------
	// methods
    
	public boolean matchAny() { return m_rbORIdentifiers.isSelected(); }
	public boolean matchAll() { return m_rbANDIdentifiers.isSelected(); }

    
	//--------------------------
	// creators for pane
	public IdentifierPanel() {
		super();
		try {
		    setLayout(new BorderLayout());
    
            final JPanel optionsPanel = new JPanel();
            // Grouping makes the two choices exclusive; with OR selected at creation, exactly one
            // of matchAny() and matchAll() is true until the user changes it.
            ButtonGroup bg = new ButtonGroup();
            bg.add(m_rbORIdentifiers);
            bg.add(m_rbANDIdentifiers);
            optionsPanel.add(m_rbORIdentifiers);
            optionsPanel.add(m_rbANDIdentifiers);
            // Checked once when the panel is created, so a later change to the configuration does
            // not re-enable or disable the buttons.
            if (Configuration.instance().connectUsingVersion1()) {
                m_rbORIdentifiers.setEnabled(false);
                m_rbANDIdentifiers.setEnabled(false);
            }
            // The options and the separator are nested in one panel so together they take only the
            // NORTH slot.
            JPanel topPanel = new JPanel();
            topPanel.setLayout(new BorderLayout());
            topPanel.add(optionsPanel, BorderLayout.NORTH);
            topPanel.add( new Separator(), BorderLayout.CENTER);
            this.add(topPanel, BorderLayout.NORTH);

            // CENTER gives the identifier table all remaining space.
            this.add(m_pnlIdentifiers, BorderLayout.CENTER);
		} 
		catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
    /* set the row data */
    public void setRowData(Vector rowData) {
        try {
            // Errors are printed and not rethrown, so a failed update is invisible to the caller.
            m_pnlIdentifiers.setRowData(rowData);
        } catch (Exception e) { e.printStackTrace(System.err); }
    }
    
    /* get the row data */
    public Vector getRowData( ) {
        // Stays null when the inner call fails, so a null return means the rows could not be read.
        Vector rowData = null;
        try {
            rowData = m_pnlIdentifiers.getRowData();
        } catch (Exception e) { e.printStackTrace(System.err); }
        return rowData;
    }
    
}
