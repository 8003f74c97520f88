package com.hp.wsp.uddiTool.view.businessEntityEditor;

import com.hp.wsp.uddiTool.controller.BusinessEntityData;
import com.hp.wsp.uddiTool.controller.ParentFrame;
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
    * Wizard panel that is used to gather Business Entity information from the user.
    *
    */
   public class BusinessEntityWizard extends Wizard
   {
     /**
      * These are the IDs passed to addScreen. The Next order comes from the linkToNextScreen
      * calls, not from these names.
      */
     private final static String SCREEN_DETAILS = "details";
     private final static String SCREEN_IDENTIFIERS = "identifiers";
     private final static String SCREEN_CATEGORIES = "categories";

     /**
      * Method to create an instance of the Wizard
      * @param contextAppCtx handle to the ApplicationContext
      */
     public BusinessEntityWizard(ApplicationContext contextAppCtx)
     {      
       super(contextAppCtx);
       // The panel fields are initialised after super(...) returns, so they exist here.
       // super.init() runs only after all screens, links and the listener are registered.
       initSteps();
       super.init();
     }


     /**
      * Carried unchanged from setData to getData and never shown to the user. It stays null unless
      * setData supplied one.
      */
     private String m_strBusinessKey = null;

     /**
      * Method to Initialize the data in the Wizard
      * @param _entityData 
      */
     public void setData(UDDIElementDetails _entityData)
     {
       // The argument must be a BusinessEntityData. Any other UDDIElementDetails type throws
       // ClassCastException.
       BusinessEntityData entityData = (BusinessEntityData)_entityData;

       m_pnlEntityDetails.setBusinessName(entityData.getBusinessName());
       m_pnlEntityDetails.setDescription(entityData.getDescription());
       m_pnlEntityDetails.setContactPersonName(entityData.getContactPersonName());
       m_pnlEntityDetails.setContactPhone(entityData.getContactPhone());
       m_pnlEntityDetails.setContactEmail(entityData.getContactEmail());
       m_strBusinessKey = entityData.getBusinessKey();
       
       Vector vCategories = entityData.getCategories();
       
       // A null vector leaves the existing table rows as they were rather than clearing them. The
       // same applies to identifiers.
       if (vCategories != null)
         m_pnlCategories.setRowData(vCategories);
       
       Vector vIdentifiers = entityData.getIdentifiers();
       
       if (vIdentifiers != null)
         m_pnlIdentifiers.setRowData(vIdentifiers);
     }

      /**
       * method to obtain user entered data
       * @return entered data
       */
      public UDDIElementDetails getData()
      {
        // Builds a new object on every call. Text values are untrimmed, and the business key is
        // whatever setData stored, otherwise null.
        BusinessEntityData data = new BusinessEntityData();

        data.setBusinessName(m_pnlEntityDetails.getBusinessName());
        data.setDescription(m_pnlEntityDetails.getDescription());
        data.setContactPersonName(m_pnlEntityDetails.getContactPersonName());
        data.setContactPhone(m_pnlEntityDetails.getContactPhone());
        data.setContactEmail(m_pnlEntityDetails.getContactEmail());

        data.setBusinessKey(m_strBusinessKey);
        data.setCategories(m_pnlCategories.getRowData());
        data.setIdentifiers(m_pnlIdentifiers.getRowData());

        return data;
      }

    /**
     * Initialize the Wizard
     */
    private void initSteps()
     {
       try
       {         
         //----------------------------------------
         // BUSINESS DETAILS
         //----------------------------------------
         // Register this panel with the wizard, using SCREEN_DETAILS as
         // the ID for this screen and m_pnlEntityDetails as its panel.
         final boolean ENABLED = true;
         // All three screens are registered enabled. Each call is followed by a help key for the
         // same panel.
         this.addScreen(SCREEN_DETAILS, "Enter the details for your business",
             m_pnlEntityDetails, ENABLED, 
             IconResources.getBusinessEntityDetailsImage());

         // Register the help key for this screen
         m_applicationContext.getHelpBroker().enableHelpKey(m_pnlEntityDetails, "top.createBusiness.1", null); 

         //----------------------------------------
         // IDENTIFIERS
         //----------------------------------------
         this.addScreen(SCREEN_IDENTIFIERS,"Identify your business",
             m_pnlIdentifiers, ENABLED, 
             IconResources.getBusinessIdentifiersImage());
        
         // Register the help key for this screen
         m_applicationContext.getHelpBroker().enableHelpKey(m_pnlIdentifiers, "top.createBusiness.2", null); 

         
         //----------------------------------------
         // CATEGORIES
         //----------------------------------------
         this.addScreen(SCREEN_CATEGORIES,"Categorize your business",
             m_pnlCategories, ENABLED, 
             IconResources.getBusinessCategoriesImage());

         // Register the help key for this screen
         m_applicationContext.getHelpBroker().enableHelpKey(m_pnlCategories, "top.createBusiness.3", null); 

         //----------------------------------------
         // Link the steps now
         //----------------------------------------
         this.linkToNextScreen(m_pnlEntityDetails, m_pnlIdentifiers);        
         // Together with the previous call, this fixes the Next order as details, identifiers,
         // categories.
         this.linkToNextScreen(m_pnlIdentifiers, m_pnlCategories);        
         
         // The step names are listed in the same order as the linked screens.
         setStepNames(new String[] 
         {"Enter business details.", 
             "Specify business identifiers.",
         "Categorize the business."});

         // Register a WizardListener for the wizard
         addWizardListener( new MyWizardListener() );
       }
       catch (Exception ex)
       {
         // Only printed. Screens registered before the failure stay in place, and the constructor
         // still calls super.init().
         ex.printStackTrace(System.err);
       }

     }//end init steps

     /**
      * Back and Next are never blocked. The only validation happens in finish.
      */
     private class MyWizardListener extends WizardListenerAdapter
     {
       /**
        * @see com.hp.wsp.uddiTool.view.fmwk.WizardListenerAdapter#nameOfNextScreen(com.hp.wsp.uddiTool.view.fmwk.WizardContext)
        */
       public String nameOfNextScreen(WizardContext _ctx)
       {
         // Leaves the choice of next screen to the adapter's default.
         return super.nameOfNextScreen(_ctx);
       }

       /**
        * @see com.hp.wsp.uddiTool.view.fmwk.WizardListenerAdapter#moveToNextScreen(com.hp.wsp.uddiTool.view.fmwk.WizardContext)
        */
       public boolean moveToNextScreen(WizardContext _wizContext)
       {
         // Next is always allowed, so a blank business name is caught only at finish.
         return true;       
       }

       /**
        * @see com.hp.wsp.uddiTool.view.fmwk.WizardListenerAdapter#moveToPrevScreen(com.hp.wsp.uddiTool.view.fmwk.WizardContext)
        */
       public boolean moveToPrevScreen(WizardContext _wizContext)
       {
         return true;
       }

       /**
        * A name consisting only of whitespace counts as blank, because it is trimmed before
        * comparing.
        */
       public boolean finish(WizardContext _wizContext)
       {
         // Check to see if the business name wasn't left blank.
         if (m_pnlEntityDetails.getBusinessName().trim().equals("") ||
             m_pnlEntityDetails.getBusinessName().trim().equals(null))
         {
           // Give message to user stating that a name if required.
           javax.swing.JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), 
               "The Business Name field cannot be empty. Please click Back and \n" +
               "enter a value for Business Name or Cancel to cancel this operation",
               "No Business Name specified",
               javax.swing.JOptionPane.INFORMATION_MESSAGE);

           // Returning false refuses the finish. The message tells the user to go Back to the
           // details screen or Cancel.
           return false;
         }
         else
           return true;
       }
     }


     /**
      * @param args the command line arguments
      */
     public static void main(String[] args)
     {      
       try
       {
         // If this look and feel cannot be loaded, the exception goes to the catch and no wizard
         // is created.
         UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
         BusinessEntityWizard test = new BusinessEntityWizard(null);
         
         // Now populate the Wizard
         populatewizard(test);
         // dumpWizard and System.exit run as soon as setVisible returns.
         test.setVisible(true);
         
         dumpWizard(test);
         System.exit(0);
       }
       catch (Exception ex )
       {
         ex.printStackTrace(System.err);
       }
     }

     /* static test to load up the wizard */
     public static void populatewizard(BusinessEntityWizard bewiz)
     {
     }

     /* static test to dump specified wizard */
     public static void dumpWizard(BusinessEntityWizard bewiz)
     {
       System.out.println("DUMP OF DATA ENTERED BY USER:");
     }

     /**
      * Created as field initializers, so they already exist when the constructor calls initSteps.
      */
     private BusinessEntityDetailsPanel m_pnlEntityDetails = new BusinessEntityDetailsPanel();
     private IdentifierSelectionPanel m_pnlIdentifiers = new IdentifierSelectionPanel();
     private CategorySelectionPanel m_pnlCategories = new CategorySelectionPanel();
   }
