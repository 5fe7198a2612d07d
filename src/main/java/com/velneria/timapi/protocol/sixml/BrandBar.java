/*
 * Wraps a sixml:BrandBar element and converts it both ways. The element's text content is the bar
 * text, and its optional BrandMode attribute is kept as a string.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

/** Brand bar text with an optional brand mode. */
public class BrandBar extends SixmlContainer {
	public BrandBar() {
		m_value = "";
		m_BrandMode = null;
	}

	public BrandBar(BrandBar other) {
		super(other);
		m_value = other.m_value;
		m_BrandMode = other.m_BrandMode;
	}

	/**
	 * The text content is taken as is, and BrandMode stays null when the attribute is absent, so
	 * toXmlNode then omits it.
	 */
	public BrandBar(XmlNode source) {
		m_value = source.getTextContent();
		m_BrandMode = null;

		if (xmlHasAttribute(source, "BrandMode"))
			m_BrandMode = xmlGetAttribute(source, "BrandMode");
	}

	@Override
	public XmlNode toXmlNode() {
		XmlNode result = new XmlNode("sixml:BrandBar");
		// Text is always written, so a bar built with the default constructor yields an element
		// with empty text.
		result.setTextContent(m_value);
		if (m_BrandMode != null) xmlSetAttribute(result, "BrandMode", m_BrandMode);
		return result;
	}

	public String getBrandMode() {
		return m_BrandMode;
	}

	public String getValue() {
		return m_value;
	}

	public void setBrandMode(String BrandMode) {
		m_BrandMode = BrandMode;
	}

	public void setValue(String value) {
		m_value = value;
	}

	private String m_BrandMode;
	private String m_value;
}
