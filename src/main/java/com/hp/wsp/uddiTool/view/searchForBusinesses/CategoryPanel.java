/*
 * Builds the category search screen. Two radio buttons choose whether found businesses must match
 * any or all of the listed categories, and they sit above a CategorySelectionPanel that holds the
 * category rows. Row data passes through to that inner panel unchanged in both directions, and its
 * exceptions are printed rather than thrown.
 */
package com.hp.wsp.uddiTool.view.searchForBusinesses;

import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.view.fmwk.CategorySelectionPanel;
import com.hp.wsp.uddiTool.view.fmwk.Separator;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class CategoryPanel extends JPanel
{
	public boolean matchAny()
	{
	  return m_rbORIdentifiers.isSelected();
	}

   public boolean matchAll()
   {
	   return m_rbANDIdentifiers.isSelected();
   }

	public CategoryPanel()
	{
	  try
	  {
		 this.setLayout(new BorderLayout());
		
         Container pnlMatchAnyAll = new JPanel();
         // One ButtonGroup holds both buttons, so only one of matchAny and matchAll is true;
         // "match any" starts selected.
         ButtonGroup bg = new ButtonGroup();
         bg.add(m_rbORIdentifiers);
         bg.add(m_rbANDIdentifiers);
         pnlMatchAnyAll.add(m_rbORIdentifiers);
         pnlMatchAnyAll.add(m_rbANDIdentifiers);

         // For a version 1 connection the buttons are disabled but keep their selection, so
         // matchAny stays true from the default and matchAll stays false.
         if (Configuration.instance().connectUsingVersion1())
         {
            m_rbORIdentifiers.setEnabled(false);
            m_rbANDIdentifiers.setEnabled(false);
         }

         Container pnlPopInTheCategories = new JPanel();
         pnlPopInTheCategories.setLayout(new BorderLayout());
         pnlPopInTheCategories.add(pnlMatchAnyAll, BorderLayout.NORTH);
         pnlPopInTheCategories.add(new Separator(), BorderLayout.CENTER);

		 // In NORTH, the buttons and separator keep their preferred height, and the category table
		 // in CENTER takes whatever space is left.
		 this.add(pnlPopInTheCategories, BorderLayout.NORTH);

         this.add(m_pnlCategories, BorderLayout.CENTER);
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
            m_pnlCategories.setRowData(rowData);
        }
        catch (Exception e)
        {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Returns null if the inner panel throws; the stack trace is printed first.
     */
    public Vector getRowData()
    {
       Vector returnValue = null;
       try
       {
           returnValue = m_pnlCategories.getRowData();
       }
       catch (Exception e)
       {
            e.printStackTrace(System.err);
       }

       return returnValue;
    }

	//-------------------------------------------------------------------------
	private CategorySelectionPanel m_pnlCategories = new CategorySelectionPanel();
    private JRadioButton m_rbORIdentifiers = new JRadioButton("Find all businesses that match any", true);
    private JRadioButton m_rbANDIdentifiers = new JRadioButton("Find only businesses matching all", false);
}
