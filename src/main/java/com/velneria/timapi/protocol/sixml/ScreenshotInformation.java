/*
 * Holds a screenshot image as raw bytes, carried in XML as the base64 text of a
 * sixml:ScreenshotInformation element, with optional attributes for its file format, width and
 * height. The XmlNode constructor decodes the text and reads the attributes. toXmlNode encodes the
 * bytes back and writes only the attributes that are non-null.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.ConversionHelper;
import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class ScreenshotInformation
	extends SixmlContainer
{
	public ScreenshotInformation()
	{
		m_value = new byte[0];
		m_ImageFileFormat = null;
		m_ImageWidth = null;
		m_ImageHeight = null;
	}
	
	/**
	 * The byte array is shared, not copied, so later changes to its contents through one object
	 * are visible through the other.
	 */
	public ScreenshotInformation(ScreenshotInformation i_Source)
	{
		super(i_Source);
		m_value = new byte[0];
		m_ImageFileFormat = null;
		m_ImageWidth = null;
		m_ImageHeight = null;
		m_value = i_Source.m_value;
		m_ImageFileFormat = i_Source.m_ImageFileFormat;
		m_ImageWidth = i_Source.m_ImageWidth;
		m_ImageHeight = i_Source.m_ImageHeight;
	}
	

	public ScreenshotInformation(XmlNode aNode)
	{
		m_value = new byte[0];
		m_ImageFileFormat = null;
		m_ImageWidth = null;
		m_ImageHeight = null;
		// The element text is always decoded, even when no attributes are present. The byte
		// content therefore comes only from the text, never from an attribute.
		m_value = ConversionHelper.base64StringToByte(aNode.getTextContent());
		if(xmlHasAttribute(aNode, "ImageFileFormat"))
		{
			m_ImageFileFormat = xmlGetAttribute(aNode, "ImageFileFormat");
		}
		if(xmlHasAttribute(aNode, "ImageWidth"))
		{
			// An empty dimension attribute becomes 0, for example ImageWidth="" gives 0 and "320"
			// gives 320. Non-numeric text makes Long.parseLong throw NumberFormatException.
			m_ImageWidth = (xmlGetAttribute(aNode,"ImageWidth").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(aNode, "ImageWidth")));
		}
		if(xmlHasAttribute(aNode, "ImageHeight"))
		{
			m_ImageHeight = (xmlGetAttribute(aNode,"ImageHeight").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(aNode, "ImageHeight")));
		}
	}
	
	/**
	 * Unlike the message types, this element carries no namespace declaration and relies on the
	 * enclosing message for the sixml prefix.
	 */
	public  XmlNode toXmlNode()
	{
		XmlNode config = new XmlNode("sixml:ScreenshotInformation");

		config.setTextContent(ConversionHelper.byteToBase64String(m_value));
		
		if(m_ImageFileFormat != null)
		{
			xmlSetAttribute(config, "ImageFileFormat", m_ImageFileFormat);
		}
		
		if(m_ImageWidth != null)
		{
			xmlSetAttribute(config, "ImageWidth", m_ImageWidth.toString());
		}
		
		if(m_ImageHeight != null)
		{
			xmlSetAttribute(config, "ImageHeight", m_ImageHeight.toString());
		}
		
		return config;
	}

	public String getImageFileFormat()
	{
		return m_ImageFileFormat;
	}
	
	public Long getImageHeight()
	{
		return m_ImageHeight;
	}
	
	public Long getImageWidth()
	{
		return m_ImageWidth;
	}
	
	/**
	 * Returns the internal array itself, so changing its contents changes what toXmlNode will
	 * encode.
	 */
	public byte[] getValue()
	{
		return m_value;
	}
	
	public void setImageFileFormat(String aValue)
	{
		m_ImageFileFormat = aValue;
	}
	
	public void setImageHeight(Long aValue)
	{
		m_ImageHeight = aValue;
	}
	
	public void setImageWidth(Long aValue)
	{
		m_ImageWidth = aValue;
	}
	
	public void setValue(byte[] aValue)
	{
		this.m_value = aValue;
	}

	private byte[] m_value;
	private Long m_ImageHeight;
	private String m_ImageFileFormat;
	private Long m_ImageWidth;
}
