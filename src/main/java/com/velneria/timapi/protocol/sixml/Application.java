/*
 * Holds two optional string attributes, Aid and ApplicationLabel, of a sixml:Application element;
 * the XML constructor reads whichever are present and toXmlNode writes back only the non-null
 * ones.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class Application extends SixmlContainer
{
	private String m_Aid = null;
	private String m_ApplicationLabel = null;

	public Application()
	{
	}
	
	public Application(Application other)
	{
		super(other);
		m_Aid = other.m_Aid;
		m_ApplicationLabel = other.m_ApplicationLabel;
	}

	/**
	 * This constructor does no parsing of its own: attribute strings are stored as returned, and
	 * missing attributes leave the fields null.
	 */
	public Application(XmlNode xml)
	{
		if (xmlHasAttribute(xml, "Aid"))
		{
			m_Aid = xmlGetAttribute(xml, "Aid");
		}
		if (xmlHasAttribute(xml, "ApplicationLabel"))
		{
			m_ApplicationLabel = xmlGetAttribute(xml, "ApplicationLabel");
		}
	}

	/**
	 * An instance with both fields null serializes as an empty element.
	 */
	@Override
	public XmlNode toXmlNode()
	{
		XmlNode xml = new XmlNode("sixml:Application");
		{
			if (m_Aid != null)
			{
				xmlSetAttribute(xml, "Aid", m_Aid);
			}
		}
		{
			if (m_ApplicationLabel != null)
			{
				xmlSetAttribute(xml, "ApplicationLabel", m_ApplicationLabel);
			}
		}
		return xml;
	}

	public String getAid()
	{
		return m_Aid;
	}

	public String getApplicationLabel()
	{
		return m_ApplicationLabel;
	}

	public void setAid(String Aid)
	{
		m_Aid = Aid;
	}

	public void setApplicationLabel(String ApplicationLabel)
	{
		m_ApplicationLabel = ApplicationLabel;
	}
}
