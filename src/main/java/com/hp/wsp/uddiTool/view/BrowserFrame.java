package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.controller.GenericLogger;
import com.hp.wsp.uddiTool.controller.ParentFrame;
import com.hp.wsp.uddiTool.controller.UDDIDeletes;
import com.hp.wsp.uddiTool.controller.UDDIInquiry;
import com.hp.wsp.uddiTool.controller.UDDIPublishing;
import com.hp.wsp.uddiTool.controller.UDDISearch;
import com.hp.wsp.uddiTool.controller.filters.AbstractSearchFilter;
import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.MenuContextEvent;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.interfaces.BaseMenuBarIntf;
import com.hp.wsp.uddiTool.view.interfaces.BrowserUIActionsIntf;
import com.hp.wsp.uddiTool.view.interfaces.BrowserUIEditorsIntf;
import com.hp.wsp.uddiTool.view.interfaces.UDDITreeViewIntf;
import com.hp.wsp.uddiTool.view.menus.BaseMenuBar;
import com.hp.wsp.uddiTool.view.menus.BusinessesMenuBar;
import com.hp.wsp.uddiTool.view.menus.ServicesMenuBar;
import com.hp.wsp.uddiTool.view.menus.TModelsMenuBar;
import com.hp.wsp.uddiTool.view.utils.IconResources;
import com.sun.net.ssl.internal.ssl.Provider;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.security.Security;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreeNode;

import org.uddi4j.UDDIElement;

///////////
//Class:  BrowserFrame
//
public class BrowserFrame extends JFrame implements MenuContextChangeListener, ApplicationContext{

	/////////
	//Default constructor
	//
	public BrowserFrame(){
		super("Acme Registry Composer");
		try{
			init();
			//Register this frame as the application's parent frame.
			new ParentFrame(this);
		} catch (Exception e){ e.printStackTrace(System.err); }		
	}	
	
