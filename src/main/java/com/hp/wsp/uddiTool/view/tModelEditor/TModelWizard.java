package com.hp.wsp.uddiTool.view.tModelEditor;

import com.hp.wsp.uddiTool.controller.ParentFrame;
import com.hp.wsp.uddiTool.controller.TModelData;
import com.hp.wsp.uddiTool.controller.UDDIElementDetails;
import com.hp.wsp.uddiTool.view.fmwk.CategorySelectionPanel;
import com.hp.wsp.uddiTool.view.fmwk.IdentifierSelectionPanel;
import com.hp.wsp.uddiTool.view.fmwk.Wizard;
import com.hp.wsp.uddiTool.view.fmwk.WizardContext;
import com.hp.wsp.uddiTool.view.fmwk.WizardListenerAdapter;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.utils.IconResources;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * A three-screen wizard for a tModel, covering details, then identifiers, then categories.
 */
public class TModelWizard extends Wizard
{
    
    /**
     * Names under which each screen is registered with addScreen.
     */
    private static final String  SCREEN_DETAILS             = "details" ;
    private static final String  SCREEN_IDENTIFIERS         = "identifiers" ;
    private static final String  SCREEN_CATEGORIES          = "categories" ;

	/**
	 * @param context the application context (may be null)
	 */
	public TModelWizard(ApplicationContext context)
	{
		// The panel fields are initialized only after this call returns, so initSteps must run
		// after it and not from the base constructor.
		super(context);
		
		//
		// Construct wizard steps
		//
		initSteps();
		
        // Runs only after initSteps, so the screens, links, step names and listener are already
        // registered with the base wizard.
        super.init ();
	}

    //=================================================================
    // Wizard-specific data accessors
    //=================================================================                                                                                                                                                                                                                                          

    private String m_strTModelKey = null ;

    /**
     * Expects a TModelData, and any other UDDIElementDetails fails the cast. The key is kept so
     * that getData returns it unchanged. A null category or identifier list leaves that table as
     * it was.
     */
    public void setData( UDDIElementDetails tModel )
    {
        m_pnlTModelDetails.setName( ((TModelData)tModel).getTModelName() ) ;
        m_pnlTModelDetails.setInterfaceURL( ((TModelData)tModel).getURL() ) ;
        m_pnlTModelDetails.setDescription( ((TModelData)tModel).getDescription() ) ;
        m_strTModelKey = ((TModelData)tModel).getTModelKey() ;

        Vector v = null ;

        v = ((TModelData)tModel).getCategories() ;
        if ( v != null )
        {
            m_pnlCategories.setRowData( v ) ;
        }

        v = ((TModelData)tModel).getIdentifiers() ;
        if ( v != null )
        {
            m_pnlIdentifiers.setRowData( v ) ;
        }
    }


    /**
     * Builds a new TModelData from the current screen contents on each call. The key is the one
     * from the last setData, or null if setData was never called.
     */
    public UDDIElementDetails getData()
    {
        TModelData td = new TModelData() ;

        td.setTModelName( m_pnlTModelDetails.getName() ) ;
        td.setURL( m_pnlTModelDetails.getInterfaceURL() ) ;
        td.setDescription( m_pnlTModelDetails.getDescription() ) ;
        td.setTModelKey( m_strTModelKey ) ;

        td.setCategories( m_pnlCategories.getRowData() ) ;
        td.setIdentifiers( m_pnlIdentifiers.getRowData() ) ;
        
        return td ;
    }

