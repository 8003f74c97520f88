package com.hp.wsp.uddiTool.controller.dataObjects;

/**
 * This class holds the row data for a the Business Categories table....
 * 
 */
public class CategoryRowData
{

  // Set all properties of the row of data. ...
  public CategoryRowData(String strCategoryType, String strName, String strValue)
  {
    // Values are stored as given, with no check for null or empty strings.
    m_strCategoryType = strCategoryType;
    m_strName = strName;
    m_strValue = strValue;
    return;
  } // end constructor


  /**
   * Leaves type, name and value null; the search filters then print each of them as the text
   * "null".
   */
  public CategoryRowData()
  {
    return;
  } // end empty constructor


  // A getter and setter for Category Type. ...
  public String getCategoryType()
  {
    return m_strCategoryType;
  }
  public void setCategoryType(String strCategoryType)
  {
    m_strCategoryType = strCategoryType;
    return;
  }

  // A getter and setter for Name. ...
  public String getName()
  {
    return m_strName;
  }
  public void setName(String strName)
  {
    m_strName = strName;
    return;
  }

  // A getter and setter for Value. ...
  public String getValue()
  {
    return m_strValue;
  }
  public void setValue(String strValue)
  {
    m_strValue = strValue;
    return;
  }


  // Local object variables. ...
  private String m_strCategoryType = null;
  private String m_strName = null;
  private String m_strValue = null;

} // end CategoryRowData class
