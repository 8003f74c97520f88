package com.hp.wsp.uddiTool.controller.filters;

import com.hp.wsp.uddiTool.controller.dataObjects.TModelKeyAndName;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class is used when passing a filter to perform a service search. ...
 * 
 */
public class SearchForServicesFilter extends AbstractSearchFilter
{

  // Getter for TModels. ...
  public Vector getTModels()
  {
    return m_vectTModels;
  }
  // Setter for TModels. ...
  public void setTModels(Vector vectTModels)
  {
    m_vectTModels = vectTModels;
  }


  /**
   * This method will implement the AbstractSearchFilter's abtract toString()
   * method. It does this by setting up a toString and return the values of
   * the object's attributes. ...
   */
  public String toString()
  {
    String returnString = null;
    try
    {
      // Create an string of just the TModel names. ...
      String strTModels = "";
      // A null or empty TModels Vector gives "Selected TMODELs = " with nothing after it.
      Enumeration e = getTModels() == null ? new java.util.Vector().elements() : getTModels().elements();
      while (e.hasMoreElements())
      {
        // Create a TModel object to retrieve the TModel Name. ...
        TModelKeyAndName tModelKeyAndName = (TModelKeyAndName) e.nextElement();

        // Create a string of all the TModel Names. ...
        String tModelName = tModelKeyAndName.getTModelName();
        // Each element must be a TModelKeyAndName, or the cast throws and null is returned. A null
        // name prints as "null".
        strTModels = strTModels + "\n\tTModel Name =  " + tModelName;
      }

      // Return the string of all TModel Names. ...
      returnString = "Selected TMODELs = " + strTModels;
    }
    catch (Exception e)
    {
      e.printStackTrace(System.err);
    }
    return returnString;
  } // end method toString


  // Local object variables. ...
  private Vector m_vectTModels = null;
  private String m_strTModelKey = null;

} // end SearchForServicesFilter class
