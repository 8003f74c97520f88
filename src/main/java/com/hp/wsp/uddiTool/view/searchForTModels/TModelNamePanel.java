/*
 * Collects tModel search criteria: a name pattern typed into a 30-column text field, plus
 * match-case and exact-match checkboxes that both start clear. The getters and setters read and
 * write those controls directly, and setFocusToSecondField moves keyboard focus into the name
 * field.
 */
package com.hp.wsp.uddiTool.view.searchForTModels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This panel permits the user to specify the TModel name for which they
 * would like to search
 *
 */

public class TModelNamePanel extends JPanel
{

    //----------------------------------------------
    // Attributes
    //----------------------------------------------

    private JCheckBox  m_cbMatchCase      = new JCheckBox       ( "Match case"      ) ;

    private JCheckBox  m_cbExactMatch     = new JCheckBox       ( "Exact matches only"     ) ;

    /**
     * The 30 is the preferred width in columns, not a limit on input length.
     */
    private JTextField m_tfTModelName     = new JTextField      ( 30 ) ;

    //----------------------------------------------
    // Method implementation
    //----------------------------------------------                                                                                                                                                                                                                      
        
    public boolean matchCase()
    {
        return m_cbMatchCase.isSelected() ;
    }


    public boolean exactMatch()
    {
        return m_cbExactMatch.isSelected() ;
    }


    public void setMatchCase( boolean bSelected ) 
    {
        m_cbMatchCase.setSelected( bSelected ) ;
    }


    public void setExactMatch( boolean bSelected ) 
    {
        m_cbExactMatch.setSelected( bSelected ) ;
    }


    public String getTModelName()
    {
        // Returns the text exactly as typed, with no trimming, so an empty field gives an empty
        // string.
        return m_tfTModelName.getText() ;
    }


    public void setTModelName( String strName )
    {
        m_tfTModelName.setText( strName ) ;
    }

//----------------------------------------------
// Layout
//----------------------------------------------                                                                                                                                                                                                                      


/**
 * Constructor 
 */
public TModelNamePanel() 
{
    try 
    { 
        // use GridBagLayout
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        setLayout( gridbag ) ;

        JLabel label ;

        // First row: the prompt, with weightx 0 so it keeps its natural width, followed by the
        // name field, which closes the row and takes all extra width.
        label = new JLabel( "Full or partial TModel name (% == wildcard):  ") ;
        c.gridheight = 1;
        c.fill = GridBagConstraints.BOTH ;
        c.weightx = 0.0 ;
        c.gridwidth = 1 ; 
        gridbag.setConstraints( label, c ) ;
        add( label ) ;

        c.weightx = 1.0 ;
        c.gridwidth = GridBagConstraints.REMAINDER ; 
        gridbag.setConstraints( m_tfTModelName, c ) ;
        add( m_tfTModelName ) ;

        // Each checkbox closes its own row through REMAINDER, so the two stack below the name
        // field.
        c.weightx = 0.0 ;
        c.gridwidth = GridBagConstraints.REMAINDER ; 
        gridbag.setConstraints( m_cbMatchCase, c ) ;
        add( m_cbMatchCase ) ;

        c.weightx = 1.0 ;
        c.gridwidth = GridBagConstraints.REMAINDER ; 
        gridbag.setConstraints( m_cbExactMatch, c ) ;
        add( m_cbExactMatch ) ;

    }

    catch( Exception ex )
    {
        // A failure is only printed; the panel is still returned with whatever rows were added.
        ex.printStackTrace( System.err ) ;
    }

}   
    
  /**
   * Field initializers run in declaration order before the constructor body, and m_tfTModelName is
   * declared earlier, so this already refers to the name text field.
   */
  private JTextField tfSecond = m_tfTModelName;
  
  /**
   *  Requests focus for the second field.
   */
  public void setFocusToSecondField (){
      tfSecond.requestFocus();
  }
}
