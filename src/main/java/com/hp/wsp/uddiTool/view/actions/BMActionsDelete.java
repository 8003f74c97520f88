/*
 * Delete action driven by menu context events. The constructor sets the plain label and disables
 * it. handleMenuContextEvent then sends each recognised selection event to a handler that sets the
 * label, stores a context code and sets the enabled state. When fired it calls deleteSelection
 * with only the application context, not the stored code. Exceptions in either path are printed to
 * standard error rather than thrown.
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

/**
 * Delete action retitled for the selected object type. Business, service, binding and tModel
 * selections enable it. Root selections disable it.
 */
public class BMActionsDelete extends AbstractAction implements MenuContextChangeListener {
   /**
    * Context codes; each selection handler stores one in m_nCurrContext.
    */
   private final int NO_SELECTION= 1;
   private final int BUSINESS_SELECTED= 2;
   private final int SERVICE_SELECTED= 3;
   private final int BINDING_SELECTED= 4;
   private final int TMODEL_SELECTED= 5;

	private static final String NO_SELECTION_TEXT= "Delete";
	private static final String BUSINESS_SELECTED_TEXT= "Delete Business Entity";
	private static final String SERVICE_SELECTED_TEXT= "Delete Business Service";
	private static final String BINDING_SELECTED_TEXT= "Delete Binding Template";
	/**
	 * The tModel label speaks of removing a link, unlike the labels for the three entity types
	 * above.
	 */
	private static final String TMODEL_SELECTED_TEXT= "Delete Link To TModel";


	public BMActionsDelete(ApplicationContext applicationContext) {
		super(NO_SELECTION_TEXT);
		// Stays disabled until a business, service, binding or tModel selection arrives.
		setEnabled(false);
		m_applicationContext= applicationContext;
	}

   public void actionPerformed(ActionEvent ae) {
		try {
			m_applicationContext.getBrowserUIActions().deleteSelection(m_applicationContext);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Event types not tested here leave the action unchanged. For example, a ServiceSelectedEvent
	 * sets the label to "Delete Business Service" and enables the action, and a later
	 * RootSelectedEvent sets it back to "Delete" and disables it.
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
    * The only handler that disables the action; it restores the constructor's label and context.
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
      setEnabled(true);
   }
   
   private void tModelSelected() {
      putValue(NAME, TMODEL_SELECTED_TEXT);
      m_nCurrContext= TMODEL_SELECTED;
      setEnabled(true);
   }
	
   /**
    * Set to NO_SELECTION to match the constructor's disabled state.
    */
   private int m_nCurrContext= NO_SELECTION;
   private ApplicationContext m_applicationContext= null;
}
