/*
 * Pairs a statistic value, carried as the element's text content, with an optional StatisticType
 * attribute, and converts both to and from a sixml:Statistic element.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class Statistic extends SixmlContainer {
	public Statistic() {
		m_value = "";
		m_StatisticType = null;
	}
	
	public Statistic(Statistic copyFrom) {
		super(copyFrom);
		m_value = copyFrom.m_value;
		m_StatisticType = copyFrom.m_StatisticType;
	}
	
	public Statistic(XmlNode elem) {
		m_value = "";
		m_StatisticType = null;
	
		// The value always comes from the text content, whatever the attribute holds. The type
		// stays null unless the attribute is present.
		m_value = elem.getTextContent();
		if(xmlHasAttribute(elem, "StatisticType"))
			m_StatisticType = xmlGetAttribute(elem, "StatisticType");
	}
	
	public XmlNode toXmlNode() {
		XmlNode elem = new XmlNode("sixml:Statistic");
		// Text content is always written, so a default Statistic produces an element with empty
		// text. Only the type attribute is optional.
		elem.setTextContent(m_value);
		if (m_StatisticType != null)
			xmlSetAttribute(elem, "StatisticType", m_StatisticType);
		return elem;
	}

	/**
	 * Statistic type.
	 */
	public String getStatisticType() {
		return m_StatisticType;
	}

	/**
	 * The statistic value.
	 */
	public String getValue() {
		return m_value;
	}

	/**
	 * Statistic type.
	 */
	public void setStatisticType(String value) {
		m_StatisticType = value;
	}

	/**
	 * The statistic value.
	 */
	public void setValue(String value) {
		m_value = value;
	}
	private String m_value = "";
	private String m_StatisticType = null;
}
