/*
 * Lets the user build a list of tModels by searching a UDDI registry and copying chosen results
 * into a second tree. The right-hand tree holds search results as TModelInfoNode children of a
 * "TModels" root. The left-hand tree holds the chosen tModels as TModelNode children of a "Service
 * Interfaces" root. A mouse release in either tree records the clicked node and enables Add or
 * Remove only when the node is of the matching type, and Add refuses a tModel whose key is already
 * present. The search filter comes from a separate wizard, and callers load and read the chosen
 * list through setLinkedTModels and getLinkedTModels.
 */
package com.hp.wsp.uddiTool.view.searchForServiceByInterface;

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
import java.awt.Container;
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

import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.TModelInfo;
import org.uddi4j.response.TModelList;

public class LinkTModelsPanel extends JPanel
{
	/**
	 * Enabled only while the last node clicked in the search-results tree is a TModelInfoNode; see
	 * setSelectedNonLinkedTModel.
	 */
	JButton m_btnLink   = new JButton("<< Add"); 
	/**
	 * Enabled only while the last node clicked in the chosen tree is a TModelNode; see
	 * setSelectedLinkedTModel.
	 */
	JButton m_btnUnlink = new JButton("Remove"); 
	/**
	 * Starts disabled and is enabled each time the filter wizard returns a filter; a failed filter
	 * check turns it off again.
	 */
	JButton m_btnSearch = new JButton("Search"); 

