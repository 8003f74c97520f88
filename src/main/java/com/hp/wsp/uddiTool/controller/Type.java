/*
 * Represents one type element whose uuidValue attribute starts empty, built either bare or around
 * a text value.
 */
package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.myuddi.xml.ElementBase;

public class Type extends ElementBase {
  public static final String MY_TAG = "Type";


  public Type()
  {
    super(MY_TAG);
    addAttribute("uuidValue", "");
  }

  public Type(String value) {
    super(MY_TAG, value);
    addAttribute("uuidValue", "");
  }
}
