/*
 * Swing action that passes the application context to the browser UI controller's
 * createUDDIObject. It listens to no selection events and never calls setEnabled, so it keeps
 * AbstractAction's default enabled state.
 */
package com.hp.wsp.uddiTool.view.actions;

import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class TMActionsCreate extends AbstractAction
{
	private ApplicationContext m_applicationContext = null;
	private static final String TEXT = "Create TModel...";

	public TMActionsCreate(ApplicationContext applicationContext)
	{
		super(TEXT);
		m_applicationContext = applicationContext;
	}
	
    public void actionPerformed(ActionEvent e) 
    {
		try
		{
			m_applicationContext.getBrowserUIActions().createUDDIObject(m_applicationContext);
		}
		catch (Exception exc)
		{
			exc.printStackTrace(System.err);
		}
    }

}
