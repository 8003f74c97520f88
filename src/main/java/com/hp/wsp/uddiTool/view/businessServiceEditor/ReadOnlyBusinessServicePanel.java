package com.hp.wsp.uddiTool.view.businessServiceEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This panel holds the BusinessService details for read-only display.
 *
 * @see ReadOnlyBusinessServiceDialog
 */
public class ReadOnlyBusinessServicePanel extends JPanel 
{
		public String getServiceName() {
			return m_tfServiceName.getText();
		}

		public String getDescription() {
			return m_tfDescription.getText();
		}
		
		public void setServiceName(String serviceName) {
			m_tfServiceName.setText(serviceName);
		}
		
		public void setDescription(String description) {
			m_tfDescription.setText(description);
		}

	/**
	 * The getters and setters above read and write these two 30-column fields directly.
	 */
	private JTextField m_tfServiceName     = new JTextField(30);
	private JTextField m_tfDescription 	   = new JTextField(30);
	
	/**
	 * Default constructor.
	 */
	public ReadOnlyBusinessServicePanel()
	{
		super();
		// Any failure while building the layout is only printed, so the panel may show without
		// some of its components.
		try
		{
			// Set up the GridBagLayout
			GridBagLayout gbl = new GridBagLayout();
			GridBagConstraints gbc = new GridBagConstraints();
			this.setLayout(gbl);

			// Init the constraints
			gbc.gridwidth = 3; // arbitrarily choose a big number (3 columns)
			gbc.gridheight = 4; // arbitrarily choose 4 rows
			gbc.gridheight = 1; // reset it again

			// Fill columns for lines that span multiple columns
			gbc.fill = GridBagConstraints.BOTH;

			// Create and add the component
			m_tfServiceName.setEditable(false);
			m_tfDescription.setEditable(false);

			JLabel lblServiceName = new JLabel("Service Name:");
			// The label and the field after it both get weight 1, so spare width on resize is
			// shared between them.
			gbc.weightx = 1; // always grow if space is free
			gbc.gridwidth = 1; // columns
			gbl.setConstraints(lblServiceName, gbc);
			this.add(lblServiceName);

			// REMAINDER ends the row at this field, so the next label goes on a new row.
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbl.setConstraints(m_tfServiceName, gbc);
			this.add(m_tfServiceName);

			JLabel lblDescription = new JLabel("Description:");
			gbc.weightx = 1; // always grow if space is free
			gbc.gridwidth = 1; // columns
			gbl.setConstraints(lblDescription, gbc);
			this.add(lblDescription);

			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbl.setConstraints(m_tfDescription, gbc);
			this.add(m_tfDescription);
		}
		catch (Exception ex)
		{
			ex.printStackTrace(System.err);
		}
	}

}
