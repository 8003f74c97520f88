package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.Configuration;
import com.hp.wsp.uddiTool.controller.UDDIInquiry;
import com.hp.wsp.uddiTool.view.treeNodes.BindingTemplateNode;
import com.hp.wsp.uddiTool.view.treeNodes.BusinessServiceNode;
import com.hp.wsp.uddiTool.view.treeNodes.TModelNode;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;

import org.uddi4j.client.UDDIProxy;
import org.uddi4j.datatype.Name;
import org.uddi4j.datatype.binding.BindingTemplate;
import org.uddi4j.datatype.binding.BindingTemplates;
import org.uddi4j.datatype.binding.TModelInstanceDetails;
import org.uddi4j.datatype.binding.TModelInstanceInfo;
import org.uddi4j.datatype.service.BusinessService;
import org.uddi4j.datatype.tmodel.TModel;
import org.uddi4j.response.ServiceDetail;
import org.uddi4j.response.TModelDetail;

/**
 * Hook into JTree events and handle Expand events on-the-fly.
 *
 * This class handles lazy expansion of tree nodes -- the bindingTemplates
 * and tModels are not loaded up front; they are loaded as the user expands
 * the nodes in the Tree.
 */
public class BusinessesTreeExpansionListener implements TreeWillExpandListener
{
	/**
	 * Collapse does nothing, so loaded children are kept. Re-expanding the node does not query the
	 * registry again.
	 */
	public void treeWillCollapse(TreeExpansionEvent evt)
	{
	}

	/**
	 * Builds a proxy from the configured inquiry and publish URLs each time it is called. Returns
	 * null if setup throws.
	 */
	private UDDIProxy getUDDIProxy()
	{
		UDDIProxy up = null;

		try
		{
			//
			// Create a UDDI proxy using the configured URLs
			//
			up = new UDDIProxy();
			up.setInquiryURL(Configuration.instance().getInquiryURL());
			up.setPublishURL(Configuration.instance().getPublishURL());
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}

		return (up);
	}

	/**
	 * Will-expand fires before the children are shown, so nodes added here appear in this same
	 * expansion. Only childless nodes are loaded. A lookup that adds nothing leaves the node
	 * empty, so it is queried again on the next expand. Other node types are ignored.
	 */
	public void treeWillExpand(TreeExpansionEvent evt)
	{
		try
		{
			DefaultMutableTreeNode node =
				(DefaultMutableTreeNode)evt.getPath().getLastPathComponent();

			//
			// Check if this node's expansion is delayed until the user 
			// actually wants to view it (lazy-loading)
			//
			if(node.getChildCount() == 0)
			{
				//
				// Check the type of this node, to determine how to
				// expand it and populate its children
				//
				if(node instanceof BusinessServiceNode)
				{
					//
					// Use the service key to get the service details
					//
					expandServiceNode((BusinessServiceNode)node);
				}
				else if(node instanceof BindingTemplateNode)
				{
					//
					// Look up the tModels referenced by the binding
					//
					expandBindingTemplateNode((BindingTemplateNode)node);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Looks up one service key and adds one child per binding template, in the order returned. If
	 * the service has no binding templates, no children are added.
	 */
	private void expandServiceNode(BusinessServiceNode serviceNode)
	{
		try
		{
			//
			// Get the service key from the node
			//
			String strServiceKey = serviceNode.getServiceInfo().getServiceKey();
			System.out.println("strServiceKey is  " + strServiceKey);

			//
			// Create a list of service keys
			//
			Vector vServiceKeys = new Vector();
			vServiceKeys.add(strServiceKey);

			//
			// Fetch the service details
			//
			ServiceDetail sd = UDDIInquiry.getServiceDetail(vServiceKeys);

			//
			// Extract the BusinessService and BindingTemplates structures
			//
			BusinessService     bs = null;
			BindingTemplates    bts = null;

			//
			// Only the first result is used for a single key search
			//
			Vector vBusinessServices = sd.getBusinessServiceVector();
			Enumeration eServices = vBusinessServices.elements();

			// If the detail holds no services, nextElement throws NoSuchElementException. That is
			// caught below, and the node stays empty.
			bs = (BusinessService)eServices.nextElement();

			//
			// Extract the BindingTemplates structure
			//
			bts = bs.getBindingTemplates();

			//
			// Populate the Tree accordingly
			//
			if(bts != null)
			{
				//
				// Display the binding templates if any
				//
				BindingTemplateNode btNode = null;
				Vector vecBindingTemplate = bts.getBindingTemplateVector();

				Enumeration enumBindingTemplates = vecBindingTemplate.elements();

				while(enumBindingTemplates.hasMoreElements())
				{
					BindingTemplate bt = (BindingTemplate)enumBindingTemplates.nextElement();
					btNode = new BindingTemplateNode(bt);
					serviceNode.add(btNode);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Each tModel key is looked up with its own inquiry, so N instance infos cost N calls. A null
	 * instance details object adds no children.
	 */
	private void expandBindingTemplateNode(BindingTemplateNode btNode)
	{
		try
		{
			//
			// Get the tModel instance details from the binding
			//
			TModelInstanceDetails oTMID = btNode.getBindingTemplate().getTModelInstanceDetails();

			if(oTMID != null)
			{
				Vector vTModels = oTMID.getTModelInstanceInfoVector();

				System.out.println("Size of vTModels " + vTModels.size());

				//
				// Go through the tModels
				//
				String strTModelKey = null;
				Enumeration eTModelVector = vTModels.elements();
				while (eTModelVector.hasMoreElements())
				{
					TModelInstanceInfo oTModelInstanceInfo = (TModelInstanceInfo)eTModelVector.nextElement();

					strTModelKey = oTModelInstanceInfo.getTModelKey();

					//
					// Now create a list of tModel keys
					//
					Vector vTModelKeys = new Vector();
					vTModelKeys.add(strTModelKey);

					//
					// Fetch the details for this tModel
					//
					TModelDetail oTModelDetail = UDDIInquiry.getTModelDetail(vTModelKeys);

					// A null detail still yields a child node: a placeholder tModel carrying the
					// key and an error name. This way the failed lookup stays visible in the tree.
					if(oTModelDetail == null)
					{
						ExceptionContextDialogs.showExceptionDialogCommHasPriority();

						Vector vtm = new Vector();

						TModel oTModel = new TModel();

						oTModel.setTModelKey(strTModelKey);
						oTModel.setName(new Name("ERROR IN TMODEL (key=" + strTModelKey + ")"));

						vtm.add(oTModel);

						oTModelDetail = new TModelDetail();

						oTModelDetail.setTModelVector(vtm);
					}

					//
					// Extract the TModels
					// Expand accordingly
					//

					Vector vetm = oTModelDetail.getTModelVector();
					Enumeration etm = vetm.elements();
					TModelNode tmNode = null;
					while(etm.hasMoreElements())
					{
						TModel tm = (TModel)etm.nextElement();
						tmNode = new TModelNode(tm);
						btNode.add(tmNode);
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
		}
	}
}
