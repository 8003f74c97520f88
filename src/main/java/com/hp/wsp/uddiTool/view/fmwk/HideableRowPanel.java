/*
 * Manages a fixed list of HideableRow objects stacked in a vertical box, so a variable-length list
 * appears to grow and shrink by changing which rows are shown. m_nCurrUnusedRow holds the index of
 * the row showing only its add button; rows above it are editable and rows below are invisible. A
 * subclass builds rows with startAddingRows, then addRow for each, then endAddingRows, and
 * supplies deleteOneRow to move one row's contents into another.
 */
package com.hp.wsp.uddiTool.view.fmwk;

import java.awt.FlowLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JPanel;

public abstract class HideableRowPanel
	extends JPanel
{
	public HideableRowPanel()
	{
		try
		{
			this.setLayout(new FlowLayout(FlowLayout.LEFT));

			m_box = Box.createVerticalBox();

			add(m_box);
		}
		catch(Exception e)
		{e.printStackTrace(System.out);}
	}



	public void enablePanel()
	{
		try
		{
			Enumeration enumeration = vRows.elements();
			while(enumeration.hasMoreElements())
				((HideableRow)enumeration.nextElement()).enableRow();
		}
		catch(Exception e)
		{e.printStackTrace(System.out);}
	}

	public void disablePanel()
	{
		try
		{
			Enumeration enumeration = vRows.elements();
			while(enumeration.hasMoreElements())
				((HideableRow)enumeration.nextElement()).disableRow();
		}
		catch(Exception e)
		{e.printStackTrace(System.out);}
	}




	/**
	 * Fills rows from the start and stops when either the data or the rows run out, so extra items
	 * are dropped. Each item after the first also calls addClicked. From the initial state, three
	 * items leave rows 0 to 2 editable, row 3 unused and the counter at 3.
	 */
	public void setRowData(Vector p_rowData)
	{
		try
		{
			Enumeration rowDataList = p_rowData.elements();
			for(int i=0; 
				rowDataList.hasMoreElements() 
					&& (i < vRows.size()); 
				i++)
			{
				HideableRow row = (HideableRow)vRows.get(i);
				row.setRowData(rowDataList.nextElement());
				if(i > 0)
					addClicked(row);
			}
		}
		catch(Exception e)
		{e.printStackTrace(System.out);}
	}

	/**
	 * Rows whose getRowData returns null are skipped, so an all-blank panel yields an empty
	 * Vector.
	 */
	public Vector getRowData()
	{
		Vector retval = null;

		try
		{
			retval = new Vector();

			Enumeration it = vRows.elements();
			while(it.hasMoreElements())
			{
				HideableRow row = (HideableRow)it.nextElement();
				Object rowData = row.getRowData();
				if(rowData != null)
					retval.add(rowData);
			}
		}
		catch(Exception e)
		{e.printStackTrace(System.out);}

		return retval;
	}




	protected abstract void deleteOneRow(HideableRow p_rowOne, HideableRow p_rowTwo);

	/**
	 * Moves the unused marker up one, never below index 1. Then, from the deleted row down, it
	 * copies each next row's contents in and sets states against the new marker. Example with rows
	 * 0 and 1 editable and row 2 unused: deleting row 0 sets the marker to 1, row 0 takes row 1's
	 * data, row 1 becomes unused and rows 2 to 4 invisible. With only row 0 editable, the marker
	 * stays 1 and row 0 takes unused row 1's contents while staying editable.
	 */
	public void deleteClicked(HideableRow p_row)
	{
		try
		{
			if(m_nCurrUnusedRow > 1)
				m_nCurrUnusedRow--;


			// shift the contents of every following row up by one
			for(int i = vRows.indexOf(p_row); i < vRows.size(); i++)
			{
				HideableRow rowOne = (HideableRow)vRows.get(i);
				int next = i + 1;
				if(vRows.size() > next)
				{
					HideableRow rowTwo = (HideableRow)vRows.get(next);
					
					deleteOneRow(rowOne, rowTwo);

					if(i > m_nCurrUnusedRow)
						rowOne.invisibleRow();
					
					if(i == m_nCurrUnusedRow)
						rowOne.unusedRow();
				}
				else
				{
					if(i > m_nCurrUnusedRow)
						rowOne.invisibleRow();
					
					if(i == m_nCurrUnusedRow)
						rowOne.unusedRow();
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace(System.out);
		}
	}

	/**
	 * Counts one more editable row, then makes the clicked row editable and the next row, if any,
	 * unused. Clicking add on the last row leaves no unused row and the marker equal to the row
	 * count.
	 */
	public void addClicked(HideableRow p_row)
	{
		try
		{
			m_nCurrUnusedRow++;

			int i = vRows.indexOf(p_row);


			p_row.editableRow();

			int next = i + 1;
			if(vRows.size() > next)
			{
				HideableRow rowTwo = (HideableRow)vRows.get(next);
				if(rowTwo != null)
					rowTwo.unusedRow();
			}


			// Re-lays out the panel after the visibility changes.
			this.validate();

		}
		catch(Exception e)
		{
			e.printStackTrace(System.out);
		}		
	}




	
	/**
	 * Index order matches display order because addRow appends to both this list and the box
	 * together.
	 */
	protected Vector vRows = new Vector();

	protected int m_nCurrUnusedRow = 1;



	
	private Box m_box = null;




	protected void startAddingRows()
	{
		try
		{
			m_box.add(Box.createVerticalGlue());
		}
		catch(Exception e)
		{e.printStackTrace(System.err);}
	}

	protected void addRow(HideableRow p_row)
	{
		try
		{
			m_box.add(p_row);
	
			vRows.add(p_row);
		}
		catch(Exception e)
		{e.printStackTrace(System.err);}
	}

	protected void endAddingRows()
	{
		try
		{
			m_box.add(Box.createVerticalGlue());
		}
		catch(Exception e)
		{e.printStackTrace(System.err);}		
	}


}
