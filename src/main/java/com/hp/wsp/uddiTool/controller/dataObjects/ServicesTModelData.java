package com.hp.wsp.uddiTool.controller.dataObjects;

import java.util.Vector;

/**
 * This class keeps track of the TModel Keys and Names associated with a
 * Service. Each TModel object in the Vector will contain a TModel Key and a TModel
 * Name.
 * 
 */
public class ServicesTModelData
{
  
  // This method will clear all TModel Keys and their corresponding Names. ...
  public void clearTModels()
  {
    m_vTModels.clear();
    return;
  }

  // This method will add a TModel Key and Name object to the Vector. ...
  public void addTModel(String strTModelKey, String strTModelName)
  {
    // Duplicates are not checked, so each call appends a new entry even for a key already held.
    m_vTModels.add(new TModelKeyAndName(strTModelKey, strTModelName));
    return;
  }

  // A getter for the Vector of TModel objects. ...
  public Vector getTModels()
  {
    // Returns the live Vector, so changes the caller makes show up here, and clearTModels empties
    // what the caller holds.
    return m_vTModels;
  }


  // The Vector of TModel Key and Name objects. ...
  private Vector m_vTModels = new Vector();

} // end class ServicesTModelData
