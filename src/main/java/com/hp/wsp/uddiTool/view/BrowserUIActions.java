/*
 * Turns the browser GUI's button and menu actions into UDDI registry work, using one lazily
 * created instance. Each action reads the selected tree node, frame or details panel from an
 * ApplicationContext. It then fetches, builds or deletes UDDI data through the inquiry, publishing
 * and delete helpers, runs a wizard or dialog where needed, and reports failures through the
 * exception-context dialogs or a disposition report dialog. The settings action writes the
 * dialog's values back into the Configuration singleton. When URLs, version or proxy change, it
 * resets connections and the shared UserToken auth info, and it sets or removes the JVM's proxy
 * system properties. Client proxy generation starts a second Java process with the current JVM and
 * an absolute class path, runs it in a directory the user picks, and returns that process's stderr
 * as the error text. Every public method catches and prints exceptions, so a caller sees false,
 * null or no effect rather than a thrown error.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.BindingTemplateData;
import com.hp.wsp.uddiTool.controller.BusinessEntityData;
import com.hp.wsp.uddiTool.controller.BusinessServiceData;
import com.hp.wsp.uddiTool.controller.CommExceptionContext;
import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.controller.ExceptionUtils;
import com.hp.wsp.uddiTool.controller.GenericLogger;
import com.hp.wsp.uddiTool.controller.TModelData;
import com.hp.wsp.uddiTool.controller.UDDIDeletes;
import com.hp.wsp.uddiTool.controller.UDDIElementDetails;
import com.hp.wsp.uddiTool.controller.UDDIInquiry;
import com.hp.wsp.uddiTool.controller.UDDIPublishing;
import com.hp.wsp.uddiTool.controller.UDDIUtils;
import com.hp.wsp.uddiTool.controller.UddiURLs;
import com.hp.wsp.uddiTool.controller.UserToken;
import com.hp.wsp.uddiTool.view.events.MenuContextChangeListener;
import com.hp.wsp.uddiTool.view.events.UserLoggedOutEvent;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.interfaces.BrowserUIActionsIntf;
import com.hp.wsp.uddiTool.view.treeNodes.BindingTemplateNode;
import com.hp.wsp.uddiTool.view.treeNodes.BusinessEntityNode;
import com.hp.wsp.uddiTool.view.treeNodes.BusinessServiceNode;
import com.hp.wsp.uddiTool.view.treeNodes.BusinessesTreeRootNode;
import com.hp.wsp.uddiTool.view.treeNodes.TModelInfoNode;
import com.hp.wsp.uddiTool.view.treeNodes.TModelNode;
import com.hp.wsp.uddiTool.view.treeNodes.TModelsTreeRootNode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import org.uddi4j.UDDIElement;
import org.uddi4j.datatype.OverviewDoc;
import org.uddi4j.datatype.OverviewURL;
import org.uddi4j.datatype.binding.AccessPoint;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.AuthToken;
import org.uddi4j.response.BindingDetail;
import org.uddi4j.response.BusinessDetail;
import org.uddi4j.response.BusinessInfo;
import org.uddi4j.response.DispositionReport;
import org.uddi4j.response.ServiceDetail;
import org.uddi4j.response.ServiceInfo;
import org.uddi4j.response.ServiceList;
import org.uddi4j.response.TModelDetail;
import org.uddi4j.response.TModelInfo;
import org.uddi4j.util.AuthInfo;
import org.uddi4j.util.TModelBag;

/**
 * This class implements the actions that get taken when the user performs an action via the 
 * browser GUI, such as when the user clicks on buttons or menu items.
 */
public class BrowserUIActions implements BrowserUIActionsIntf {
    /**
     * The single shared instance, created on the first call to instance() and returned by every
     * later call.
     */
    private static BrowserUIActions m_instance = null;

    /**
     * These three pieces are joined with the file separator in getJVMExecutablePath to build
     * java.home/bin/java, plus ".exe" on Windows.
     */
    private static final String BIN = "bin";
    private static final String JAVA = "java";
    private static final String DOT_EXE = ".exe";

