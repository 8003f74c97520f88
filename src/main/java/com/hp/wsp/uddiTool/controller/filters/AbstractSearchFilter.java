package com.hp.wsp.uddiTool.controller.filters;

/**
 * This abstract class is used when passing a filter to perform a search. ...
 *
 */
abstract public class AbstractSearchFilter
{

  /**
   * Subclasses of AbstractSearchFilter are required to override this method
   * for object printing. ...
   */
  abstract public String toString();

} // end AbstractSearchFilter class
