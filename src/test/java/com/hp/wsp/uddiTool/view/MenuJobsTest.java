/*
 * Drives Edit > Settings, Get TModel, Help > About and the connection diagnosis against one
 * BrowserFrame. System properties point the settings file and the URL list into a temporary
 * folder. Before the class and before each test, the shipped conf/browser.settings is copied over
 * that file and the fixture logs in again. Once the frame exists, its connections are also reset.
 * Actions that open modal dialogs run on background threads from inBackground, while the test
 * answers the dialog and then joins the thread. Unreachable endpoints are built from ports that a
 * ServerSocket bound and then released.
 */
package com.hp.wsp.uddiTool.view;

import static com.hp.wsp.uddiTool.RegistryFixture.await;
import static com.hp.wsp.uddiTool.RegistryFixture.awaitDialog;
import static com.hp.wsp.uddiTool.RegistryFixture.awaitWindow;
import static com.hp.wsp.uddiTool.RegistryFixture.find;
import static com.hp.wsp.uddiTool.RegistryFixture.findAll;
import static com.hp.wsp.uddiTool.RegistryFixture.inBackground;
import static com.hp.wsp.uddiTool.RegistryFixture.message;
import static com.hp.wsp.uddiTool.RegistryFixture.press;
import static com.hp.wsp.uddiTool.RegistryFixture.pressLater;
import static com.hp.wsp.uddiTool.RegistryFixture.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.wsp.uddiTool.RegistryFixture;
import com.hp.wsp.uddiTool.controller.CommExceptionContext;
import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.controller.UDDIPublishing;
import com.hp.wsp.uddiTool.controller.UDDISearch;
import com.hp.wsp.uddiTool.controller.UddiURLs;
import com.hp.wsp.uddiTool.controller.filters.SearchForBusinessesFilter;
import com.hp.wsp.uddiTool.view.treeNodes.TModelInfoNode;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.TModelInfo;
import org.uddi4j.transport.TransportException;

/**
 * Edit > Settings, Get TModel, Help > About and the connection diagnosis, on a copy of the
 * settings file.
 */
public class MenuJobsTest {

    /**
     * JUnit removes this folder after the class, along with the settings copy, the URL list, the
     * viewer script and its output.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    /**
     * The copy that browserSettingsFile names. It is overwritten before each test, so changes a
     * test saves do not carry into the next one.
     */
    private static File settings;
    /**
     * Shared by all tests. It is created only after the first copy and login, so that first call
     * of logInWithTheShippedSettings skips the reset.
     */
    private static BrowserFrame frame;

    @BeforeClass
    public static void openTheWindowOnACopyOfTheSettings() throws Exception {
        settings = new File(folder.getRoot(), "browser.settings");
        // Both properties are set before any frame or search exists, so every later read and save
        // goes through the temporary folder.
        System.setProperty("browserSettingsFile", settings.getPath());
        System.setProperty("urlsConfigFile", new File(folder.getRoot(), "UDDI-URLs.xml").getPath());
        logInWithTheShippedSettings();
        frame = new BrowserFrame();
    }

    @Before
    public void logInAgainWithTheShippedSettings() throws Exception {
        logInWithTheShippedSettings();
    }

    private static void logInWithTheShippedSettings() throws Exception {
        // REPLACE_EXISTING is needed because every call after the first overwrites a copy that an
        // earlier test may have changed and saved.
        Files.copy(new File("conf/browser.settings").toPath(), settings.toPath(), StandardCopyOption.REPLACE_EXISTING);
        RegistryFixture.login();
        // The frame is still null during the @BeforeClass call, because it is assigned only after
        // this method returns.
        if (frame != null) {
            frame.resetAllConnections();
        }
    }

    @AfterClass
    public static void forgetTheCopy() {
        System.clearProperty("browserSettingsFile");
        System.clearProperty("urlsConfigFile");
    }

