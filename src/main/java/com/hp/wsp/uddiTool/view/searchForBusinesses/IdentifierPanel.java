/*
 * Builds the identifier search screen with the same layout as the category screen. A pair of
 * exclusive radio buttons chooses whether businesses must match any or all listed identifiers, and
 * an IdentifierSelectionPanel below them holds the identifier rows. Row data goes straight through
 * to that panel, and failures are printed instead of being passed on.
 */
package com.hp.wsp.uddiTool.view.searchForBusinesses;

import com.hp.wsp.uddiTool.controller.Configuration;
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
	public boolean matchAny()
	{
	  return m_rbORIdentifiers.isSelected();
	}

   public boolean matchAll()
   {
	   return m_rbANDIdentifiers.isSelected();
   }

	public IdentifierPanel()
	{
	  try
	  {
		 this.setLayout(new BorderLayout());

         Container pnlMatchAnyAll = new JPanel();
         // Both buttons are grouped, and "match any" is selected at construction, so only one of
         // matchAny and matchAll reports true.
         ButtonGroup bg = new ButtonGroup();
         bg.add(m_rbORIdentifiers);
         bg.add(m_rbANDIdentifiers);
         pnlMatchAnyAll.add(m_rbORIdentifiers);
         pnlMatchAnyAll.add(m_rbANDIdentifiers);

         // When Configuration reports a version 1 connection, the user cannot change the choice,
         // and the default "match any" stays in effect.
         if (Configuration.instance().connectUsingVersion1())
         {
            m_rbORIdentifiers.setEnabled(false);
            m_rbANDIdentifiers.setEnabled(false);
         }

         Container pnlPopInTheIdentifiers = new JPanel();
         pnlPopInTheIdentifiers.setLayout(new BorderLayout());
         pnlPopInTheIdentifiers.add(pnlMatchAnyAll, BorderLayout.NORTH);
         pnlPopInTheIdentifiers.add(new Separator(), BorderLayout.CENTER);

		 // The button strip and separator stay at their preferred height in NORTH, and the
		 // identifier table fills the CENTER region below.
		 this.add(pnlPopInTheIdentifiers, BorderLayout.NORTH);

         this.add(m_pnlIdentifiers, BorderLayout.CENTER);
	  }
	  catch (Exception e)
	  {
		 e.printStackTrace(System.err);
	  }
	}

    public void setRowData(Vector rowData)
    {
	    try
        {
            m_pnlIdentifiers.setRowData(rowData);
        }
        catch (Exception e)
        {
            e.printStackTrace(System.err);
        }
    }

    /**
     * If the inner panel throws, the trace is printed and null is returned.
     */
    public Vector getRowData()
    {
       Vector returnValue = null;
       try
       {
          returnValue = m_pnlIdentifiers.getRowData();
       }
       catch (Exception e)
       {
          e.printStackTrace(System.err);
       }

       return returnValue;
    }

	//-------------------------------------------------------------------------
	private IdentifierSelectionPanel m_pnlIdentifiers = new IdentifierSelectionPanel();
    private JRadioButton m_rbORIdentifiers = new JRadioButton("Find all businesses that match any", true);
    private JRadioButton m_rbANDIdentifiers = new JRadioButton("Find only businesses matching all", false);
}
