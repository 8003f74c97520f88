/*
 * Represents one URL element whose uddiVersion attribute starts empty, built either bare or around
 * a text value.
 */
package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.myuddi.xml.ElementBase;

public class ToolURL extends ElementBase {
  public static final String MY_TAG = "ToolURL";

  public ToolURL()
  {
    super(MY_TAG);
    addAttribute("uddiVersion", "");
  }

  public ToolURL(String value) {
    super(MY_TAG, value);
    addAttribute("uddiVersion", "");
  }
}
