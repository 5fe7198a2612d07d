/*
 * Wraps a sixml:KernelVersion node: its text is kept verbatim as a string and the optional
 * KernelType attribute as an Integer.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class KernelVersion extends SixmlContainer {
	/**
	 * Defaults to the empty string, so an unset version still writes an element with empty text.
	 */
	private String m_value  = "";
	private Integer m_KernelType  = null;
	public KernelVersion(){
	}
	public KernelVersion(KernelVersion other){
		super(other);
		m_value = other.m_value;
		m_KernelType = other.m_KernelType;
	}
	public KernelVersion(XmlNode xmlNode){
		m_value = xmlNode.getTextContent();
		if(xmlHasAttribute(xmlNode,"KernelType")) {
			// KernelType uses Integer.parseInt, so values outside the int range throw, and an
			// empty attribute becomes 0.
			m_KernelType = (!xmlGetAttribute(xmlNode,"KernelType").isEmpty()) ? Integer.parseInt(xmlGetAttribute(xmlNode,"KernelType")) : 0;
		}
	}
	@Override
	public XmlNode toXmlNode(){
		XmlNode result = new XmlNode("sixml:KernelVersion"); ;
		result.setTextContent(m_value);
		if(m_KernelType != null)
			xmlSetAttribute(result,"KernelType",m_KernelType.toString());
		return result;
	}
	public Integer getKernelType( ) {
		return m_KernelType;
	}
	public String getValue( ) {
		return m_value;
	}
	public void setKernelType(Integer value) {
		m_KernelType = value;
	}
	public void setValue(String value) {
		m_value = value;
	}
}
