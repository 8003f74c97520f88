/*
 * Assembles a five-screen wizard for finding businesses and exposes everything entered through
 * flat getters and setters that delegate to the individual panels. The first screen picks a search
 * type. A private listener uses that choice to branch to the name, identifier or category screen,
 * and each branch then leads to the sort screen, so every run visits three screens. Callers can
 * preset values with the setters before showing the wizard and read the results afterwards, as
 * main does with populatewizard and dumpWizard.
 */
package com.hp.wsp.uddiTool.view.searchForBusinesses;

import com.hp.wsp.uddiTool.controller.dataObjects.CategoryRowData;
import com.hp.wsp.uddiTool.controller.dataObjects.IdentifierRowData;
import com.hp.wsp.uddiTool.view.fmwk.Wizard;
import com.hp.wsp.uddiTool.view.fmwk.WizardContext;
import com.hp.wsp.uddiTool.view.fmwk.WizardListenerAdapter;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.utils.IconResources;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.UIManager;

public class SearchForBusinessWizard extends Wizard 
{
   /**
    * The type panel's buttons share one ButtonGroup, so only one of nameSearch, categorySearch and
    * identifierSearch is true; the criteria getters for the other types still return whatever
    * those panels hold.
    */
   public boolean nameSearch()
   {
      return m_pnlSearchType.nameSelected();
   }
   
   public boolean categorySearch()
   {
      return m_pnlSearchType.categorySelected();
   }
   
   public boolean identifierSearch()
   {
      return m_pnlSearchType.identifierSelected();
   }

   public String getBusinessName()
   {
      return m_pnlBusinessName.getBusinessName();
   }

   public void setBusinessName(String name)
   {
        m_pnlBusinessName.setBusinessName(name);
   }
   
   public boolean matchCase()
   {
      return m_pnlBusinessName.matchCase();
   }
   
   public boolean exactMatch()
   {
      return m_pnlBusinessName.exactMatch();
   }

   /**
    * The four sort queries only forward to SortPanel, which decides which combinations can be
    * true.
    */
   public boolean sortAscendingName()
   {
       return m_pnlSort.sortAscendingName();
   }

   public boolean sortDescendingName()
   {
       return m_pnlSort.sortDescendingName();
   }

   public boolean sortAscendingDate()
   {
       return m_pnlSort.sortAscendingDate();
   }

   public boolean sortDescendingDate()
   {
       return m_pnlSort.sortDescendingDate();
   }

   /**
    * These are meaningful only when categorySearch is true; otherwise the category panel keeps its
    * default "match any" selection.
    */
   public boolean categoryMatchAny()
   {
      return m_pnlCategories.matchAny();
   }

   public boolean categoryMatchAll()
   {
      return m_pnlCategories.matchAll();
   }

   public boolean identifierMatchAny()
   {
      return m_pnlIdentifiers.matchAny();
   }

   public boolean identifierMatchAll()
   {
      return m_pnlIdentifiers.matchAll();
   }

    public void setMatchCase(boolean b)
    {
	    m_pnlBusinessName.setMatchCase(b);
    }

   public void setExactMatch(boolean b)
   {
	   m_pnlBusinessName.setExactMatch(b);
   }

   public void setSortAscendingName(boolean b)
   {
       m_pnlSort.setSortAscendingName(b);
   }

   public void setSortDescendingName(boolean b)
   {
       m_pnlSort.setSortDescendingName(b);
   }

   public void setSortAscendingDate(boolean b)
   {
       m_pnlSort.setSortAscendingDate(b);
   }

   public void setSortDescendingDate(boolean b)
   {
       m_pnlSort.setSortDescendingDate(b);
   }

   /**
    * Exceptions are printed here as well as inside CategoryPanel, so callers never receive them.
    */
   public void setCategories(Vector rowData)
   {
       try
       {
           m_pnlCategories.setRowData(rowData);
       }
       catch (Exception e)
       {
           e.printStackTrace(System.err);
       }
   }

   /**
    * Returns null if reading the rows throws.
    */
   public Vector getCategories()
   {
       Vector returnValue = null;
       try
       {
          returnValue = m_pnlCategories.getRowData();
       }
       catch (Exception e)
       {
          e.printStackTrace(System.err);
       }

       return returnValue;
   }
   
   public void setIdentifiers(Vector rowData)
   {
       try
       {
           m_pnlIdentifiers.setRowData(rowData);
       }
       catch (Exception e)
       {
           e.printStackTrace(System.err);
       }
   }

