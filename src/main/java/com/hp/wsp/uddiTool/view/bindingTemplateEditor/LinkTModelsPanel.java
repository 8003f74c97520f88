/*
 * Lets the user choose which tModels a binding template links to, using two trees: a west tree of
 * linked tModels and an east tree of search results. A caller loads the current links with
 * setLinkedTModels and later writes the tree's contents back into a BindingTemplateData with
 * getLinkedTModels. In between, the user defines a search filter through the wizard launcher, runs
 * a UDDI search that fills the east tree, and moves entries across with Link and Unlink. The two
 * selection fields, kept current by mouse and selection listeners, decide whether Link and Unlink
 * are enabled and which node each acts on.
 */
package com.hp.wsp.uddiTool.view.bindingTemplateEditor;

import com.hp.wsp.uddiTool.controller.BindingTemplateData;
import com.hp.wsp.uddiTool.controller.ParentFrame;
import com.hp.wsp.uddiTool.controller.UDDISearch;
import com.hp.wsp.uddiTool.controller.UDDIUtils;
import com.hp.wsp.uddiTool.controller.dataObjects.TModelKeyAndName;
import com.hp.wsp.uddiTool.controller.filters.SearchForTModelsFilter;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.interfaces.WizardLauncherIntf;
import com.hp.wsp.uddiTool.view.treeNodes.TModelInfoNode;
import com.hp.wsp.uddiTool.view.treeNodes.TModelNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.uddi4j.datatype.Name;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.TModelInfo;
import org.uddi4j.response.TModelInfos;
import org.uddi4j.response.TModelList;

public class LinkTModelsPanel extends JPanel
{
	 /**
	  * Link and Unlink start disabled and are turned on only by the selection setters, so their
	  * handlers can assume a node of the right type is selected.
	  */
	 JButton m_btnLink = new JButton("<< Link");
	 JButton m_btnUnlink = new JButton("Unlink");
	 /**
	  * Search stays disabled until the filter wizard returns a filter, and is disabled again when
	  * a run finds the filter has no criteria for its search type.
	  */
	 JButton m_btnSearch = new JButton("Search");


	/**
	 * Replaces the linked tree with a new model whose root holds one TModelNode per
	 * TModelKeyAndName, in enumeration order, so earlier links in the tree are dropped. Each
	 * rebuilt TModel carries only the key and a name tagged "en". The model is installed only
	 * after the loop, so a failure part way through leaves the old tree shown.
	 */
	public void setLinkedTModels(Enumeration e)
	{
		try
		{
			DefaultMutableTreeNode top = new DefaultMutableTreeNode("Linked TModels");
			DefaultTreeModel model = new DefaultTreeModel(top);

			while(e.hasMoreElements()) {
				TModelKeyAndName tmodel = (TModelKeyAndName) e.nextElement();
				TModel tm = new TModel();
				tm.setTModelKey(tmodel.getTModelKey());
				tm.setName(new Name(tmodel.getTModelName(),"en"));
				top.add(new TModelNode(tm));

			}
			m_treeLinked.setModel(model);

		}
		catch (Exception ee) { ee.printStackTrace(System.err); }
	}


	/**
	 * Clears the tModels in data first, so data ends up holding exactly the tree's entries, then
	 * adds the key and first name text of each root child in display order. Each child is cast to
	 * TModelNode, which holds because only setLinkedTModels and linkSelectedTModel add children to
	 * this root.
	 */
	public void getLinkedTModels(BindingTemplateData data)
	{
		try
		{
			data.clearTModels();

			DefaultTreeModel model = (DefaultTreeModel)m_treeLinked.getModel();
			DefaultMutableTreeNode top = (DefaultMutableTreeNode)model.getRoot();

			Enumeration e = top.children();
			while(e.hasMoreElements()){
				TModelNode child = (TModelNode)e.nextElement();
				TModel t = child.getTModel();

				data.addTModel(t.getTModelKey(),t.getName().getText());
			}
		}
		catch (Exception ee) { ee.printStackTrace(System.err); }
	}


	/**
	 * Returns true if any linked node has the same tModel key as tmInfo, compared with equals;
	 * names are not compared. On any exception it returns false, so the Link handler goes on to
	 * link.
	 */
	private boolean tModelAlreadyLinked(TModelInfo tmInfo)
	{
		boolean result = false;

		try
		{
			DefaultTreeModel model = (DefaultTreeModel)m_treeLinked.getModel();
			DefaultMutableTreeNode top = (DefaultMutableTreeNode)model.getRoot();

			Enumeration e = top.children();
			while(e.hasMoreElements()) {
				TModelNode child = (TModelNode)e.nextElement();
				TModel t = child.getTModel();

				if (t.getTModelKey().equals(tmInfo.getTModelKey()))
				{
					result = true;
					break;
				}
			}
		}
		catch (Exception ee) { ee.printStackTrace(System.err); }

		return result;
	}


