/*
 * Models a FinTransaction Rollback request that has only attributes (the two header names, a
 * sequence number and a Repeat count) and converts it to and from an XmlNode. Null fields are
 * omitted on output. Parsing leaves fields null when their attribute is missing. The nested
 * Factory builds an instance from a node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Rollback extends SixmlMessage
{
	private String m_FunctionGroup = null;

	private String m_Function = null;

	private Long m_SequenceNumber = null;

	private Long m_Repeat = null;

	/**
	 * Presets only the two header names; SequenceNumber and Repeat stay null and are omitted from
	 * output until set.
	 */
	public Request_Rollback() {
		super();
		setFunctionGroup("FinTransaction");
		setFunction("Rollback");
	}
	
	/**
	 * All four fields are immutable String or Long values, so copying the references gives an
	 * independent request.
	 */
	public Request_Rollback(Request_Rollback model)
	{
		super(model);
		m_FunctionGroup = model.m_FunctionGroup;
		m_Function = model.m_Function;
		m_SequenceNumber = model.m_SequenceNumber;
		m_Repeat = model.m_Repeat;
	}

	/**
	 * No defaults are applied here; any attribute missing from the node leaves its field null.
	 */
	public Request_Rollback(XmlNode xml)
	{
		super();
		if (xmlHasAttribute(xml, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
		}
		if (xmlHasAttribute(xml, "Function")) {
			m_Function = xmlGetAttribute(xml, "Function");
		}
		if (xmlHasAttribute(xml, "SequenceNumber")) {
			m_SequenceNumber = !xmlGetAttribute(xml, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "SequenceNumber") ) : 0L;
		}
		if (xmlHasAttribute(xml, "Repeat")) {
			// Repeat follows the SequenceNumber rule: an empty value gives 0, and non-numeric text
			// throws NumberFormatException.
			m_Repeat = !xmlGetAttribute(xml, "Repeat").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "Repeat") ) : 0L;
		}
	}

	/**
	 * Writes attributes only; this request never produces child elements.
	 */
	public XmlNode toXmlNode()
	{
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
		if (m_Repeat != null) {
			xmlSetAttribute(xml, "Repeat", m_Repeat.toString());
		}
		return xml;
	}

	public static class Factory implements SixmlMessageFactories.Factory 
	{
		public SixmlMessage createMessage(XmlNode message) {
			return new Request_Rollback(message);
		}

	}

	public String getFunction() {
		return m_Function;
	}

	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	public Long getRepeat() {
		return m_Repeat;
	}

	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}

	public void setFunction(String value) {
		m_Function = value;
	}

	public void setFunctionGroup(String value) {
		m_FunctionGroup = value;
	}

	public void setRepeat(Long value) {
		m_Repeat = value;
	}

	public void setSequenceNumber(Long value) {
		m_SequenceNumber = value;
	}
}
