/*
 * Holds one feature as element text plus an optional FeatureType attribute, and converts it to and
 * from a sixml:Feature XML node. The text defaults to an empty string. An absent attribute stays
 * null and is then left off when writing.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Feature value with an optional FeatureType attribute.
 */
public class Feature extends SixmlContainer
{
	private String m_value = "";
	private String m_FeatureType = null;

	public Feature()
	{
	}

	public Feature(Feature other)
	{
		super(other);
		m_value = other.m_value;
		m_FeatureType = other.m_FeatureType;
	}

	public Feature(XmlNode node)
	{
		m_value = node.getTextContent();

		if (xmlHasAttribute( node, "FeatureType" )) {
			m_FeatureType = xmlGetAttribute( node, "FeatureType" );
		}
	}

	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:Feature");
		node.setTextContent(m_value);
		
		if (m_FeatureType != null) {
			xmlSetAttribute( node, "FeatureType", m_FeatureType);
		}

		return node;
	}

	public String getFeatureType()
	{
		return m_FeatureType;
	}

	public String getValue()
	{
		return m_value;
	}

	/**
	 * Passing null removes the FeatureType attribute from the next toXmlNode output.
	 */
	public void setFeatureType(String FeatureType)
	{
		m_FeatureType = FeatureType;
	}

	public void setValue(String value)
	{
		m_value = value;
	}

}
