package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_LoyaltyData extends SixmlMessage {

	private String m_FunctionGroup = null;

	private String m_Function = null;

	private Long m_SequenceNumber = null;

	private Long m_ResultCode = null;

	private TimeDate m_TimeStamp = null;

	private CardData m_CardData = null;


	/**
	 * Presets "NonFinTransaction" and "LoyaltyData"; the card data stays null until set, and no
	 * CardData child is written while it is null.
	 */
	public Response_LoyaltyData() {
		super();
		setFunctionGroup("NonFinTransaction");
		setFunction("LoyaltyData");

	}

	/**
	 * Scalar fields and the timestamp reference are taken over directly. The card data is rebuilt
	 * through CardData's copy constructor, so the copy gets its own CardData object; null stays
	 * null.
	 */
	public Response_LoyaltyData(Response_LoyaltyData other) {
		super(other);
		m_FunctionGroup = other.m_FunctionGroup;
		m_Function = other.m_Function;
		m_SequenceNumber = other.m_SequenceNumber;
		m_ResultCode = other.m_ResultCode;
		m_TimeStamp = other.m_TimeStamp;
		m_CardData = other.m_CardData != null ? new CardData(other.m_CardData) : null;
	}

	public Response_LoyaltyData(XmlNode node) {
		super();

		if (xmlHasAttribute(node, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}
		if (xmlHasAttribute(node, "Function")) {
			m_Function = xmlGetAttribute(node, "Function");
		}
		if (xmlHasAttribute(node, "SequenceNumber")) {
			// An empty attribute becomes 0L, for example ResultCode="" gives 0L while "3" gives
			// 3L. A non-numeric value throws NumberFormatException.
			m_SequenceNumber = xmlGetAttribute(node, "SequenceNumber").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(node, "SequenceNumber"));
		}
		if (xmlHasAttribute(node, "ResultCode")) {
			m_ResultCode = xmlGetAttribute(node, "ResultCode").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(node, "ResultCode"));
		}
		if (xmlHasAttribute(node, "TimeStamp")) {
			// Uses the same pattern that toXmlNode uses to write the timestamp.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp"));
		}
		// The nested element is parsed only when present; otherwise the card data stays null.
		if (xmlHasChild(node, "sixml:CardData")) {
			m_CardData = new CardData(xmlGetChild(node, "sixml:CardData"));
		}
	}

	@Override
	public XmlNode toXmlNode() {
		XmlNode node = new XmlNode("sixml:Response");


		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null) {
			xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
		}
		if (m_Function != null) {
			xmlSetAttribute(node, "Function", m_Function);
		}
		if (m_SequenceNumber != null) {
			xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString());
		}
		if (m_ResultCode != null) {
			xmlSetAttribute(node, "ResultCode", m_ResultCode.toString());
		}
		if (m_TimeStamp != null) {
			xmlSetAttribute(node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		}
		if (m_CardData != null) {
			// Adds the CardData object itself as the child, so its own serialization decides the
			// child's content.
			xmlAddChild(node, "sixml:CardData", m_CardData);
		}

		return node;
	}

	/**
	 * Returns the held object, not a copy, so changes through it alter this message.
	 */
	public CardData getCardData() {
		return m_CardData;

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
	public Long getResultCode() {
		return m_ResultCode;
	}

	@Override
	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}

	public TimeDate getTimeStamp() {
		return m_TimeStamp;
	}


	public void setCardData(CardData value) {
		m_CardData = value;

	}

	public void setFunction(String value) {
		m_Function = value;
	}

	public void setFunctionGroup(String value) {
		m_FunctionGroup = value;
	}

	public void setResultCode(Long value) {
		m_ResultCode = value;
	}

	public void setSequenceNumber(Long value) {
		m_SequenceNumber = value;
	}

	public void setTimeStamp(TimeDate value) {
		m_TimeStamp = value;
	}


    public static class Factory implements SixmlMessageFactories.Factory {

        @Override
        public SixmlMessage createMessage(XmlNode node) {
            return new Response_LoyaltyData(node);
        }
    }


}
