/*
 * Wraps an ordered list of MerchantOption entries inside a sixml:MerchantOptionList element. The
 * XmlNode constructor builds one entry per matching child, and toXmlNode emits them back in list
 * order.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MerchantOptionList
  extends SixmlContainer
{
  private final List<MerchantOption> m_MerchantOption = new ArrayList();
  
  public MerchantOptionList() {}
  
  public MerchantOptionList(MerchantOptionList other)
  {
    super(other);
    Iterator<MerchantOption> iter = other.m_MerchantOption.iterator();
    while (iter.hasNext())
    {
      MerchantOption obj = iter.next();
      // Null entries are kept as null, so the copy has the same size and positions as the source.
      m_MerchantOption.add(obj != null ? new MerchantOption(obj) : null);
    }
  }
  
  public MerchantOptionList(XmlNode element)
  {
    List<XmlNode> elements = xmlGetChildren(element, "sixml:MerchantOption");
    Iterator<XmlNode> iter = elements.iterator();
    while (iter.hasNext())
    {
      XmlNode obj = iter.next();
      m_MerchantOption.add(new MerchantOption(obj));
    }
  }
  
  public XmlNode toXmlNode()
  {
    XmlNode element = new XmlNode("sixml:MerchantOptionList");
    Iterator<MerchantOption> iter = m_MerchantOption.iterator();
    while (iter.hasNext())
    {
      MerchantOption obj = iter.next();
      xmlAddChild(element, "sixml:MerchantOption", obj);
    }
    return element;
  }
  
  /**
   * Returns the live list, not a copy, which is how callers add or remove options, since the class
   * has no setter.
   */
  public List<MerchantOption> getMerchantOption()
  {
    return m_MerchantOption;
  }
}
