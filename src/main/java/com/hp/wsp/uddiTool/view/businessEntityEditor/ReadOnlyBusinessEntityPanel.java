package com.hp.wsp.uddiTool.view.businessEntityEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * UI Panel used by the ReadOnlyBusinessEntityDialog.  This Panel displays widgets
 * showing basic business level details.
 *
 */
public class ReadOnlyBusinessEntityPanel extends JPanel
{
  /**
   * Retrieves the business name in the text field
   * @return the businessName
   */
  public String getBusinessName()
  {
    // Returns the field text as displayed, untrimmed.
    return m_tfBusinessName.getText();
  }

  /**
   * Retrieves the Business Entity  description in the text field
   * @return the description
   */
  public String getDescription()
  {
    return m_tfDescription.getText();
  }

  /**
   * Retrieves the contact person name in the text field
   * @return the contactPersonName
   */
  public String getContactPersonName()
  {
    return m_tfContactPersonName.getText();
  }

  /**
   * Retrieves the contact phone in the text field
   * @return the contactPhone
   */
  public String getContactPhone()
  {
    return m_tfContactPhone.getText();
  }

  /**
   * Retrieves the contact email address in the text field
   * @return the contact email address
   */
  public String getContactEmail()
  {
    return m_tfContactEmail.getText();
  }

  /**
   * Sets the Business Name into the text field
   * @param _strBusinessName
   */
  public void setBusinessName(String _strBusinessName)
  {
    // A null argument clears the field, because JTextComponent.setText treats null as empty.
    m_tfBusinessName.setText(_strBusinessName);
  }

  /**
   * Sets the Business Description into the text field
   * @param _strDescription
   */
  public void setDescription(String _strDescription)
  {
    m_tfDescription.setText(_strDescription);
  }

  /**
   * Sets the contact person name into the text field
   * @param _strContactPersonName
   */
  public void setContactPersonName(String _strContactPersonName)
  {
    m_tfContactPersonName.setText(_strContactPersonName);    
  }

  /**
   * Sets the contact phone into the field
   * @param _strPhone
   */
  public void setContactPhone(String _strPhone)
  {
    m_tfContactPhone.setText(_strPhone);
  }

  /**
   * Sets the contact email address into the text field
   * @param _strContactEmail
   */
  public void setContactEmail(String _strContactEmail)
  {
    m_tfContactEmail.setText(_strContactEmail);
  }

  /**
   * The column counts set preferred widths only: phone 15, the others 30. They match
   * BusinessEntityDetailsPanel.
   */
  private JTextField m_tfBusinessName = new JTextField(30);
  private JTextField m_tfDescription = new JTextField(30);
  private JTextField m_tfContactPersonName = new JTextField(30);
  private JTextField m_tfContactPhone = new JTextField(15);
  private JTextField m_tfContactEmail = new JTextField(30);

  /**
   * Uses the same five-row layout as BusinessEntityDetailsPanel, so keep the two in step when rows
   * change. Each row is a label followed by a field taking the rest of the row.
   */
  public ReadOnlyBusinessEntityPanel()
  {
    try
    {
      GridBagLayout           gblThis = new GridBagLayout();
      GridBagConstraints      gbcThis = new GridBagConstraints(); 
      int nGridheight = 1;
      int nGridwidth = 3;

      //----------------------------------------------------------
      // Set the main layout in the GBC
      //----------------------------------------------------------
      setLayout(gblThis);

      //----------------------------------------------------------
      // Set the default GridBagConstraints for the JPanel. Each 
      // component added to this panel will have these constraints 
      // as defaults.
      //----------------------------------------------------------
      gbcThis.gridwidth = nGridwidth;
      gbcThis.gridheight = 4;  
               
      //----------------------------------------------------------
      // Set the height and width for each row.
      //
      // NOTE: Each row has a label followed by a text field that
      //       takes the remainder of the row.
      //----------------------------------------------------------
      int nWeightNorm = 1;
      int nWidthNorm = 1;
      // REMAINDER ends the row, so the next add starts a new one.
      int nWidthEndRow = GridBagConstraints.REMAINDER; // Mark end of the row

    
      // ---------------------------------------------------------
      // Layout for 1st row.  Contains 2 items
      // --------------------------------------------------------
      nGridheight = 1;
      gbcThis.gridheight = nGridheight;
      // BOTH is never reset and applies to every component added below.
      gbcThis.fill = GridBagConstraints.BOTH;

      JLabel lblBusinessName = new JLabel("Business Name:"); 
      
      // Labels and fields both carry weightx 1, so extra width is shared between the two columns.
      gbcThis.weightx = nWeightNorm;
      // Must be reset to 1 before each label, because the previous field left gridwidth at
      // REMAINDER. Without this, each label would take a whole row.
      gbcThis.gridwidth = nWidthNorm;    
      // GridBagLayout copies the constraints, so reusing gbcThis does not alter components already
      // registered.
      gblThis.setConstraints(lblBusinessName, gbcThis);    
      add(lblBusinessName);

      // Set the remainder of the row
      gbcThis.gridwidth = nWidthEndRow;
      gblThis.setConstraints(m_tfBusinessName,gbcThis);
      add(m_tfBusinessName);


      // Box Description
      JLabel lblDescription= new JLabel("Description:"); 
      gbcThis.weightx = nWeightNorm;
      gbcThis.gridwidth = nWidthNorm;    
      gblThis.setConstraints(lblDescription, gbcThis);    
      add(lblDescription);

      // Set the remainder of the row
      gbcThis.gridwidth = nWidthEndRow;
      gblThis.setConstraints(m_tfDescription,gbcThis);
      add(m_tfDescription);


      // Box Contact Name
      JLabel lblContactName= new JLabel("Contact Name:"); 
      gbcThis.weightx = nWeightNorm;
      gbcThis.gridwidth = nWidthNorm;    
      gblThis.setConstraints(lblContactName, gbcThis);    
      add(lblContactName);

      // Set the remainder of the row
      gbcThis.gridwidth = nWidthEndRow;
      gblThis.setConstraints(m_tfContactPersonName,gbcThis);
      add(m_tfContactPersonName);

      // Box Contact Phone
      JLabel lblContactPhone= new JLabel("Contact Phone:"); 
      gbcThis.weightx = nWeightNorm;
      gbcThis.gridwidth = nWidthNorm;    
      gblThis.setConstraints(lblContactPhone, gbcThis);    
      add(lblContactPhone);

      // Set the remainder of the row
      gbcThis.gridwidth = nWidthEndRow;
      gblThis.setConstraints(m_tfContactPhone,gbcThis);
      add(m_tfContactPhone);

      // Box Contact Email
      JLabel lblContactEmail= new JLabel("Contact Email:"); 
      gbcThis.weightx = nWeightNorm;
      gbcThis.gridwidth = nWidthNorm;    
      gblThis.setConstraints(lblContactEmail, gbcThis);    
      add(lblContactEmail);

      // Set the remainder of the row
      gbcThis.gridwidth = nWidthEndRow;
      gblThis.setConstraints(m_tfContactEmail,gbcThis);
      add(m_tfContactEmail);
    } 
    catch (Exception ex)
    {
      // A layout failure is only printed. The panel is still constructed, possibly with fewer
      // rows.
      ex.printStackTrace(System.err);
    }
  }
}
