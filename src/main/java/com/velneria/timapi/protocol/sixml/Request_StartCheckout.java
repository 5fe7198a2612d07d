/*
 * Models a request in the NonFinTransaction function group that starts a checkout, sent as a
 * sixml:Request element. Function group, function and sequence number travel as attributes, while
 * the language travels as the text of a sixml:Language child element. The no-argument constructor
 * presets the group and function names for sending. The XmlNode constructor reads a received
 * element, and toXmlNode writes the non-null fields back out, with null meaning absent.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_StartCheckout extends SixmlMessage {

	private String	m_Function	= null;
	private String	m_FunctionGroup	= null;
	private String	m_Language	= null;
	private Long	m_SequenceNumber	= null;

	public Request_StartCheckout() {
		setFunctionGroup("NonFinTransaction");
		setFunction("StartCheckout");
	}

	public Request_StartCheckout(Request_StartCheckout _params) {
		super(_params);
		m_FunctionGroup	= _params.m_FunctionGroup;
		m_Function	= _params.m_Function;
		m_SequenceNumber	= _params.m_SequenceNumber;
		m_Language	= _params.m_Language;
	}

	public Request_StartCheckout(XmlNode _params) {
		// Fields whose attribute or child is missing stay null, so the preset names of the
		// no-argument constructor are not applied here.
		if (xmlHasAttribute(_params, "FunctionGroup"))
			m_FunctionGroup	= xmlGetAttribute(_params, "FunctionGroup");
		if (xmlHasAttribute(_params, "Function"))
			m_Function	= xmlGetAttribute(_params, "Function");
		// An empty value parses as 0 instead of null, and non-numeric text throws
		// NumberFormatException from Long.parseLong.
		if (xmlHasAttribute(_params, "SequenceNumber"))
			m_SequenceNumber	= !xmlGetAttribute(_params, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(_params, "SequenceNumber")) : 0;
		// Language comes from the child's text content, not from an attribute.
		if (xmlHasChild(_params, "sixml:Language"))
			m_Language	= xmlGetChild(_params, "sixml:Language").getTextContent();
	}

	@Override
	public XmlNode toXmlNode() {
		XmlNode params = new XmlNode("sixml:Request");
		xmlSetAttribute(params, "xmlns:sixml", "http://www.worldline.com/");

		if (m_FunctionGroup != null)
			xmlSetAttribute(params, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null)
			xmlSetAttribute(params, "Function", m_Function);
		if (m_SequenceNumber != null)
			xmlSetAttribute(params, "SequenceNumber", m_SequenceNumber.toString());
		// The optional Language child is added after the attributes and only when set.
		if (m_Language != null)
			xmlAddChild(params, "sixml:Language", m_Language);

		return params;
	}

	public String getFunction() {
		return m_Function;
	}

	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	public String getLanguage() {
		return m_Language;
	}

	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}

	public void setFunction(String param) {
		m_Function = param;
	}

	public void setFunctionGroup(String param) {
		m_FunctionGroup = param;
	}

	public void setLanguage(String param) {
		m_Language = param;
	}

	public void setSequenceNumber(Long param) {
		m_SequenceNumber = param;
	}

	static public class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode _params) {
			return new Request_StartCheckout(_params);
		}
	}

}
