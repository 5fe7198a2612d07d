/*
 * Reads and writes the optional BatteryLevel and BatteryChargingFlag attributes of a
 * sixml:BatteryInformation element, keeping each null when absent so toXmlNode omits it.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class BatteryInformation extends SixmlContainer
{
	private Long m_BatteryLevel = null;
	private Boolean m_BatteryChargingFlag = null;

	public BatteryInformation()
	{
	}
	
	public BatteryInformation(BatteryInformation other)
	{
		super(other);
		m_BatteryLevel = other.m_BatteryLevel;
		m_BatteryChargingFlag = other.m_BatteryChargingFlag;
	}

	/**
	 * An empty BatteryLevel gives 0; the flag is true only for the exact string 1, so values such
	 * as true or 0 both give false.
	 */
	public BatteryInformation(XmlNode xml)
	{
		if (xmlHasAttribute(xml, "BatteryLevel"))
		{
			m_BatteryLevel = !xmlGetAttribute(xml, "BatteryLevel").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "BatteryLevel")) : 0;
		}
		if (xmlHasAttribute(xml, "BatteryChargingFlag"))
		{
			m_BatteryChargingFlag = xmlGetAttribute(xml, "BatteryChargingFlag").equals("1");
		}
	}

	/**
	 * The flag is written as 1 or 0, so a flag parsed from the text true comes out as 0.
	 */
	@Override
	public XmlNode toXmlNode()
	{
		XmlNode xml = new XmlNode("sixml:BatteryInformation");
		{
			if (m_BatteryLevel != null)
			{
				xmlSetAttribute(xml, "BatteryLevel", m_BatteryLevel.toString());
			}
		}
		{
			if (m_BatteryChargingFlag != null)
			{
				xmlSetAttribute(xml, "BatteryChargingFlag", m_BatteryChargingFlag ? "1" : "0");
			}
		}
		return xml;
	}

	public Boolean getBatteryChargingFlag()
	{
		return m_BatteryChargingFlag;
	}

	public Long getBatteryLevel()
	{
		return m_BatteryLevel;
	}

	public void setBatteryChargingFlag(Boolean BatteryChargingFlag)
	{
		m_BatteryChargingFlag = BatteryChargingFlag;
	}

	public void setBatteryLevel(Long BatteryLevel)
	{
		m_BatteryLevel = BatteryLevel;
	}
}
