/*
 * Builds UDDI inquiry requests from the search filters the UI fills in and sends them through one
 * shared ClientUDDIProxy that is created on first use. Each search method turns the filter's
 * boolean flags into a FindQualifiers list. It then picks a name, category-bag or identifier-bag
 * query from the filter's search-type string and caps results at the configured row limit. The
 * async methods return a call monitor and find_tModel returns a TModelList directly. Failures are
 * caught inside each method, shown in an error dialog and returned as null. resetUDDIConnections
 * drops the cached proxy, so the next search builds a new one from the configured URLs.
 */
package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.controller.dataObjects.CategoryRowData;
import com.hp.wsp.uddiTool.controller.dataObjects.IdentifierRowData;
import com.hp.wsp.uddiTool.controller.dataObjects.TModelKeyAndName;
import com.hp.wsp.uddiTool.controller.filters.SearchForBusinessesFilter;
import com.hp.wsp.uddiTool.controller.filters.SearchForServicesFilter;
import com.hp.wsp.uddiTool.controller.filters.SearchForTModelsFilter;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.uddi4j.UDDIException;
import org.uddi4j.response.TModelList;
import org.uddi4j.transport.TransportException;
import org.uddi4j.util.CategoryBag;
import org.uddi4j.util.FindQualifier;
import org.uddi4j.util.FindQualifiers;
import org.uddi4j.util.IdentifierBag;
import org.uddi4j.util.KeyedReference;
import org.uddi4j.util.TModelBag;
import org.uddi4j.util.TModelKey;

/**
 * This class provides search methods for accesing UDDI registries.
 * 
 */
public class UDDISearch
{
    
    /**
     * Default public constructor.
     */
    public UDDISearch()
    {        
    }
    
