/*
 * Maps a sixml:CustomerDataItem element: its text becomes the value and its optional
 * CustomerDataType attribute becomes the type, and toXmlNode writes both back.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class CustomerDataItem extends SixmlContainer {
	private String			m_value				= "";
	/**
	 * Null means no CustomerDataType attribute is written. An empty string is not null, so it is
	 * still written as an empty attribute.
	 */
	private String			m_CustomerDataType	= null;

	public CustomerDataItem() {};

	public CustomerDataItem(CustomerDataItem src) {
		super(src);
		this.m_value				= src.m_value;
		this.m_CustomerDataType	= src.m_CustomerDataType;
	}

	public CustomerDataItem(XmlNode src) {
		// Unlike the attribute, the text is read without any presence check, replacing the ""
		// default.
		this.m_value				= src.getTextContent();

		if (xmlHasAttribute(src, "CustomerDataType")) {
			this.m_CustomerDataType	= xmlGetAttribute(src, "CustomerDataType");
		}
	}

	public XmlNode toXmlNode() {
		XmlNode e = new XmlNode("sixml:CustomerDataItem");
		e.setTextContent(this.m_value);
		if (this.m_CustomerDataType != null) {
			xmlSetAttribute(e, "CustomerDataType", this.m_CustomerDataType);
		}
		return e;
	}

	public String getCustomerDataType() {
		return this.m_CustomerDataType;
	}

	public String getValue() {
		return this.m_value;
	}

	public void setCustomerDataType(String _CustomerDataType) {
		this.m_CustomerDataType = _CustomerDataType;
	}

	public void setValue(String _value) {
		this.m_value = _value;
	}
}
