/*
 * Create action for a menu whose label and enabled state follow menu context events. It starts
 * disabled with the generic label. handleMenuContextEvent sends each recognised selection event to
 * a handler that sets the label, stores a context code and sets the enabled state. Selecting a
 * business entity offers creating a business service, and selecting a service offers a binding
 * template. Binding, tModel and root selections leave it disabled under the generic label. When
 * triggered it calls createUDDIObject with the application context, and any exception is printed
 * to standard error rather than thrown.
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

public class BMActionsCreate extends AbstractAction implements MenuContextChangeListener {
   /**
    * Context codes; each selection handler stores one in m_nCurrContext.
    */
   private final int NO_SELECTION= 1;
   private final int BUSINESS_SELECTED= 2;
   private final int SERVICE_SELECTED= 3;
   private final int BINDING_SELECTED= 4;
   private final int TMODEL_SELECTED= 5;

	/**
	 * The binding and tModel labels equal this generic one, so in the menu those selections look
	 * the same as having nothing selected.
	 */
	private static final String NO_SELECTION_TEXT= "Create ...";
	private static final String BUSINESS_SELECTED_TEXT= "Create Business Service...";
	private static final String SERVICE_SELECTED_TEXT= "Create Binding Template...";
	private static final String BINDING_SELECTED_TEXT= "Create ...";
	private static final String TMODEL_SELECTED_TEXT= "Create ...";


	public BMActionsCreate(ApplicationContext applicationContext) {
		super(NO_SELECTION_TEXT);
		// Disabled until a business or service selection event arrives, which matches the initial
		// NO_SELECTION context.
		setEnabled(false);
		m_applicationContext= applicationContext;
	}

   public void actionPerformed(ActionEvent ae) {
		try {
			// Only the application context is passed on; the stored context code and the label are
			// not.
			m_applicationContext.getBrowserUIActions().createUDDIObject(m_applicationContext);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * The first matching instanceof branch wins. Event types not tested here leave the label,
	 * context and enabled state as they were.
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

   /**
    * Restores the state set by the constructor: generic label, NO_SELECTION and disabled.
    */
   private void rootSelected() {
      putValue(NAME, NO_SELECTION_TEXT);
      m_nCurrContext= NO_SELECTION;
      setEnabled(false);
   }
   
   private void businessEntitySelected() {
      putValue(NAME, BUSINESS_SELECTED_TEXT);
      m_nCurrContext= BUSINESS_SELECTED;
      setEnabled(true);
   }
   
   private void businessServiceSelected() {
      putValue(NAME, SERVICE_SELECTED_TEXT);
      m_nCurrContext= SERVICE_SELECTED;
      setEnabled(true);
   }
   
   private void bindingTemplateSelected() {
      putValue(NAME, BINDING_SELECTED_TEXT);
      m_nCurrContext= BINDING_SELECTED;
      setEnabled(false);
   }
   
   private void tModelSelected() {
      putValue(NAME, TMODEL_SELECTED_TEXT);
      m_nCurrContext= TMODEL_SELECTED;
      setEnabled(false);
   }
	
   /**
    * Starts at NO_SELECTION to match the disabled, generic-label state; each handler overwrites
    * it.
    */
   private int m_nCurrContext= NO_SELECTION;
   private ApplicationContext m_applicationContext= null;
}
