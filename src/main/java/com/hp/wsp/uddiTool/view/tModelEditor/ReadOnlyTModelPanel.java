/*
 * Shows a tModel's name, interface definition file URL and description in three non-editable text
 * fields, one labelled row each. Callers fill the fields through the setters, and the getters
 * return whatever text the fields hold.
 */
package com.hp.wsp.uddiTool.view.tModelEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A view-only panel containing the tModel details
 * 
 */
public class ReadOnlyTModelPanel extends JPanel
{

    //=================================================================
    // Method implementation
    //=================================================================                                                                                                                                                                                                                                          

    public String getName()
    {
        // Overrides java.awt.Component.getName, so the panel's component name property reads back
        // as the tModel name text.
        return m_tfName.getText() ;
    }


    public String getInterfaceURL()
    {
        return m_tfInterfaceURL.getText() ;
    }


    public String getDescription()
    {
        return m_tfDescription.getText() ;
    }


    public void setName( String str )
    {
        // Also overrides Component.setName, so any code that names this component writes into the
        // name field instead.
        m_tfName.setText( str ) ;
    }


    public void setInterfaceURL( String str )
    {
        m_tfInterfaceURL.setText( str ) ;
    }


    public void setDescription( String str )
    {
        m_tfDescription.setText( str ) ;
    }

    //=================================================================
    // Attributes
    //=================================================================

    private JTextField  m_tfName          = new JTextField( 30 ) ;
    private JTextField  m_tfInterfaceURL  = new JTextField( 30 ) ;
    private JTextField  m_tfDescription   = new JTextField( 30 ) ;

public ReadOnlyTModelPanel()
{
    try 
    { 
        // Define some default spacing utilities
        GridBagLayout gbl = new GridBagLayout() ;
        GridBagConstraints gbc = new GridBagConstraints() ;
        setLayout( gbl ) ;
        gbc.gridwidth = 3 ;
        gbc.gridheight = 4 ; 
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.BOTH ;

        JLabel label ;
        // setEditable(false) only blocks typing by the user; the setters can still change the
        // text.
        m_tfName.setEditable( false ) ;
        m_tfInterfaceURL.setEditable( false ) ;
        m_tfDescription.setEditable( false ) ;

        // Add the tmodel's name
        label = new JLabel( "TModel Name:" ) ;
        // The label and the field both carry weightx 1.0, so extra width is shared between the
        // label column and the field column.
        gbc.weightx = 1.0 ;
        gbc.gridwidth = 1 ;
        gbl.setConstraints( label, gbc ) ;
        add( label ) ;
        // REMAINDER makes the field close the row, so each label and field pair sits on a row of
        // its own.
        gbc.gridwidth = GridBagConstraints.REMAINDER ;
        gbl.setConstraints( m_tfName, gbc ) ;
        add( m_tfName ) ;

        // Add the interface definition file URL
        label = new JLabel( "Interface Definition File URL:" ) ;
        gbc.weightx = 1.0 ;
        gbc.gridwidth = 1 ;
        gbl.setConstraints( label, gbc ) ;
        add( label ) ;
        gbc.gridwidth = GridBagConstraints.REMAINDER ;
        gbl.setConstraints( m_tfInterfaceURL, gbc ) ;
        add( m_tfInterfaceURL ) ;

        // Add the tModel description
        label = new JLabel( "TModel Description:" ) ;
        gbc.weightx = 1.0 ;
        gbc.gridwidth = 1 ;
        gbl.setConstraints( label, gbc ) ;
        add( label ) ;
        gbc.gridwidth = GridBagConstraints.REMAINDER ;
        gbl.setConstraints( m_tfDescription, gbc ) ;
        add( m_tfDescription ) ;
    }

    catch( Exception ex )
    {
        // A failure is only printed; the panel is still constructed with whatever rows were added.
        ex.printStackTrace( System.err ) ;
    }

}   
    

}
