/*
 * Builds the first wizard screen: three mutually exclusive radio buttons choosing a search by
 * name, by identifier or by category, stacked one per row in a GridBagLayout. The wizard reads the
 * choice through the three selected methods, both to pick the next criteria screen and to report
 * the search type afterwards.
 */
package com.hp.wsp.uddiTool.view.searchForBusinesses;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class SearchTypePanel extends JPanel
{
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

   public SearchTypePanel()
   {
      try
      {
         //..................................
         // Assemble the components
         //..................................
         ButtonGroup bg = new ButtonGroup();
         // All three buttons share one group, and "by name" is selected at construction, so
         // exactly one of the selected methods returns true.
         bg.add(m_rbName);
         bg.add(m_rbIdentifier);
         bg.add(m_rbCategory);

         GridBagLayout gridbag = new GridBagLayout();
         GridBagConstraints c = new GridBagConstraints();
         this.setLayout(gridbag);

         //-----------------------------------------------------
         // First Row
         //-----------------------------------------------------
         c.gridwidth = 3;
         c.gridheight = 4;
         c.gridheight = 1;
         // With fill BOTH and weightx 1, each button stretches across the full panel width.
         c.fill = GridBagConstraints.BOTH;
         c.weightx = 1;
         // REMAINDER ends the row after each button, so the buttons stack vertically in the order
         // they are added.
         c.gridwidth = GridBagConstraints.REMAINDER; //end row
         gridbag.setConstraints(m_rbName, c);
         add(m_rbName);

         //-----------------------------------------------------
         // Second Row
         //-----------------------------------------------------
         c.weightx = 1;
         c.gridwidth = GridBagConstraints.REMAINDER; //end row
         gridbag.setConstraints(m_rbIdentifier, c);
         add(m_rbIdentifier);

         //-----------------------------------------------------
         // Third Row
         //-----------------------------------------------------
         c.weightx = 1;
         c.gridwidth = GridBagConstraints.REMAINDER; //end row
         gridbag.setConstraints(m_rbCategory, c);
         add(m_rbCategory);

      }
      catch (Exception e)
      {
         e.printStackTrace(System.err);
      }
   }
   
   private JTextField tfSecond = null;

   public void setFocusToSecondField()
   {
       // When tfSecond is null, the call does nothing instead of throwing.
       if (tfSecond != null) tfSecond.requestFocus();
   }
   

   private JRadioButton m_rbName = new JRadioButton("Search for businesses by name", true);
   private JRadioButton m_rbIdentifier = new JRadioButton("Search for businesses by their identifiers", false);
   private JRadioButton m_rbCategory = new JRadioButton("Search for businesses by category", false);
}
