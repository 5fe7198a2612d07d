/*
 * Carries an amount under the sixml:AmountOther element: the XML constructor fills a long value
 * and the optional Currency and Exponent attributes, and toXmlNode writes them back, skipping null
 * attributes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class AmountOther extends SixmlContainer
{
	private Long m_value = 0L;
	private String m_Currency = null;
	private Long m_Exponent = null;
	
	public AmountOther()
	{
	}
	
	/**
	 * Copies all three fields; Long and String are immutable, so the copy can be changed without
	 * affecting the source.
	 */
	public AmountOther(AmountOther other)
	{
		super(other);
		m_value = other.m_value;
		m_Currency = other.m_Currency;
		m_Exponent = other.m_Exponent;
	}

	/**
	 * Blank text becomes 0; an Exponent attribute that is present but empty becomes 0, whereas a
	 * missing one leaves the field null and keeps it off the output.
	 */
	public AmountOther(XmlNode xml)
	{
		m_value = !xml.getTextContent().isEmpty() ? Long.parseLong(xml.getTextContent()) : 0L;
		if (xmlHasAttribute(xml, "Currency"))
		{
			m_Currency = xmlGetAttribute(xml, "Currency");
		}
		if (xmlHasAttribute(xml, "Exponent"))
		{
			m_Exponent = !xmlGetAttribute(xml, "Exponent").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "Exponent")) : 0;
		}
	}

	@Override
	public XmlNode toXmlNode()
	{
		XmlNode xml = new XmlNode("sixml:AmountOther");
		{
			xml.setTextContent(m_value.toString());
		}
		{
			if (m_Currency != null)
			{
				xmlSetAttribute(xml, "Currency", m_Currency);
			}
		}
		{
			if (m_Exponent != null)
			{
				xmlSetAttribute(xml, "Exponent", m_Exponent.toString());
			}
		}
		return xml;
	}

	public String getCurrency()
	{
		return m_Currency;
	}

	public Long getExponent()
	{
		return m_Exponent;
	}

	public Long getValue()
	{
		return m_value;
	}

	public void setCurrency(String Currency)
	{
		m_Currency = Currency;
	}

	public void setExponent(Long Exponent)
	{
		m_Exponent = Exponent;
	}

	public void setValue(Long value)
	{
		this.m_value = value;
	}
}
