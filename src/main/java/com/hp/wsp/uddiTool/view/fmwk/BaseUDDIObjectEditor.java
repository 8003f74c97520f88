/*
 * Runs a view-then-edit flow: it shows the subclass's read-only dialog and, only if Edit closed
 * it, opens the subclass's wizard; doSave then reports whether the wizard ended without cancel.
 */
package com.hp.wsp.uddiTool.view.fmwk;

public abstract class BaseUDDIObjectEditor
{
	public void show()
	{
		try
		{
			Wizard wizard = null;

			BaseReadOnlyDialog dialog =  getReadOnlyDialog();
			dialog.show();
			if(dialog.editClicked() == true)
			{
				wizard = getWizard();
				wizard.setVisible(true);
				m_bDoSave = wizard.cancelClicked() == false;
			}

			
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	public boolean doSave()
	{
		return m_bDoSave;
	}

	protected abstract BaseReadOnlyDialog getReadOnlyDialog();

	protected abstract Wizard getWizard();
	

	/**
	 * Stays false when Edit is not chosen or an exception occurs first.
	 */
	private boolean m_bDoSave = false;
	
}
