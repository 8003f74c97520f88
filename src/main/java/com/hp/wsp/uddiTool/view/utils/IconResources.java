/*
 * Loads the images and icons used by the view from the classpath and caches each one in a static
 * field, so later calls return the same ImageIcon. Each getter follows one pattern: if its field
 * is still null, it resolves the resource name through the class loader of the Configuration
 * singleton's class, wraps the URL in an ImageIcon and stores it. Any exception is printed and
 * swallowed; the getter then returns null and its field stays null, so the next call tries the
 * load again. Two extra methods return the raw URL of the splash and logo images without caching.
 */
package com.hp.wsp.uddiTool.view.utils;

import com.hp.wsp.uddiTool.controller.Configuration;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * All members are static, so callers use the class name and no instance holds any state.
 */
public class IconResources
   {

   /**
    * Resource names carry no leading slash or package path, so ClassLoader.getResource looks for
    * them at the root of the classpath. Moving an image into a package directory means adding that
    * path here.
    */
   private static final String ADD_ICON_NAME="Add.gif";
   private static final String DELETE_ICON_NAME="Delete.gif";
   private static final String HP_LOGO_ICON_NAME="HPLogo.gif";
   private static final String HP_SPLASH2_ICON = "rcSplash2.gif";

   /**
    * Each name constant is paired with one cached field at the end of the class and one getter, so
    * adding an image means adding all three.
    */
   private static final String SELECT_SEARCH_TYPE_IMAGE = "SelectSearchType.jpg";
   private static final String ENTER_SEARCH_CRITERIA_IMAGE = "EnterSearchCriteria.jpg";
   private static final String SELECT_SORT_ORDER_IMAGE = "SelectSortOrder.jpg";
   private static final String SEARCH_FOR_SERVICES_IMAGE = "SearchForServicesImage.jpg";
   private static final String BINDING_TEMPLATE_DETAILS = "BindingTemplateDetails.jpg";
   private static final String BINDING_TEMPLATE_TMODELS = "BindingTemplateTModels.jpg";
   private static final String BUSINESS_ENTITY_DETAILS = "BusinessEntityDetails.jpg";
   private static final String BUSINESS_CATEGORIES = "BusinessCategories.jpg";
   private static final String BUSINESS_IDENTIFIERS = "BusinessIdentifiers.jpg";
   private static final String TMODEL_DETAILS = "TModelDetails.jpg";
   private static final String TMODEL_CATEGORIES = "TModelCategories.jpg";
   private static final String TMODEL_IDENTIFIERS = "TModelIdentifiers.jpg";
   private static final String SERVICE_DETAILS = "ServiceDetails.jpg";
   private static final String SERVICE_CATEGORIES = "ServiceCategories.jpg";

   /**
    * The first call loads ServiceDetails.jpg and fills ms_iconServiceDetails. Each later call
    * skips the lookup and returns that same object.
    */
   public static ImageIcon getServiceDetailsImage()
      {
      ImageIcon icon = null;

      try
         {
         if (ms_iconServiceDetails == null)
            {
            // Configuration.instance() is called only to reach a class and its loader, so the
            // images must be visible to the loader that loaded Configuration. If instance()
            // throws, the catch below returns null.
            URL url = Configuration.instance().getClass().getClassLoader().getResource(SERVICE_DETAILS);
            // If the resource is missing, getResource returns null and the ImageIcon constructor
            // throws on it. Control then jumps to the catch before the field is set.
            ms_iconServiceDetails = new ImageIcon(url);
            }
         icon = ms_iconServiceDetails;
         }
      catch (Exception e)
         {
         // Callers get null instead of an exception and must cope with a missing icon.
         e.printStackTrace(System.err);
         }
      
      return(icon);
      }
   
   /**
    * Each field is filled only on the first call of its own getter; loading the service details
    * image does not load this one.
    */
   public static ImageIcon getServiceCategoriesImage()
      {
      ImageIcon icon = null;
      
      try
         {
         if (ms_iconServiceCategories == null)
            {
            URL url = Configuration.instance().getClass().getClassLoader().getResource(SERVICE_CATEGORIES);
            ms_iconServiceCategories = new ImageIcon(url);
            }
         icon = ms_iconServiceCategories;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(icon);
      }
   
   /**
    * Trace: on the first call the field is null, the resource is found, and the icon is built,
    * cached and returned. On the second call the null check fails and the cached icon is returned
    * directly.
    */
   public static ImageIcon getBusinessEntityDetailsImage()
      {
      ImageIcon icon = null;
      
      try
         {
         if (ms_iconBusinessEntityDetails == null)
            {
            URL url = Configuration.instance().getClass().getClassLoader().getResource(BUSINESS_ENTITY_DETAILS);
            ms_iconBusinessEntityDetails = new ImageIcon(url);
            }
         icon = ms_iconBusinessEntityDetails;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
   
      return(icon);
      }
   
   /**
    * A failed first call leaves ms_iconBusinessIdentifiers null, so a later call retries the
    * lookup and can succeed if the resource has become reachable by then.
    */
   public static ImageIcon getBusinessIdentifiersImage()
      {
      ImageIcon icon = null;
      
      try
         {
         if (ms_iconBusinessIdentifiers == null)
            {
            URL url = Configuration.instance().getClass().getClassLoader().getResource(BUSINESS_IDENTIFIERS);
            ms_iconBusinessIdentifiers = new ImageIcon(url);
            }
         icon = ms_iconBusinessIdentifiers;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }

      return(icon);
      }

   /**
    * A null return here can mean that the resource is missing, that Configuration.instance()
    * failed, or that the image constructor threw. The printed stack trace is the only way to tell
    * which.
    */
   public static ImageIcon getBusinessCategoriesImage()
      {
      ImageIcon icon = null;
      
      try
         {
         if (ms_iconBusinessCategories == null)
            {
            URL url = Configuration.instance().getClass().getClassLoader().getResource(BUSINESS_CATEGORIES);
            ms_iconBusinessCategories = new ImageIcon(url);
            }
         icon = ms_iconBusinessCategories;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }

      return(icon);
      }
   
   /**
    * The getters share no state, so the images can be requested in any order.
    */
   public static ImageIcon getTModelDetailsImage()
      {
      ImageIcon icon = null;
      
      try
         {
         if (ms_iconTModelDetails == null)
            {
            URL url = Configuration.instance().getClass().getClassLoader().getResource(TMODEL_DETAILS);
            ms_iconTModelDetails = new ImageIcon(url);
            }
         icon = ms_iconTModelDetails;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }

      return(icon);
      }
   
   public static ImageIcon getTModelIdentifiersImage()
      {
      ImageIcon icon = null;
      
      try
         {
         if (ms_iconTModelIdentifiers == null)
            {
            URL url = Configuration.instance().getClass().getClassLoader().getResource(TMODEL_IDENTIFIERS);
            ms_iconTModelIdentifiers = new ImageIcon(url);
            }
         icon = ms_iconTModelIdentifiers;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }

      return(icon);
      }
   
   public static ImageIcon getTModelCategoriesImage()
      {
      ImageIcon icon = null;

      try
         {
         if (ms_iconTModelCategories == null)
            {
            URL url = Configuration.instance().getClass().getClassLoader().getResource(TMODEL_CATEGORIES);
            ms_iconTModelCategories = new ImageIcon(url);
            }
         icon = ms_iconTModelCategories;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }

      return(icon);
      }
   
   /**
    * The ImageIcon is built once and then shared. Changes made to it, such as a new description or
    * image, are seen by every caller that got it from here.
    */
   public static ImageIcon getBindingTemplateDetailsImage()
      {
      ImageIcon icon = null;
      
      try
         {
         if (ms_iconBindingTemplateDetails == null)
            {
            URL url = Configuration.instance().getClass().getClassLoader().getResource(BINDING_TEMPLATE_DETAILS);
            ms_iconBindingTemplateDetails = new ImageIcon(url);
            }
         icon = ms_iconBindingTemplateDetails;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }

      return(icon);
      }
   
   public static ImageIcon getBindingTemplateTModelsImage()
      {
      ImageIcon icon = null;
      
      try
         {
         if (ms_iconBindingTemplateTModels == null)
            {
            URL url = Configuration.instance().getClass().getClassLoader().getResource(BINDING_TEMPLATE_TMODELS);
            ms_iconBindingTemplateTModels = new ImageIcon(url);
            }
         icon = ms_iconBindingTemplateTModels;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }

      return(icon);
      }
   
   /**
    * The local icon starts null, so any exception path returns null and never a partly built
    * value.
    */
   public static ImageIcon getSearchForServicesImage()
   {
   ImageIcon icon = null;

   try
      {
      if (ms_iconSearchForServices == null)
         {
         URL url = Configuration.instance().getClass().getClassLoader().getResource(SEARCH_FOR_SERVICES_IMAGE);
         ms_iconSearchForServices = new ImageIcon(url);
         }
      icon = ms_iconSearchForServices;
      }
   catch (Exception e)
      {
      e.printStackTrace(System.err);
      }
   return(icon);
   }
   
   public static ImageIcon getSelectSortOrderImage()
      {
      ImageIcon icon = null;
   
      try
         {
         if (ms_iconSelectSortOrder == null)
            {
            URL url = Configuration.instance().getClass().getClassLoader().getResource(SELECT_SORT_ORDER_IMAGE);
            ms_iconSelectSortOrder = new ImageIcon(url);
            }
         icon = ms_iconSelectSortOrder;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(icon);
      }
      
   /**
    * Because the cache is static, the image stays in memory for as long as this class is loaded,
    * even after the screen that used it has closed.
    */
   public static ImageIcon getSelectSearchTypeImage()
      {
      ImageIcon icon = null;

      try
         {
         if (ms_iconSelectSearchType == null)
            {
            URL url = Configuration.instance().getClass().getClassLoader().getResource(SELECT_SEARCH_TYPE_IMAGE);
            ms_iconSelectSearchType = new ImageIcon(url);
            }
         icon = ms_iconSelectSearchType;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(icon);
      }

   public static ImageIcon getEnterSearchCriteriaImage()
      {
      ImageIcon icon = null;

      try
         {
         if (ms_iconEnterSearchCriteria == null) {
            URL url = Configuration.instance().getClass().getClassLoader().getResource(ENTER_SEARCH_CRITERIA_IMAGE);
            ms_iconEnterSearchCriteria = new ImageIcon(url);
            }
         icon = ms_iconEnterSearchCriteria;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(icon);
      }


   /**
    * Not cached: each call repeats the class loader lookup. It returns null when the resource is
    * absent or when Configuration.instance() throws.
    */
   public static URL getSplash2IconURL()
      {
      URL url = null;
      try
         {
         url = Configuration.instance().getClass().getClassLoader().getResource(HP_SPLASH2_ICON);
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(url);
      }

   /**
    * Unlike the other getters, this one reuses getSplash2IconURL for the lookup, so a change to
    * how that URL is found also changes this icon. A null URL from that method still ends in this
    * method's catch, with the field left null.
    */
   public static ImageIcon getSplash2Icon()
      {
      ImageIcon icon = null;
      try
         {
         if (ms_iconSplash2 == null)
            {
            URL url = getSplash2IconURL();
            ms_iconSplash2 = new ImageIcon( url );
            }
         icon = ms_iconSplash2;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(icon);
      }

   /**
    * The add and delete icons use .gif names, while the panel images above use .jpg; ImageIcon
    * loads either format.
    */
   public static ImageIcon getAddIcon()
      {
      ImageIcon icon = null;
      try
         {
         if (ms_iconAdd == null)
            {URL url = Configuration.instance().getClass().getClassLoader().getResource(ADD_ICON_NAME);
            ms_iconAdd = new ImageIcon(url);}
         icon = ms_iconAdd;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(icon);
      }

   public static ImageIcon getDeleteIcon()
      {
      ImageIcon icon = null;
      try
         {
         if (ms_iconDelete == null)
            {URL url = Configuration.instance().getClass().getClassLoader().getResource(DELETE_ICON_NAME);
            ms_iconDelete = new ImageIcon(url);}
         icon=ms_iconDelete;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(icon);
      }

   /**
    * Like getSplash2IconURL, this returns the raw, uncached URL. getHPLogoIcon below does its own
    * lookup instead of calling it, but both read the same name constant, so changing that constant
    * moves both.
    */
   public static URL getHPLogoIconURL()
      {
      URL url=null;
      try
         {
         url = Configuration.instance().getClass().getClassLoader().getResource(HP_LOGO_ICON_NAME);
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(url);
      }

   public static ImageIcon getHPLogoIcon()
      {
      ImageIcon icon = null;
      try
         {
         if (ms_iconHPLogo==null)
            {URL url = Configuration.instance().getClass().getClassLoader().getResource(HP_LOGO_ICON_NAME);
            ms_iconHPLogo = new ImageIcon(url);}
         icon=ms_iconHPLogo;
         }
      catch (Exception e)
         {
         e.printStackTrace(System.err);
         }
      return(icon);
      }

   /**
    * A null field means either that the image has not been loaded yet or that its last load
    * failed. No method here clears a cached icon once it is set.
    */
   private static ImageIcon ms_iconAdd = null;
   private static ImageIcon ms_iconDelete = null;
   private static ImageIcon ms_iconHPLogo = null;
   private static ImageIcon ms_iconSplash2 = null;
   private static ImageIcon ms_iconSelectSearchType = null;
   private static ImageIcon ms_iconEnterSearchCriteria = null;
   private static ImageIcon ms_iconSelectSortOrder = null;
   private static ImageIcon ms_iconSearchForServices = null;
   private static ImageIcon ms_iconBindingTemplateTModels = null;
   private static ImageIcon ms_iconBindingTemplateDetails = null;
   private static ImageIcon ms_iconBusinessEntityDetails = null;
   private static ImageIcon ms_iconBusinessCategories = null;
   private static ImageIcon ms_iconBusinessIdentifiers = null;
   private static ImageIcon ms_iconTModelDetails = null;
   private static ImageIcon ms_iconTModelCategories = null;
   private static ImageIcon ms_iconTModelIdentifiers = null;
   private static ImageIcon ms_iconServiceDetails = null;
   private static ImageIcon ms_iconServiceCategories = null;
   
   }
