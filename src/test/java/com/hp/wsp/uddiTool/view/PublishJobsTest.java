/*
 * Exercises browsing, creating, editing and deleting registry entries through the Businesses tree
 * and the Actions menu of one BrowserFrame. publishChain saves a business, a tModel, a service and
 * a binding that links the tModel, all directly through the publishing API. browse then searches
 * that business into the tree and expands its service and binding. Each menu action blocks in a
 * modal wizard, so startWizard runs it on the thread held in running. The test fills the wizard's
 * panels, finishes it and joins that thread through finishAndSave before reading the registry
 * back. Names come from unique, and browse asserts that exactly one business matches.
 */
package com.hp.wsp.uddiTool.view;

import static com.hp.wsp.uddiTool.RegistryFixture.awaitDialog;
import static com.hp.wsp.uddiTool.RegistryFixture.awaitWindow;
import static com.hp.wsp.uddiTool.RegistryFixture.find;
import static com.hp.wsp.uddiTool.RegistryFixture.findAll;
import static com.hp.wsp.uddiTool.RegistryFixture.findBusiness;
import static com.hp.wsp.uddiTool.RegistryFixture.finish;
import static com.hp.wsp.uddiTool.RegistryFixture.inBackground;
import static com.hp.wsp.uddiTool.RegistryFixture.press;
import static com.hp.wsp.uddiTool.RegistryFixture.pressLater;
import static com.hp.wsp.uddiTool.RegistryFixture.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.wsp.uddiTool.RegistryFixture;
import com.hp.wsp.uddiTool.controller.BindingTemplateData;
import com.hp.wsp.uddiTool.controller.UDDIInquiry;
import com.hp.wsp.uddiTool.controller.UDDIPublishing;
import com.hp.wsp.uddiTool.view.bindingTemplateEditor.BindingTemplateDetailsPanel;
import com.hp.wsp.uddiTool.view.bindingTemplateEditor.BindingTemplateWizard;
import com.hp.wsp.uddiTool.view.businessEntityEditor.BusinessEntityDetailsPanel;
import com.hp.wsp.uddiTool.view.businessEntityEditor.BusinessEntityWizard;
import com.hp.wsp.uddiTool.view.businessServiceEditor.BusinessServiceDetailsPanel;
import com.hp.wsp.uddiTool.view.businessServiceEditor.BusinessServiceWizard;
import com.hp.wsp.uddiTool.view.searchForTModels.SearchForTModelsWizard;
import com.hp.wsp.uddiTool.view.tModelEditor.TModelDetailsPanel;
import com.hp.wsp.uddiTool.view.tModelEditor.TModelWizard;
import com.hp.wsp.uddiTool.view.treeNodes.BindingTemplateNode;
import com.hp.wsp.uddiTool.view.treeNodes.BusinessEntityNode;
import com.hp.wsp.uddiTool.view.treeNodes.BusinessServiceNode;
import com.hp.wsp.uddiTool.view.treeNodes.TModelNode;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;
import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.business.BusinessEntity;
import org.uddi4j.datatype.service.BusinessService;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.ServiceDetail;

/**
 * Browse, create, edit and delete, as the tree and the Actions menu run them on the selection.
 */
public class PublishJobsTest {

    /**
     * Shared by all tests. It is only shown for the right-click check, which needs it on screen.
     */
    private static BrowserFrame frame;
    /**
     * The tree of the tab selected when the frame opens, cast to the Businesses view.
     */
    private static BusinessesTreeView tree;
    /**
     * The thread of the action started most recently by startWizard. finishAndSave joins it, so
     * only one wizard action runs at a time.
     */
    private static Thread running;

    @BeforeClass
    public static void openTheWindowAndLogIn() {
        RegistryFixture.login();
        frame = new BrowserFrame();
        tree = (BusinessesTreeView) frame.getSelectedTreeView();
    }

