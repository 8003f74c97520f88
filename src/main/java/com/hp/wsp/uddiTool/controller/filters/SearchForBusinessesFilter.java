package com.hp.wsp.uddiTool.controller.filters;

import com.hp.wsp.uddiTool.controller.dataObjects.CategoryRowData;
import com.hp.wsp.uddiTool.controller.dataObjects.IdentifierRowData;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class is used when passing a filter to perform a business search. ...
 * 
 */
public class SearchForBusinessesFilter extends AbstractSearchFilter
{

  // Getter for Search Type. ...
  public String getSearchType()
  {
    return m_strSearchType;
  }
  // Setter for Search Type. ...
  public void setSearchType(String strSearchType)
  {
    m_strSearchType = strSearchType;
  }


  // Getter for Business Name. ...
  public String getBusinessName()
  {
    return m_strBusinessName;
  }
  // Setter for Business Name. ...
  public void setBusinessName(String strBusinessName)
  {
    m_strBusinessName = strBusinessName;
  }


  // Getter for Business Categories. ...
  public Vector getCategories()
  {
    return m_vectCategories;
  }
  // Setter for Business Categories. ...
  public void setCategories(Vector vectCategories)
  {
    m_vectCategories = vectCategories;
  }


  // Getter for Business Identifiers. ...
  public Vector getIdentifiers()
  {
    return m_vectIdentifiers;
  }
  // Setter for Business Identifiers. ...
  public void setIdentifiers(Vector vectIdentifiers)
  {
    m_vectIdentifiers = vectIdentifiers;
  }


  // Getter for The Match Case setting. ...
  public boolean isMatchCase()
  {
    return m_boolMatchCase;
  }
  // Setter for The Match Case setting. ...
  public void setMatchCase(boolean boolMatchCase)
  {
    m_boolMatchCase = boolMatchCase;
  }


  // Getter for The Exact Match setting. ...
  public boolean isExactMatch()
  {
    return m_boolExactMatch;
  }
  // Setter for The Exact Match setting. ...
  public void setExactMatch(boolean boolExactMatch)
  {
    m_boolExactMatch = boolExactMatch;
  }


  // Getter for The Sort Opition: Ascending Date. ...
  public boolean isSortAscendingDate()
  {
    return m_boolSortAscendingDate;
  }
  // Setter for The Sort Opition: Ascending Date. ...
  public void setSortAscendingDate(boolean boolSortAscendingDate)
  {
    m_boolSortAscendingDate = boolSortAscendingDate;
  }


  // Getter for The Sort Option: Descending Date. ...
  public boolean isSortDescendingDate()
  {
    return m_boolSortDescendingDate;
  }
  // Setter for The Sort Option: Descending Date. ...
  public void setSortDescendingDate(boolean boolSortDescendingDate)
  {
    m_boolSortDescendingDate = boolSortDescendingDate;
  }


  // Getter for The Sort Option: Ascending Name. ...
  public boolean isSortAscendingName()
  {
    return m_boolSortAscendingName;
  }
  // Setter for The Sort Option: Ascending Name. ...
  public void setSortAscendingName(boolean boolSortAscendingName)
  {
    m_boolSortAscendingName = boolSortAscendingName;
  }


  // Getter for The Sort Option: Descending Name. ...
  public boolean isSortDescendingName()
  {
    return m_boolSortDescendingName;
  }
  // Setter for The Sort Option: Descending Name. ...
  public void setSortDescendingName(boolean boolSortDescendingName)
  {
    m_boolSortDescendingName = boolSortDescendingName;
  }


  // Getter for Category Key Types - Match Any or Match All. ...
  public boolean isCategoryMatchAny() { return m_boolCategoryMatchAny; }
  public boolean isCategoryMatchAll() { return m_boolCategoryMatchAll; }
  // Setters for Category Key Types - Match Any or Match All. ...
  public void setCategoryMatchAny(boolean boolCategoryMatchAny) { m_boolCategoryMatchAny = boolCategoryMatchAny; }
  public void setCategoryMatchAll(boolean boolCategoryMatchAll) { m_boolCategoryMatchAll = boolCategoryMatchAll; }


  // Getter for Identifier Key Types - Match Any or Match All. ...
  public boolean isIdentifierMatchAny() { return m_boolIdentifierMatchAny; }
  public boolean isIdentifierMatchAll() { return m_boolIdentifierMatchAll; }
  // Setters for Identifier Key Types - Match Any or Match All. ...
  public void setIdentifierMatchAny(boolean boolIdentifierMatchAny) { m_boolIdentifierMatchAny = boolIdentifierMatchAny; }
  public void setIdentifierMatchAll(boolean boolIdentifierMatchAll) { m_boolIdentifierMatchAll = boolIdentifierMatchAll; }


