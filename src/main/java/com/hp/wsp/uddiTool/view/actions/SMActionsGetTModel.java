/*
 * Swing menu action that asks the browser UI controller to show a tModel, enabled only while a
 * tModel is the selected node. Menu context events from the selection drive setEnabled through one
 * private handler per node kind. Only the tModel handler turns the action on; the root, business,
 * service and binding handlers turn it off.
 */
package com.hp.wsp.uddiTool.view.actions;

import com.hp.wsp.uddiTool.view.events.BindingSelectedEvent;
import com.hp.wsp.uddiTool.view.events.BusinessSelectedEvent;
import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.MenuContextEvent;
import com.hp.wsp.uddiTool.view.events.RootSelectedEvent;
import com.hp.wsp.uddiTool.view.events.ServiceSelectedEvent;
import com.hp.wsp.uddiTool.view.events.TModelSelectedEvent;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class SMActionsGetTModel extends AbstractAction implements MenuContextChangeListener
{
	private ApplicationContext m_applicationContext = null;
	private static final String TEXT = "Get TModel...";

	public SMActionsGetTModel(ApplicationContext applicationContext)
	{
		super(TEXT);
		// Starts disabled, so the item cannot be used before the first tModel selection event
		// arrives.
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
			// Failures are printed to standard error and swallowed, so the menu stays usable.
			exc.printStackTrace(System.err);
		}
    }

	/**
	 * Events of any other type fall through every branch and leave the enabled state as it was.
	 */
	public void handleMenuContextEvent(MenuContextEvent event)
	{
		try
		{
			// if BUSINESS entity
			if (event instanceof BusinessSelectedEvent)
			{
				businessEntitySelected();
			}
			// if SERVICE
			else if (event instanceof ServiceSelectedEvent)
			{
				businessServiceSelected();
			}
			// if BINDING
			else if (event instanceof BindingSelectedEvent)
			{
				bindingTemplateSelected();
			}
			// if TModel
			else if (event instanceof TModelSelectedEvent)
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

	private void businessEntitySelected()
	{
		setEnabled(false);
	}

	private void businessServiceSelected()
	{
		setEnabled(false);
	}

	private void bindingTemplateSelected()
	{
		setEnabled(false);
	}

	private void tModelSelected()
	{
		setEnabled(true);
	}

}