   public Vector getIdentifiers()
   {
       Vector returnValue = null;
       try
       {
          returnValue = m_pnlIdentifiers.getRowData();
       }
       catch (Exception e)
       {
          e.printStackTrace(System.err);
       }

       return returnValue;
   }


   //***************************************************************************
   public SearchForBusinessWizard(ApplicationContext context)
   {
      // The panel fields are initialized right after this super call returns and before initSteps
      // runs, so initSteps sees all of them non-null.
      super(context);

      // initSteps runs before super.init, so the screens, links, step names and listener are all
      // registered by the time the base wizard's init is called.
      initSteps();
      super.init();
   }
   
   //***************************************************************************
   private void initSteps()
   {
      try
      {
         //------------------------------------------------------------
         // Initialize all screens
         //------------------------------------------------------------
         addScreen(SCREEN_SEARCH_TYPE, "How would you like to search?", 
                   m_pnlSearchType, false, IconResources.getSelectSearchTypeImage());
         m_applicationContext.getHelpBroker().enableHelpKey(m_pnlSearchType, "top.businessPane.searchWizard.1", null);

         addScreen(SCREEN_BUSINESS_NAME, "Enter the name of business(es) to find", 
                    m_pnlBusinessName, false, IconResources.getEnterSearchCriteriaImage());
         m_applicationContext.getHelpBroker().enableHelpKey(m_pnlBusinessName, "top.businessPane.searchWizard.2", null);
         
         addScreen(SCREEN_IDENTIFIERS, "Enter the identifier(s) of business(es) to find",
         		   m_pnlIdentifiers, false, IconResources.getEnterSearchCriteriaImage());
         m_applicationContext.getHelpBroker().enableHelpKey(m_pnlIdentifiers, "top.businessPane.searchWizard.3", null);
   
         addScreen(SCREEN_CATEGORIES, "Enter the category(ies) of business(es) to find",
                   m_pnlCategories, false, IconResources.getEnterSearchCriteriaImage());
         m_applicationContext.getHelpBroker().enableHelpKey(m_pnlCategories, "top.businessPane.searchWizard.4", null);
         
         addScreen(SCREEN_SORT, "In what order would you like the data returned?", 
                   m_pnlSort, true, IconResources.getSelectSortOrderImage());
         m_applicationContext.getHelpBroker().enableHelpKey(m_pnlSort, "top.businessPane.searchWizard.5", null);
         
         
         
         
         //------------------------------------------------------------
         // Link the screens together
         //------------------------------------------------------------
         linkToNextScreen(m_pnlSearchType, m_pnlBusinessName);
         linkToNextScreen(m_pnlSearchType, m_pnlIdentifiers);
         linkToNextScreen(m_pnlSearchType, m_pnlCategories);

         linkToNextScreen(m_pnlBusinessName, m_pnlSort);
         linkToNextScreen(m_pnlIdentifiers, m_pnlSort);
         linkToNextScreen(m_pnlCategories, m_pnlSort);
         
         //------------------------------------------------------------
         // Add step names to be displayed in the side bar
         //------------------------------------------------------------
         setStepNames(new String[] { "How would you like to search?", 
                                     "Enter search criteria.", 
                                     "Specify sort order." });
         
         
         
         //------------------------------------------------------------
         // Create and register a Wizard listener (must have callbacks 
         // that are appropriate for your specific wizard.)
         //------------------------------------------------------------
         addWizardListener(new MyWizardListener());
      }
      catch (Exception e)
      {
         e.printStackTrace(System.err);
      }
   }


   //***************************************************************************
   private class MyWizardListener extends WizardListenerAdapter
   {
      /**
       * Forward, back and finish all return true whatever was entered, so this listener checks no
       * screen's contents.
       */
      public boolean moveToNextScreen(WizardContext wizContext)
      {
         return true;
      }

      public boolean moveToPrevScreen(WizardContext wizContext)
      {
         return true;
      }

      public boolean finish(WizardContext wizContext)
      {
          return true;
      }
      
      
      /**
       * Branches only from the search-type screen. Name is tested before identifier, and category
       * is the fallback when neither is selected. Every other screen defers to the adapter's
       * nameOfNextScreen.
       */
      public String nameOfNextScreen(WizardContext wizContext)
      {
         String nextScreen = null;
         
         try
         {
            if (wizContext.getCurrPanelName().equals(SCREEN_SEARCH_TYPE))
            {
               // The cast holds because the only panel registered as SCREEN_SEARCH_TYPE is
               // m_pnlSearchType.
               SearchTypePanel panel = (SearchTypePanel)wizContext.getCurrPanel();

               if (panel.nameSelected())
               {
                  nextScreen = SCREEN_BUSINESS_NAME;
               }
               else if (panel.identifierSelected())
               {
                   nextScreen = SCREEN_IDENTIFIERS;
               }
               else
               {
                  nextScreen = SCREEN_CATEGORIES;
               }
            }
            else
            {
               nextScreen = super.nameOfNextScreen(wizContext);
            }
         }
         catch (Exception e)
         {
             e.printStackTrace(System.err);
         }

         return nextScreen;
      }
   }

