/*
 * Tests the searches of the three tabs and the creating, editing and deleting of tModels in the
 * TModels tab, all on one BrowserFrame. Some searches call UDDISearch directly with a filter and
 * await; others press tab buttons or fill a search wizard and then read the tree. Objects are
 * saved through UDDIPublishing under names from unique, and searches use those names as exact
 * values or as prefixes with %. Each test that switches tabs selects tab 0 again at its end.
 */
package com.hp.wsp.uddiTool.view;

import static com.hp.wsp.uddiTool.RegistryFixture.await;
import static com.hp.wsp.uddiTool.RegistryFixture.awaitDialog;
import static com.hp.wsp.uddiTool.RegistryFixture.awaitWindow;
import static com.hp.wsp.uddiTool.RegistryFixture.button;
import static com.hp.wsp.uddiTool.RegistryFixture.find;
import static com.hp.wsp.uddiTool.RegistryFixture.finish;
import static com.hp.wsp.uddiTool.RegistryFixture.inBackground;
import static com.hp.wsp.uddiTool.RegistryFixture.names;
import static com.hp.wsp.uddiTool.RegistryFixture.press;
import static com.hp.wsp.uddiTool.RegistryFixture.pressLater;
import static com.hp.wsp.uddiTool.RegistryFixture.saveBusiness;
import static com.hp.wsp.uddiTool.RegistryFixture.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.wsp.uddiTool.RegistryFixture;
import com.hp.wsp.uddiTool.controller.BindingTemplateData;
import com.hp.wsp.uddiTool.controller.UDDIDeletes;
import com.hp.wsp.uddiTool.controller.UDDIInquiry;
import com.hp.wsp.uddiTool.controller.UDDIPublishing;
import com.hp.wsp.uddiTool.controller.UDDISearch;
import com.hp.wsp.uddiTool.controller.dataObjects.CategoryRowData;
import com.hp.wsp.uddiTool.controller.dataObjects.IdentifierRowData;
import com.hp.wsp.uddiTool.controller.dataObjects.TModelKeyAndName;
import com.hp.wsp.uddiTool.controller.filters.SearchForBusinessesFilter;
import com.hp.wsp.uddiTool.controller.filters.SearchForServicesFilter;
import com.hp.wsp.uddiTool.controller.filters.SearchForTModelsFilter;
import com.hp.wsp.uddiTool.view.fmwk.CategorySelectionPanel;
import com.hp.wsp.uddiTool.view.fmwk.IdentifierSelectionPanel;
import com.hp.wsp.uddiTool.view.searchForTModels.SearchForTModelsWizard;
import com.hp.wsp.uddiTool.view.tModelEditor.TModelDetailsPanel;
import com.hp.wsp.uddiTool.view.tModelEditor.TModelWizard;
import com.hp.wsp.uddiTool.view.treeNodes.BindingTemplateNode;
import com.hp.wsp.uddiTool.view.treeNodes.BusinessServiceNode;
import com.hp.wsp.uddiTool.view.treeNodes.TModelInfoNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;
import org.uddi4j.datatype.business.BusinessEntity;
import org.uddi4j.datatype.service.BusinessService;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.BusinessList;
import org.uddi4j.response.ServiceDetail;
import org.uddi4j.response.TModelInfo;
import org.uddi4j.response.TModelList;
import org.uddi4j.util.KeyedReference;

/**
 * The searches of the three tabs, and the tModel jobs of the TModels tab.
 */
public class SearchJobsTest {

    /**
     * Shared by all tests. Each test that changes the tab selects tab 0 again before it ends.
     */
    private static BrowserFrame frame;

    @BeforeClass
    public static void openTheWindowAndLogIn() {
        RegistryFixture.login();
        frame = new BrowserFrame();
    }

    /**
     * Wraps one row in a Vector, which is the form the filters and the selection panels take rows
     * in.
     */
    private static Vector rows(Object row) {
        Vector rows = new Vector();
        rows.add(row);
        return rows;
    }

    /**
     * Sets both categories and identifiers, sorted ascending by name. The search type decides
     * which of them the search uses.
     */
    private static BusinessList findBusinesses(String type, Vector categories, Vector identifiers) throws Exception {
        SearchForBusinessesFilter filter = new SearchForBusinessesFilter();
        filter.setSearchType(type);
        filter.setCategories(categories);
        filter.setIdentifiers(identifiers);
        filter.setSortAscendingName(true);
        return (BusinessList) await(UDDISearch.async_find_business(filter));
    }

