/*
 * Wraps an ordered list of MobileTopupValue entries in a sixml:MobileTopupValueList element. It
 * builds one entry per matching child when read from XML and emits one child per entry, in list
 * order, when written.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MobileTopupValueList
  extends SixmlContainer
{
  private final List<MobileTopupValue> m_MobileTopupValue = new ArrayList();
  
  public MobileTopupValueList() {}
  
  public MobileTopupValueList(MobileTopupValueList other)
  {
    super(other);
    Iterator<MobileTopupValue> iter = other.m_MobileTopupValue.iterator();
    while (iter.hasNext())
    {
      MobileTopupValue obj = iter.next();
      // Each entry is deep-copied through MobileTopupValue's copy constructor; null entries are
      // preserved, so the sizes match.
      m_MobileTopupValue.add(obj != null ? new MobileTopupValue(obj) : null);
    }
  }
  
  public MobileTopupValueList(XmlNode element)
  {
    List<XmlNode> elements = xmlGetChildren(element, "sixml:MobileTopupValue");
    Iterator<XmlNode> iter = elements.iterator();
    while (iter.hasNext())
    {
      XmlNode obj = iter.next();
      m_MobileTopupValue.add(new MobileTopupValue(obj));
    }
  }
  
  public XmlNode toXmlNode()
  {
    XmlNode element = new XmlNode("sixml:MobileTopupValueList");
    Iterator<MobileTopupValue> iter = m_MobileTopupValue.iterator();
    while (iter.hasNext())
    {
      MobileTopupValue obj = iter.next();
      xmlAddChild(element, "sixml:MobileTopupValue", obj);
    }
    return element;
  }
  
  /**
   * Returns the live list; there is no setter, so adding or removing entries goes through this
   * list.
   */
  public List<MobileTopupValue> getMobileTopupValue()
  {
    return m_MobileTopupValue;
  }
}
