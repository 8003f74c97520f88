/*
 * Base panel for one row in a HideableRowPanel: delete and add icon buttons followed by whatever
 * fields a subclass adds. A row is in one of three display states: editable (fields and delete
 * shown), unused (only add shown) or invisible (nothing shown). Separately, it is enabled or
 * disabled. Each public state method sets the buttons and flags, then calls the matching derived
 * hook for the subclass's fields. Button clicks are forwarded to the owning panel with this row.
 */
package com.hp.wsp.uddiTool.view.fmwk;

import com.hp.wsp.uddiTool.view.utils.IconResources;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public abstract class HideableRow
	extends JPanel
{
	public HideableRow(final HideableRowPanel parent)
	{
		try
		{
			this.setLayout(new FlowLayout(FlowLayout.LEFT));

			m_btnAdd = new JButton(IconResources.getAddIcon());
			m_btnDelete = new JButton(IconResources.getDeleteIcon());

			// Both icon buttons are fixed at 22 by 22 pixels; the delete button is added first, so
			// it sits left of add.
			Dimension sz = new Dimension(22,22);

			m_btnAdd.setPreferredSize(sz);
			m_btnDelete.setPreferredSize(sz);


			add(m_btnDelete);
			add(m_btnAdd);


			m_btnAdd.addActionListener
			(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						parent.addClicked(HideableRow.this);
					}
				}
			);

			m_btnDelete.addActionListener
			(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						parent.deleteClicked(HideableRow.this);
					}
				}
			);

		}
		catch(Exception e)
		{e.printStackTrace(System.out);}
	}


	public boolean isEditableRow()
	{
		return m_bEditableRow;
	}

	public boolean isUnusedRow()
	{
		return m_bUnusedRow;
	}



	public abstract Object getRowData();
	public abstract void setRowData(Object p_rowData);




	protected abstract void derivedEnableRow();

	/**
	 * Enabling is independent of the display state and does not change which parts are visible.
	 */
	public void enableRow()
	{
		try
		{
			m_btnAdd.setEnabled(true);
			m_btnDelete.setEnabled(true);

			derivedEnableRow();
		}
		catch(Exception e)
		{e.printStackTrace(System.out);}
	}	

	protected abstract void derivedDisableRow();

	public void disableRow()
	{
		try
		{
			m_btnAdd.setEnabled(false);
			m_btnDelete.setEnabled(false);

			derivedDisableRow();
		}
		catch(Exception e)
		{e.printStackTrace(System.out);}
	}	



	protected abstract void derivedEditableRow();

	public void editableRow()
	{
		try
		{
			m_bEditableRow = true;
			m_bUnusedRow = false;

			m_btnAdd.setVisible(false);
			m_btnDelete.setVisible(true);

			derivedEditableRow();
		}
		catch(Exception e)
		{e.printStackTrace(System.out);}
	}



	protected abstract void derivedUnusedRow();

	public void unusedRow()
	{
		try
		{
			m_bEditableRow = false;
			m_bUnusedRow = true;

			m_btnAdd.setVisible(true);
			m_btnDelete.setVisible(false);

			derivedUnusedRow();
		}
		catch(Exception e)
		{e.printStackTrace(System.out);}
	}



	protected abstract void derivedInvisibleRow();

	public void invisibleRow()
	{
		try
		{
			m_bEditableRow = false;
			m_bUnusedRow = false;

			m_btnAdd.setVisible(false);
			m_btnDelete.setVisible(false);

			derivedInvisibleRow();
		}
		catch(Exception e)
		{e.printStackTrace(System.out);}
	}




	/**
	 * The initial flags say unused until a state method runs; both selection panels call one state
	 * method on every row before adding it.
	 */
	JButton m_btnAdd = null;
	JButton m_btnDelete = null;

	boolean m_bEditableRow = false;
	boolean m_bUnusedRow = true;
}
