package com.hp.wsp.uddiTool.controller.dataObjects;

/**
 * This class holds the row data for a the Business Identifiers table.
 * 
 */
public class IdentifierRowData
{

  // Set all properties of the row of data. ...
  public IdentifierRowData(String strIdentifierType, String strName, String strValue)
  {
    // Arguments are stored as given; null and empty strings are accepted.
    m_strIdentifierType = strIdentifierType;
    m_strName = strName;
    m_strValue = strValue;
    return;
  } // end constructor


  /**
   * Leaves identifier type, name and value null until the setters run; a filter's printout then
   * shows "null" for each.
   */
  public IdentifierRowData()
  {
    return;
  } // end empty constructor


  // A getter and setter for Identifier Type. ...
  public String getIdentifierType()
  {
    return m_strIdentifierType;
  }
  public void setIdentifierType(String strIdentifierType)
  {
    m_strIdentifierType = strIdentifierType;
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
  private String m_strIdentifierType = null;
  private String m_strName = null;
  private String m_strValue = null;

} // end class Identifier Row Data class
