package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.TModelData;
import com.hp.wsp.uddiTool.controller.UDDIElementDetails;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.uddi4j.datatype.OverviewDoc;
import org.uddi4j.datatype.OverviewURL;
import org.uddi4j.datatype.tmodel.TModel;

/**
 * Window that is created if user clicks on a TModel.
 */
@SuppressWarnings("unchecked")
public class TModelPanel extends ReadOnlyDetailsPanel {

    /**
     * Creates the panel.
     */
    public TModelPanel() {

    // If any step below throws, the exception is printed and the panel is left partly built; the
    // constructor itself never throws.
    try {

      // This throwaway label only supplies the look-and-feel's label background, so the read-only
      // fields and tables blend in like static text.
      Component c = new JLabel();

      m_tfName.setBackground(c.getBackground());
      m_tfName.setEditable(false);
      m_tfInterfaceURL.setBackground(c.getBackground());
      m_tfInterfaceURL.setEditable(false);
      m_tfDescription.setBackground(c.getBackground());
      m_tfDescription.setEditable(false);

      GridBagLayout gbag   = new GridBagLayout();
      GridBagConstraints gbc   = new GridBagConstraints();

      this.setLayout(gbag);
      gbc.gridwidth = 3;
      gbc.gridheight = 7;
      gbc.gridheight = 1;
      // Every cell below stretches its component both ways; the same constraints object is reused
      // for all rows.
      gbc.fill = GridBagConstraints.BOTH;

      // Add the TModel name

      JLabel lblName = new JLabel("TModel Name:");
      // Each row is a label with gridwidth 1 followed by a component with REMAINDER. Because gbc
      // is shared, gridwidth must be set back to 1 before each label, or the label would take the
      // whole row.
      gbc.weightx = 1.0;
      gbc.gridwidth = 1;
      gbag.setConstraints(lblName, gbc);
      add(lblName);

      gbc.gridwidth = GridBagConstraints.REMAINDER; //end row
      gbag.setConstraints(m_tfName, gbc);
      add(m_tfName);

      // Create the interface definition URL field and add it to the panel

      JLabel lblInterfaceURL =
        new javax.swing.JLabel("Interface Definition File URL:");
      gbc.weightx = 1.0;
      gbc.gridwidth = 1;
      gbag.setConstraints(lblInterfaceURL, gbc);
      add(lblInterfaceURL);

      gbc.gridwidth = GridBagConstraints.REMAINDER; //end row
      gbag.setConstraints(m_tfInterfaceURL, gbc);
      add(m_tfInterfaceURL);

      // Create a description field and add it to the panel

      JLabel lblDescription = new JLabel("TModel Description:");
      gbc.weightx = 1.0;
      gbc.gridwidth = 1;
      gbag.setConstraints(lblDescription, gbc);
      add(lblDescription);

      gbc.gridwidth = GridBagConstraints.REMAINDER; //end row
      gbag.setConstraints(m_tfDescription, gbc);
      add(m_tfDescription);
             
          
      // Identifiers
      JLabel lblIdentifiers = new JLabel("Identifiers:");
      gbc.weightx = 1.0;
      gbc.gridwidth = 1;
      gbag.setConstraints(lblIdentifiers, gbc);
      add(lblIdentifiers);
      
      // The JTable takes its column model from the data model, so the headers come from
      // DataTableModel and not from JTable's defaults.
      m_identifiersDataModel = new DataTableModel(1);      
      m_tblIdentifiers = new JTable(m_identifiersDataModel, m_identifiersDataModel.getColumnModel());
      m_tblIdentifiers.setBackground(c.getBackground());
      // A 500 by 80 viewport keeps each table a few rows tall instead of JTable's default of 450
      // by 400.
      m_tblIdentifiers.setPreferredScrollableViewportSize(new Dimension(500, 80));
      
      JScrollPane spIdentifiers = new JScrollPane(m_tblIdentifiers);      
      gbc.gridwidth = GridBagConstraints.REMAINDER; //end row
      gbag.setConstraints(spIdentifiers, gbc);
      add(spIdentifiers);
      
      // Categories
      JLabel lblCategories = new JLabel("Categories:");
      gbc.weightx = 1.0;
      gbc.gridwidth = 1;
      gbag.setConstraints(lblCategories, gbc);
      add(lblCategories);
      
      m_categoryDataModel = new DataTableModel(2);     
      m_tblCategories = new JTable(m_categoryDataModel, m_categoryDataModel.getColumnModel());
      m_tblCategories.setBackground(c.getBackground());
      m_tblCategories.setPreferredScrollableViewportSize(new Dimension(500, 80));
      
      JScrollPane spCategories = new JScrollPane(m_tblCategories);
      gbc.gridwidth = GridBagConstraints.REMAINDER; //end row
      gbag.setConstraints(spCategories, gbc);     
      add(spCategories);                

    } catch (Exception ex) {
      ex.printStackTrace(System.err);
    }

  }

