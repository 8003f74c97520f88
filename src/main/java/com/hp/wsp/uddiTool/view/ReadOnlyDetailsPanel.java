package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.UDDIElementDetails;

import javax.swing.JPanel;

/**
 * This abstract class is used to support the details view of the UDDI tree.
 * Subclasses display the details of a particular kind of UDDI element.
 *
 */
public abstract class ReadOnlyDetailsPanel extends JPanel
{
  /**
   * Subclasses fill their read-only view from the given details.
   */
  public abstract void setData( UDDIElementDetails details);

}
