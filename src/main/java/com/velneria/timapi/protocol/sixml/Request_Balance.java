/*
 * Represents an admin balance request that carries only three attributes and no child elements,
 * converting between an XmlNode and an object. The no-argument constructor presets the function
 * group and function, the XML constructor copies whichever attributes exist, and toXmlNode writes
 * back only the non-null ones.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Balance extends SixmlMessage {
	
	private String m_FunctionGroup  = null;
	private String m_Function       = null;
	private Long   m_SequenceNumber = null;

	public Request_Balance() {
		setFunctionGroup("Admin");
		setFunction("Balance");
	}

	/**
	 * All three fields hold immutable values, so copying the references yields a request whose
	 * fields can be changed independently through the setters.
	 */
	public Request_Balance(final Request_Balance other) {
		super(other);
		this.m_FunctionGroup  = other.m_FunctionGroup;
		this.m_Function       = other.m_Function;
		this.m_SequenceNumber = other.m_SequenceNumber;
	}

	public Request_Balance(final XmlNode xml) {
		if (xmlHasAttribute(xml, "FunctionGroup")) {
			this.m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
		}
		if (xmlHasAttribute(xml, "Function")) {
			this.m_Function = xmlGetAttribute(xml, "Function");
		}
		// An empty SequenceNumber becomes 0L, while non-numeric text makes Long.parseLong throw
		// NumberFormatException.
		if (xmlHasAttribute(xml, "SequenceNumber")) {
			if (!xmlGetAttribute(xml, "SequenceNumber").isEmpty()) {
				this.m_SequenceNumber = Long.parseLong(xmlGetAttribute(xml, "SequenceNumber"));
			} else {
				this.m_SequenceNumber = 0L;
			}
		}
	}

	@Override
	public XmlNode toXmlNode() {
		final XmlNode result = new XmlNode("sixml:Request");
		// The namespace attribute is written unconditionally, so a request with all-null fields
		// still serializes to an element with that one attribute.
		xmlSetAttribute(result, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null) xmlSetAttribute(result, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null) xmlSetAttribute(result, "Function", m_Function);
		if (m_SequenceNumber != null) xmlSetAttribute(result, "SequenceNumber", m_SequenceNumber.toString());
		return result;
	}

	@Override
	public String getFunction() {
		return m_Function;
	}

	@Override
	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	@Override
	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}

	public void setFunction(final String function) {
		this.m_Function = function;
	}

	public void setFunctionGroup(final String functionGroup) {
		this.m_FunctionGroup = functionGroup;
	}

	public void setSequenceNumber(final Long sequenceNumber) {
		this.m_SequenceNumber = sequenceNumber;
	}

	/**
	 * Builds this request from a parsed node through the generic factory interface.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(final XmlNode xml) {
			return new Request_Balance(xml);
		}
	}
}
