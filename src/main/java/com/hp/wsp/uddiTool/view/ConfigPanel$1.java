package com.hp.wsp.uddiTool.view;

/**
 * Declares no fields or methods, so it carries no behavior.
 */
class ConfigPanel$1 {}
