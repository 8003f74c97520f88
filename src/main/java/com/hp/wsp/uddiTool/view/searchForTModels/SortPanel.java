/*
 * Builds a Swing panel where the user chooses how tModel search results are ordered. It has a pair
 * of name-order radio buttons, a checkbox that turns date sorting on, and a pair of date-order
 * radio buttons that are enabled only while that checkbox is ticked. Callers read the choice
 * through the boolean query methods, where the date queries also check the checkbox, and can
 * preset it through the setters. The constructor groups each radio pair, lays everything out in a
 * GridBagLayout and ends by calling doSortByDate(false), so the date buttons start disabled.
 */
package com.hp.wsp.uddiTool.view.searchForTModels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The panel through which the user specifies how they wish to order
 * the data
 *
 */

public class SortPanel extends JPanel
{
    //----------------------------------------------
    // Attributes
    //----------------------------------------------

    private JCheckBox  m_cbDateSort       = new JCheckBox       ( "Sort the data by \"last modified\" date?" , false ) ;

    /**
     * Starts selected and is grouped with m_rbDescendingName in the constructor, so the default
     * name order is ascending.
     */
    private JRadioButton m_rbAscendingName  = new JRadioButton    ( "Alphabetically ascending " , true ) ;

    private JRadioButton m_rbDescendingName = new JRadioButton    ( "Alphabetically descending ", false ) ;

    /**
     * Starts selected as the default of the date pair, but its state only counts while
     * m_cbDateSort is ticked; see sortAscendingDate.
     */
    private JRadioButton m_rbAscendingDate  = new JRadioButton    ( "Ascending (most recently modified first)", true ) ;

    private JRadioButton m_rbDescendingDate = new JRadioButton    ( "Descending (oldest data first)", false ) ;

    //----------------------------------------------
    // Method implementation
    //----------------------------------------------                                                                                                                                                                                                                      
        
    public boolean sortAscendingName()
    {   
        // Reads the radio button directly, with no check of the date checkbox, so a caller can see
        // a name order and a date order both reported true.
        return m_rbAscendingName.isSelected() ;
    }

    
    public boolean sortDescendingName()
    {
        return m_rbDescendingName.isSelected() ;
    }


    public boolean sortAscendingDate()
    {
        // Gated on the checkbox so a date button left selected is ignored while date sorting is
        // off. For example, with the checkbox clear and m_rbAscendingDate selected, this returns
        // false.
        if ( doSortByDate() )
        {
            return m_rbAscendingDate.isSelected() ;
        }
        else
        {
            return false ;
        }  
    }


    public boolean sortDescendingDate()
    {
        if ( doSortByDate() )
        {
            return m_rbDescendingDate.isSelected() ;
        }
        else
        {
            return false ;
        }  
    }


    public boolean doSortByDate()
    {
        return m_cbDateSort.isSelected() ;
    }


    public void setSortAscendingName( boolean bSelected )
    {
        // Because the buttons share a ButtonGroup, selecting one deselects its partner. Passing
        // false for the currently selected button leaves it selected, since the group keeps its
        // selection.
        m_rbAscendingName.setSelected( bSelected ) ;
    }

    
    public void setSortDescendingName( boolean bSelected )
    {
        m_rbDescendingName.setSelected( bSelected ) ;
    }


    public void setSortAscendingDate( boolean bSelected )
    {
        // Works even while the date buttons are disabled, so a preset order is kept until date
        // sorting is switched on.
        m_rbAscendingDate.setSelected( bSelected ) ;
    }


    public void setSortDescendingDate( boolean bSelected )
    {
        m_rbDescendingDate.setSelected( bSelected ) ;
    }


