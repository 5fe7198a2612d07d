/*
 * Wraps a raw byte payload with an optional ThirdPartyAppId and converts both to and from a
 * sixml:ThirdPartyAppPayload element. The bytes travel as hex text in the element body and the id
 * as an attribute.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.ConversionHelper;
import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class ThirdPartyAppPayload extends SixmlContainer {
	public ThirdPartyAppPayload() {
		m_value = new byte[0];
		m_ThirdPartyAppId = null;
	}
	
	public ThirdPartyAppPayload(ThirdPartyAppPayload copyFrom) {
		super(copyFrom);
		// The byte array is shared, not duplicated, so writing into one object's array also
		// changes the other object's value.
		m_value = copyFrom.m_value;
		m_ThirdPartyAppId = copyFrom.m_ThirdPartyAppId;
	}
	
	public ThirdPartyAppPayload(XmlNode elem) {
		m_value = new byte[0];
		m_ThirdPartyAppId = null;
	
		// The whole text content goes through ConversionHelper.hexStringToByte. The id is optional
		// and stays null when the attribute is absent.
		m_value = ConversionHelper.hexStringToByte(elem.getTextContent());
		if(xmlHasAttribute(elem, "ThirdPartyAppId"))
			m_ThirdPartyAppId = xmlGetAttribute(elem, "ThirdPartyAppId");
	}
	
	public XmlNode toXmlNode() {
		XmlNode elem = new XmlNode("sixml:ThirdPartyAppPayload");
		elem.setTextContent(ConversionHelper.byteToHexString(m_value));
		
		if (m_ThirdPartyAppId != null)
			xmlSetAttribute(elem, "ThirdPartyAppId", m_ThirdPartyAppId);
		return elem;
	}
	
	/**
	 * Specifies for which third party application the payload is intended
	 */
	public String getThirdPartyAppId() {
		return m_ThirdPartyAppId;
	}
	
	/**
	 * Returns the stored array itself, not a copy.
	 */
	public byte[] getValue() {
		return m_value;
	}
	
	/**
	 * Specifies for which third party application the payload is intended
	 */
	public void setThirdPartyAppId(String value) {
		m_ThirdPartyAppId = value;
	}
	
	public void setValue(byte[] value) {
		m_value = value;
	}
	
	private byte[] m_value = new byte[0];
	private String m_ThirdPartyAppId = null;
}
