/*
 * Models a Status request that asks for transaction information, carried as a sixml:Request
 * element with only three attributes. The no-argument constructor presets the function group and
 * function for an outgoing request. The copy constructor duplicates another instance, and the
 * XmlNode constructor reads a received element. toXmlNode writes back whichever fields are
 * non-null, so a value left null disappears from the output.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_TransactionInfoRequest extends SixmlMessage {

	private String	m_Function	= null;
	private String	m_FunctionGroup	= null;
	private Long	m_SequenceNumber	= null;

	public Request_TransactionInfoRequest() {
		setFunctionGroup("Status");
		setFunction("TransactionInfoRequest");
	}

	public Request_TransactionInfoRequest(Request_TransactionInfoRequest _params) {
		super(_params);
		m_FunctionGroup	= _params.m_FunctionGroup;
		m_Function	= _params.m_Function;
		m_SequenceNumber	= _params.m_SequenceNumber;
	}

	/**
	 * Nothing is defaulted here: an attribute that is not present keeps its field null.
	 */
	public Request_TransactionInfoRequest(XmlNode _params) {
		if (xmlHasAttribute(_params, "FunctionGroup"))
			m_FunctionGroup	= xmlGetAttribute(_params, "FunctionGroup");
		if (xmlHasAttribute(_params, "Function"))
			m_Function	= xmlGetAttribute(_params, "Function");
		// An empty SequenceNumber is stored as 0, not null, so a round trip turns "" into "0".
		// Non-numeric text throws NumberFormatException from Long.parseLong.
		if (xmlHasAttribute(_params, "SequenceNumber"))
			m_SequenceNumber	= !xmlGetAttribute(_params, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(_params, "SequenceNumber")) : 0;
	}

	@Override
	public XmlNode toXmlNode() {
		XmlNode params = new XmlNode("sixml:Request");
		xmlSetAttribute(params, "xmlns:sixml", "http://www.worldline.com/");

		if (m_FunctionGroup != null)
			xmlSetAttribute(params, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null)
			xmlSetAttribute(params, "Function", m_Function);
		// The sequence number is written in decimal through Long.toString, so 42 becomes "42".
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
			return new Request_TransactionInfoRequest(_params);
		}
	}

}
