/*
 * Proxy generation action that only a tModel selection enables. It starts disabled, and any root,
 * business, service or binding selection turns it off again. The label is fixed and no context
 * code is stored. When triggered it calls generateWSDLProxy with the application context, which is
 * the same call BMActionsGenerateProxy makes, and prints any exception to standard error.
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

public class SMActionsGenerateProxy extends AbstractAction implements MenuContextChangeListener {

	private static final String TEXT= "Generate Client-Side Proxy...";

	public SMActionsGenerateProxy(ApplicationContext applicationContext) {
		super(TEXT);
		// Disabled until a TModelSelectedEvent arrives.
		setEnabled(false);
		m_applicationContext= applicationContext;
	}

   public void actionPerformed(ActionEvent ae) {
		try {
			m_applicationContext.getBrowserUIActions().generateWSDLProxy(m_applicationContext);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Events of other types fall through every branch and keep the current enabled state.
	 */
	public void handleMenuContextEvent(MenuContextEvent mce) {
		try {
			if (mce instanceof BusinessSelectedEvent) {
				businessEntitySelected();
			} else if (mce instanceof ServiceSelectedEvent) {
				businessServiceSelected();
			} else if (mce instanceof BindingSelectedEvent) {
				bindingTemplateSelected();
			} else if (mce instanceof TModelSelectedEvent) {
				tModelSelected();
			} else if (mce instanceof RootSelectedEvent) {
				rootSelected();
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

   private void rootSelected() {
      setEnabled(false);
   }
   
   private void businessEntitySelected() {
      setEnabled(false);
   }
   
   private void businessServiceSelected() {
      setEnabled(false);
   }
   
   private void bindingTemplateSelected() {
      setEnabled(false);
   }
   
   /**
    * The only handler that enables the action.
    */
   private void tModelSelected() {
      setEnabled(true);
   }
	
   private ApplicationContext m_applicationContext= null;
}
