/*
 * Holds the editable fields of one tModel: name, URL, description, key, and vectors of category
 * and identifier rows. Callers fill it either through the five-argument constructor and setters,
 * or through the two bag setters, which turn the keyed references from a registry's category or
 * identifier bag into row objects and replace the stored vector.
 */
package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.controller.dataObjects.CategoryRowData;
import com.hp.wsp.uddiTool.controller.dataObjects.IdentifierRowData;

import java.util.Enumeration;
import java.util.Vector;

import org.uddi4j.util.KeyedReference;

public class TModelData implements UDDIElementDetails 
{
	public TModelData()
	{	
	}
 
	/**
	 * The key is not taken here and stays null until setTModelKey is called; both vectors are
	 * stored by reference as given.
	 */
	public TModelData( String tmodelName, String url, String description, Vector categories, Vector identifiers )
	{
		m_strTModelName = tmodelName;
		m_strURL = url;
		m_strDescription = description;
		m_vectCategories = categories;
		m_vectIdentifiers = identifiers;
	}
	
	public String getTModelName()
	{
		return m_strTModelName;
	}
   
	public void setTModelName( String tmodelName )
	{
		m_strTModelName = tmodelName;
	}
   
	public String getURL()
	{
		return m_strURL;
	}
	
	public void setURL( String url )
	{
		m_strURL = url;
	}
   
	public String getDescription()
	{
		return m_strDescription;
	}
	public void setDescription( String description )
	{
		m_strDescription = description;
	}
   
	public String getTModelKey()
	{
		return m_strTModelKey;
	}
   
	public void setTModelKey( String tModelKey )
	{
		m_strTModelKey = tModelKey;
	}
   
	public Vector getCategories()
	{
		return m_vectCategories;
	}
	
	public void setCategories( Vector categories )
	{
		m_vectCategories = categories;
	}

	/**
	 * Builds a fresh vector of CategoryRowData, one row per KeyedReference in bag order, and
	 * replaces any previous categories rather than appending. categoryBag must not be null and
	 * every element must be a KeyedReference, or the loop throws; an empty bag leaves an empty
	 * vector, not null.
	 */
	public void setCategoryBagVector(Vector categoryBag)
	{
		Vector vectReturn = new Vector();
		for (Enumeration eCategoryBag = categoryBag.elements(); eCategoryBag.hasMoreElements(); )
		{
			KeyedReference keyedReference = (KeyedReference) eCategoryBag.nextElement();
			CategoryRowData categoryRowData = new CategoryRowData();
			System.out.println("Printing CategoryBag data name : " + keyedReference.getKeyName() + "value : " + keyedReference.getKeyValue() + "key : " + keyedReference.getTModelKey());
			categoryRowData.setName(keyedReference.getKeyName());
			categoryRowData.setValue(keyedReference.getKeyValue());
			// The row's category type is looked up from the reference's tModel key through
			// UDDIUtils, not taken from its key name.
			categoryRowData.setCategoryType(UDDIUtils.getTypeForTModelUUID(keyedReference.getTModelKey()));
			vectReturn.add(categoryRowData);
		}
		m_vectCategories = vectReturn;
	}
   
	public Vector getIdentifiers()
	{
		return m_vectIdentifiers;
	}
	
	public void setIdentifiers( Vector identifiers )
	{
		m_vectIdentifiers = identifiers;
	}
   
	/**
	 * Mirrors setCategoryBagVector for identifiers, with the same rules on null, element type and
	 * replacement.
	 */
	public void setIdentifierBagVector(Vector identifierBag)
	{
		Vector vectReturn = new Vector();
		for (Enumeration eIdentifierBag = identifierBag.elements(); eIdentifierBag.hasMoreElements(); )
		{
			KeyedReference keyedReference = (KeyedReference) eIdentifierBag.nextElement();
			IdentifierRowData identifierRowData = new IdentifierRowData();
			System.out.println("Printing IdentifierBag data name : " + keyedReference.getKeyName() + "value : " + keyedReference.getKeyValue() + "key : " + keyedReference.getTModelKey());
			identifierRowData.setName(keyedReference.getKeyName());
			identifierRowData.setValue(keyedReference.getKeyValue());
			identifierRowData.setIdentifierType(UDDIUtils.getTypeForTModelUUID(keyedReference.getTModelKey()));
			vectReturn.add(identifierRowData);
		}
		m_vectIdentifiers = vectReturn;
	}
   
	/**
	 * Every field starts null, so getters return null until set; the no-argument constructor
	 * leaves all of them that way.
	 */
	private String   m_strTModelName      = null;
	private String   m_strURL             = null;
	private String   m_strDescription  	= null;
	private String   m_strTModelKey       = null;
	private Vector   m_vectCategories     = null;
	private Vector   m_vectIdentifiers    = null;
   
}
