/*
 * Edit menu action for tModels that hands the application context to the controller's
 * editUDDIObject. It turns itself on for a tModel selection and off for a root selection.
 */
package com.hp.wsp.uddiTool.view.actions;

import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.MenuContextEvent;
import com.hp.wsp.uddiTool.view.events.RootSelectedEvent;
import com.hp.wsp.uddiTool.view.events.TModelSelectedEvent;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class TMActionsEdit extends AbstractAction implements MenuContextChangeListener
{
	private ApplicationContext m_applicationContext = null;
	private static final String TEXT = "Edit TModel...";

	public TMActionsEdit(ApplicationContext applicationContext)
	{
		super(TEXT);
		// Starts disabled, so nothing can be edited before a tModel is chosen.
		setEnabled(false);
		m_applicationContext = applicationContext;
	}
	
    public void actionPerformed(ActionEvent e) 
    {
		try
		{
			m_applicationContext.getBrowserUIActions().editUDDIObject(m_applicationContext);
		}
		catch (Exception exc)
		{
			exc.printStackTrace(System.err);
		}
    }

	/**
	 * Unlike the generate-proxy action, this handler ignores business, service and binding events,
	 * so the enabled flag set by the last tModel or root event persists through them.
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
