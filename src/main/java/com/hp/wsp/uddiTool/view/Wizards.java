/*
 * Opens the application's search and edit wizards and turns what the user entered into new filter
 * or data objects. Each search method seeds a fresh wizard from the caller's filter, shows it, and
 * then, unless the user cancelled, reads the choices back into a newly built filter.
 * editUDDIObjectWithWizard picks one of four editor wizards by the runtime type of the data it is
 * given and returns what that wizard produced. Every show and edit method returns null both when
 * the user cancels and when an exception occurs; the exception is only printed, so callers cannot
 * tell the two apart.
 */
package com.hp.wsp.uddiTool.view;

import com.hp.wsp.uddiTool.controller.BindingTemplateData;
import com.hp.wsp.uddiTool.controller.BusinessEntityData;
import com.hp.wsp.uddiTool.controller.BusinessServiceData;
import com.hp.wsp.uddiTool.controller.TModelData;
import com.hp.wsp.uddiTool.controller.UDDIElementDetails;
import com.hp.wsp.uddiTool.controller.filters.SearchForBusinessesFilter;
import com.hp.wsp.uddiTool.controller.filters.SearchForServicesFilter;
import com.hp.wsp.uddiTool.controller.filters.SearchForTModelsFilter;
import com.hp.wsp.uddiTool.view.bindingTemplateEditor.BindingTemplateWizard;
import com.hp.wsp.uddiTool.view.businessEntityEditor.BusinessEntityWizard;
import com.hp.wsp.uddiTool.view.businessServiceEditor.BusinessServiceWizard;
import com.hp.wsp.uddiTool.view.fmwk.Wizard;
import com.hp.wsp.uddiTool.view.interfaces.ApplicationContext;
import com.hp.wsp.uddiTool.view.interfaces.WizardLauncherIntf;
import com.hp.wsp.uddiTool.view.searchForBusinesses.SearchForBusinessWizard;
import com.hp.wsp.uddiTool.view.searchForServiceByInterface.SearchForServicesWizard;
import com.hp.wsp.uddiTool.view.searchForTModels.SearchForTModelsWizard;
import com.hp.wsp.uddiTool.view.tModelEditor.TModelWizard;

import java.awt.Point;
import java.util.Vector;

import javax.swing.JFrame;

