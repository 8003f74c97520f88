package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.view.utils.IconResources;

import java.awt.Toolkit;

import javax.help.DefaultHelpBroker;
import javax.help.HelpSet;

/** RgyHelpBroker
 * A help broker is the controlling entity of a JavaHelp system.
 * This class is derived from the DefaultHelpBroker and has added
 * functionality for changing the default HelpFrame icon and location.
 */
public class RgyHelpBroker extends DefaultHelpBroker{

        /**
         * Keeps the icon and location from being set more than once, so a user-moved help window
         * is not pushed back on every redisplay.
         */
        private boolean bFrameInitialized = false;

        /**
         * @param  hs  the HelpSet
         */
        public RgyHelpBroker (HelpSet hs) {
                super (hs);
        }

        /**
         * Set the display state of the help window; the first time the
         * help frame exists, its icon and location are set.
         * @param  b  Show if true; hide if false
         */
        public void setDisplayed (boolean b)
        {
                super.setDisplayed(b);
                java.awt.Window frame = getWindowPresentation().getHelpWindow();
                // Checked after super.setDisplayed, since the help frame may not exist until the
                // first display creates it.
                if ((frame != null) && ! bFrameInitialized)
                {
                        Toolkit tkit = Toolkit.getDefaultToolkit();
                        frame.setIconImage(
                                tkit.getImage(IconResources.getHPLogoIconURL()));
                        frame.setLocation(150, 150);
                        bFrameInitialized = true;
                }
        }

}