    /**
     * Performs a business search (find_business, asynchronous)
     * on a supported UDDI Registry.
     * 
     * @param filter <code>SearchForBusinessesFilter</code> a
     * search filter with search parameters collected from user input.
     *
     * @return AsyncUDDICallMonitor a call monitor for the 
     * asynchronous call
     */
    public static AsyncUDDICallMonitor async_find_business(SearchForBusinessesFilter filter)
    {
        // Stays null when the search type matches none of the three branches or when any step
        // throws, so callers must check for null before using the monitor.
        AsyncUDDICallMonitor asyncMon = null;
        
        try
        {
            // set the find qualifiers per the filter object values
            Vector vFindQualifiers = new Vector();
            // Each flag is tested on its own, so the qualifiers build up in this fixed order, e.g.
            // match case plus name ascending gives [caseSensitiveMatch, sortByNameAsc]; the code
            // itself rules out no combination of flags.
            if (filter.isMatchCase())
            {
                vFindQualifiers.add(new FindQualifier("caseSensitiveMatch"));
            }
            if (filter.isExactMatch())
            {
                vFindQualifiers.add(new FindQualifier("exactNameMatch"));
            }
            if (filter.isSortAscendingDate())
            {
                vFindQualifiers.add(new FindQualifier("sortByDateAsc"));
            }
            if (filter.isSortDescendingDate())
            {
                vFindQualifiers.add(new FindQualifier("sortByDateDesc"));
            }
            if (filter.isSortAscendingName())
            {
                vFindQualifiers.add(new FindQualifier("sortByNameAsc"));
            }
            if (filter.isSortDescendingName())
            {
                vFindQualifiers.add(new FindQualifier("sortByNameDesc"));
            }
            // The key-combining qualifiers are added only when the configuration selects version
            // 2; on any other setting the filter's category and identifier match choices have no
            // effect on the request.
            if (Configuration.instance().connectUsingVersion2())
            {
                if (filter.isCategoryMatchAny())
                {
                    vFindQualifiers.add(new FindQualifier("orAllKeys"));
                }
                if (filter.isCategoryMatchAll())
                {
                    vFindQualifiers.add(new FindQualifier("andAllKeys"));
                }
                if (filter.isIdentifierMatchAny())
                {
                    vFindQualifiers.add(new FindQualifier("orAllKeys"));
                }
                if (filter.isIdentifierMatchAll())
                {
                    vFindQualifiers.add(new FindQualifier("andAllKeys"));
                }
            }
    
            // The vector is set even when no flag was true, which gives a FindQualifiers with no
            // entries rather than none at all.
            FindQualifiers findQualifiers = new FindQualifiers();
            findQualifiers.setFindQualifierVector(vFindQualifiers);
            
            // perform the find on the basis of the search type
            String searchType = filter.getSearchType();
            
            // The literal is the receiver of equals, so a null search type matches no branch
            // without throwing and the method returns null.
            if ("Name".equals(searchType))
            {
                String name = filter.getBusinessName();
                // The row limit is parsed from the configuration string on every call; a
                // non-numeric value throws NumberFormatException, which the catch below turns into
                // a dialog and a null result.
                int maxRows = Integer.parseInt(Configuration.instance().getMaxRows());
                // If the proxy could not be created, the getter returns null and this call throws
                // NullPointerException, which ends up in the same catch.
                asyncMon = getUDDIInquiryClientAPI().async_find_business(name, findQualifiers, maxRows);
            }
            else if ("Category".equals(searchType))
            {
                // -------------------------- GET CATEGORY PARAMETERS FROM USER ------------
                Vector vCatKeyedRefsFromUI = new Vector();

                // get category information from the CategoriesTM (category data) and from user input (keyed references)
                // getCategories() must not return null; a NullPointerException here is absorbed by
                // the catch and no search is started.
                Enumeration enumCategoryData = filter.getCategories().elements();
                // Each row becomes exactly one KeyedReference; an empty categories vector still
                // produces a search with an empty CategoryBag.
                while (enumCategoryData.hasMoreElements())
                {
                    // The cast requires every element to be a CategoryRowData; any other element
                    // throws ClassCastException and no search is started.
                    CategoryRowData crd = (CategoryRowData)enumCategoryData.nextElement();
                    // Console trace of each row only; it has no effect on the request.
                    System.out.println("  Type: " + crd.getCategoryType() + " name: " + crd.getName() + " value: " + crd.getValue());

                    String tType = crd.getCategoryType();
                    String key = crd.getName();
                    String name = crd.getValue();

                    // Following the uddi4j constructor order, the row's name becomes the key name
                    // and its value becomes the key value.
                    KeyedReference kr = new KeyedReference(key, name);
                    // The tModel key is resolved from the row's type string through UDDIUtils,
                    // which ties each reference to the taxonomy for that type.
                    kr.setTModelKey(UDDIUtils.getValidTModelUUIDForType(tType));

                    vCatKeyedRefsFromUI.add(kr);
                }

                // The bag takes the whole vector in the order the rows were enumerated.
                CategoryBag categoryBag = new CategoryBag();
                categoryBag.setKeyedReferenceVector(vCatKeyedRefsFromUI);
                
                int maxRows = Integer.parseInt(Configuration.instance().getMaxRows());
                asyncMon = getUDDIInquiryClientAPI().async_find_business(categoryBag, findQualifiers, maxRows);
            }
            else if ("Identifier".equals(searchType))
            {
                
                // -------------------------- GET IDENTIFIER PARAMETERS FROM USER ------------
                Vector vIdKeyedRefsFromUI = new Vector();
                // get identifier information from the IdentifiersTM (identifier data) and from user input (keyed references)
                Enumeration enumIdentifierData = filter.getIdentifiers().elements();
                // Same row-to-reference mapping as the category branch, but over the filter's
                // identifier rows, ending in an IdentifierBag.
                while (enumIdentifierData.hasMoreElements())
                {
                    // Every element must be an IdentifierRowData or the cast throws and the search
                    // is not started.
                    IdentifierRowData ird = (IdentifierRowData)enumIdentifierData.nextElement();
                    System.out.println("  Type: " + ird.getIdentifierType() + " name: " + ird.getName() + " value: " + ird.getValue());

                    String tType = ird.getIdentifierType();
                    String key = ird.getName();
                    String name = ird.getValue();
                    
                    KeyedReference kr = new KeyedReference(key, name);
                    // The identifier type is looked up through the same UDDIUtils method that the
                    // category rows use.
                    kr.setTModelKey(UDDIUtils.getValidTModelUUIDForType(tType));

                    vIdKeyedRefsFromUI.add(kr);
                }

                IdentifierBag identifierBag = new IdentifierBag();
                identifierBag.setKeyedReferenceVector(vIdKeyedRefsFromUI);
                
                int maxRows = Integer.parseInt(Configuration.instance().getMaxRows());
                // Uses the identifier-bag overload of the async business search, with the same
                // qualifiers and row limit as the other branches.
                asyncMon = getUDDIInquiryClientAPI().async_find_business(identifierBag, findQualifiers, maxRows);
            }
        }
        catch (Exception ex)
        {
            // As in find_tModel, a failure to start the search gets a dialog but is not recorded
            // in any exception context.
            ex.printStackTrace(System.err);
            // The message is the exception's toString, and the dialog is parented to the main
            // frame returned by ParentFrame.
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), ex.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE);
        }
        
        // Non-null only when one branch reached its proxy call without throwing.
        return (asyncMon);
    }
    
    
    /**
     * Performs a business search by tModel keys (find_business, asynchronous)
     * on a supported UDDI Registry.
     * 
     * @param filter <code>SearchForServicesFilter</code> a
     * search filter with search parameters collected from user input.
     *
     * @return AsyncUDDICallMonitor a call monitor for the 
     * asynchronous call
     */
    public static AsyncUDDICallMonitor async_find_business(SearchForServicesFilter filter)
    {
        // Null is returned when the filter has no tModels vector or when any step throws.
        AsyncUDDICallMonitor asyncMon = null;
        
        try
        {
            // No qualifiers are added here, so the request carries an empty FindQualifiers and the
            // search uses only the tModel keys.
            FindQualifiers findQualifiers = new FindQualifiers();
            
            // get the TModels
            Vector tModels = filter.getTModels();
            
            // A null vector skips the search entirely and the method returns null without showing
            // a dialog.
            if (tModels != null)
            {
                Vector vBkeys = new Vector();
                
                Enumeration enumVal = tModels.elements();
                while (enumVal.hasMoreElements())
                {
                    // Each element must be a TModelKeyAndName; only its key is used and the name
                    // is ignored.
                    TModelKeyAndName tmKeyAndName = (TModelKeyAndName)enumVal.nextElement();
                    String tModel = tmKeyAndName.getTModelKey();
                    
                    // The raw key string is wrapped as-is in a TModelKey, with no check of its
                    // format.
                    vBkeys.add(new TModelKey(tModel));
                }
                
                // now do the search
                if (vBkeys != null)
                {
                    // An empty tModels vector still reaches this point and sends a search with an
                    // empty TModelBag.
                    TModelBag tModelBag = new TModelBag();
                    tModelBag.setTModelKeyVector(vBkeys);
                    
                    int maxRows = Integer.parseInt(Configuration.instance().getMaxRows());
                    // Uses the TModelBag overload of async_find_business, so this method looks up
                    // businesses by tModel keys rather than by name or category.
                    asyncMon = getUDDIInquiryClientAPI().async_find_business(tModelBag, findQualifiers, maxRows);
                }
            }
        }
        catch (Exception ex)
        {
            // As in the other async search, the failure is printed and shown but not stored in any
            // exception context.
            ex.printStackTrace(System.err);
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), ex.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE);
        }
        
        return (asyncMon);
    }
    
    
    /**
     * Performs a tModel search (find_tModel, asynchronous)
     * on a supported UDDI Registry.
     * 
     * @param filter <code>SearchForTModelsFilter</code> a
     * search filter with search parameters collected from user input.
     *
     * @return AsyncUDDICallMonitor a call monitor for the 
     * asynchronous call
     */
    public static AsyncUDDICallMonitor async_find_tModel(SearchForTModelsFilter filter)
    {
        // Null is the result for an unmatched search type or any exception, exactly as in the
        // business search.
        AsyncUDDICallMonitor asyncMon = null;
        
        try
        {
            
            // set the find qualifiers per the filter object values
            Vector vFindQualifiers = new Vector();
            // The qualifier flags are mapped in the same order and under the same version 2
            // condition as in the business search by filter.
            if (filter.isMatchCase())
            {
                vFindQualifiers.add(new FindQualifier("caseSensitiveMatch"));
            }
            if (filter.isExactMatch())
            {
                vFindQualifiers.add(new FindQualifier("exactNameMatch"));
            }
            if (filter.isSortAscendingDate())
            {
                vFindQualifiers.add(new FindQualifier("sortByDateAsc"));
            }
            if (filter.isSortDescendingDate())
            {
                vFindQualifiers.add(new FindQualifier("sortByDateDesc"));
            }
            if (filter.isSortAscendingName())
            {
                vFindQualifiers.add(new FindQualifier("sortByNameAsc"));
            }
            if (filter.isSortDescendingName())
            {
                vFindQualifiers.add(new FindQualifier("sortByNameDesc"));
            }
            // Category and identifier match settings count only when the configuration selects
            // version 2.
            if (Configuration.instance().connectUsingVersion2())
            {
                if (filter.isCategoryMatchAny())
                {
                    vFindQualifiers.add(new FindQualifier("orAllKeys"));
                }
                if (filter.isCategoryMatchAll())
                {
                    vFindQualifiers.add(new FindQualifier("andAllKeys"));
                }
                if (filter.isIdentifierMatchAny())
                {
                    vFindQualifiers.add(new FindQualifier("orAllKeys"));
                }
                if (filter.isIdentifierMatchAll())
                {
                    vFindQualifiers.add(new FindQualifier("andAllKeys"));
                }
            }
    
            FindQualifiers findQualifiers = new FindQualifiers();
            findQualifiers.setFindQualifierVector(vFindQualifiers);
            
            // perform the find on the basis of the search type
            String searchType = filter.getSearchType();
            
            // The three branches mirror the business search, but they read the tModel name from
            // the filter and call the async_find_tModel overloads.
            if ("Name".equals(searchType))
            {
                String name = filter.getTModelName();
                // Same per-call parse of the row limit; a bad value aborts the search through the
                // catch.
                int maxRows = Integer.parseInt(Configuration.instance().getMaxRows());
                asyncMon = getUDDIInquiryClientAPI().async_find_tModel(name, findQualifiers, maxRows);
            }
            else if ("Category".equals(searchType))
            {
                // -------------------------- GET CATEGORY PARAMETERS FROM USER ------------
                Vector vCatKeyedRefsFromUI = new Vector();

                // get category information from the CategoriesTM (category data) and from user input (keyed references)
                Enumeration enumCategoryData = filter.getCategories().elements();
                // Each category row becomes one KeyedReference keyed by the tModel key for the
                // row's type; empty input still sends an empty CategoryBag.
                while (enumCategoryData.hasMoreElements())
                {
                    CategoryRowData crd = (CategoryRowData)enumCategoryData.nextElement();
                    System.out.println("  Type: " + crd.getCategoryType() + " name: " + crd.getName() + " value: " + crd.getValue());

                    String tType = crd.getCategoryType();
                    String key = crd.getName();
                    String name = crd.getValue();

                    KeyedReference kr = new KeyedReference(key, name);
                    kr.setTModelKey(UDDIUtils.getValidTModelUUIDForType(tType));

                    vCatKeyedRefsFromUI.add(kr);
                }

                CategoryBag categoryBag = new CategoryBag();
                categoryBag.setKeyedReferenceVector(vCatKeyedRefsFromUI);
                
                int maxRows = Integer.parseInt(Configuration.instance().getMaxRows());
                asyncMon = getUDDIInquiryClientAPI().async_find_tModel(categoryBag, findQualifiers, maxRows);
            }
            else if ("Identifier".equals(searchType))
            {
                
                // -------------------------- GET IDENTIFIER PARAMETERS FROM USER ------------
                Vector vIdKeyedRefsFromUI = new Vector();
                // get identifier information from the IdentifiersTM (identifier data) and from user input (keyed references)
                Enumeration enumIdentifierData = filter.getIdentifiers().elements();
                // Each identifier row is mapped the same way; a null identifiers vector throws
                // here and the method returns null after the dialog.
                while (enumIdentifierData.hasMoreElements())
                {
                    IdentifierRowData ird = (IdentifierRowData)enumIdentifierData.nextElement();
                    System.out.println("  Type: " + ird.getIdentifierType() + " name: " + ird.getName() + " value: " + ird.getValue());

                    String tType = ird.getIdentifierType();
                    String key = ird.getName();
                    String name = ird.getValue();
                    
                    KeyedReference kr = new KeyedReference(key, name);
                    kr.setTModelKey(UDDIUtils.getValidTModelUUIDForType(tType));

                    vIdKeyedRefsFromUI.add(kr);
                }

                IdentifierBag identifierBag = new IdentifierBag();
                identifierBag.setKeyedReferenceVector(vIdKeyedRefsFromUI);
                
                int maxRows = Integer.parseInt(Configuration.instance().getMaxRows());
                // Returns immediately with the monitor; the results are read from it later, not
                // from this method.
                asyncMon = getUDDIInquiryClientAPI().async_find_tModel(identifierBag, findQualifiers, maxRows);
            }
        }
        catch (Exception ex)
        {
            // The stack trace goes to standard error before the dialog is shown.
            ex.printStackTrace(System.err);
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), ex.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE);
        }
        
        // Callers must handle a null monitor, since every failure path ends here with the initial
        // null.
        return (asyncMon);
    }

    
    
    /**
     * Performs a tModel search (find_tModel, synchronous)
     * and returns a TModelList. 
     * 
     * @param filter <code>SearchForTModelsFilter</code> a
     * search filter with search parameters collected from user input.
     *
     * @return a TModelList containing the matching TModels, or null on error.
     */
    public static TModelList find_tModel(SearchForTModelsFilter filter)
    {
        // Stays null on any exception and for a search type that matches no branch.
        TModelList tModelList = null;
        
        try
        {
            // Clears earlier errors first, so afterwards the exception contexts hold only a
            // failure from this call, or nothing if it succeeded.
            ExceptionUtils.clearAllExceptionContexts();
            
            // set the find qualifiers per the filter object values
            Vector vFindQualifiers = new Vector();
            // The qualifiers are built exactly as in the async tModel search, so both forms of the
            // same filter send the same request.
            if (filter.isMatchCase())
            {
                vFindQualifiers.add(new FindQualifier("caseSensitiveMatch"));
            }
            if (filter.isExactMatch())
            {
                vFindQualifiers.add(new FindQualifier("exactNameMatch"));
            }
            if (filter.isSortAscendingDate())
            {
                vFindQualifiers.add(new FindQualifier("sortByDateAsc"));
            }
            if (filter.isSortDescendingDate())
            {
                vFindQualifiers.add(new FindQualifier("sortByDateDesc"));
            }
            if (filter.isSortAscendingName())
            {
                vFindQualifiers.add(new FindQualifier("sortByNameAsc"));
            }
            if (filter.isSortDescendingName())
            {
                vFindQualifiers.add(new FindQualifier("sortByNameDesc"));
            }
            // Key-combining qualifiers again depend on the configured protocol version.
            if (Configuration.instance().connectUsingVersion2())
            {
                if (filter.isCategoryMatchAny())
                {
                    vFindQualifiers.add(new FindQualifier("orAllKeys"));
                }
                if (filter.isCategoryMatchAll())
                {
                    vFindQualifiers.add(new FindQualifier("andAllKeys"));
                }
                if (filter.isIdentifierMatchAny())
                {
                    vFindQualifiers.add(new FindQualifier("orAllKeys"));
                }
                if (filter.isIdentifierMatchAll())
                {
                    vFindQualifiers.add(new FindQualifier("andAllKeys"));
                }
            }
    
            FindQualifiers findQualifiers = new FindQualifiers();
            findQualifiers.setFindQualifierVector(vFindQualifiers);
            
            // perform the find on the basis of the search type
            String searchType = filter.getSearchType();
            
            // The search type is matched with equals on the literal, so null or unknown values
            // fall through and return null.
            if ("Name".equals(searchType))
            {
                String name = filter.getTModelName();
                int maxRows = Integer.parseInt(Configuration.instance().getMaxRows());
                // Synchronous: the calling thread waits here until the registry replies or the
                // transport fails.
                tModelList = getUDDIInquiryClientAPI().find_tModel(name, findQualifiers, maxRows);
            }
            else if ("Category".equals(searchType))
            {
                // -------------------------- GET CATEGORY PARAMETERS FROM USER ------------
                Vector vCatKeyedRefsFromUI = new Vector();

                // get category information from the CategoriesTM (category data) and from user input (keyed references)
                Enumeration enumCategoryData = filter.getCategories().elements();
                // Each category row is mapped to a KeyedReference with the tModel key for its
                // type; a non-CategoryRowData element throws ClassCastException into the generic
                // catch.
                while (enumCategoryData.hasMoreElements())
                {
                    CategoryRowData crd = (CategoryRowData)enumCategoryData.nextElement();
                    System.out.println("  Type: " + crd.getCategoryType() + " name: " + crd.getName() + " value: " + crd.getValue());

                    String tType = crd.getCategoryType();
                    String key = crd.getName();
                    String name = crd.getValue();

                    KeyedReference kr = new KeyedReference(key, name);
                    kr.setTModelKey(UDDIUtils.getValidTModelUUIDForType(tType));

                    vCatKeyedRefsFromUI.add(kr);
                }

                CategoryBag categoryBag = new CategoryBag();
                categoryBag.setKeyedReferenceVector(vCatKeyedRefsFromUI);
                
                int maxRows = Integer.parseInt(Configuration.instance().getMaxRows());
                // Blocks like the name branch and returns the registry's TModelList for the
                // category bag.
                tModelList = getUDDIInquiryClientAPI().find_tModel(categoryBag, findQualifiers, maxRows);
            }
            else if ("Identifier".equals(searchType))
            {
                
                // -------------------------- GET IDENTIFIER PARAMETERS FROM USER ------------
                Vector vIdKeyedRefsFromUI = new Vector();
                // get identifier information from the IdentifiersTM (identifier data) and from user input (keyed references)
                Enumeration enumIdentifierData = filter.getIdentifiers().elements();
                // Each identifier row is mapped the same way into the identifier bag.
                while (enumIdentifierData.hasMoreElements())
                {
                    IdentifierRowData ird = (IdentifierRowData)enumIdentifierData.nextElement();
                    System.out.println("  Type: " + ird.getIdentifierType() + " name: " + ird.getName() + " value: " + ird.getValue());

                    String tType = ird.getIdentifierType();
                    String key = ird.getName();
                    String name = ird.getValue();
                    
                    KeyedReference kr = new KeyedReference(key, name);
                    kr.setTModelKey(UDDIUtils.getValidTModelUUIDForType(tType));

                    vIdKeyedRefsFromUI.add(kr);
                }

                IdentifierBag identifierBag = new IdentifierBag();
                identifierBag.setKeyedReferenceVector(vIdKeyedRefsFromUI);
                
                int maxRows = Integer.parseInt(Configuration.instance().getMaxRows());
                // Blocks like the other branches and returns the registry's TModelList for the
                // identifier bag.
                tModelList = getUDDIInquiryClientAPI().find_tModel(identifierBag, findQualifiers, maxRows);
            }
        }
        catch (UDDIException uddiEx)
        {
            // Errors of type UDDIException are stored in JavaAPIExceptionContext so other code can
            // inspect them after the dialog closes.
            JavaAPIExceptionContext.instance().setLastException(uddiEx);
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), uddiEx.toString(), "UDDI EXCEPTION!", JOptionPane.ERROR_MESSAGE);
        }
        catch (TransportException transEx)
        {
            // Transport failures go to CommExceptionContext, kept separate from UDDI errors; both
            // specific catches must come before the Exception catch, or Java rejects them as
            // unreachable.
            CommExceptionContext.instance().setLastException(transEx);
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), transEx.toString(), "SOAP TRANSPORT EXCEPTION!", JOptionPane.ERROR_MESSAGE);
        }
        catch (Exception ex)
        {
            // Any other exception is shown in a dialog but is not stored in a context and its
            // stack trace is not printed.
            JOptionPane.showMessageDialog(ParentFrame.getMainFrame(), ex.toString(), "UNEXPECTED EXCEPTION!", JOptionPane.ERROR_MESSAGE);
        }
        
        // Null here means failure or an unmatched search type; a successful search returns
        // whatever list the proxy produced.
        return (tModelList);
    }
    
    
    /** forces a reset of UDDI inquiry API connections.  */
    public static void resetUDDIConnections()
    {
        // Both steps are in one try, so a failure while clearing the contexts would skip setting
        // the proxy to null.
        try
        {
            // Clears the stored exceptions along with the connection, so errors from the old proxy
            // do not outlive it.
            ExceptionUtils.clearAllExceptionContexts();
            // Drops the shared proxy; the next search creates a new one and reads the inquiry and
            // publish URLs from Configuration again, so URL changes reach searches only after this
            // call.
            s_inquiryClientAPI = null;
        }
        catch (Exception ex)
        {
            // Failures are only printed; the caller gets no sign that the reset did not complete.
            ex.printStackTrace(System.err);
        }
    }

    
    
    // inner helper method for retrieving a reference to a ClientUDDIProxy
    private static ClientUDDIProxy s_inquiryClientAPI = null;
    /**
     * Returns the shared proxy and creates it on first use. If the factory throws, the field stays
     * null, null is returned and the next call tries again. If a URL setter throws after creation,
     * the partly configured proxy stays cached until resetUDDIConnections clears it.
     */
    private static ClientUDDIProxy getUDDIInquiryClientAPI()
    {
        try
        {
            if (s_inquiryClientAPI == null)
            {
                // The factory decides the concrete proxy; this class relies only on the
                // ClientUDDIProxy methods.
                s_inquiryClientAPI = UDDIProxyFactory.createUDDIProxy();
                // Both URLs are read only once at creation, so later configuration changes do not
                // reach an existing proxy.
                s_inquiryClientAPI.setInquiryURL(Configuration.instance().getInquiryURL());
                s_inquiryClientAPI.setPublishURL(Configuration.instance().getPublishURL());
            }
        }
        catch (Exception ex)
        {
            // The error is only printed here; the caller sees it as a null return or as a proxy
            // that was not fully set up.
            ex.printStackTrace(System.err);
        }
        
        // May be null; every search method calls this inside its own try, so a null result becomes
        // a caught NullPointerException.
        return (s_inquiryClientAPI);
    }
    
}
