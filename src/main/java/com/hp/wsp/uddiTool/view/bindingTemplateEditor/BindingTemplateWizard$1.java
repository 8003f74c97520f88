package com.hp.wsp.uddiTool.view.bindingTemplateEditor;
