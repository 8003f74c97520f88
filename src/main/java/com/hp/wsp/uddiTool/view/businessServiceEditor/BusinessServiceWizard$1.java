package com.hp.wsp.uddiTool.view.businessServiceEditor;

/**
 * This class declares no members and adds no behaviour.
 */
class BusinessServiceWizard$1 {}
