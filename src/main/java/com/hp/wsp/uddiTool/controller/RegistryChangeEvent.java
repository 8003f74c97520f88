/*
 * Wraps one registry object (business entity, service, binding template or tModel) as an event
 * whose source is that object; getters for kinds not passed return null.
 */
package com.hp.wsp.uddiTool.controller;

import java.util.EventObject;

import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.business.BusinessEntity;
import org.uddi4j.datatype.service.BusinessService;
import org.uddi4j.datatype.tmodel.TModel;

public class RegistryChangeEvent extends EventObject {
	/**
	 * EventObject rejects a null source, so the first argument of each constructor must not be
	 * null.
	 */
	public RegistryChangeEvent(BusinessEntity be) {
		super(be);
		m_businessEntity = be;
	}

	public RegistryChangeEvent(BusinessService bs) {
		super(bs);
		m_businessService = bs;
	}

	public RegistryChangeEvent(BindingTemplate bt) {
		super(bt);
		m_bindingTemplate = bt;
	}

	public RegistryChangeEvent(TModel tm) {
		super(tm);
		m_tModel = tm;
	}

	/**
	 * The binding template becomes the source; the tModel rides alongside, so both getters return
	 * values.
	 */
	public RegistryChangeEvent(BindingTemplate bt, TModel tm) {
		super(bt);
		m_bindingTemplate = bt;
		m_tModel = tm;
	}

	public BusinessEntity getBusinessEntity() { return m_businessEntity; }
	public BusinessService getBusinessService() { return m_businessService; }
	public BindingTemplate getBindingTemplate() { return m_bindingTemplate; }
	public TModel getTModel() { return m_tModel; }

	//---------------------------------------------------------------
	private BusinessEntity m_businessEntity = null;
	private BusinessService m_businessService = null;
	private BindingTemplate m_bindingTemplate = null;
	private TModel m_tModel = null;
}
