package com.hp.wsp.uddiTool.view.utils;

import java.awt.Dimension;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * This class overrides the normal minimum size that a JTextField
 * provides.  In a box layout, a text field will provide a minimum
 * size large enough to display its contents, but this is often too
 * large.  This forces the size to the preferred size and thus makes
 * box layouts less painful.
 */

public class SizeRestrictedJTextField extends JTextField
   {

   /** Creates a new instance of SizeRestrictedJTextField */
   public SizeRestrictedJTextField()
      {
      // With zero columns, the preferred width, and so the minimum width, follows the current
      // text.
      super();
      }


   /** Creates a new instance of SizeRestrictedJTextField */
   public SizeRestrictedJTextField(Document doc, String text, int columns)
      {
      // JTextField throws IllegalArgumentException for negative columns. A null doc makes it
      // create its default document.
      super(doc, text, columns);
      }

   /** Creates a new instance of SizeRestrictedJTextField */
   public SizeRestrictedJTextField(int columns)
      {
      super(columns);
      }

   /** Creates a new instance of SizeRestrictedJTextField */
   public SizeRestrictedJTextField(String text)
      {
      super(text);
      }

   /** Creates a new instance of SizeRestrictedJTextField */
   public SizeRestrictedJTextField(String text, int columns)
      {
      super(text, columns);
      }


   /**
    * The minimum is tied to the preferred size, so a box layout cannot shrink the field below it.
    * Nothing is cached: with columns set, the width follows the column count times the font's
    * column width, not the text.
    */
   public Dimension getMinimumSize()
      {
      return getPreferredSize();
      }

   }
