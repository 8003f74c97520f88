package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.myuddi.xml.DOMUtils;
import com.hp.wsp.uddiTool.myuddi.xml.ElementBase;

import java.util.Enumeration;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * CategoryTypes XML object
 * This XML object is used to create an XML which defines all of the available Category types
 * for each of the TModel containers for each of the data types (eg., business categories,
 * service categories, binding categories, TModel categories and identifiers).
 * This XML element looks like this:
 * <pre>{@code
 * <CategoryTypes>
 *    <Type Name="" Description="" TModelKey=""/>
 *       :    :    :
 *    <Type Name="" Description="" TModelKey=""/>
 * </CategoryTypes>
 * }</pre>
 */
public class CategoryTypes extends ElementBase
{
    public CategoryTypes()
    {
        // MY_TAG is the element name used for this object in XML.
        super(MY_TAG);
    }

    /**
     * Initialize this CategoryTypes object from an XML definition.
     */
    public void fromElement(Element elt)
    {
        // Any exception is printed and swallowed. Type children added before the failure are kept,
        // so the list may be partial.
        try
        {
            super.fromElement(elt);
            Element typeElement;
            NodeList typeElements = DOMUtils.getElementsByXPath(elt, "Type");
            // A null result is treated as having no Type elements.
            if(typeElements != null)
            {
                for(int i = 0; i < typeElements.getLength(); i++)
                {
                    typeElement = (Element)typeElements.item(i);
                    Type type = new Type();
                    type.fromElement(typeElement);
                    // Types are added in document order, which is the order getTypeList returns
                    // them.
                    addChild(type);
                }
            }
        }
        catch(Exception exc)
        {
            exc.printStackTrace(System.err);
        }
    }

    /**
     * Return an object which encapsulates a list of type objects (which define each of the
     * different types of categories supported by UDDI).
     * The node structure contains the following information:
     * <pre>{@code
     * <CategoryTypes>
     *    <Type Name="" Description="" TModelKey=""/>
     *       :    :    :
     *    <Type Name="" Description="" TModelKey=""/>
     * </CategoryTypes>
     * }</pre>
     */
    public Enumeration getTypeList()
    {
       return getChildren();
    }

    public static final String MY_TAG = "CategoryTypes";
}
