/*
 * Wraps LinkTModelsPanel as the single screen of a Wizard, so a caller can pass in a list of
 * tModels, let the user edit it and read it back with getTModels. The constructor calls the base
 * constructor, adds the screen and the listener in initSteps, and only then calls init. The
 * listener allows every move and finishing, and main runs the wizard on its own with no context.
 */
package com.hp.wsp.uddiTool.view.searchForServiceByInterface;

import com.hp.wsp.uddiTool.view.fmwk.Wizard;
import com.hp.wsp.uddiTool.view.fmwk.WizardContext;
import com.hp.wsp.uddiTool.view.fmwk.WizardListenerAdapter;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.interfaces.WizardLauncherIntf;
import com.hp.wsp.uddiTool.view.utils.IconResources;

import java.util.Vector;

import javax.swing.UIManager;

public class SearchForServicesWizard extends Wizard 
{
   private static final String SCREEN_TMODELS       = "tModels";
	
	public SearchForServicesWizard(ApplicationContext applicationContext, WizardLauncherIntf wizardLauncher)
	{
		super(applicationContext);
		initSteps(wizardLauncher,applicationContext);
		// Runs after initSteps so that the screen and listener are already registered when the
		// base wizard initialises.
		super.init();
	}

	public void setTModels(Vector vLinkedTModels)
	{
		m_pnlTModels.setLinkedTModels(vLinkedTModels);
	}
	
	public Vector getTModels()
	{
		return m_pnlTModels.getLinkedTModels();
	}
    
	private void initSteps(WizardLauncherIntf wizardLauncher, ApplicationContext applicationContext)
	{
		try
		{
			m_pnlTModels = new LinkTModelsPanel(wizardLauncher,applicationContext);
			// Registered under SCREEN_TMODELS with its title and image; this is the only screen
			// added.
			addScreen(SCREEN_TMODELS, "Find services implementing these interfaces",      m_pnlTModels,                                        true,  IconResources.getSearchForServicesImage());
			// Reads the inherited m_applicationContext rather than the parameter, so it relies on
			// the base constructor having set that field.
			m_applicationContext.getHelpBroker().enableHelpKey(m_pnlTModels,"top.servicePane.searchWizard.1",null);
			
			addWizardListener(new MyWizardListener());
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Accepts every screen change and finishing without checks, and takes the next screen name
	 * from the adapter unchanged.
	 */
	private class MyWizardListener extends WizardListenerAdapter
	{
		public String nameOfNextScreen(WizardContext context)
		{
			String result;
			result = super.nameOfNextScreen(context);

			return result;
		}

		public boolean moveToNextScreen(WizardContext context)
		{
			boolean allowMove = true;

			return allowMove;
		}

		public boolean moveToPrevScreen(WizardContext context)
		{
			boolean allowMove = true;

			return allowMove;
		}

		public boolean finish(WizardContext context)
		{
			boolean allowFinish = true;

			return allowFinish;
		}
	}
	
	public static void main(String[] args)
	{
		try
		{
      // Builds the wizard with a null context and launcher, fills it through the empty
      // populatewizard, shows it, prints the dump header and exits.
      UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
      SearchForServicesWizard mw = new SearchForServicesWizard(null,null);
			SearchForServicesWizard.populatewizard(mw);
			mw.setVisible(true);
      SearchForServicesWizard.dumpWizard(mw);

			System.exit(0);
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	public static void populatewizard(SearchForServicesWizard mw)
	{
	}
	
	public static void dumpWizard(SearchForServicesWizard mw)
	{
		System.out.println("DUMP OF DATA ENTERED BY USER:");
	}
	  
	private LinkTModelsPanel m_pnlTModels = null;
}
