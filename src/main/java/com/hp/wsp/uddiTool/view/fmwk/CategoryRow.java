/*
 * Supplies one category entry row for the hideable-row framework: a type drop-down filled from the
 * category taxonomy list, plus name and value text fields, placed after the delete and add buttons
 * the base constructor creates. The base class calls the derived hooks to grey out or restore the
 * fields and to show or hide them. getRowData and setRowData convert between these widgets and a
 * CategoryRowData object.
 */
package com.hp.wsp.uddiTool.view.fmwk;

import com.hp.wsp.uddiTool.controller.UddiTaxonomies;
import com.hp.wsp.uddiTool.controller.dataObjects.CategoryRowData;

import java.awt.Color;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

class CategoryRow
	extends HideableRow
{
	public CategoryRow(CategorySelectionPanel parent)
	{
		super(parent);

		

		try
		{
			// Only element 1 of each taxonomy entry, trimmed, is shown in the drop-down; if this
			// step throws, no labels or fields are added and m_cbTypes stays null.
			String[][] acts = UddiTaxonomies.getCategoryTypes();

			int nLen = acts.length;
			String [] asNames = new String[nLen];

			for (int i=0; i < nLen; i++)
				asNames[i] = acts[i][1].trim();

			m_cbTypes = new JComboBox(asNames);

			m_lblCategoryType.setForeground(Color.black);
			add(m_lblCategoryType);
			add(m_cbTypes);

			m_lblName.setForeground(Color.black);
			add(m_lblName);
			add(m_tfName);

			m_lblValue.setForeground(Color.black);
			add(m_lblValue);
			add(m_tfValue);
		}
		catch(Exception e)
		{e.printStackTrace(System.out);}

	}

	public String getCategoryType()
	{
		return (String)m_cbTypes.getSelectedItem();
	}

	/**
	 * The drop-down is not editable, so a string not among its entries leaves the current
	 * selection as it was.
	 */
	public void setCategoryType(String p_sData)
	{
		m_cbTypes.setSelectedItem(p_sData);
	}


	/**
	 * This overrides Component.getName, so anything asking this panel for its component name gets
	 * the Name field text.
	 */
	public String getName()
	{
		return m_tfName.getText();
	}
	public void setName(String p_sData)
	{
		m_tfName.setText(p_sData);
	}


	public String getValue()
	{
		return m_tfValue.getText();
	}
	public void setValue(String p_sData)
	{
		m_tfValue.setText(p_sData);
	}


	protected void derivedEnableRow()
	{
		try
		{
			m_cbTypes.setEnabled(true);
			m_tfName.setEditable(true);
			m_tfValue.setEditable(true);
			m_tfName.setBackground(Color.white);
			m_tfValue.setBackground(Color.white);
		}
		catch(Exception e)
		{e.printStackTrace(System.out);}
	}

	/**
	 * Greys both text fields and locks them along with the drop-down; the base disableRow has
	 * already disabled the add and delete buttons.
	 */
	protected void derivedDisableRow()
	{
		try
		{
			m_cbTypes.setEnabled(false);
			m_tfName.setEditable(false);
			m_tfName.setBackground(Color.lightGray);
			m_tfValue.setEditable(false);
			m_tfValue.setBackground(Color.lightGray);
		}
		catch(Exception e)
		{e.printStackTrace(System.out);}
	}

	protected void derivedEditableRow()
	{
		try
		{
			m_lblCategoryType.setVisible(true);
			m_cbTypes.setVisible(true);

			m_lblName.setVisible(true);
			m_tfName.setVisible(true);

			m_lblValue.setVisible(true);
			m_tfValue.setVisible(true);
		}
		catch(Exception e)
		{e.printStackTrace(System.out);}
	}

	/**
	 * Hides every field so that only the add button, made visible by unusedRow, is left showing.
	 */
	protected void derivedUnusedRow()
	{
		try
		{
			m_lblCategoryType.setVisible(false);
			m_cbTypes.setVisible(false);

			m_lblName.setVisible(false);
			m_tfName.setVisible(false);

			m_lblValue.setVisible(false);
			m_tfValue.setVisible(false);
		}
		catch(Exception e)
		{e.printStackTrace(System.out);}
	}

	/**
	 * Hides the same fields as the unused state; the base invisibleRow also hides both buttons,
	 * which is what leaves the row empty.
	 */
	protected void derivedInvisibleRow()
	{
		try
		{
			m_lblCategoryType.setVisible(false);
			m_cbTypes.setVisible(false);

			m_lblName.setVisible(false);
			m_tfName.setVisible(false);

			m_lblValue.setVisible(false);
			m_tfValue.setVisible(false);
		}
		catch(Exception e)
		{e.printStackTrace(System.err);}
	}


	public Object getRowData()
	{
		CategoryRowData retval = null;

		try
		{
			// A blank value, for example "  " after trimming, yields null, which
			// HideableRowPanel.getRowData drops; an empty name alone does not.
			if(   (getValue() == null)
			   || (getValue().trim().equals("")))
			{
			}
			else
			{
				retval = new CategoryRowData(getCategoryType(),
											 getName(),
											 getValue());
			}
		}
		catch(Exception e)
		{e.printStackTrace(System.err);}

		return retval;
	}

	public void setRowData(Object p_rowData)
	{
		try
		{
			// A null or non-CategoryRowData argument throws before any field is set, and the
			// exception is only printed, so the row keeps its previous contents.
			CategoryRowData rd = (CategoryRowData)p_rowData;
			setCategoryType(rd.getCategoryType());
			setName(rd.getName());
			setValue(rd.getValue());
		}
		catch(Exception e)
		{e.printStackTrace(System.err);}
	}



	JLabel m_lblCategoryType = new JLabel("Type:");
	/**
	 * Built in the constructor from the taxonomy list; remains null if that step throws.
	 */
	JComboBox m_cbTypes = null;

	JLabel m_lblName = new JLabel("Name:");
	JTextField m_tfName = new JTextField(8);


	JLabel m_lblValue = new JLabel("Value:");
	JTextField m_tfValue = new JTextField(8);
}
