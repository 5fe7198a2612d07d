/*
 * Represents the mobile top-up issuer info request, which has no body, only the FunctionGroup,
 * Function and SequenceNumber attributes on a sixml:Request node. The default constructor presets
 * Admin and MobileTopupIssuerInfo, and the XmlNode constructor copies whichever attributes are
 * present. toXmlNode writes only the attributes that are non-null.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_MobileTopupIssuerInfo extends SixmlMessage {
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;

	public Request_MobileTopupIssuerInfo() {
		super();
		setFunctionGroup("Admin");
		setFunction("MobileTopupIssuerInfo");
	}

	/**
	 * All three fields are immutable types, so sharing the references gives an independent copy.
	 */
	public Request_MobileTopupIssuerInfo(final Request_MobileTopupIssuerInfo source) {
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
	 * Missing attributes leave their fields null, because the constructor presets are not applied
	 * here.
	 */
	public Request_MobileTopupIssuerInfo(final XmlNode node) {
		super();
		if (xmlHasAttribute(node, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}
		if (xmlHasAttribute(node, "Function")) {
			m_Function = xmlGetAttribute(node, "Function");
		}
		if (xmlHasAttribute(node, "SequenceNumber")) {
			// Empty text gives 0 and "15" gives 15L; non-numeric text throws
			// NumberFormatException.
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

	/**
	 * A null sequence number leaves the attribute out of toXmlNode's output.
	 */
	public void setSequenceNumber(final Long sequenceNumber) {
		m_SequenceNumber = sequenceNumber;
	}

	/**
	 * Delegates to the XmlNode constructor, so generic parsing code can produce this type.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(final XmlNode node) {
			return new Request_MobileTopupIssuerInfo(node);
		}
	}
}
