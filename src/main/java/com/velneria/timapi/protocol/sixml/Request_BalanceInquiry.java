/*
 * Models a balance-inquiry request in the NonFinTransaction group, whose optional fields convert
 * between an XmlNode tree and an object. The no-argument constructor presets the function group
 * and function. The XML constructor reads the attributes plus the TransactionData, CustomerData
 * and Language children when present. toXmlNode writes back each non-null field, and the nested
 * Factory creates an instance from a parsed node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_BalanceInquiry extends SixmlMessage {
	
	/**
	 * A null field is left out of the XML by toXmlNode, so a setter called with null removes that
	 * part of the request.
	 */
	private String          m_FunctionGroup   = null;
	private String          m_Function        = null;
	private Long            m_SequenceNumber  = null;
	private TransactionData m_TransactionData = null;
	private CustomerData    m_CustomerData    = null;
	private String          m_Language        = null;

	/**
	 * Only this path sets FunctionGroup and Function; parsing XML without those attributes leaves
	 * them null.
	 */
	public Request_BalanceInquiry() {
		setFunctionGroup("NonFinTransaction");
		setFunction("BalanceInquiry");
	}

	/**
	 * TransactionData and CustomerData are rebuilt from the source's objects instead of being
	 * shared, while the String and Long fields are immutable and are copied by reference.
	 */
	public Request_BalanceInquiry(final Request_BalanceInquiry other) {
		super(other);
		m_FunctionGroup   = other.m_FunctionGroup;
		m_Function        = other.m_Function;
		m_SequenceNumber  = other.m_SequenceNumber;
		m_TransactionData = (other.m_TransactionData != null) 
		                    ? new TransactionData(other.m_TransactionData) : null;
		m_CustomerData    = (other.m_CustomerData != null) 
		                    ? new CustomerData(other.m_CustomerData): null;
		m_Language        = other.m_Language;
	}

	/**
	 * The checks are independent, so a node missing any attribute or child leaves that field null
	 * instead of failing.
	 */
	public Request_BalanceInquiry(final XmlNode xml) {
		if (xmlHasAttribute(xml, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
		}
		if (xmlHasAttribute(xml, "Function")) {
			m_Function = xmlGetAttribute(xml, "Function");
		}
		if (xmlHasAttribute(xml, "SequenceNumber")) {
			// Empty text yields 0L, for example SequenceNumber="" gives 0, while non-numeric text
			// such as "x1" makes Long.parseLong throw NumberFormatException.
			if (!xmlGetAttribute(xml, "SequenceNumber").isEmpty()) {
				m_SequenceNumber = Long.parseLong(xmlGetAttribute(xml, "SequenceNumber"));
			} else {
				m_SequenceNumber = 0L;
			}
		}
		if (xmlHasChild(xml, "sixml:TransactionData")) {
			m_TransactionData = new TransactionData(xmlGetChild(xml, "sixml:TransactionData"));
		}
		if (xmlHasChild(xml, "sixml:CustomerData")) {
			m_CustomerData = new CustomerData(xmlGetChild(xml, "sixml:CustomerData"));
		}
		if (xmlHasChild(xml, "sixml:Language")) {
			// Only the element's text is kept, not the node itself.
			m_Language = xmlGetChild(xml, "sixml:Language").getTextContent();
		}
	}

	@Override
	public XmlNode toXmlNode() {
		// Children are emitted as TransactionData, CustomerData, Language, so the line order here
		// fixes the element order in the XML.
		final XmlNode result = new XmlNode("sixml:Request");
		// The namespace is always declared, whatever the fields hold.
		xmlSetAttribute(result, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null) xmlSetAttribute(result, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null) xmlSetAttribute(result, "Function", m_Function);
		if (m_SequenceNumber != null) xmlSetAttribute(result, "SequenceNumber", m_SequenceNumber.toString());
		if (m_TransactionData != null) xmlAddChild(result, "sixml:TransactionData", m_TransactionData);
		if (m_CustomerData != null) xmlAddChild(result, "sixml:CustomerData", m_CustomerData);
		if (m_Language != null) xmlAddChild(result, "sixml:Language", m_Language);
		return result;
	}

	public CustomerData getCustomerData() {
		return m_CustomerData;
	}

	@Override
	public String getFunction() {
		return m_Function;
	}

	@Override
	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	public String getLanguage() {
		return m_Language;
	}

	@Override
	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}

	public TransactionData getTransactionData() {
		return m_TransactionData;
	}

	/**
	 * The stored object is the caller's own, since no copy is made here, so later changes to it
	 * show up in toXmlNode output.
	 */
	public void setCustomerData(final CustomerData customerData) {
		m_CustomerData = customerData;
	}

	public void setFunction(final String function) {
		m_Function = function;
	}

	public void setFunctionGroup(final String functionGroup) {
		m_FunctionGroup = functionGroup;
	}

	public void setLanguage(final String language) {
		m_Language = language;
	}

	public void setSequenceNumber(final Long sequenceNumber) {
		this.m_SequenceNumber = sequenceNumber;
	}

	public void setTransactionData(final TransactionData transactionData) {
		this.m_TransactionData = transactionData;
	}

	/**
	 * Exposes the XML constructor through SixmlMessageFactories.Factory, so generic code can
	 * create this request from a node.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(final XmlNode xml) {
			return new Request_BalanceInquiry(xml);
		}
	}
}