	/**
	 * The caller must ensure the selected search node is a TModelInfoNode, which the Link button
	 * guarantees by being enabled only for that type. Only the key and name text are copied into
	 * the new linked node.
	 */
	private void linkSelectedTModel()
	{
		try
		{
			TModelInfoNode node = (TModelInfoNode)m_selectedNonLinkedTModel;

			TModelInfo tmInfo = node.getTModelInfo();

			// Add TModel to Linked TModels.
			DefaultTreeModel model = (DefaultTreeModel)m_treeLinked.getModel();
			DefaultMutableTreeNode top = (DefaultMutableTreeNode)model.getRoot();
			TModel tm = new TModel();
			tm.setTModelKey(tmInfo.getTModelKey());
			tm.setName(new Name(tmInfo.getName().getText(),"en"));
			top.add(new TModelNode(tm));
			// top.add changes the node directly and fires no model event, so reload is needed for
			// the tree to show the new child.
			model.reload();
		}
		catch (Exception e) { e.printStackTrace(System.err); }
	}

	/**
	 * Removes through the model, which notifies the tree itself. Unlink is enabled only for a
	 * TModelNode, so the root is never the target.
	 */
	private void unlinkSelectedTModel()
	{
		try
		{
			DefaultTreeModel model = (DefaultTreeModel)m_treeLinked.getModel();
			MutableTreeNode node = (MutableTreeNode)m_selectedLinkedTModel;

			model.removeNodeFromParent(node);
			// The removed node is no longer selected, so Unlink is disabled again.
			setSelectedLinkedTModel(null);
		}
		catch (Exception e) { e.printStackTrace(System.err); }
	}


	/**
	 * Last node chosen in each tree, set only through the two setters below; it may be the root or
	 * null, in which case the matching button is disabled.
	 */
	private TreeNode m_selectedLinkedTModel = null;
	private TreeNode m_selectedNonLinkedTModel = null;

	/**
	 * Enables Unlink only for a TModelNode; the root, null or any other node disables it.
	 */
	final void setSelectedLinkedTModel(TreeNode node)
	{
		try
		{
			m_selectedLinkedTModel = node;

			if (m_selectedLinkedTModel instanceof TModelNode)
				m_btnUnlink.setEnabled(true);
			else
				m_btnUnlink.setEnabled(false);

		}
		catch (Exception e) { e.printStackTrace(System.err); }
	}


	/**
	 * Enables Link only for a TModelInfoNode, so the root of the result tree or null disables it.
	 */
	final void setSelectedNonLinkedTModel(TreeNode node)
	{
		try
		{
			m_selectedNonLinkedTModel = node;

			if (node instanceof TModelInfoNode)
				m_btnLink.setEnabled(true);
			else
				m_btnLink.setEnabled(false);
		}
		catch (Exception e) { e.printStackTrace(System.err); }
	}


	/**
	 * Used only by the filter button: the launcher opens the search wizard and the context is
	 * passed on to it.
	 */
	private WizardLauncherIntf m_wizardLauncher = null;
	private JFrame m_parentFrame = null;
	private ApplicationContext m_applicationContext = null;

