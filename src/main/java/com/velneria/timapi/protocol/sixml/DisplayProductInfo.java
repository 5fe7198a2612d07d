/*
 * Maps a sixml:DisplayProductInfo element whose text content carries binary data and whose
 * attributes give a file format, width, height, product display name and background color. The
 * XmlNode constructor turns the text into bytes with ConversionHelper.base64StringToByte and
 * parses width and height as Long. toXmlNode turns the bytes back into text with
 * ConversionHelper.byteToBase64String and writes only the attributes whose fields are non-null.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.ConversionHelper;
import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class DisplayProductInfo extends SixmlContainer {
	/**
	 * Starts as an empty array for the no-argument constructor, so toXmlNode has a non-null array
	 * to convert unless setValue stores null.
	 */
	private byte[] m_value                 		= new byte[0];
	private String			m_ImageFileFormat		          = null;
	/**
	 * Width and height are null when their attribute is absent and 0 when it is present but empty.
	 * For example, ImageWidth="" parses to 0 and is written back as ImageWidth="0".
	 */
	private Long 			m_ImageWidth		              = null;
	private Long 			m_ImageHeight		          = null;
	private String			m_ProductDisplayName	          = null;
	private String			m_BackgroundColor		      = null;

	public DisplayProductInfo() {};

	public DisplayProductInfo(DisplayProductInfo src) {
		super(src);
		// Only the array reference is copied, so the copy and src share one byte array, and
		// writing into its elements through either object is seen by both.
		this.m_value				                = src.m_value;
		this.m_ImageFileFormat                      = src.m_ImageFileFormat;
		this.m_ImageWidth                           = src.m_ImageWidth;
		this.m_ImageHeight                          = src.m_ImageHeight;
		this.m_ProductDisplayName                   = src.m_ProductDisplayName;
		this.m_BackgroundColor                      = src.m_BackgroundColor;
	}

	public DisplayProductInfo(XmlNode src) {
		this.m_value				                           = ConversionHelper.base64StringToByte(src.getTextContent());

		if (xmlHasAttribute(src, "ImageFileFormat")) {
			this.m_ImageFileFormat	                           = xmlGetAttribute(src, "ImageFileFormat");
		}
		if (xmlHasAttribute(src, "ImageWidth")) {
			this.m_ImageWidth	                               = xmlGetAttribute(src, "ImageWidth").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(src, "ImageWidth"));
		}
		if (xmlHasAttribute(src, "ImageHeight")) {
			this.m_ImageHeight	                               = xmlGetAttribute(src, "ImageHeight").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(src, "ImageHeight"));
		}
		if (xmlHasAttribute(src, "ProductDisplayName")) {
			this.m_ProductDisplayName	                       = xmlGetAttribute(src, "ProductDisplayName");
		}
		if (xmlHasAttribute(src, "BackgroundColor")) {
			this.m_BackgroundColor	                           = xmlGetAttribute(src, "BackgroundColor");
		}
	}

	public XmlNode toXmlNode() {
		XmlNode e = new XmlNode("sixml:DisplayProductInfo");
		e.setTextContent(ConversionHelper.byteToBase64String(this.m_value));
		// Each optional attribute is written only when its field is non-null, and an empty string
		// still counts as non-null and is written.
		if (this.m_ImageFileFormat                      != null)
			xmlSetAttribute(e, "ImageFileFormat", this.m_ImageFileFormat);
		if (this.m_ImageWidth                           != null)
			xmlSetAttribute(e, "ImageWidth", this.m_ImageWidth.toString());
		if (this.m_ImageHeight                          != null)
			xmlSetAttribute(e, "ImageHeight", this.m_ImageHeight.toString());
		if (this.m_ProductDisplayName                   != null)
			xmlSetAttribute(e, "ProductDisplayName", this.m_ProductDisplayName);
		if (this.m_BackgroundColor                      != null)
			xmlSetAttribute(e, "BackgroundColor", this.m_BackgroundColor);
		return e;
	}

	public String getBackgroundColor() {
		return this.m_BackgroundColor;
	}

	public String getImageFileFormat() {
		return this.m_ImageFileFormat;
	}

	public Long getImageHeight() {
		return this.m_ImageHeight;
	}

	public Long getImageWidth() {
		return this.m_ImageWidth;
	}

	public String getProductDisplayName() {
		return this.m_ProductDisplayName;
	}

	/**
	 * Returns the stored array itself, not a copy, so changing its elements changes what toXmlNode
	 * encodes.
	 */
	public byte[] getValue() {
		return this.m_value;
	}

	public void setBackgroundColor(String _BackgroundColor) {
		this.m_BackgroundColor = _BackgroundColor;
	}

	public void setImageFileFormat(String _ImageFileFormat) {
		this.m_ImageFileFormat = _ImageFileFormat;
	}

	public void setImageHeight(Long _ImageHeight) {
		this.m_ImageHeight = _ImageHeight;
	}

	public void setImageWidth(Long _ImageWidth) {
		this.m_ImageWidth = _ImageWidth;
	}

	public void setProductDisplayName(String _ProductDisplayName) {
		this.m_ProductDisplayName = _ProductDisplayName;
	}

	public void setValue(byte[] _value) {
		this.m_value = _value;
	}
}
