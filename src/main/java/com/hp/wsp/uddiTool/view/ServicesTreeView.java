/*
 * Shows UDDI search results as a Swing tree of services, with bindings under each service and
 * tModel links under each binding, and keeps that tree in step with registry change events.
 * createTreeModel builds the first level from a business list by asking, for each business, for
 * the services that match the tModel keys of the current search filter. The constructor registers
 * a listener on the change event bus that sends saved and deleted services, bindings and tModels
 * to helpers. These helpers find nodes by key and edit them through the DefaultTreeModel, so the
 * JTree is notified. When the selection changes, the parent tab is told what kind of node is now
 * selected.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.controller.RegistryChangeEvent;
import com.hp.wsp.uddiTool.controller.UDDIRegistryChangeAdapter;
import com.hp.wsp.uddiTool.controller.UDDIRegistryChangeEventBus;
import com.hp.wsp.uddiTool.controller.UDDIUtils;
import com.hp.wsp.uddiTool.controller.dataObjects.TModelKeyAndName;
import com.hp.wsp.uddiTool.controller.filters.SearchForServicesFilter;
import com.hp.wsp.uddiTool.view.events.TabContextChangeListener;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.treeNodes.BindingTemplateNode;
import com.hp.wsp.uddiTool.view.treeNodes.BusinessServiceNode;
import com.hp.wsp.uddiTool.view.treeNodes.TModelNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.uddi4j.UDDIElement;
import org.uddi4j.datatype.Name;
import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.binding.TModelInstanceDetails;
import org.uddi4j.datatype.binding.TModelInstanceInfo;
import org.uddi4j.datatype.service.BusinessService;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.BusinessInfo;
import org.uddi4j.response.BusinessInfos;
import org.uddi4j.response.BusinessList;
import org.uddi4j.response.ServiceInfo;
import org.uddi4j.response.ServiceInfos;
import org.uddi4j.response.TModelDetail;
import org.uddi4j.util.TModelBag;
import org.uddi4j.util.TModelKey;

/**
 * The tree levels are fixed by the casts below: root children are BusinessServiceNode, their
 * children BindingTemplateNode, and theirs TModelNode. A node of another type at one of those
 * levels makes the scanning helpers throw, and the exception is caught and logged.
 */
