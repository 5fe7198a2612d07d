/*
 * Models a Dialog ShowSignatureCapture request with header attributes, a SignatureData block and a
 * BrandBar, and converts it to and from an XmlNode. The no-argument constructor presets the header
 * names. Parsing fills only fields whose attribute or child is present. toXmlNode writes each
 * non-null field with attributes before children. The nested Factory creates an instance from a
 * node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_ShowSignatureCapture extends SixmlMessage
{
	private String m_FunctionGroup = null;

	private String m_Function = null;

	private Long m_SequenceNumber = null;

	private SignatureData m_SignatureData = null;

	private BrandBar m_BrandBar = null;

	/**
	 * Presets FunctionGroup and Function; SignatureData, BrandBar and SequenceNumber stay null
	 * until set.
	 */
	public Request_ShowSignatureCapture() {
		super();
		setFunctionGroup("Dialog");
		setFunction("ShowSignatureCapture");
	}

	/**
	 * Both nested blocks are rebuilt through their copy constructors when non-null instead of
	 * being shared with the model.
	 */
	public Request_ShowSignatureCapture(Request_ShowSignatureCapture model)
	{
		super(model);
		m_FunctionGroup = model.m_FunctionGroup;
		m_Function = model.m_Function;
		m_SequenceNumber = model.m_SequenceNumber;
		m_SignatureData = model.m_SignatureData != null ? new SignatureData(model.m_SignatureData) : null;
		m_BrandBar = model.m_BrandBar != null ? new BrandBar(model.m_BrandBar) : null;
	}

	/**
	 * Applies no defaults, so absent attributes or children leave their fields null.
	 */
	public Request_ShowSignatureCapture(XmlNode xml)
	{
		super();
		if (xmlHasAttribute(xml, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
		}
		if (xmlHasAttribute(xml, "Function")) {
			m_Function = xmlGetAttribute(xml, "Function");
		}
		if (xmlHasAttribute(xml, "SequenceNumber")) {
			// An empty SequenceNumber gives 0L; text that is not a long throws
			// NumberFormatException.
			m_SequenceNumber = !xmlGetAttribute(xml, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "SequenceNumber") ) : 0L;
		}
		if (xmlHasChild(xml, "sixml:SignatureData")) {
			m_SignatureData = new SignatureData(xmlGetChild(xml, "sixml:SignatureData"));
		}
		if (xmlHasChild(xml, "sixml:BrandBar")) {
			m_BrandBar = new BrandBar(xmlGetChild(xml, "sixml:BrandBar"));
		}
	}

	public XmlNode toXmlNode()
	{
		// SignatureData is appended before BrandBar, each only when non-null.
		XmlNode xml = new XmlNode("sixml:Request");
		xmlSetAttribute(xml, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null) {
			xmlSetAttribute(xml, "FunctionGroup", m_FunctionGroup);
		}
		if (m_Function != null) {
			xmlSetAttribute(xml, "Function", m_Function);
		}
		if (m_SequenceNumber != null) {
			xmlSetAttribute(xml, "SequenceNumber", m_SequenceNumber.toString());
		}
		if (m_SignatureData != null) {
			xmlAddChild(xml, "sixml:SignatureData", m_SignatureData);
		}
		if (m_BrandBar != null) {
			xmlAddChild(xml, "sixml:BrandBar", m_BrandBar);
		}
		return xml;
	}

	/**
	 * Adapts the XmlNode constructor to the SixmlMessageFactories.Factory interface.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		public SixmlMessage createMessage(XmlNode message) {
			return new Request_ShowSignatureCapture(message);
		}

	}

	public BrandBar getBrandBar() {
		return m_BrandBar;
	}

	public String getFunction() {
		return m_Function;
	}

	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}

	public SignatureData getSignatureData() {
		return m_SignatureData;
	}

	public void setBrandBar(BrandBar value) {
		m_BrandBar = value;
	}

	public void setFunction(String value) {
		m_Function = value;
	}

	public void setFunctionGroup(String value) {
		m_FunctionGroup = value;
	}

	public void setSequenceNumber(Long value) {
		m_SequenceNumber = value;
	}

	/**
	 * Stores the given object itself, so later changes to it are reflected when this request is
	 * serialized.
	 */
	public void setSignatureData(SignatureData value) {
		m_SignatureData = value;
	}
}
