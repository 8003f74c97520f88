/*
 * Wraps one ReadOnlyBusinessEntityPanel in a BaseReadOnlyDialog with a fixed title, placing the
 * panel in the center of the content pane.
 */
package com.hp.wsp.uddiTool.view.businessEntityEditor;

import com.hp.wsp.uddiTool.view.fmwk.BaseReadOnlyDialog;

import java.awt.BorderLayout;

import javax.swing.JFrame;

/**
 * Dialog window that displays the Business details for the BusinessEntityView
 *
 */
public class ReadOnlyBusinessEntityDialog extends BaseReadOnlyDialog
{

  private ReadOnlyBusinessEntityPanel m_viewPanel = new ReadOnlyBusinessEntityPanel();

  public ReadOnlyBusinessEntityDialog(JFrame _parent)
  {
    super(_parent, "UDDI Business Entity Editor");

    try
    {
      getContentPane().add(m_viewPanel, BorderLayout.CENTER);
    }
    catch(Exception ex)
    {
      // A failure here is only printed, so the constructor still returns, and the dialog may lack
      // its panel.
      ex.printStackTrace(System.err);
    }
  }
}
