/*
 * Carries a mobile top-up purchase request in the FinTransaction group, whose payload is an
 * optional MobileTopupValue child alongside the common attributes. An instance comes from the
 * default constructor with group and function preset, from a parsed node, or as a copy of another
 * instance. toXmlNode serializes the non-null fields under a sixml:Request root, and the nested
 * Factory rebuilds instances from nodes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_MobileTopupPurchase extends SixmlMessage {
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private MobileTopupValue m_MobileTopupValue = null;

	public Request_MobileTopupPurchase() {
		super();
		setFunctionGroup("FinTransaction");
		setFunction("MobileTopupPurchase");
	}

	public Request_MobileTopupPurchase(final Request_MobileTopupPurchase source) {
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
		// The value object is rebuilt through its copy constructor, so the copy and the source do
		// not share it.
		if (null != source.m_MobileTopupValue) {
			m_MobileTopupValue = new MobileTopupValue(source.m_MobileTopupValue);
		}
	}

	/**
	 * Only fields found in the node are set, so a node without a MobileTopupValue child gives null
	 * for that field.
	 */
	public Request_MobileTopupPurchase(final XmlNode node) {
		super();
		if (xmlHasAttribute(node, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}
		if (xmlHasAttribute(node, "Function")) {
			m_Function = xmlGetAttribute(node, "Function");
		}
		if (xmlHasAttribute(node, "SequenceNumber")) {
			// An empty attribute becomes 0; non-numeric text makes Long.parseLong throw
			// NumberFormatException.
			m_SequenceNumber = xmlGetAttribute(node, "SequenceNumber").isEmpty() ? (long) 0 : Long.parseLong(xmlGetAttribute(node, "SequenceNumber"));
		}
		if (xmlHasChild(node, "sixml:MobileTopupValue")) {
			m_MobileTopupValue = new MobileTopupValue(xmlGetChild(node, "sixml:MobileTopupValue"));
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
		if (null != m_MobileTopupValue) {
			// The value is added after the attributes and only when set, so a request with no
			// value has no body.
			xmlAddChild(node, "sixml:MobileTopupValue", m_MobileTopupValue);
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

	/**
	 * Returns the stored object, so mutating it changes what toXmlNode emits.
	 */
	public MobileTopupValue getMobileTopupValue() {
		return m_MobileTopupValue;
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

	public void setMobileTopupValue(final MobileTopupValue mobileTopupValue) {
		m_MobileTopupValue = mobileTopupValue;
	}

	public void setSequenceNumber(final Long sequenceNumber) {
		m_SequenceNumber = sequenceNumber;
	}

	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(final XmlNode node) {
			return new Request_MobileTopupPurchase(node);
		}
	}
}
