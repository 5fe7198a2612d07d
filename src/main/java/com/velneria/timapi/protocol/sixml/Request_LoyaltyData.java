/*
 * Models a loyalty data request in the NonFinTransaction group. Besides the common attributes, it
 * holds an optional LoyaltyData block and a retain-card flag. It converts both ways with a
 * sixml:Request XmlNode: the parsing constructor fills only the fields present in the node, and
 * toXmlNode emits only the non-null fields, so unset values never appear in the output.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_LoyaltyData extends SixmlMessage {
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private LoyaltyData m_LoyaltyData = null;
	private Boolean m_RetainCardFlag = null;

	public Request_LoyaltyData() {
		super();
		setFunctionGroup("NonFinTransaction");
		setFunction("LoyaltyData");
	}

	/**
	 * LoyaltyData is deep-copied through its copy constructor, while the Boolean and the other
	 * immutable values are shared.
	 */
	public Request_LoyaltyData(final Request_LoyaltyData source) {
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
		if (null != source.m_LoyaltyData) {
			m_LoyaltyData = new LoyaltyData(source.m_LoyaltyData);
		}
		if (null != source.m_RetainCardFlag) {
			m_RetainCardFlag = source.m_RetainCardFlag;
		}
	}

	public Request_LoyaltyData(final XmlNode node) {
		super();
		if (xmlHasAttribute(node, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}
		if (xmlHasAttribute(node, "Function")) {
			m_Function = xmlGetAttribute(node, "Function");
		}
		if (xmlHasAttribute(node, "SequenceNumber")) {
			// An empty attribute gives 0, digits are parsed, and any other text throws
			// NumberFormatException.
			m_SequenceNumber = xmlGetAttribute(node, "SequenceNumber").isEmpty() ? (long) 0 : Long.parseLong(xmlGetAttribute(node, "SequenceNumber"));
		}
		if (xmlHasChild(node, "sixml:LoyaltyData")) {
			m_LoyaltyData = new LoyaltyData(xmlGetChild(node, "sixml:LoyaltyData"));
		}
		if (xmlHasChild(node, "sixml:RetainCardFlag")) {
			// Only the exact text 1 counts as true; 0, an empty element or the word true all give
			// false. Any element that is present therefore yields a non-null value.
			m_RetainCardFlag = xmlGetChild(node, "sixml:RetainCardFlag").getTextContent().equals("1");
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
		if (null != m_LoyaltyData) {
			xmlAddChild(node, "sixml:LoyaltyData", m_LoyaltyData);
		}
		if (null != m_RetainCardFlag) {
			// The flag is written as 1 or 0, the form the parsing constructor reads, so a round
			// trip preserves it.
			xmlAddChild(node, "sixml:RetainCardFlag", m_RetainCardFlag ? "1" : "0");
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
	 * Returns the held object directly, so edits made through it change this request.
	 */
	public LoyaltyData getLoyaltyData() {
		return m_LoyaltyData;
	}

	public Boolean getRetainCardFlag() {
		return m_RetainCardFlag;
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

	public void setLoyaltyData(final LoyaltyData loyaltyData) {
		m_LoyaltyData = loyaltyData;
	}

	/**
	 * Passing null removes the RetainCardFlag element from the next toXmlNode output.
	 */
	public void setRetainCardFlag(final Boolean retainCardFlag) {
		m_RetainCardFlag = retainCardFlag;
	}

	public void setSequenceNumber(final Long sequenceNumber) {
		m_SequenceNumber = sequenceNumber;
	}

	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(final XmlNode node) {
			return new Request_LoyaltyData(node);
		}
	}
}
