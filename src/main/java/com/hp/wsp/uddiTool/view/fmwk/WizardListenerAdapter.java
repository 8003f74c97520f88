package com.hp.wsp.uddiTool.view.fmwk;

/**
 * Adapter class for <code>WizardListenerIntf</code>.
 * 
 */
public abstract class WizardListenerAdapter implements WizardListenerIntf {
    /**
     * Returns the name of the next screen.
     * 
     * @param context
     *            - An instance of WizardContext that provides information on the current state of the wizard.
     * @return The name of the next screen.
     */
    public String nameOfNextScreen(WizardContext context) {
        // Picks the first linked next screen, matching the wizard's own default. Returns null when
        // there are no next screens or the context gives null, and the wizard then keeps its first
        // link.
        String strReturn = null;

        try {
            String[] strs = context.getNamesOfNextScreens();

            if (strs.length > 0) {
                strReturn = strs[0];
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return strReturn;
    }

    /**
     * Method that is called when the Next button is clicked. It must return a Boolean indicating whether the wizard
     * should continue.
     * 
     * @param context
     *            - An instance of WizardContext that provides information on the current state of the wizard.
     * @return A flag indicating whether the wizard should continue.
     */
    public boolean moveToNextScreen(WizardContext context) {
        // These defaults never veto Next, Back or Finish. Subclasses override only the checks they
        // need.
        return true;
    }

    /**
     * Method that is called when the Previous button is clicked. It must return a Boolean indicating whether the wizard
     * should continue.
     * 
     * @param context
     *            - An instance of WizardContext that provides information on the current state of the wizard.
     * @return A flag indicating whether the wizard should continue.
     */
    public boolean moveToPrevScreen(WizardContext context) {
        return true;
    }

    /**
     * Method that is called when the Finish button is clicked. It must return a Boolean indicating whether the wizard
     * should finish.
     * 
     * @param context
     *            - An instance of WizardContext that provides information on the current state of the wizard.
     * @return A flag indicating whether the wizard should finish.
     */
    public boolean finish(WizardContext context) {
        return true;
    }
}
