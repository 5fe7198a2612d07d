/*
 * Carries the parameters for a signature capture and converts them to and from a
 * sixml:SignatureData element. Nine of them are XML attributes, and the language and the watermark
 * list are child elements. Every field can be null, and null means absent: the XML constructor
 * leaves a field null when its attribute or child is missing, and toXmlNode writes only non-null
 * fields, so absence survives a round trip. Getters and setters read and write each field
 * directly, with no checks.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class SignatureData extends SixmlContainer {
	public SignatureData() {
		m_ResourceId = null;
		m_Timeout = null;
		m_Theme = null;
		m_ImageFileFormat = null;
		m_ImageHeight = null;
		m_ImageWidth = null;
		m_BackgroundColor = null;
		m_WatermarkColor = null;
		m_SignatureColor = null;
		m_Language = null;
		m_WatermarkItemList = null;
	}
	
	/**
	 * Strings and boxed numbers are shared as they are. Only the watermark list is rebuilt through
	 * its copy constructor, so the copy gets its own WatermarkItemList object instead of the
	 * source's reference.
	 */
	public SignatureData(SignatureData copyFrom) {
		super(copyFrom);
		m_ResourceId = copyFrom.m_ResourceId;
		m_Timeout = copyFrom.m_Timeout;
		m_Theme = copyFrom.m_Theme;
		m_ImageFileFormat = copyFrom.m_ImageFileFormat;
		m_ImageHeight = copyFrom.m_ImageHeight;
		m_ImageWidth = copyFrom.m_ImageWidth;
		m_BackgroundColor = copyFrom.m_BackgroundColor;
		m_WatermarkColor = copyFrom.m_WatermarkColor;
		m_SignatureColor = copyFrom.m_SignatureColor;
		m_Language = copyFrom.m_Language;
		m_WatermarkItemList = copyFrom.m_WatermarkItemList != null ? new WatermarkItemList(copyFrom.m_WatermarkItemList) : null;
	}
	
	/**
	 * Reads an existing sixml:SignatureData element. Every field starts as null and is set only
	 * when its attribute or child is present.
	 */
	public SignatureData(XmlNode elem) {
		m_ResourceId = null;
		m_Timeout = null;
		m_Theme = null;
		m_ImageFileFormat = null;
		m_ImageHeight = null;
		m_ImageWidth = null;
		m_BackgroundColor = null;
		m_WatermarkColor = null;
		m_SignatureColor = null;
		m_Language = null;
		m_WatermarkItemList = null;
		
		// An attribute that is present but empty becomes 0, not null: ResourceId="" gives 0 and
		// ResourceId="42" gives 42. A non-numeric value makes Integer.parseInt throw
		// NumberFormatException, which propagates out of the constructor.
		if(xmlHasAttribute(elem, "ResourceId"))
			m_ResourceId = !xmlGetAttribute(elem, "ResourceId").isEmpty() ? Integer.parseInt(xmlGetAttribute(elem, "ResourceId")) : 0 ;
		// Follows the same rule as ResourceId but parses a long. The int 0 in the conditional is
		// widened to long before boxing, so the field receives a Long.
		if(xmlHasAttribute(elem, "Timeout"))
			m_Timeout = !xmlGetAttribute(elem, "Timeout").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "Timeout")) : 0 ;
		// Text attributes are stored exactly as read, an empty string included, with no parsing.
		if(xmlHasAttribute(elem, "Theme"))
			m_Theme = xmlGetAttribute(elem, "Theme");
		if(xmlHasAttribute(elem, "ImageFileFormat"))
			m_ImageFileFormat = xmlGetAttribute(elem, "ImageFileFormat");
		// Height and width also turn an empty attribute into 0, so ImageHeight="" is written back
		// as ImageHeight="0" by toXmlNode.
		if(xmlHasAttribute(elem, "ImageHeight"))
			m_ImageHeight = !xmlGetAttribute(elem, "ImageHeight").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "ImageHeight")) : 0 ;
		if(xmlHasAttribute(elem, "ImageWidth"))
			m_ImageWidth = !xmlGetAttribute(elem, "ImageWidth").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "ImageWidth")) : 0 ;
		if(xmlHasAttribute(elem, "BackgroundColor"))
			m_BackgroundColor = xmlGetAttribute(elem, "BackgroundColor");
		if(xmlHasAttribute(elem, "WatermarkColor"))
			m_WatermarkColor = xmlGetAttribute(elem, "WatermarkColor");
		if(xmlHasAttribute(elem, "SignatureColor"))
			m_SignatureColor = xmlGetAttribute(elem, "SignatureColor");
			
		// Language is carried as the text content of a child element, not as an attribute, and
		// only that text is kept.
		if (xmlHasChild(elem, "sixml:Language"))
			m_Language = xmlGetChild(elem, "sixml:Language").getTextContent();
		// The watermark list is parsed by WatermarkItemList from its own child element. When the
		// child is missing, the field stays null.
		if (xmlHasChild(elem, "sixml:WatermarkItemList"))
			m_WatermarkItemList = new WatermarkItemList(xmlGetChild(elem, "sixml:WatermarkItemList"));
	}
	
	/**
	 * Builds a new element on each call. Attributes are set first, then Language and the watermark
	 * list are appended as children, in that order.
	 */
	public XmlNode toXmlNode() {
		XmlNode elem = new XmlNode("sixml:SignatureData");
		// Each attribute is skipped while its field is null. A 0 stored by the parser is not null,
		// so it is written.
		if (m_ResourceId != null)
			xmlSetAttribute(elem, "ResourceId", m_ResourceId.toString());
		if (m_Timeout != null)
			xmlSetAttribute(elem, "Timeout", m_Timeout.toString());
		if (m_Theme != null)
			xmlSetAttribute(elem, "Theme", m_Theme);
		if (m_ImageFileFormat != null)
			xmlSetAttribute(elem, "ImageFileFormat", m_ImageFileFormat);
		if (m_ImageHeight != null)
			xmlSetAttribute(elem, "ImageHeight", m_ImageHeight.toString());
		if (m_ImageWidth != null)
			xmlSetAttribute(elem, "ImageWidth", m_ImageWidth.toString());
		if (m_BackgroundColor != null)
			xmlSetAttribute(elem, "BackgroundColor", m_BackgroundColor);
		if (m_WatermarkColor != null)
			xmlSetAttribute(elem, "WatermarkColor", m_WatermarkColor);
		if (m_SignatureColor != null)
			xmlSetAttribute(elem, "SignatureColor", m_SignatureColor);

		if (m_Language != null)
			xmlAddChild(elem, "sixml:Language", m_Language);
		if (m_WatermarkItemList != null)
			xmlAddChild(elem, "sixml:WatermarkItemList", m_WatermarkItemList);
		
		return elem;
	}

	/**
	 * Desired background colour.
	 */
	public String getBackgroundColor() {
		return m_BackgroundColor;
	}

	/**
	 * Format of the image file.
	 */
	public String getImageFileFormat() {
		return m_ImageFileFormat;
	}

	/**
	 * Height of the image.
	 */
	public Long getImageHeight() {
		return m_ImageHeight;
	}

	/**
	 * Width of the image.
	 */
	public Long getImageWidth() {
		return m_ImageWidth;
	}

	/**
	 * User language.
	 */
	public String getLanguage() {
		return m_Language;
	}

	/**
	 * ID of the signature resource.
	 */
	public Integer getResourceId() {
		return m_ResourceId;
	}

	/**
	 * Desired colour of the signature.
	 */
	public String getSignatureColor() {
		return m_SignatureColor;
	}

	/**
	 * Theme.
	 */
	public String getTheme() {
		return m_Theme;
	}

	/**
	 * Timeout duration.
	 */
	public Long getTimeout() {
		return m_Timeout;
	}

	/**
	 * Desired colour of the watermark.
	 */
	public String getWatermarkColor() {
		return m_WatermarkColor;
	}

	/**
	 * List of WatermarkItem objects.
	 */
	public WatermarkItemList getWatermarkItemList() {
		// Returns the stored object itself, so changes made through it show up in the next
		// toXmlNode output.
		return m_WatermarkItemList;
	}

	/**
	 * Desired background colour.
	 */
	public void setBackgroundColor(String value) {
		m_BackgroundColor = value;
	}

	/**
	 * Format of the image file.
	 */
	public void setImageFileFormat(String value) {
		m_ImageFileFormat = value;
	}

	/**
	 * Height of the image.
	 */
	public void setImageHeight(Long value) {
		m_ImageHeight = value;
	}

	/**
	 * Width of the image.
	 */
	public void setImageWidth(Long value) {
		m_ImageWidth = value;
	}

	/**
	 * User language.
	 */
	public void setLanguage(String value) {
		m_Language = value;
	}

	/**
	 * ID of the signature resource.
	 */
	public void setResourceId(Integer value) {
		// Null drops the ResourceId attribute from later output. Any other value, 0 included, is
		// written.
		m_ResourceId = value;
	}

	/**
	 * Desired colour of the signature.
	 */
	public void setSignatureColor(String value) {
		m_SignatureColor = value;
	}

	/**
	 * Theme.
	 */
	public void setTheme(String value) {
		m_Theme = value;
	}

	/**
	 * Timeout duration.
	 */
	public void setTimeout(Long value) {
		m_Timeout = value;
	}

	/**
	 * Desired colour of the watermark.
	 */
	public void setWatermarkColor(String value) {
		m_WatermarkColor = value;
	}


	/**
	 * List of WatermarkItem objects.
	 */
	public void setWatermarkItemList(WatermarkItemList value) {
		// Passing null drops the sixml:WatermarkItemList child from later output.
		m_WatermarkItemList = value;
	}
	/**
	 * Unlike the other numeric fields, which are Long, this one is an Integer, so ResourceId
	 * values outside the int range fail to parse.
	 */
	private Integer m_ResourceId = null;
	private Long m_Timeout = null;
	private String m_Theme = null;
	private String m_ImageFileFormat = null;
	private Long m_ImageHeight = null;
	private Long m_ImageWidth = null;
	private String m_BackgroundColor = null;
	private String m_WatermarkColor = null;
	private String m_SignatureColor = null;
	private String m_Language = null;
	private WatermarkItemList m_WatermarkItemList = null;
}
