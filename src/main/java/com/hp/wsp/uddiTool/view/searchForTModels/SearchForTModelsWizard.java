/*
 * Assembles a five-screen wizard for finding tModels. The user chooses a search type, sees one
 * criteria screen for name, identifier or category, and finishes on a sort screen. initSteps
 * registers the screens with their help keys and links each criteria screen to the sort screen. It
 * also installs a listener whose nameOfNextScreen picks the criteria screen from the
 * SearchTypePanel choice. The constructor runs initSteps before super.init(), so everything is
 * registered before the base class initialises. The public getters and setters forward to the
 * panel fields, which is how main and dumpWizard read the user's answers.
 */
package com.hp.wsp.uddiTool.view.searchForTModels;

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

/** 
 *  The ribbon of individual search panes.
 */
public class SearchForTModelsWizard extends Wizard {
    
    //
    // screen names used to navigate wizard
    static private final String SCREEN_SEARCH_TYPE = "searchType";
    static private final String SCREEN_TMODEL_NAME = "tModelName";
    static private final String SCREEN_IDENTIFIERS = "identifiers";
    static private final String SCREEN_CATEGORIES = "categories";
    static private final String SCREEN_SORT = "sort";
    
    //
    // members
    //
    private CategoryPanel m_pnlCategories = new CategoryPanel();
    private SearchTypePanel m_pnlSearchType = new SearchTypePanel();
	private TModelNamePanel m_pnlTModelName = new TModelNamePanel();
    private IdentifierPanel m_pnlIdentifiers = new IdentifierPanel();
    private SortPanel m_pnlSort = new SortPanel();
    
    //
    // methods
    //
	public boolean nameSearch() { return( m_pnlSearchType.nameSelected() ); }
	public boolean categorySearch() { return m_pnlSearchType.categorySelected(); }
    public boolean identifierSearch() { return( m_pnlSearchType.identifierSelected() ); }
    public String getTModelName() { return m_pnlTModelName.getTModelName(); }
    public void setTModelName(String name) { m_pnlTModelName.setTModelName(name); }

    public boolean matchCase() { return m_pnlTModelName.matchCase(); }    
    public boolean exactMatch() { return m_pnlTModelName.exactMatch(); }
    public boolean sortAscendingName() { return m_pnlSort.sortAscendingName(); }
    public boolean sortDescendingName() { return m_pnlSort.sortDescendingName(); }
    public boolean sortAscendingDate() { return m_pnlSort.sortAscendingDate(); }
    public boolean sortDescendingDate() { return m_pnlSort.sortDescendingDate(); }

    /**
     * Category and identifier match modes are read from separate panels, so each keeps its own
     * any/all choice.
     */
    public boolean categoryMatchAny() { return m_pnlCategories.matchAny(); }
    public boolean categoryMatchAll() { return m_pnlCategories.matchAll(); }
	public boolean identifierMatchAny() { return m_pnlIdentifiers.matchAny(); }
	public boolean identifierMatchAll() { return m_pnlIdentifiers.matchAll(); }

    public void setMatchCase( boolean val ) { m_pnlTModelName.setMatchCase(val); }    
    public void setExactMatch( boolean val ) { m_pnlTModelName.setExactMatch(val); }
    public void setSortAscendingName( boolean val ) { m_pnlSort.setSortAscendingName(val); }
    public void setSortDescendingName( boolean val ) { m_pnlSort.setSortDescendingName(val); }
    public void setSortAscendingDate( boolean val ) { m_pnlSort.setSortAscendingDate(val); }
    public void setSortDescendingDate( boolean val ) { m_pnlSort.setSortDescendingDate(val); }
    
    /**
     * Exceptions from the category panel are printed here as well, so a failed update never
     * reaches the caller.
     */
    public void setCategories( Vector rowData ) { try { m_pnlCategories.setRowData( rowData ); } catch (Exception e) { e.printStackTrace(System.err); } }
    /**
     * A null result can come from this catch or from CategoryPanel.getRowData, which also returns
     * null on failure.
     */
    public Vector getCategories( ) { 
        Vector rowData = null;
        try { rowData = m_pnlCategories.getRowData(); } catch (Exception e) { e.printStackTrace(System.err); }
        return rowData;
    }
    