	/////////
	//Handle the UI details in the initialization.
	//
	public void init(){
		// Any exception in this try ends init. If configuration or proxy setup fails, the menus
		// and tabs are never built.
		try{
			// Names the JSSE package that supplies the https URL handler. It has to be set before
			// the first https URL is created, since URL keeps the handler it resolves.
			System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");
			// Adds the JSSE provider at the end of the security provider list.
			Security.addProvider(new Provider());
			// The logger is opened before the configuration is read. Whether trace output is on is
			// decided only after loading, below.
			GenericLogger.open();
			Configuration conf = Configuration.instance();
			conf.loadFromDisk();
			// Proxy settings are applied only when proxies are enabled and the trimmed host is not
			// blank. The port is used as it is, even if blank.
			if ((conf.getUseProxy() == true) && !(conf.getProxyHost().trim().equals(""))) {
				System.setProperty("http.proxyHost", conf.getProxyHost().trim());
				System.setProperty("http.proxyPort", conf.getProxyPort().trim());
				System.setProperty("https.proxyHost", conf.getProxyHost().trim());
				System.setProperty("https.proxyPort", conf.getProxyPort().trim());
			} else {
				// All four properties are cleared so that a proxy set by an earlier call of init
				// stops applying.
				System.getProperties().remove("http.proxyHost");
				System.getProperties().remove("http.proxyPort");
				System.getProperties().remove("https.proxyHost");
				System.getProperties().remove("https.proxyPort");
			}
			if (conf.getTraceEnabled() == true){
				GenericLogger.on();
			} else {
				GenericLogger.off();
			}
			
			try{
				// Caught on its own so the window is still built, with the default look and feel,
				// if the system one cannot be loaded. It is set before any component is created so
				// every component picks it up.
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (Exception e){ e.printStackTrace(System.err); }			
			
			// Disposing on close fires windowClosed, which exits the JVM. Closing the main frame
			// therefore ends the application.
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			addWindowListener(new WindowAdapter(){ public void windowClosed(WindowEvent e){ System.exit(0); } });
			
			// The three menu bars are built once and swapped in as tabs change. The businesses bar
			// is installed first to match the first tab.
			m_businessesMenuBar = new BusinessesMenuBar(this, this); 
			m_servicesMenuBar = new ServicesMenuBar(this, this); 
			m_tModelsMenuBar = new TModelsMenuBar(this, this); 
			setJMenuBar(m_businessesMenuBar);
			JTabbedPane tabbedPane = new JTabbedPane();
			m_businessesTab = new BusinessesTab(this, this);
			m_servicesTab = new ServicesTab(this, this);
			m_tModelsTab = new TModelsTab(this, this);
			// Tab order differs from construction order. Selection is matched by component type,
			// never by index.
			tabbedPane.addTab("Businesses", m_businessesTab);
			tabbedPane.addTab("TModels", m_tModelsTab);
			tabbedPane.addTab("Services by Interface", m_servicesTab);
			getContentPane().add(tabbedPane);
			// Added after the tabs so the selection event from the first addTab is not delivered.
			// The listener only sees later tab changes.
			tabbedPane.addChangeListener(new TabSelectionListener(tabbedPane));
		} catch (Exception e){ e.printStackTrace(System.err); }		
	}

	/////////
	//Returns true if the currently selected tab is for working with businesses
	//
	private boolean isBusinessesTabSelected(){
		boolean busTabSelected = false;
		try{
			// The current tab is worked out from the type of the installed menu bar, not from the
			// tabbed pane. The two stay in step only through TabSelectionListener.
			if (getJMenuBar() instanceof BusinessesMenuBar) busTabSelected = true;
		} catch (Exception e){ e.printStackTrace(System.err); }		
		return busTabSelected;
	}
	
	/////////
	//Method that reacts to the businesses tab being selected.  We reconfigure
	//the main menu bar to support the businesses operations.
	//
	private void businessesTabSelected(){
		try{
			setJMenuBar(m_businessesMenuBar); 
		} catch (Exception e){ e.printStackTrace(System.err); }			
	}
	
	/////////
	//Returns true if the currently selected tab is for working with services
	//
	private boolean isServicesTabSelected(){
		boolean serviceTabSelected = false;
		try{
			if (getJMenuBar() instanceof ServicesMenuBar) serviceTabSelected = true;
		} catch (Exception e){ e.printStackTrace(System.err); }		
		return serviceTabSelected;
	}
	
	/////////
	//Method that reacts to the services tab being selected.  We reconfigure
	//the main menu bar to support the services operations.
	//
	private void servicesTabSelected(){
		try{
			setJMenuBar(m_servicesMenuBar); 
		} catch (Exception e){ e.printStackTrace(System.err); }			
	}
	
	/////////
	//Returns true if the currently selected tab is for working with TModels
	//
	private boolean isTModelsTabSelected(){
		boolean tModelTabSelected = false;
		try{
			if (getJMenuBar() instanceof TModelsMenuBar) tModelTabSelected = true;
		} catch (Exception e){ e.printStackTrace(System.err); }		
		return tModelTabSelected;
	}	
	
	/////////
	//Method that reacts to the TModels tab being selected.  We reconfigure
	//the main menu bar to support the TModels operations.
	//
	private void tModelsTabSelected(){
		try{
			setJMenuBar(m_tModelsMenuBar); 
		} catch (Exception e){ e.printStackTrace(System.err); }			
	}
	
	/////////
	//Returns the currently selected tab
	//
	private TabPanel getSelectedTab(){
		// Stays null if the installed menu bar is none of the three types. Callers below then
		// print a NullPointerException and return null.
		TabPanel tabPanel = null;
		try{
			if (isBusinessesTabSelected()){
				tabPanel = m_businessesTab; 
			} else if (isServicesTabSelected()){
				tabPanel = m_servicesTab; 
			} else if (isTModelsTabSelected()){
				tabPanel = m_tModelsTab; 
			}
		} catch (Exception e){ e.printStackTrace(System.err); }		
		return tabPanel;
	}

	/////////
	//Helper class to listen for changes to the tabbed pane.  When the tabbedPane
	//state changes we need to reconfigure the main menu bar to support the
	//selected pane's operations
	//
	private class TabSelectionListener implements ChangeListener{
		public TabSelectionListener(JTabbedPane tabbedPane){
			m_tabbedPane = tabbedPane;
		}
	
		///////
		//Method that is called when the tabbedPane state changes.  We obtain
		//the currently selected tab and switch to its menu bar.
		//
		public void stateChanged(ChangeEvent e){
			try{
				// Null when no tab is selected. It then matches no branch and the menu bar stays
				// unchanged.
				Component component = m_tabbedPane.getSelectedComponent();
				if (component instanceof BusinessesTab){
					businessesTabSelected();
				} else if (component instanceof ServicesTab){
					servicesTabSelected();
				} else if (component instanceof TModelsTab){
					tModelsTabSelected();
				}						
			} catch (Exception ex){ ex.printStackTrace(System.err); }			
		}		
		JTabbedPane m_tabbedPane = null;
	}

	/////////
	//Method that reacts to the MenuContextChangeEvent by forwarding it to
	//the current menu bar.
	//
	public void handleMenuContextEvent(MenuContextEvent e){
		try{
			// Every installed menu bar must extend BaseMenuBar. Otherwise the ClassCastException
			// is printed and the event is dropped.
			System.out.println("BrowserFrame: handleMenuContextEvent");	
			((BaseMenuBar)getJMenuBar()).handleMenuContextEvent(e);
		} catch (Exception ex){ ex.printStackTrace(System.err); }
	}
	
	/////////
	//Accessor method for getting the current menu
	//
	public BaseMenuBarIntf getCurrentMenu(){
		BaseMenuBar theBar = null;
		try{
			theBar = (BaseMenuBar)getJMenuBar();
		} catch (Exception e){ e.printStackTrace(System.err); }		
		return theBar;
	}
	
	/////////
	//Method that calls our menu bar to give us a popup menu that has
	//been filtered based on the current context.
	//
	public JPopupMenu createContextSensitivePopupMenu(){
		JPopupMenu popupMenu = null;
		try{
			popupMenu = ((BaseMenuBar)getJMenuBar()).createPopupMenu();
		} catch (Exception e){ e.printStackTrace(System.err); }
		return popupMenu;
	}
	
	public JFrame getApplicationFrame(){ return this; }
	
	/////////
	//Resets the UDDI connections and reinitializes the tabs.
	//
	public void resetAllConnections(){
		try{
			// All four connection classes are reset before any tab is reinitialized. An exception
			// in one step skips every step after it.
			UDDIInquiry.resetUDDIConnections();
			UDDIPublishing.resetUDDIConnections();
			UDDIDeletes.resetUDDIConnections();
			UDDISearch.resetUDDIConnections();
			m_businessesTab.reInitialize();
			m_servicesTab.reInitialize();
			m_tModelsTab.reInitialize();
		} catch (Exception e){ e.printStackTrace(System.err); }
	}
	
	/////////
	//Method to return a reference to the currently selected tree view.  Each
	//major object has it's own tab with it's own tree.
	//
	public UDDITreeViewIntf getSelectedTreeView(){
		UDDITreeViewIntf treeViewIntf = null;
		try{
			// Null is returned when no tab can be matched, because the NullPointerException is
			// caught.
			treeViewIntf = getSelectedTab().getTreeView();
		} catch (Exception e){ e.printStackTrace(System.err); }
		return treeViewIntf;
	}

	/////////
	//Method to return a reference to the currently selected search filter. Each
	//tab has it's own tree and search filter and details panel.
	//
	public AbstractSearchFilter getCurrentFilter(){
		AbstractSearchFilter searchFilter = null;
		try{
			searchFilter = getSelectedTab().getSearchFilter();
		} catch (Exception e){ e.printStackTrace(System.err); }
		return searchFilter;
	}	
	
	/////////
	//Method to return a reference to the currently selected details panel.  Each
	//tab has it's own search filter and tree and details panel.
	//
	public JPanel getSelectedDetailsPanel(){
		JPanel detailsPanel = null;
		try{
			detailsPanel = getSelectedTab().getDetailsPanel();
		} catch (Exception e){ e.printStackTrace(System.err); }
		return detailsPanel;
	}
	
	/////////
	//Method to return a reference to the currently selected node in the currently
	//active TabPanel
	//
	public TreeNode getSelectedTreeNode(){
		TreeNode treeNode = null;
		try{
			// Null when there is no selected tree view or no selected node.
			treeNode = getSelectedTreeView().getSelectedNode();
		} catch (Exception e){ e.printStackTrace(System.err); }		
		return treeNode;
	}	
	
	/////////
	//Method to display the specified UDDI element in the details panel.  Each
	//tab has it's own readonly details panel.
	//
	public void displayInReadOnlyPanel(UDDIElement e){
		try{
			getSelectedTab().displayInReadOnlyPanel(e);
		} catch (Exception ex){ ex.printStackTrace(System.err); }		
	}	
	
	/////////
	//Method to get a reference to the BrowserUIActions object.
	//
	public BrowserUIActionsIntf getBrowserUIActions(){return BrowserUIActions.instance(); }

	/////////
	//Method to get a reference to the BrowserUIEditors object.
	//
	public BrowserUIEditorsIntf getBrowserUIEditors(){ return BrowserUIEditors.instance(); }
	
	/////////
	//Methods to set the wait cursor (typically an hour glass) while
	//we are executing a long running operation
	//
	public void setWaitCursor(){
		// Calling this twice without resetWaitCursor in between saves the wait cursor itself. The
		// reset then leaves the wait cursor showing.
		m_curCursor = getCursor();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
	
	///////////
	//Reset the previous cursor
	//
	public void resetWaitCursor(){
		// Before the first setWaitCursor, nothing is saved and the default cursor is used.
		if (m_curCursor != null){
			setCursor(m_curCursor);
		} else {
			setCursor(Cursor.getDefaultCursor());
		}
	}
	
	/////////
	//Lazy instantiate our HelpBroker if we get asked for it 
	//
	public HelpBroker getHelpBroker(){ 
		// Built at most once. Later calls return the cached broker.
		if (m_helpBroker == null){
			ClassLoader loader = null;
			URL url = HelpSet.findHelpSet(loader, "UDDIHelpset.hs");
			// When the helpset cannot be found, an empty HelpSet still gives the Help buttons a
			// broker, so dialogs can be built.
			if (url == null){
				System.err.println("Could not find help set");
				HelpSet hs = new HelpSet();
				m_helpBroker = new RgyHelpBroker(hs);
				return m_helpBroker;
			} 
			
			//	Create a new helpset from url
			try {
				HelpSet hs = new HelpSet(loader, url);
				m_helpBroker = new RgyHelpBroker(hs);
				return m_helpBroker;
			} catch (HelpSetException ee) { 
				// On a helpset that fails to load, null is returned and m_helpBroker stays null,
				// so every later call tries the load again.
				ee.printStackTrace(System.err); 
				m_helpEnabled = false;
			}
		} else {
			return m_helpBroker;
		}
		return null;
	}

	/////////
	//Allow this panel to be called at the application level
	//
	public static void main(String[] args){
		try{
			BrowserFrame bf = new BrowserFrame();
			Toolkit kit = Toolkit.getDefaultToolkit();
			Dimension dim = kit.getScreenSize();
			// Full screen width, 25 pixels short of full height. For example, 1024x768 gives a
			// 1024x743 frame.
			bf.setSize(dim.width, dim.height - 25);
			bf.setIconImage(kit.getImage(IconResources.getHPLogoIconURL()));
			bf.setVisible(true);
		} catch (Exception e){ e.printStackTrace(System.err); }
	}
	
	private BusinessesTab m_businessesTab = null;
	private ServicesTab m_servicesTab = null;
	private TModelsTab m_tModelsTab = null;
	
	private BusinessesMenuBar m_businessesMenuBar = null;
	private ServicesMenuBar m_servicesMenuBar = null;
	private TModelsMenuBar m_tModelsMenuBar = null;
	private Cursor m_curCursor = null;
	private HelpBroker m_helpBroker = null;
	private boolean m_helpEnabled = true;

	//////////
	//Single global copy/paste operation requires two menu items
	private JMenuItem m_copyMenu = null;
	private JMenuItem m_pasteMenu = null;

	public void setCopyMenu(JMenuItem copyMenu){
		m_copyMenu = copyMenu;
	}
	public JMenuItem getCopyMenu(){
		return m_copyMenu;
	}
	
	public void setPasteMenu(JMenuItem pasteMenu){
		m_pasteMenu = pasteMenu;
	}
	public JMenuItem getPasteMenu(){
		return m_pasteMenu;
	}
	
}
