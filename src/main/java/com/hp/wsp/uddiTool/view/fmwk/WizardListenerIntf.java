package com.hp.wsp.uddiTool.view.fmwk;

/**
 * Interface for listening in on wizard events.
 * 
 */
public interface WizardListenerIntf {
	/**
	 * Returns the name of the next screen.
	 * 
	 * @param context
	 *            - An instance of WizardContext that provides information on
	 *            the current state of the wizard.
	 * @return The name of the next screen.
	 */
	String nameOfNextScreen(WizardContext context);

	/**
	 * Method that is called when the Next button is clicked. It must return a
	 * Boolean indicating whether the wizard should continue.
	 * 
	 * @param context
	 *            - An instance of WizardContext that provides information on
	 *            the current state of the wizard.
	 * @return A flag indicating whether the wizard should continue.
	 */
	boolean moveToNextScreen(WizardContext context);

	/**
	 * Method that is called when the Previous button is clicked. It must return
	 * a Boolean indicating whether the wizard should continue.
	 * 
	 * @param context
	 *            - An instance of WizardContext that provides information on
	 *            the current state of the wizard.
	 * @return A flag indicating whether the wizard should continue.
	 */
	boolean moveToPrevScreen(WizardContext context);

	/**
	 * Method that is called when the Finish button is clicked. It must return a
	 * Boolean indicating whether the wizard should finish.
	 * 
	 * @param context
	 *            - An instance of WizardContext that provides information on
	 *            the wizard.
	 * @return A flag indicating whether the wizard should finish.
	 */
	boolean finish(WizardContext context);
}
