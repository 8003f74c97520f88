package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.controller.dataObjects.CategoryRowData;

import java.util.Enumeration;
import java.util.Vector;

import org.uddi4j.util.KeyedReference;

/**
 * Business service data used by detail pane when a "business service" node is selected
 *
 */
public class BusinessServiceData implements UDDIElementDetails
{
	/**
	 * Default constructor.
	 */
	public BusinessServiceData()
	{
	}

	/**
	 * Complete constructor.
	 *
	 * @param strServiceName - Name of the business service.
	 * @param strDescription - Description of the business service.
	 * @param vectCategories - Vector of categories used by said service.
	 */
	public BusinessServiceData (String strServiceName, String strDescription,
								Vector vectCategories)
	{
		// The category vector is stored by reference and should already hold CategoryRowData
		// objects.
		this.m_strServiceName = strServiceName;
		this.m_strDescription = strDescription;
		this.m_vectCategories = vectCategories;
	}

	/**
	 * Retrieve name of service.
	 * 
	 * @return String - name of business service.
	 */
	public String getServiceName()
	{
		return m_strServiceName;
	}

	/**
	 * Set name of business service
	 * 
	 * @param strServiceName - name of business service.
	 */
	public void setServiceName(String strServiceName)
	{
		this.m_strServiceName = strServiceName;
	}

	/**
	 * Return description of service
	 * 
	 * @return String - description of business service.
	 */
	public String getDescription()
	{
		return m_strDescription;
	}

	/**
	 * Set description for business service.
	 *  
	 * @param strDescription - description of business service.
	 */
	public void setDescription(String strDescription)
	{
		this.m_strDescription = strDescription;
	}

	/**
	 * Return internal business key for entity.
	 * 
	 * @return String - internal business key.
	 */
	public String getBusinessKey()
	{
		return m_strBusinessKey;
	}

	/**
	 * Set internal business key for entity
	 * 
	 * @param entityKey - internal business key.
	 */
	public void setBusinessKey(String entityKey)
	{
		this.m_strBusinessKey = entityKey;
	}

	/**
	 * Return internal key for business service.
	 * 
	 * @return String - internal key for business service.
	 */
	public String getServiceKey()
	{
		return m_strServiceKey;
	}

	/**
	 * Set internal key for business service.
	 * 
	 * @param strServiceKey - internal key for business service.
	 */
	public void setServiceKey(String strServiceKey)
	{
		this.m_strServiceKey = strServiceKey;
	}

	/**
	 * Return vector of category data.
	 * 
	 * @return Vector - vector of category data
	 */
	public Vector getCategories()
	{
		return m_vectCategories;
	}

	/**
	 * Converts vector of KeyedReference objects (categories) into vector of 
	 * CategoryRowData objects.
	 * 
	 * @param vectCategories - vector of KeyedReference objects (categories).
	 */
	public void setCategoryBagVector(Vector vectCategories)
	{
		// Every element must be a KeyedReference, or the cast throws ClassCastException. A null
		// vector throws NullPointerException. The new vector is assigned only after the whole loop
		// succeeds, so a failure keeps the old categories.
		KeyedReference cAT = null;
		CategoryRowData cATTable = null;
		Vector vectCategoryBag = new Vector();
		
		for (Enumeration e = vectCategories.elements(); e.hasMoreElements(); /* */)
		{
			cAT = (KeyedReference)e.nextElement();
			cATTable = new CategoryRowData();
			cATTable.setName(cAT.getKeyName());
			cATTable.setValue(cAT.getKeyValue());
			// The category type comes from the tModel key through UDDIUtils.
			cATTable.setCategoryType(UDDIUtils.getTypeForTModelUUID(cAT.getTModelKey()));
			vectCategoryBag.add(cATTable);
		}
		// This replaces the previous categories. An empty input leaves an empty vector, not null.
		m_vectCategories = vectCategoryBag;
	}

	/**
	 * Set vector of categories used by this business service.
	 * 
	 * @param vectCategories - vector of category data
	 */
	public void setCategories(Vector vectCategories)
	{
		// No conversion is done here, so the vector must already hold CategoryRowData objects.
		m_vectCategories = vectCategories;
	}

	/*
	Member variables.
	*/
	/**
	 * The short form of the business service name.
	 */
	private String m_strServiceName = null;

	/**
	 * The short form of the business service description.
	 */
	private String m_strDescription = null;

	/*
	Internal UDDI data.
	*/
	/**
	 * Internal (optional) key for business service.
	 */
	private String m_strServiceKey = null;

	/**
	 * Internal business entity key for business.
	 */
	private String m_strBusinessKey = null;

	/**
	 *  Vector of CategoryRowData objects.
	 */
	private Vector m_vectCategories = null;
}
