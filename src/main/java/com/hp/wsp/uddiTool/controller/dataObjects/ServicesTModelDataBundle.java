package com.hp.wsp.uddiTool.controller.dataObjects;

import java.util.ListResourceBundle;

/**
 * This is a Resource Bundle to keep track of the TModel Keys and Names
 * associated with a Service. Each TModel object in the Vector will contain a
 * TModel Key and a TModel Name.
 * 
 */
public class ServicesTModelDataBundle extends ListResourceBundle
{
  // Getter for the content. ...
  public Object[][] getContents()
  {
    // The array is empty, so lookups find no key in this bundle itself.
    return contents;
  }

  // Initialize the contents to an empty double-vector. ...
  static final Object[][] contents = {};

} // end ServicesTModelDataBundle class