    public void setIdentifiers( Vector rowData ) { try { m_pnlIdentifiers.setRowData( rowData ); } catch (Exception e) { e.printStackTrace(System.err); } }
    public Vector getIdentifiers( ) {
        Vector rowData = null;
        try { rowData = m_pnlIdentifiers.getRowData(); }catch (Exception e) { e.printStackTrace(System.err); }
        return rowData;
    }
    
        //
        // specialize wizard listener to get functionality we need
        //
        private class MyWizardListener extends WizardListenerAdapter {
            /**
             * Only the search type screen branches: name wins first, then identifier, and
             * categories is the fallback. For example, with the identifier button chosen,
             * nameSelected() is false and identifierSelected() is true, so the result is
             * SCREEN_IDENTIFIERS.
             */
            public String nameOfNextScreen(WizardContext context) {
                String screenName = null;
                try {
                    // respond to search type 
                    if (context.getCurrPanelName().equals(SCREEN_SEARCH_TYPE)) {
                        // The cast holds because initSteps registers SCREEN_SEARCH_TYPE with the
                        // SearchTypePanel instance.
                        SearchTypePanel pnl = (SearchTypePanel) context.getCurrPanel();
                        if (pnl.nameSelected()) {
                            screenName = SCREEN_TMODEL_NAME;
                        } 
                        else if (pnl.identifierSelected()) {
                            screenName = SCREEN_IDENTIFIERS;
                        }
                        else {
                            screenName = SCREEN_CATEGORIES;
                        }
                    }
                    else {
                        // Every other screen defers to the WizardListenerAdapter's own choice of
                        // next screen.
                        screenName = super.nameOfNextScreen(context);
                    }
                } catch (Exception e) { e.printStackTrace(System.err); }
                return screenName;
            }
            /**
             * All three hooks return true without checking input, so the user can move in either
             * direction or finish at any time.
             */
            public boolean moveToNextScreen(WizardContext context) { return true; }
            public boolean moveToPrevScreen(WizardContext context) { return true; }
            public boolean finish(WizardContext context) { return true; }
        }

    //
    // ctor
    //
    public SearchForTModelsWizard(ApplicationContext appContext) {
        super(appContext);
        initSteps();
        // Called after initSteps so the screens, links, step names and listener already exist when
        // the base class initialises.
        super.init();
    }
    
    private void initSteps(){
        try {
            /* define screens */
            addScreen(SCREEN_SEARCH_TYPE, "How would you like to search?", m_pnlSearchType, false, IconResources.getSelectSearchTypeImage());
            // The help key ties each panel to its topic; the numeric suffixes follow the order the
            // screens are added.
            m_applicationContext.getHelpBroker().enableHelpKey (m_pnlSearchType, "top.tModelPane.searchWizard.1", null);

            addScreen(SCREEN_TMODEL_NAME, "Enter the name of tModel(s) to find", m_pnlTModelName, false, IconResources.getEnterSearchCriteriaImage());
            m_applicationContext.getHelpBroker().enableHelpKey (m_pnlTModelName, "top.tModelPane.searchWizard.2", null);

            addScreen(SCREEN_IDENTIFIERS, "Enter the identifier(s) of tModel(s) to find", m_pnlIdentifiers, false, IconResources.getEnterSearchCriteriaImage());
            m_applicationContext.getHelpBroker().enableHelpKey (m_pnlIdentifiers, "top.tModelPane.searchWizard.3", null);

            addScreen(SCREEN_CATEGORIES, "Enter the category(ies) of tModel(s) to find", m_pnlCategories, false, IconResources.getEnterSearchCriteriaImage());
            m_applicationContext.getHelpBroker().enableHelpKey (m_pnlCategories, "top.tModelPane.searchWizard.4", null);

            addScreen(SCREEN_SORT, "In what order would you like the data returned?", m_pnlSort, true, IconResources.getSelectSortOrderImage());
            m_applicationContext.getHelpBroker().enableHelpKey (m_pnlSort, "top.tModelPane.searchWizard.5", null);
            
            // The search type screen is linked to all three criteria screens; which one is
            // actually shown is decided by MyWizardListener.nameOfNextScreen.
            linkToNextScreen(m_pnlSearchType, m_pnlTModelName);
            linkToNextScreen(m_pnlSearchType, m_pnlIdentifiers);
            linkToNextScreen(m_pnlSearchType, m_pnlCategories);
            // All three criteria screens lead to the same sort screen, so every path ends there.
            linkToNextScreen(m_pnlTModelName, m_pnlSort);
            linkToNextScreen(m_pnlIdentifiers, m_pnlSort);
            linkToNextScreen(m_pnlCategories, m_pnlSort);
            
            // Three step names for five screens: the middle name fits any criteria screen, since
            // each path visits only one of them.
            String stepNames[] = { "How would you like to search?", "Enter search criteria.", "Specify sort order." };
            setStepNames(stepNames);
            
            // The listener is added after all screens and links, so its screen names all refer to
            // registered screens.
            addWizardListener(new MyWizardListener());
            
        } 
        catch (Exception ex) {
        	ex.printStackTrace(System.err);
        }        
    }
    
