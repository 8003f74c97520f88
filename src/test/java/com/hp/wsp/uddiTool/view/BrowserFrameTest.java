/*
 * Starts the program through BrowserFrame.main and checks the titles of the shown window's tabs
 * and the names of its menus, in order, then hides the frame. It needs a display, since main shows
 * a real Swing window.
 */
package com.hp.wsp.uddiTool.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.hp.wsp.uddiTool.RegistryFixture;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class BrowserFrameTest {

    @Test
    public void mainOpensTheWindowWithItsTabsAndMenus() throws Exception {
        BrowserFrame.main(new String[0]);
        BrowserFrame frame = null;
        // Nothing waits after main, so the frame must already be visible when main returns; the
        // loop keeps the last visible match.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof BrowserFrame && f.isVisible()) {
                frame = (BrowserFrame) f;
            }
        }
        assertNotNull("main shows a BrowserFrame", frame);

        JTabbedPane tabs = RegistryFixture.find(frame.getContentPane(), JTabbedPane.class);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTitleAt(i));
        }
        assertEquals(List.of("Businesses", "TModels", "Services by Interface"), titles);

        JMenuBar bar = frame.getJMenuBar();
        List<String> menus = new ArrayList<>();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            menus.add(bar.getMenu(i).getText());
        }
        assertEquals(List.of("File", "Edit", "Actions", "Help"), menus);
        // Hiding without disposing leaves the frame in Frame.getFrames, but a later search for a
        // visible frame skips it.
        frame.setVisible(false);
    }
}