    /**
     * Port 0 lets the system pick a free port. The socket closes on return, so nothing in these
     * tests listens on that port afterwards.
     */
    private static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static String closedPortURL() throws Exception {
        // An inquiry URL on such a port. The tests expect a search against it to fail with a
        // TransportException.
        return "http://localhost:" + closedPort() + "/juddiv3/services/inquiryv2";
    }

    private static Object search() throws Exception {
        SearchForBusinessesFilter filter = new SearchForBusinessesFilter();
        filter.setSearchType("Name");
        filter.setBusinessName("Any%");
        // The tests treat a null result from await as a failed search, as failedSearch asserts.
        return await(UDDISearch.async_find_business(filter));
    }

    private static Exception failedSearch() throws Exception {
        assertNull(search());
        // Because the search returned no result, its cause is read from the exception context that
        // recorded it.
        return CommExceptionContext.instance().getLastException();
    }

    /** Edit > Settings: changes the dialog, presses OK and waits until the settings are applied. */
    private static void settings(Consumer<ConfigDialog> change) throws Exception {
        // modifySettings runs on its own thread because the dialog holds its caller until OK.
        // Meanwhile the test drives the dialog.
        Thread action = inBackground(() -> BrowserUIActions.instance().modifySettings(frame, frame));
        ConfigDialog dialog = awaitWindow(ConfigDialog.class);
        // invokeAndWait makes the change on the event thread and completes it before OK is
        // pressed.
        SwingUtilities.invokeAndWait(() -> change.accept(dialog));
        press(dialog, "OK");
        // Waits up to 30 seconds for the action to apply and save the settings. On timeout, join
        // returns without an error.
        action.join(30000);
    }

    @Test
    public void settingsAreSavedReadBackAndTheConnectionsFollowThem() throws Exception {
        String shipped = Configuration.instance().getInquiryURL();
        String unreachable = closedPortURL();
        Thread action = inBackground(() -> BrowserUIActions.instance().modifySettings(frame, frame));
        ConfigDialog dialog = awaitWindow(ConfigDialog.class);
        SwingUtilities.invokeLater(() -> dialog.setInquiryURL("not a url"));
        // Setting the malformed URL raises a first alert, answered here. Pressing OK afterwards
        // raises a second alert that carries MSG_INVALID_URL.
        press(awaitDialog(ConfigPanel.LBL_ALERT), "OK");
        // pressLater is used because the alert that OK opens is modal and would block a direct
        // press.
        pressLater(dialog, "OK");
        JDialog alert = awaitDialog(ConfigPanel.LBL_ALERT);
        assertEquals(ConfigPanel.MSG_INVALID_URL, message(alert));
        press(alert, "OK");
        // With a malformed URL, OK only shows the alert, and the dialog stays up for another try.
        assertTrue("a malformed URL keeps the dialog open", dialog.isShowing());

        SwingUtilities.invokeAndWait(() -> dialog.setInquiryURL(unreachable));
        dialog.setMaxRows("25");
        press(dialog, "OK");
        action.join(30000);

        // The file is read back directly to prove the values reached disk, not just memory.
        Properties saved = new Properties();
        try (FileInputStream in = new FileInputStream(settings)) {
            saved.load(in);
        }
        assertEquals(unreachable, saved.getProperty(Configuration.INQUIRY_URL));
        assertEquals("25", saved.getProperty(Configuration.MAX_ROWS));
        // The in-memory value is overwritten first, so a 25 seen after loadFromDisk can only have
        // come from the file.
        Configuration.instance().setMaxRows("10000");
        Configuration.instance().loadFromDisk();
        assertEquals("25", Configuration.instance().getMaxRows());
        // Searches now use the closed-port inquiry URL from the dialog, so the search fails at the
        // transport.
        assertTrue("searches use the new inquiry URL", failedSearch() instanceof TransportException);

        // The proxy is a closed port while the inquiry URL is the shipped one, so this failure can
        // only come from the proxy.
        int proxyPort = closedPort();
        settings(proxied -> {
            proxied.setInquiryURL(shipped);
            proxied.setUseProxy(true);
            proxied.setProxyHost("localhost");
            proxied.setProxyPort(String.valueOf(proxyPort));
        });
        assertTrue("searches go through the proxy", failedSearch() instanceof TransportException);
        settings(direct -> direct.setUseProxy(false));
        // Same URL with the proxy off: a non-null result shows the proxy is no longer used.
        assertNotNull("with the proxy off the next search goes direct", search());
    }

