/*
 * Maps a sixml:NativeError element carrying a numeric error code, a message and a source, all as
 * optional attributes. Absent attributes leave the field null, and toXmlNode leaves null fields
 * out.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class NativeError extends SixmlContainer
{
  private Long m_ErrorCode = null;
  private String m_ErrorMessage = null;
  private String m_ErrorSource = null;
  
  public NativeError() {}
  
  public NativeError(NativeError e) {
    super(e);
    m_ErrorCode = e.m_ErrorCode;
    m_ErrorMessage = e.m_ErrorMessage;
    m_ErrorSource = e.m_ErrorSource;
  }
  
  public NativeError(XmlNode element) {
    if (xmlHasAttribute(element, "ErrorCode")) {
      // An empty attribute is read as 0, so ErrorCode="" gives 0 and ErrorCode="42" gives 42. Text
      // that is not a decimal long, such as "x", makes Long.parseLong throw NumberFormatException
      // out of the constructor.
      String val = xmlGetAttribute(element, "ErrorCode");
      m_ErrorCode = Long.valueOf(val.isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(element, "ErrorCode")));
    }
    if (xmlHasAttribute(element, "ErrorMessage") == true) {
      m_ErrorMessage = xmlGetAttribute(element, "ErrorMessage");
    }
    if (xmlHasAttribute(element, "ErrorSource") == true) {
      m_ErrorSource = xmlGetAttribute(element, "ErrorSource");
    }
  }
  
  public XmlNode toXmlNode() {
    XmlNode element = new XmlNode("sixml:NativeError");
    if (m_ErrorCode != null) {
      // The code is written with Long.toString, so an element read with an empty ErrorCode is
      // written back as "0".
      xmlSetAttribute(element, "ErrorCode", m_ErrorCode.toString());
    }
    if (m_ErrorMessage != null) {
      xmlSetAttribute(element, "ErrorMessage", m_ErrorMessage);
    }
    if (m_ErrorSource != null) {
      xmlSetAttribute(element, "ErrorSource", m_ErrorSource);
    }
    return element;
  }
  
  public Long getErrorCode() {
    return m_ErrorCode;
  }
  
  public String getErrorMessage() {
    return m_ErrorMessage;
  }
  
  public String getErrorSource() {
    return m_ErrorSource;
  }
  
  public void setErrorCode(Long m_ErrorCode) {
    this.m_ErrorCode = m_ErrorCode;
  }
  
  public void setErrorMessage(String m_ErrorMessage) {
    this.m_ErrorMessage = m_ErrorMessage;
  }
  
  public void setErrorSource(String m_ErrorSource) {
    this.m_ErrorSource = m_ErrorSource;
  }
}
