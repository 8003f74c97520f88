/*
 * Builds and keeps up to date a Swing tree of UDDI browse results. The root is labelled with the
 * inquiry URL, business nodes hang below it, and service nodes hang below each business. Binding
 * nodes go under services, and tModel link nodes go under bindings. createTreeModel builds a fresh
 * model from a BusinessList response. The constructor subscribes to the static registry change
 * bus, so save and delete events patch the live model in place through DefaultTreeModel calls that
 * notify the JTree. Most save handlers decide what to change from the currently selected node.
 * tModel updates and removals walk the fixed depth root, business, service, binding, tModel.
 * Exceptions are printed to stderr rather than thrown.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.controller.RegistryChangeEvent;
import com.hp.wsp.uddiTool.controller.UDDIRegistryChangeAdapter;
import com.hp.wsp.uddiTool.controller.UDDIRegistryChangeEventBus;
import com.hp.wsp.uddiTool.controller.UDDIUtils;
import com.hp.wsp.uddiTool.view.events.TabContextChangeListener;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.treeNodes.BindingTemplateNode;
import com.hp.wsp.uddiTool.view.treeNodes.BusinessEntityNode;
import com.hp.wsp.uddiTool.view.treeNodes.BusinessServiceNode;
import com.hp.wsp.uddiTool.view.treeNodes.BusinessesTreeRootNode;
import com.hp.wsp.uddiTool.view.treeNodes.TModelNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.uddi4j.UDDIElement;
import org.uddi4j.datatype.Name;
import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.binding.TModelInstanceInfo;
import org.uddi4j.datatype.business.BusinessEntity;
import org.uddi4j.datatype.service.BusinessService;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.BusinessInfo;
import org.uddi4j.response.BusinessInfos;
import org.uddi4j.response.BusinessList;
import org.uddi4j.response.ServiceInfo;
import org.uddi4j.response.ServiceInfos;
import org.uddi4j.response.TModelDetail;

/**
 * Tree view used for painting the browse results of UDDI BusinessEntity, service, binding
 * and TModel objects in a hierarchical tree structure.
 * The tree structure is represented as a DefaultTreeModel
 * 
 */
public class BusinessesTreeView extends UDDITreeView {

