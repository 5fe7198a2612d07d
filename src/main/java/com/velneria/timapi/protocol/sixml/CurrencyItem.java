/*
 * Maps a sixml:CurrencyItem element, whose text content is the value and whose optional
 * CurrencyType attribute is the type. The XmlNode constructor and toXmlNode convert in opposite
 * directions.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class CurrencyItem extends SixmlContainer {
	/**
	 * Starts as "" for the no-argument constructor. toXmlNode always writes it as text, whereas
	 * the type is written only when it is non-null.
	 */
	private String			m_value				= "";
	private String			m_CurrencyType		= null;

	public CurrencyItem() {};

	public CurrencyItem(CurrencyItem src) {
		super(src);
		this.m_value		= src.m_value;
		this.m_CurrencyType	= src.m_CurrencyType;
	}

	public CurrencyItem(XmlNode src) {
		this.m_value		= src.getTextContent();

		if (xmlHasAttribute(src, "CurrencyType")) {
			this.m_CurrencyType	= xmlGetAttribute(src, "CurrencyType");
		}
	}

	@Override
	public XmlNode toXmlNode() {
		XmlNode e = new XmlNode("sixml:CurrencyItem");
		e.setTextContent(this.m_value);
		if (this.m_CurrencyType != null) {
			xmlSetAttribute(e, "CurrencyType", this.m_CurrencyType);
		}
		return e;
	}

	public String getCurrencyType() {
		return this.m_CurrencyType;
	}

	public String getValue() {
		return this.m_value;
	}

	public void setCurrencyType(String _CurrencyType) {
		this.m_CurrencyType = _CurrencyType;
	}

	public void setValue(String _value) {
		this.m_value = _value;
	}
}
