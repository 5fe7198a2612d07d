/*
 * Holds a numeric item quantity as element text plus two optional attributes, read from and
 * written to a sixml:ItemQuantity node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class ItemQuantity extends SixmlContainer {
	/**
	 * Unlike the attributes, the text value defaults to 0L rather than null, so toXmlNode always
	 * writes text, "0" for a quantity never set.
	 */
	private Long m_value  = 0L;
	private String m_ItemQuantityType  = null;
	private Long m_Exponent  = null;
	public ItemQuantity(){
	}
	public ItemQuantity(ItemQuantity other){
		super(other);
		m_value = other.m_value;
		m_ItemQuantityType = other.m_ItemQuantityType;
		m_Exponent = other.m_Exponent;
	}
	public ItemQuantity(XmlNode xmlNode){
		// Empty text parses to 0; text such as "1.5" is not an integer and makes Long.parseLong
		// throw NumberFormatException.
		m_value = (!xmlNode.getTextContent().isEmpty()) ?  Long.parseLong(xmlNode.getTextContent()) : 0;
		if(xmlHasAttribute(xmlNode,"ItemQuantityType")) {
			m_ItemQuantityType = xmlGetAttribute(xmlNode,"ItemQuantityType");
		}
		if(xmlHasAttribute(xmlNode,"Exponent")) {
			// An empty Exponent attribute becomes 0, like empty text.
			m_Exponent = (!xmlGetAttribute(xmlNode,"Exponent").isEmpty()) ? Long.parseLong(xmlGetAttribute(xmlNode,"Exponent")) : 0;
		}
	}
	@Override
	public XmlNode toXmlNode(){
		XmlNode result = new XmlNode("sixml:ItemQuantity"); ;
		result.setTextContent(m_value.toString());
		if(m_ItemQuantityType != null)
			xmlSetAttribute(result,"ItemQuantityType",m_ItemQuantityType);
		if(m_Exponent != null)
			xmlSetAttribute(result,"Exponent",m_Exponent.toString());
		return result;
	}
	public Long getExponent( ) {
		return m_Exponent;
	}
	public String getItemQuantityType( ) {
		return m_ItemQuantityType;
	}
	public Long getValue( ) {
		return m_value;
	}
	public void setExponent(Long value) {
		m_Exponent = value;
	}
	public void setItemQuantityType(String value) {
		m_ItemQuantityType = value;
	}
	public void setValue(Long value) {
		m_value = value;
	}
}
