/*
 * Holds one named setting as a sixml:Setting element, whose text content is the value and whose
 * optional SettingType attribute classifies it. Parsing reads both from the node, and toXmlNode
 * writes them back, always setting the text and adding the attribute only when it is non-null.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class Setting
	extends SixmlContainer
{
	public Setting()
	{
		m_value = "";
		m_SettingType = null;
	}
	
	public Setting(Setting i_Source)
	{
		super(i_Source);
		m_value = "";
		m_SettingType = null;
		m_value = i_Source.m_value;
		m_SettingType = i_Source.m_SettingType;
	}
	

	public Setting(XmlNode aNode)
	{
		m_value = "";
		m_SettingType = null;
		// The text content is read unconditionally, so a node without text yields whatever
		// getTextContent returns for it.
		m_value = aNode.getTextContent();
		if(xmlHasAttribute(aNode, "SettingType"))
		{
			m_SettingType = xmlGetAttribute(aNode, "SettingType");
		}
	}
	
	public  XmlNode toXmlNode()
	{
		XmlNode config = new XmlNode("sixml:Setting");

		// A default-constructed instance writes an empty text value, because the value starts as
		// "".
		config.setTextContent(m_value);
		
		if(m_SettingType != null)
		{
			xmlSetAttribute(config, "SettingType", m_SettingType);
		}
		
		return config;
	}

	public String getSettingType()
	{
		return m_SettingType;
	}
	
	public String getValue()
	{
		return m_value;
	}
	
	public void setSettingType(String aValue)
	{
		m_SettingType = aValue;
	}
	
	public void setValue(String aValue)
	{
		m_value = aValue;
	}

	private String m_SettingType;
	private String m_value;
}
