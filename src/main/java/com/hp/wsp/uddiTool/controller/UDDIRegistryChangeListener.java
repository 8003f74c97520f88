/*
 * Declares the ten callbacks a registry change listener receives: saved or deleted for businesses,
 * services, bindings and tModels, plus a tModel link added to or removed from a binding.
 */
package com.hp.wsp.uddiTool.controller;

import java.util.EventListener;

public interface UDDIRegistryChangeListener extends EventListener {
    public void businessSaved(RegistryChangeEvent event);
    public void businessDeleted(RegistryChangeEvent event);
    public void serviceSaved(RegistryChangeEvent event);
    public void serviceDeleted(RegistryChangeEvent event);
    public void bindingSaved(RegistryChangeEvent event);
    public void bindingDeleted(RegistryChangeEvent event);
    public void tModelSaved(RegistryChangeEvent event);
    public void tModelDeleted(RegistryChangeEvent event);
    public void tModelLinkAddedToBinding(RegistryChangeEvent event);
    public void tModelLinkRemovedFromBinding(RegistryChangeEvent event);
}
