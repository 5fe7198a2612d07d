/*
 * Models a request in the Admin function group that asks for a software update, sent as a
 * sixml:Request element that carries all of its data in attributes. The no-argument constructor
 * presets the group and function names for outgoing use. The copy constructor duplicates another
 * instance, and the XmlNode constructor reads a received element. toXmlNode rebuilds an element
 * from the fields, and a null field means absent in both directions.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_SoftwareUpdate extends SixmlMessage {

	private String	m_Function	= null;
	private String	m_FunctionGroup	= null;
	private Long	m_SequenceNumber	= null;

	public Request_SoftwareUpdate() {
		setFunctionGroup("Admin");
		setFunction("SoftwareUpdate");
	}

	public Request_SoftwareUpdate(Request_SoftwareUpdate _params) {
		super(_params);
		m_FunctionGroup	= _params.m_FunctionGroup;
		m_Function	= _params.m_Function;
		m_SequenceNumber	= _params.m_SequenceNumber;
	}

	public Request_SoftwareUpdate(XmlNode _params) {
		// No defaults apply on this path: a missing attribute leaves its field null, unlike the
		// no-argument constructor.
		if (xmlHasAttribute(_params, "FunctionGroup"))
			m_FunctionGroup	= xmlGetAttribute(_params, "FunctionGroup");
		if (xmlHasAttribute(_params, "Function"))
			m_Function	= xmlGetAttribute(_params, "Function");
		// An empty attribute becomes 0 rather than null, so "" is later written back as "0". Text
		// such as "12" gives 12, and non-numeric text makes Long.parseLong throw
		// NumberFormatException.
		if (xmlHasAttribute(_params, "SequenceNumber"))
			m_SequenceNumber	= !xmlGetAttribute(_params, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(_params, "SequenceNumber")) : 0;
	}

	@Override
	public XmlNode toXmlNode() {
		// The element name and the namespace declaration are fixed, and only the non-null fields
		// add attributes.
		XmlNode params = new XmlNode("sixml:Request");
		xmlSetAttribute(params, "xmlns:sixml", "http://www.worldline.com/");

		if (m_FunctionGroup != null)
			xmlSetAttribute(params, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null)
			xmlSetAttribute(params, "Function", m_Function);
		if (m_SequenceNumber != null)
			xmlSetAttribute(params, "SequenceNumber", m_SequenceNumber.toString());

		return params;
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

	public void setFunction(String param) {
		m_Function = param;
	}

	public void setFunctionGroup(String param) {
		m_FunctionGroup = param;
	}

	public void setSequenceNumber(Long param) {
		m_SequenceNumber = param;
	}

	static public class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode _params) {
			return new Request_SoftwareUpdate(_params);
		}
	}

}
