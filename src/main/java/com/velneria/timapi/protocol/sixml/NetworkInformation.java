/*
 * Maps a sixml:NetworkInformation element holding four optional string attributes: TerminalIp,
 * TerminalIpMask, TerminalIpGw and TerminalIpDns. The XmlNode constructor copies each attribute
 * that is present, toXmlNode writes each field that is non-null, and the copy constructor copies
 * all four references. No parsing or validation happens, so the strings pass through exactly as
 * received or as set.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class NetworkInformation
  extends SixmlContainer
{
  private String m_TerminalIp = null;
  private String m_TerminalIpMask = null;
  private String m_TerminalIpGw = null;
  private String m_TerminalIpDns = null;
  
  public NetworkInformation() {}
  
  public NetworkInformation(NetworkInformation other)
  {
    super(other);
    m_TerminalIp = other.m_TerminalIp;
    m_TerminalIpMask = other.m_TerminalIpMask;
    m_TerminalIpGw = other.m_TerminalIpGw;
    m_TerminalIpDns = other.m_TerminalIpDns;
  }
  
  public NetworkInformation(XmlNode element)
  {
    // A missing attribute leaves the field null, which toXmlNode then omits. An attribute present
    // with an empty value is kept as an empty string and passed back to xmlSetAttribute, since
    // only null is skipped.
    if (xmlHasAttribute(element, "TerminalIp") == true) {
      m_TerminalIp = xmlGetAttribute(element, "TerminalIp");
    }
    if (xmlHasAttribute(element, "TerminalIpMask") == true) {
      m_TerminalIpMask = xmlGetAttribute(element, "TerminalIpMask");
    }
    if (xmlHasAttribute(element, "TerminalIpGw") == true) {
      m_TerminalIpGw = xmlGetAttribute(element, "TerminalIpGw");
    }
    if (xmlHasAttribute(element, "TerminalIpDns") == true) {
      m_TerminalIpDns = xmlGetAttribute(element, "TerminalIpDns");
    }
  }
  
  public XmlNode toXmlNode()
  {
    XmlNode element = new XmlNode("sixml:NetworkInformation");
    if (m_TerminalIp != null) {
      xmlSetAttribute(element, "TerminalIp", m_TerminalIp);
    }
    if (m_TerminalIpMask != null) {
      xmlSetAttribute(element, "TerminalIpMask", m_TerminalIpMask);
    }
    if (m_TerminalIpGw != null) {
      xmlSetAttribute(element, "TerminalIpGw", m_TerminalIpGw);
    }
    if (m_TerminalIpDns != null) {
      xmlSetAttribute(element, "TerminalIpDns", m_TerminalIpDns);
    }
    return element;
  }
  
  public String getTerminalIp()
  {
    return m_TerminalIp;
  }
  
  public String getTerminalIpDns()
  {
    return m_TerminalIpDns;
  }
  
  public String getTerminalIpGw()
  {
    return m_TerminalIpGw;
  }
  
  public String getTerminalIpMask()
  {
    return m_TerminalIpMask;
  }
  
  /**
   * Setting a field to null removes that attribute from the next toXmlNode output.
   */
  public void setTerminalIp(String arg)
  {
    m_TerminalIp = arg;
  }
  
  public void setTerminalIpDns(String arg)
  {
    m_TerminalIpDns = arg;
  }
  
  public void setTerminalIpGw(String arg)
  {
    m_TerminalIpGw = arg;
  }
  
  public void setTerminalIpMask(String arg)
  {
    m_TerminalIpMask = arg;
  }
}