  /**
   * This method will implement the AbstractSearchFilter's abtract toString()
   * method. It does this by setting up a toString and return the values of
   * the object's attributes. ...
   */
  public String toString()
  {
    // Every piece starts null, and a piece that no list or flag sets is printed as the word
    // "null".
    String returnString = null;
    String strCategories = null;
    String strIdentifiers = null;
    String strCase = null;
    String strKeyTypes = null;
    String strDateSort = null;
    String strNameSort = null;

    try
    {
      // Create an easily readable list of categories. Only create this string if
      // the categories vector has been set. ...
      if (getCategories() != null)
      {
        // A null Vector leaves strCategories null, which prints "null"; an empty Vector gives an
        // empty string, which prints nothing.
        strCategories = "";
        Enumeration e = getCategories().elements();
        while (e.hasMoreElements())
        {
          // Create a category row data object for retrieving the values from each
          // row in the new category data vector. ...
          CategoryRowData catRowData = (CategoryRowData) e.nextElement();

          // Concat all of the data of the category row data object to the
          // categories String object for printing. ...
          strCategories = strCategories
           + "\n\tTYPE: " + catRowData.getCategoryType()
           + "  NAME: " + catRowData.getName()
           + "  VALUE: " + catRowData.getValue();
        }
      }

      // Create an easily readable list of identifiers. Only create this string if
      // the identifiers vector has been set. ...
      if (getIdentifiers() != null)
      {
        // As with categories, a null Vector prints "null" and an empty one prints nothing.
        strIdentifiers = "";
        Enumeration e = getIdentifiers().elements();
        while (e.hasMoreElements())
        {
          // Create an identifier row data object for retrieving the values from each
          // row in the new identifier data vector. ...
          IdentifierRowData identRowData = (IdentifierRowData) e.nextElement();

          // Concat all of the data of the identifier row data object to the
          // identifiers String object for printing. ...
          strIdentifiers = strIdentifiers
           + "\n\tTYPE: " + identRowData.getIdentifierType()
           + "  NAME: " + identRowData.getName()
           + "  VALUE: " + identRowData.getValue();
        }
      }


      // Create an easily readable case sensitivity String for printing. ...
      if (isMatchCase()) strCase = "Case Sensitive";
      // Exact match replaces the plain case text. With both flags set the result is "Case
      // Sensitive  AND  Exact Match"; with neither set it stays null.
      if (isExactMatch())
      {
        if (isMatchCase())
        {
          strCase = "Case Sensitive  AND  Exact Match";
        }
        else
        {
          strCase = "Exact Match";
        }
      }

      // Create an easily readable date sort direction String for printing. ...
      if (isSortAscendingDate())
      {
        // Ascending wins when both date flags are set; with neither set the date sort stays null.
        strDateSort = "Ascending";
      }
      else if (isSortDescendingDate())
      {
        strDateSort = "Descending";
      }

      // Create an easily readable name sort direction String for printing. ...
      if (isSortAscendingName())
      {
        // Ascending wins when both name flags are set; with neither set the name sort stays null.
        strNameSort = "Ascending";
      }
      else if (isSortDescendingName())
      {
        strNameSort = "Descending";
      }

      // Create an easily readable key type String for printing. ...
      if (isCategoryMatchAny())
      {
        strKeyTypes = "Match Any";
      }
      else if (isCategoryMatchAll())
      {
        strKeyTypes = "Match All";
      }
      // The identifier flags are checked after the category ones, so any identifier setting
      // replaces the category text. For example, category Match All with identifier Match Any
      // prints "Match Any".
      if (isIdentifierMatchAny())
      {
        strKeyTypes = "Match Any";
      }
      else if (isIdentifierMatchAll())
      {
        strKeyTypes = "Match All";
      }


      // Return the string of all object attribues if the type of object is a name search. ...
      if ("Name".equals(getSearchType()))
      {
        // Only the name search shows match type and name sort; the identifier and category
        // searches show the key type instead.
        returnString = "SEARCH TYPE = " + getSearchType()
         + "\nNAME = " + getBusinessName()
         + "\nSORT OPTIONS = "
         + "\n\tNAME MATCH TYPE = " + strCase
         + "\n\tNAME SORT = " + strNameSort
         + "\n\tDATE SORT = " + strDateSort;
      }
      // Return the string of all object attribues if the type of object is an identifier search. ...
      else if ("Identifier".equals(getSearchType()))
      {
        // Categories and name settings are left out here even if they were set.
        returnString = "SEARCH TYPE = " + getSearchType()
         + "\nIDENTIFIERS = " + strIdentifiers
         + "\nSORT OPTIONS = "
         + "\n\tDATE SORT = " + strDateSort
         + "\n\tKEY TYPE = " + strKeyTypes;
      }
      // Return the string of all object attribues if the type of object is a category search. ...
      else if ("Category".equals(getSearchType()))
      {
        // Identifiers and name settings are left out here even if they were set.
        returnString = "SEARCH TYPE = " + getSearchType()
         + "\nCATEGORIES = " + strCategories
         + "\nSORT OPTIONS = "
         + "\n\tDATE SORT = " + strDateSort
         + "\n\tKEY TYPE = " + strKeyTypes;
      }
    }
    catch (Exception e)
    {
      // Any exception while formatting is printed to standard error, and the method returns null
      // instead of throwing.
      e.printStackTrace(System.err);
    }
    // Null when none of the three search-type branches was taken or when formatting failed.
    return returnString;
  } // end method toString


  // Local object variables. ...
  private String m_strSearchType = null;
  private String m_strBusinessName = null;
  /**
   * The lists stay null until set, and toString then prints "null" for them.
   */
  private Vector m_vectCategories = null;
  private Vector m_vectIdentifiers = null;
  /**
   * All flags default to false, so a new filter prints null for match type, both sorts and key
   * type.
   */
  private boolean m_boolMatchCase = false;
  private boolean m_boolExactMatch = false;
  private boolean m_boolSortAscendingName = false;
  private boolean m_boolSortDescendingName = false;
  private boolean m_boolSortAscendingDate = false;
  private boolean m_boolSortDescendingDate = false;
  private boolean m_boolCategoryMatchAny = false;
  private boolean m_boolCategoryMatchAll = false;
  private boolean m_boolIdentifierMatchAny = false;
  private boolean m_boolIdentifierMatchAll = false;

} // end SearchForBusinessesFilter class
