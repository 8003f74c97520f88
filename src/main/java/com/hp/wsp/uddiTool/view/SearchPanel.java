package com.hp.wsp.uddiTool.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * SearchPanel is a panel containing the buttons for defining
 * a filter and running a search. It also has a button for
 * clearing the current filter.
 *
 *
 */
public class SearchPanel extends JPanel
{
    /**
     * Constructs SearchPanel
     */
    public SearchPanel()
    {
      try
      {
        // All buttons except edit start disabled. Callers enable them through the enable*Button
        // methods as the search state allows.
        init();

        disableSearchButton();
        disableClearButton();
        disableCancelSearchButton();
      }
      catch (Exception ex)
      {
        ex.printStackTrace(System.err);
      }
    } // End constructor


    /**
     * Create and layout the search window GUI components
     */
    private void init()
    {
      try
      {
        // Set the layout manager
        setLayout(new BorderLayout());

        Container panel1 = new JPanel();
        // panel1 is later placed WEST in a BorderLayout, so it keeps its preferred width instead
        // of stretching.
        panel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        // Create and add the buttons
        m_btnEditFilter.setAlignmentY(TOP_ALIGNMENT);

        // Create and add the vertical button panel
        Container panelButtonVert = new JPanel();
        // Zero rows and one column give a single column with any number of rows. The edit and
        // clear buttons stack at equal size.
        panelButtonVert.setLayout(new GridLayout(0,1));
        panelButtonVert.add(m_btnEditFilter);
        panelButtonVert.add(m_btnClearFilter);

        panel1.add(panelButtonVert);

        // Create and add the scrollable text panel
        m_txtFilter.setEditable(false);
        m_txtFilter.setForeground(Color.blue);
        // Matching the button background makes the read-only text area blend into the panel.
        m_txtFilter.setBackground(m_btnEditFilter.getBackground());
        // Sample criteria shown until setFilterText replaces them.
        m_txtFilter.setText("IDENTIFIER: type = 'DUNS' value = '123'\n'OR' IDENTIFIER: type = 'DUNS' value = '444'\nSORT = Descending");

        JScrollPane scrollpane1 = new JScrollPane(m_txtFilter,
                                                  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED ,
                                                  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED  );

        // A null base border lets TitledBorder use the look-and-feel default. The title font is
        // taken from the edit button.
        Border scrollpane1Border = new TitledBorder(null, "Current Search Criteria",
                                                        TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION ,
                                                        m_btnEditFilter.getFont());

        scrollpane1.setBorder(scrollpane1Border);

        // Our text area is now much bigger
        scrollpane1.setPreferredSize(new Dimension(400, 80));
        // Preferred, minimum and maximum are all 400x80, so the criteria box keeps a fixed size.
        // FlowLayout lays it out at its preferred size.
        scrollpane1.setMinimumSize(new Dimension(400, 80));
        scrollpane1.setMaximumSize(new Dimension(400, 80));
        panel1.add(scrollpane1);



        // Add the search buttons
        panel1.add(m_btnSearch);
        panel1.add(m_btnCancelSearch);


        add(panel1, BorderLayout.WEST);
       } // End try block
       catch (Exception ex)
       {
         ex.printStackTrace(System.err);
       }
    }


    /**
     * Alternative layout of the search window GUI components using a GridBagLayout
     */
    private void grid_bag_init()
    {
      try
      {
        this.setBackground(Color.cyan);
        GridBagLayout layout1 = new GridBagLayout();
        GridBagConstraints constraints1 = new GridBagConstraints();

        // Set the layout manager
        setLayout(layout1);

        // Create and add the buttons
        constraints1.gridwidth = 3;
        constraints1.gridheight = 4;
        // Only the last assignments take effect. The button gets gridwidth 1, gridheight 1, fill
        // BOTH and weightx 1.
        constraints1.gridheight = 1;
        constraints1.fill = GridBagConstraints.BOTH;
        constraints1.weightx = 1;
        constraints1.gridwidth = 1;

        layout1.setConstraints(m_btnEditFilter, constraints1);
        add(m_btnEditFilter);

        // Create and add the scrollable text panel
        m_txtFilter.setEditable(false);
        m_txtFilter.setForeground(Color.blue);
        m_txtFilter.setText("IDENTIFIER: type = 'DUNS' value = '123'\n'OR' IDENTIFIER: type = 'DUNS' value = '444'\nSORT = Descending");

        // In this layout the vertical scrollbar is always shown and the box is 70 pixels high
        // instead of 80.
        JScrollPane scrollpane1 = new JScrollPane(m_txtFilter,
                                                  JScrollPane.VERTICAL_SCROLLBAR_ALWAYS ,
                                                  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED  );

        // Our text area is a little bigger
        scrollpane1.setPreferredSize(new Dimension(400, 70));
        scrollpane1.setMinimumSize(new Dimension(400, 70));
        scrollpane1.setMaximumSize(new Dimension(400, 70));

        Border scrollpane1Border = new EtchedBorder( );
        scrollpane1.setBorder(scrollpane1Border);

        // setConstraints copies the constraints, so changing the shared object afterwards affects
        // only components added later.
        constraints1.gridheight = 3;
        layout1.setConstraints(scrollpane1, constraints1);
        add(scrollpane1);

        // Add the search buttons
        constraints1.gridheight = 1;
        layout1.setConstraints(m_btnSearch, constraints1);
        add(m_btnSearch);

        constraints1.gridheight = 1;
        layout1.setConstraints(m_btnCancelSearch, constraints1);
        add(m_btnCancelSearch);

      }
        // End try block
      catch (Exception ex)
      {
        ex.printStackTrace(System.err);
      }
    }


    /**
     * Disable the search button
     */
    public void disableSearchButton()
    {
      m_btnSearch.setEnabled(false);
    }


    /**
     * Enable the search button
     */
    public void enableSearchButton()
    {
      m_btnSearch.setEnabled(true);
    }

    /**
    * Disable the cancel search button
    */
    public void disableCancelSearchButton()
    {
     m_btnCancelSearch.setEnabled(false);
    }


   /**
    * Enable the cancel search button
    */
   public void enableCancelSearchButton()
   {
     m_btnCancelSearch.setEnabled(true);
   }

    /**
     * Disable the edit button
     */
    public void disableEditButton()
    {
      m_btnEditFilter.setEnabled(false);
    }


    /**
     * Enable the edit button
     */
    public void enableEditButton()
    {
      m_btnEditFilter.setEnabled(true);
    }


    /**
     * Disable the clear button
     */
    public void disableClearButton()
    {
      m_btnClearFilter.setEnabled(false);
    }


    /**
     * Enable the clear button
     */
    public void enableClearButton()
    {
      m_btnClearFilter.setEnabled(true);
    }


    /**
     * Set the filter text in the text box
     */
    public void setFilterText(String strFilterText)
    {
      // Replaces the whole criteria text. A null argument leaves the box empty.
      m_txtFilter.setText(strFilterText);
    }


    // Buttons
    public JButton m_btnEditFilter =
                        new JButton("Define Search Filter...");
    public JButton m_btnClearFilter =
                        new JButton("Clear Search Filter");

    /**
     * Two rows and thirty columns are only the text area's own preferred size. The surrounding
     * scroll pane's fixed size decides what is visible.
     */
    private JTextArea m_txtFilter =
                        new JTextArea(2, 30);

    public JButton m_btnSearch =
                        new JButton("Search");

    public JButton m_btnCancelSearch =
                        new JButton("Cancel Search");

}