    /**
     * Use this instead of ticking m_cbDateSort directly. Calling setSelected on a checkbox fires
     * no ActionEvent, so the constructor's listener would not run, and the enabled state of the
     * date buttons is set here by hand.
     */
    public void doSortByDate( boolean bSelected )
    {
        m_cbDateSort.setSelected( bSelected ) ;

        if ( bSelected )
        {
            m_rbAscendingDate.setEnabled( true ) ;
            m_rbDescendingDate.setEnabled( true ) ;
        }
        else
        {
            m_rbAscendingDate.setEnabled( false ) ;
            m_rbDescendingDate.setEnabled( false ) ;
        }
    }


/**
 * Constructor 
 */
public SortPanel() 
{
    try 
    { 
        // Each ButtonGroup makes its pair mutually exclusive, so at most one button of each pair
        // is selected.
        ButtonGroup group1 = new ButtonGroup( ) ;
        group1.add( m_rbAscendingName ) ;
        group1.add( m_rbDescendingName ) ;

        ButtonGroup group2 = new ButtonGroup( ) ;
        group2.add( m_rbAscendingDate ) ;
        group2.add( m_rbDescendingDate ) ;

        // Keeps the date buttons' enabled state in step when the user clicks the checkbox;
        // doSortByDate(boolean) does the same for changes made in code.
        m_cbDateSort.addActionListener( new ActionListener( )
        {
            public void actionPerformed( ActionEvent e )
            {
                if ( m_cbDateSort.isSelected() )
                {
                    m_rbAscendingDate.setEnabled( true ) ;
                    m_rbDescendingDate.setEnabled( true ) ;
                }
                else
                {
                    m_rbAscendingDate.setEnabled( false ) ;
                    m_rbDescendingDate.setEnabled( false ) ;
                }
            }
        } ) ;

        // use GridBagLayout
        GridBagLayout gridbag = new GridBagLayout();
        // One constraints object is reused for every component. setConstraints copies it, so later
        // changes do not affect components already added.
        GridBagConstraints c = new GridBagConstraints();
        setLayout( gridbag ) ;

        // grid height of each cell
        int intCellSpacing = 1 ;

        // Define the label that gives the panel its title
        JLabel firstLabel = null ;
        c.gridheight = intCellSpacing ;
        c.fill = GridBagConstraints.BOTH ;

        firstLabel = new JLabel( "Which \"name\" order would you like applied to " +
                                 "the returned data?  " ) ;
        c.weightx = 1.0 ;
        // REMAINDER ends the row, so the title gets a full row of its own.
        c.gridwidth = GridBagConstraints.REMAINDER ; 
        gridbag.setConstraints( firstLabel, c ) ;
        add( firstLabel ) ;

        JLabel spaceLabel = null ;
        // A one-cell blank label with weight 0 starts the row and pushes the radio button that
        // follows it to the right as an indent.
        spaceLabel = new JLabel( "   " ) ;
        c.weightx = 0.0 ;
        c.gridwidth = 1 ; 
        gridbag.setConstraints( spaceLabel, c ) ;
        add( spaceLabel ) ;

        c.weightx = 1.0 ;
        c.gridwidth = GridBagConstraints.REMAINDER ; 
        gridbag.setConstraints( m_rbAscendingName, c ) ;
        add( m_rbAscendingName ) ;

        spaceLabel = new JLabel( "   " ) ;
        c.weightx = 0.0 ;
        c.gridwidth = 1 ; 
        gridbag.setConstraints( spaceLabel, c ) ;
        add( spaceLabel ) ;

        c.weightx = 1.0 ;
        c.gridwidth = GridBagConstraints.REMAINDER ; 
        gridbag.setConstraints( m_rbDescendingName, c ) ;
        add( m_rbDescendingName ) ;

        c.gridheight = intCellSpacing ;
        c.fill = GridBagConstraints.BOTH ;
        // Full-width blank row that separates the name section from the date section.
        spaceLabel = new JLabel( "  " ) ;
        c.weightx = 1.0 ;
        c.gridwidth = GridBagConstraints.REMAINDER ; 
        gridbag.setConstraints( spaceLabel, c ) ;
        add( spaceLabel ) ;

        c.gridheight = intCellSpacing ;
        c.fill = GridBagConstraints.BOTH ;

        c.weightx = 1.0 ;
        c.gridwidth = GridBagConstraints.REMAINDER ; 
        gridbag.setConstraints( m_cbDateSort, c ) ;
        add( m_cbDateSort ) ;

        spaceLabel = new JLabel( "   " ) ;
        c.weightx = 0.0 ;
        c.gridwidth = 1 ; 
        gridbag.setConstraints( spaceLabel, c ) ;
        add( spaceLabel ) ;

        c.weightx = 1.0 ;
        c.gridwidth = GridBagConstraints.REMAINDER ; 
        gridbag.setConstraints( m_rbAscendingDate, c ) ;
        add( m_rbAscendingDate ) ;

        spaceLabel = new JLabel( "   " ) ;
        c.weightx = 0.0 ;
        c.gridwidth = 1 ; 
        gridbag.setConstraints( spaceLabel, c ) ;
        add( spaceLabel ) ;

        c.weightx = 1.0 ;
        c.gridwidth = GridBagConstraints.REMAINDER ; 
        gridbag.setConstraints( m_rbDescendingDate, c ) ;
        add( m_rbDescendingDate ) ;

        // Runs after every component is added and leaves the checkbox clear and both date buttons
        // disabled, whatever their initial selections.
        doSortByDate( false ) ;
    }

    catch( Exception ex )
    {
        // Any exception here is only printed; the panel is still constructed, possibly with only
        // part of its layout.
        ex.printStackTrace( System.err ) ;
    }

}
    
    
  private JTextField tfSecond = null;
  
  /**
   *  Requests focus for the second field.
   */
  public void setFocusToSecondField (){
      if (tfSecond != null) tfSecond.requestFocus();
  }
  
}
