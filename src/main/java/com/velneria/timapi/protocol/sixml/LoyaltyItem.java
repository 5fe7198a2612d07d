/*
 * Maps one sixml:LoyaltyItem XML element to and from a Java object with two string attributes and
 * six optional child containers. The XmlNode constructor reads whichever attributes and children
 * are present, and toXmlNode writes back only the non-null ones. The copy constructor duplicates
 * the nested containers, so the copy can be changed without touching the source. A null field
 * means "absent in the XML" rather than an empty value, so setting a field to null removes it from
 * the next serialized element.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class LoyaltyItem
  extends SixmlContainer
{
  /**
   * Every field starts null and stays null unless the matching attribute or child was found, or a
   * setter filled it.
   */
  private String m_ItemId = null;
  private String m_ProdDescription = null;
  private Amount m_Amount = null;
  private ItemQuantity m_ItemQuantity = null;
  private AmountTotal m_AmountTotal = null;
  private LoyaltyDiscountList m_LoyaltyDiscountList = null;
  private LoyaltyCouponList m_LoyaltyCouponList = null;
  private DisplayProductInfo m_DisplayProductInfo = null;
  
  public LoyaltyItem() {}
  
  public LoyaltyItem(LoyaltyItem other)
  {
    // Nested containers are rebuilt through their own copy constructors, while the two strings are
    // shared, which is harmless because Java strings are immutable; null fields stay null.
    super(other);
    m_ItemId = other.m_ItemId;
    m_ProdDescription = other.m_ProdDescription;
    m_Amount = (other.m_Amount != null ? new Amount(other.m_Amount) : null);
    m_ItemQuantity = (other.m_ItemQuantity != null ? new ItemQuantity(other.m_ItemQuantity) : null);
    m_AmountTotal = (other.m_AmountTotal != null ? new AmountTotal(other.m_AmountTotal) : null);
    m_LoyaltyDiscountList = (other.m_LoyaltyDiscountList != null ? new LoyaltyDiscountList(other.m_LoyaltyDiscountList) : null);
    m_LoyaltyCouponList = (other.m_LoyaltyCouponList != null ? new LoyaltyCouponList(other.m_LoyaltyCouponList) : null);
    m_DisplayProductInfo = (other.m_DisplayProductInfo != null ? new DisplayProductInfo(other.m_DisplayProductInfo) : null);
  }
  
  public LoyaltyItem(XmlNode element)
  {
    // Each attribute and child is checked before it is read, so an element that carries none of
    // them yields an object whose fields are all null. Children are looked up by their "sixml:"
    // qualified name.
    if (xmlHasAttribute(element, "ItemId") == true) {
      m_ItemId = xmlGetAttribute(element, "ItemId");
    }
    if (xmlHasAttribute(element, "ProdDescription") == true) {
      m_ProdDescription = xmlGetAttribute(element, "ProdDescription");
    }
    if (xmlHasChild(element, "sixml:Amount") == true) {
      m_Amount = new Amount(xmlGetChild(element, "sixml:Amount"));
    }
    if (xmlHasChild(element, "sixml:ItemQuantity") == true) {
      m_ItemQuantity = new ItemQuantity(xmlGetChild(element, "sixml:ItemQuantity"));
    }
    if (xmlHasChild(element, "sixml:AmountTotal") == true) {
      m_AmountTotal = new AmountTotal(xmlGetChild(element, "sixml:AmountTotal"));
    }
    if (xmlHasChild(element, "sixml:LoyaltyDiscountList") == true) {
      m_LoyaltyDiscountList = new LoyaltyDiscountList(xmlGetChild(element, "sixml:LoyaltyDiscountList"));
    }
    if (xmlHasChild(element, "sixml:LoyaltyCouponList") == true) {
      m_LoyaltyCouponList = new LoyaltyCouponList(xmlGetChild(element, "sixml:LoyaltyCouponList"));
    }
    if (xmlHasChild(element, "sixml:DisplayProductInfo") == true) {
      m_DisplayProductInfo = new DisplayProductInfo(xmlGetChild(element, "sixml:DisplayProductInfo"));
    }
  }
  
  public XmlNode toXmlNode()
  {
    // Attributes are set first, and children are appended in a fixed order (Amount, ItemQuantity,
    // AmountTotal, discount list, coupon list, product info). Because the constructor reads
    // children by name, the output order is this one whatever order the parsed input had.
    XmlNode element = new XmlNode("sixml:LoyaltyItem");
    if (m_ItemId != null) {
      xmlSetAttribute(element, "ItemId", m_ItemId);
    }
    if (m_ProdDescription != null) {
      xmlSetAttribute(element, "ProdDescription", m_ProdDescription);
    }
    if (m_Amount != null) {
      xmlAddChild(element, "sixml:Amount", m_Amount);
    }
    if (m_ItemQuantity != null) {
      xmlAddChild(element, "sixml:ItemQuantity", m_ItemQuantity);
    }
    if (m_AmountTotal != null) {
      xmlAddChild(element, "sixml:AmountTotal", m_AmountTotal);
    }
    if (m_LoyaltyDiscountList != null) {
      xmlAddChild(element, "sixml:LoyaltyDiscountList", m_LoyaltyDiscountList);
    }
    if (m_LoyaltyCouponList != null) {
      xmlAddChild(element, "sixml:LoyaltyCouponList", m_LoyaltyCouponList);
    }
    if (m_DisplayProductInfo != null) {
      xmlAddChild(element, "sixml:DisplayProductInfo", m_DisplayProductInfo);
    }
    return element;
  }
  
  public Amount getAmount()
  {
    return m_Amount;
  }
  
  public AmountTotal getAmountTotal()
  {
    return m_AmountTotal;
  }
  
  public DisplayProductInfo getDisplayProductInfo()
  {
    return m_DisplayProductInfo;
  }
  
  public String getItemId()
  {
    return m_ItemId;
  }
  
  public ItemQuantity getItemQuantity()
  {
    return m_ItemQuantity;
  }
  
  public LoyaltyCouponList getLoyaltyCouponList()
  {
    return m_LoyaltyCouponList;
  }
  
  public LoyaltyDiscountList getLoyaltyDiscountList()
  {
    return m_LoyaltyDiscountList;
  }
  
  public String getProdDescription()
  {
    return m_ProdDescription;
  }
  
  /**
   * Setters keep the passed object itself rather than a copy, so later changes to that object show
   * up in this item's next toXmlNode output.
   */
  public void setAmount(Amount arg)
  {
    m_Amount = arg;
  }
  
  public void setAmountTotal(AmountTotal arg)
  {
    m_AmountTotal = arg;
  }
  
  public void setDisplayProductInfo(DisplayProductInfo arg)
  {
    m_DisplayProductInfo = arg;
  }
  
  public void setItemId(String arg)
  {
    m_ItemId = arg;
  }
  
  public void setItemQuantity(ItemQuantity arg)
  {
    m_ItemQuantity = arg;
  }
  
  public void setLoyaltyCouponList(LoyaltyCouponList arg)
  {
    m_LoyaltyCouponList = arg;
  }
  
  public void setLoyaltyDiscountList(LoyaltyDiscountList arg)
  {
    m_LoyaltyDiscountList = arg;
  }
  
  public void setProdDescription(String arg)
  {
    m_ProdDescription = arg;
  }
}