    @Test
    public void businessesAreFoundByNamePrefixIdentifierAndCategoryInTheChosenOrder() throws Exception {
        // The prefix is also the value of the category and of the identifier, so those searches
        // match only these two businesses.
        String prefix = unique("Sorted ");
        Vector categories = rows(new CategoryRowData("NAICS", "Software", prefix));
        Vector identifiers = rows(new IdentifierRowData("DUNS", "D-U-N-S", prefix));
        // B is saved before A, so the ascending result cannot simply reflect save order.
        saveBusiness(prefix + " B", categories, identifiers);
        saveBusiness(prefix + " A", categories, identifiers);

        List<String> ascending = List.of(prefix + " A", prefix + " B");
        assertEquals(ascending, names(RegistryFixture.findBusinesses(prefix + "%", true)));
        // With descending order, B comes before A.
        assertEquals(List.of(prefix + " B", prefix + " A"), names(RegistryFixture.findBusinesses(prefix + "%", false)));
        assertEquals(ascending, names(findBusinesses("Identifier", new Vector(), identifiers)));
        assertEquals(ascending, names(findBusinesses("Category", categories, new Vector())));

        // a search type built at run time searches and describes the filter as the literal does
        SearchForBusinessesFilter built = new SearchForBusinessesFilter();
        // "Category" is built at run time, so the filter must compare the search type by content
        // and not by reference to the literal.
        built.setSearchType(new StringBuilder("Cate").append("gory").toString());
        built.setCategories(categories);
        built.setSortAscendingName(true);
        assertEquals(ascending, names((BusinessList) await(UDDISearch.async_find_business(built))));
        // toString starts with the type, here "SEARCH TYPE = Category".
        assertTrue(built.toString(), built.toString().startsWith("SEARCH TYPE = Category"));
    }

    private static List<String> tModelNames(TModelList list) {
        List<String> names = new ArrayList<>();
        // Keeps result order, so comparing with a List also checks the sorting.
        for (Object info : list.getTModelInfos().getTModelInfoVector()) {
            names.add(((TModelInfo) info).getNameString());
        }
        return names;
    }

    /**
     * Callers pass null categories or identifiers when the search type does not use them.
     */
    private static TModelList findTModels(String type, String name, Vector categories, Vector identifiers) throws Exception {
        SearchForTModelsFilter filter = new SearchForTModelsFilter();
        filter.setSearchType(type);
        filter.setTModelName(name);
        filter.setCategories(categories);
        filter.setIdentifiers(identifiers);
        filter.setSortAscendingName(true);
        return (TModelList) await(UDDISearch.async_find_tModel(filter));
    }

    @Test
    public void aTModelCreatedWithIdentifiersAndCategoriesIsFoundByEachAndDeleted() throws Exception {
        String name = unique("Interface ");
        // A second tModel shares the name prefix but has no identifiers or categories. It must
        // appear in the name search and be absent from the other two.
        UDDIPublishing.saveTModel("http://localhost/other.wsdl", "", name + " other", null, new Vector(), new Vector());
        Vector categories = rows(new CategoryRowData("NAICS", "Software", name));
        Vector identifiers = rows(new IdentifierRowData("DUNS", "D-U-N-S", name));

        // Index 1 is the TModels tab.
        JTabbedPane tabs = find(frame.getContentPane(), JTabbedPane.class);
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(1));
        TModelsTreeView tree = (TModelsTreeView) frame.getSelectedTreeView();
        // With the root selected, create makes a new tModel instead of acting on an existing one.
        tree.setSelectedNode((TreeNode) tree.getModel().getRoot());
        Thread create = inBackground(() -> BrowserUIActions.instance().createUDDIObject(frame));
        TModelWizard wizard = awaitWindow(TModelWizard.class);
        TModelDetailsPanel details = find(wizard, TModelDetailsPanel.class);
        details.setName(name);
        details.setInterfaceURL("http://localhost/interface.wsdl");
        // The wizard pages come in order: details, identifiers, categories.
        press(wizard, "Next >>");
        find(wizard, IdentifierSelectionPanel.class).setRowData(identifiers);
        press(wizard, "Next >>");
        find(wizard, CategorySelectionPanel.class).setRowData(categories);
        finish(wizard);
        create.join(60000);

