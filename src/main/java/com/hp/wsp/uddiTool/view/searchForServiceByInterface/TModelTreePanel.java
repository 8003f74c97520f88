/*
 * Shows a JTree inside a scroll pane in the centre of a BorderLayout, with a single button on the
 * east side. The tree uses a cell renderer of class MyRenderer. Clicking the button opens an
 * information dialog over the application's main frame that explains what displaying the selected
 * TModel is for. No other code here reads the tree's selection.
 */
package com.hp.wsp.uddiTool.view.searchForServiceByInterface;

import com.hp.wsp.uddiTool.controller.ParentFrame;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

public class TModelTreePanel extends JPanel {

    //
    // member attributes
    //
    private JTree m_tree = null;
    /**
     * Package-private, unlike m_tree.
     */
    JButton m_btnGetTModel = new JButton("Get Selected TModel");

    public TModelTreePanel() {
    super();
        try {
        //
        // Specify the layout manager
        //
        this.setLayout(new BorderLayout());

        //
        // Dynamically load the JTree...
        //
        m_tree = new JTree();
            m_tree.setCellRenderer(new MyRenderer());
            
        // The scroll pane lets a large tree scroll, and the CENTER region gives it all space not
        // used by the button panel.
        this.add(new JScrollPane(m_tree), BorderLayout.CENTER);
        
        //
        // "Get TModel"  button
        //
        m_btnGetTModel.addActionListener( 
            new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                String msg = "This will bring up a new window (usually a browser) displaying " +
                        "the TModel.\nThis allows the user of the UDDI Tool to ensure this is " +
                        "the TModel they want.";
                // Passing the main frame as parent places the modal dialog over it; the call
                // blocks until the user dismisses the dialog.
                JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), msg, "Display TModel", JOptionPane.INFORMATION_MESSAGE);
            }
            } 
            );
        // The button sits in its own FlowLayout panel so it keeps its preferred size instead of
        // stretching to the full height of the EAST region.
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(m_btnGetTModel);
        this.add(buttonPanel, BorderLayout.EAST);
        } 
        catch (Exception ex) {
        ex.printStackTrace(System.err);
        }        
    }
}