    /**
     * BusinessesTreeView constructor; listens for registry changes to keep the tree in sync.
     */
    public BusinessesTreeView(TabContextChangeListener parentTab,
                              ApplicationContext applicationContext) {
        super(parentTab, applicationContext);

        // Registered on this tree; it runs before any node expands.
        addTreeWillExpandListener(new BusinessesTreeExpansionListener());
        // The anonymous adapter handles five events. Each handler catches every exception and
        // prints it, so a failing tree update never reaches the code that fired the event.
        UDDIRegistryChangeEventBus.addUDDIRegistryChangeEventListener(new UDDIRegistryChangeAdapter() {
            // The saved TModel is passed as a UDDIElement and is taken by the non-TModelDetail
            // branch of updateAllOccurancesOfThisTModel.
            public void tModelSaved(RegistryChangeEvent e) {
                try {
                    TModel tModel = e.getTModel();
                    updateAllOccurancesOfThisTModel(tModel);
                } catch (Exception ex) {
                    ex.printStackTrace(System.err);
                }
            }

            // Only two selections are handled here. With a binding node selected, that node is
            // reconciled with the saved binding; with a service node selected, the binding is
            // updated or inserted by key. For any other selection the event changes nothing.
            public void bindingSaved(RegistryChangeEvent e) {
                try {
                    BindingTemplate bindingTemplate = e.getBindingTemplate();
                    /* 
                          if selectedNode = bindingTemplateNode 
                            then simply change acess point, add any new tModel links, 
                            and remove any dead links
                          else if selectedNode = bindingTemplates service 
                            then add any new binding templates to the tree if needed
                     */
                    if (getSelectedNode() instanceof BindingTemplateNode) {
                        ((BindingTemplateNode) getSelectedNode()).getBindingTemplate()
                             .setAccessPoint(bindingTemplate.getAccessPoint());

                        // Removing before adding leaves the node's tModel children matching the
                        // saved binding's key set. Example: the node shows A and B and the saved
                        // binding links B and C, so A is removed and C is inserted.
                        DefaultTreeModel model = (DefaultTreeModel) getModel();
                        removeRemovedTModelLinks((BindingTemplateNode) getSelectedNode(), 
                                                 model, bindingTemplate);
                        addAnyNewTModelLinks((BindingTemplateNode) getSelectedNode(), 
                                             model, bindingTemplate);
                        // Repaints the selected node, whose label may depend on the access point
                        // just copied in.
                        model.nodeChanged(getSelectedNode());
                    } else if (getSelectedNode() instanceof BusinessServiceNode) {
                        BusinessServiceNode businessServiceNode = 
                            (BusinessServiceNode) getSelectedNode();
                        // A match is by binding key among the service node's children.
                        if (containsBinding(businessServiceNode, 
                                            bindingTemplate.getBindingKey()) == true) {
                            DefaultTreeModel model = (DefaultTreeModel) getModel();
                            updateBindingNode(model, businessServiceNode, bindingTemplate);
                        } else {
                            createBindingNode(businessServiceNode, bindingTemplate);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace(System.err);
                }
            }

            // A selected business node only gets its name refreshed. With any other selection, the
            // saved business is added under the root.
            public void businessSaved(RegistryChangeEvent e) {
                try {
                    BusinessEntity businessEntity = e.getBusinessEntity();
                    System.out.println("\n\n\n\n************* BUSINESS SAVED EVENT *********");

                    /* 
                    if selectedNode = businessEntityNode 
                        then simply update display name of node selected
                    else add new business to root
                     */
                    if (getSelectedNode() instanceof BusinessEntityNode) {
                        ((BusinessEntityNode) getSelectedNode()).getBusinessInfo()
                         .setName(businessEntity.getDefaultName());
                        ((DefaultTreeModel) getModel()).nodeChanged(getSelectedNode());
                    } else {
                        // BusinessEntityNode is built from a BusinessInfo, as in search results,
                        // so a summary holding only name and key is made from the saved entity.
                        DefaultTreeModel     model = (DefaultTreeModel) getModel();
                        BusinessInfo         businessInfo = new BusinessInfo();
                        businessInfo.setName(businessEntity.getDefaultName());
                        businessInfo.setBusinessKey(businessEntity.getBusinessKey());
                        BusinessEntityNode   businessEntityNode = 
                            new BusinessEntityNode(businessInfo);
                        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) model.getRoot();
                        // insertNodeInto, unlike a plain add, fires the insert event so the
                        // visible tree shows the new node. Index 0 puts it at the top.
                        model.insertNodeInto(businessEntityNode, rootNode, 0);

                        /*
                         * expand the root so the just saved business is visible
                         */
                        TreePath path = new TreePath(rootNode);
                        // Expands the root so the inserted business is shown.
                        expandPath(path);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace(System.err);
                }

            }

            // A selected service node only gets its name refreshed. Otherwise the new service is
            // inserted under whatever node is selected, which must be a MutableTreeNode.
            public void serviceSaved(RegistryChangeEvent e) {
                try {
                    BusinessService businessService = e.getBusinessService();

                    /* 
                          if selectedNode = businessServiceNode 
                            then simply update display name of node selected
                          else add new service to the selected node
                     */
                    if (getSelectedNode() instanceof BusinessServiceNode) {
                        ((BusinessServiceNode) getSelectedNode()).getServiceInfo()
                         .setName(businessService.getDefaultName());
                        ((DefaultTreeModel) getModel()).nodeChanged(getSelectedNode());
                    } else {
                        // A ServiceInfo carrying name, business key and service key stands in the
                        // tree for the saved service.
                        DefaultTreeModel model = (DefaultTreeModel) getModel();
                        ServiceInfo      serviceInfo = new ServiceInfo();
                        serviceInfo.setName(businessService.getDefaultName());
                        serviceInfo.setBusinessKey(businessService.getBusinessKey());
                        serviceInfo.setServiceKey(businessService.getServiceKey());
                        BusinessServiceNode businessServiceNode = 
                            new BusinessServiceNode(serviceInfo);
                        // Index 0 places the new service first among the selected node's children.
                        model.insertNodeInto(businessServiceNode, 
                                             (MutableTreeNode) getSelectedNode(), 0);

                        /*
                         * expand the selected node so the just saved service is visible
                         */
                        TreePath path = new TreePath(model.getPathToRoot(getSelectedNode()));
                        // The path is built from the selected node up to the root, so the parent
                        // of the new service is expanded.
                        expandPath(path);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace(System.err);
                }
            }

            // A deleted tModel's link nodes are removed wherever they appear in the tree.
            public void tModelDeleted(RegistryChangeEvent e) {
                try {
                    TModel tModel = e.getTModel();
                    removeAllOccurancesOfThisTModel(tModel);
                } catch (Exception ex) {
                    ex.printStackTrace(System.err);
                }
            }
        });
    }

    /** 
     * Create JTree model based on the supplied browse result message and this objects hierarchy
     * of treenodes.
     *
     * @param uddiMessage an actual UDDI Response message from a UDDI BusinessEntity search query
     */
    public DefaultTreeModel createTreeModel(UDDIElement uddiMessage) {
        // Stays null if an exception is thrown before the model is built, for example from
        // Configuration, and null is then returned.
        DefaultTreeModel model = null;
        try {
            //create root of tree with information about inquiry url
            String               iqryURL = Configuration.instance().getInquiryURL();
            // The root label is "UDDI:" followed by the configured inquiry URL.
            DefaultMutableTreeNode rootNode = new BusinessesTreeRootNode("UDDI:" + iqryURL);
            model = new DefaultTreeModel(rootNode);

            // A null message yields a model holding only the root, without any dialog.
            if (uddiMessage != null) {
                //now construct branches of the tree for all found data from search
                Enumeration    businessInfoIter = null;
                BusinessInfo   businessInfo = null;
                ServiceInfo    serviceInfo = null;
                BusinessInfos  businessInfos = null;

                // A message that is not a BusinessList throws here. The exception is caught and
                // printed, and the model with only the root is returned.
                BusinessList    businessList = (BusinessList) uddiMessage;

                businessInfos = businessList.getBusinessInfos();

                // A null BusinessInfos shows the no-match dialog and returns the root-only model.
                if (businessInfos == null) {
                    UDDIUtils.showMessageDialog(m_applicationContext.getApplicationFrame(), 
                                                "No matches found!", "Search Results");
                    return model;
                }

                businessInfoIter = businessInfos.getBusinessInfoVector().elements();

                // An empty vector also shows the dialog. Unlike the null case, it falls through to
                // a loop that adds nothing.
                if (businessInfoIter.hasMoreElements() == false) {
                    UDDIUtils.showMessageDialog(m_applicationContext.getApplicationFrame(), 
                                                "No matches found!", "Search Results");
                }
                /* add new nodes for this uddiMessage */
                while (businessInfoIter.hasMoreElements() == true) {
                    // Plain add is enough while building, because the model was just created and
                    // nothing listens to it yet.
                    businessInfo = (BusinessInfo) businessInfoIter.nextElement();
                    DefaultMutableTreeNode businessTreeNode = new BusinessEntityNode(businessInfo);
                    rootNode.add(businessTreeNode);

                    // A business without ServiceInfos stays a leaf, and the loop moves on to the
                    // next business.
                    ServiceInfos serviceInfos = businessInfo.getServiceInfos();
                    if (serviceInfos == null) {
                        continue;
                    }

                    Enumeration serviceInfoIter = serviceInfos.getServiceInfoVector().elements();

                    while (serviceInfoIter.hasMoreElements() == true) {
                        serviceInfo = (ServiceInfo) serviceInfoIter.nextElement();

                        serviceInfo.getServiceKey();

                        // Services are appended in response order. No binding or tModel nodes are
                        // created here.
                        BusinessServiceNode serviceTreeNode = new BusinessServiceNode(serviceInfo);
                        businessTreeNode.add(serviceTreeNode);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
        return model;
    }

    /**
     * The new template copies only access point, service key and binding key. The saved binding's
     * tModel links become child TModelNodes through addAnyNewTModelLinks instead of being copied
     * into the template.
     */
    private void createBindingNode(BusinessServiceNode businessServiceNode, 
                                   BindingTemplate btSaved) {
        try {
            /* binding key did not exist, so must add new node */

            //get model and root of tree so we can add a new node
            DefaultTreeModel       model = (DefaultTreeModel) getModel();

            //Create node for binding              
            BindingTemplate btNode = new BindingTemplate();

            btNode.setAccessPoint(btSaved.getAccessPoint());
            btNode.setServiceKey(btSaved.getServiceKey());
            btNode.setBindingKey(btSaved.getBindingKey());

            //now add binding node to parent service node
            BindingTemplateNode parentBTNode = new BindingTemplateNode(btNode);
            // The new binding goes in as the service's first child, and the insert event is fired.
            model.insertNodeInto(parentBTNode, businessServiceNode, 0);

            //expand the service node so the node just added is visible
            TreePath selectPath = new TreePath(model.getPathToRoot(businessServiceNode));

            // The service node is expanded before its tModel children are added, so the new
            // binding is visible.
            expandPath(selectPath);

            // add tModel links below binding
            addAnyNewTModelLinks(parentBTNode, model, btSaved);
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Scans the service's children for the saved binding key, stopping at the first match. It
     * writes the new access point text into the existing template object in place and inserts any
     * tModel links the node lacks. Each child is cast to BindingTemplateNode; any other child type
     * throws, and the exception is printed.
     */
    private boolean updateBindingNode(DefaultTreeModel model, 
                                      DefaultMutableTreeNode businessServiceNode, 
                                      BindingTemplate bindingTemplate) {
        boolean                   bindingFound = false;
        BindingTemplateNode       btNode = null;
        BindingTemplate           currBindingTemp = null;
        try {
            Enumeration                 bindingIter = businessServiceNode.children();
            while (bindingIter.hasMoreElements() == true) {
                btNode = ((BindingTemplateNode) bindingIter.nextElement());

                currBindingTemp = btNode.getBindingTemplate();

                if (currBindingTemp.getBindingKey()
                        .equals(bindingTemplate.getBindingKey()) == true) {
                    // The existing AccessPoint object is mutated rather than replaced, so every
                    // holder of this template sees the new text.
                    currBindingTemp.getAccessPoint()
                     .setText(bindingTemplate.getAccessPoint().getText());

                    //update any links to tModels                                  
                    addAnyNewTModelLinks(btNode, model, bindingTemplate);
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
        return bindingFound;
    }

    /**
     * Deletes each tModel child of the binding node whose key no longer appears in the updated
     * binding. Keys are collected first, then the children are scanned.
     */
    private void removeRemovedTModelLinks(BindingTemplateNode existingBindingTemplateNode, 
                                          DefaultTreeModel model, 
                                          BindingTemplate updatedBinding) {
        try {
            Enumeration    updatedTModelIter = null;
            TModelInstanceInfo tModelInstanceInfo = null;
            // Each key is stored as both key and value, so the Hashtable serves as a set for
            // containsKey lookups.
            Hashtable      tModelHash = new Hashtable();
            String         tModelKey = null;

            updatedTModelIter = updatedBinding.getTModelInstanceDetails()
                                 .getTModelInstanceInfoVector().elements();

            /* build up hash of just links to tModels of a binding */
            while (updatedTModelIter.hasMoreElements() == true) {
                tModelInstanceInfo = (TModelInstanceInfo) updatedTModelIter.nextElement();
                tModelKey = tModelInstanceInfo.getTModelKey();
                tModelHash.put(tModelKey, tModelKey);
            }

            /* look for links in existing binding node in tree */
            TModelNode existingTModelNode = null;
            // Nodes to delete are only collected during the index loop. Removing them inside it
            // would shift the remaining indexes and leave childCount stale.
            Vector     tModelNodesToBeDeleted = new Vector();
            int        childCount = existingBindingTemplateNode.getChildCount();

            for (int childInd = 0; childInd < childCount; ++childInd) {
                existingTModelNode = (TModelNode) existingBindingTemplateNode.getChildAt(childInd);

                if (tModelHash.containsKey(existingTModelNode.getTModel().getTModelKey()) 
                        == false) {
                    //existing tModel link is no longer valid, delete it

                    tModelNodesToBeDeleted.add(existingTModelNode);
                }
            }

            /* now delete all tModel links that no longer exist */
            Enumeration tModelNodeToBeDeleteIter = tModelNodesToBeDeleted.elements();

            // removeNodeFromParent fires the removal event for each dropped link.
            while (tModelNodeToBeDeleteIter.hasMoreElements() == true) {
                model.removeNodeFromParent((DefaultMutableTreeNode) tModelNodeToBeDeleteIter.nextElement());
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * For each tModel link of the saved binding that the node does not yet show, the TModel is
     * fetched and inserted as a child at index 0. Example: new links A then B are inserted, and
     * the children then read B, A.
     */
    private void addAnyNewTModelLinks(BindingTemplateNode parentBTNode, DefaultTreeModel model, 
                                      BindingTemplate btSaved) {
        try {
            Enumeration                    tModelInstInfoIter = null;
            TModelInstanceInfo             tModelInstInfo = null;
            TModel                         tModel = null;

            tModelInstInfoIter = btSaved.getTModelInstanceDetails()
                                  .getTModelInstanceInfoVector().elements();

            /*
           Insert a tModel node for every link of the saved binding
           that the node passed in as a parameter does not have yet
           */
            while (tModelInstInfoIter.hasMoreElements() == true) {
                tModelInstInfo = (TModelInstanceInfo) tModelInstInfoIter.nextElement();

                // The check runs against the current children, including nodes inserted earlier in
                // this loop. A key listed twice in the saved binding therefore yields only one
                // node.
                if (containsLinkToTModel(parentBTNode, tModelInstInfo.getTModelKey()) 
                        == false) {
                    // One lookup is made per missing link. Links already shown cost no lookup.
                    tModel = BrowserUIActions.instance()
                                 .getTModel(tModelInstInfo.getTModelKey());

                    // When the lookup returns null, an error dialog is shown. A placeholder TModel
                    // with the key and an error name is then inserted, so the link still appears
                    // in the tree.
                    if (tModel == null) {
                        ExceptionContextDialogs.showExceptionDialogCommHasPriority();
                        tModel = new TModel();
                        tModel.setTModelKey(tModelInstInfo.getTModelKey());
                        tModel.setName(new Name("ERROR IN TMODEL (key=" + 
                                                tModelInstInfo.getTModelKey() + 
                                                ")"));
                    }

                    /* add tModel node to parent */
                    model.insertNodeInto(new TModelNode(tModel), parentBTNode, 0);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Linear search of the service node's children by binding key. It returns false when there are
     * no children, and also when an exception is thrown before a match, for example from a
     * non-binding child or a null key.
     */
    private boolean containsBinding(BusinessServiceNode businessServiceNode, String newBindingKey) {
        boolean               bindingExists = false;
        BindingTemplateNode   currBTNode = null;
        String                currBindingKey = null;

        try {
            Enumeration           bindingIter = businessServiceNode.children();
            while (bindingIter.hasMoreElements() == true) {
                currBTNode = (BindingTemplateNode) bindingIter.nextElement();
                currBindingKey = currBTNode.getBindingTemplate().getBindingKey();
                if (currBindingKey.equals(newBindingKey) == true) {
                    bindingExists = true;
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

        return bindingExists;
    }

    /**
     * Linear search of the binding node's tModel children for a key. It returns false on no
     * children or on an exception before a match, and prints each comparison to stdout.
     */
    private boolean containsLinkToTModel(BindingTemplateNode bindingTemplateNode, String tModelKey) {
        boolean               tModelLinkAlreadyExists = false;
        TModelNode            currTModelNode = null;
        TModel                tModel = null;

        try {
            Enumeration           tModelNodeIter = bindingTemplateNode.children();
            while (tModelNodeIter.hasMoreElements() == true) {
                currTModelNode = (TModelNode) tModelNodeIter.nextElement();

                tModel = currTModelNode.getTModel();

                System.out.println("CHECKING IF TMODEL WITH KEY: " + tModel.getTModelKey() + 
                                   " == " + tModelKey);

                if (tModel.getTModelKey().equals(tModelKey) == true) {
                    tModelLinkAlreadyExists = true;
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
        return tModelLinkAlreadyExists;
    }

    /**
     * Copies only the name text of the updated tModel into every child with the same key. Each
     * changed node is reported through nodeChanged so its label repaints.
     */
    private void passUpdateTModelToAllTModelNodes(DefaultTreeModel model, 
                                                  DefaultMutableTreeNode tModelParentNode, 
                                                  TModel newTModel) {
        try {
            TModel            currTModel = null;
            Enumeration       tModelIter = tModelParentNode.children();
            TModelNode        node = null;

            while (tModelIter.hasMoreElements() == true) {
                node = (TModelNode) tModelIter.nextElement();

                currTModel = node.getTModel();

                if (currTModel.getTModelKey().equals(newTModel.getTModelKey()) == true) {
                    currTModel.getName().setText(newTModel.getName().getText());
                    model.nodeChanged(node);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Second-lowest level of the update walk: each child of a service is treated as a binding
     * whose children are tModels.
     */
    private void passUpdateTModelToAllBindingNodes(DefaultTreeModel model, 
                                                   DefaultMutableTreeNode businessServiceNode, 
                                                   TModel newTModel) {
        try {
            Enumeration   bindingIter = businessServiceNode.children();

            while (bindingIter.hasMoreElements() == true) {
                passUpdateTModelToAllTModelNodes(model, 
                                                 (DefaultMutableTreeNode) bindingIter.nextElement(), 
                                                 newTModel);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Third level: each child of a business is treated as a service node.
     */
    private void passUpdateTModelToAllServiceNodes(DefaultTreeModel model, 
                                                   DefaultMutableTreeNode businessNode, 
                                                   TModel newTModel) {
        try {
            Enumeration   serviceIter = businessNode.children();

            while (serviceIter.hasMoreElements() == true) {
                passUpdateTModelToAllBindingNodes(model, 
                                                  (DefaultMutableTreeNode) 
                                                      serviceIter.nextElement(), newTModel);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Top of the update walk. Each level catches its own exceptions, so a failure under one
     * business is printed and the remaining businesses are still visited.
     */
    private void passUpdateTModelToAllBusinessNodes(DefaultTreeModel model, 
                                                    DefaultMutableTreeNode rootNode, 
                                                    TModel newTModel) {
        try {
            Enumeration   businessIter = rootNode.children();

            while (businessIter.hasMoreElements() == true) {
                passUpdateTModelToAllServiceNodes(model, 
                                                  (DefaultMutableTreeNode) 
                                                      businessIter.nextElement(), newTModel);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Accepts either a TModelDetail, of which only the first TModel is used, or a TModel itself.
     * An empty TModelDetail leaves tModel null before the walk starts.
     */
    public void updateAllOccurancesOfThisTModel(UDDIElement uddiMessage) {
        try {
            DefaultTreeModel model = (DefaultTreeModel) getModel();
            DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) model.getRoot();

            TModel tModel = null;
            if (uddiMessage instanceof TModelDetail) {
                Enumeration tModelIter = ((TModelDetail) uddiMessage).getTModelVector().elements();
                if (tModelIter.hasMoreElements()) {
                    tModel = (TModel) tModelIter.nextElement();
                }
            } else {
                tModel = (TModel) uddiMessage;
            }

            passUpdateTModelToAllBusinessNodes(model, rootNode, tModel);
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Removes from the binding node every tModel child whose key matches the given tModel, firing
     * a removal event for each one.
     */
    private void passRemoveTModelToAllTModelNodes(DefaultTreeModel model, 
                                                  DefaultMutableTreeNode tModelParentNode, 
                                                  TModel newTModel) {
        try {
            TModel            currTModel = null;
            Enumeration       tModelIter = tModelParentNode.children();
            TModelNode        node = null;

            while (tModelIter.hasMoreElements() == true) {
                node = (TModelNode) tModelIter.nextElement();

                currTModel = node.getTModel();

                if (currTModel.getTModelKey().equals(newTModel.getTModelKey()) == true) {
                    model.removeNodeFromParent(node);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Removal walk, binding level: applies the tModel removal to each binding under a service.
     */
    private void passRemoveTModelToAllBindingNodes(DefaultTreeModel model, 
                                                   DefaultMutableTreeNode businessServiceNode, 
                                                   TModel newTModel) {
        try {
            Enumeration   bindingIter = businessServiceNode.children();

            while (bindingIter.hasMoreElements() == true) {
                passRemoveTModelToAllTModelNodes(model, 
                                                 (DefaultMutableTreeNode) bindingIter.nextElement(), 
                                                 newTModel);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Removal walk, service level: applies the removal to each service under a business.
     */
    private void passRemoveTModelToAllServiceNodes(DefaultTreeModel model, 
                                                   DefaultMutableTreeNode businessNode, 
                                                   TModel newTModel) {
        try {
            Enumeration   serviceIter = businessNode.children();

            while (serviceIter.hasMoreElements() == true) {
                passRemoveTModelToAllBindingNodes(model, 
                                                  (DefaultMutableTreeNode) 
                                                      serviceIter.nextElement(), newTModel);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Top of the removal walk. It mirrors the update walk, and each level prints and swallows its
     * own exceptions.
     */
    private void passRemoveTModelToAllBusinessNodes(DefaultTreeModel model, 
                                                    DefaultMutableTreeNode rootNode, 
                                                    TModel newTModel) {
        try {
            Enumeration   businessIter = rootNode.children();

            while (businessIter.hasMoreElements() == true) {
                passRemoveTModelToAllServiceNodes(model, 
                                                  (DefaultMutableTreeNode) 
                                                      businessIter.nextElement(), newTModel);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * Resolves the tModel the same way as updateAllOccurancesOfThisTModel, then removes its links
     * throughout the tree.
     */
    public void removeAllOccurancesOfThisTModel(UDDIElement uddiMessage) {
        try {
            DefaultTreeModel model = (DefaultTreeModel) getModel();
            DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) model.getRoot();

            TModel tModel = null;
            if (uddiMessage instanceof TModelDetail) {
                Enumeration tModelIter = ((TModelDetail) uddiMessage).getTModelVector().elements();
                if (tModelIter.hasMoreElements()) {
                    tModel = (TModel) tModelIter.nextElement();
                }
            } else {
                tModel = (TModel) uddiMessage;
            }

            passRemoveTModelToAllBusinessNodes(model, rootNode, tModel);
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * True only for a BusinessesTreeRootNode; null and every other node type give false.
     */
    private boolean rootIsSelected(TreeNode inputNode) {
        boolean selected = false;

        try {
            if (inputNode instanceof BusinessesTreeRootNode) {
                selected = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
        return selected;
    }

    /**
     * The previous selection is read before the superclass stores the new one, so the two can be
     * compared.
     */
    public void setSelectedNode(TreeNode inputNode) {
        TreeNode origSelectedNode = getSelectedNode();
        super.setSelectedNode(inputNode);
        try {
            // Reference comparison: the tab is told only when a different node is chosen.
            // Reselecting the root always notifies again.
            if (inputNode != origSelectedNode || rootIsSelected(inputNode) == true) {
                if (inputNode instanceof BusinessEntityNode) {
                    m_parentTab.businessEntitySelected(((BusinessEntityNode) inputNode).getBusinessInfo());
                } else {
                    if (inputNode instanceof BusinessServiceNode) {
                        m_parentTab.businessServiceSelected(((BusinessServiceNode) inputNode).getServiceInfo());
                    } else {
                        if (inputNode instanceof BindingTemplateNode) {
                            m_parentTab.bindingTemplateSelected(((BindingTemplateNode) inputNode).getBindingTemplate());
                        } else {
                            if (inputNode instanceof TModelNode) {
                                m_parentTab.tModelSelected(((TModelNode) inputNode).getTModel());
                            } else {
                                // Reached for the root, and also for null or any node type not
                                // tested above.
                                m_parentTab.rootSelected();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }
}
