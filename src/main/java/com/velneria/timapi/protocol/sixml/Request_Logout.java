/*
 * Holds a logout request whose only content is the FunctionGroup, Function and SequenceNumber
 * attributes of a sixml:Request node. The no-argument constructor presets Admin and Logout, and
 * the XmlNode constructor reads whichever of these attributes exist. toXmlNode writes back only
 * the non-null attributes, so parsing and then serializing keeps absent attributes absent.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Logout extends SixmlMessage {
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;

	public Request_Logout() {
		super();
		setFunctionGroup("Admin");
		setFunction("Logout");
	}

	public Request_Logout(final Request_Logout source) {
		super(source);
		if (null != source.m_FunctionGroup) {
			m_FunctionGroup = source.m_FunctionGroup;
		}
		if (null != source.m_Function) {
			m_Function = source.m_Function;
		}
		if (null != source.m_SequenceNumber) {
			m_SequenceNumber = source.m_SequenceNumber;
		}
	}

	/**
	 * Fields missing from the node stay null rather than taking the Admin and Logout defaults.
	 */
	public Request_Logout(final XmlNode node) {
		super();
		if (xmlHasAttribute(node, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}
		if (xmlHasAttribute(node, "Function")) {
			m_Function = xmlGetAttribute(node, "Function");
		}
		if (xmlHasAttribute(node, "SequenceNumber")) {
			// Empty text gives 0 and "7" gives 7L; non-numeric text throws NumberFormatException.
			m_SequenceNumber = xmlGetAttribute(node, "SequenceNumber").isEmpty() ? (long) 0 : Long.parseLong(xmlGetAttribute(node, "SequenceNumber"));
		}
	}

	@Override
	public XmlNode toXmlNode() {
		final XmlNode node = new XmlNode("sixml:Request");
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		if (null != m_FunctionGroup) {
			xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
		}
		if (null != m_Function) {
			xmlSetAttribute(node, "Function", m_Function);
		}
		if (null != m_SequenceNumber) {
			xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString());
		}
		return node;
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
		m_Function = function;
	}

	public void setFunctionGroup(final String functionGroup) {
		m_FunctionGroup = functionGroup;
	}

	public void setSequenceNumber(final Long sequenceNumber) {
		m_SequenceNumber = sequenceNumber;
	}

	/**
	 * Factory hook that builds a Request_Logout from a parsed node through the XmlNode
	 * constructor.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(final XmlNode node) {
			return new Request_Logout(node);
		}
	}
}