public class Wizards implements WizardLauncherIntf
{
    /**
     * The one shared instance, created lazily by instance().
     */
    private static Wizards m_instance = null;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static Wizards instance()
    {
        try
        {
            if (m_instance == null)
            {
                m_instance = new Wizards();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace(System.err);
        }

        return m_instance;
    }

    /**
     * Returns a new filter built from the wizard, or null when the user cancels or when anything
     * fails, for example a null pi_filter or a null name from the wizard at the trim below.
     */
    public SearchForBusinessesFilter showSearchForBusinessesWizard(SearchForBusinessesFilter pi_filter,
                                                                                     ApplicationContext pi_applicationContext)
    {
        JFrame frame = pi_applicationContext.getApplicationFrame();
        SearchForBusinessesFilter filter = null;

        try
        {
            // These prior values only seed the wizard's fields; the returned filter is built from
            // what the wizard reports, not from them.
            boolean bMatchCase = pi_filter.isMatchCase();
            boolean bExactMatch = pi_filter.isExactMatch();
            String strBusinessName = pi_filter.getBusinessName();
            Vector vCategories = pi_filter.getCategories();
            Vector vIdentifiers = pi_filter.getIdentifiers();
            boolean bSortAscendingDate = pi_filter.isSortAscendingDate();
            boolean bSortDescendingDate = pi_filter.isSortDescendingDate();
            boolean bSortAscendingName = pi_filter.isSortAscendingName();
            boolean bSortDescendingName = pi_filter.isSortDescendingName();
            pi_filter.isCategoryMatchAny();
            pi_filter.isCategoryMatchAll();
            pi_filter.isIdentifierMatchAny();
            pi_filter.isIdentifierMatchAll();

            SearchForBusinessWizard wiz = new SearchForBusinessWizard(pi_applicationContext);
            wiz.setBusinessName(strBusinessName);
            // Null lists are not passed on, so the wizard keeps whatever lists it starts with.
            if (vCategories != null)
                wiz.setCategories(vCategories);
            if (vIdentifiers != null)
                wiz.setIdentifiers(vIdentifiers);
            wiz.setMatchCase(bMatchCase);
            wiz.setExactMatch(bExactMatch);
            wiz.setSortAscendingName(bSortAscendingName);
            wiz.setSortDescendingName(bSortDescendingName);
            wiz.setSortAscendingDate(bSortAscendingDate);
            wiz.setSortDescendingDate(bSortDescendingDate);
            // The wizard's choices are read right after this call returns.
            wiz.setVisible(true);

            // Each result starts as false or null, so a flag the wizard does not report stays off
            // in the new filter.
            String strSearchType = null;
            boolean bSelectedMatchCase = false;
            boolean bSelectedExactMatch = false;
            boolean bSortAscendingModDate = false;
            boolean bSortDescendingModDate = false;
            boolean bSortAscendingAuthorizedName = false;
            boolean bSortDescendingAuthorizedName = false;
			boolean bCategoryMatchAny = false;
			boolean bCategoryMatchAll = false;
			boolean bIdentifierMatchAny = false;
			boolean bIdentifierMatchAll = false;

			if (!wiz.cancelClicked())
			{
				// The three search kinds are checked in this order and the first true one wins; if
				// none is reported, the search type stays null.
				if (wiz.nameSearch())
				{
					strSearchType = "Name";
				}
				else if (wiz.categorySearch())
				{
					strSearchType = "Category";
				}
				else if (wiz.identifierSearch())
				{
					strSearchType = "Identifier";
				}

				strBusinessName = wiz.getBusinessName();
				if (wiz.matchCase()) bSelectedMatchCase = true;
				if (wiz.exactMatch()) bSelectedExactMatch = true;
				vCategories = wiz.getCategories();
				// Worked case for the match chain below: in a category search where the wizard
				// reports neither category flag but reports identifierMatchAny, the first two
				// branches fail and bIdentifierMatchAny is the only flag set.
				vIdentifiers = wiz.getIdentifiers();
				// One else-if chain covers all four match flags, so at most one is set; an
				// identifier search takes the identifier panel's choice, any other the category's.
				if (!wiz.identifierSearch() && wiz.categoryMatchAny()) bCategoryMatchAny = true;
				else if (!wiz.identifierSearch() && wiz.categoryMatchAll()) bCategoryMatchAll = true;
				else if (wiz.identifierMatchAny()) bIdentifierMatchAny = true;
				else if (wiz.identifierMatchAll()) bIdentifierMatchAll = true;
				// Ascending wins over descending within each key, while the name and date keys are
				// independent: with ascending name and descending date both reported, both of
				// those flags end up true.
				if (wiz.sortAscendingName()) bSortAscendingAuthorizedName = true;
				else if (wiz.sortDescendingName()) bSortDescendingAuthorizedName = true;
				if (wiz.sortAscendingDate()) bSortAscendingModDate = true;
				else if (wiz.sortDescendingDate()) bSortDescendingModDate = true;

				// A new filter is built instead of updating pi_filter.
				filter = new SearchForBusinessesFilter();
				filter.setSearchType(strSearchType);
				// The name is stored trimmed, so "  shop " becomes "shop"; a null name throws
				// here, and the method returns null.
				filter.setBusinessName(strBusinessName.trim());
				filter.setMatchCase(bSelectedMatchCase);
				filter.setExactMatch(bSelectedExactMatch);
				filter.setCategories(vCategories);
				filter.setIdentifiers(vIdentifiers);
				filter.setSortAscendingName(bSortAscendingAuthorizedName);
				filter.setSortDescendingName(bSortDescendingAuthorizedName);
				filter.setSortAscendingDate(bSortAscendingModDate);
				filter.setSortDescendingDate(bSortDescendingModDate);
				filter.setCategoryMatchAny(bCategoryMatchAny);
				filter.setCategoryMatchAll(bCategoryMatchAll);
				filter.setIdentifierMatchAny(bIdentifierMatchAny);
				filter.setIdentifierMatchAll(bIdentifierMatchAll);
			}
        }
        catch (Exception ex)
		{
			ex.printStackTrace(System.err);
		}

		// Null here means cancelled or failed.
		return filter;
    }

    /**
     * Same as the three-argument form with no location, so the wizard keeps its own starting
     * position.
     */
    public SearchForTModelsFilter showSearchForTModelsWizard(SearchForTModelsFilter pi_filter, ApplicationContext pi_applicationContext)
    {
        return showSearchForTModelsWizard(pi_filter, pi_applicationContext, null);
    }

    /**
     * Follows the same steps as showSearchForBusinessesWizard but for a tModel name, and can place
     * the wizard at pi_location before it is shown.
     */
    public SearchForTModelsFilter showSearchForTModelsWizard(SearchForTModelsFilter pi_filter, ApplicationContext pi_applicationContext, Point pi_location)
    {
        SearchForTModelsFilter filter = null;

        try
        {
            boolean bMatchCase = pi_filter.isMatchCase();
            boolean bExactMatch = pi_filter.isExactMatch();
            String strTModelName = pi_filter.getTModelName();
            Vector vCategories = pi_filter.getCategories();
            Vector vIdentifiers = pi_filter.getIdentifiers();
            boolean bSortAscendingDate = pi_filter.isSortAscendingDate();
            boolean bSortDescendingDate = pi_filter.isSortDescendingDate();
            boolean bSortAscendingName = pi_filter.isSortAscendingName();
            boolean bSortDescendingName = pi_filter.isSortDescendingName();
            pi_filter.isCategoryMatchAny();
            pi_filter.isCategoryMatchAll();
            pi_filter.isIdentifierMatchAny();
            pi_filter.isIdentifierMatchAll();

            SearchForTModelsWizard wiz = new SearchForTModelsWizard(pi_applicationContext);
            wiz.setTModelName(strTModelName);
            if (vCategories != null)
                wiz.setCategories(vCategories);
            if (vIdentifiers != null)
                wiz.setIdentifiers(vIdentifiers);
            wiz.setMatchCase(bMatchCase);
            wiz.setExactMatch(bExactMatch);
            wiz.setSortAscendingName(bSortAscendingName);
            wiz.setSortDescendingName(bSortDescendingName);
            wiz.setSortAscendingDate(bSortAscendingDate);
            wiz.setSortDescendingDate(bSortDescendingDate);

            // With a null location the wizard is shown wherever it places itself.
            if (pi_location != null)
            {
                wiz.setLocation(pi_location);
            }

            wiz.setVisible(true);

            String strSearchType = null;
            boolean bSelectedMatchCase = false;
            boolean bSelectedExactMatch = false;
            boolean bSortAscendingModDate = false;
            boolean bSortDescendingModDate = false;
            boolean bSortAscendingAuthorizedName = false;
            boolean bSortDescendingAuthorizedName = false;
			boolean bCategoryMatchAny = false;
			boolean bCategoryMatchAll = false;
			boolean bIdentifierMatchAny = false;
			boolean bIdentifierMatchAll = false;

			// On cancel no filter is built and null is returned.
			if (!wiz.cancelClicked())
			{
				if (wiz.nameSearch())
				{
					strSearchType = "Name";
				}
				else if (wiz.categorySearch())
				{
					strSearchType = "Category";
				}
				else if (wiz.identifierSearch())
				{
					strSearchType = "Identifier";
				}

				// The tModel name read here is trimmed when it is stored below, and a null name
				// ends in the catch with a null result.
				strTModelName = wiz.getTModelName();
				if (wiz.matchCase()) bSelectedMatchCase = true;
				if (wiz.exactMatch()) bSelectedExactMatch = true;
				vCategories = wiz.getCategories();
				vIdentifiers = wiz.getIdentifiers();
				// As above, at most one match flag is set, and an identifier search takes the
				// identifier panel's choice.
				if (!wiz.identifierSearch() && wiz.categoryMatchAny()) bCategoryMatchAny = true;
				else if (!wiz.identifierSearch() && wiz.categoryMatchAll()) bCategoryMatchAll = true;
				else if (wiz.identifierMatchAny()) bIdentifierMatchAny = true;
				else if (wiz.identifierMatchAll()) bIdentifierMatchAll = true;
				// As in the business search, ascending wins within each key, and the name and date
				// keys are set independently.
				if (wiz.sortAscendingName()) bSortAscendingAuthorizedName = true;
				else if (wiz.sortDescendingName()) bSortDescendingAuthorizedName = true;
				if (wiz.sortAscendingDate()) bSortAscendingModDate = true;
				else if (wiz.sortDescendingDate()) bSortDescendingModDate = true;

				filter = new SearchForTModelsFilter();
				filter.setSearchType(strSearchType);
				filter.setTModelName(strTModelName.trim());
				filter.setMatchCase(bSelectedMatchCase);
				filter.setExactMatch(bSelectedExactMatch);
				filter.setCategories(vCategories);
				filter.setIdentifiers(vIdentifiers);
				filter.setSortAscendingName(bSortAscendingAuthorizedName);
				filter.setSortDescendingName(bSortDescendingAuthorizedName);
				filter.setSortAscendingDate(bSortAscendingModDate);
				filter.setSortDescendingDate(bSortDescendingModDate);
				filter.setCategoryMatchAny(bCategoryMatchAny);
				filter.setCategoryMatchAll(bCategoryMatchAll);
				filter.setIdentifierMatchAny(bIdentifierMatchAny);
				filter.setIdentifierMatchAll(bIdentifierMatchAll);
			}
        }
        catch (Exception ex)
		{
			ex.printStackTrace(System.err);
		}

		// Null here means cancelled or failed.
		return filter;
    }

    /**
     * Only the tModel list is carried in and out; the filter's other settings are neither read nor
     * set.
     */
    public SearchForServicesFilter showSearchForServicesWizard(SearchForServicesFilter pi_filter,
            ApplicationContext pi_applicationContext)
    {
        SearchForServicesFilter filter = null;

        try
        {
            SearchForServicesWizard wiz = null;
            // A null pi_filter throws here, so the method returns null without showing a wizard.
            Vector tModels = pi_filter.getTModels();
            // The wizard is also handed this launcher instance.
            wiz = new SearchForServicesWizard(pi_applicationContext, this);
            wiz.setTModels(tModels);
            wiz.setVisible(true);


            // A new filter is built only when the user did not cancel, holding the list the wizard
            // reports.
            if (!wiz.cancelClicked())
            {
                tModels = wiz.getTModels();

                filter = new SearchForServicesFilter();
                filter.setTModels(tModels);
            }
        }
        catch (Exception ex)
		{
			ex.printStackTrace(System.err);
		}

		// Null here means cancelled or failed.
		return filter;
    }

    /**
     * Dispatches on the runtime type of pi_data to one of four editor wizards seeded with it; any
     * other type, including null, shows nothing and returns null.
     */
    public UDDIElementDetails editUDDIObjectWithWizard(UDDIElementDetails pi_data, ApplicationContext pi_applicationContext)
    {
        UDDIElementDetails data = null;

        try
        {
            Wizard wizard = null;
            JFrame frame = pi_applicationContext.getApplicationFrame();

            // Each branch builds the matching wizard and passes pi_data to its setData before
            // anything is shown.
            if (pi_data instanceof BusinessEntityData)
            {
                wizard = new BusinessEntityWizard(pi_applicationContext);
                ((BusinessEntityWizard)wizard).setData(pi_data);
            }
            else if (pi_data instanceof BusinessServiceData)
            {
                wizard = new BusinessServiceWizard(pi_applicationContext);
                ((BusinessServiceWizard)wizard).setData(pi_data);
            }
            else if (pi_data instanceof BindingTemplateData)
            {
                wizard = new BindingTemplateWizard(pi_applicationContext, this);
                ((BindingTemplateWizard)wizard).setData(pi_data);
            }
            else if (pi_data instanceof TModelData)
            {
                wizard = new TModelWizard(pi_applicationContext);
                ((TModelWizard)wizard).setData(pi_data);
            }

            // A null wizard means pi_data matched none of the four types.
            if (wizard != null)
            {
                wizard.setVisible(true);

                // Results are read through the same instanceof chain as above, so each cast
                // matches the wizard built for that type.
                if (!wizard.cancelClicked())
                {
                    if (pi_data instanceof BusinessEntityData)
                        data = ((BusinessEntityWizard)wizard).getData();
                    else if (pi_data instanceof BusinessServiceData)
                        data = ((BusinessServiceWizard)wizard).getData();
                    else if (pi_data instanceof BindingTemplateData)
                        data = ((BindingTemplateWizard)wizard).getData();
                    else if (pi_data instanceof TModelData)
                        data = ((TModelWizard)wizard).getData();
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace(System.err);
        }

        // Holds the wizard's edited data, or null on cancel, on an unsupported type, or on error.
        return data;
    }

}
