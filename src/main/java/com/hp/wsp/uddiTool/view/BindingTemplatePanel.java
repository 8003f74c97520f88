/*
 * Shows a binding template's access point URL and description in two read-only text fields styled
 * like labels, laid out as label and field rows in a GridBagLayout. setData copies the values from
 * a BindingTemplateData into the fields, and the getters read back whatever text the fields hold.
 * The nested ComboBoxItem wraps a TModel so a list can show it by the text of its overview URL.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.BindingTemplateData;
import com.hp.wsp.uddiTool.controller.UDDIElementDetails;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.uddi4j.datatype.OverviewDoc;
import org.uddi4j.datatype.OverviewURL;
import org.uddi4j.datatype.tmodel.TModel;

///////////
//Class:  BindingTemplatePanel
//
public class BindingTemplatePanel extends ReadOnlyDetailsPanel {

	/////////
	//Fills the fields from the given binding template data.
	//
	public void setData(UDDIElementDetails data){
		try{
			// Any other UDDIElementDetails subtype throws ClassCastException here, which is
			// printed, leaving the fields unchanged.
			BindingTemplateData btData = (BindingTemplateData)data;
			setAccessPointURL(btData.getURL());
			setDescription(btData.getDescription());
		} catch (Exception e){ e.printStackTrace(System.err); }		
	}
		
	public String getAccessPointURL(){ return m_tfAccessPointURL.getText(); }
	public String getDescription(){ return m_tfDescription.getText(); }
	
	public void setAccessPointURL(String accessPointURL){ m_tfAccessPointURL.setText(accessPointURL); }
	public void setDescription(String description){ m_tfDescription.setText(description); }
	
	
	/**
	 * Thirty columns sets each field's preferred width; the layout may stretch it further.
	 */
	private JTextField m_tfAccessPointURL = new JTextField(30);
	private JTextField m_tfDescription = new JTextField(30);
	
	/////////
	//Default constructor - sets the properties of the controls
	//
	public BindingTemplatePanel(){
		try{
			//IMPL:  trick to get the background of a JLabel
			Component tmpComponent = new javax.swing.JLabel();
			m_tfAccessPointURL.setBackground(tmpComponent.getBackground());
			m_tfAccessPointURL.setEditable(false);
			m_tfDescription.setBackground(tmpComponent.getBackground());
			m_tfDescription.setEditable(false);

			GridBagLayout layout = new GridBagLayout();
			GridBagConstraints constraints =new GridBagConstraints();
			setLayout(layout);
			
			constraints.gridwidth = 3;
			constraints.gridheight = 4;
			// Only this last value counts, so each component spans one row.
			constraints.gridheight = 1;
			constraints.fill = GridBagConstraints.BOTH;
			
			JLabel lblAccessPointURL = new JLabel("Access Point URL:");
			// Label and field both get weight 1.0, so extra width is shared equally between the
			// two columns.
			constraints.weightx = 1.0;
			constraints.gridwidth = 1;
			layout.setConstraints(lblAccessPointURL, constraints);
			add(lblAccessPointURL);
			// REMAINDER makes the field the last cell in its row, so the next label starts a new
			// row.
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			layout.setConstraints(m_tfAccessPointURL, constraints);
			add(m_tfAccessPointURL);
			
			JLabel lblDescription = new JLabel("Description:");
			constraints.weightx = 1.0;
			constraints.gridwidth = 1;
			layout.setConstraints(lblDescription, constraints);
			add(lblDescription);
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			layout.setConstraints(m_tfDescription, constraints);
			add(m_tfDescription);
		} catch (Exception e){ e.printStackTrace(System.err); }		
	}
	

	///////
	//Helper class to display a TModel in a combo box by the text of its
	//overview URL.
	//
	private class ComboBoxItem{
		public ComboBoxItem(TModel tModel){
			m_tModel = tModel;
		}
	
		public TModel getTModel(){ return m_tModel; }
		public String getTModelKey(){ return m_tModel.getTModelKey(); }
	
		public String toString(){
			String name = null;
			try{
				OverviewDoc overviewDoc = m_tModel.getOverviewDoc();
				if (overviewDoc != null){
					OverviewURL overviewURL = overviewDoc.getOverviewURL();
					if (overviewURL != null){
						name = overviewURL.getText();
					}
				}
			} catch (Exception e){ e.printStackTrace(System.err); }
			// Returns null when the TModel has no overview doc or no overview URL, or when reading
			// them fails.
			return name;
		}
		private TModel m_tModel = null;
	}
}