  /**
   * Sets the selected TModel.
   */
  public void setData(UDDIElementDetails data) {

    try {

      // Only a TModelData is accepted. Any other details object throws here before a field is
      // touched, and the exception is printed.
      TModelData tModelData = (TModelData) data;

      setName(tModelData.getTModelName());
      setInterfaceURL(tModelData.getURL());
      setDescription(tModelData.getDescription());
      // Name, URL and description are always overwritten. A null category or identifier vector
      // leaves the rows the table already held.
      if (tModelData.getCategories()!=null) {
          setCategories(tModelData.getCategories());
      }
      if (tModelData.getIdentifiers()!=null) {
          setIdentifiers(tModelData.getIdentifiers());
      }

    } catch (Exception ex) {
      ex.printStackTrace(System.err);
    }

  }


  /**
   * Sets the description.
   * 
   * @param s the description.
   */
  public void setDescription(String s) {
    m_tfDescription.setText(s);
  }


  /**
   * Sets the interface URL.
   * 
   * @param s the interface URL.
   */
  public void setInterfaceURL(String s) {
    m_tfInterfaceURL.setText(s);
  }


  /**
   * returns the entered description.
   * 
   * @return the entered description.
   */
  public String getDescription() {
    return m_tfDescription.getText();
  }


  /**
   * returns the entered name.
   * 
   * @return the entered name.
   */
  public String getName() {
    // This overrides Component.getName, so any caller asking this panel for its component name
    // gets the name field's text.
    return m_tfName.getText();
  }


  /**
   * returns the entered interface URL.
   * 
   * @return the entered interface URL.
   */
  public String getInterfaceURL() {
    return m_tfInterfaceURL.getText();
  }


  /**
   * Tab Table with Categories. 
   * 
   * @param vec the categories.
   */
  public void setCategories(Vector vec) {
    
    // A full data-changed event follows the new rows so the JTable re-reads the row count and
    // every cell.
    m_categoryDataModel.setData(vec);
    m_categoryDataModel.fireTableDataChanged();
    
  }


  /**
   * Table with Identifiers. 
   * 
   * @param vec the identifiers.
   */
  public void setIdentifiers(Vector vec) {

    m_identifiersDataModel.setData(vec); 
    m_identifiersDataModel.fireTableDataChanged();
    
  }


  /**
   * Sets the name.
   * 
   * @param s the name.
   */
  public void setName(String s) {
    // This overrides Component.setName; setting this panel's component name writes into the name
    // field instead.
    m_tfName.setText(s);
  }

  /**
   * ComboBox item.
   */
  private class ComboBoxItem {

    /**
     * Creates the item.
     *
     * @param m TModel
     */
    public ComboBoxItem(TModel m) {
      // Wraps a TModel for display. Its text is the overview URL rather than the tModel name.
      m_tModel = m;
    }


    /**
     * Returns the TModel.
     * 
     * @return m_tModel TModel
     */
    public TModel getTModel() {
      return m_tModel;
    }


    /**
     * Returns the tModel key.
     * 
     * @return tModel.getTModelKey() String
     */
    public String getTModelKey() {
      return m_tModel.getTModelKey();
    }


    /**
     * Returns the string representation.
     * 
     * @return <code>java.lang.String</code>
     */
    public String toString() {

      OverviewDoc overviewDoc = null;
      OverviewURL overviewURL = null;
      String text = null;

      try {

        // Any link from TModel to overview doc to overview URL may be missing. Each missing link,
        // or an exception, makes toString return null.
        overviewDoc = m_tModel.getOverviewDoc();

        if (overviewDoc != null) {

          overviewURL = overviewDoc.getOverviewURL(); // may be null

          if (overviewURL != null) {
            text = overviewURL.getText();
          }

        }

      } catch (Exception ex) {

        // null is returned for this TModel

        ex.printStackTrace(System.err);

      }

      return text;

    }


    /** tModel. */
    private TModel m_tModel = null;

  }

  /** Name. */
  private JTextField m_tfName = new JTextField(30);
  
  /** Interface URL. */
  private JTextField m_tfInterfaceURL = new JTextField(30);
  
  /** Description. */
  private JTextField m_tfDescription = new JTextField(30);
  
  /** Categories table.*/
  private JTable m_tblCategories = null;
  
  /** Identifiers table.*/
  private JTable m_tblIdentifiers = null;
  
  /** Identifiers DataModel. */
  private DataTableModel m_identifiersDataModel = null;
  
  /** Categories DataModel. */
  private DataTableModel m_categoryDataModel = null;


}
