/*
 * Provides a modal, non-resizable dialog that subclasses fill by passing a panel to
 * addEditorPanel, with a row of OK, Cancel and Help buttons along the bottom. OK and Cancel both
 * hide and dispose the dialog and record which one was pressed, so a caller reads okClicked()
 * after the modal show returns. The button setters and hide methods work once this constructor has
 * built the buttons. Failures in any of these steps are printed to stderr rather than thrown.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

///////////
//Class:  BaseDialog
//
public class BaseDialog extends JDialog{

	/////////
	//Constructor - sets the properties of the dialog
	//
	public BaseDialog(ApplicationContext appCtx, String title){
		super(appCtx.getApplicationFrame(), title);
	
		// Must be set before createAndAddButtonsPanel, which asks the context for the help broker
		// to wire the Help button.
		m_applicationContext = appCtx;

		try{
			getContentPane().setLayout(new BorderLayout());
			createAndAddButtonsPanel();
			// Because the dialog is modal, showing it blocks the caller until OK or Cancel hides
			// it.
			setModal(true);
			setResizable(false);
		} catch (Exception e){ e.printStackTrace(System.err); }		
	}
	
	/////////
	//Adds the editor panel to the center of the content pane.
	//
	public void addEditorPanel(JPanel editorPanel){
		try{
			getContentPane().add(editorPanel, BorderLayout.CENTER);
		} catch (Exception e){ e.printStackTrace(System.err); }		
	}


	/**
	 * False until OK is pressed; Cancel sets it back to false, so it reflects the last button
	 * used.
	 */
	public boolean okClicked(){ return m_bOKClicked; }

	public void hideOKButton(){
		try{
			m_btnOK.setVisible(false);
		} catch (Exception e){ e.printStackTrace(System.err); }
	}
	
	public void hideCancelButton(){
		try{
			m_btnCancel.setVisible(false);
		} catch (Exception e){ e.printStackTrace(System.err); }
	}	

	public void hideHelpButton(){
		try{
			m_btnHelp.setVisible(false);
		} catch (Exception e){ e.printStackTrace(System.err); }
	}	

	protected void okClickedAction(){
		try{
			m_bOKClicked = true;
			setVisible(false);
			// Disposing frees the native window; the flag stays readable afterwards.
			dispose();
		} catch (Exception e){ e.printStackTrace(System.err); }		
	}

	protected void cancelClickedAction(){
		try{
			m_bOKClicked = false;
			setVisible(false);
			dispose();
		} catch (Exception e){ e.printStackTrace(System.err); }		
	}

	private JButton m_btnOK = null;
	private JButton m_btnCancel = null;
	private JButton m_btnHelp = null;
	private ApplicationContext m_applicationContext = null;
	
	protected void setOKButtonText(String OKButtonTxt){
		try{
			m_btnOK.setText(OKButtonTxt);
		} catch (Exception e){ e.printStackTrace(System.err); }		
	}
	
	protected void setCancelButtonText(String cancelButtonTxt){
		try{
			m_btnCancel.setText(cancelButtonTxt);
		} catch (Exception e){ e.printStackTrace(System.err); }		
	}
	
	private JPanel m_pnlButtons = null;
	
	////////
	//Create and add a panel of buttons to our content pane.  Hook up the
	//actions for the OK and Cancel buttons.
	//
	public void createAndAddButtonsPanel(){
		try{
			m_btnOK = new JButton("OK");
			m_btnOK.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){ okClickedAction(); } });
			m_btnCancel = new JButton("Cancel");
			m_btnCancel.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){ cancelClickedAction(); } });
			m_btnHelp = new JButton("Help");
			HelpBroker helpBroker = m_applicationContext.getHelpBroker();
			// Help shows the help topic tied to the component that has focus, through the
			// context's broker.
			m_btnHelp.addActionListener(new CSH.DisplayHelpFromFocus(helpBroker));
			m_pnlButtons = new JPanel();
			m_pnlButtons.add(m_btnOK);
			m_pnlButtons.add(m_btnCancel);
			m_pnlButtons.add(m_btnHelp);
			// SOUTH keeps the buttons under the editor panel that addEditorPanel puts in CENTER.
			getContentPane().add(m_pnlButtons, BorderLayout.SOUTH);
		} catch (Exception e){ e.printStackTrace(System.err); }		
	}
	
	/////////
	//Allow the derived classes to set the color of the 
	//panel containing the OK and Cancel buttons.
	//
	protected void setButtonPanelColor(Color c){
		try{
			m_pnlButtons.setBackground(c);
		} catch (Exception e){ e.printStackTrace(System.err); }		
	}

	//Accessor for the OK button
	//
	public JButton getOKButton(){ return m_btnOK; }

	private boolean m_bOKClicked = false;
}
