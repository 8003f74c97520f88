/*
 * Wraps a LoginPanel in a BaseDialog with help key "top.login" and returns what the user typed;
 * the getters read the panel fields live at the time of each call.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

public class LoginDialog extends BaseDialog
{
  private LoginPanel m_editorPanel = null;

  public LoginDialog(ApplicationContext appContext, String title)
  {
     super(appContext, title);
    m_editorPanel = new LoginPanel();

    appContext.getHelpBroker().enableHelpKey(m_editorPanel, "top.login", null);
    appContext.getHelpBroker().enableHelpKey(this, "top.login", null);
    addEditorPanel(m_editorPanel);
    // Places the dialog at screen point 300,300, sized 300 by 150.
    setBounds( 300, 300, 300, 150 );
  }


   public String getUserID()
   {
     return m_editorPanel.getUserID();
   }

   public String getPassword()
   {
     return m_editorPanel.getPassword();
   }

}
