/*
 * Builds the Admin/Reconfig request message from code, from another instance, or from a parsed
 * XmlNode, and serialises it with toXmlNode. Only the no-argument constructor fills in the
 * function group and function. The other two constructors take those values from their source.
 * Fields left null are omitted from the output XML. Factory gives the SixmlMessageFactories code a
 * way to construct this type from a node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Reconfig extends SixmlMessage {

	public Request_Reconfig() {
		super();
		setFunctionGroup("Admin");
		setFunction("Reconfig");
	}

	/**
	 * The reconfig parameters are rebuilt through their own copy constructor instead of sharing
	 * the source's reference. The remaining values are immutable and are assigned directly.
	 */
	public Request_Reconfig(Request_Reconfig copy) {
		super(copy);
		m_FunctionGroup = copy.m_FunctionGroup;
		m_Function = copy.m_Function;
		m_SequenceNumber = copy.m_SequenceNumber;
		m_ReconfigParameters = copy.m_ReconfigParameters != null ? new ReconfigParameters(copy.m_ReconfigParameters) : null;
	}

	/**
	 * Each value is read only when its attribute or child exists, so missing pieces stay null
	 * instead of taking the Admin/Reconfig presets.
	 */
	public Request_Reconfig(XmlNode it) {
		if (xmlHasAttribute(it, "FunctionGroup"))
			m_FunctionGroup = xmlGetAttribute(it, "FunctionGroup");
		if (xmlHasAttribute(it, "Function"))
			m_Function = xmlGetAttribute(it, "Function");
		// An empty SequenceNumber attribute is read as 0 rather than null. Non-numeric text throws
		// NumberFormatException out of this constructor.
		if (xmlHasAttribute(it, "SequenceNumber"))
			m_SequenceNumber = xmlGetAttribute(it, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(it, "SequenceNumber"));
		if (xmlHasChild(it, "sixml:ReconfigParameters"))
			m_ReconfigParameters = new ReconfigParameters(xmlGetChild(it, "sixml:ReconfigParameters"));
	}

	@Override
	public XmlNode toXmlNode() {
		// The root is always named sixml:Request, and the namespace attribute is written
		// unconditionally. The function attributes decide which request it is.
		XmlNode it = new XmlNode("sixml:Request");
		xmlSetAttribute(it, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null)
			xmlSetAttribute(it, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null)
			xmlSetAttribute(it, "Function", m_Function);
		if (m_SequenceNumber != null)
			xmlSetAttribute(it, "SequenceNumber", m_SequenceNumber.toString());
		// A null parameters object produces no child element. The XML constructor then leaves it
		// null again, so the absence survives a round trip.
		if (m_ReconfigParameters != null)
			xmlAddChild(it, "sixml:ReconfigParameters", m_ReconfigParameters);
		return it;
	}

	@Override
	public String getFunction() {
		return m_Function;
	}

	@Override
	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	public ReconfigParameters getReconfigParameters() {
		return m_ReconfigParameters;
	}

	@Override
	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}

	public void setFunction(String v) {
		m_Function = v;
	}

	public void setFunctionGroup(String v) {
		m_FunctionGroup = v;
	}

	public void setReconfigParameters(ReconfigParameters v) {
		m_ReconfigParameters = v;
	}

	public void setSequenceNumber(Long v) {
		m_SequenceNumber = v;
	}

	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private ReconfigParameters m_ReconfigParameters = null;

	/**
	 * Wraps the XML constructor so the type can be created from a node through the
	 * SixmlMessageFactories.Factory interface.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode n) {
			return new Request_Reconfig(n);
		}
	}

};