	/**
	 * Replaces the whole chosen tree with a new model rather than adding to it, so earlier entries
	 * are dropped. Each TModelKeyAndName becomes a TModel carrying only its key and a name tagged
	 * "en", wrapped in a TModelNode and added in the vector's order; a null vector yields just the
	 * empty root.
	 */
	public void setLinkedTModels(Vector vTModels)
	{
		try
		{
			DefaultMutableTreeNode root = new DefaultMutableTreeNode("Service Interfaces");
			DefaultTreeModel       model = new DefaultTreeModel(root);
			
			if (vTModels!=null) {
			  TModel       tModel;
			  TreeNode     newNode;
			  Enumeration  elements = vTModels.elements();
	
			  while(elements.hasMoreElements())
			  {
				  TModelKeyAndName tModelKeyAndName  = (TModelKeyAndName)elements.nextElement();
				  tModel = new TModel();
				  tModel.setTModelKey(tModelKeyAndName.getTModelKey());
				  tModel.setName(new org.uddi4j.datatype.Name(tModelKeyAndName.getTModelName(),"en"));
	
				  newNode = new TModelNode(tModel);
				  root.add((MutableTreeNode)newNode);
			  }
			}
			
			// Setting the new model is what makes the tree show the nodes, so nodes added to the
			// root before this need no change events.
			m_treeLinked.setModel(model);
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Reverses setLinkedTModels: walks the root's direct children in display order and returns one
	 * key-and-name pair per node, so two loaded pairs come back as two pairs in the same order.
	 * Each child must be a TModelNode; if a cast or a name lookup fails, the error is printed and
	 * the pairs gathered so far are returned.
	 */
	public Vector getLinkedTModels()
	{
		Vector vTModels = new Vector();
			
		try
		{
			DefaultTreeModel        model = (DefaultTreeModel)m_treeLinked.getModel();
			DefaultMutableTreeNode  root  = (DefaultMutableTreeNode)model.getRoot();

			TModel       linkedTModel;
			TModelNode   node;
			Enumeration  children = root.children();
			
			while(children.hasMoreElements())
			{
				node          = (TModelNode)children.nextElement();		
				linkedTModel  = node.getTModel();
				vTModels.add(new TModelKeyAndName(linkedTModel.getTModelKey(),linkedTModel.getName().getText()));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
		
		return vTModels;
	}

	/**
	 * Compares tModel keys only, with String equality, so the same key under a different name
	 * still counts as linked; returns false on an empty tree or if the walk fails.
	 */
	private boolean tModelAlreadyLinked(TModelInfo tModelInfoToSearchFor)
	{
		boolean result = false;

		try
		{
			DefaultTreeModel        model  = (DefaultTreeModel)m_treeLinked.getModel();
			DefaultMutableTreeNode  root   = (DefaultMutableTreeNode)model.getRoot();

			TModel      linkedTModel;
			TModelNode  node;
			
			Enumeration children = root.children();
		    
			while(children.hasMoreElements())
			{
				node = (TModelNode)children.nextElement();		
				linkedTModel = node.getTModel();
				
				if (linkedTModel.getTModelKey().equals(tModelInfoToSearchFor.getTModelKey()))
				{
					result = true;
					break;
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
		
		return result;
	}

	/**
	 * Copies the key and name text of the clicked search result into a new TModel and appends it
	 * as the last child of the chosen tree's root; the Add action checks for duplicates before
	 * calling this.
	 */
	private void linkSelectedTModel()
	{
		try
		{
			TModelInfo selectedTModelInfo = ((TModelInfoNode)m_selectedNonLinkedTModel).getTModelInfo();

			DefaultTreeModel root = (DefaultTreeModel)m_treeLinked.getModel();
			DefaultMutableTreeNode parent = (DefaultMutableTreeNode)root.getRoot();

			TModel tModel = new TModel();
			tModel.setTModelKey(selectedTModelInfo.getTModelKey());
			tModel.setName(new org.uddi4j.datatype.Name(selectedTModelInfo.getName().getText(),"en"));

			TreeNode newNode = new TModelNode(tModel);
			parent.add((MutableTreeNode)newNode);
			
			// Adding straight to the node fires no tree-model event, so reload is needed for the
			// tree to show the new child; it redraws the tree from the root.
			root.reload();
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * Uses removeNodeFromParent, which fires the removal event itself, so no reload is needed
	 * here.
	 */
	private void unlinkSelectedTModel()
	{
		try
		{
			DefaultTreeModel        model = (DefaultTreeModel)m_treeLinked.getModel();
			model.removeNodeFromParent((MutableTreeNode)m_selectedLinkedTModel);
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Last node clicked in the chosen tree; read by the Remove action.
	 */
	private TreeNode m_selectedLinkedTModel    = null;
	/**
	 * Last node clicked in the search-results tree; read by the Add action, which casts it to
	 * TModelInfoNode and so relies on Add being enabled only for that type.
	 */
	private TreeNode m_selectedNonLinkedTModel = null;

	/**
	 * Any node type is stored, but only a TModelNode enables Remove, so clicking the root disables
	 * it.
	 */
	final void setSelectedLinkedTModel(TreeNode treeNode)
	{
		try
		{
			m_selectedLinkedTModel = treeNode;
			
			if (m_selectedLinkedTModel instanceof TModelNode)
			{
				m_btnUnlink.setEnabled(true);				
			}
			else
			{
				m_btnUnlink.setEnabled(false);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	final void setSelectedNonLinkedTModel(TreeNode treeNode)
	{
		try
		{
			m_selectedNonLinkedTModel = treeNode;
			
			if (m_selectedNonLinkedTModel instanceof TModelInfoNode)
			{
				m_btnLink.setEnabled(true);				
			}
			else
			{
				m_btnLink.setEnabled(false);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Opens the filter wizard; the application context is passed on to that wizard as well.
	 */
	private WizardLauncherIntf  m_wizardLauncher     = null;	
	private JFrame              m_parentFrame        = null;
	private ApplicationContext  m_applicationContext = null;

	/**
	 * Builds the three regions of a BorderLayout: chosen tree in WEST, Add and Remove in CENTER,
	 * and the results tree with the filter and Search buttons in EAST. Both trees use single
	 * selection and MyRenderer. applicationContext is read before anything else, and any failure
	 * is printed and leaves the panel only partly built.
	 */
	public LinkTModelsPanel(WizardLauncherIntf wizardLauncher, ApplicationContext applicationContext)
	{
		try
		{
			m_wizardLauncher = wizardLauncher;
			
			m_parentFrame = applicationContext.getApplicationFrame();
			m_applicationContext = applicationContext;
		
			setLayout(new BorderLayout());

			m_treeLinked = new JTree();
			m_treeLinked.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			m_treeLinked.setCellRenderer(new MyRenderer());
			m_treeLinked.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent event)
				{
					try
					{
						JTree tree = (JTree)event.getSource();
						// getRowForLocation returns -1 for a click beside or below the rows, and
						// then the stored selection and button states stay as they were.
						int selRow = tree.getRowForLocation(event.getX(), event.getY());
						TreePath selPath = null;
						TreeNode treeNode =  null;
			
						if(selRow != -1)
						{
							selPath = tree.getPathForRow(selRow);
							treeNode = (TreeNode)(selPath.getLastPathComponent());
							setSelectedLinkedTModel(treeNode);
						}
					}
					catch(Exception e)
					{
						e.printStackTrace(System.err);
					}
				}
			});

			m_treeTModels = new JTree();
			m_treeTModels.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			m_treeTModels.setCellRenderer(new MyRenderer());
			m_treeTModels.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent event)
				{
					try
					{
						JTree tree = (JTree)event.getSource();
						int selRow = tree.getRowForLocation(event.getX(), event.getY());
						TreePath selPath = null;
						TreeNode treeNode =  null;
			
						if(selRow != -1)
						{
							selPath = tree.getPathForRow(selRow);
							treeNode = (TreeNode)(selPath.getLastPathComponent());
							setSelectedNonLinkedTModel(treeNode);
						}
					}
					catch(Exception e)
					{
						e.printStackTrace(System.err);
					}
				}
			});

			populateWithDummyValues();

			// Both start disabled because no node has been clicked yet.
			m_btnLink.setEnabled(false);
			m_btnUnlink.setEnabled(false);			
			m_btnLink.addActionListener(new ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					// The duplicate check runs before linking, so a tModel already in the chosen
					// tree produces a message instead of a second node.
					TModelInfo candidateTModelInfo = ((TModelInfoNode)m_selectedNonLinkedTModel).getTModelInfo();

					if (tModelAlreadyLinked(candidateTModelInfo))
					{
						JOptionPane.showMessageDialog(ParentFrame.getMainFrame(),
											          "This Binding Template is already linked to the selected TModel.",
											          "Can Not Link",
											          JOptionPane.INFORMATION_MESSAGE);
					}
					else
					{
						linkSelectedTModel();
					}
				}
			});

			m_btnUnlink.addActionListener(new ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					unlinkSelectedTModel();
				}
			});

			Container buttonPanel = new JPanel();
			buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));			
			buttonPanel.add(m_btnLink);
			buttonPanel.add(m_btnUnlink);

			add(buttonPanel, BorderLayout.CENTER);

			// Both tree panels get a width of 300 - 50 = 250 pixels.
			final int EXTRA_PIXELS = 50;
			Dimension panelSize = getSize();
			Dimension treePanelSize = new Dimension(300-EXTRA_PIXELS,panelSize.height);
			
			JScrollPane scrollPane = new JScrollPane(m_treeLinked);
			scrollPane.setMaximumSize(treePanelSize);
			scrollPane.setPreferredSize(treePanelSize);
			
			add(scrollPane, BorderLayout.WEST);

			JScrollPane scrollPane2 = new JScrollPane(m_treeTModels);
			scrollPane2.setMaximumSize(treePanelSize);

			JPanel buttonAndTreePanel = new JPanel();
			buttonAndTreePanel.setLayout(new BorderLayout());

			JButton btnSetFilter = new JButton();
			// Only the button label depends on the OS: an os.name containing "INUX" or "inux" gets
			// "Edit Filter...", any other gets "Define Search Filter...".
			String os  = (String) System.getProperties().get("os.name");
			if ((os.indexOf("INUX")>=0) || (os.indexOf("inux")>=0))
			{
				btnSetFilter.setText("Edit Filter...");
			}
			else
			{
				btnSetFilter.setText("Define Search Filter...");
			}

			btnSetFilter.addActionListener(new ActionListener()
            {
				public void actionPerformed(ActionEvent e)
				{
					// The wizard is placed 50 pixels right of and below the panel's position
					// within its parent.
					Point panelpos = getLocation();
					Point p = new Point((int)panelpos.getX() + 50, (int)panelpos.getY() + 50);
					
					SearchForTModelsFilter result = m_wizardLauncher.showSearchForTModelsWizard(m_searchFilter,m_applicationContext,p);
					
					// A null result keeps the previous filter and leaves Search as it was.
					if (result != null)
					{
						m_searchFilter = result;
						m_btnSearch.setEnabled(true);
					}
				}
            });

			m_btnSearch.setEnabled(false);
			m_btnSearch.addActionListener(new ActionListener()
            {
				public void actionPerformed(ActionEvent e)
				{
					boolean proceed = true;

					// Checks the filter for its search type: "Name" needs a non-blank name, while
					// "Category" and "Identifier" need a non-empty list, and any other type is
					// searched without a check. A failed check shows a message and disables Search
					// until the wizard returns a new filter.
					if (m_searchFilter.getSearchType().equals("Name"))
					{
						String tModelName = m_searchFilter.getTModelName();

						if ((tModelName == null || tModelName.trim().equals("")))
						{
							UDDIUtils.showMessageDialog(ParentFrame.getMainFrame(),
								"You have not entered any value for Name. Choose Define Search Filter... and enter a value for Name.",
								"No Name specified");
							proceed = false;
							m_btnSearch.setEnabled(false);
						}
					}
					else if (m_searchFilter.getSearchType().equals("Category"))
					{
						if (m_searchFilter.getCategories() == null || m_searchFilter.getCategories().isEmpty())
						{
							UDDIUtils.showMessageDialog(ParentFrame.getMainFrame(),
								"You have not entered any values for Search Categories. Choose Define Search Filter... and enter Category values.",
								"No Category specified");
							proceed = false;
							m_btnSearch.setEnabled(false);
						}
					}
					else if (m_searchFilter.getSearchType().equals("Identifier"))
					{
						if (m_searchFilter.getIdentifiers() == null || m_searchFilter.getIdentifiers().isEmpty())
						{
							UDDIUtils.showMessageDialog(ParentFrame.getMainFrame(),
								"You have not entered any values for Search Identifiers. Choose Define Search Filter... and enter Identifier values.",
								"No Identifier specified");
							proceed = false;
							m_btnSearch.setEnabled(false);
						}
					}

					if (proceed)
					{
						TModelList list = UDDISearch.find_tModel(m_searchFilter);
						// A null list leaves the results tree unchanged and only shows the
						// message.
						if (list != null)
						{
							populatePickList(list);
						}
						else
						{
							JOptionPane.showMessageDialog(ParentFrame.getMainFrame(),
							                              "No matches found!",
							                              "Search Results",
							                              JOptionPane.INFORMATION_MESSAGE);							
						}
					}
				}
            });


			Container buttonPanel2 = new JPanel();
			buttonPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));			
			buttonPanel2.add(btnSetFilter);
			buttonPanel2.add(m_btnSearch);
            
			buttonAndTreePanel.add(buttonPanel2, BorderLayout.SOUTH);
            buttonAndTreePanel.add(scrollPane2, BorderLayout.CENTER);
            buttonAndTreePanel.setMaximumSize(treePanelSize);
            buttonAndTreePanel.setPreferredSize(treePanelSize);
            
			add(buttonAndTreePanel, BorderLayout.EAST);
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Builds a fresh results tree under a "TModels" root with one TModelInfoNode per result, in
	 * the order returned. An empty result still replaces the old results with an empty tree after
	 * the message, while a null vector leaves the old results in place.
	 */
	private void populatePickList(TModelList list)
	{
		try
		{
			DefaultMutableTreeNode  root   = new DefaultMutableTreeNode("TModels");
			DefaultTreeModel        model  = new DefaultTreeModel(root);

			TModelInfo tModelInfo = null;
			Vector vTModelInfos = new Vector();

			vTModelInfos = list.getTModelInfos().getTModelInfoVector();

			if (vTModelInfos!=null) {
				Enumeration elements = vTModelInfos.elements();

				if (!elements.hasMoreElements())
				{
					JOptionPane.showMessageDialog(ParentFrame.getMainFrame(),
					                              "No matches found!",
					                              "Search Results",
					                              JOptionPane.INFORMATION_MESSAGE);
				}

				while(elements.hasMoreElements())
				{
					tModelInfo = (TModelInfo)elements.nextElement();
					root.add(new TModelInfoNode(tModelInfo));
				}

				m_treeTModels.setModel(model);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	private void populateWithDummyValues()
	{		
		try
		{
			DefaultTreeModel model = getFakeData();			
			m_treeTModels.setModel(model);
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	private DefaultTreeModel getFakeData()
	{
		return null;
	}

	/**
	 * Passed to the filter wizard each time it opens and replaced by any non-null filter it
	 * returns.
	 */
	private SearchForTModelsFilter m_searchFilter = new SearchForTModelsFilter();

	private JTree m_treeLinked   = null;
	private JTree m_treeTModels  = null;
}