    /**
     * Builds the instance on first use. If the constructor throws, the trace is printed and null
     * is returned, and the next call tries again.
     */
    public static BrowserUIActions instance() {
        try {
            if (m_instance == null) {
                m_instance = new BrowserUIActions();
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
        
        return m_instance;
    }

    /**
     * Shows the settings dialog filled from the Configuration singleton. If OK is clicked, it
     * copies each value back, resets connections, logs out or clears auth info where a URL or
     * version changed, and saves the configuration. It returns true as soon as OK is seen, even if
     * a later step throws, and false on cancel or if filling the dialog fails.
     */
    public boolean modifySettings(ApplicationContext context,
                                  MenuContextChangeListener menuContextChangeListener)
    {
        boolean result = false;
        try {
            Configuration configuration = Configuration.instance();
            ConfigDialog settingsDialog = new ConfigDialog(context,
                	                                       "Edit Registry Composer Settings",
               	                                            configuration);
            // Each configured string is trimmed before the dialog shows it, so a null value throws
            // here, the dialog never appears, and the method returns false.
            settingsDialog.setInquiryURL(configuration.getInquiryURL().trim());
            settingsDialog.setPublishURL(configuration.getPublishURL().trim());
            settingsDialog.setTModelViewer(configuration.getTModelViewer().trim());
            settingsDialog.setUseProxy(configuration.getUseProxy());
            settingsDialog.setProxyHost(configuration.getProxyHost().trim());
            settingsDialog.setProxyPort(configuration.getProxyPort().trim());
            settingsDialog.setTModelViewer(configuration.getTModelViewer());
            settingsDialog.setTraceEnabled(configuration.getTraceEnabled());
            settingsDialog.setMaxRows(configuration.getMaxRows());
            
            // The version flag is printed to stdout each time the dialog opens.
            System.out.println("CONFIG. CONNECT USING VERSION 1: " + configuration.connectUsingVersion1());
            // Exactly one of the two version choices starts selected, taken from
            // connectUsingVersion1.
            if (configuration.connectUsingVersion1()) {
                settingsDialog.setVersion1UDDI(true);
                settingsDialog.setVersion2UDDI(false);
            } else {
                settingsDialog.setVersion1UDDI(false);
                settingsDialog.setVersion2UDDI(true);
            }


            // okClicked is read as soon as show returns.
            settingsDialog.show();

            if (settingsDialog.okClicked()) {
                // The result is set before any value is applied, so it stays true even if a later
                // setter or storeToDisk throws into the catch below.
                result = true;
                // Max rows is copied without a comparison and forces no reconnect.
                configuration.setMaxRows(settingsDialog.getMaxRows());
                // If a switch of version is requested, handle it.
                if (((settingsDialog.getVersion1UDDI() &&
                     !configuration.connectUsingVersion1()) ||
                    (settingsDialog.getVersion2UDDI() &&
                     !configuration.connectUsingVersion2()))) {
                    // Only the version 1 flag is written back. For example, if the config uses
                    // version 1 and the user ticks version 2, the second half of the test is true,
                    // this stores false, and every open connection and the stored auth token are
                    // dropped.
                    configuration.setConnectUsingVersion1(settingsDialog.getVersion1UDDI());
                    //close existing connections since the config has changed
                    context.resetAllConnections();
                    // Reset the auth info.
                    UserToken.instance().setAuthInfo(new AuthInfo());
                }

                // Trimmed values are compared, so trailing spaces alone do not count as a change.
                // On a change, the new URL is stored as typed, added to the known publish URLs,
                // and the user is logged out through the menu listener before connections and auth
                // info are reset.
                if (!configuration.getPublishURL().trim().equals(settingsDialog.getPublishURL().trim())) {
                    configuration.setPublishURL(settingsDialog.getPublishURL());
                    UddiURLs.addPublishURL(settingsDialog.getPublishURL());
                    // explicitly log out
                    menuContextChangeListener.handleMenuContextEvent(new UserLoggedOutEvent(new Object()));
                    // force new connections
                    context.resetAllConnections();
                    // Reset the auth info.
                    UserToken.instance().setAuthInfo(new AuthInfo());
                }

                // Same logout sequence as for the publish URL. If both URLs changed, the logout,
                // reset and auth clear run twice, which leaves the same end state.
                if (!configuration.getInquiryURL().trim().equals(settingsDialog.getInquiryURL().trim())) {
                    configuration.setInquiryURL(settingsDialog.getInquiryURL());
                    // explicitly log out
                    menuContextChangeListener.handleMenuContextEvent(new UserLoggedOutEvent(new Object()));
                    // force new connections
                    context.resetAllConnections();
                    // Reset the auth info.
                    UserToken.instance().setAuthInfo(new AuthInfo());
                }


                // Add the inquiry URL unconditionally, together with the selected UDDI version.
                String version = "2";
                if (settingsDialog.getVersion1UDDI()) {
                    version = "1";
                }

                // Unlike the publish URL, the inquiry URL is added to the known URL list on every
                // OK, tagged "1" or "2" from the version radio choice.
                UddiURLs.addInquiryURL(settingsDialog.getInquiryURL(), version);

                // The TModel viewer setting is copied without a comparison or reconnect.
                configuration.setTModelViewer(settingsDialog.getTModelViewer());
                // A changed proxy forces new connections, compared before the setters below.
                if (configuration.getUseProxy() != settingsDialog.useProxy() ||
                    !configuration.getProxyHost().trim().equals(settingsDialog.getProxyHost().trim()) ||
                    !configuration.getProxyPort().trim().equals(settingsDialog.getProxyPort().trim())) {
                    context.resetAllConnections();
                }
                // Host and port are stored trimmed, so the comparison above gives no false change
                // on the next OK for values that differed only by spaces.
                configuration.setUseProxy(settingsDialog.useProxy());
                configuration.setProxyHost(settingsDialog.getProxyHost().trim());
                configuration.setProxyPort(settingsDialog.getProxyPort().trim());

                // The proxy properties are set only when the proxy is enabled and the host is not
                // blank. For example, useProxy true with host "  " falls through to the else
                // branch and removes all four properties, just as useProxy false does.
                if ((configuration.getUseProxy()) &&
                    (!configuration.getProxyHost().trim().equals(""))) {
                    // The same host and port go into both the http and the https standard JVM
                    // proxy properties, so both URL schemes use the proxy in this JVM.
                    System.setProperty("http.proxyHost",
                                       configuration.getProxyHost().trim());
                    System.setProperty("http.proxyPort",
                                       configuration.getProxyPort().trim());
                    System.setProperty("https.proxyHost",
                                       configuration.getProxyHost().trim());
                    System.setProperty("https.proxyPort",
                                       configuration.getProxyPort().trim());
                } else {
                    // Removing the properties, not blanking them, returns the JVM to direct
                    // connections.
                    System.getProperties().remove("http.proxyHost");
                    System.getProperties().remove("http.proxyPort");
                    System.getProperties().remove("https.proxyHost");
                    System.getProperties().remove("https.proxyPort");
                }

                // Tracing is applied at once to GenericLogger as well as stored in the
                // configuration.
                configuration.setTraceEnabled(settingsDialog.getTraceEnabled());
                if (configuration.getTraceEnabled()) {
                    GenericLogger.on();
                } else {
                    GenericLogger.off();
                }

                // Saved last, after every setter, so the file holds the full set of changes. If an
                // earlier step throws, nothing is written but the method still returns true.
                configuration.storeToDisk();
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return result;
    }


     /**
     * Authenticate a user for publishing into the UDDI registry.
     *
     * @return true if login succeeded.
     */
    public boolean authenticateUser(ApplicationContext context,
                                    MenuContextChangeListener menuContextChangeListener)
    {
        // The result becomes true only when the registry returns an AuthToken. Cancel, a
        // DispositionReport, any other response or an exception all leave it false.
        boolean result = false;

        try {
            JFrame appFrame = context.getApplicationFrame();
            LoginDialog logInDlg = new LoginDialog(context, "Enter UserID and Password");
            logInDlg.show();

            // Nothing is sent to the registry unless OK was clicked, so cancel returns false with
            // no logging.
            if (logInDlg.okClicked()) {
                // The wait cursor covers only the blocking getAuthToken call and is reset before
                // any dialog opens.
                context.setWaitCursor();
                String userID = logInDlg.getUserID();
                UDDIElement response = UDDIPublishing.getAuthToken(userID,
                                                                   logInDlg.getPassword());
                context.resetWaitCursor();

                // getAuthToken gives back a UDDIElement, so the actual type decides between
                // success, a registry refusal and a failure with no report.
                if (response instanceof AuthToken) {
                    AuthToken authToken = (AuthToken) response;
                    String operator = authToken.getOperator();
                    // The token is converted to AuthInfo and kept in the UserToken singleton,
                    // where later publish and delete calls can use it.
                    AuthInfo authInfo = UDDIUtils.getAuthInfoFromAuthToken(authToken);
                    UserToken.instance().setAuthInfo(authInfo);
                    result = true;

                    // The operator name from the token is shown to the user and written to the
                    // timestamped log.
                    UDDIUtils.showInformationDialog(appFrame,
                                                      "You are now logged into the UDDI registry operated by: " +
                                                      operator,
                                                      "Success");
                    GenericLogger.printlnTS("(user=" + userID + ") LOGGED INTO REGISTRY (operator=" +
                                            operator + ")");
                } else {
                    // A DispositionReport means the registry answered with a refusal. A recorded
                    // communication exception is still shown first, and the report dialog appears
                    // only when there is none.
                    if (response instanceof DispositionReport) {
                        if (ExceptionUtils.exceptionOccurred()) {
                            ExceptionContextDialogs.showExceptionDialogCommHasPriority();
                        } else {
                            DispositionReportDialog dispRptDlg =
                                new DispositionReportDialog(appFrame,
                                                            (DispositionReport) response);
                            dispRptDlg.show();
                        }
                        result = false;
                        response = null;
                        GenericLogger.printlnTS("(user=" + userID + ") LOGIN FAILED!!!");
                    } else {
                        // Any other response shows a dialog only if an exception was recorded, so
                        // the user may see nothing but the failure log line.
                        if (ExceptionUtils.exceptionOccurred()) {
                            ExceptionContextDialogs.showExceptionDialogCommHasPriority();
                        }
                        result = false;
                        response = null;
                        GenericLogger.printlnTS("(user=" + userID + ") LOGIN FAILED!!!");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return result;
    }


        
    /**
     * Deletes the selected UDDI object after the user confirms it.
     */ 
    public void deleteSelection(ApplicationContext context) {
               
        try {
            String msg = null;
            // The selected node, frame and tree view are all taken from the context at the time of
            // the click.
            TreeNode selectedUDDITreeNode = context.getSelectedTreeNode();
            JFrame appFrame = context.getApplicationFrame();
            JTree treeView = (JTree) context.getSelectedTreeView();          

            // The node type only picks the confirmation text. For any other node type msg stays
            // null, and the confirmation still opens.
            if (selectedUDDITreeNode instanceof BusinessEntityNode) {
                msg = "Delete the selected Business?";
            } else if (selectedUDDITreeNode instanceof BusinessServiceNode) {
                msg = "Delete the selected Business Service?";
            } else if (selectedUDDITreeNode instanceof BindingTemplateNode) {
                msg = "Delete the selected Binding Template?";
            } else if (selectedUDDITreeNode instanceof TModelNode) {
                msg = "Delete the selected TModel Reference?";
            } else if (selectedUDDITreeNode instanceof TModelInfoNode) {
                msg = "Delete the selected TModel?";
            }

   	        // Deletion goes ahead only on OK. Cancel or closing the dialog leaves both the
   	        // registry and the tree untouched.
   	        int value = JOptionPane.showConfirmDialog(appFrame, 
   	    	                                                msg, 
   	    	                                                "Delete Confirmation", 
                                                            JOptionPane.OK_CANCEL_OPTION);

    	    if (value == JOptionPane.OK_OPTION) {
    	        // The tree node is removed from its parent in the model only after the registry
    	        // delete reports success, so a failed delete leaves the tree as it was. A node
    	        // that is not a DefaultMutableTreeNode throws a ClassCastException here, which the
    	        // catch below prints.
    	        if (deleteFromUDDI((DefaultMutableTreeNode) selectedUDDITreeNode, context)) {
                    ((DefaultTreeModel) treeView.getModel()).removeNodeFromParent((MutableTreeNode) selectedUDDITreeNode);
                   
                    if (selectedUDDITreeNode instanceof TModelInfoNode) {              
                        TModelInfo tModelInfo = ((TModelInfoNode)selectedUDDITreeNode).getTModelInfo();
                        TModel tModel = new TModel();
                        tModel.setTModelKey(tModelInfo.getTModelKey());
                    }
                }
    	    } 
    	    
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
        
    } 


    /**
     * Deletes the object behind the node from the registry and returns true only on confirmed
     * success. Every failure path warns the user here, so the caller only has to update the tree.
     */
    private boolean deleteFromUDDI(DefaultMutableTreeNode selectedUDDITreeNode, ApplicationContext context) {
        boolean deleted = false;
        try {
            JFrame appFrame = context.getApplicationFrame();

            // A TModelNode stands for a TModel reference inside a binding template, so it is
            // removed from that binding rather than deleted from the registry.
            if (selectedUDDITreeNode instanceof TModelNode) {
                deleted = deleteTModelFromBinding((TModelNode) selectedUDDITreeNode);

                if (!deleted) {
                    if (ExceptionUtils.exceptionOccurred()) {
                        ExceptionContextDialogs.showExceptionDialogCommHasPriority();
                    }

                    String msg = null;
                    // The warning text depends on login state. A logged-in user is told only their
                    // own objects can be deleted, and a logged-out user is also told to log in.
                    if (UserToken.instance().userIsLoggedIn()) {
                        msg = "Could not delete from UDDI registry.  You can only delete objects that you created.";
                    } else {
                        msg = "Could not delete from UDDI registry.  You must be logged in and can only delete objects that you created.";
                    }
                    UDDIUtils.showWarningDialog(appFrame, msg, "Could Not Delete");
                }
            } else {
                // Every other node type is deleted through its user object, the UDDI info object
                // held by the node, and the kind of delete is chosen from that object.
                UDDIElement response = UDDIDeletes.deleteFromUDDI(selectedUDDITreeNode.getUserObject());

                if (response instanceof DispositionReport) {
                    DispositionReport dispRpt = (DispositionReport) response;
                        
                    // Only a report whose success() is true counts. Any other report is treated as
                    // a refusal and shown in full after the warning.
                    if (dispRpt.success()) {
                        deleted = true;
                    }

                    if (!deleted) {
                        if (ExceptionUtils.exceptionOccurred()) {
                            ExceptionContextDialogs.showExceptionDialogCommHasPriority();
                        }

                        String msg = null;
                        if (UserToken.instance().userIsLoggedIn()) {
                            msg = "Could not delete from UDDI registry.  You can only delete objects that you created.";
                        } else {
                            msg = "Could not delete from UDDI registry.  You must be logged in and can only delete objects that you created.";
                        }

                        // The report dialog is built with a null owner rather than the application
                        // frame.
                        UDDIUtils.showWarningDialog(appFrame, msg + "\nThe error code returned by the disposition report needs to be [E_success] to indicate success.", "Could Not Delete");
                        // Show user the Disposition Report in detail.
                        DispositionReportDialog dispRptDlg =
                            new DispositionReportDialog(null, dispRpt);
                        dispRptDlg.show();

                        dispRpt = null;
                        response = null;                                  
                    }
                } else {
                    // A response that is not a DispositionReport means the call itself failed. The
                    // recorded exception is shown, and a FileNotFoundException also gets a warning
                    // that login may be needed.
                    if (ExceptionUtils.exceptionOccurred()) {
                        ExceptionContextDialogs.showExceptionDialogCommHasPriority();
                    }
                    if (CommExceptionContext.instance().getLastException() != null) {
                        if (CommExceptionContext.instance().getLastException() instanceof FileNotFoundException) {
                            String msg;
                            if (UserToken.instance().userIsLoggedIn()) {
                                msg = "Could not delete from UDDI registry.  You can only delete objects that you created.";
                            } else {
                                msg = "Could not delete from UDDI registry.  You may be required to log into the registry before storing data into it.";
                            }
                            UDDIUtils.showWarningDialog(appFrame, msg, "Could Not Delete");
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return deleted;
    }


    /**
     * Removes the node's TModel from the binding template of its parent node. The parent must be a
     * BindingTemplateNode; otherwise the cast throws, the trace is printed and false is returned.
     */
    private boolean deleteTModelFromBinding(TModelNode tModelNode) {
        boolean deleted = false;
        
        try {            
            deleted = UDDIDeletes.deleteTModelFromBinding(tModelNode.getTModel(),           
                                                          ((BindingTemplateNode) tModelNode.getParent()).getBindingTemplate());

        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return deleted;
    }


    /**
     * Show the details for the selected UDDI object.  This operation does an inquiry
     * for the object to get its full details.
     */ 
    public void showUDDIObjectDetails(ApplicationContext context) {

        try {       
            // The details panel is taken from the context together with the selection, so both
            // describe the same tab.
            TreeNode treeNode = context.getSelectedTreeNode();
            JPanel selectedDetailsPanel = context.getSelectedDetailsPanel(); 
            UDDIElementDetails UDDIElementDetails = null;

            // Each branch runs a fresh registry inquiry from the summary data held in the node.
            // Both TModelNode and TModelInfoNode lead to TModel details.
            if (treeNode instanceof BusinessEntityNode) {
                UDDIElementDetails = UDDIInquiry.getBusinessEntityDetails(((BusinessEntityNode)treeNode).getBusinessInfo());
            } else if (treeNode instanceof BusinessServiceNode) {
                UDDIElementDetails = UDDIInquiry.getBusinessServiceDetails(((BusinessServiceNode) treeNode).getServiceInfo());                    
            } else if (treeNode instanceof BindingTemplateNode) {
                UDDIElementDetails = UDDIInquiry.getBindingTemplateDetails(((BindingTemplateNode)treeNode).getBindingTemplate()); 
            } else if (treeNode instanceof TModelNode) {
                UDDIElementDetails = UDDIInquiry.getTModelDetails(((TModelNode) treeNode).getTModel());  
            } else if (treeNode instanceof TModelInfoNode) {
                UDDIElementDetails = UDDIInquiry.getTModelDetails(((TModelInfoNode) treeNode).getTModelInfo());  
            }
            
            // The selected panel must be a ReadOnlyDetailsPanel. For a node type not matched
            // above, setData receives null.
            ReadOnlyDetailsPanel readOnlyDetailsPanel = (ReadOnlyDetailsPanel) selectedDetailsPanel;
            readOnlyDetailsPanel.setData(UDDIElementDetails); 
            
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

    }

    /**
     * Show the details for the passed in UDDI object.  The passed in object already
     * holds all of the detail info and is not inquired on again.
     */ 
    public void showUDDIObjectDetails(ApplicationContext context, UDDIElement uddiObject) {
        try {       
            // No inquiry is made here, because the object already holds its full detail and is
            // only converted to UDDIElementDetails for display.
            JPanel selectedDetailsPanel = context.getSelectedDetailsPanel(); 
            UDDIElementDetails UDDIElementDetails = null;

            // Both a TModelDetail wrapper and a bare TModel are accepted. Any other type leaves
            // the details null, and null is then passed to setData.
            if (uddiObject instanceof BusinessDetail) {
                UDDIElementDetails = UDDIUtils.populateBusinessEntityDetails((BusinessDetail) uddiObject);            
            } else if (uddiObject instanceof ServiceDetail) {
                UDDIElementDetails = UDDIUtils.populateBusinessServiceDetails((ServiceDetail) uddiObject);
            } else if (uddiObject instanceof BindingDetail) {
                UDDIElementDetails = UDDIUtils.populateBindingTemplateDetails((BindingDetail) uddiObject); 
            } else if (uddiObject instanceof TModelDetail) {
                UDDIElementDetails = UDDIUtils.populateTModelDetails((TModelDetail) uddiObject);  
            } else if (uddiObject instanceof TModel) {
                UDDIElementDetails = UDDIUtils.populateTModelDetails((TModel) uddiObject);  
            }
            
            // As in the inquiring overload, the selected panel is cast to ReadOnlyDetailsPanel, so
            // a panel of another type throws and is only printed.
            ReadOnlyDetailsPanel readOnlyDetailsPanel = (ReadOnlyDetailsPanel) selectedDetailsPanel;
            readOnlyDetailsPanel.setData(UDDIElementDetails); 
            
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }


    /**
     * Returns all Services that match the passed in name and TModelBag.
     */ 
    public ServiceList getServices(String nameSubstring, TModelBag tModelBag) {
        // A thin pass-through to the inquiry helper. null is returned if the inquiry throws, so
        // callers must handle null.
        ServiceList result = null;
        
        try {                
            result = UDDIInquiry.getServices(nameSubstring, tModelBag);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return result;
    }


    /**
     * Returns the TModel for the given TModelKey.
     */ 
    public TModel getTModel(String tModelKey) {
        // null is returned both when the inquiry throws and when the helper itself returns null.
        TModel result = null;

        try {
            result = UDDIInquiry.getTModel(tModelKey);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return result;
    }


    /**
     * Edits the selected UDDI object with a wizard and saves the result.
     * This operation does an inquiry for the object to get its full details.
     */ 
    public void editUDDIObject(ApplicationContext context) {
        try {       
            // The details panel is fetched, but its value is not used in this method.
            TreeNode treeNode = context.getSelectedTreeNode();
            context.getSelectedDetailsPanel(); 
            UDDIElementDetails UDDIElementDetails = null;

            // The selected node decides which inquiry fills the editable data, so the wizard
            // starts from the registry's current copy and not from the tree's summary.
            if (treeNode instanceof BusinessEntityNode) {
                BusinessInfo businessInfo = ((BusinessEntityNode)treeNode).getBusinessInfo(); 
                UDDIElementDetails = UDDIInquiry.getBusinessEntityDetails(businessInfo);            
                // Keep the businessKey so the business is updated when saved.
                ((BusinessEntityData)UDDIElementDetails).setBusinessKey(businessInfo.getBusinessKey());
            } else if (treeNode instanceof BusinessServiceNode) {
                UDDIElementDetails = UDDIInquiry.getBusinessServiceDetails(((BusinessServiceNode) treeNode).getServiceInfo());                    
            } else if (treeNode instanceof BindingTemplateNode) {
                // A binding template is fetched together with its TModel details, unlike the
                // read-only view, so the wizard can edit those references.
                UDDIElementDetails = UDDIInquiry.getBindingTemplateDetailsWithTModels(((BindingTemplateNode)treeNode).getBindingTemplate()); 
            } else if (treeNode instanceof TModelNode) {
                UDDIElementDetails = UDDIInquiry.getTModelDetails(((TModelNode) treeNode).getTModel());  
            } else if (treeNode instanceof TModelInfoNode) {
                UDDIElementDetails = UDDIInquiry.getTModelDetails(((TModelInfoNode) treeNode).getTModelInfo());  
            }
            
            // The wizard returns null when the user abandons the edit, and in that case nothing is
            // saved.
            UDDIElementDetails = Wizards.instance().editUDDIObjectWithWizard(UDDIElementDetails, context);
            if (UDDIElementDetails != null) {
                // The original tree node is passed along with the edited data, so the publishing
                // helper can tell where the object sits.
                UDDIElement result = UDDIPublishing.saveUDDIElement(UDDIElementDetails, treeNode);

                if (result != null) {
                    System.out.println("\n\n\n()()()()() BrowserUIActions.editUDDIObject  elementSaved: " + result + "\n\n\n");
                    // A saved element is shown straight away in the read-only panel. A null result
                    // only raises the exception dialog, and only if an exception was recorded.
                    context.displayInReadOnlyPanel(result);
                } else {
                    if (ExceptionUtils.exceptionOccurred()) {
                        ExceptionContextDialogs.showExceptionDialogCommHasPriority();
                    }
                }                
            }

        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    
    /**
     * Creates a UDDI object based on the tree node type that is clicked on in the tree.  
     * This occurs either when the
     * create button is clicked or the menu item in the right click context menu is selected.
     */ 
    public void createUDDIObject(ApplicationContext context) {
       try {
            // The new object's type is one level below the selected node. For example, a selected
            // BusinessServiceNode yields a BindingTemplateData that carries that service's
            // serviceKey, so the binding is created inside that service.
            TreeNode treeNode = context.getSelectedTreeNode();
            UDDIElementDetails UDDIElementDetails = null;

            // If the root node is selected then create appropriate sub node underneath it.
            if (treeNode instanceof BusinessesTreeRootNode) {
                UDDIElementDetails = new BusinessEntityData();
            } else if (treeNode instanceof TModelsTreeRootNode) {
                UDDIElementDetails = new TModelData();
            } else if (treeNode instanceof BusinessEntityNode) {
                BusinessInfo businessInfo = ((BusinessEntityNode)treeNode).getBusinessInfo(); 
                UDDIElementDetails = new BusinessServiceData();
                // Need to know businessKey when a service is created because it is nested in a business.
                ((BusinessServiceData)UDDIElementDetails).setBusinessKey(businessInfo.getBusinessKey()); 
            } else if (treeNode instanceof BusinessServiceNode) {
                UDDIElementDetails = new BindingTemplateData();
                ServiceInfo serviceInfo = ((BusinessServiceNode)treeNode).getServiceInfo();
                // Need to know serviceKey when a binding template is created because it is nested in a service.
                ((BindingTemplateData)UDDIElementDetails).setServiceKey(serviceInfo.getServiceKey());
            } else if (treeNode instanceof BindingTemplateNode){

            } else if (treeNode instanceof TModelNode) {

            } else if (treeNode instanceof TModelInfoNode) { 
                // Selecting a TModel info node creates a new standalone TModel, the same as
                // selecting the TModels root.
                UDDIElementDetails = new TModelData();
            }

            // For a binding template or TModel reference node no data object is made, so no wizard
            // opens and the click has no effect.
            if (UDDIElementDetails != null) {
                UDDIElementDetails = Wizards.instance().editUDDIObjectWithWizard(UDDIElementDetails, context);
            }

            if (UDDIElementDetails != null) {        
                // The result is only tested for null. The tree and the details panel are not
                // updated here after a successful create.
                Object result = UDDIPublishing.saveUDDIElement(UDDIElementDetails, treeNode);

                if (result == null) {
                    if (ExceptionUtils.exceptionOccurred()) {
                        ExceptionContextDialogs.showExceptionDialogCommHasPriority();
                    }
                }
            }

       } catch (Exception e) {
           e.printStackTrace(System.err);
       }
    }
    
    /**
     * Creates a UDDI BusinessEntity when the create business button is clicked.
     */ 
    public void createBusinessEntity(ApplicationContext context) {


       try {
            // The selected node is passed to the save call only. The new business is built the
            // same way whatever node is selected.
            TreeNode treeNode = context.getSelectedTreeNode();
            UDDIElementDetails UDDIElementDetails = null;

            UDDIElementDetails = new BusinessEntityData();

            if (UDDIElementDetails != null) {
                UDDIElementDetails = 
                        Wizards.instance().editUDDIObjectWithWizard(UDDIElementDetails, context);
            }

            if (UDDIElementDetails != null) {        
                // A null result with a recorded exception shows the exception dialog. A null
                // result without one passes silently.
                Object result = UDDIPublishing.saveUDDIElement(UDDIElementDetails, treeNode);

                if (result == null) {
                    if (ExceptionUtils.exceptionOccurred()) {
                        ExceptionContextDialogs.showExceptionDialogCommHasPriority();
                    }
                }
            }


       } catch (Exception e) {
           e.printStackTrace(System.err);
       }    
    }


    /**
     * Shows view of TModel's overviewURL in an HTML viewer.
     */
    public void viewTModel(ApplicationContext context) {

        try {       
            // A selection that is not a TModelNode is cast to TModelInfoNode, so any other node
            // type throws and is only printed.
            TreeNode treeNode = context.getSelectedTreeNode();
            TModelDetail tModelDetail = null;
            if (treeNode instanceof TModelNode) {
                tModelDetail = UDDIInquiry.getTModelDetail(((TModelNode) treeNode).getTModel());  
            } else {
                tModelDetail = UDDIInquiry.getTModelDetail(((TModelInfoNode) treeNode).getTModelInfo());  
            }

            // Only the first TModel in the inquiry's vector is used. An empty vector throws here
            // and no dialog is shown.
            TModel tModel = (TModel)tModelDetail.getTModelVector().elementAt(0);
            String overviewURL = null;
            // The URL is read only when both the overview doc and its URL element exist. A missing
            // level leaves it null, which leads to the no-document message.
            OverviewDoc overviewDoc = tModel.getOverviewDoc();
            if (overviewDoc != null) {
                OverviewURL ovURL = overviewDoc.getOverviewURL();
                if (ovURL != null) {
                    overviewURL = ovURL.getText();
                }
            }

            // The overview URL is handed as is to a new Viewer window, which the user sees in
            // place of the message dialog.
            if (overviewURL != null) {
                Viewer viewer = new Viewer(overviewURL);
                viewer.show();
            } else {
                JOptionPane.showMessageDialog(context.getApplicationFrame(), 
                                              "The TModel you have selected has no document to retrieve!",
                                              "No Document To Retrieve", 
                                              JOptionPane.INFORMATION_MESSAGE);
            }
            
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

    }


    /**
     * Returns the path of the java executable under the running JVM's java.home.
     */ 
    private String getJVMExecutablePath()  {
    	String result = null;
    		
    	try {                
            // Built from java.home so that the child process runs on the same JVM installation as
            // this browser. For example, java.home "/opt/jdk" with separator "/" gives
            // "/opt/jdk/bin/java", and "C:\jdk" on Windows gives "C:\jdk\bin\java.exe".
            result = (String) System.getProperties().get("java.home");
            result = result + (String) System.getProperties().get("file.separator");
            result = result + BIN;
            result = result + (String) System.getProperties().get("file.separator");
            result = result + JAVA;
            // The suffix is added only on Windows. If java.home is unset the string starts with
            // "null", and this method raises no exception for it.
            if (runningUnderWindows()) {
                result = result + DOT_EXE;
            }
	 	} catch (Exception e) {
	 	    e.printStackTrace(System.out);
	 	}
	 	
    	return result;
    }


    /**
     * Returns an indication of whether browser is running under Windows.
     */ 
    private boolean runningUnderWindows() {
        
        boolean result = false;
        
        try {
            // The test is a case-sensitive search for "Win" in os.name. So "Windows 10" matches,
            // while "Darwin", which holds only a lowercase "win", does not. A missing os.name
            // throws, the trace is printed and false is returned.
            String osName = (String) System.getProperties().get("os.name");
            if ( osName.indexOf("Win") >= 0 ) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
       
        return result;
    }


    /**
     * Fully qualified main class of the generator tool that generateProxy runs. The padding spaces
     * are trimmed before it goes into the command.
     */
    private static String PROXY_GEN_CLASS = " com.hp.soap.tools.WSDLToClientProxy "; 

    /**
     * Generates a Java client side proxy class for the selected WSDL document.
     */ 
    public void generateWSDLProxy(ApplicationContext context) {
        try {       
            JFrame appFrame = context.getApplicationFrame();
            TreeNode selectedTreeNode = context.getSelectedTreeNode();

            // The binding is known only when the selected TModel node sits directly under a
            // binding template. A TModel from the TModels tree has no binding, so no transport
            // check is made for it.
            BindingTemplateNode bindingNode = null;
            if (selectedTreeNode.getParent() != null) {
                if (selectedTreeNode.getParent() instanceof BindingTemplateNode) {
                    bindingNode = (BindingTemplateNode)selectedTreeNode.getParent();
                }
            }

            // As in viewTModel, any selection that is not a TModelNode must be a TModelInfoNode,
            // or the cast throws.
            TModelDetail tModelDetail = null;
            if (selectedTreeNode instanceof TModelNode) {
                tModelDetail = UDDIInquiry.getTModelDetail(((TModelNode) selectedTreeNode).getTModel());  
            } else {
                tModelDetail = UDDIInquiry.getTModelDetail(((TModelInfoNode) selectedTreeNode).getTModelInfo());  
            }

            // The WSDL location is taken from the first TModel's overview URL. A missing doc or
            // URL element leads to the no-WSDL message.
            TModel tModel = (TModel)tModelDetail.getTModelVector().elementAt(0);
            String overviewURL = null;
            OverviewDoc overviewDoc = tModel.getOverviewDoc();
            if (overviewDoc != null) {
                OverviewURL ovURL = overviewDoc.getOverviewURL();
                if (ovURL != null) {
                    overviewURL = ovURL.getText();
                }
            }

            // Only an access point whose URL type is set and is neither "http" nor "https"
            // (matched case-insensitively after trimming) blocks generation. A missing access
            // point or a null URL type lets generation go ahead.
            boolean nonHTTPBinding = false;
            if (bindingNode != null) {
	            AccessPoint accessPoint = bindingNode.getBindingTemplate().getAccessPoint();

	            if (accessPoint != null) {
	                String url = accessPoint.getURLType();
	                if (url != null) {
	                    if (!url.trim().equalsIgnoreCase("http") &&
	                        !url.trim().equalsIgnoreCase("https")) {
	                        nonHTTPBinding = true;
	                    }
	                    url = null;
	                }
	                accessPoint = null;
	            }
            }

            // Both checks come before the directory chooser, so the user is never asked for a
            // directory when generation is refused.
            if ((overviewURL != null) && (!nonHTTPBinding)) {

                // Get directory choice
                File workingDirectory = getWorkingDirectory(appFrame);
                System.out.println("workingdirectory is " + workingDirectory);

                // A null directory means the chooser was cancelled or failed, and nothing is
                // generated or reported.
                if (workingDirectory != null) {

                    // The configured proxy host and port are read again from Configuration here.
                    // generateProxy adds them to the child JVM only when the host is not blank.
                    String strErrorMessage = generateProxy(overviewURL, workingDirectory,
                                                           Configuration.instance().getProxyHost(), 
                                                           Configuration.instance().getProxyPort());

                    // null means the tool exited with status 0. Any other value, including an
                    // empty string, is shown as the error text.
                    if (strErrorMessage == null) {
                        UDDIUtils.showInformationDialog(appFrame, 
                                                          "The client proxy Java class was successfully created into the directory: " + 
                                                          workingDirectory + ".",
                                                          "Client Proxy Created!");                    
                    } else {
                        UDDIUtils.showErrorDialog(appFrame, 
                                                    strErrorMessage,
                                                    "Error Creating Client Proxy");               
                    }

                }

            } else {
                if (nonHTTPBinding) {
                    JOptionPane.showMessageDialog(appFrame, 
                                                  "Can only generate client proxies for bindings of type \"http\" or \"https\"!",
                                                  "Can Not Create Client Side Proxy", 
                                                  JOptionPane.INFORMATION_MESSAGE);                   
                } else {
                    JOptionPane.showMessageDialog(appFrame, 
                                                  "The TModel you have selected has no WSDL document!",
                                                  "No WSDL Document To Retrieve", 
                                                  JOptionPane.INFORMATION_MESSAGE);
                }
                
            }
            
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
        
    } 


    /**
     * One chooser is shared across calls and created only on first use, so later proxy generations
     * reuse the same chooser object.
     */
    private static JFileChooser ms_directoryChooser = null;

    /**
     * Get directory to store proxy.
     */ 
    private File getWorkingDirectory(JFrame appFrame) {
        File result = null;

        try {
	        // The chooser starts in the process's current directory and allows directories only,
	        // labelled for proxy generation.
	        if (ms_directoryChooser == null) {
	            ms_directoryChooser = new JFileChooser(new File("."));
	            ms_directoryChooser.setDialogType(JFileChooser.SAVE_DIALOG);
	            ms_directoryChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	            ms_directoryChooser.setDialogTitle("Choose Directory Where Proxy Should Be Saved");
	            ms_directoryChooser.setApproveButtonText("Generate Proxy");
	        }
            
	        // Only the approve button gives a result. Cancel or closing the dialog returns null.
	        if (ms_directoryChooser.showSaveDialog(appFrame) == JFileChooser.APPROVE_OPTION) {
	            result = ms_directoryChooser.getSelectedFile();
	        }
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }

        return result;
    }

    /**
     * Turns every entry of the given class path into an absolute path.
     */
    private String completeAllPathsInClassPath(String classPath) {

        // Tokens are joined back with the platform path separator. A separator is added only once
        // the result holds at least one entry, so no leading separator appears.
        String result = "";
        try {
	        String delimPath = File.pathSeparator;
	        // StringTokenizer skips empty tokens, so "a.jar::b.jar" yields two entries and the
	        // empty entry is dropped.
	        StringTokenizer tokens = new StringTokenizer(classPath, delimPath);
	        String token = "";
	        File tempFile = null;
	        // Each entry is made absolute against this process's current directory. This matters
	        // because the child runs in the chosen working directory, where relative entries would
	        // resolve wrongly. For example, "lib/a.jar:classes" run from "/app" becomes
	        // "/app/lib/a.jar:/app/classes".
	        while (tokens.hasMoreTokens()) {
	            token = tokens.nextToken();
	            tempFile = new File(token);
	            String s = "";
	            // Both branches give the absolute path string, for directories and for jar files
	            // or entries that do not exist.
	            if (tempFile.isDirectory()) {
	                s = tempFile.getAbsolutePath();
	            } else {
	                s = tempFile.getAbsoluteFile().toString();
	            }
	            if (!result.equals("")) {
	                result = result + File.pathSeparator;
	            }
	            result = result + s;
	        }
            
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
        
        return result;
    }


    /**
     * Executes the client proxy generator tool.  Reads in the error message 
     * text printed out by generation tool and returns it.
     */ 
    private String generateProxy(String overviewURL, File workingDirectory, String proxyHost, String proxyPort) {
 
        // Starts as an empty string so stderr lines can be appended. It becomes null only on exit
        // status 0, so an exception or a non-zero exit returns whatever text was gathered,
        // possibly empty.
        String strResultErrorMessage = "";
        
        try {
            System.out.println("IN generateProxy");
            
            // The child is started with the same Java executable as this JVM.
            String jvmPath = getJVMExecutablePath();

            // The class path of this JVM is passed on, defaulting to "." when the property is
            // unset, so the generator class must be on the browser's own class path.
            String classPath = System.getProperty("java.class.path", ".");
            System.out.println("classPath is " + classPath);
            String classPathAbs = "";
            classPathAbs = completeAllPathsInClassPath(classPath);

            // Argument order matters. The -classpath and -D options must come before the main
            // class name, or the JVM would pass them to the tool as program arguments.
            List command = new ArrayList();
            command.add(jvmPath);
            command.add("-classpath");
            command.add(classPathAbs);

            // if proxy host is not null then specify this system property
            if (proxyHost != null) {
                // Only the http proxy properties are passed on, and only for a non-blank host. The
                // port is trimmed as well, so the host and port travel as a pair.
                if (! proxyHost.trim().equals("")) {
                    command.add("-Dhttp.proxyHost=" + proxyHost.trim());
                    command.add("-Dhttp.proxyPort=" + proxyPort.trim());
                }
            }

            // After the main class come the tool's own arguments, a "-package" option and the WSDL
            // URL last.
            command.add(PROXY_GEN_CLASS.trim());
            command.add("-package");
            command.add("\"\"");
            command.add(overviewURL);

            // Passing an array keeps each element as a single argument, so paths that
            // contain spaces are not split.
            String[] commandArray = (String[]) command.toArray(new String[command.size()]);

            System.out.println("COMMAND LINE: " + command);

	        // The tool's standard output is not read, so it is discarded rather than left to fill
	        // its pipe and stall the tool.
	        Process p = new ProcessBuilder(commandArray).directory(workingDirectory)
	                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();

            // Read std err from exec'ed program.  
            InputStreamReader isr = new InputStreamReader(p.getErrorStream());
            // stderr is read to its end before waitFor. Each line is kept with a trailing newline
            // so the dialog shows the tool's message lines as printed.
            BufferedReader br = new BufferedReader(isr);
            String line = br.readLine();
            while (line != null) {
                strResultErrorMessage = strResultErrorMessage + line + "\n";
                line = br.readLine();
            }

            // Exit status 0 counts as success and discards any warnings printed on stderr. Any
            // non-zero status keeps the collected text as the error message.
            if (p.waitFor() == 0) {
                strResultErrorMessage = null;
            }
            // The process has already ended by this point, so destroy only releases its resources.
            p.destroy();

        } catch (Exception e) {
            e.printStackTrace(System.out);
        }      

        // The outcome is printed to stdout, where null stands for success.
        System.out.println("strErrorMessage is   " + strResultErrorMessage);
        return strResultErrorMessage;
    }
}
