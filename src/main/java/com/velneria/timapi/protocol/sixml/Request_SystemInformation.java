/*
 * Models a Status request for system information, sent as a sixml:Request element. Function group,
 * function and sequence number are attributes, and an optional EcrData object travels as a
 * sixml:EcrData child element. The no-argument constructor presets the group and function for
 * sending. The XmlNode constructor reads a received element, and toXmlNode writes the non-null
 * fields back out.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_SystemInformation extends SixmlMessage {

	private String	m_Function	= null;
	private String	m_FunctionGroup	= null;
	private Long	m_SequenceNumber	= null;
	private EcrData	m_EcrData	= null;

	public Request_SystemInformation() {
		setFunctionGroup("Status");
		setFunction("SystemInformation");
	}

	public Request_SystemInformation(Request_SystemInformation _params) {
		super(_params);
		m_FunctionGroup	= _params.m_FunctionGroup;
		m_Function	= _params.m_Function;
		m_SequenceNumber	= _params.m_SequenceNumber;
		// A new EcrData is built from the source's rather than sharing the reference, so the copy
		// and the original hold distinct EcrData objects.
		m_EcrData	= _params.m_EcrData != null ? new EcrData(_params.m_EcrData) : null;
	}

	/**
	 * Absent attributes or children leave their fields null; no preset names are applied on this
	 * path.
	 */
	public Request_SystemInformation(XmlNode _params) {
		if (xmlHasAttribute(_params, "FunctionGroup"))
			m_FunctionGroup	= xmlGetAttribute(_params, "FunctionGroup");
		if (xmlHasAttribute(_params, "Function"))
			m_Function	= xmlGetAttribute(_params, "Function");
		// An empty attribute becomes 0 rather than null, and non-numeric text throws
		// NumberFormatException from Long.parseLong.
		if (xmlHasAttribute(_params, "SequenceNumber"))
			m_SequenceNumber	= !xmlGetAttribute(_params, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(_params, "SequenceNumber")) : 0;
		// The nested element is handed to the EcrData constructor, which decides how its contents
		// are read.
		if (xmlHasChild(_params, "sixml:EcrData"))
			m_EcrData	= new EcrData(xmlGetChild(_params, "sixml:EcrData"));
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
		// EcrData is added as a child only when set, after all the attributes.
		if (m_EcrData != null)
			xmlAddChild(params, "sixml:EcrData", m_EcrData);

		return params;
	}

	/**
	 * Returns the stored object itself, so changes made through it alter this request.
	 */
	public EcrData getEcrData() {
		return m_EcrData;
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

	/**
	 * Stores the reference as given, without copying, and null removes the child from later
	 * output.
	 */
	public void setEcrData(EcrData param) {
		m_EcrData = param;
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
			return new Request_SystemInformation(_params);
		}
	}

}
