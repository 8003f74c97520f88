/*
 * Panel for a tModel search by identifier: any/all match radio buttons sit above a separator, and
 * an IdentifierSelectionPanel below holds the identifier rows. The radios share a ButtonGroup with
 * "any" preselected. Unlike in the category panel, they stay enabled whatever protocol version is
 * configured. Row data passes unchanged to and from the inner panel.
 */
package com.hp.wsp.uddiTool.view.searchForServiceByInterface;

import com.hp.wsp.uddiTool.view.fmwk.IdentifierSelectionPanel;
import com.hp.wsp.uddiTool.view.fmwk.Separator;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class IdentifierPanel extends JPanel
{
    private IdentifierSelectionPanel m_pnlIdentifiers = new IdentifierSelectionPanel();
    
    private JRadioButton m_rbORIdentifiers  = new JRadioButton("Find all tModels that match any", true);
    private JRadioButton m_rbANDIdentifiers = new JRadioButton("Find only tModels matching all", false);
    
    public IdentifierPanel() {
        try
        {
            setLayout(new BorderLayout());
            
            Container pnlMatchType = new JPanel();
                ButtonGroup bg = new ButtonGroup();
                    bg.add(m_rbORIdentifiers);
                    bg.add(m_rbANDIdentifiers);
                pnlMatchType.add(m_rbORIdentifiers);
                pnlMatchType.add(m_rbANDIdentifiers);
            
            Container pnlNorth = new JPanel();
            pnlNorth.setLayout(new BorderLayout());
                pnlNorth.add(pnlMatchType, BorderLayout.NORTH);
                pnlNorth.add(new Separator(), BorderLayout.CENTER);
            // The radio row and separator take only their preferred height at the top, so the
            // identifier panel placed in the centre gets all remaining space.
            add(pnlNorth, BorderLayout.NORTH);
            
            add(m_pnlIdentifiers, BorderLayout.CENTER);
        }
        catch(Exception x)
        {
            x.printStackTrace(System.err);
        }
    }
    
    /**
     * Exceptions from the inner panel are printed and swallowed, so the caller cannot tell whether
     * the rows were accepted.
     */
    public void setRowData(Vector v) {
        try
        {
            m_pnlIdentifiers.setRowData(v);
        }
        catch(Exception x)
        {
            x.printStackTrace(System.err);
        }
    }

    /**
     * Returns null when the inner panel throws, so callers must check for null before using the
     * rows.
     */
    public Vector getRowData() {
        Vector res = null;
        try
        {
            res = m_pnlIdentifiers.getRowData();
        }
        catch(Exception x)
        {
            x.printStackTrace(System.err);
        }
        return res;
    }
};