    /** A business with a service, whose binding links a tModel; returns the business name. */
    private static String publishChain() {
        // The service, the tModel and the binding are all named after this business, so a search
        // by this name finds only this chain.
        String name = unique("Chain ");
        BusinessEntity business = RegistryFixture.saveBusiness(name, new Vector(), new Vector());
        TModel tModel = (TModel) UDDIPublishing.saveTModel("http://localhost/" + name.replace(' ', '-') + ".wsdl",
                "interface", name + " interface", null, new Vector(), new Vector());
        ServiceDetail services = (ServiceDetail) UDDIPublishing.saveService(business.getBusinessKey(),
                name + " service", "", new Vector(), null);
        BindingTemplateData binding = new BindingTemplateData("http://localhost/service", "binding");
        binding.setAccessPointType("http");
        // saveService returns a ServiceDetail whose first service holds the key the registry
        // assigned. The binding needs that key to be saved under the service.
        binding.setServiceKey(((BusinessService) services.getBusinessServiceVector().elementAt(0)).getServiceKey());
        binding.addTModel(tModel.getTModelKey(), tModel.getNameString());
        // The binding is saved after the tModel so that it can carry the tModel key the registry
        // already issued.
        UDDIPublishing.saveUDDIElement(binding, null);
        return name;
    }

    /** Searches the business into the Businesses tree and expands its service and binding. */
    private static BusinessEntityNode browse(String name) throws Exception {
        // Searches by exact name in ascending order. The assertion below requires exactly one
        // match.
        tree.refreshTree(RegistryFixture.findBusinesses(name, true));
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        assertEquals(1, root.getChildCount());
        BusinessEntityNode business = (BusinessEntityNode) root.getChildAt(0);
        // Expanded on the event thread. The binding node is read only after the service is
        // expanded, and the tModel child only after the binding is.
        SwingUtilities.invokeAndWait(() -> tree.expandPath(new TreePath(((BusinessServiceNode) business.getChildAt(0)).getPath())));
        BindingTemplateNode binding = (BindingTemplateNode) business.getChildAt(0).getChildAt(0);
        SwingUtilities.invokeAndWait(() -> tree.expandPath(new TreePath(binding.getPath())));
        return business;
    }

    /** Runs an Actions menu entry on the selected node, and answers the wizard it opens. */
    private static <W extends java.awt.Window> W startWizard(TreeNode selected, Runnable action, Class<W> wizardType)
            throws Exception {
        // Actions menu entries act on the tree selection, so it must be set before the action
        // starts. Creating a business passes null because there is no parent.
        tree.setSelectedNode(selected);
        // Stored in the field so finishAndSave can join it later.
        running = inBackground(action);
        return awaitWindow(wizardType);
    }

    /** Finishes the wizard and waits until the menu entry has saved what it held. */
    private static void finishAndSave(java.awt.Window wizard) throws Exception {
        finish(wizard);
        // The action saves after the wizard closes, so the test waits up to 60 seconds before
        // reading the registry back.
        running.join(60000);
    }

