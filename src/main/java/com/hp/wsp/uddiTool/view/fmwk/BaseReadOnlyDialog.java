/*
 * Builds a modal, fixed-size dialog with Close and Edit buttons along the bottom. Either button
 * records which one was pressed, then hides and disposes the dialog. editClicked reports that
 * choice afterwards. Because the dialog is modal, a caller's show returns only after it closes, so
 * the flag can be read straight after.
 */
package com.hp.wsp.uddiTool.view.fmwk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public abstract class BaseReadOnlyDialog 
	extends JDialog
{
	public BaseReadOnlyDialog(JFrame p_frame, String p_sTitle)
	{
		super(p_frame, p_sTitle);

		try
		{
			createAndAddButtonsPanel();


			// Placed at 150,200 with a size of 700 by 260 pixels, and setResizable(false) keeps
			// that size.
			setBounds(150, 200, 700, 260);
			setModal(true);
			setResizable(false);

		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}


	/**
	 * True only if Edit closed the dialog; Close, or shutting the window some other way, leaves it
	 * false.
	 */
	public boolean editClicked()
	{
		return m_bEditClicked;
	}


	private void createAndAddButtonsPanel()
	{
		try
		{
			m_btnClose.addActionListener
			(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						m_bEditClicked = false;
						setVisible(false);
						dispose();
					}
				}
			);

			m_btnEdit.addActionListener
			(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						m_bEditClicked = true;
						setVisible(false);
						dispose();
					}
				}
			);


			JPanel btnPanel = new JPanel();

			btnPanel.add(m_btnClose);
			btnPanel.add(m_btnEdit);

			// The string South places the panel along the bottom edge under the content pane's
			// default BorderLayout.
			getContentPane().add(btnPanel, "South");

		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}


	private boolean m_bEditClicked = false;

	private JButton m_btnClose = new JButton("Close");
	private JButton m_btnEdit = new JButton("Edit >>");
}
