package com.hp.wsp.uddiTool.controller.dataObjects;

import java.util.ListResourceBundle;

/**
 * This is a Resource Bundle of row data for the Business Categories table.
 * 
 */
public class CategoryRowDataBundle extends ListResourceBundle
{
  // Getter for the content. ...
  public Object[][] getContents()
  {
    // The array is empty, so this bundle supplies no keys of its own.
    return contents;
  }

  // Initialize the contents to an empty double-vector. ...
  static final Object[][] contents = {};

} // end CategoryRowDataBundle class
