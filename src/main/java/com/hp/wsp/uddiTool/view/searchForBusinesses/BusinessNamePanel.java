/*
 * Builds the business-name search screen: a labelled text field and two check boxes, one for case
 * matching and one for exact matching, stacked in a GridBagLayout. Callers preset and read the
 * name and both flags through getters and setters that go straight to the Swing components, so
 * each value is always the current widget state.
 */
package com.hp.wsp.uddiTool.view.searchForBusinesses;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class BusinessNamePanel extends JPanel
{
   public boolean matchCase()
   {
      return m_cbMatchCase.isSelected();
   }

   public boolean exactMatch()
   {
      return m_cbExactMatch.isSelected();
   }

   public void setMatchCase(boolean b)
   {
	  m_cbMatchCase.setSelected(b);
   }
   
   public void setExactMatch(boolean b)
   {
      m_cbExactMatch.setSelected(b);
   }

   /**
    * Returns the field text exactly as typed, without trimming; an empty field gives an empty
    * string rather than null.
    */
   public String getBusinessName()
   {
      return m_tfBusinessName.getText();
   }
   
   public void setBusinessName(String name)
   {
	   m_tfBusinessName.setText(name);
   }

   /**
    * The component fields declared at the bottom of the class are instance initializers, so they
    * already exist when this body runs.
    */
   public BusinessNamePanel()
   {
      try
      {
         GridBagLayout gridbag = new GridBagLayout();
         GridBagConstraints c = new GridBagConstraints();
         this.setLayout(gridbag);

         //--------------------------------------------------
         // First row
         //--------------------------------------------------
         JLabel label = new JLabel("Full or partial business name (% == wildcard):  ");
         c.gridheight = 1;
         // The same constraints object is reused for every row, so fill BOTH and gridheight 1 set
         // here carry over to the check box rows too.
         c.fill = GridBagConstraints.BOTH;
         c.weightx = 0;
         c.gridwidth = 1;
         gridbag.setConstraints(label, c);
         add(label);

         // REMAINDER lets the text field take the rest of the first row, so the next component
         // added starts a new row.
         c.gridwidth = GridBagConstraints.REMAINDER; //end row
         gridbag.setConstraints(m_tfBusinessName, c);
         add(m_tfBusinessName);
         // tfSecond has a null initializer, but that runs before this body, so this assignment
         // stays and gives setFocusToSecondField its target.
         tfSecond = m_tfBusinessName;

         //--------------------------------------------------
         // Second row
         //--------------------------------------------------
         c.weightx = 1;
         c.gridwidth = GridBagConstraints.REMAINDER; //end row
         gridbag.setConstraints(m_cbMatchCase, c);
         add(m_cbMatchCase);

         //--------------------------------------------------
         // Third row
         //--------------------------------------------------
         c.weightx = 0;
         c.gridwidth = GridBagConstraints.REMAINDER; //end row
         gridbag.setConstraints(m_cbExactMatch, c);
         add(m_cbExactMatch);
      }
      catch (Exception e)
      {
         e.printStackTrace(System.err);
      }
   }
   
   private JTextField tfSecond = null;

   /**
    * Precondition: the constructor got as far as assigning tfSecond; if it threw before that line,
    * tfSecond is still null here.
    */
   public void setFocusToSecondField()
   {
       tfSecond.requestFocus();
   }

   private JCheckBox  m_cbMatchCase = new JCheckBox("Match case");
   private JCheckBox  m_cbExactMatch = new JCheckBox("Exact matches only");
   private JTextField m_tfBusinessName = new JTextField(30);
}
