/*
 * Swing panel that collects sort options for the business search results: a name order that is
 * always set, and a date order that only counts while its checkbox is ticked. Each pair of radio
 * buttons has its own ButtonGroup, so exactly one button of each pair is selected. The checkbox
 * listener and the doSortByDate(boolean) setter both keep the date radios enabled only while date
 * sorting is on. The date getters report false whenever it is off. Callers read the choice through
 * the boolean getters and restore it through the setters.
 */
package com.hp.wsp.uddiTool.view.searchForBusinesses;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class SortPanel extends JPanel
{
    /**
     * Starts unticked, and the constructor disables the date radios to match.
     */
    private JCheckBox    m_cbDateSort = new JCheckBox("Sort the data by \"last modified\" date?", false);
    
    private JRadioButton m_rbAscendingName  = new JRadioButton("Alphabetically ascending ", true);
    private JRadioButton m_rbDescendingName = new JRadioButton("Alphabetically descending ", false);

    /**
     * Ascending is preselected so the date group already has a selection when date sorting is
     * switched on.
     */
    private JRadioButton m_rbAscendingDate  = new JRadioButton("Ascending (most recently modified first)", true);
    private JRadioButton m_rbDescendingDate = new JRadioButton("Descending (oldest data first)", false);
    
    public boolean sortAscendingName() {
        return m_rbAscendingName.isSelected();
    }
    public boolean sortDescendingName() {
        return m_rbDescendingName.isSelected();
    }
    /**
     * Gated by the checkbox. For example, with the box unticked and the ascending radio selected
     * this returns false, and with the box ticked it returns true.
     */
    public boolean sortAscendingDate() {
        if (doSortByDate())
        {
            return m_rbAscendingDate.isSelected();
        }
        else
        {
            return false;
        }
    }
    public boolean sortDescendingDate() {
        if (doSortByDate())
        {
            return m_rbDescendingDate.isSelected();
        }
        else
        {
            return false;
        }
    }
    public boolean doSortByDate() {
        return m_cbDateSort.isSelected();
    }
    
    /**
     * The name radios share a ButtonGroup, so selecting one deselects the other. To change the
     * order, pass true to the setter of the wanted order rather than false to the current one.
     */
    public void setSortAscendingName(boolean b) {
        m_rbAscendingName.setSelected(b);
    }
    public void setSortDescendingName(boolean b) {
        m_rbDescendingName.setSelected(b);
    }
    public void setSortAscendingDate(boolean b) {
        m_rbAscendingDate.setSelected(b);
    }
    public void setSortDescendingDate(boolean b) {
        m_rbDescendingDate.setSelected(b);
    }
    /**
     * This is needed besides the listener because setSelected on the checkbox fires no
     * ActionEvent. Without the explicit enable or disable here, a change made from code would
     * leave the date radios out of step with the box.
     */
    public void doSortByDate(boolean b) {
        m_cbDateSort.setSelected(b);
        if (b) {
            m_rbAscendingDate.setEnabled(true);
            m_rbDescendingDate.setEnabled(true);
        }
        else {
            m_rbAscendingDate.setEnabled(false);
            m_rbDescendingDate.setEnabled(false);
        }
    }
    
    /**
     * Builds the grid row by row. A component given gridwidth REMAINDER ends its row, and each
     * indented radio follows a one-cell spacer with weightx 0, so the spare width goes to the
     * button.
     */
    public SortPanel() {
        try
        {
            ButtonGroup bg = new ButtonGroup();
            bg.add(m_rbAscendingName);
            bg.add(m_rbDescendingName);

            ButtonGroup bgDate = new ButtonGroup();
            bgDate.add(m_rbAscendingDate);
            bgDate.add(m_rbDescendingDate);

            // Reacts only to user clicks. A disabled radio keeps its selection, so ticking the box
            // again restores the earlier date choice.
            m_cbDateSort.addActionListener(new ActionListener()
             {
                 public void actionPerformed(ActionEvent e)
                 {
                     if (m_cbDateSort.isSelected()) {
                         m_rbAscendingDate.setEnabled(true);
                         m_rbDescendingDate.setEnabled(true);
                     }
                     else {
                         m_rbAscendingDate.setEnabled(false);
                         m_rbDescendingDate.setEnabled(false);
                     }
                 }
             });
             
            GridBagLayout      layout      = new GridBagLayout();
            GridBagConstraints gbc         = new GridBagConstraints();
            setLayout(layout);

            JLabel    spacer  = null;

            gbc.gridheight = 1;
            gbc.fill       = GridBagConstraints.BOTH;
            
            JLabel sortLabel = new JLabel("Which \"name\" order would you like applied to the returned data?  ");
            gbc.weightx    = 1.0;
            gbc.gridwidth  = GridBagConstraints.REMAINDER;
            layout.setConstraints(sortLabel, gbc);
            add(sortLabel);

            spacer = new JLabel("   ");
            gbc.weightx    = 0.0;
            gbc.gridwidth  = 1;
            layout.setConstraints(spacer, gbc);
            add(spacer);

            gbc.weightx   = 1.0;
            gbc.gridwidth  = GridBagConstraints.REMAINDER;
            layout.setConstraints(m_rbAscendingName, gbc);
            add(m_rbAscendingName);

            spacer = new JLabel("   ");
            gbc.weightx    = 0.0;
            gbc.gridwidth  = 1;
            layout.setConstraints(spacer, gbc);
            add(spacer);

            gbc.weightx   = 1.0;
            gbc.gridwidth  = GridBagConstraints.REMAINDER;
            layout.setConstraints(m_rbDescendingName, gbc);
            add(m_rbDescendingName);


            gbc.gridheight = 1;
            gbc.fill       = GridBagConstraints.BOTH;

            // This full-width blank row separates the name group from the date group.
            spacer = new JLabel("  ");
            gbc.weightx   = 1.0;
            gbc.gridwidth  = GridBagConstraints.REMAINDER;
            layout.setConstraints(spacer, gbc);
            add(spacer);
          
            gbc.gridheight = 1;
            gbc.fill       = GridBagConstraints.BOTH;
            gbc.weightx   = 1.0;
            gbc.gridwidth  = GridBagConstraints.REMAINDER;
            layout.setConstraints(m_cbDateSort, gbc);
            add(m_cbDateSort);


            spacer = new JLabel("   ");
            gbc.weightx    = 0.0;
            gbc.gridwidth  = 1;
            layout.setConstraints(spacer, gbc);
            add(spacer);

            gbc.weightx   = 1.0;
            gbc.gridwidth  = GridBagConstraints.REMAINDER;
            layout.setConstraints(m_rbAscendingDate, gbc);
            add(m_rbAscendingDate);

            spacer = new JLabel("   ");
            gbc.weightx    = 0.0;
            gbc.gridwidth  = 1;
            layout.setConstraints(spacer, gbc);
            add(spacer);

            gbc.weightx   = 1.0;
            gbc.gridwidth  = GridBagConstraints.REMAINDER;
            layout.setConstraints(m_rbDescendingDate, gbc);
            add(m_rbDescendingDate);
            // Sets the first disabled state of the date radios, because the listener never ran for
            // the box's default unticked state.
            doSortByDate(false);
        }
        catch(Exception e)
        {
            e.printStackTrace(System.err);
        }
    }

    private JTextField tfSecond = null;
    public void setFocusToSecondField() {
        if (tfSecond != null) tfSecond.requestFocus();
    }

};