    /**
     * The function initialises the screens that make up the wizard.  Creates
     * them, gives each a name, and configures the wizard to move between them
     */
    private void initSteps()
    {
        try
        {
            //
            // Configure the "details" screen
            //
            addScreen( SCREEN_DETAILS, "Edit the details for your tModel", m_pnlTModelDetails, true, IconResources.getTModelDetailsImage());
			// Each screen gets its own help topic, numbered in screen order.
			m_applicationContext.getHelpBroker().enableHelpKey(m_pnlTModelDetails, "top.createTModel.1", null);

            //
            // Configure the "identifiers" screen
            //
            addScreen( SCREEN_IDENTIFIERS, "Assign identifiers to your tModel", m_pnlIdentifiers, true, IconResources.getTModelIdentifiersImage());
			m_applicationContext.getHelpBroker().enableHelpKey(m_pnlIdentifiers, "top.createTModel.2", null);

            //
            // Configure the "categories" screen
            //
            addScreen( SCREEN_CATEGORIES, "Categorize your tModel", m_pnlCategories, true, IconResources.getTModelCategoriesImage());
			m_applicationContext.getHelpBroker().enableHelpKey(m_pnlCategories, "top.createTModel.3", null);

            //
            // Define the sequence in which we move between the screens
            //
            linkToNextScreen( m_pnlTModelDetails, m_pnlIdentifiers );
            linkToNextScreen( m_pnlIdentifiers, m_pnlCategories );

            //
            // Specify the screens to be described in the step panel
            //
            setStepNames( new String[]
                {
                    "Enter tModel details." ,
                    "Specify tModel identifiers." ,
                    "Categorize the tModel."
                }
            );
            
            //
            // Finally, register the object that receives notification should
            // someone press the Next/Finish/Back/Cancel buttons
            //
            addWizardListener( new MyWizardListener( ) );
        }

        catch( Exception ex )
        {
            // A failure here leaves the wizard with only the screens added before it. The error is
            // only printed.
            ex.printStackTrace( System.err ) ;
        }
    }


    /**
     * Called by the wizard to act on events generated by pressing the Next/Finish/etc buttons
     */        
    private class MyWizardListener extends WizardListenerAdapter
    {
        public MyWizardListener()
        {
			super();
        }


        /**
         * Called to permit the user to navigate to the next screen.
         * @return true if the user may move to the next screen (and false if not)
         */
        public boolean moveToNextScreen( WizardContext w )
        {
            // Navigation is never blocked, and input is checked only at Finish.
            return true;
        }

        
        /**
         * Called to permit the user to navigate to the previous screen.
         *
         * @return true if the user may move to the previous screen (and false if not)
         */
        public boolean moveToPrevScreen( WizardContext w )
        {
            return true;
        }

        
        /**
         * Called when the user presses "finish" button. If this method returns
         * true, then the wizard terminates and the data is returned to the caller.
         * 
         * @return true if the user may press the Finish button (and false if not)
         */
        public boolean finish( WizardContext w )
        {
			// A name that is empty or only whitespace blocks Finish. Returning false keeps the
			// wizard open after the message is shown.
			if (m_pnlTModelDetails.getName().trim().equals("") || m_pnlTModelDetails.getName().trim().equals(null))
			{
				JOptionPane.showMessageDialog( ParentFrame.getMainFrame(),
					"The TModel Name field cannot be empty. Please click Back and \n" +
					"enter a value for TModel Name",
					"No TModel Name specified", JOptionPane.INFORMATION_MESSAGE );
				return false;
			}
			else
			{
            return true;
			}
        }
    }


    // Runs the wizard standalone and dumps what the user entered
    public static void main( String args[] )
    {
        try
        {
            // The Windows look and feel class must be present. Otherwise setLookAndFeel throws,
            // and the catch below prints the error without showing the wizard.
            UIManager.setLookAndFeel( "com.sun.java.swing.plaf.windows.WindowsLookAndFeel" ) ;
            TModelWizard panel = new TModelWizard( null ) ;

            // Populate the wizard
            populatewizard( panel ) ;
    
            // 
            // Display the wizard.  
            //
            panel.setVisible( true ) ;
    
            // Now, dump out the data that the user entered
    
            dumpWizard( panel ) ;
        
            // Ends the JVM after the dump, because the Swing event thread would otherwise keep it
            // running.
            System.exit ( 0 ) ;
        }

        catch( Exception ex )
        {
            ex.printStackTrace( System.err ) ;
        }

    }

    public static void populatewizard( TModelWizard panel )
    {
    }


    public static void dumpWizard( TModelWizard panel )
    {
		System.out.println( "DUMP OF DATA ENTERED BY USER:" ) ;
    }


    //=================================================================
    // Attributes
    //=================================================================

    // The panels for the wizard
    private TModelDetailsPanel     m_pnlTModelDetails       = new TModelDetailsPanel() ;
    private IdentifierSelectionPanel  m_pnlIdentifiers          = new IdentifierSelectionPanel() ;
    private CategorySelectionPanel    m_pnlCategories           = new CategorySelectionPanel() ;

}
