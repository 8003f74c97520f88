/*
 * A JTree base class that shows a UDDI element as a tree. Subclasses build the DefaultTreeModel in
 * createTreeModel, and refreshTree installs it and resets the tracked node to the root. A mouse
 * release over a row selects that row and records its node in m_selectedNode; a plain right-button
 * release then asks the ApplicationContext for a popup menu and places it with
 * getPopupMenuLocation so it stays on screen. That placement reads m_scrollPane, so setScrollPane
 * must be called before the first right click. Ctrl+C, while the tree has focus, copies the
 * selected node's text to the system clipboard.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.view.events.TabContextChangeListener;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.interfaces.UDDITreeViewIntf;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.uddi4j.UDDIElement;

public abstract class UDDITreeView extends JTree implements UDDITreeViewIntf
{
    /**
     * Stores the tab and context, binds Ctrl+C, and then wires selection mode, mouse handling and
     * renderer; an exception in those later steps is only printed, and any step after it is
     * skipped.
     */
    public UDDITreeView(TabContextChangeListener pi_parentTab, ApplicationContext pi_applicationContext)
    {
        m_parentTab = pi_parentTab;
        m_applicationContext = pi_applicationContext;
        // See copy action listener below...
        registerKeyboardAction( new CopyActionListener(this), KeyStroke.getKeyStroke( KeyEvent.VK_C, InputEvent.CTRL_MASK ), JComponent.WHEN_FOCUSED  );

		try
		{
			// In single selection mode, addSelectionRow below replaces the previous selection
			// instead of adding to it.
			getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

			addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					try
					{
						JTree tree = (JTree)e.getSource();
						// getRowForLocation returns -1 when the point is not over a row, such as
						// blank space below the last node; then neither the selection nor
						// m_selectedNode changes and no popup is shown.
						int row = tree.getRowForLocation(e.getX(), e.getY());

						TreePath selectedPath = null;

						if (row != -1)
						{
							// The row is selected before the popup is built, so the context menu
							// is created for the node just clicked.
							addSelectionRow(row);
							selectedPath = tree.getPathForRow(row);

							TreeNode selectedNode = (TreeNode)selectedPath.getLastPathComponent();
							setSelectedNode(selectedNode);
						}

						if (selectedPath != null)
						{
							int iMask = InputEvent.BUTTON3_MASK;

							// The modifiers must equal BUTTON3_MASK exactly, so a right-button
							// release with Shift or Ctrl held shows no popup.
							if (e.getModifiers() == iMask)
							{
								// If trapping the right button mouse click event...
								JPopupMenu popUpMenu = m_applicationContext.createContextSensitivePopupMenu();

								if (popUpMenu != null)
								{
									// Needs m_scrollPane to be set; if it is null, the
									// NullPointerException lands in the catch below and no menu
									// appears.
									Point location = getPopupMenuLocation(e, popUpMenu);

									popUpMenu.show(UDDITreeView.this, location.x, location.y);
								}
							}
						}
					}
					catch (Exception ex)
					{
						// A failure in the handler is only printed, so one bad click does not stop
						// later events from being handled.
						ex.printStackTrace(System.err);
					}
				}
			} );

			MyRenderer myRenderer = new MyRenderer();
			setCellRenderer(myRenderer);
		}
		catch (Exception ex)
		{
			ex.printStackTrace(System.err);
		}
    }

    /*===========================================================================*/
	/*======================== Copy Clip Board Capability =======================*/
	/*===========================================================================*/

	class CopyActionListener implements ActionListener
	{
		JTree m_tree = null;

		public CopyActionListener(JTree pi_tree)
		{
			m_tree = pi_tree;
		}

		public void actionPerformed(ActionEvent ae)
		{
			// Reads the enclosing tree's last selected node; the cast requires the model's nodes
			// to be DefaultMutableTreeNode, or the Ctrl+C press throws a ClassCastException.
			DefaultMutableTreeNode tn = (DefaultMutableTreeNode) getLastSelectedPathComponent();

			/* if nothing is selected */
			if (tn == null) return;
			// The clipboard gets the node's toString text, which for a DefaultMutableTreeNode is
			// its user object's toString.
			String selection = tn.toString();
			StringSelection stringSelection = new StringSelection(selection);
			Clipboard clpbrd = Toolkit.getDefaultToolkit().getSystemClipboard();
			// A null owner means no callback when another program later replaces the clipboard
			// contents.
			clpbrd.setContents(stringSelection, null);
		}
	}

    /*===========================================================================*/
    /*===================== Handle Selection Node Abstractions... =====================*/
	/*===========================================================================*/

    private TreeNode m_selectedNode = null;
    protected TabContextChangeListener m_parentTab = null;

    /**
     * Returns the node from the last mouse release on a row, or the root after refreshTree;
     * keyboard navigation does not update it, so it can differ from the JTree selection.
     */
    public TreeNode getSelectedNode()
    {
        return m_selectedNode;
    }

    public void setSelectedNode(TreeNode pi_selectedNode)
    {
        try
        {
            m_selectedNode = pi_selectedNode;
        }
        catch (Exception ex)
        {
            ex.printStackTrace(System.err);
        }
    }

    public void refreshTree(UDDIElement pi_objectRoot)
    {
        try
        {
            // If createTreeModel throws, the old model and m_selectedNode stay as they were.
            setModel(createTreeModel(pi_objectRoot));
            m_selectedNode = (TreeNode)getModel().getRoot();
        }
        catch (Exception ex)
        {
            ex.printStackTrace(System.err);
        }
    }


    public abstract DefaultTreeModel createTreeModel(UDDIElement pi_objectRoot);

    /*===========================================================================*/
    /*===================== Context Sensitive Popup Menu Support... ==============*/
	/*===========================================================================*/

	protected ApplicationContext m_applicationContext = null;
	/**
	 * The scroll pane that holds this tree; getPopupMenuLocation reads its viewport to turn event
	 * coordinates into screen coordinates.
	 */
	protected JScrollPane m_scrollPane = null;

    public void setScrollPane(JScrollPane pi_scrollPane)
    {
        m_scrollPane = pi_scrollPane;
    }

	/**
	 * Example: with the view scrolled to (0,120), a click at tree point (50,300) becomes viewport
	 * point (50,180); after conversion to the screen, a 150-wide menu at x 950 on a 1024-wide
	 * screen moves to x 874. The point is then converted back to this tree's coordinates, as show
	 * expects.
	 */
	final Point getPopupMenuLocation(MouseEvent e, JPopupMenu pi_menu)
	{
		Point point = m_scrollPane.getViewport().getViewPosition();
		point.x = e.getX() - point.x;
		point.y = e.getY() - point.y;
		// The point is now in the viewport's coordinates.
		SwingUtilities.convertPointToScreen(point, m_scrollPane.getViewport());
		Dimension menuSize = pi_menu.getPreferredSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		if (point.x + menuSize.width > screenSize.width)
		{
			point.x = screenSize.width - menuSize.width;
		}

		if (point.y + menuSize.height > screenSize.height)
		{
			point.y = screenSize.height - menuSize.height;
		}

		// show positions the menu relative to this tree, so the clamped screen point must be
		// converted back.
		SwingUtilities.convertPointFromScreen(point, this);

		return point;
	}

}
