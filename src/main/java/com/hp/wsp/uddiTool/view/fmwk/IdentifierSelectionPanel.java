/*
 * Lays out a fixed pool of five identifier rows. The first starts editable, the second shows only
 * its add button, and the other three stay hidden until add reveals them, so at most five
 * identifiers can be entered.
 */
package com.hp.wsp.uddiTool.view.fmwk;

public class IdentifierSelectionPanel
	extends HideableRowPanel
{
	public IdentifierSelectionPanel()
	{
		try
		{
			startAddingRows();

			HideableRow row;

			row = new IdentifierRow(this);
			row.editableRow();
			addRow(row);

			row = new IdentifierRow(this);
			row.unusedRow();
			addRow(row);

			row = new IdentifierRow(this);
			row.invisibleRow();
			addRow(row);

			row = new IdentifierRow(this);
			row.invisibleRow();
			addRow(row);

			row = new IdentifierRow(this);
			row.invisibleRow();
			addRow(row);


			endAddingRows();
		}
		catch(Exception e)
		{
			e.printStackTrace(System.out);
		}
	}

	/**
	 * Copies the second row's type, name and value into the first and clears the second;
	 * deleteClicked applies it to each adjacent pair below a deleted row.
	 */
	protected void deleteOneRow(HideableRow p_rowOne, HideableRow p_rowTwo)
	{
		try
		{
			IdentifierRow row1 = (IdentifierRow)p_rowOne;
			IdentifierRow row2 = (IdentifierRow)p_rowTwo;

			row1.setIdentifierType(row2.getIdentifierType());
			row2.setIdentifierType("");

			row1.setName(row2.getName());
			row2.setName("");

			row1.setValue(row2.getValue());
			row2.setValue("");
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}
}