	/**
	 * Places Link and Unlink in the centre, the linked tree west and the result tree with the
	 * filter buttons east. applicationContext must be non-null, since its frame is read first; any
	 * exception is printed and leaves the panel partly built.
	 */
	public LinkTModelsPanel(WizardLauncherIntf wizardLauncher, ApplicationContext applicationContext)
	{
		try
		{
			m_wizardLauncher = wizardLauncher;
			m_parentFrame = applicationContext.getApplicationFrame();
			m_applicationContext = applicationContext;

			setLayout(new BorderLayout());

			// Setup Linked TModels tree.
			m_treeLinked = new JTree();
			m_treeLinked.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);

			// Both trees use the same renderer class, which gives every tModel node the tModel
			// icon.
			m_treeLinked.setCellRenderer(new MyRenderer());

			// A release over a row updates the selection; a release on empty space leaves the
			// previous selection and button state as they were.
			m_treeLinked.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					try
					{
						JTree tree = (JTree)e.getSource();

						int selRow = tree.getRowForLocation(e.getX(), e.getY());
						TreePath selPath = null;
						TreeNode selectedNode = null;

						if (selRow != -1)
						{
							selPath = tree.getPathForRow(selRow);

							selectedNode = ( TreeNode )selPath.getLastPathComponent();

							setSelectedLinkedTModel(selectedNode);
						}
					}
					catch (Exception ee) { ee.printStackTrace(System.err); }
				}
			});


			// Setup Non-Linked TModels tree.
			m_treeTModels = new JTree();
			m_treeTModels.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);

			m_treeTModels.setCellRenderer(new MyRenderer());

			// Same as the linked tree's listener, but feeds the selection that drives Link.
			m_treeTModels.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					try
					{
						JTree tree = (JTree)e.getSource();

						int selRow = tree.getRowForLocation(e.getX(), e.getY());
						TreePath selPath = null;
						TreeNode selectedNode = null;

						if (selRow != -1)
						{
							selPath = tree.getPathForRow(selRow);

							selectedNode = ( TreeNode )selPath.getLastPathComponent();

							setSelectedNonLinkedTModel(selectedNode);
						}
					}
					catch (Exception ee) { ee.printStackTrace(System.err); }
				}
			});

			// A selection made with the keyboard is tracked as well as one made with the mouse.
			m_treeLinked.addTreeSelectionListener(e -> setSelectedLinkedTModel(
				e.getNewLeadSelectionPath() == null ? null : (TreeNode)e.getNewLeadSelectionPath().getLastPathComponent()));
			// When a selection is cleared, for example when setModel replaces a tree's model, the
			// new lead path is null and null is passed, which disables the matching button.
			m_treeTModels.addTreeSelectionListener(e -> setSelectedNonLinkedTModel(
				e.getNewLeadSelectionPath() == null ? null : (TreeNode)e.getNewLeadSelectionPath().getLastPathComponent()));


			// Populate with dummy values.
			populateWithDummyValues();


			// Link button.
			m_btnLink.setEnabled(false);
			m_btnUnlink.setEnabled(false);

			// Rejects a result whose key is already in the linked tree, so this button never links
			// the same tModel twice; setLinkedTModels makes no such check.
			m_btnLink.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Determine if tModel is already linked.
					TModelInfo tmInfo = (((TModelInfoNode)m_selectedNonLinkedTModel).getTModelInfo());

					if (tModelAlreadyLinked(tmInfo))
					{
						JOptionPane.showMessageDialog(ParentFrame.getMainFrame(),
							"This Binding Template is already linked to the " +
								"selected TModel.", "Can Not Link",
								JOptionPane.INFORMATION_MESSAGE);
					}
					else
					{
						linkSelectedTModel();
					}
				}
			});
			// Acts on the node stored by setSelectedLinkedTModel, which is a TModelNode whenever
			// this button is enabled.
			m_btnUnlink.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					unlinkSelectedTModel();
				}
			});

			// The Link and Unlink buttons sit between the two trees.
			JPanel p = new JPanel();
			p.setLayout(new FlowLayout(FlowLayout.CENTER));
			p.add(m_btnLink);
			p.add(m_btnUnlink);
			add(p, BorderLayout.CENTER);


			// Layout panels.
			Dimension pmSize = getSize();

			// West panel (Linked TModels).
			Dimension treeSize = new Dimension(300 - 50, pmSize.height);
			// Both sides use a width of 300 - 50 = 250 px; the height is taken from this panel's
			// size at construction time.
			JComponent scl = new JScrollPane(m_treeLinked);
			scl.setMaximumSize(treeSize);
			scl.setPreferredSize(treeSize);

			add(scl, BorderLayout.WEST);


			// East Panel (All TModels & Search).
			JComponent scr = new JScrollPane(m_treeTModels);
			scr.setMaximumSize(treeSize);


			JPanel spanel = new JPanel();
			spanel.setLayout(new BorderLayout());


			m_btnSearch.setEnabled(false);
			m_btnSearch.addActionListener(new ActionListener()
			{
				// Checks that the filter has criteria for its search type: a Name search needs
				// non-blank text, so "  " trims to "" and is rejected, and Category and Identifier
				// searches need a non-empty list. On failure it explains, skips the search and
				// disables Search until the wizard supplies a new filter. A search type other than
				// these three runs with no check. A null result list is reported as no matches;
				// otherwise populatePickList replaces the result tree.
				public void actionPerformed(ActionEvent e)
				{
					boolean open_filter = true;

					if (m_searchFilter.getSearchType().equals("Name"))
					{
						String test_name = m_searchFilter.getTModelName();
						if (test_name == null || test_name.trim().equals("")) {
							UDDIUtils.showMessageDialog
									(ParentFrame.getMainFrame(),
										"You have not entered any value for Name. " +
										"Choose Define Search Filter... and enter a value for Name.",
										"No Name specified");
							open_filter = false;
							m_btnSearch.setEnabled(false);
						}
					}

					else if (m_searchFilter.getSearchType().equals("Category"))
					{
						if ((m_searchFilter.getCategories()==null) ||
								m_searchFilter.getCategories().isEmpty()) {
							UDDIUtils.showMessageDialog
									(ParentFrame.getMainFrame(),
										"You have not entered any values for Search Categories. " +
										"Choose Define Search Filter... and enter " +
										"Category values.",
										"No Category specified");
							open_filter = false;
							m_btnSearch.setEnabled(false);
						}
					}

					else if (m_searchFilter.getSearchType().equals("Identifier"))
					{
						if (
								(m_searchFilter.getIdentifiers()==null) ||
								m_searchFilter.getIdentifiers().isEmpty()) {
							UDDIUtils.showMessageDialog
									(ParentFrame.getMainFrame(),
										"You have not entered any values for Search " +
										"Identifiers. Choose Define Search Filter... and " +
										"enter Identifier values.",
										"No Identifier specified");
							open_filter = false;
							m_btnSearch.setEnabled(false);
						}
					}

					TModelList tModelList = null;

					if (open_filter)
					{
						tModelList = UDDISearch.find_tModel(m_searchFilter);

						if (tModelList != null)
							populatePickList(tModelList);
						else
							JOptionPane.showMessageDialog(ParentFrame.getMainFrame(),
								"No matches found!", "Search Results", JOptionPane.INFORMATION_MESSAGE);
					}
				}
			});

			JButton btnDefineFilter = new JButton();
			// On an os.name containing "INUX" or "inux", such as "Linux", the button gets the
			// shorter label.
			String OS = (String)System.getProperties().get("os.name");
			if ((OS.indexOf("INUX") >= 0) || (OS.indexOf("inux") >= 0)) {
				btnDefineFilter.setText("Edit Filter...");
			} else {
				btnDefineFilter.setText("Define Search Filter...");
			}

			btnDefineFilter.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Show the wizard 50 px right of and below this panel.
					Point pt = getLocation();
					// getLocation is in the parent's coordinates, so a panel at (10, 20) in its
					// container gives the point (60, 70).
					pt = new Point((int)pt.getX() + 50, (int)pt.getY() + 50);
					SearchForTModelsFilter newFilter = null;
					newFilter = m_wizardLauncher.showSearchForTModelsWizard(m_searchFilter,
							m_applicationContext, pt);
					// A null result keeps the previous filter and leaves Search as it was; a new
					// filter always enables Search.
					if ( newFilter != null ) {
							m_searchFilter = newFilter;
							m_btnSearch.setEnabled(true);
					}
				}
			});

			JPanel spanel2 = new JPanel();
			spanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
			spanel2.add(btnDefineFilter);
			spanel2.add(m_btnSearch);
			spanel.add(spanel2, BorderLayout.SOUTH);

			spanel.add(scr, BorderLayout.CENTER);

			// The east side gets the same 250 px preferred width as the linked tree.
			spanel.setMaximumSize(treeSize);
			spanel.setPreferredSize(treeSize);
			add(spanel, BorderLayout.EAST);
		}
		catch (Exception e) { e.printStackTrace(System.err); }
	}

	/**
	 * Rebuilds the result tree with one TModelInfoNode per TModelInfo, in list order. An empty
	 * vector shows "No matches found!" and still installs the empty model, clearing earlier
	 * results; a null vector leaves the tree unchanged and shows no message.
	 */
	private void populatePickList(TModelList tm_list)
	{
		try
		{
			DefaultMutableTreeNode top = new DefaultMutableTreeNode("TModels");
			DefaultTreeModel model = new DefaultTreeModel(top);

			TModelInfos tmis = null;
			Vector tm_v = null;

			tmis = tm_list.getTModelInfos();
			tm_v = tmis.getTModelInfoVector();

			if (tm_v != null) {

				Enumeration e = tm_v.elements();

				if ( !e.hasMoreElements() ) {
					JOptionPane.showMessageDialog(ParentFrame.getMainFrame(),
						"No matches found!", "Search Results", JOptionPane.INFORMATION_MESSAGE);
				}

				while (e.hasMoreElements()) {
					TModelInfo tmInfo  = (TModelInfo)e.nextElement();
					top.add(new TModelInfoNode(tmInfo));
				}
				m_treeTModels.setModel(model);
			}

		}
		catch (Exception ex) { ex.printStackTrace(System.err); }

	}

	private void populateWithDummyValues()
	{
		try
		{
			DefaultTreeModel model = getFakeData();

			m_treeTModels.setModel(model);
		}
		catch (Exception e) { e.printStackTrace(System.err); }
	}

	private DefaultTreeModel getFakeData()
	{
		return null;
	}


/**
 * Starts as a new filter and is replaced only by a non-null wizard result.
 */
private SearchForTModelsFilter m_searchFilter = new SearchForTModelsFilter();

/**
 * The west tree holds the links being edited; the east tree holds search results.
 */
private JTree m_treeLinked = null;
private JTree m_treeTModels = null;


}