    @Test
    public void aPublishURLChangeKeepsTheInquiryURLsOfTheURLList() throws Exception {
        // the URL list as an earlier run left it, read afresh as at a start of the program
        File urls = new File(System.getProperty("urlsConfigFile"));
        String custom = "http://localhost:1/custom-inquiry";
        // Writes a list with two version-2 inquiry URLs, the current one and a custom one, plus
        // the current publish URL.
        Files.writeString(urls.toPath(), "<ToolUDDIUrls><InquiryURLs><ToolURL uddiVersion=\"2\">"
                + Configuration.instance().getInquiryURL() + "</ToolURL><ToolURL uddiVersion=\"2\">" + custom
                + "</ToolURL></InquiryURLs><PublishURLs><ToolURL>" + Configuration.instance().getPublishURL()
                + "</ToolURL></PublishURLs></ToolUDDIUrls>");
        // Clears the private flag by reflection so that UddiURLs reads the file written above.
        Field read = UddiURLs.class.getDeclaredField("ms_bDidReadFile");
        read.setAccessible(true);
        read.setBoolean(null, false);

        String publish = Configuration.instance().getPublishURL() + "?changed";
        // Only the publish URL changes. The saved list must still hold the custom inquiry URL as
        // well as the new publish URL.
        settings(dialog -> dialog.setPublishURL(publish));
        String list = Files.readString(urls.toPath());
        assertTrue(list, list.contains(custom) && list.contains(publish));

        // a bare file name is a file in the working directory
        File bare = new File("UDDI-URLs-bare.xml");
        System.setProperty("urlsConfigFile", bare.getName());
        try {
            UddiURLs.saveURLs();
            assertTrue("the list is saved", bare.exists());
        } finally {
            // Removes the file and restores the property even on failure, so later saves go back
            // into the temporary folder.
            bare.delete();
            System.setProperty("urlsConfigFile", urls.getPath());
        }
    }

