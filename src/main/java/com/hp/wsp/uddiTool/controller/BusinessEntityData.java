package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.controller.dataObjects.CategoryRowData;
import com.hp.wsp.uddiTool.controller.dataObjects.IdentifierRowData;

import java.util.Enumeration;
import java.util.Vector;

import org.uddi4j.util.KeyedReference;

/**
 * Business entity data used by detail pane when a business version node has been selected.
 *
 */
public class BusinessEntityData implements UDDIElementDetails
{
	/**
	 * Default constructor
	 */
	public BusinessEntityData ()
	{
	}

	/**
	 * Complete constructor.
	 *
	 * @param strBusinessName - Name of the business.
	 * @param strDescription - Description of business entity.
	 * @param strContactPersonName - Name of contact person
	 * @param strContactPhone - Contact phone number
	 * @param strContactEmail - Contact e-mail address
	 * @param vectCategories - Vector of CategoryRowData objects
	 * @param vectIdentifiers - Vector of IdentifierRowData objects
	 */
	public BusinessEntityData(String strBusinessName, String strDescription,
							  String strContactPersonName, String strContactPhone,
							  String strContactEmail, Vector vectCategories, Vector vectIdentifiers)
	{
		// The vectors are stored by reference, not copied, so later changes the caller makes to
		// them show up here. They should already hold CategoryRowData and IdentifierRowData
		// objects, not KeyedReference objects.
		this.m_strBusinessName = strBusinessName;
		this.m_strDescription = strDescription;
		this.m_strContactPersonName = strContactPersonName;
		this.m_strContactPhone = strContactPhone;
		this.m_strContactEmail = strContactEmail;
		this.m_vectCategories = vectCategories;
		this.m_vectIdentifiers = vectIdentifiers;
	}

	/**
	 * Retrieve name of business.
	 *
	 * @return String - name of business.
	 */
	public String getBusinessName ()
	{
		return m_strBusinessName;
	}

	/**
	 * Set name of business.
	 *
	 * @param strBusinessName - name of business.
	 */
	public void setBusinessName (String strBusinessName)
	{
		this.m_strBusinessName = strBusinessName;
	}

	/**
	 * Retrieve description of business.
	 * 
	 * @return String - description of business.
	 */
	public String getDescription()
	{
		return m_strDescription;
	}

	/**
	 * Set description of business.
	 * 
	 * @param strDescription - description of business.
	 */
	public void setDescription(String strDescription)
	{
		this.m_strDescription = strDescription;
	}

	/**
	 * Retrieve name of contact person.
	 * 
	 * @return String - name of contact person.
	 */
	public String getContactPersonName()
	{
		return m_strContactPersonName;
	}

	/**
	 * Set name of contact person.
	 * 
	 * @param strContactPersonName - Name of contact person.
	 */
	public void setContactPersonName(String strContactPersonName)
	{
		this.m_strContactPersonName = strContactPersonName;
	}

	/**
	 * Retrieve contact phone number. It may be null until it is set, because the default
	 * constructor leaves it unset.
	 */
	public String getContactPhone()
	{
		return m_strContactPhone;
	}

	public void setContactPhone(String strContactPhone)
	{
		this.m_strContactPhone = strContactPhone;
	}

	/**
	 * Retrieve contact e-mail address. It may be null until it is set.
	 */
	public String getContactEmail()
	{
		return m_strContactEmail;
	}

	public void setContactEmail(String strContactEmail)
	{
		this.m_strContactEmail = strContactEmail;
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
		// Every element must be a KeyedReference, or the cast below throws ClassCastException. A
		// null vector throws NullPointerException. The result goes into a new vector and is
		// assigned only after the loop, so a failure part way through leaves the previous
		// categories in place.
		KeyedReference cAT = null;
		CategoryRowData cATTable = null;
		Vector vectCategoryBag = new Vector();
		
		for (Enumeration e = vectCategories.elements(); e.hasMoreElements(); /* */)
		{
			cAT = (KeyedReference)e.nextElement();
			cATTable = new CategoryRowData();
			cATTable.setName(cAT.getKeyName());
			cATTable.setValue(cAT.getKeyValue());
			// The category type is looked up from the reference's tModel key, so it depends on
			// UDDIUtils knowing that key.
			cATTable.setCategoryType(UDDIUtils.getTypeForTModelUUID(cAT.getTModelKey()));
			vectCategoryBag.add(cATTable);
		}
		// This replaces the existing categories rather than appending to them. An empty input
		// leaves an empty vector, not null.
		m_vectCategories = vectCategoryBag;
	}

	/**
	 * Set vector of categories used by this business entity.
	 * 
	 * @param vectCategories - vector of category data
	 */
	public void setCategories(Vector vectCategories)
	{
		// Unlike setCategoryBagVector, no conversion is done here, so callers must pass
		// CategoryRowData objects themselves.
		m_vectCategories = vectCategories;
	}
	
	/**
	 * Return vector of identifier data.
	 * 
	 * @return Vector - vector of identifier data
	 */
	public Vector getIdentifiers()
	{
		return m_vectIdentifiers;
	}

	/**
	 * Converts vector of KeyedReference objects (identifiers) into vector of 
	 * IdentifierRowData objects.
	 * 
	 * @param vectIdentifiers - vector of KeyedReference objects (identifiers).
	 */
	public void setIdentifierBagVector(Vector vectIdentifiers)
	{
		// This follows the same rules as setCategoryBagVector: elements must be KeyedReference, a
		// null vector throws, and the old identifiers stay if the loop fails.
		KeyedReference iD = null;
		IdentifierRowData iDTable = null;
		Vector vectIdentifierBag = new Vector();
		
		for (Enumeration e = vectIdentifiers.elements(); e.hasMoreElements(); /* */)
		{
			iD = (KeyedReference)e.nextElement();
			iDTable = new IdentifierRowData();
			iDTable.setName(iD.getKeyName());
			iDTable.setValue(iD.getKeyValue());
			iDTable.setIdentifierType(UDDIUtils.getTypeForTModelUUID(iD.getTModelKey()));
			vectIdentifierBag.add(iDTable);
		}
		// This replaces, never appends. An empty input gives an empty vector.
		m_vectIdentifiers = vectIdentifierBag;
	}

	/**
	 * Set vector of identifiers used by this business entity.
	 * 
	 * @param vectIdentifiers - vector of identifier data
	 */
	public void setIdentifiers(Vector vectIdentifiers)
	{
		// Callers must pass IdentifierRowData objects, because nothing is converted here.
		m_vectIdentifiers = vectIdentifiers;
	}

	/*
	Member variables
	*/
	/**
	 * Name of business - Simplest form.
	 */
	private String m_strBusinessName = null;

	/**
	 * Description of business - Simple form.
	 */
	private String m_strDescription = null;

	/**
	 * Name of contact person to use at business entity.
	 */
	private String m_strContactPersonName = null;
	
	private String m_strContactPhone = null;

	private String m_strContactEmail = null;

	/*
	Internal UDDI data.
	*/
	/**
	 * Internal business entity key for business.
	 */
	private String m_strBusinessKey = null;

	/**
	 * Vector of CategoryRowData objects.
	 */
	private Vector m_vectCategories = null;
	
	/**
	 * Vector of IdentifierRowData objects.
	 */
	private Vector m_vectIdentifiers = null;
}
