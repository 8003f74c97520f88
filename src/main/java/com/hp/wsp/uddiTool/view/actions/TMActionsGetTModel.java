/*
 * Get TModel action with the same command as SMActionsGetTModel, calling the controller's
 * viewTModel, but reacting only to tModel and root selection events.
 */
package com.hp.wsp.uddiTool.view.actions;

import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.MenuContextEvent;
import com.hp.wsp.uddiTool.view.events.RootSelectedEvent;
import com.hp.wsp.uddiTool.view.events.TModelSelectedEvent;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class TMActionsGetTModel extends AbstractAction implements MenuContextChangeListener
{
	private ApplicationContext m_applicationContext = null;
	private static final String TEXT = "Get TModel...";

	public TMActionsGetTModel(ApplicationContext applicationContext)
	{
		super(TEXT);
		// Disabled until the first TModelSelectedEvent.
		setEnabled(false);
		m_applicationContext = applicationContext;
	}
	
    public void actionPerformed(ActionEvent e) 
    {
		// Call controller to get UDDI specific information
		try
		{
			m_applicationContext.getBrowserUIActions().viewTModel(m_applicationContext);
		}
		catch (Exception exc)
		{
			exc.printStackTrace(System.err);
		}
    }

	/**
	 * Business, service and binding events are not matched here, so they do not disable the action
	 * the way they do in SMActionsGetTModel; the state from the last tModel or root event remains.
	 */
	public void handleMenuContextEvent(MenuContextEvent event)
	{
		try
		{
			// if TModel
			if (event instanceof TModelSelectedEvent)
			{
				tModelSelected();
			}
			// if ROOT
			else if (event instanceof RootSelectedEvent)
			{
				rootSelected();
			}
		}
		catch (Exception e)
		{
			// Errors are printed and swallowed.
			e.printStackTrace(System.err);
		}
	}
	
	private void rootSelected()
	{
		setEnabled(false);
	}

	private void tModelSelected()
	{
		setEnabled(true);
	}

}
