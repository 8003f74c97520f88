/*
 * Dialog that edits the tool's configuration through a ConfigPanel. Each getter and setter
 * forwards to the panel, so the dialog keeps no copy of the values. OK is passed on to the base
 * dialog only when the panel validates, and the wait cursor covers that check.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.Cursor;

/**
 * ConfigDialog is a dialog used to edit the tool's configuration settings
 * (inquiry/publish URLs, proxy, trace, UDDI version and max rows) through a ConfigPanel.
 *
 */
public class ConfigDialog extends BaseDialog {

  /**
   * ConfigDialog Standard Constructor.
   */
  public ConfigDialog( ApplicationContext applicationContext, String title,
                               Configuration config ) {
    super( applicationContext, title );
    // The panel is created before help keys are bound. The same help id on panel and dialog opens
    // the same topic wherever focus is.
    m_editorPanel = new ConfigPanel( applicationContext );
    applicationContext.getHelpBroker().enableHelpKey( m_editorPanel, "top.configdialog", null );
    applicationContext.getHelpBroker().enableHelpKey( this, "top.configdialog", null );

    // The base dialog is given the panel to show.
    addEditorPanel( m_editorPanel );

    // Fixed position and size in pixels: x 150, y 200, width 700, height 300.
    setBounds( 150, 200, 700, 300 );
  }

  public String getInquiryURL() {
    return m_editorPanel.getInquiryURL();
  }
  public String getPublishURL() {
    return m_editorPanel.getPublishURL();
  }
  public String getTModelViewer() {
    return m_editorPanel.getTModelViewer();
  }
  public boolean useProxy() {
    return m_editorPanel.useProxy();
  }
  public String getProxyHost() {
    return m_editorPanel.getProxyHost();
  }
  public String getProxyPort() {
    return m_editorPanel.getProxyPort();
  }
  public boolean getTraceEnabled() {
    return m_editorPanel.getTraceEnabled();
  }
  public boolean getVersion1UDDI() {
    return m_editorPanel.getVersion1UDDI();
  }
  public boolean getVersion2UDDI() {
    return m_editorPanel.getVersion2UDDI();
  }
  public String getMaxRows() {
    return m_editorPanel.getMaxRows();
  }
  public void setInquiryURL( String newInquiryURL ) {
    m_editorPanel.setInquiryURL( newInquiryURL );
  }
  public void setPublishURL( String newPublishURL ) {
    m_editorPanel.setPublishURL( newPublishURL );
  }
  public void setTModelViewer( String newTModelViewer ) {
    m_editorPanel.setTModelViewer( newTModelViewer );
  }
  public void setUseProxy( boolean newUseProxy ) {
    m_editorPanel.setUseProxy( newUseProxy );
  }
  public void setProxyHost( String newProxyHost ) {
    m_editorPanel.setProxyHost( newProxyHost );
  }
  public void setProxyPort( String newProxyPort ) {
    m_editorPanel.setProxyPort( newProxyPort );
  }
  public void setTraceEnabled( boolean newTraceEnabled ) {
    m_editorPanel.setTraceEnabled( newTraceEnabled );
  }
  public void setVersion1UDDI( boolean newVersion1UDDI ) {
    m_editorPanel.setVersion1UDDI( newVersion1UDDI );
  }
  public void setVersion2UDDI( boolean newVersion2UDDI ) {
    m_editorPanel.setVersion2UDDI( newVersion2UDDI );
  }
  public void setMaxRows( String newMaxRows ) {
    m_editorPanel.setMaxRows( newMaxRows );
  }



  /** Handle the ok button click based off the valid state of the m_editorPanel interface */
  protected void okClickedAction() {
    // The cursor is reset after the try block. The wait cursor is therefore cleared whether
    // validation passes, fails or throws.
    setWaitCursor();
    try {
      // With invalid fields, super.okClickedAction is skipped.
      if( m_editorPanel.validFields() == true )
        super.okClickedAction();
    } catch( Exception ex ) {
      ex.printStackTrace( System.err );
    }


    resetWaitCursor();
  }





  /** Shows the wait cursor, remembering the current one so it can be restored */
  public void setWaitCursor() {
    m_curCursor = getCursor();
    setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
  }

  /**
   * Restores the cursor saved by setWaitCursor, or the default if none was saved.
   */
  public void resetWaitCursor() {
    if( m_curCursor != null )
      setCursor( m_curCursor );
    else
      setCursor( Cursor.getDefaultCursor() );
  }

  /**
   * Cursor saved by setWaitCursor; it is null until that method first runs.
   */
  private Cursor m_curCursor = null;

  /**
   * m_editorPanel panel holding the configuration fields edited in this dialog
   */
  private ConfigPanel m_editorPanel = null;

}