    @Test
    public void browseShowsServicesBindingsAndLinkedTModels() throws Exception {
        String name = publishChain();
        BusinessEntityNode business = browse(name);

        BusinessServiceNode service = (BusinessServiceNode) business.getChildAt(0);
        // Each tree level is checked against what publishChain saved: service name, binding access
        // point, then tModel name.
        assertEquals(name + " service", service.getServiceInfo().getDefaultNameString());
        BindingTemplateNode binding = (BindingTemplateNode) service.getChildAt(0);
        assertEquals("http://localhost/service", binding.getBindingTemplate().getAccessPoint().getText());
        TModelNode tModel = (TModelNode) binding.getChildAt(0);
        assertEquals(name + " interface", tModel.getTModel().getNameString());

        // a right click on the business row opens its menu at the mouse
        SwingUtilities.invokeAndWait(() -> frame.setVisible(true));
        try {
            Point click = new Point();
            SwingUtilities.invokeAndWait(() -> {
                Rectangle row = tree.getRowBounds(0);
                // The click point is two pixels into the first row and halfway down it, which is
                // on the business node.
                click.setLocation(row.x + 2, row.y + row.height / 2);
                // A synthetic button-3 release with popupTrigger true, which is the event the tree
                // needs to open its menu.
                tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
                        InputEvent.BUTTON3_MASK, click.x, click.y, 1, true, MouseEvent.BUTTON3));
                // Converted after dispatch, so the click is compared in screen coordinates with
                // the menu's location.
                SwingUtilities.convertPointToScreen(click, tree);
            });
            JPopupMenu menu = null;
            // Searches every window for a popup that is showing. If several are showing, the last
            // one found is used.
            for (Window window : Window.getWindows()) {
                for (JPopupMenu shown : findAll(window, JPopupMenu.class)) {
                    menu = shown.isShowing() ? shown : menu;
                }
            }
            Point at = menu.getLocationOnScreen();
            // The menu's top-left corner must lie within 2 pixels of the click on both axes.
            assertTrue(at + " at " + click, Math.abs(at.x - click.x) <= 2 && Math.abs(at.y - click.y) <= 2);
            // Closes the popup so it does not stay open into later tests.
            SwingUtilities.invokeAndWait(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
        } finally {
            // Hidden again in finally, even if an assertion fails.
            SwingUtilities.invokeAndWait(() -> frame.setVisible(false));
        }
    }

    @Test
    public void createBusinessSavesWhatTheWizardHolds() throws Exception {
        String name = unique("Created ");
        BusinessEntityWizard wizard = startWizard(null,
                () -> BrowserUIActions.instance().createBusinessEntity(frame), BusinessEntityWizard.class);
        // Only the name is filled in; every other page keeps its defaults.
        find(wizard, BusinessEntityDetailsPanel.class).setBusinessName(name);
        finishAndSave(wizard);

        // Finding the business by that name in the registry shows that Finish saved it.
        assertEquals(name, findBusiness(name).getDefaultNameString());
    }

    @Test
    public void createBusinessRefusesABlankName() throws Exception {
        BusinessEntityWizard wizard = startWizard(null,
                () -> BrowserUIActions.instance().createBusinessEntity(frame), BusinessEntityWizard.class);
        // A name of two spaces counts as empty.
        find(wizard, BusinessEntityDetailsPanel.class).setBusinessName("  ");
        // pressLater is used because the refusal dialog is modal and would block a direct press.
        pressLater(wizard, "Finish");

        JDialog refusal = awaitDialog("No Business Name specified");
        assertTrue(RegistryFixture.message(refusal).startsWith("The Business Name field cannot be empty."));
        press(refusal, "OK");
        // After the refusal the wizard stays showing. Cancel then closes it so the action thread
        // can end.
        assertTrue("the wizard stays open", wizard.isShowing());
        press(wizard, "Cancel");
    }

    @Test
    public void createAServiceAndUnderItABindingLinkedToATModel() throws Exception {
        String name = unique("Host ");
        // The business and tModel are saved directly through the API. Only the service and the
        // binding go through wizards.
        RegistryFixture.saveBusiness(name, new Vector(), new Vector());
        String tModelName = unique("Linked interface ");
        TModel tModel = (TModel) UDDIPublishing.saveTModel("http://localhost/linked.wsdl", "", tModelName, null,
                new Vector(), new Vector());
        // The tree holds only this business, so the root's first child is its node.
        tree.refreshTree(RegistryFixture.findBusinesses(name, true));
        TreeNode business = ((TreeNode) tree.getModel().getRoot()).getChildAt(0);

        // The same create action opens a service wizard when a business is selected, and a binding
        // wizard when a service is selected, as below.
        BusinessServiceWizard serviceWizard = startWizard(business,
                () -> BrowserUIActions.instance().createUDDIObject(frame), BusinessServiceWizard.class);
        find(serviceWizard, BusinessServiceDetailsPanel.class).setServiceName(name + " service");
        finishAndSave(serviceWizard);

        // Searched again so the tree shows the service the wizard saved.
        tree.refreshTree(RegistryFixture.findBusinesses(name, true));
        BusinessServiceNode service = (BusinessServiceNode) ((TreeNode) tree.getModel().getRoot()).getChildAt(0).getChildAt(0);
        assertEquals(name + " service", service.getServiceInfo().getDefaultNameString());

        BindingTemplateWizard bindingWizard = startWizard(service,
                () -> BrowserUIActions.instance().createUDDIObject(frame), BindingTemplateWizard.class);
        find(bindingWizard, BindingTemplateDetailsPanel.class).setAccessPointURL("http://localhost/created");
        press(bindingWizard, "Next >>");
        // The filter wizard is modal, so the button is pressed later. The wizard is given the
        // tModel name and finished before Search is pressed.
        pressLater(bindingWizard, "Edit Filter...");
        SearchForTModelsWizard search = awaitWindow(SearchForTModelsWizard.class);
        search.setTModelName(tModelName);
        finish(search);
        press(bindingWizard, "Search");
        // The second JTree in the binding wizard holds the search results. Row 1 is clicked and
        // then linked.
        JTree results = findAll(bindingWizard, JTree.class).get(1);
        RegistryFixture.clickRow(results, 1);
        press(bindingWizard, "<< Link");
        finishAndSave(bindingWizard);

        Vector keys = new Vector();
        // The service key comes from the tree node, but the binding is read back from the
        // registry.
        keys.add(service.getServiceInfo().getServiceKey());
        BusinessService saved = (BusinessService) UDDIInquiry.getServiceDetail(keys).getBusinessServiceVector().elementAt(0);
        BindingTemplate binding = (BindingTemplate) saved.getBindingTemplates().getBindingTemplateVector().elementAt(0);
        assertEquals("http://localhost/created", binding.getAccessPoint().getText());
        // The first tModel instance of the saved binding must be the tModel that was linked.
        assertEquals(tModel.getTModelKey(), ((org.uddi4j.datatype.binding.TModelInstanceInfo) binding.getTModelInstanceDetails().getTModelInstanceInfoVector().elementAt(0)).getTModelKey());
    }

    @Test
    public void editSavesTheBusinessServiceBindingAndTModelAndTheyReadBack() throws Exception {
        String name = publishChain();
        BusinessEntityNode business = browse(name);
        BusinessServiceNode service = (BusinessServiceNode) business.getChildAt(0);
        BindingTemplateNode binding = (BindingTemplateNode) service.getChildAt(0);
        TModelNode tModel = (TModelNode) binding.getChildAt(0);
        // One edit action serves all four objects; which wizard opens depends on the type of the
        // selected node.
        Runnable edit = () -> BrowserUIActions.instance().editUDDIObject(frame);

        // The edits run in order: business, service, binding, tModel. Each is joined before the
        // next node is selected.
        BusinessEntityWizard businessWizard = startWizard(business, edit, BusinessEntityWizard.class);
        find(businessWizard, BusinessEntityDetailsPanel.class).setDescription("edited business");
        finishAndSave(businessWizard);
        BusinessServiceWizard serviceWizard = startWizard(service, edit, BusinessServiceWizard.class);
        find(serviceWizard, BusinessServiceDetailsPanel.class).setDescription("edited service");
        finishAndSave(serviceWizard);
        BindingTemplateWizard bindingWizard = startWizard(binding, edit, BindingTemplateWizard.class);
        find(bindingWizard, BindingTemplateDetailsPanel.class).setAccessPointURL("http://localhost/edited");
        finishAndSave(bindingWizard);
        TModelWizard tModelWizard = startWizard(tModel, edit, TModelWizard.class);
        find(tModelWizard, TModelDetailsPanel.class).setDescription("edited tModel");
        finishAndSave(tModelWizard);

        // Reading from the business down lets one query check the business, service and binding
        // edits together.
        BusinessEntity readBusiness = (BusinessEntity) UDDIInquiry.getBusinessDetail(business.getBusinessInfo())
                .getBusinessEntityVector().elementAt(0);
        assertEquals("edited business", readBusiness.getDefaultDescriptionString());
        BusinessService readService = (BusinessService) readBusiness.getBusinessServices().getBusinessServiceVector().elementAt(0);
        assertEquals("edited service", readService.getDefaultDescriptionString());
        BindingTemplate readBinding = (BindingTemplate) readService.getBindingTemplates().getBindingTemplateVector().elementAt(0);
        assertEquals("http://localhost/edited", readBinding.getAccessPoint().getText());
        // Changing the access point must not drop the tModel link that publishChain made.
        assertEquals("the binding keeps its tModel", 1, readBinding.getTModelInstanceDetails().getTModelInstanceInfoVector().size());
        assertEquals("edited tModel", UDDIInquiry.getTModel(tModel.getTModel().getTModelKey()).getDefaultDescriptionString());
    }

    /** Selects the node, clicks the Actions menu item of this name, which must be enabled, and answers OK. */
    private static void delete(TreeNode node, String item) throws Exception {
        tree.setSelectedNode(node);
        for (JMenu menu : findAll(frame.getJMenuBar(), JMenu.class)) {
            if ("Actions".equals(menu.getText())) {
                // The menu is found by its text, and the item is pressed later because it opens a
                // modal confirmation.
                pressLater(menu.getPopupMenu(), item);
            }
        }
        press(awaitDialog("Delete Confirmation"), "OK");
        // An empty task run on the event thread. Work queued there before it, such as tree
        // updates, is done before the next assertion.
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    public void deleteRemovesATModelLinkABindingAServiceAndABusiness() throws Exception {
        String name = publishChain();
        BusinessEntityNode business = browse(name);
        BusinessServiceNode service = (BusinessServiceNode) business.getChildAt(0);
        BindingTemplateNode binding = (BindingTemplateNode) service.getChildAt(0);
        Vector serviceKeys = new Vector();
        serviceKeys.add(service.getServiceInfo().getServiceKey());

        // Deletes bottom up: the tModel link, then the binding, the service and the business. Each
        // step is checked against the tree or the registry.
        delete(binding.getChildAt(0), "Delete Link To TModel");
        assertEquals(0, binding.getChildCount());
        BindingTemplate unlinked = (BindingTemplate) ((BusinessService) UDDIInquiry.getServiceDetail(serviceKeys)
                .getBusinessServiceVector().elementAt(0)).getBindingTemplates().getBindingTemplateVector().elementAt(0);
        // A binding with no link may have no tModelInstanceDetails at all or an empty list; either
        // one passes.
        assertTrue(unlinked.getTModelInstanceDetails() == null
                || unlinked.getTModelInstanceDetails().getTModelInstanceInfoVector().isEmpty());

        delete(binding, "Delete Binding Template");
        // Once its only binding is deleted, the service has no bindingTemplates.
        assertNull(((BusinessService) UDDIInquiry.getServiceDetail(serviceKeys).getBusinessServiceVector().elementAt(0))
                .getBindingTemplates());

        delete(service, "Delete Business Service");
        assertEquals(0, business.getChildCount());
        // After the service is deleted, getServiceDetail returns null for its key.
        assertNull(UDDIInquiry.getServiceDetail(serviceKeys));

        delete(business, "Delete Business Entity");
        // A search by the name now finds no business.
        assertEquals(0, RegistryFixture.findBusinesses(name, true).getBusinessInfos().size());
    }
}
