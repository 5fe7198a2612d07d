/*
 * Holds one sixml:MerchantOption element: its text content as the value plus an optional
 * MerchantOptionType attribute, read by the XmlNode constructor and written back by toXmlNode.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class MerchantOption
  extends SixmlContainer
{
  /**
   * Defaults to an empty string rather than null, so toXmlNode sets text content even on a
   * default-constructed option.
   */
  private String m_value = "";
  private String m_MerchantOptionType = null;
  
  public MerchantOption() {}
  
  public MerchantOption(MerchantOption other)
  {
    super(other);
    m_value = other.m_value;
    m_MerchantOptionType = other.m_MerchantOptionType;
  }
  
  public MerchantOption(XmlNode element)
  {
    // The text content is stored as given, with no trimming or check.
    m_value = element.getTextContent();
    if (xmlHasAttribute(element, "MerchantOptionType") == true) {
      m_MerchantOptionType = xmlGetAttribute(element, "MerchantOptionType");
    }
  }
  
  public XmlNode toXmlNode()
  {
    XmlNode element = new XmlNode("sixml:MerchantOption");
    element.setTextContent(m_value);
    if (m_MerchantOptionType != null) {
      xmlSetAttribute(element, "MerchantOptionType", m_MerchantOptionType);
    }
    return element;
  }
  
  public String getMerchantOptionType()
  {
    return m_MerchantOptionType;
  }
  
  public String getValue()
  {
    return m_value;
  }
  
  public void setMerchantOptionType(String arg)
  {
    m_MerchantOptionType = arg;
  }
  
  public void setValue(String m_value)
  {
    this.m_value = m_value;
  }
}
