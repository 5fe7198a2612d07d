package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.ConversionHelper;
import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

/**
 * The element text carries the image bytes as Base64; the other values are optional attributes.
 */
public class SignatureInformation extends SixmlContainer {
	public SignatureInformation() {
		m_value = new byte[0];
		m_ImageFileFormat = null;
		m_ImageWidth = null;
		m_ImageHeight = null;
		m_Reason = null;
	}
	
	/**
	 * The byte array is shared with the source, not cloned, so changing its elements shows in both
	 * objects.
	 */
	public SignatureInformation(SignatureInformation copyFrom) {
		super(copyFrom);
		m_value = copyFrom.m_value;
		m_ImageFileFormat = copyFrom.m_ImageFileFormat;
		m_ImageWidth = copyFrom.m_ImageWidth;
		m_ImageHeight = copyFrom.m_ImageHeight;
		m_Reason = copyFrom.m_Reason;
	}
	
	public SignatureInformation(XmlNode elem) {
		m_value = new byte[0];
		m_ImageFileFormat = null;
		m_ImageWidth = null;
		m_ImageHeight = null;
		m_Reason = null;
	
		// The text content is always decoded, whether or not any attribute is present.
		m_value = ConversionHelper.base64StringToByte(elem.getTextContent());
		if(xmlHasAttribute(elem, "ImageFileFormat"))
			m_ImageFileFormat = xmlGetAttribute(elem, "ImageFileFormat");
		if(xmlHasAttribute(elem, "ImageWidth"))
			m_ImageWidth = !xmlGetAttribute(elem, "ImageWidth").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "ImageWidth")) : 0 ;
		if(xmlHasAttribute(elem, "ImageHeight"))
			m_ImageHeight = !xmlGetAttribute(elem, "ImageHeight").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "ImageHeight")) : 0 ;
		if(xmlHasAttribute(elem, "Reason"))
			m_Reason = xmlGetAttribute(elem, "Reason");
	}
	
	public XmlNode toXmlNode() {
		XmlNode elem = new XmlNode("sixml:SignatureInformation");
		// The value is always written, even when the array is empty; only the attributes are
		// optional.
		elem.setTextContent(ConversionHelper.byteToBase64String(m_value));
		
		if (m_ImageFileFormat != null)
			xmlSetAttribute(elem, "ImageFileFormat", m_ImageFileFormat);
		if (m_ImageWidth != null)
			xmlSetAttribute(elem, "ImageWidth", m_ImageWidth.toString());
		if (m_ImageHeight != null)
			xmlSetAttribute(elem, "ImageHeight", m_ImageHeight.toString());
		if (m_Reason != null)
			xmlSetAttribute(elem, "Reason", m_Reason);
		return elem;
	}

	/**
	 * Format of the signature image file.
	 */
	public String getImageFileFormat() {
		return m_ImageFileFormat;
	}

	/**
	 * Height of the signature image.
	 */
	public Long getImageHeight() {
		return m_ImageHeight;
	}

	/**
	 * Width of the signature image.
	 */
	public Long getImageWidth() {
		return m_ImageWidth;
	}

	/**
	 * Reason attribute of the signature information.
	 */
	public String getReason() {
		return m_Reason;
	}

	/**
	 * The image of the captured signature. Base64 encoded in the XML.
	 */
	public byte[] getValue() {
		// Returns the internal array itself, not a copy.
		return m_value;
	}

	/**
	 * Format of the signature image file.
	 */
	public void setImageFileFormat(String value) {
		m_ImageFileFormat = value;
	}

	/**
	 * Height of the signature image.
	 */
	public void setImageHeight(Long value) {
		m_ImageHeight = value;
	}

	/**
	 * Width of the signature image.
	 */
	public void setImageWidth(Long value) {
		m_ImageWidth = value;
	}

	/**
	 * Reason attribute of the signature information.
	 */
	public void setReason(String value) {
		m_Reason = value;
	}

	/**
	 * The image of the captured signature. Base64 encoded in the XML.
	 */
	public void setValue(byte[] value) {
		m_value = value;
	}
	private byte[] m_value = new byte[0];
	private String m_ImageFileFormat = null;
	private Long m_ImageWidth = null;
	private Long m_ImageHeight = null;
	private String m_Reason = null;
}
