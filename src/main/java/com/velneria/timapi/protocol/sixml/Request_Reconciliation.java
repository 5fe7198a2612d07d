/*
 * Models a reconciliation request message that can be built in code, copied, or read from a parsed
 * XmlNode, and written back out as XML by toXmlNode. The no-argument constructor presets the Admin
 * group and Reconciliation function. The XML constructor keeps only what the node carries, so
 * absent attributes or children stay null. toXmlNode skips null fields, so reading and then
 * writing keeps the same set of attributes and children. The nested Factory lets
 * SixmlMessageFactories code obtain an instance from a node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Reconciliation extends SixmlMessage {

	public Request_Reconciliation() {
		super();
		setFunctionGroup("Admin");
		setFunction("Reconciliation");
	}

	/**
	 * Strings and the Long are immutable, so sharing them is harmless. The parameters get a fresh
	 * ReconciliationParameters from its copy constructor, so the two messages do not hold the same
	 * reference.
	 */
	public Request_Reconciliation(Request_Reconciliation copy) {
		super(copy);
		m_FunctionGroup = copy.m_FunctionGroup;
		m_Function = copy.m_Function;
		m_SequenceNumber = copy.m_SequenceNumber;
		m_ReconciliationParameters = copy.m_ReconciliationParameters != null ? new ReconciliationParameters(copy.m_ReconciliationParameters) : null;
	}

	/**
	 * The presets of the no-argument constructor are not applied here, so a node without a
	 * Function attribute leaves getFunction returning null.
	 */
	public Request_Reconciliation(XmlNode it) {
		if (xmlHasAttribute(it, "FunctionGroup"))
			m_FunctionGroup = xmlGetAttribute(it, "FunctionGroup");
		if (xmlHasAttribute(it, "Function"))
			m_Function = xmlGetAttribute(it, "Function");
		// An empty attribute becomes 0 and "42" becomes 42. Text that is not a number makes
		// Long.parseLong throw NumberFormatException, and construction fails.
		if (xmlHasAttribute(it, "SequenceNumber"))
			m_SequenceNumber = xmlGetAttribute(it, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(it, "SequenceNumber"));
		if (xmlHasChild(it, "sixml:ReconciliationParameters"))
			m_ReconciliationParameters = new ReconciliationParameters(xmlGetChild(it, "sixml:ReconciliationParameters"));
	}

	@Override
	public XmlNode toXmlNode() {
		// The namespace declaration for the sixml prefix is set before anything else so the
		// prefixed child element written below is bound to it.
		XmlNode it = new XmlNode("sixml:Request");
		xmlSetAttribute(it, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null)
			xmlSetAttribute(it, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null)
			xmlSetAttribute(it, "Function", m_Function);
		// Long.toString writes plain decimal, for example 7 becomes "7", which the XML constructor
		// parses back to the same value.
		if (m_SequenceNumber != null)
			xmlSetAttribute(it, "SequenceNumber", m_SequenceNumber.toString());
		if (m_ReconciliationParameters != null)
			xmlAddChild(it, "sixml:ReconciliationParameters", m_ReconciliationParameters);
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

	public ReconciliationParameters getReconciliationParameters() {
		return m_ReconciliationParameters;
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

	public void setReconciliationParameters(ReconciliationParameters v) {
		m_ReconciliationParameters = v;
	}

	public void setSequenceNumber(Long v) {
		m_SequenceNumber = v;
	}

	/**
	 * A null field means the attribute or child is absent, both when parsing and when writing.
	 */
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private ReconciliationParameters m_ReconciliationParameters = null;

	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode n) {
			return new Request_Reconciliation(n);
		}
	}

};
