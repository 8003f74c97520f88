package com.hp.wsp.uddiTool.view.tModelEditor;

import com.hp.wsp.uddiTool.view.fmwk.BaseReadOnlyDialog;

import java.awt.BorderLayout;

import javax.swing.JFrame;

/**
 *  A dialog for viewing tModel details.
 */
public class ReadOnlyTModelDialog extends BaseReadOnlyDialog
{

public ReadOnlyTModelDialog( JFrame parent )
{
   super( parent, "UDDI TModel Editor" ) ;
   
   // m_viewPanel is declared below, but its initializer runs as soon as super returns, so it is
   // already built here.
   try
   {
           // Add the TModel details panel to the center of the dialog.
       getContentPane().add( m_viewPanel, BorderLayout.CENTER ) ;
   }
   catch( Exception ex )
   {
      ex.printStackTrace( System.err ) ;
   }
}

    //=================================================================
    // Attributes
    //=================================================================

    private ReadOnlyTModelPanel m_viewPanel           = new ReadOnlyTModelPanel( ) ;

}
