package com.hp.wsp.uddiTool.view.fmwk;

import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.help.CSH;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * This class is a framework for a wizard.
 * 
 */
public class Wizard extends JDialog implements WizardContext {

    /**
     * These set the initial position and size in pixels; the size stays fixed because the dialog
     * is not resizable.
     */
    public final static int DEFAULT_XPOS = 100;
    public final static int DEFAULT_YPOS = 200;
    public final static int DEFAULT_WIDTH = 900;
    public final static int DEFAULT_HEIGHT = 350;
    public final static int DEFAULT_EDIT_AREA_WIDTH = 600;

    /**
     * Construct a Wizard.
     * 
     * @param applicationContext
     *            - The application context whose frame will be blocked by this dialog.
     */
    public Wizard(ApplicationContext applicationContext) {
        // The application frame owns the dialog, so the modal dialog blocks it. The empty title is
        // replaced by each screen's title in setCurrScreen.
        super(applicationContext.getApplicationFrame(), "");
        m_applicationContext = applicationContext;

        // Failures while building the layout are printed and swallowed, so a Wizard is always
        // returned.
        try {
            // Create the GUI components and add them to the dialog.
            createAndAddButtonsPanel();
            createAndAddVisualAndEditAreaPanels();

            // Set the bounds, modality, and resizeability.
            setBounds(DEFAULT_XPOS, DEFAULT_YPOS, DEFAULT_WIDTH, DEFAULT_HEIGHT);
            // Because the dialog is modal, callers read cancelClicked() after setVisible(true)
            // returns.
            setModal(true);
            setResizable(false);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * initializes the wizard by constructing stepNameLabels etc
     */
    public void init() {
        // setStepNames must be called before this. Without step names, no labels are built and
        // displayPanel bolds nothing. Each call adds labels without removing earlier ones.
        try {
            if (m_strStepNamesArray != null) {
                // we should use the font of the component
                Font f = m_pnlCurrStepEditArea.getFont();

                String sFontName = f.getFontName();
                int nSize = f.getSize();

                JComponent lblSteps = new JLabel("Steps: ");
                // increase the font size and make it bold
                nSize+=4;
                // The heading uses the edit area's font name at four points larger; a 12-point
                // font gives a 16-point bold heading.
                lblSteps.setFont(new Font(sFontName, Font.BOLD, nSize));

                GridBagLayout gbLayout = new GridBagLayout();
                GridBagConstraints gbConstraints = new GridBagConstraints();
                m_pnlCurrStepText.setLayout(gbLayout);

                // The effective constraints are one row high, the full remaining width, fill BOTH
                // and weightx 1. So the heading and each step label each take a row of their own.
                gbConstraints.gridwidth = 3;
                gbConstraints.gridheight = 4;
                gbConstraints.gridheight = 1;
                gbConstraints.fill = GridBagConstraints.BOTH;
                gbConstraints.weightx = 1;
                gbConstraints.gridwidth = GridBagConstraints.REMAINDER; // End row
                gbLayout.setConstraints(lblSteps, gbConstraints);
                m_pnlCurrStepText.add(lblSteps);

                // Labels are kept in order, so index i is step i + 1, which displayPanel relies on
                // when bolding m_nCurrStep.
                Vector vLblStepNameLabels = new Vector();
                int i = 0;
                // Numbering is 1-based: names {"Select", "Publish"} give "  step 1: Select" and "
                // step 2: Publish".
                int nStepCount = 1;
                for (i = 0; i < m_strStepNamesArray.length; i++) {
                    // add step
                    String sLabelWithNum = "  step " + nStepCount + ": "
                            + m_strStepNamesArray[i];
                    nStepCount++;
                    JLabel lblTemp = new JLabel(sLabelWithNum);
                    vLblStepNameLabels.add(lblTemp);

                    // for single lines of text
                    gbConstraints.gridwidth = GridBagConstraints.REMAINDER;

                    gbLayout.setConstraints(lblTemp, gbConstraints);
                    m_pnlCurrStepText.add(lblTemp);
                }

                // An empty name array still yields the heading and a zero-length label array.
                m_lblStepNameLabelsArray = new JLabel[vLblStepNameLabels.size()];
                vLblStepNameLabels.copyInto(m_lblStepNameLabelsArray);
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Sets the step names in the Wizard.
     */
    public void setStepNames(String[] strStepNamesArray) {
        // The array is read only by init(), so it must be set before init() runs. A null array
        // means no step list.
        m_strStepNamesArray = strStepNamesArray;
    }

    /**
     * Shows or hides the wizard, first displaying the current screen.
     */
    public void setVisible(boolean bEnabled) {
        // This overrides JDialog.setVisible, so every call, including setVisible(false) from
        // Finish and Cancel, first re-applies m_currScreen and its button states.
        try {
            // Set the current screen to the first screen.
            setCurrScreen(m_currScreen);

            // If the current screen is also the final screen,
            // then disable the Next button.
            if (isFinalScreen()) {
                disableNextButton();
            }

            // For a modal dialog this call blocks until the dialog is hidden.
            super.setVisible(bEnabled);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Add a screen to the wizard.
     * 
     * @param strName
     *            - Name of screen to be added.
     * @param strTitle
     *            - Title for screen.
     * @param pnl
     *            - The panel to be used for this screen of the wizard.
     * @param bFinishEnabled
     *            - Indicates whether the Finish button is enabled from this screen.
     */
    public void addScreen(String strName, String strTitle, JPanel pnl, boolean bFinishEnabled) {
        try {
            // A name that is already registered is ignored without error, so the first panel,
            // title and image for a name are kept. The panel is also indexed by reference, because
            // setFirstScreen and linkToNextScreen look screens up by panel, not by name.
            if (!m_htPanels.containsKey(strName)) {
                // Create the ScreenData object to be used to represent the screen.
                ScreenData screenData = new ScreenData(strName, strTitle, pnl, bFinishEnabled, null);

                // Put the screen into the Hashtable of screens.
                m_htPanels.put(strName, screenData);
                // This is keyed by the panel object; components do not override equals or
                // hashCode, so the lookup is by identity.
                m_htIndexByPanelRef.put(pnl, screenData);

                // If the current screen has not yet been set,
                // then set it to the screen being added now.
                // This should be the first screen.
                if (m_currScreen == null) {
                    // The first screen added becomes the starting screen unless setFirstScreen
                    // picks another.
                    m_currScreen = screenData;
                }
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Add a screen to the wizard, with an image for the dialog's left hand side.
     * 
     * @param strName
     *            - Name of screen to be added.
     * @param strTitle
     *            - Title for screen.
     * @param pnl
     *            - The panel to be used for this screen of the wizard.
     * @param bFinishEnabled
     *            - Indicates whether the Finish button is enabled from this screen.
     * @param imgLeftSideOfDialog
     *            - The picture on the left hand side of the dialog which corresponds to THIS screen.
     */
    public void addScreen(String strName, String strTitle, JPanel pnl, boolean bFinishEnabled,
            ImageIcon imgLeftSideOfDialog) {
        try {
            // This follows the same rules as the four-argument overload. The image shows on the
            // left while this screen is current and stays when a later screen has none.
            if (!m_htPanels.containsKey(strName)) {
                // Create the ScreenData object to be used to represent the screen.

                ScreenData screenData = new ScreenData(strName, strTitle, pnl, bFinishEnabled, imgLeftSideOfDialog);

                // Put the screen into the Hashtable of screens.
                m_htPanels.put(strName, screenData);
                m_htIndexByPanelRef.put(pnl, screenData);

                // If the current screen has not yet been set,
                // then set it to the screen being added now.
                // This should be the first screen.
                if (m_currScreen == null) {
                    m_currScreen = screenData;
                }
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Set the first screen to be displayed.
     * 
     * @param pnl
     *            - The panel to be used for this screen of the wizard.
     */
    public void setFirstScreen(JPanel pnl) {
        try {
            ScreenData firstScreen = getScreenDataByPanelRef(pnl);

            // An unregistered panel leaves the current screen unchanged, with no error.
            if (firstScreen != null) {
                m_currScreen = firstScreen;
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Link one screen to another.
     * 
     * @param toScreen
     *            - The screen coming before.
     * @param fromScreen
     *            - The following screen.
     */
    public void linkToNextScreen(JPanel toScreen, JPanel fromScreen) {
        // Links are directed: the first argument's screen gets the second as a possible next
        // screen. Both panels must already have been added. The order of calls sets the link
        // order, and the first link is the default next screen.
        try {
            ScreenData toScreenData = getScreenDataByPanelRef(toScreen);
            ScreenData nextScreenData = getScreenDataByPanelRef(fromScreen);

            toScreenData.addNextScreen(nextScreenData);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Adds a wizard listener to the Wizard.
     * 
     * @param listener
     *            - Listener interested in wizard events.
     */
    public void addWizardListener(WizardListenerIntf listener) {
        // Only one listener is held. A second add is ignored until the first is removed.
        if (m_listener == null) {
            m_listener = listener;
        }
    }

    /**
     * Removes a wizard listener from the Wizard.
     * 
     * @param listener
     *            - Listener that wants to no longer be notified of wizard events.
     */
    public void removeWizardListener(WizardListenerIntf listener) {
        // The comparison is by reference, so removing a listener that is not registered leaves the
        // current one in place.
        if (m_listener == listener) {
            m_listener = null;
        }
    }

    /**
     * Returns a flag indicating whether the Wizard was canceled.
     * 
     * @return A flag indicating whether the Wizard was canceled.
     */
    public boolean cancelClicked() {
        // Set only by Cancel and cleared by Finish, so it is false if the dialog closes any other
        // way.
        return m_bCancelClicked;
    }

    /**
     * ----------------------------------------------------------------------------- Methods from WizardContext. -----------------------------------------------------------------------------
     */

    /**
     * Gets the panel for the screen with the specified name.
     * 
     * @param strName
     *            - Name of the screen.
     * @return The panel.
     */
    public JPanel getPanelByName(String strName) {
        JPanel pnl = null;

        try {
            // Returns null for an unknown name.
            if (m_htPanels.containsKey(strName)) {
                ScreenData screenData = (ScreenData) m_htPanels.get(strName);

                pnl = screenData.getPanel();
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return pnl;
    }

    /**
     * Returns the panel for the current screen.
     * 
     * @return The panel for the current screen.
     */
    public JPanel getCurrPanel() {
        JPanel pnl = null;

        try {
            // With no screen added, the exception is printed and null is returned.
            pnl = m_currScreen.getPanel();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return pnl;
    }

    /**
     * Returns the name of the current panel.
     * 
     * @return The name of the current panel.
     */
    public String getCurrPanelName() {
        String strCurrPanelName = null;

        try {
            strCurrPanelName = m_currScreen.getPanelName();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return strCurrPanelName;
    }

    /**
     * Gets a Hashtable of all the panels in the Wizard.
     * 
     * @return A Hashtable of all the panels in the Wizard.
     */
    public Hashtable getPanels() {
        Hashtable htReturn = null;

        try {
            // Build up a new Hashtable.
            htReturn = new Hashtable();

            // A new Hashtable of name to panel is returned, so changing it does not affect the
            // wizard's screens. The panels themselves are shared.
            Enumeration enu = m_htPanels.keys();

            // Iterate through the screens.
            while (enu.hasMoreElements()) {
                String strPanelName = (String) enu.nextElement();
                ScreenData screenData = (ScreenData) m_htPanels.get(strPanelName);
                htReturn.put(strPanelName, screenData.getPanel());
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return htReturn;
    }

    /**
     * Gets a String array of all the next screens.
     * 
     * @return A String array of all the next screens.
     */
    public String[] getNamesOfNextScreens() {
        // Names follow link order, so index 0 is the default next screen. No links gives an empty
        // array, and no current screen gives null.
        String[] strsReturn = null;

        try {
            // Get an Enumeration of the next screens.
            Enumeration enu = getNextScreens();

            // Convert the Enumeration to a Vector.
            Vector vPanels = new Vector();

            // Iterate through the next screens.
            while (enu.hasMoreElements()) {
                vPanels.add(((ScreenData) enu.nextElement()).getPanelName());
            }

            // Convert the Vector to a String array.
            strsReturn = new String[vPanels.size()];
            vPanels.copyInto(strsReturn);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return strsReturn;
    }

    /**
     * Creates all the buttons that will be displayed on the panel - Prev, Next, Finish, Cancel, and Help. This method
     * is only called at construction time.
     */
    private void createAndAddButtonsPanel() {
        // Back starts disabled because the first screen has no previous screen; setCurrScreen
        // updates it on every move.
        try {
            // Disable the Previous button. It will be enabled when
            // needed by the nextButtonClicked() method.
            m_btnPrev.setEnabled(false);

            // Add handlers to the buttons.
            m_btnPrev.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    prevButtonClicked();
                }
            });

            m_btnNextOrFinish.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    nextButtonClicked();
                }
            });

            m_btnFinish.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    finishButtonClicked();
                }
            });

            m_btnCancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    cancelButtonClicked();
                }
            });

            // Fetch the help broker -- used for Help buttons
            m_applicationContext.getHelpBroker();

            // Set up the layout for the buttons on the panel.
            Container pnlButtons = new JPanel();
            // Buttons are right-aligned in the order added: Back, Next, Finish, Cancel, Help.
            pnlButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

            // Add the buttons to the panel in the desired order.
            pnlButtons.add(m_btnPrev);
            pnlButtons.add(m_btnNextOrFinish);
            pnlButtons.add(m_btnFinish);
            pnlButtons.add(m_btnCancel);
            pnlButtons.add(m_btnHelp);

            getContentPane().add(pnlButtons, BorderLayout.SOUTH);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Creates the main top part of the dialog. It consists of a step visualizer and an editing are for each step. The
     * visualizer consists of the current step, a label with step and current number and the list of step names and
     * numbers
     * 
     */
    private void createAndAddVisualAndEditAreaPanels() {
        // The left column is a vertical box, 300 x 350, with a 210 x 210 image area above the step
        // list. The edit area takes the remaining CENTER space.
        try {
            // Layout the visual panel, including an image panel

            Dimension d = new Dimension(210, 210);
            m_pnlCurrStepImage.setPreferredSize(d);
            m_pnlCurrStepImage.setMaximumSize(d);

            m_pnlCurrStepVisual.setLayout(new BoxLayout(m_pnlCurrStepVisual, BoxLayout.Y_AXIS));
            m_pnlCurrStepVisual.add(m_pnlCurrStepImage);

            // Create the visual component which will display the image
            m_imageViewer = new ImageViewer(this, null);
            // The viewer scales from its own current size, so it gets the image area's size before
            // any image is set.
            m_imageViewer.setSize(d);

            m_pnlCurrStepImage.setLayout(new BorderLayout());
            m_pnlCurrStepImage.add(m_imageViewer, BorderLayout.CENTER);
            // This goes through the overridden setVisible, which clears the icon while there is no
            // image.
            m_imageViewer.setVisible(true);
            m_pnlCurrStepVisual.add(m_pnlCurrStepText);

            Dimension pnlDim = new Dimension(300, 350);
            m_pnlCurrStepVisual.setPreferredSize(pnlDim);

            // need some padding on the left of the edit area
            Insets insets = new Insets(10, 10, 10, 10);
            EmptyBorder eborder = new EmptyBorder(insets);
            // Adds a 10-pixel margin on every side of each step's panel.
            m_pnlCurrStepEditArea.setBorder(eborder);

            // Create the Panel that will contain the per step UI
            m_pnlCurrStepEditArea.setLayout(new BorderLayout());

            // Lay out the container
            getContentPane().add(m_pnlCurrStepVisual, BorderLayout.WEST);
            getContentPane().add(m_pnlCurrStepEditArea, BorderLayout.CENTER);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * This is the step panel now in the edit area. It is removed before the next one is added, so
     * only one shows at a time.
     */
    private JPanel m_pnlDisplayed = null;

    /**
     * Displays the indicated panel (the middle section of the dialog...currently), and the change the current step
     * indication accordingly
     */
    private void displayPanel(JPanel pnlUIForThisStep, ImageIcon imgVisual) {
        try {
            if (m_pnlDisplayed != null)
                m_pnlCurrStepEditArea.remove(m_pnlDisplayed);

            m_pnlDisplayed = pnlUIForThisStep;
            m_pnlCurrStepEditArea.add(m_pnlDisplayed, BorderLayout.CENTER);
            // Toggling visibility triggers revalidation and repaint of the swapped-in panel.
            m_pnlDisplayed.setVisible(false);
            m_pnlDisplayed.setVisible(true);

            if (m_lblStepNameLabelsArray != null) {
                int nCurrIdx;
                Font fn = null;

                // Labels are matched 1-based against m_nCurrStep. With m_nCurrStep 2, label index
                // 1 is bold and all others are plain. If m_nCurrStep is outside 1..length, no
                // label is bold.
                for (nCurrIdx = 0; nCurrIdx < m_lblStepNameLabelsArray.length; nCurrIdx++) {
                    // Bold the current step name label. Remove bold for the
                    // previously selected label
                    if (m_nCurrStep == nCurrIdx + 1)
                        fn = m_lblStepNameLabelsArray[nCurrIdx].getFont().deriveFont(Font.BOLD);
                    else
                        fn = m_lblStepNameLabelsArray[nCurrIdx].getFont().deriveFont(Font.PLAIN);
                    m_lblStepNameLabelsArray[nCurrIdx].setFont(fn);
                }
            }

            // Only update the image if an image was provided
            // otherwise just use the current image
            if (imgVisual != null) {
                // A screen without an image keeps the previous screen's image.
                m_imageViewer.changeImage(imgVisual);
            }

            // Force a paint
            repaint(0);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Called when the Cancel button is clicked.
     */
    private void cancelButtonClicked() {
        // The flag is set before hiding, so a caller blocked in the modal setVisible(true) sees
        // cancelClicked() true once that call returns.
        try {
            // Set the flag indicating that the cancel button was clicked.
            m_bCancelClicked = true;

            // Hide the modal dialog and dispose of it.
            setVisible(false);
            dispose();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Called when the Finish button is clicked.
     */
    private void finishButtonClicked() {
        // The listener may veto by returning false, and the dialog then stays open on the current
        // screen. With no listener, Finish always closes it.
        try {
            // Call the wizard listener.
            boolean bContinue = true;

            if (m_listener != null) {
                bContinue = m_listener.finish(this);
            }

            if (bContinue) {
                // clear the cancel flag
                m_bCancelClicked = false;

                // Hide the modal dialog and dispose of it.
                setVisible(false);
                dispose();
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Gets the current screen.
     * 
     * @return The current screen.
     */
    private ScreenData getCurrScreen() {
        return m_currScreen;
    }

    protected ApplicationContext m_applicationContext = null;

    private JButton m_btnPrev = new JButton("<< Back");
    private JButton m_btnNextOrFinish = new JButton("Next >>");
    private JButton m_btnCancel = new JButton("Cancel");
    private JButton m_btnHelp = new JButton("Help");
    private JButton m_btnFinish = new JButton("Finish");
    private JPanel m_pnlCurrStepVisual = new JPanel();
    private JPanel m_pnlCurrStepImage = new JPanel();
    private JPanel m_pnlCurrStepText = new JPanel();
    private JPanel m_pnlCurrStepEditArea = new JPanel();
    private String[] m_strStepNamesArray = null;
    private JLabel[] m_lblStepNameLabelsArray = null;

    /**
     * Enables the Previous button.
     */
    private void enablePrevButton() {
        try {
            m_btnPrev.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Disables the Previous button.
     */
    private void disablePrevButton() {
        try {
            m_btnPrev.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Enables the Next button.
     */
    private void enableNextButton() {
        try {
            m_btnNextOrFinish.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Disables the Next button.
     */
    private void disableNextButton() {
        try {
            m_btnNextOrFinish.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Enables the Finish button.
     */
    private void enableFinishButton() {
        try {
            m_btnFinish.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Disables the Finish button.
     */
    private void disableFinishButton() {
        try {
            m_btnFinish.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Resets the label on the Next button to the default.
     */
    private void resetNextButtonLabel() {
        try {
            m_btnNextOrFinish.setText("Next >>");
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Sets the current screen.
     * 
     * @param screenData
     *            - The screen to be used.
     */
    private void setCurrScreen(ScreenData screenData) {
        try {
            // A null screen throws here, before any state changes. The exception is printed and
            // the wizard stays on its current screen.
            setTitle(screenData.getTitle());

            // This is assigned before the button checks below, because getPrevScreen and
            // isFinalScreen read m_currScreen rather than the argument.
            m_currScreen = screenData;

            // If there is a previous screen available,
            // then enable the Previous button.
            if (getPrevScreen() == null) {
                disablePrevButton();
            } else {
                enablePrevButton();
            }

            // If the current screen is also the final screen,
            // then disable the Next button.
            if (isFinalScreen()) {
                disableNextButton();
            } else {
                enableNextButton();
            }

            // Finish availability is set per screen by addScreen, independently of whether the
            // screen has next screens.
            if (m_currScreen.getFinishEnabled()) {
                enableFinishButton();
            } else {
                disableFinishButton();
            }

            // Get the HelpID from the current screen panel
            String sHelpID = CSH.getHelpIDString(m_currScreen.getPanel());

            // Get the HelpBroker from this top level, the enable the button on
            // this dialog
            m_applicationContext.getHelpBroker().enableHelpOnButton(m_btnHelp, sHelpID, null);
            // The panel is displayed only after the buttons and Help target are updated. If the
            // help calls throw, this is skipped and the old panel stays shown.
            displayPanel(m_currScreen.getPanel(), m_currScreen.getImage());
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }


    /**
     * The step counter and the back link change only when a next screen exists and the listener
     * did not veto. The back link is written on every forward move, so Back retraces the path
     * actually taken, even through branches.
     */
    private void nextButtonClicked() {
        try {
            ScreenData currScreenData = getCurrScreen();
            ScreenData nextScreenData = getNextScreen();

            if (nextScreenData != null) {
                m_nCurrStep++;

                // Any earlier back link is overwritten, so a screen reached by two routes returns
                // to the one used last.
                nextScreenData.setPrevScreen(currScreenData);

                setCurrScreen(nextScreenData);
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Gets the next screen.
     * 
     * @return The next screen.
     */
    private ScreenData getNextScreen() {
        // A listener veto returns null and the wizard stays where it is. With one link, that link
        // is used and the listener is not asked. With several, the first link is the default, and
        // nameOfNextScreen may pick another screen by name. The name of any added screen is
        // accepted, linked or not. A null or unknown name keeps the first link.
        ScreenData nextScreenData = null;

        try {
            // Call the wizard listener.
            boolean bContinue = true;

            if (m_listener != null) {
                bContinue = m_listener.moveToNextScreen(this);
            }

            if (bContinue) {
                Enumeration enu = getNextScreens();
                boolean bFoundOne = false;
                boolean bMoreThanOne = false;

                if (enu.hasMoreElements()) {
                    nextScreenData = (ScreenData) enu.nextElement();
                    bFoundOne = true;

                    if (enu.hasMoreElements()) {
                        bMoreThanOne = true;
                    }
                }

                if (bFoundOne && m_listener != null && bMoreThanOne) {
                    String strName = m_listener.nameOfNextScreen(this);

                    if (strName != null && m_htPanels.containsKey(strName)) {
                        nextScreenData = (ScreenData) m_htPanels.get(strName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return nextScreenData;
    }

    private void prevButtonClicked() {
        try {
            // Call the wizard listener.
            boolean bContinue = true;

            if (m_listener != null) {
                bContinue = m_listener.moveToPrevScreen(this);
            }

            if (bContinue) {
                // Decrement the current step
                m_nCurrStep--;
                // The counter is decremented before the screen changes, so displayPanel bolds the
                // earlier step. No first-screen check is needed here because setCurrScreen
                // disables Back when there is no previous screen.
                setCurrScreen(getPrevScreen());
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Gets the previous screen.
     * 
     * @return The previous screen.
     */
    private ScreenData getPrevScreen() {
        // Null on the first screen and on any screen not entered through Next.
        ScreenData prevScreenData = null;

        try {
            prevScreenData = getCurrScreen().getPrevScreen();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return prevScreenData;
    }

    /**
     * Returns a flag indicating whether this is the final screen.
     * 
     * @return A flag indicating whether this is the final screen.
     */
    private boolean isFinalScreen() {
        // A screen with no links is final, and Next is disabled on it. Returns false when there is
        // no current screen.
        boolean bReturn = false;

        try {
            Enumeration enu = m_currScreen.getNextScreens();

            if (!enu.hasMoreElements()) {
                bReturn = true;
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return bReturn;
    }

    /**
     * Gets an Enumeration of the next possible screens.
     * 
     * @return An Enumeration of the next possible screens.
     */
    private Enumeration getNextScreens() {
        Enumeration enu = null;

        try {
            enu = m_currScreen.getNextScreens();
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return enu;
    }

    /**
     * Returns the screen data linked with the panel.
     * 
     * @param pnlPanel
     *            the panel we want the associated screen data for
     */
    private ScreenData getScreenDataByPanelRef(JPanel pnlPanel) {
        ScreenData screenDataItem = null;

        try {
            // Lookup is by panel identity, giving null for a panel never added.
            screenDataItem = (ScreenData) m_htIndexByPanelRef.get(pnlPanel);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return screenDataItem;
    }

    /**
     * Returns a flag indicating whether this is the first screen.
     * 
     * @return A flag indicating whether this is the first screen.
     */
    private boolean isFirstScreen(ScreenData screenDataItem) {
        boolean bResult = true;

        try {
            Enumeration enu = m_htPanels.elements();

            while (enu.hasMoreElements()) {
                ScreenData theScreen = (ScreenData) enu.nextElement();

                if (theScreen.isANextScreen(screenDataItem)) {
                    bResult = false;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return bResult;
    }

    private ScreenData m_currScreen = null;
    private Hashtable m_htPanels = new Hashtable();
    private Hashtable m_htIndexByPanelRef = new Hashtable();
    private WizardListenerIntf m_listener = null;
    private boolean m_bCancelClicked = false;
    private int m_nCurrStep = 1; 
    private ImageViewer m_imageViewer = null;

    /**
     * Very simple image viewer class
     */
    private static class ImageViewer extends JLabel {

        /**
         * Constructs an image viewer showing the given initial image.
         * 
         */
        public ImageViewer(Wizard wiz, ImageIcon imgInitialImage) {
            m_image = null;
            m_image = imgInitialImage;
        }

        /**
         * The new image goes through setVisible so that it is rescaled to the viewer's current
         * size.
         */
        public void changeImage(ImageIcon newImage) {
            try {
                m_image = newImage;
                setVisible(true);
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }

        // Force a rescale of the image!
        public void setVisible(boolean flag) {
            // Every call rescales from the unscaled m_image, so repeated calls do not compound
            // scaling loss.
            super.setVisible(flag);
            try {
                ImageIcon tmpIcon = null;
                // The image is scaled along its longer side, and -1 is passed for the other side
                // so the aspect ratio is kept. A 400 x 200 image in a 210 x 210 viewer with no
                // insets becomes 210 x 105.
                if (m_image != null) {
                    Dimension dwinDim = getSize();
                    Insets winInsets = getInsets();

                    // scale the image to fit its larger dimension
                    if (m_image.getIconHeight() > m_image.getIconWidth())
                        tmpIcon = new ImageIcon(m_image.getImage().getScaledInstance(-1,
                                (dwinDim.height - winInsets.top - winInsets.bottom), Image.SCALE_SMOOTH));
                    else
                        tmpIcon = new ImageIcon(m_image.getImage().getScaledInstance(
                                (dwinDim.width - winInsets.left - winInsets.right), -1, Image.SCALE_SMOOTH));
                }
                // tmpIcon stays null when there is no image, which removes any icon shown.
                setIcon(tmpIcon);
            } // try bracket
            catch (Exception e) {
                e.printStackTrace(System.out);
            }
        } // method setVisible

        // Private fields
        private ImageIcon m_image;
    } // class ImageViewer

    /**
     * One screen: its panel, title, image and Finish flag, the ordered screens that may follow it,
     * and the screen it was last entered from.
     */
    private class ScreenData {

        /**
         * Construct a ScreenData object.
         * 
         */
        ScreenData(String strName, String strTitle, JPanel pnl, boolean bFinishEnabled, ImageIcon img) {
            m_strPanelName = strName;
            m_pnl = pnl;
            m_strTitle = strTitle;
            m_bFinishEnabled = bFinishEnabled;
            m_img = img;
        }

        ScreenData(String strName, String strTitle, JPanel pnl) {
            m_strPanelName = strName;
            m_pnl = pnl;
            m_strTitle = strTitle;
            m_bFinishEnabled = false;
        }

        /**
         * Gets the panel name.
         * 
         * @return The panel name.
         */
        public String getPanelName() {
            return m_strPanelName;
        }

        /**
         * Gets the panel.
         * 
         * @return The panel.
         */
        public JPanel getPanel() {
            return m_pnl;
        }

        /**
         * Gets the title.
         * 
         * @return The title.
         */
        public String getTitle() {
            return m_strTitle;
        }

        /**
         * Gets the finish-enabled flag.
         * 
         * @return The finish-enabled flag.
         */
        public boolean getFinishEnabled() {
            return m_bFinishEnabled;
        }

        /**
         * Gets the screen image
         * 
         * @return The corrresponding image.
         */
        public ImageIcon getImage() {
            return m_img;
        }

        /**
         * Add a next screen to the list of possible next screens.
         * 
         * @param nextScreenData
         *            - The next screen.
         */
        public void addNextScreen(ScreenData nextScreenData) {
            try {
                // Duplicates are compared by identity and ignored, so linking the same pair twice
                // keeps one entry at its first position.
                if (!m_vLinks.contains(nextScreenData)) {
                    m_vLinks.add(nextScreenData);
                }
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }
        }

        /**
         * Gets all the next screens.
         * 
         * @return All the next screens.
         */
        public Enumeration getNextScreens() {
            Enumeration enu = null;

            try {
                enu = m_vLinks.elements();
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }

            return enu;
        }

        /**
         * Returns a flag indicating whether the specified panel is the first next panel for this panel.
         * 
         * @param nextScreenData
         *            - The next panel.
         * @return A flag indicating whether the specified panel is the first next panel for this panel.
         */
        public boolean isANextScreen(ScreenData nextScreenData) {
            boolean bResult = false;

            try {
                Enumeration enu = m_vLinks.elements();
                if (enu.hasMoreElements()) {
                    ScreenData theScreen = (ScreenData) enu.nextElement();

                    if (nextScreenData == theScreen) {
                        bResult = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }

            return bResult;
        }

        /**
         * Sets the previous screen.
         * 
         * @param prevScreenData
         *            - The previous screen.
         */
        public void setPrevScreen(ScreenData prevScreenData) {
            // Set by nextButtonClicked on each forward move.
            m_prevScreen = prevScreenData;
        }

        /**
         * Gets the previous screen.
         * 
         * @return The previous screen.
         */
        public ScreenData getPrevScreen() {
            return m_prevScreen;
        }

        // Private fields
        private ScreenData m_prevScreen = null;
        private JPanel m_pnl = null;
        private String m_strTitle = null;
        private String m_strPanelName = null;
        private boolean m_bFinishEnabled = false;
        private ImageIcon m_img = null;
        /**
         * Insertion order decides the default next screen, which is index 0.
         */
        private Vector m_vLinks = new Vector();
    }
}