        // The prefix search finds both tModels sorted by name, with the shorter name first.
        assertEquals(List.of(name, name + " other"), tModelNames(findTModels("Name", name + "%", null, null)));
        TModelList byCategory = findTModels("Category", "", categories, null);
        assertEquals(List.of(name), tModelNames(byCategory));
        assertEquals(List.of(name), tModelNames(findTModels("Identifier", "", null, identifiers)));
        TModelInfo info = (TModelInfo) byCategory.getTModelInfos().getTModelInfoVector().elementAt(0);
        TModel saved = UDDIInquiry.getTModel(info.getTModelKey());
        assertEquals("http://localhost/interface.wsdl", saved.getOverviewDoc().getOverviewURLString());
        // The saved identifier's key value is the name used for the identifier row.
        assertEquals(name, ((KeyedReference) saved.getIdentifierBag().getKeyedReferenceVector().elementAt(0)).getKeyValue());

        // The tree is loaded with the category result, so its child 0 is the new tModel, which is
        // then deleted.
        tree.refreshTree(byCategory);
        tree.setSelectedNode(((TreeNode) tree.getModel().getRoot()).getChildAt(0));
        Thread delete = inBackground(() -> BrowserUIActions.instance().deleteSelection(frame));
        // The action thread waits on the modal confirmation and is joined after OK.
        press(awaitDialog("Delete Confirmation"), "OK");
        delete.join(60000);
        assertEquals(List.of(name + " other"), tModelNames(findTModels("Name", name + "%", null, null)));
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(0));
    }

    @Test
    public void anIdentifierSearchMatchingAllListsOnlyTheTModelHoldingEveryIdentifier() throws Exception {
        String name = unique("Keyed ");
        // Two identifiers with different schemes. Only the third tModel holds both of them.
        IdentifierRowData duns = new IdentifierRowData("DUNS", "echo-duns", name);
        IdentifierRowData register = new IdentifierRowData("Thomas Register", "echo-tr", name);
        Vector both = rows(duns);
        both.add(register);
        UDDIPublishing.saveTModel("", "", name + " DUNS", null, new Vector(), rows(duns));
        UDDIPublishing.saveTModel("", "", name + " register", null, new Vector(), rows(register));
        UDDIPublishing.saveTModel("", "", name + " both", null, new Vector(), both);

        JTabbedPane tabs = find(frame.getContentPane(), JTabbedPane.class);
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(1));
        TModelsTab tab = find(frame.getContentPane(), TModelsTab.class);
        // Pressed later because the filter wizard is modal.
        pressLater(tab, "Define Search Filter...");
        SearchForTModelsWizard wizard = awaitWindow(SearchForTModelsWizard.class);
        press(wizard, "Search for TModels by their identifiers");
        press(wizard, "Next >>");
        find(wizard, IdentifierSelectionPanel.class).setRowData(both);
        // With matching all, a tModel that holds only one of the identifiers is not listed, so
        // only "both" remains.
        press(wizard, "Find only tModels matching all");
        finish(wizard);
        press(tab, "Search");
        button(tab, "Search"); // enabled again once the result is in the tree
        TreeNode root = (TreeNode) ((UDDITreeView) frame.getSelectedTreeView()).getModel().getRoot();
        assertEquals(1, root.getChildCount());
        assertEquals(name + " both", ((TModelInfoNode) root.getChildAt(0)).getTModelInfo().getNameString());
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(0));
    }

    @Test
    public void aTModelCreatedWhileAnotherIsSelectedIsAddedBesideItAndAnEditRenamesTheSelectedOne() throws Exception {
        String name = unique("Selected ");
        UDDIPublishing.saveTModel("", "", name, null, new Vector(), new Vector());
        JTabbedPane tabs = find(frame.getContentPane(), JTabbedPane.class);
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(1));
        TModelsTreeView tree = (TModelsTreeView) frame.getSelectedTreeView();
        // An exact-name search, so the tree holds only this tModel, which is then selected.
        tree.refreshTree(findTModels("Name", name, null, null));
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        TModelInfoNode selected = (TModelInfoNode) root.getChildAt(0);
        tree.setSelectedNode(selected);

        Thread create = inBackground(() -> BrowserUIActions.instance().createUDDIObject(frame));
        TModelWizard wizard = awaitWindow(TModelWizard.class);
        find(wizard, TModelDetailsPanel.class).setName(name + " new");
        finish(wizard);
        create.join(60000);
        // The new tModel is added under the root beside the selected one, as child 0, and not
        // beneath it.
        assertEquals(2, root.getChildCount());
        assertEquals(name + " new", ((TModelInfoNode) root.getChildAt(0)).getTModelInfo().getNameString());
        assertEquals(name, selected.getTModelInfo().getNameString());

        // Edit acts on the selection, which is still the original node.
        Thread edit = inBackground(() -> BrowserUIActions.instance().editUDDIObject(frame));
        wizard = awaitWindow(TModelWizard.class);
        find(wizard, TModelDetailsPanel.class).setName(name + " edited");
        finish(wizard);
        edit.join(60000);
        assertEquals(2, root.getChildCount());
        // The edit renamed the selected node in place, and no third node appeared.
        assertEquals(name + " edited", selected.getTModelInfo().getNameString());
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(0));
    }

    @Test
    public void servicesByInterfaceAreTheServicesWhoseBindingsImplementTheTModel() throws Exception {
        String name = unique("Implementer ");
        TModel tModel = (TModel) UDDIPublishing.saveTModel("http://localhost/i.wsdl", "", name + " interface", null,
                new Vector(), new Vector());
        // Two businesses, each with one service whose binding links the tModel and one whose
        // binding does not.
        for (String business : List.of(name + " A", name + " B")) {
            BusinessEntity entity = saveBusiness(business, new Vector(), new Vector());
            for (String service : List.of(" implements", " does not")) {
                ServiceDetail saved = (ServiceDetail) UDDIPublishing.saveService(entity.getBusinessKey(), business + service,
                        "", new Vector(), null);
                BindingTemplateData binding = new BindingTemplateData("http://localhost/" + service.trim(), "");
                binding.setServiceKey(((BusinessService) saved.getBusinessServiceVector().elementAt(0)).getServiceKey());
                if (service.equals(" implements")) {
                    binding.addTModel(tModel.getTModelKey(), tModel.getNameString());
                }
                UDDIPublishing.saveUDDIElement(binding, null);
            }
        }

        JTabbedPane tabs = find(frame.getContentPane(), JTabbedPane.class);
        // Index 2 is the Services tab.
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(2));
        ServicesTab tab = find(frame.getContentPane(), ServicesTab.class);
        ((SearchForServicesFilter) frame.getCurrentFilter())
                .setTModels(rows(new TModelKeyAndName(tModel.getTModelKey(), tModel.getNameString())));
        UDDITreeView tree = (UDDITreeView) frame.getSelectedTreeView();
        // searchClicked runs on the event thread, and the result reaches the tree later.
        SwingUtilities.invokeAndWait(tab::searchClicked);
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        // Polls up to 600 times at 50 ms, about 30 seconds, re-reading the root each time in case
        // the search replaced it.
        for (int i = 0; i < 600 && root.getChildCount() == 0; i++) {
            Thread.sleep(50);
            root = (TreeNode) tree.getModel().getRoot();
        }

        List<String> found = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            found.add(((BusinessServiceNode) root.getChildAt(i)).getServiceInfo().getDefaultNameString());
        }
        // Sorted because only which services are found is checked, not their order in the tree.
        found.sort(null);
        assertEquals(List.of(name + " A implements", name + " B implements"), found);

        // taking the link from one binding leaves it on the other
        List<BindingTemplateNode> bindings = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            DefaultMutableTreeNode service = (DefaultMutableTreeNode) root.getChildAt(i);
            // Each service is expanded, then its binding, so that the binding's tModel child is
            // present before it is counted.
            SwingUtilities.invokeAndWait(() -> tree.expandPath(new TreePath(service.getPath())));
            BindingTemplateNode binding = (BindingTemplateNode) service.getChildAt(0);
            SwingUtilities.invokeAndWait(() -> tree.expandPath(new TreePath(binding.getPath())));
            bindings.add(binding);
        }
        assertEquals(1, bindings.get(1).getChildCount());
        // Removes the link only from the first binding. Only that binding's node must lose its
        // tModel child.
        assertTrue(UDDIDeletes.deleteTModelFromBinding(tModel, bindings.get(0).getBindingTemplate()));
        assertEquals(0, bindings.get(0).getChildCount());
        assertEquals(1, bindings.get(1).getChildCount());
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(0));
    }
}
