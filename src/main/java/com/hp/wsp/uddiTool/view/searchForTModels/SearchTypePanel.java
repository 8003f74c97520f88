/*
 * Offers three radio buttons for choosing how to search for tModels: by name, by identifier or by
 * category. They are stacked one per row with GridBagLayout. All three share a ButtonGroup, and
 * the name button starts selected, so picking another deselects the previous one. The three
 * getters read the buttons directly. MyWizardListener in SearchForTModelsWizard calls them to
 * decide which criteria screen comes next.
 */
package com.hp.wsp.uddiTool.view.searchForTModels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class SearchTypePanel extends JPanel {  
    
    //
    // members
    //
    private JRadioButton m_rbName = new JRadioButton("Search for TModels by name", true);
    private JRadioButton m_rbIdentifier = new JRadioButton("Search for TModels by their identifiers", false);
    private JRadioButton m_rbCategory = new JRadioButton("Search for TModels by category", false);
    
    //
    // methods
    //
    public boolean nameSelected() { return m_rbName.isSelected(); }
    /**
     * Checked second by the wizard's next-screen logic, after nameSelected().
     */
    public boolean identifierSelected() { return m_rbIdentifier.isSelected(); }
    /**
     * The wizard's listener never calls this; it goes to the category screen whenever neither of
     * the other two is selected.
     */
    public boolean categorySelected() { return m_rbCategory.isSelected(); }
    
    //
    // ctor
    //
    public SearchTypePanel() {
        super();
        try {
        //
        // Organize buttons into exclusive group
        //
        ButtonGroup bg = new ButtonGroup();
        bg.add(m_rbName);
        bg.add(m_rbIdentifier);
        bg.add(m_rbCategory);

            //
            // Create the layout manager and constraints
            //
            GridBagLayout gridbag = new GridBagLayout(); 
            // This one constraints object is reused for all three buttons;
            // GridBagLayout.setConstraints stores a copy each time.
            GridBagConstraints c = new GridBagConstraints();
            this.setLayout(gridbag);
            
            //
            //  set defaults for all elements not otherwise set 
            //
            c.gridwidth = 3;
            c.gridheight = 4;
            // Only this gridheight of 1 takes effect, as nothing is added between the two
            // assignments.
            c.gridheight = 1;
            c.fill = GridBagConstraints.BOTH;
            
            //
            //  TModelName radiobutton 
            //
            c.weightx = 1.0;
            // REMAINDER ends the row at this button, so the next button starts a new row beneath
            // it.
            c.gridwidth = GridBagConstraints.REMAINDER;
            gridbag.setConstraints(m_rbName, c);
            add(m_rbName);
            
            //
            //  Identifier radiobutton
            //
            c.weightx = 1.0;
            c.gridwidth = GridBagConstraints.REMAINDER;
            gridbag.setConstraints(m_rbIdentifier, c);
            add(m_rbIdentifier);
            
            //
            //  Category radiobutton
            //
            c.weightx = 1.0;
            c.gridwidth = GridBagConstraints.REMAINDER;
            gridbag.setConstraints(m_rbCategory, c);
            add(m_rbCategory);
        } 
        catch (Exception e) {
            // Failures are only printed, so a partly built panel can still be returned to the
            // wizard.
            e.printStackTrace(System.err);
        }
    }
    
    //
    // members
    //
    private JTextField tfSecond = null;
    
    //
    // methods
    //
    public void setFocusToSecondField() { if (tfSecond != null) tfSecond.requestFocus(); }
}