   //***************************************************************************
   public static void main(String[] args)
   {
      try
      {
         // The look and feel is set by class name; if that class cannot be loaded, control jumps
         // to the catch below and nothing is shown.
         UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");

         SearchForBusinessWizard wiz = new SearchForBusinessWizard(null);
         populatewizard(wiz);
         wiz.setVisible(true);
         dumpWizard(wiz);
         
         // Exits explicitly so the JVM stops even if Swing threads are still alive.
         System.exit(0);
      }
      catch (Exception e)
      {
         e.printStackTrace(System.err);
      }
   }

   /**
    * Each CategoryRowData takes a type, a name and a value in that order, matching the getters
    * dumpWizard prints; the vector reaches the category screen through setCategories.
    */
   public static void populatewizard(SearchForBusinessWizard wiz) {
      Vector ret = new Vector();
      ret.add(new CategoryRowData("NAICS", "name1", "value1"));
      ret.add(new CategoryRowData("UNSPSC", "name2", "value2"));
      ret.add(new CategoryRowData("ISO 3166", "name3", "value3"));

      wiz.setCategories(ret);
   }


   /**
    * Prints only the section for the chosen search type, casting each row to the row class of that
    * screen, then prints one line for each sort flag that is true.
    */
   public static void dumpWizard(SearchForBusinessWizard wiz)
   {
	   System.out.println("DUMP OF DATA ENTERED BY USER:");
	   if (wiz.nameSearch())
	   {
		   System.out.println(" *** BusinessName Search ***");
		   System.out.println("  Name: [" + wiz.getBusinessName() + "] "
						   + " matchCase: " + wiz.matchCase() + " exactMatch: " + wiz.exactMatch());
	   }
	   
	   if (wiz.categorySearch())
	   {
		   System.out.println(" *** Categories ***");
		   Enumeration enumeration = wiz.getCategories().elements();
		   while (enumeration.hasMoreElements())
		   {
			   CategoryRowData obj = (CategoryRowData)enumeration.nextElement();
			   System.out.println("  Type: " + obj.getCategoryType()
						   + " name: " + obj.getName() 
						   + " value: " + obj.getValue());
		   }
	   }

	    if (wiz.identifierSearch())
	    {
		    System.out.println(" *** Identifiers ***");
		    Enumeration enumeration = wiz.getIdentifiers().elements();
		    while (enumeration.hasMoreElements())
		    {
			    IdentifierRowData obj = (IdentifierRowData)enumeration.nextElement();
			    System.out.println("  Type: " + obj.getIdentifierType()
					        + " name: " + obj.getName() 
					        + " value: " + obj.getValue());
		    }
	    }

	   if (wiz.sortAscendingName()) System.out.println(" *** Ascending Sort by Name! ***");
	   if (wiz.sortDescendingName()) System.out.println(" *** Descending Sort by Name! ***");
	   if (wiz.sortAscendingDate()) System.out.println(" *** Ascending Sort by Date! ***");
	   if (wiz.sortDescendingDate()) System.out.println(" *** Descending Sort by Date! ***");
   }
   
   //*****************************************
   //Resources
   //*****************************************
   private static final String SCREEN_SEARCH_TYPE  = "searchType";
   /**
    * These names are both the registration keys in initSteps and the values returned by
    * nameOfNextScreen, so any change must keep both uses in step.
    */
   private static final String SCREEN_BUSINESS_NAME = "businessName";
   private static final String SCREEN_IDENTIFIERS = "identifiers";
   private static final String SCREEN_CATEGORIES = "categories";
   private static final String SCREEN_SORT = "sort";
    
   /**
    * Each panel is created once per wizard and shared by the screen registration, the links and
    * the delegating getters and setters.
    */
   private CategoryPanel m_pnlCategories = new CategoryPanel();
   private SearchTypePanel m_pnlSearchType = new SearchTypePanel();
   private BusinessNamePanel m_pnlBusinessName = new BusinessNamePanel();
   private IdentifierPanel m_pnlIdentifiers = new IdentifierPanel();
   private SortPanel m_pnlSort = new SortPanel();
}
