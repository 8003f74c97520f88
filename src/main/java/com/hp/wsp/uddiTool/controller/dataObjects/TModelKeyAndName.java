package com.hp.wsp.uddiTool.controller.dataObjects;

/**
 * This class holds the row data for a TModel Key and its corresponding Name. ...
 * 
 */
public class TModelKeyAndName
{

  // Set all properties of the row of data. ...
  public TModelKeyAndName(String strTModelKey, String strTModelName)
  {
    // There are no setters, so key and name keep the values given here for the life of the object.
    m_strTModelKey = strTModelKey;
    m_strTModelName = strTModelName;
    return;
  } // end constructor


  // The getters for both the TModel Key and Name. ...
  public String getTModelKey() { return m_strTModelKey; }
  public String getTModelName() { return m_strTModelName; }


  // Local object variables. ...
  private String m_strTModelKey = null;
  private String m_strTModelName = null;

} // end TModelKeyAndName class
