package com.hp.wsp.uddiTool.controller;

import org.uddi4j.datatype.binding.BindingTemplate;

/**
 * Model object that represents the BindingTemplate stored in a BindingTemplateNode.
 */

public interface BindingTemplateNodeIntf {

    /**
     * The BindingTemplate represented by this node.
     */
    BindingTemplate getBindingTemplate();

    /**
     * Replaces the template that getBindingTemplate returns for this node.
     */
    void setBindingTemplate(BindingTemplate bindingTemplate);
}