    @Test
    public void aNonNumericProxyPortIsReportedWhenTheConnectionIsMade() throws Exception {
        Configuration.instance().setProxyHost("localhost");
        // Set directly on the configuration rather than through the dialog, so "80x" reaches
        // connection setup unchecked.
        Configuration.instance().setProxyPort("80x");
        frame.resetAllConnections();
        // The search runs in the background because the error dialog is modal. Checked exceptions
        // are wrapped to fit the Runnable.
        Thread search = inBackground(() -> {
            try {
                search();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        JDialog report = awaitDialog("Number Format Exception");
        // The expected message is matched exactly, including the space after 80x and the trailing
        // space.
        assertEquals("Proxy Port Value [80x ] is NOT A NUMBER ", message(report));
        press(report, "OK");
        search.join(30000);

    }

    @Test
    public void connectionDiagnosisNamesTheUnreachableInquiryURL() throws Exception {
        Configuration.instance().setInquiryURL(closedPortURL());
        frame.resetAllConnections();
        // Makes the last recorded exception a failed connection to a closed port, which the
        // diagnosis then reports.
        failedSearch();

        // The diagnosis opens a modal report, so it runs in the background while the test reads
        // and closes it.
        Thread diagnosis = inBackground(ExceptionContextDialogs::showExceptionDialogCommHasPriority);
        JDialog report = awaitDialog("PORT NOT ACCESSIBLE!");
        assertTrue(message(report), message(report).startsWith("UDDI \"Inquiry\" URL is invalid."));
        press(report, "OK");
        diagnosis.join(30000);

    }

    @Test
    public void getTModelStartsTheViewerWithTheOverviewURLOrSaysThereIsNone() throws Exception {
        File recorded = new File(folder.getRoot(), "viewed.txt");
        File viewer = new File(folder.getRoot(), "viewer.sh");
        // The viewer is a shell script that writes its first argument to viewed.txt, so the test
        // can read what it was given.
        Files.writeString(viewer.toPath(), "#!/bin/sh\necho \"$1\" > " + recorded.getPath() + "\n");
        assertTrue(viewer.setExecutable(true));
        Configuration.instance().setTModelViewer(viewer.getPath());
        String name = unique("Viewed ");
        // The overview URL contains spaces. The assertion below shows it arrives at the viewer as
        // one argument, unchanged.
        TModel withDocument = (TModel) UDDIPublishing.saveTModel("file:/home/tester/My Documents/viewed.wsdl", "", name, null,
                new Vector(), new Vector());
        // An empty overview URL, which must produce the no-document dialog instead of starting the
        // viewer.
        TModel without = (TModel) UDDIPublishing.saveTModel("", "", name + " bare", null, new Vector(), new Vector());

        viewTModel(withDocument);
        // Polls up to 100 times at 50 ms, about 5 seconds, for the script to create the file.
        for (int i = 0; i < 100 && !recorded.exists(); i++) {
            Thread.sleep(50);
        }
        // The file can exist as soon as the shell opens it, before echo has written to it. This
        // pause lets the write finish.
        Thread.sleep(200);
        assertEquals("file:/home/tester/My Documents/viewed.wsdl", Files.readString(recorded.toPath()).trim());

        Thread action = inBackground(() -> viewTModel(without));
        JDialog none = awaitDialog("No Document To Retrieve");
        assertEquals("The TModel you have selected has no document to retrieve!", message(none));
        press(none, "OK");
        action.join(30000);
    }

    /** Get TModel on a tModel selected in the TModels tab. */
    private static void viewTModel(TModel tModel) {
        TModelInfo info = new TModelInfo(tModel.getTModelKey(), tModel.getNameString());
        javax.swing.JTabbedPane tabs = find(frame.getContentPane(), javax.swing.JTabbedPane.class);
        // Index 1 is the TModels tab, so getSelectedTreeView returns the TModelsTreeView that the
        // cast expects.
        tabs.setSelectedIndex(1);
        ((TModelsTreeView) frame.getSelectedTreeView()).setSelectedNode(new TModelInfoNode(info));
        BrowserUIActions.instance().viewTModel(frame);
    }

    @Test
    public void aboutShowsTheVersionOfVersionPropertiesOrElseOnePointOne() throws Exception {
        // With no version.properties in the working directory, the dialog shows 1.1.
        assertEquals("Version: 1.1", aboutVersion());
        File properties = new File("version.properties");
        try {
            // Even with a leading blank line, the Version property is read, giving 2.5.
            Files.writeString(properties.toPath(), "\nVersion=2.5\nBuild=test\n");
            assertEquals("Version: 2.5", aboutVersion());
        } finally {
            // Deleted in finally so the first assertion still holds on a later run.
            properties.delete();
        }
    }

    private static String aboutVersion() throws Exception {
        Thread action = inBackground(() -> BrowserUIEditors.instance().showAboutDialog(frame));
        JDialog about = awaitDialog("About Acme Registry Composer");
        String version = null;
        // Keeps the last label whose text starts with Version. If none matches, the result stays
        // null and the comparison fails.
        for (JLabel label : findAll(about, JLabel.class)) {
            if (label.getText() != null && label.getText().startsWith("Version")) {
                version = label.getText();
            }
        }
        press(about, "Close");
        // Joining after Close ensures the dialog is gone before the next call opens another.
        action.join(30000);
        return version;
    }
}
