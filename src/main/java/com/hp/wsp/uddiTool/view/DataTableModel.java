/*
 * Feeds a Swing table with rows of either identifier or category data objects, always in three
 * columns: type, name and value. The type passed to the constructor picks which row class
 * getValueAt casts to, and setData supplies the vector of rows. getColumnModel returns a column
 * model built once at construction, whose headers line up with getValueAt's column indexes.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.dataObjects.CategoryRowData;
import com.hp.wsp.uddiTool.controller.dataObjects.IdentifierRowData;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class DataTableModel extends AbstractTableModel {
    private DefaultTableColumnModel columnModel = new DefaultTableColumnModel();
    private Vector m_dataVector;
    private int m_type;
    
    public static final int IDENTIFIER_TYPE = 1;
    public static final int CATEGORY_TYPE = 2;
    
    /**
     * The model reports zero rows until setData has given it a non-null vector.
     */
    public int getRowCount() {
    	int rowCount = 0;
    	
    	if (m_dataVector != null)
    	{
    		rowCount = m_dataVector.size();
    	}
    	
    	return rowCount;
    }
    
    public int getColumnCount() {
        return 3;
    }

	/**
	 * Returns the empty string for a null row entry, a column past 2, or a type other than the two
	 * constants.
	 */
	public Object getValueAt(int row, int col) 
	{
		String value = "";
		
		if (IDENTIFIER_TYPE == m_type)
		{
			IdentifierRowData identifierRowData = null;
			
			// A row at or beyond the vector size is left as null and yields an empty cell; with
			// three rows, row 3 gives "".
			if(row < m_dataVector.size())
			{
				identifierRowData = (IdentifierRowData) m_dataVector.get(row);
			}
			
			if (identifierRowData == null)
				return value;
				
			switch(col){
				case 0:
					value=identifierRowData.getIdentifierType();
					break;
				case 1:
					value=identifierRowData.getName();
					break;
				case 2:
					value=identifierRowData.getValue();
					break;
				default:
					break;
			}
		}
		else if (m_type == CATEGORY_TYPE)
		{
			CategoryRowData categoryRowData = null;
			
			if(row <m_dataVector.size())
			{
				categoryRowData = (CategoryRowData) m_dataVector.get(row);
			}

			if (categoryRowData == null)
				return value;
			switch(col){
				case 0:
					value=categoryRowData.getCategoryType();
					break;
				case 1:
					value=categoryRowData.getName();
					break;
				case 2:
					value=categoryRowData.getValue();
					break;
				default:
					break;
			}
		}
		
        return value;
    }
    
    public boolean isCellEditable(int row, int col) {
      return false;
    }
    
    /**
     * The vector is kept as given; its elements must match the constructor's type, or the cast in
     * getValueAt fails.
     */
    public void setData(Vector dataVector){
        m_dataVector = dataVector; 
    }
    
    public DataTableModel (int type){
    	m_type = type;
    	initColumnModel();
    }

	public DefaultTableColumnModel getColumnModel() {
		return columnModel;
	} 
	
	/**
	 * Column model indexes 0, 1 and 2 match the cases of getValueAt's switch.
	 */
	private void initColumnModel(){
        TableColumn col = new TableColumn(0);
        col.setHeaderValue("Type");
        columnModel.addColumn(col);
        col = new TableColumn(1);
        col.setHeaderValue("Name");
        columnModel.addColumn(col);
        col = new TableColumn(2);
        col.setHeaderValue("Value");
        columnModel.addColumn(col);
	}
}
