/*
 * Models a Status request for the terminal's status, carried as a sixml:Request element whose data
 * is held entirely in three attributes. The no-argument constructor presets the group and function
 * names for sending. The copy constructor duplicates another instance, and the XmlNode constructor
 * reads a received element. toXmlNode turns the fields back into an element, with a null field
 * meaning the attribute is left out.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_TerminalStatus extends SixmlMessage {

	private String	m_Function	= null;
	private String	m_FunctionGroup	= null;
	private Long	m_SequenceNumber	= null;

	public Request_TerminalStatus() {
		setFunctionGroup("Status");
		setFunction("TerminalStatus");
	}

	public Request_TerminalStatus(Request_TerminalStatus _params) {
		super(_params);
		m_FunctionGroup	= _params.m_FunctionGroup;
		m_Function	= _params.m_Function;
		m_SequenceNumber	= _params.m_SequenceNumber;
	}

	/**
	 * Only attributes that are present are copied in, and a missing one leaves its field null
	 * instead of taking the preset name.
	 */
	public Request_TerminalStatus(XmlNode _params) {
		if (xmlHasAttribute(_params, "FunctionGroup"))
			m_FunctionGroup	= xmlGetAttribute(_params, "FunctionGroup");
		if (xmlHasAttribute(_params, "Function"))
			m_Function	= xmlGetAttribute(_params, "Function");
		// An empty SequenceNumber becomes 0, for example "" reads as 0 and "7" as 7, while
		// non-numeric text throws NumberFormatException.
		if (xmlHasAttribute(_params, "SequenceNumber"))
			m_SequenceNumber	= !xmlGetAttribute(_params, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(_params, "SequenceNumber")) : 0;
	}

	@Override
	public XmlNode toXmlNode() {
		// The element name and the namespace declaration are always written, and each remaining
		// attribute appears only if its field is non-null.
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
			return new Request_TerminalStatus(_params);
		}
	}

}
