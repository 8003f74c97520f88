/*
 * Lays out a fixed pool of five category rows. The first starts editable, the second shows only
 * its add button, and the rest stay hidden until add is pressed, so at most five categories can be
 * entered.
 */
package com.hp.wsp.uddiTool.view.fmwk;

public class CategorySelectionPanel
	extends HideableRowPanel
{
	public CategorySelectionPanel()
	{
		try
		{
			startAddingRows();

			HideableRow row;

			row = new CategoryRow(this);
			row.editableRow();
			addRow(row);

			row = new CategoryRow(this);
			row.unusedRow();
			addRow(row);

			row = new CategoryRow(this);
			row.invisibleRow();
			addRow(row);

			row = new CategoryRow(this);
			row.invisibleRow();
			addRow(row);

			row = new CategoryRow(this);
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
	 * Moves the second row's type, name and value into the first and blanks the second;
	 * deleteClicked calls it pairwise down the list to close the gap.
	 */
	protected void deleteOneRow(HideableRow p_rowOne, HideableRow p_rowTwo)
	{
		try
		{
			CategoryRow row1 = (CategoryRow)p_rowOne;
			CategoryRow row2 = (CategoryRow)p_rowTwo;

			row1.setCategoryType(row2.getCategoryType());
			row2.setCategoryType("");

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
