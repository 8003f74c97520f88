/*
 * Wraps the tool's registry address configuration element, turning optional InquiryURLs and
 * PublishURLs child elements into child objects and finding them again by class. As with the
 * taxonomy wrapper, fromElement must be called first, and a null from either getter means that
 * section was absent or could not be read.
 */
package com.hp.wsp.uddiTool.controller;

import com.hp.wsp.uddiTool.myuddi.xml.DOMUtils;
import com.hp.wsp.uddiTool.myuddi.xml.ElementBase;

import java.util.Enumeration;

import org.w3c.dom.Element;

public class ToolUDDIUrls extends ElementBase {
  public final static String MY_TAG = "ToolUDDIUrls";

  public ToolUDDIUrls()
  {
    super(MY_TAG);
    // The default namespace attribute is set on every instance, including ones created only to be
    // filled by fromElement.
    setAttribute("xmlns", "urn:hp-uddi-tool");
  }
  /**
   * Any exception during parsing goes to standard error and is not rethrown, so a caller can spot
   * a failed read only through null getters.
   */
  public void fromElement(Element element)
  {
    try 
    {
      super.fromElement(element);
      Element inquiryURLsElement = DOMUtils.getElementByXPath(element, "InquiryURLs");
      if (inquiryURLsElement != null) 
      {
        InquiryURLs inquiryURLs = new InquiryURLs();
        inquiryURLs.fromElement(inquiryURLsElement);
        addChild(inquiryURLs);
      } // if
      Element publishURLsElement = DOMUtils.getElementByXPath(element, "PublishURLs");
      if (publishURLsElement!=null) 
      {
        PublishURLs publishURLs = new PublishURLs();
        publishURLs.fromElement(publishURLsElement);
        addChild(publishURLs);
      } // if

    } catch (Exception e) {
      e.printStackTrace(System.err);      
    } // try/catch
  }
  public InquiryURLs getInquiryURLs()
  {
    InquiryURLs inquiryURLs = null;
    try 
    {
        // Returns the first InquiryURLs child in order, or null if none was added.
        for (Enumeration<?> enumeration = getChildren(); enumeration.hasMoreElements();) {
          Object object = enumeration.nextElement();
          if (object instanceof InquiryURLs){
            inquiryURLs = (InquiryURLs)object;
            break;
          } // if
        } // for
    } catch (Exception e) {
      e.printStackTrace(System.err);
    } // try/catch

    return inquiryURLs;
  }
  public PublishURLs getPublishURLs()
  {
    PublishURLs publishURLs = null;
    try 
    {
        // Same scan as getInquiryURLs, matching PublishURLs instead.
        for (Enumeration<?> enumeration = getChildren(); enumeration.hasMoreElements();) {
          Object object = enumeration.nextElement();
          if (object instanceof PublishURLs){
            publishURLs = (PublishURLs)object;
            break;
          } // if
        } // for      
    } catch (Exception e) {
      e.printStackTrace(System.err);
    } // try/catch

    return publishURLs;
  }
}
