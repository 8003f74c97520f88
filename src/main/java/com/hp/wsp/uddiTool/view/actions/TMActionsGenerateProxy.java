/*
 * Action that asks the browser UI controller to generate a client-side proxy via
 * generateWSDLProxy, usable only while a tModel is selected. Each menu context event is matched
 * against five node kinds in order. The tModel case enables the action, and the root, business,
 * service and binding cases disable it.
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

public class TMActionsGenerateProxy extends AbstractAction implements MenuContextChangeListener
{
	private ApplicationContext m_applicationContext = null;
	private static final String TEXT = "Generate Client-Side Proxy...";

	public TMActionsGenerateProxy(ApplicationContext applicationContext)
	{
		super(TEXT);
		// Disabled at creation until a tModel selection event enables it.
		setEnabled(false);
		m_applicationContext = applicationContext;
	}
	
    public void actionPerformed(ActionEvent e) 
    {
		try
		{
			m_applicationContext.getBrowserUIActions().generateWSDLProxy(m_applicationContext);
		}
		catch (Exception exc)
		{
			// Any exception from proxy generation is printed to standard error and not passed on
			// to the Swing event thread.
			exc.printStackTrace(System.err);
		}
    }

	/**
	 * The first matching instanceof check wins; an event of none of these types changes nothing.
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

	/**
	 * The one handler that enables the action.
	 */
	private void tModelSelected()
	{
		setEnabled(true);
	}

}
