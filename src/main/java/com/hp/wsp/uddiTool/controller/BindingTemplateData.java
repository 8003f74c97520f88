/*
 * Mutable holder for one binding template's fields: access point URL, description, service and
 * binding keys, access point type, and an ordered list of tModel key/name pairs. Nothing is
 * validated, and every string starts null except the access point type, which defaults to http.
 */
package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.controller.dataObjects.TModelKeyAndName;

import java.util.Enumeration;
import java.util.Vector;

public class BindingTemplateData implements UDDIElementDetails {
    public BindingTemplateData() {
    }

    /**
     * Leaves service key, binding key and tModels unset; the access point type stays http.
     */
    public BindingTemplateData(String sURL, String sDescription) {
        m_strURL = sURL;
        m_strDescription = sDescription;
    }

    public String getURL() {
        return m_strURL;
    }

    public void setURL(String strURL) {
        m_strURL = strURL;
    }

    public String getDescription() {
        return m_strDescription;
    }

    public void setDescription(String strDescription) {
        m_strDescription = strDescription;
    }

    public String getServiceKey() {
        return m_strServiceKey;
    }

    public void setServiceKey(String strServiceKey) {
        m_strServiceKey = strServiceKey;
    }

    public String getBindingKey() {
        return m_strBindingKey;
    }

    public void setBindingKey(String strBindingKey) {
        m_strBindingKey = strBindingKey;
    }

    private String m_strURL = null;
    private String m_strDescription = null;
    private String m_strServiceKey = null;
    private String m_strBindingKey = null;

    public void clearTModels() {
        m_vTModels.clear();
    }

    /**
     * Appends in call order; duplicate keys are kept, and clearTModels is the only removal.
     */
    public void addTModel(String key, String name) {
        TModelKeyAndName entry = new TModelKeyAndName(key, name);
        m_vTModels.add(entry);
    }

    /**
     * Backed by the live Vector rather than a copy, and raw, so callers must cast each element to
     * TModelKeyAndName.
     */
    public Enumeration getTModels() {
        return m_vTModels.elements();
    }

    private Vector m_vTModels = new Vector();
    private String m_strAccessPointType = new String("http");

    public String getAccessPointType() {
        return m_strAccessPointType;
    }

    public void setAccessPointType(String strAccessPointType) {
        m_strAccessPointType = strAccessPointType;
    }

}
