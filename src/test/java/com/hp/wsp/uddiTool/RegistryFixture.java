package com.hp.wsp.uddiTool;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hp.wsp.uddiTool.controller.AsyncUDDICallListener;
import com.hp.wsp.uddiTool.controller.AsyncUDDICallMonitor;
import com.hp.wsp.uddiTool.controller.BusinessEntityData;
import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.controller.UDDIPublishing;
import com.hp.wsp.uddiTool.controller.UDDISearch;
import com.hp.wsp.uddiTool.controller.UDDIUtils;
import com.hp.wsp.uddiTool.controller.UddiTaxonomies;
import com.hp.wsp.uddiTool.controller.UserToken;
import com.hp.wsp.uddiTool.controller.filters.SearchForBusinessesFilter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.uddi4j.UDDIElement;
import org.uddi4j.datatype.business.BusinessEntity;
import org.uddi4j.response.AuthToken;
import org.uddi4j.response.BusinessDetail;
import org.uddi4j.response.BusinessInfo;
import org.uddi4j.response.BusinessList;

/**
 * What the job tests share: the local registry of conf/browser.settings, a login as File > Login
 * makes it, and a hand on the dialogs the program opens.
 */
public final class RegistryFixture {

    private RegistryFixture() {
    }

    /** A name no earlier run used: the registry keeps what the tests save. */
    public static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    /** Reads the settings and taxonomies as the program does, and logs in as File > Login does. */
    public static void login() {
        Configuration.instance().loadFromDisk();
        UddiTaxonomies.getCategoryTypes();
        UddiTaxonomies.getIdentifierTypes();
        UDDIElement token = UDDIPublishing.getAuthToken("tester", "any password");
        assertTrue("login gives an auth token", token instanceof AuthToken);
        UserToken.instance().setAuthInfo(UDDIUtils.getAuthInfoFromAuthToken((AuthToken) token));
    }

    public static BusinessEntity saveBusiness(String name, Vector categories, Vector identifiers) {
        BusinessDetail detail = (BusinessDetail) UDDIPublishing.saveUDDIElement(
                new BusinessEntityData(name, "", "", "", "", categories, identifiers), null);
        assertNotNull("saved " + name, detail);
        return (BusinessEntity) detail.getBusinessEntityVector().elementAt(0);
    }

    /** Waits for an asynchronous call as the tabs do, through its listener; null on an error. */
    public static UDDIElement await(AsyncUDDICallMonitor monitor) throws InterruptedException {
        assertNotNull("the call was started", monitor);
        UDDIElement[] result = new UDDIElement[1];
        CountDownLatch done = new CountDownLatch(1);
        monitor.addAsyncUDDICallListener(new AsyncUDDICallListener() {
            public void finished(UDDIElement element, AsyncUDDICallMonitor m) {
                result[0] = element;
                done.countDown();
            }
            public void error(Exception ex, AsyncUDDICallMonitor m) {
                done.countDown();
            }
            public void cancelled(AsyncUDDICallMonitor m) {
                done.countDown();
            }
        });
        assertTrue("the call returned", done.await(60, TimeUnit.SECONDS));
        return result[0];
    }

    /** Searches businesses by name as the Businesses tab does, sorted by name. */
    public static BusinessList findBusinesses(String namePattern, boolean ascending) throws InterruptedException {
        SearchForBusinessesFilter filter = new SearchForBusinessesFilter();
        filter.setSearchType("Name");
        filter.setBusinessName(namePattern);
        filter.setSortAscendingName(ascending);
        filter.setSortDescendingName(!ascending);
        return (BusinessList) await(UDDISearch.async_find_business(filter));
    }

    public static BusinessInfo findBusiness(String name) throws InterruptedException {
        return (BusinessInfo) findBusinesses(name, true).getBusinessInfos().getBusinessInfoVector().elementAt(0);
    }

    public static List<String> names(BusinessList list) {
        List<String> names = new ArrayList<>();
        for (Object info : list.getBusinessInfos().getBusinessInfoVector()) {
            names.add(((BusinessInfo) info).getDefaultNameString());
        }
        return names;
    }

    /** Runs action on a thread of its own, for the calls that block on a modal dialog. */
    public static Thread inBackground(Runnable action) {
        Thread thread = new Thread(action);
        thread.start();
        return thread;
    }

    /**
     * Waits for a shown dialog with this title, and until it has heard its own shown event, as it
     * has before a user can click: an option pane clears its answer on that event.
     */
    public static JDialog awaitDialog(String title) throws Exception {
        for (int i = 0; i < 600; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle())) {
                    synchronized (window.getTreeLock()) {
                        // show() posts the shown event while it holds this lock.
                    }
                    SwingUtilities.invokeAndWait(() -> { });
                    return (JDialog) window;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog titled " + title);
    }

    /** Waits for a shown window of this type, such as one of the wizards. */
    public static <T extends Window> T awaitWindow(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()) {
                    return type.cast(window);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The message of an option pane dialog. */
    public static String message(JDialog dialog) {
        return String.valueOf(find(dialog, JOptionPane.class).getMessage());
    }

    /** Presses the button with this text, on the event thread. */
    public static void press(Container root, String text) throws Exception {
        SwingUtilities.invokeAndWait(button(root, text)::doClick);
    }

    /** The button with this text, once it is enabled: a user can press no other. */
    public static AbstractButton button(Container root, String text) throws InterruptedException {
        for (AbstractButton button : findAll(root, AbstractButton.class)) {
            if (text.equals(button.getText())) {
                for (int i = 0; i < 100 && !button.isEnabled(); i++) {
                    Thread.sleep(50);
                }
                assertTrue(text + " is enabled", button.isEnabled());
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Moves a wizard on with Next until it can finish, presses Finish and waits until it closes. */
    public static void finish(Window wizard) throws Exception {
        for (AbstractButton button : findAll(wizard, AbstractButton.class)) {
            if ("Finish".equals(button.getText())) {
                while (!button.isEnabled()) {
                    press(wizard, "Next >>");
                }
            }
        }
        press(wizard, "Finish");
        for (int i = 0; i < 600 && wizard.isShowing(); i++) {
            Thread.sleep(50);
        }
    }

    /** Presses the button with this text without waiting for what it opens. */
    public static void pressLater(Container root, String text) throws InterruptedException {
        SwingUtilities.invokeLater(button(root, text)::doClick);
    }

    /** Clicks a row of a tree as a user does, so its mouse listeners see it. */
    public static void clickRow(JTree tree, int row) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            java.awt.Rectangle bounds = tree.getRowBounds(row);
            int x = bounds.x + 2;
            int y = bounds.y + bounds.height / 2;
            tree.setSelectionRow(row);
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                tree.dispatchEvent(new MouseEvent(tree, id, System.currentTimeMillis(), 0, x, y, 1, false,
                        MouseEvent.BUTTON1));
            }
        });
    }

    public static <T> T find(Container root, Class<T> type) {
        List<T> all = findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    public static <T> List<T> findAll(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(findAll((Container) c, type));
            }
        }
        return found;
    }
}
