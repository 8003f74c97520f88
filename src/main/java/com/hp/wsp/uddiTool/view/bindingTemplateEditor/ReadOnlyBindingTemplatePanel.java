/*
 * Lays out an access point URL and a description, each as a label followed by a 30-column text
 * field, in two grid rows; the getters and setters read and write the fields' text directly.
 */
package com.hp.wsp.uddiTool.view.bindingTemplateEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ReadOnlyBindingTemplatePanel extends JPanel
{
	public String getAccessPointURL()
	{
		return m_tfAccessPointURL.getText();
	}
	public String getDescription()
	{
		return m_tfDescription.getText();
	}
	public void setAccessPointURL(String url)
	{
		m_tfAccessPointURL.setText(url);
	}
	public void setDescription(String descr)
	{
		m_tfDescription.setText(descr);
	}

	private JTextField m_tfAccessPointURL = new JTextField(30);
	private JTextField m_tfDescription = new JTextField(30);

	public ReadOnlyBindingTemplatePanel()
	{
		try
		{
			GridBagLayout layout = new GridBagLayout();
			GridBagConstraints gbc = new GridBagConstraints();
			setLayout(layout);

			// These width and height values are overwritten before any component is added, so they
			// have no effect on the layout.
			gbc.gridwidth = 3;
			gbc.gridheight = 4;

			gbc.gridheight = 1;
			gbc.fill = java.awt.GridBagConstraints.BOTH;

			// Access Point URL.
			JLabel label1 = new JLabel("Access Point URL:");
			gbc.weightx =  1.0;
			// A label takes one cell and the field after it uses REMAINDER to end the row, so each
			// pair forms its own row; weightx 1.0 on both splits extra width between them, and
			// fill BOTH stretches each one to its cell.
			gbc.gridwidth = 1;
			layout.setConstraints(label1, gbc);
			add(label1);

			gbc.gridwidth = GridBagConstraints.REMAINDER;
			layout.setConstraints(m_tfAccessPointURL, gbc);
			add(m_tfAccessPointURL);

			// Description.
			JLabel label3 = new JLabel("Description:");
			gbc.weightx =  1.0;
			gbc.gridwidth = 1;
			layout.setConstraints(label3, gbc);
			add(label3);

			gbc.gridwidth = GridBagConstraints.REMAINDER;
			layout.setConstraints(m_tfDescription, gbc);
			add(m_tfDescription);

		}
		catch (Exception e) { e.printStackTrace(System.err); }
	}

}
