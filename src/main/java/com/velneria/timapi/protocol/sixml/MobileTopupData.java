/*
 * Maps a sixml:MobileTopupData element whose four fields are all attributes: a card expiry date
 * and three strings. The XmlNode constructor parses whichever attributes are present, and
 * toXmlNode writes only the non-null fields, so a field set to null is dropped from the output.
 * The expiry date is the one typed field; it is converted between text and TimeDate with the same
 * "MMyy" pattern in both directions.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class MobileTopupData
  extends SixmlContainer
{
  private TimeDate m_CardExpiryDate = null;
  private String m_BrandName = null;
  private String m_MobileTopupSerialNumber = null;
  private String m_MobileTopupRefillCode = null;
  
  public MobileTopupData() {}
  
  public MobileTopupData(MobileTopupData other)
  {
    super(other);
    // The TimeDate is assigned by reference, so the copy and the source point at the same date
    // object; the strings are immutable.
    m_CardExpiryDate = other.m_CardExpiryDate;
    m_BrandName = other.m_BrandName;
    m_MobileTopupSerialNumber = other.m_MobileTopupSerialNumber;
    m_MobileTopupRefillCode = other.m_MobileTopupRefillCode;
  }
  
  public MobileTopupData(XmlNode element)
  {
    if (xmlHasAttribute(element, "CardExpiryDate") == true) {
      // Parsing here and formatting in toXmlNode both use "MMyy", so a date read from one element
      // is written back in the same month-year layout.
      m_CardExpiryDate = new TimeDate("MMyy", xmlGetAttribute(element, "CardExpiryDate"));
    }
    if (xmlHasAttribute(element, "BrandName") == true) {
      m_BrandName = xmlGetAttribute(element, "BrandName");
    }
    if (xmlHasAttribute(element, "MobileTopupSerialNumber") == true) {
      m_MobileTopupSerialNumber = xmlGetAttribute(element, "MobileTopupSerialNumber");
    }
    if (xmlHasAttribute(element, "MobileTopupRefillCode") == true) {
      m_MobileTopupRefillCode = xmlGetAttribute(element, "MobileTopupRefillCode");
    }
  }
  
  public XmlNode toXmlNode()
  {
    XmlNode element = new XmlNode("sixml:MobileTopupData");
    if (m_CardExpiryDate != null) {
      xmlSetAttribute(element, "CardExpiryDate", m_CardExpiryDate.format("MMyy"));
    }
    if (m_BrandName != null) {
      xmlSetAttribute(element, "BrandName", m_BrandName);
    }
    if (m_MobileTopupSerialNumber != null) {
      xmlSetAttribute(element, "MobileTopupSerialNumber", m_MobileTopupSerialNumber);
    }
    if (m_MobileTopupRefillCode != null) {
      xmlSetAttribute(element, "MobileTopupRefillCode", m_MobileTopupRefillCode);
    }
    return element;
  }
  
  public String getBrandName()
  {
    return m_BrandName;
  }
  
  public TimeDate getCardExpiryDate()
  {
    return m_CardExpiryDate;
  }
  
  public String getMobileTopupRefillCode()
  {
    return m_MobileTopupRefillCode;
  }
  
  public String getMobileTopupSerialNumber()
  {
    return m_MobileTopupSerialNumber;
  }
  
  public void setBrandName(String arg)
  {
    m_BrandName = arg;
  }
  
  /**
   * Any TimeDate is accepted here, but toXmlNode formats it with "MMyy", so only month and year
   * reach the XML.
   */
  public void setCardExpiryDate(TimeDate arg)
  {
    m_CardExpiryDate = arg;
  }
  
  public void setMobileTopupRefillCode(String arg)
  {
    m_MobileTopupRefillCode = arg;
  }
  
  public void setMobileTopupSerialNumber(String arg)
  {
    m_MobileTopupSerialNumber = arg;
  }
}