    public static void main(String[] args) {
        try {
            // Sets the Windows look and feel by class name; if that class cannot be loaded, the
            // exception skips the rest of main and is printed.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
            // Passing null means the wizard has no application context.
            SearchForTModelsWizard myWizard = new SearchForTModelsWizard(null);
            // Sample categories are loaded before the wizard is shown, so the category screen
            // opens with rows filled in.
            populatewizard(myWizard);
            myWizard.setVisible(true);
            // Reads the panels' state as it stands once setVisible returns.
            dumpWizard(myWizard);
            // System.exit ends the JVM, including the Swing event thread that would otherwise keep
            // the process alive.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }
    public static void populatewizard(SearchForTModelsWizard myWizard) {
        
        // Three sample category rows, each built from a category scheme name and two strings.
        Vector cats = new Vector();
        CategoryRowData cat = new CategoryRowData("NAICS", "name1", "value1");
        cats.add(cat);
        cat = new CategoryRowData("UNSPSC", "name2", "value2");
        cats.add(cat);
        cat = new CategoryRowData("ISO 3166", "name3", "value3");
        cats.add(cat);
        myWizard.setCategories( cats );
        
    }    
    /**
     * Each section is a separate if, but the search type buttons are exclusive, so at most one of
     * the first three sections prints.
     */
    public static void dumpWizard(SearchForTModelsWizard myWizard) {
        System.out.println("DUMP OF DATA ENTERED BY USER:");
        if (myWizard.nameSearch()) {
            System.out.println (" *** TModelName Search ***" );
            System.out.println ("  Name: [" + myWizard.getTModelName() + "] " + " matchCase: " + myWizard.matchCase() + " exactMatch: " + myWizard.exactMatch());
        }
        if (myWizard.categorySearch()) {
            System.out.println (" *** Categories ***" );
            Vector cats = myWizard.getCategories();
            CategoryRowData cat;
            // Walks the Vector from getCategories in order and casts each element to
            // CategoryRowData.
            Enumeration en = cats.elements();
            while (en.hasMoreElements()) {
            	cat = (CategoryRowData)en.nextElement();
                System.out.println ("  Type: " + cat.getCategoryType() + " name: " + cat.getName() + " value: " + cat.getValue() );
            }
        }
        if (myWizard.identifierSearch() ) {
            System.out.println (" *** Identifiers ***" );
            Vector ids = myWizard.getIdentifiers();
            IdentifierRowData id;
            // Same walk for identifiers, casting each element to IdentifierRowData.
            Enumeration en = ids.elements();
            while (en.hasMoreElements()) {
                id = (IdentifierRowData)en.nextElement();
                System.out.println ("  Type: " + id.getIdentifierType() + " name: " + id.getName() + " value: " + id.getValue() );
            }
        }
        // The four sort checks are also separate ifs, so each sort flag reported true gets its own
        // line.
        if (myWizard.sortAscendingName()) {
            System.out.println (" *** Name Ascending Sort! ***" );
        }
        if (myWizard.sortDescendingName()) {
            System.out.println (" *** Name Descending Sort! ***" );
        }
        if (myWizard.sortAscendingDate()) {
            System.out.println (" *** Date Ascending Sort! ***" );
        }
        if (myWizard.sortDescendingDate()) {
            System.out.println (" *** Date Descending Sort! ***" );
        }
    }    
}
