/*
 * Two-screen wizard that creates or edits a binding template: the first screen takes the access
 * point details and the second links tModels. The constructor builds both panels and registers
 * them before super.init(). setData copies a BindingTemplateData into the panels and keeps the
 * service and binding keys, and getData builds a fresh BindingTemplateData from the panels and
 * those keys. finish returns false, after an information dialog, while the access point URL is
 * empty.
 */
package com.hp.wsp.uddiTool.view.bindingTemplateEditor;

import com.hp.wsp.uddiTool.controller.BindingTemplateData;
import com.hp.wsp.uddiTool.controller.UDDIElementDetails;
import com.hp.wsp.uddiTool.view.fmwk.Wizard;
import com.hp.wsp.uddiTool.view.fmwk.WizardContext;
import com.hp.wsp.uddiTool.view.fmwk.WizardListenerAdapter;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.interfaces.WizardLauncherIntf;
import com.hp.wsp.uddiTool.view.utils.IconResources;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class BindingTemplateWizard extends Wizard
{
	private BindingTemplateDetailsPanel m_pnlBindingDetails = null;
	private LinkTModelsPanel m_pnlTModels = null;
	/**
	 * Service and binding keys are not shown on any screen; they are held here so getData returns
	 * the keys that setData received, and they stay null if setData was never called.
	 */
	private String m_strServiceKey = null;
	private String m_strBindingKey = null;
	
	private JFrame m_frame = null;
	private static final String SCREEN_DETAILS = "details";
	private static final String SCREEN_TMODELS = "tModels";
	
	
	public BindingTemplateWizard(ApplicationContext applicationContext, WizardLauncherIntf launcher)
	{
		super(applicationContext);

		m_frame = applicationContext.getApplicationFrame();
		
		initSteps(launcher, applicationContext);
		
		// Must call this at end of constructing Wizard
		super.init();
	}
	
	public void setData(UDDIElementDetails data)
	{
		// A data object of any other type makes this cast throw ClassCastException.
		BindingTemplateData d = (BindingTemplateData) data;
		m_pnlBindingDetails.setAccessPointURL(d.getURL());
		m_pnlBindingDetails.setAccessPointType(d.getAccessPointType());
		m_pnlBindingDetails.setDescription(d.getDescription());
		m_strServiceKey = d.getServiceKey();
		m_strBindingKey = d.getBindingKey();
		m_pnlTModels.setLinkedTModels(d.getTModels());
	}

	public UDDIElementDetails getData()	
	{
		// A new object is built on each call, so changes to it do not reach the panels.
		BindingTemplateData bindingTemplate = new BindingTemplateData();
		bindingTemplate.setURL(m_pnlBindingDetails.getAccessPointURL());
		bindingTemplate.setAccessPointType(m_pnlBindingDetails.getAccessPointType());
		bindingTemplate.setDescription(m_pnlBindingDetails.getDescription());
		bindingTemplate.setServiceKey(m_strServiceKey);
		bindingTemplate.setBindingKey(m_strBindingKey);
		// Passes bindingTemplate to the tModel panel; nothing else in this method sets its tModel
		// links.
		m_pnlTModels.getLinkedTModels(bindingTemplate);
		return bindingTemplate;
	}
	
	private void initSteps(WizardLauncherIntf launcher, ApplicationContext applicationContext)
	{
		try
		{
			m_pnlBindingDetails = new BindingTemplateDetailsPanel();
			m_pnlTModels = new LinkTModelsPanel(launcher, applicationContext);

			addScreen(SCREEN_DETAILS, "Enter binding template details", m_pnlBindingDetails, true, IconResources.getBindingTemplateDetailsImage());
			m_applicationContext.getHelpBroker().enableHelpKey(m_pnlBindingDetails, "top.Binding.createWizard.1",null);
			
			addScreen(SCREEN_TMODELS, "Link binding template to tModels", m_pnlTModels, true, IconResources.getBindingTemplateTModelsImage());
			m_applicationContext.getHelpBroker().enableHelpKey(m_pnlTModels, "top.Binding.createWizard.2",null);
			
			linkToNextScreen(m_pnlBindingDetails, m_pnlTModels);
			// One step name per screen, in the order the screens were added.
			setStepNames(new String[] {"Binding template details.", "Link binding template to TModels."});
			
			addWizardListener(new MyWizardListener());
		}
		catch (Exception e)
		{
			// If building a panel fails, the error is printed and the constructor still goes on to
			// call super.init() with whatever screens were added.
			e.printStackTrace(System.err);
		}
	}
	
	private class MyWizardListener extends WizardListenerAdapter
	{
		public String nameOfNextScreen(WizardContext wc)
		{
			return super.nameOfNextScreen(wc);
		}
	
		/**
		 * Neither direction is ever blocked; the only check happens on finish.
		 */
		public boolean moveToNextScreen(WizardContext wc)
		{
			return true; // Allow step to be taken
		}
	
		public boolean moveToPrevScreen(WizardContext wc)
		{
			return true; // Allow step to be taken
		}
	
		public boolean finish(WizardContext wc)
		{
			boolean tf = true;
			// Only the URL is required; description and tModel links may be left empty.
			if (m_pnlBindingDetails.getAccessPointURL().equals(null) || m_pnlBindingDetails.getAccessPointURL().equals("")) {
				tf = false;
				JOptionPane.showMessageDialog(m_frame, "The Access Point URL field cannot be empty. Please click Back\nand enter the URL or Cancel to cancel this operation",
											  "No Access Point URL specified",
											  JOptionPane.INFORMATION_MESSAGE);
			}
			return tf;
		}
	}
	
	
	/**
	 * Sets the Windows look and feel, then builds, fills, shows and dumps a wizard before exiting.
	 */
	public static void main(String[] args)
	{
		try
		{
		// Set windows look and feel
		UIManager.setLookAndFeel(
			"com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		
		BindingTemplateWizard businessWizard = new BindingTemplateWizard(null, null);
		populatewizard(businessWizard);
		businessWizard.setVisible(true);
		dumpWizard(businessWizard);
		System.exit(0);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	public static void populatewizard(BindingTemplateWizard businessWizard)
	{
		// Can populate with dummy data here
	}
	
	/**
	 * Prints only a header; no entered data is read yet.
	 */
	public static void dumpWizard(BindingTemplateWizard businessWizard)
	{
		// Can dump data entered by user here for testing
		System.out.println("DUMP OF DATA ENTERED BY USER:");

	}
	
        
}
