/*
 * Lays out a two-row form, with the user ID and password labels in column 0 and their text fields
 * in column 1, and returns the typed values as strings.
 */
package com.hp.wsp.uddiTool.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class LoginPanel extends JPanel
{
  public LoginPanel()
  {
    try
    {
      // Set layout manager
      setLayout(new GridBagLayout());
      // A BORDER_SIZE empty border surrounds the whole form; each label also gets BORDER_SIZE
      // padding on its right so its text stays clear of its field.
      setBorder(BorderFactory.createEmptyBorder(BORDER_SIZE,
                                                BORDER_SIZE,
                                                BORDER_SIZE, BORDER_SIZE));

      JComponent lblUserID =  new JLabel(LBL_USERID + ":");
      lblUserID.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, BORDER_SIZE));

      JComponent lblPassword =  new JLabel(LBL_PASSWORD + ":");
      lblPassword.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, BORDER_SIZE));

      add(lblUserID, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                   new Insets(2, 2, 2, 2), 0, 0));
      // Weight 0.5 with HORIZONTAL fill gives the field column the extra width, while the labels,
      // with weight 0, keep their preferred size.
      add(m_tfUserID, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.0,
                                                   GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                                                   new Insets(2, 2, 2, 2), 0, 0));

      add(lblPassword, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                   new Insets(2, 2, 2, 2), 0, 0));
      add(m_tfPassword, new GridBagConstraints(1, 1, 1, 1, 0.5, 0.0,
                                                   GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                                                   new Insets(2, 2, 2, 2), 0, 0));





    }
    catch (Exception ex)
    {
      ex.printStackTrace(System.err);
    }
  }

  /**
   * Field initializers run before the constructor body whatever their place in the source, so
   * these labels and the two fields below are already set when the constructor uses them.
   */
  private String LBL_USERID = "User ID";
  private String LBL_PASSWORD = "Password";

  /**
   * Used for both the outer border and the label padding.
   */
  public static final int BORDER_SIZE = 5;
  private JTextField m_tfUserID = new JTextField(30);
  private JPasswordField m_tfPassword  = new JPasswordField(30);

   public String getUserID()
   {
     return m_tfUserID.getText();
   }

   public String getPassword()
   {
     String strResponse = null;

     try
     {
       // An empty field gives an empty array and so an empty string; strResponse stays null only
       // when this read fails or returns null.
       char[] pwd = m_tfPassword.getPassword();
       // Convert password to String
       if (pwd != null)
       {
         strResponse = new String(pwd);
       }
     }
     catch (Exception ex)
     {
       ex.printStackTrace(System.err);
     }
     return strResponse;
   }


}
