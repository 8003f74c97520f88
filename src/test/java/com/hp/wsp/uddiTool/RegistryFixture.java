package com.hp.wsp.uddiTool;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hp.wsp.uddiTool.controller.AsyncUDDICallListener;
import com.hp.wsp.uddiTool.controller.AsyncUDDICallMonitor;
import com.hp.wsp.uddiTool.controller.BusinessEntityData;
import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.controller.UDDIPublishing;
import com.hp.wsp.uddiTool.controller.UDDIUtils;
import com.hp.wsp.uddiTool.controller.UddiTaxonomies;
import com.hp.wsp.uddiTool.controller.UserToken;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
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

    /** Waits for a shown dialog with this title. */
    public static JDialog awaitDialog(String title) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle())) {
                    return (JDialog) window;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog titled " + title);
    }

    /** The message of an option pane dialog. */
    public static String message(JDialog dialog) {
        return String.valueOf(find(dialog, JOptionPane.class).getMessage());
    }

    /** Presses the button with this text, on the event thread. */
    public static void press(Container root, String text) throws Exception {
        for (AbstractButton button : findAll(root, AbstractButton.class)) {
            if (text.equals(button.getText())) {
                SwingUtilities.invokeAndWait(button::doClick);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    public static <T> T find(Container root, Class<T> type) {
        List<T> all = findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    private static <T> List<T> findAll(Container root, Class<T> type) {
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
