package com.hp.wsp.uddiTool.view.businessEntityEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * UI Panel for the first screen in the BusinessEntityWizard.  This Panel displays widgets
 * so that the User can specify basic business level details.
 *
 */
public class BusinessEntityDetailsPanel extends JPanel
{
  /**
   * Retrieves the business name that the user has specified
   * @return the businessName
   */
  public String getBusinessName()
  {
    // Returns the text exactly as typed, without trimming. The wizard's finish check does its own
    // trimming.
    return m_tfBusinessName.getText();
  }

  /**
   * Retrieves the Business Entity  description that the user has specified
   * @return the description
   */
  public String getDescription()
  {
    return m_tfDescription.getText();
  }

  /**
   * Retrieves the contact person name that the user has specified
   * @return the contactPersonName
   */
  public String getContactPersonName()
  {
    return m_tfContactPersonName.getText();
  }

  /**
   * Retrieves the contact phone that the user has specified
   * @return the contactPhone
   */
  public String getContactPhone()
  {
    return m_tfContactPhone.getText();
  }

  /**
   * Retrieves the contact email address that the user has specified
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
   * The constructor argument is a column count. It sets the preferred width only and does not
   * limit how many characters can be typed.
   */
  private JTextField m_tfBusinessName = new JTextField(30);
  private JTextField m_tfDescription = new JTextField(30);
  private JTextField m_tfContactPersonName = new JTextField(30);
  private JTextField m_tfContactPhone = new JTextField(15);
  private JTextField m_tfContactEmail = new JTextField(30);

  /**
   * Builds five rows, each a label followed by a text field that fills the rest of the row. One
   * constraints object is reused for every component.
   */
  public BusinessEntityDetailsPanel()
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
      // REMAINDER makes the component the last one in its row, so the next add starts a new row.
      int nWidthEndRow = GridBagConstraints.REMAINDER; // Mark end of the row

    
      // ---------------------------------------------------------
      // Layout for 1st row.  Contains 2 items
      // --------------------------------------------------------
      nGridheight = 1;
      gbcThis.gridheight = nGridheight;
      // BOTH is never reset, so every label and field stretches to fill its cell in all five rows.
      gbcThis.fill = GridBagConstraints.BOTH;

      JLabel lblBusinessName = new JLabel("Business Name:"); 
      
      // Labels and fields both carry weightx 1, so extra width is shared between the label column
      // and the field column.
      gbcThis.weightx = nWeightNorm;
      // Must be reset to 1 before each label, because the previous field left gridwidth at
      // REMAINDER. Without this, each label would occupy a whole row by itself.
      gbcThis.gridwidth = nWidthNorm;    
      // GridBagLayout copies the constraints here, so later changes to gbcThis do not affect
      // components already registered.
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

  private JTextField tfSecond = m_tfDescription;

  public void setFocusToSecondField(){
    tfSecond.requestFocus();
  }
}