public class ServicesTreeView extends UDDITreeView {
	public ServicesTreeView(TabContextChangeListener parentTab, ApplicationContext applicationContext) {
		super(parentTab, applicationContext);

		addTreeWillExpandListener(new BusinessesTreeExpansionListener());
		
		// The adapter is registered on a static bus and overrides only the service, binding and
		// tModel callbacks. Each handler catches and logs its own exceptions, so a failed tree
		// update stays inside that handler.
		UDDIRegistryChangeEventBus.addUDDIRegistryChangeEventListener(new UDDIRegistryChangeAdapter() {
			public void serviceSaved(RegistryChangeEvent event) {
				try {
					BusinessService newService = event.getBusinessService();
				
					// This only renames an existing node that has the same service key; a saved
					// service with no node in the tree is not added.
					updateServiceNode(newService);
					
				} catch (Exception e) {
					e.printStackTrace(System.err);
				}
			}
			public void serviceDeleted(RegistryChangeEvent event) {
				System.out.println(" SERVICE DELETED EVENT CAUGHT!!!");
				try {
					BusinessService deletedService = event.getBusinessService();
				
					// This removes the root child whose service key matches, and its binding and
					// tModel link nodes go with it as its subtree.
					deleteServiceNode(deletedService);
					
				} catch (Exception e) {
					e.printStackTrace(System.err);
				}
			}
			public void bindingSaved(RegistryChangeEvent event) {
				try {
					BindingTemplate newBinding = event.getBindingTemplate();
				
					// A binding whose service is not shown in the tree is ignored. If a binding
					// node with this key already exists under that service it is updated in place;
					// otherwise a new one is created there.
					BusinessServiceNode serviceNode = getBusinessServiceNode(newBinding.getServiceKey());
					if (serviceNode != null) {
						if (containsBinding(serviceNode, newBinding.getBindingKey())) {	
							updateBindingNode(newBinding);
						} else {
							createBindingNode(serviceNode, newBinding);
						}
					}
				} catch (Exception e) {
					e.printStackTrace(System.err);
				}
			}
			public void bindingDeleted(RegistryChangeEvent event) {
				try {
					BindingTemplate deletedTemplate = event.getBindingTemplate();
				
					// The binding is found by its binding key under any service node, not through
					// its service key.
					deleteBindingNode(deletedTemplate);
				} catch (Exception e) {
					e.printStackTrace(System.err);
				}
			}
			
			public void tModelSaved(RegistryChangeEvent event) {
				try {
					TModel newTModel = event.getTModel();
				
					// The event's TModel is passed as the element, so the non-TModelDetail branch
					// is taken and every link node with its key is renamed.
					updateAllOccurancesOfThisTModel(newTModel);
				} catch (Exception e) {
					e.printStackTrace(System.err);
				}
			}
			
			public void tModelDeleted(RegistryChangeEvent event) {
				try {
					System.out.println("\n\n\n******* SERVICE TREE CAUGHT TMODEL DELETED ******");
				
					TModel newTModel = event.getTModel();
				
					// This removes every tModel link node with this key from every binding of
					// every service.
					removeAllOccurancesOfThisTModel(newTModel);
				} catch (Exception e) {
					e.printStackTrace(System.err);
				}
			}
			public void tModelLinkRemovedFromBinding(RegistryChangeEvent event) {
				try {
					TModel deletedTModel = event.getTModel();
					// The binding key picks which binding loses the link. Other bindings that
					// implement the same tModel are left alone.
					String bindingKey = event.getBindingTemplate().getBindingKey();
					DefaultTreeModel treeModel = (DefaultTreeModel)getModel();
				
					// Only the tModel's node under the binding the link was taken from is removed;
					// other bindings that implement the tModel keep theirs.
					Enumeration services = ((DefaultMutableTreeNode)treeModel.getRoot()).children();
					while (services.hasMoreElements()) {
						Enumeration bindings = ((DefaultMutableTreeNode)services.nextElement()).children();
						while (bindings.hasMoreElements()) {
							Object binding = bindings.nextElement();
							// The instanceof check lets this scan pass over children that are not
							// binding nodes, where the shared helpers would cast and throw.
							if (binding instanceof BindingTemplateNode
									&& ((BindingTemplateNode)binding).getBindingTemplate().getBindingKey().equals(bindingKey)) {
								passRemoveTModelToAllTModelNodes(treeModel, (DefaultMutableTreeNode)binding, deletedTModel);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace(System.err);
				}
			}
		});
	}
	
	/**
	 * Builds a new model whose root label is made from the configured inquiry URL. A null element
	 * gives a root-only tree; any non-null element is cast to BusinessList. For each business, one
	 * getServices call is made with the current filter's tModel keys, and one BusinessServiceNode
	 * is added per returned service. Example: 3 businesses with 2, 0 and 1 matching services give
	 * 3 root children.
	 */
	public DefaultTreeModel createTreeModel(UDDIElement uddiElement) {
		DefaultTreeModel result = null;
		try {
			String uddiUrl = Configuration.instance().getInquiryURL();
			
			DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("UDDI:" + uddiUrl);
			
			// The model is assigned before the lookups, so an exception thrown later still returns
			// this model with whatever nodes were added before it.
			result = new DefaultTreeModel(rootNode);
			
			if (uddiElement != null) {
				Enumeration en = null;
				Object obj = null;
				BusinessInfos businessInfos = null;
				
				Vector vbusInfos = null;
				
				BusinessList businessList = (BusinessList)uddiElement;
				if (businessList != null) {
					businessInfos = businessList.getBusinessInfos();
					if (businessInfos == null) {
						// A response without a businessInfos element shows this dialog; an empty
						// business vector shows the same dialog below.
						UDDIUtils.showMessageDialog(m_applicationContext.getApplicationFrame(), "No matches found!", "Search Results");
					}
					else {
						vbusInfos = businessInfos.getBusinessInfoVector();
						if (vbusInfos != null) {
							en = vbusInfos.elements();
							if (!en.hasMoreElements()) {
								UDDIUtils.showMessageDialog(m_applicationContext.getApplicationFrame(), "No matches found!", "Search Results");
							}
							while (en.hasMoreElements()) {
								obj = en.nextElement();
								BusinessInfo businessInfo = (BusinessInfo)obj;
								String businessName = businessInfo.getName().getText();
								String businessKey = businessInfo.getBusinessKey();
								// A failed lookup for one business skips it, not the businesses after it.
								try {
					
								//lookup all the services under this business
								SearchForServicesFilter filter = (SearchForServicesFilter)m_applicationContext.getCurrentFilter();
								// The current filter is cast to SearchForServicesFilter, so a
								// service search filter must be active. Each of its tModel keys is
								// wrapped as a TModelKey for the bag sent with the query.
								Vector tModelKeys = new Vector();
								Enumeration en2 = filter.getTModels().elements();
								while (en2.hasMoreElements()) {
									String tModelKey = ((TModelKeyAndName)en2.nextElement()).getTModelKey();
						
									tModelKeys.add(new TModelKey(tModelKey));
								}
								if (tModelKeys != null) {
									TModelBag tModelBag = new TModelBag();
									tModelBag.setTModelKeyVector(tModelKeys);
									
									// This is one registry inquiry per business, scoped by both
									// the business key and the tModel bag.
									ServiceInfos serviceInfos = 
										BrowserUIActions.instance().getServices(businessKey, tModelBag).getServiceInfos();
									if (serviceInfos != null) {
										Vector vServiceInfos = serviceInfos.getServiceInfoVector();
										Enumeration enServices = vServiceInfos.elements();
										while (enServices.hasMoreElements()) {
											ServiceInfo serviceInfo = (ServiceInfo)enServices.nextElement();
										
											// Nodes are appended in the order the registry
											// returned them, while nodes created from events are
											// inserted at index 0.
											BusinessServiceNode newBusinessServiceNode = new BusinessServiceNode(serviceInfo, businessName);
											rootNode.add(newBusinessServiceNode);
										}
									}
								}
								} catch (Exception e) {
									e.printStackTrace(System.err);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		
		return result;
	}
	
	/**
	 * For each tModel child of one binding node whose key equals the updated key, only the name
	 * text is copied into the stored TModel, and its other fields stay as they were. nodeChanged
	 * is fired because the model cannot see a direct edit of the node's data.
	 */
	private void passUpdateTModelToAllTModelNodes(DefaultTreeModel treeModel, DefaultMutableTreeNode businessTemplateNode, TModel updatedTModel) {
		try {
			Enumeration en = businessTemplateNode.children();
			while (en.hasMoreElements()) {
				TModelNode tModelNodeTmp = (TModelNode)en.nextElement();
				TModel tModelTmp = tModelNodeTmp.getTModel();
				if (tModelTmp.getTModelKey().equals(updatedTModel.getTModelKey())) {
					tModelTmp.getName().setText(updatedTModel.getName().getText());
					treeModel.nodeChanged(tModelNodeTmp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * This is the middle step of the update walk: every binding child of one service node is
	 * handed to the tModel-level pass.
	 */
	private void passUpdateTModelToAllBindingNodes(DefaultTreeModel treeModel, DefaultMutableTreeNode businessServiceNode, TModel updatedTModel) {
		try {
			Enumeration en = businessServiceNode.children();
			while (en.hasMoreElements()) {
				DefaultMutableTreeNode bindingTemplateNodeTmp = (DefaultMutableTreeNode)en.nextElement();
				
				passUpdateTModelToAllTModelNodes(treeModel, bindingTemplateNodeTmp, updatedTModel);
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * This is the top of the three-level update walk, from root to services to bindings to tModel
	 * links. Each level catches its own exceptions, so a bad node stops only its remaining
	 * siblings at that level.
	 */
	private void passUpdateTModelToAllServiceNodes(DefaultTreeModel treeModel, DefaultMutableTreeNode rootNode, TModel updatedTModel) {
		try {
			Enumeration en = rootNode.children();
			while (en.hasMoreElements()) {
				DefaultMutableTreeNode businessServiceNodeTmp = (DefaultMutableTreeNode)en.nextElement();
				
				passUpdateTModelToAllBindingNodes(treeModel, businessServiceNodeTmp, updatedTModel);
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * A linear scan of root children for the first service whose key equals serviceKey. It returns
	 * null when none matches or when the scan throws, for example on a child that is not a service
	 * node.
	 */
	private BusinessServiceNode getBusinessServiceNode(String serviceKey) {
		BusinessServiceNode result = null;
		
		try {
			DefaultTreeModel treeModel = (DefaultTreeModel)getModel();
			
			DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)treeModel.getRoot();
			
			Enumeration en = rootNode.children();
			while (en.hasMoreElements()) {
				BusinessServiceNode tmpBusinessServiceNode = (BusinessServiceNode)en.nextElement();
				
				if (tmpBusinessServiceNode.getServiceInfo().getServiceKey().equals(serviceKey)) {
					result = tmpBusinessServiceNode;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		
		return result;
	}
	
	/**
	 * Builds a minimal ServiceInfo with the default name, business key and service key. The node
	 * is inserted as the first root child so it shows at the top, and the root is expanded so it
	 * is visible.
	 */
	private void createServiceNode(BusinessService newService) {
		try {
			DefaultTreeModel treeModel = (DefaultTreeModel)getModel();
			
			DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)treeModel.getRoot();
			
			ServiceInfo serviceInfo = new ServiceInfo();
			serviceInfo.setName(newService.getDefaultName());
			serviceInfo.setBusinessKey(newService.getBusinessKey());
			serviceInfo.setServiceKey(newService.getServiceKey());
			
			BusinessServiceNode newBusinessServiceNode = new BusinessServiceNode(serviceInfo);
			
			treeModel.insertNodeInto(newBusinessServiceNode, rootNode, 0);
			expandPath(new TreePath(rootNode));
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * Matching by service key, this replaces the node's stored name with the saved service's
	 * default name text tagged with language "en". The language of the saved name is not carried
	 * over.
	 */
	private void updateServiceNode(BusinessService updatedService) {
		try {
			DefaultTreeModel treeModel = (DefaultTreeModel)getModel();
			
			DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)treeModel.getRoot();

			Enumeration en = rootNode.children();
			while (en.hasMoreElements()) {
				BusinessServiceNode tmpBusinessServiceNode = (BusinessServiceNode)en.nextElement();
				
				ServiceInfo serviceInfoTmp = tmpBusinessServiceNode.getServiceInfo();
				if (serviceInfoTmp.getServiceKey().equals(updatedService.getServiceKey())) {
					serviceInfoTmp.setName(new Name(updatedService.getDefaultName().getText(), "en"));
					// nodeChanged is needed because the ServiceInfo was edited directly, which the
					// model cannot detect.
					treeModel.nodeChanged(tmpBusinessServiceNode);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	private void deleteServiceNode(BusinessService deletedService) {
		try {
			DefaultTreeModel treeModel = (DefaultTreeModel)getModel();
			
			DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)treeModel.getRoot();

			Enumeration en = rootNode.children();
			while (en.hasMoreElements()) {
				BusinessServiceNode tmpBusinessServiceNode = (BusinessServiceNode)en.nextElement();
				
				ServiceInfo serviceInfoTmp = tmpBusinessServiceNode.getServiceInfo();
				if (serviceInfoTmp.getServiceKey().equals(deletedService.getServiceKey())) {
					// removeNodeFromParent fires the removal event for the JTree, and the break
					// stops the enumeration over a child list that has just changed.
					treeModel.removeNodeFromParent(tmpBusinessServiceNode);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * Only the access point, service key and binding key are copied into the node's own
	 * BindingTemplate. tModel links are added afterwards as child nodes, read from the full
	 * incoming template.
	 */
	private void createBindingNode(BusinessServiceNode serviceNode, BindingTemplate newTemplate) {
		try {
			DefaultTreeModel treeModel = (DefaultTreeModel)getModel();
			
			BindingTemplate bindingTemplate = new BindingTemplate();
			bindingTemplate.setAccessPoint(newTemplate.getAccessPoint());
			bindingTemplate.setServiceKey(newTemplate.getServiceKey());
			bindingTemplate.setBindingKey(newTemplate.getBindingKey());
			
			BindingTemplateNode newNode = new BindingTemplateNode(bindingTemplate);
			
			// Inserted at index 0 so the new binding is listed first, and the service node is
			// expanded so it is visible.
			treeModel.insertNodeInto(newNode, serviceNode, 0);
			expandPath(new TreePath(serviceNode));
			
			// This is called after insertion, so the link nodes are added through the model under
			// a node the model already holds.
			addAnyNewTModelLinks(newNode, treeModel, newTemplate);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * Each service node is handed to the per-service overload, which looks for the binding by key.
	 */
	private void updateBindingNode(BindingTemplate updatedTemplate) {
		try {
			DefaultTreeModel treeModel = (DefaultTreeModel)getModel();
			
			DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)treeModel.getRoot();

			Enumeration en = rootNode.children();
			while (en.hasMoreElements()) {
				if (updateBindingNode(treeModel, (DefaultMutableTreeNode)en.nextElement(), updatedTemplate)) {
					break; //only one node should exist with the binding template key
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * Returns true when some child of the service node holds a binding with this key. Any
	 * exception, including one from a child that is not a BindingTemplateNode, is logged and gives
	 * false, which makes the bindingSaved handler create a new node.
	 */
	private boolean containsBinding(BusinessServiceNode rootNode, String bindingKey) {
		boolean result = false;
		
		try {
			Enumeration en = rootNode.children();
			while (en.hasMoreElements()) {
				BindingTemplateNode tmpBindingNode = (BindingTemplateNode)en.nextElement();
				BindingTemplate bindingTemplateTmp = tmpBindingNode.getBindingTemplate();
				
				if (bindingTemplateTmp.getBindingKey().equals(bindingKey)) {
					result = true;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		
		return result;
	}
	
	/**
	 * Finds the binding node with the updated key under this service and copies the new access
	 * point text into its stored template. It then reconciles the node's tModel children with the
	 * tModel references of the updated template.
	 */
	private boolean updateBindingNode(DefaultTreeModel treeModel, DefaultMutableTreeNode businessServiceNode, BindingTemplate updatedTemplate) {
		boolean result = false;
		
		try {
			Enumeration en = businessServiceNode.children();
			while (en.hasMoreElements()) {
				BindingTemplateNode tmpNode = (BindingTemplateNode)en.nextElement();
				
				BindingTemplate bindingTemplateTmp = tmpNode.getBindingTemplate();
				if (bindingTemplateTmp.getBindingKey().equals(updatedTemplate.getBindingKey())) {
					bindingTemplateTmp.getAccessPoint().setText(updatedTemplate.getAccessPoint().getText());
					
					// Removing first leaves only the links that are still referenced, so the add
					// step inserts only the keys that are still missing.
					removeRemovedTModelLinks(tmpNode, treeModel, updatedTemplate);
					addAnyNewTModelLinks(tmpNode, treeModel, updatedTemplate);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		
		return result;
	}
	
	/**
	 * Builds a set of the tModel keys the updated template references; the Hashtable maps each key
	 * to itself, so duplicates collapse. It then collects every TModelNode child whose key is not
	 * in that set and removes those nodes through the model. Example: the node links A, B, C and
	 * the template references B, D, so A and C are removed, B is kept, and D is left to
	 * addAnyNewTModelLinks.
	 */
	private void removeRemovedTModelLinks(BindingTemplateNode rootNode, DefaultTreeModel treeModel, BindingTemplate updatedTemplate) {
		try {
			TModelInstanceDetails tModelInstanceDetails = updatedTemplate.getTModelInstanceDetails();
			Vector tModelInstanceInfoVector = tModelInstanceDetails.getTModelInstanceInfoVector();
			
			Enumeration en = tModelInstanceInfoVector.elements();
			Hashtable uniqueNamesTable = new Hashtable();
			while (en.hasMoreElements()) {
				TModelInstanceInfo tModelInstanceInfoTmp = (TModelInstanceInfo)en.nextElement();
				
				String tModelKeyTmp = tModelInstanceInfoTmp.getTModelKey();
				
				uniqueNamesTable.put(tModelKeyTmp, tModelKeyTmp);
			}

			// Nodes are gathered first and removed in a second pass, because removing by index
			// inside the loop would shift later children and skip some of them.
			Vector deleteNodes = new Vector();
			
			int numChildren = rootNode.getChildCount();
			for(int i = 0; i < numChildren; i++) {
				TModelNode tmpNode = (TModelNode)rootNode.getChildAt(i);
				
				if (!uniqueNamesTable.containsKey(tmpNode.getTModel().getTModelKey())) {
					deleteNodes.add(tmpNode);
				}
			}
			
			en = deleteNodes.elements();
			while (en.hasMoreElements()) {
				DefaultMutableTreeNode tmpDeleteNode = (DefaultMutableTreeNode)en.nextElement();
			
				treeModel.removeNodeFromParent(tmpDeleteNode);
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * For each tModel key the template references that this binding node lacks, the tModel is
	 * fetched so the link can show its full name, and it is inserted as the first child. If the
	 * lookup returns null, a placeholder with the key and an error name is used, so the link still
	 * appears and can be matched by key later. A key listed twice gives one node, because the
	 * second check finds the first insert.
	 */
	private void addAnyNewTModelLinks(BindingTemplateNode rootNode, DefaultTreeModel treeModel, BindingTemplate updatedTemplate) {
		try {
			System.out.println("\n\n\nSERVICES TREE VIEW: ADD ANY NEW TMODEL LINKS CALLED");
			TModelInstanceDetails tModelInstanceDetails = updatedTemplate.getTModelInstanceDetails();
			Vector tModelInstanceInfoVector = tModelInstanceDetails.getTModelInstanceInfoVector();
			
			//for each tModel reference in the incoming binding find the exsisting tModel node
			Enumeration en = tModelInstanceInfoVector.elements();
			while (en.hasMoreElements()) {
				TModelInstanceInfo tModelInstanceInfoTmp = (TModelInstanceInfo)en.nextElement();
				
				String tModelKeyTmp = tModelInstanceInfoTmp.getTModelKey();
				
				if (!containsLinkToTModel(rootNode,tModelKeyTmp)) {
					//we need to insert link now!
					
					//look up the tModel to get its full name
					TModel tModel = BrowserUIActions.instance().getTModel(tModelKeyTmp);
					
					if (tModel == null) {
						tModel = new TModel();
						tModel.setTModelKey(tModelKeyTmp);
						tModel.setName(new Name("ERROR IN TMODEL (key=" + tModelKeyTmp + ")"));
					}
					
					treeModel.insertNodeInto(new TModelNode(tModel), rootNode, 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * A linear scan of the binding node's children for a TModelNode with an equal key. It returns
	 * false when none matches or when the scan throws.
	 */
	private boolean containsLinkToTModel(BindingTemplateNode rootNode, String tModelKey) {
		boolean result = false;
		
		try {
			Enumeration en = rootNode.children();
			while (en.hasMoreElements()) {
				TModelNode tmpNode = (TModelNode)en.nextElement();
				TModel tModelTmp = tmpNode.getTModel();
				System.out.println("CHECKING IF TMODEL WITH KEY: " + tModelTmp.getTModelKey() + " == " + tModelKey);
				if (tModelTmp.getTModelKey().equals(tModelKey)) {
					result = true;
					break;
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		
		return result;
	}
	
	/**
	 * Each service node is handed to the per-service overload, which removes the binding node with
	 * the deleted template's key.
	 */
	private void deleteBindingNode(BindingTemplate deletedTemplate) {
		try {
			DefaultTreeModel treeModel = (DefaultTreeModel)getModel();
			
			DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)treeModel.getRoot();

			Enumeration en = rootNode.children();
			while (en.hasMoreElements()) {
				if (deleteBindingNode(treeModel, (DefaultMutableTreeNode)en.nextElement(), deletedTemplate)) {
					break; //only one node should exist with the binding template key
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * Removes the first binding child of this service whose key equals the deleted template's key;
	 * the break ends the enumeration right after the child list changes.
	 */
	private boolean deleteBindingNode(DefaultTreeModel treeModel, DefaultMutableTreeNode businessServiceNode, BindingTemplate deletedTemplate) {
		boolean result = false;
		
		try {
			Enumeration en = businessServiceNode.children();
			while (en.hasMoreElements()) {
				BindingTemplateNode tmpNode = (BindingTemplateNode)en.nextElement();
				
				BindingTemplate bindingTemplateTmp = tmpNode.getBindingTemplate();
				if (bindingTemplateTmp.getBindingKey().equals(deletedTemplate.getBindingKey())) {
					treeModel.removeNodeFromParent(tmpNode);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
		
		return result;
	}
	
	/**
	 * Accepts a TModelDetail, from which only the first TModel is used, or a TModel itself. Any
	 * other element type fails the cast and is logged. An empty detail passes null, so each key
	 * comparison throws, the exception is caught, and nothing is renamed.
	 */
	public void updateAllOccurancesOfThisTModel(UDDIElement uddiElement) {
		try {
			DefaultTreeModel treeModel = (DefaultTreeModel)getModel();
			
			DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)treeModel.getRoot();
			
			TModel tModel = null;
			if (uddiElement instanceof TModelDetail) {
				Vector tModelVector = ((TModelDetail)uddiElement).getTModelVector();
				Enumeration en = tModelVector.elements();
				if (en.hasMoreElements()) {
					tModel = (TModel)en.nextElement();
				}
			} else {
				tModel = (TModel)uddiElement;
			}
			
			passUpdateTModelToAllServiceNodes(treeModel, rootNode, tModel);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * Removes each tModel child of one binding node whose key equals the removed tModel's key.
	 * tModelLinkRemovedFromBinding also uses it, for a single binding.
	 */
	private void passRemoveTModelToAllTModelNodes(DefaultTreeModel treeModel, DefaultMutableTreeNode businessTemplateNode, TModel removedTModel) {
		try {
			Enumeration en = businessTemplateNode.children();
			while (en.hasMoreElements()) {
				TModelNode tModelNodeTmp = (TModelNode)en.nextElement();
				TModel tModelTmp = tModelNodeTmp.getTModel();
				if (tModelTmp.getTModelKey().equals(removedTModel.getTModelKey())) {
					treeModel.removeNodeFromParent(tModelNodeTmp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * This is the middle step of the removal walk: every binding child of one service node is
	 * handed to the tModel-level pass.
	 */
	private void passRemoveTModelToAllBindingNodes(DefaultTreeModel treeModel, DefaultMutableTreeNode businessServiceNode, TModel removedTModel) {
		try {
			Enumeration en = businessServiceNode.children();
			while (en.hasMoreElements()) {
				DefaultMutableTreeNode bindingTemplateNodeTmp = (DefaultMutableTreeNode)en.nextElement();
				
				passRemoveTModelToAllTModelNodes(treeModel, bindingTemplateNodeTmp, removedTModel);
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * This is the top of the removal walk from root to services to bindings to tModel links, built
	 * the same way as the update walk.
	 */
	private void passRemoveTModelToAllServiceNodes(DefaultTreeModel treeModel, DefaultMutableTreeNode rootNode, TModel removedTModel) {
		try {
			Enumeration en = rootNode.children();
			while (en.hasMoreElements()) {
				DefaultMutableTreeNode businessServiceNodeTmp = (DefaultMutableTreeNode)en.nextElement();
				
				passRemoveTModelToAllBindingNodes(treeModel, businessServiceNodeTmp, removedTModel);
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * The argument is resolved to a TModel in the same way as in updateAllOccurancesOfThisTModel,
	 * and then every link with its key is removed from the whole tree.
	 */
	public void removeAllOccurancesOfThisTModel(UDDIElement uddiElement) {
		try {
			DefaultTreeModel treeModel = (DefaultTreeModel)getModel();
			
			DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)treeModel.getRoot();
			
			TModel tModel = null;
			if (uddiElement instanceof TModelDetail) {
				Vector tModelVector = ((TModelDetail)uddiElement).getTModelVector();
				Enumeration en = tModelVector.elements();
				if (en.hasMoreElements()) {
					tModel = (TModel)en.nextElement();
				}
			} else {
				tModel = (TModel)uddiElement;
			}
			
			passRemoveTModelToAllServiceNodes(treeModel, rootNode, tModel);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * The new selection is stored in the superclass first. The parent tab is told what kind of
	 * node is selected only when the selection is a different object; selecting the same node
	 * again sends nothing. Any node that is not a service, binding or tModel node, including the
	 * root and null, is reported through rootSelected.
	 */
	public void setSelectedNode(TreeNode selectedNode) {
		TreeNode oldNode = getSelectedNode();

		super.setSelectedNode(selectedNode);
		
		try {
			if (selectedNode != oldNode) {
				if (selectedNode instanceof BusinessServiceNode) {
					m_parentTab.businessServiceSelected(((BusinessServiceNode)selectedNode).getServiceInfo());
				} else if (selectedNode instanceof BindingTemplateNode) {
					m_parentTab.bindingTemplateSelected(((BindingTemplateNode)selectedNode).getBindingTemplate());
				} else if (selectedNode instanceof TModelNode) {
					m_parentTab.tModelSelected(((TModelNode)selectedNode).getTModel());
				} else {
					m_parentTab.rootSelected();
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}
}
