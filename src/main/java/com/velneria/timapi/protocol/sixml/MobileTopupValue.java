/*
 * Maps a sixml:MobileTopupValue element: two string attributes, an application expiry date
 * attribute, and any number of sixml:Amount children kept in order. The XmlNode constructor fills
 * the fields that are present. toXmlNode writes the non-null attributes first and then one Amount
 * child per list entry. The date uses the "MMyy" pattern both when parsed and when formatted.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MobileTopupValue
  extends SixmlContainer
{
  private String m_IssuerName = null;
  private String m_CardRef = null;
  private TimeDate m_AppExpirationDate = null;
  /**
   * The list is final and never replaced; it stays empty when the element has no Amount children,
   * and callers change it through getAmount since there is no setter.
   */
  private final List<Amount> m_Amount = new ArrayList();
  
  public MobileTopupValue() {}
  
  public MobileTopupValue(MobileTopupValue other)
  {
    super(other);
    m_IssuerName = other.m_IssuerName;
    m_CardRef = other.m_CardRef;
    // The date is shared with the source by reference, while each Amount is rebuilt by its copy
    // constructor; null entries stay null at the same position.
    m_AppExpirationDate = other.m_AppExpirationDate;
    Iterator<Amount> iter = other.m_Amount.iterator();
    while (iter.hasNext())
    {
      Amount obj = iter.next();
      m_Amount.add(obj != null ? new Amount(obj) : null);
    }
  }
  
  public MobileTopupValue(XmlNode element)
  {
    if (xmlHasAttribute(element, "IssuerName") == true) {
      m_IssuerName = xmlGetAttribute(element, "IssuerName");
    }
    if (xmlHasAttribute(element, "CardRef") == true) {
      m_CardRef = xmlGetAttribute(element, "CardRef");
    }
    if (xmlHasAttribute(element, "AppExpirationDate") == true) {
      m_AppExpirationDate = new TimeDate("MMyy", xmlGetAttribute(element, "AppExpirationDate"));
    }
    // Every child returned for "sixml:Amount" becomes one entry, in the order returned, so three
    // Amount children give a list of three.
    List<XmlNode> elements = xmlGetChildren(element, "sixml:Amount");
    Iterator<XmlNode> iter = elements.iterator();
    while (iter.hasNext())
    {
      XmlNode obj = iter.next();
      m_Amount.add(new Amount(obj));
    }
  }
  
  public XmlNode toXmlNode()
  {
    XmlNode element = new XmlNode("sixml:MobileTopupValue");
    if (m_IssuerName != null) {
      xmlSetAttribute(element, "IssuerName", m_IssuerName);
    }
    if (m_CardRef != null) {
      xmlSetAttribute(element, "CardRef", m_CardRef);
    }
    if (m_AppExpirationDate != null) {
      xmlSetAttribute(element, "AppExpirationDate", m_AppExpirationDate.format("MMyy"));
    }
    Iterator<Amount> iter = m_Amount.iterator();
    while (iter.hasNext())
    {
      Amount obj = iter.next();
      xmlAddChild(element, "sixml:Amount", obj);
    }
    return element;
  }
  
  public List<Amount> getAmount()
  {
    return m_Amount;
  }
  
  public TimeDate getAppExpirationDate()
  {
    return m_AppExpirationDate;
  }
  
  public String getCardRef()
  {
    return m_CardRef;
  }
  
  public String getIssuerName()
  {
    return m_IssuerName;
  }
  
  public void setAppExpirationDate(TimeDate arg)
  {
    m_AppExpirationDate = arg;
  }
  
  public void setCardRef(String arg)
  {
    m_CardRef = arg;
  }
  
  public void setIssuerName(String arg)
  {
    m_IssuerName = arg;
  }
}
