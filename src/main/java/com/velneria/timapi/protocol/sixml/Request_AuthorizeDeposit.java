/*
 * Models an authorize-deposit request whose optional fields convert between an XmlNode tree and an
 * object. The no-argument constructor presets the function group and function, and the XML
 * constructor copies only what the node contains. toXmlNode emits each non-null field, and the
 * nested Factory turns a parsed node into an instance. The fields are independent of one another,
 * and a null field means "not sent" rather than an error.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_AuthorizeDeposit extends SixmlMessage {

	/**
	 * Null in any field means toXmlNode omits the matching attribute or element, and the setters
	 * accept null to clear a field.
	 */
	private String             m_FunctionGroup      = null;
	private String             m_Function           = null;
	private Long               m_SequenceNumber     = null;
	private Amount             m_Amount             = null;
	private String             m_Language           = null;
	private TransactionData    m_TransactionData    = null;
	private MerchantOptionList m_MerchantOptionList = null;

	/**
	 * FunctionGroup and Function are preset only here; a request built from XML keeps whatever the
	 * node had, possibly nothing.
	 */
	public Request_AuthorizeDeposit() {
		setFunctionGroup("FinTransaction");
		setFunction("AuthorizeDeposit");
	}

	/**
	 * Amount, TransactionData and MerchantOptionList are rebuilt through their own copy
	 * constructors instead of sharing references with the source, while the Strings and the Long
	 * are immutable and are shared.
	 */
	public Request_AuthorizeDeposit(final Request_AuthorizeDeposit other) {
		super(other);
		m_FunctionGroup      = other.m_FunctionGroup;
		m_Function           = other.m_Function;
		m_SequenceNumber     = other.m_SequenceNumber;
		m_Amount             = other.m_Amount             != null ? new Amount(other.m_Amount)                     : null;
		m_Language           = other.m_Language;
		m_TransactionData    = other.m_TransactionData    != null ? new TransactionData(other.m_TransactionData)   : null;
		m_MerchantOptionList = other.m_MerchantOptionList != null ? new MerchantOptionList(other.m_MerchantOptionList) : null;
	}

	/**
	 * Each check is independent, so an absent attribute or child leaves its field null.
	 */
	public Request_AuthorizeDeposit(final XmlNode xml) {
		if (xmlHasAttribute(xml, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
		}
		if (xmlHasAttribute(xml, "Function")) {
			m_Function = xmlGetAttribute(xml, "Function");
		}
		if (xmlHasAttribute(xml, "SequenceNumber")) {
			// An empty attribute maps to 0L, while text that is not a valid long, for example
			// "12a", makes Long.parseLong throw NumberFormatException.
			if (!xmlGetAttribute(xml, "SequenceNumber").isEmpty()) {
				m_SequenceNumber = Long.parseLong(xmlGetAttribute(xml, "SequenceNumber"));
			} else {
				m_SequenceNumber = 0L;
			}
		}
		if (xmlHasChild(xml, "sixml:Amount")) {
			m_Amount = new Amount(xmlGetChild(xml, "sixml:Amount"));
		}
		if (xmlHasChild(xml, "sixml:Language")) {
			// Language is stored as the element's text content.
			m_Language = xmlGetChild(xml, "sixml:Language").getTextContent();
		}
		if (xmlHasChild(xml, "sixml:TransactionData")) {
			m_TransactionData = new TransactionData(xmlGetChild(xml, "sixml:TransactionData"));
		}
		if (xmlHasChild(xml, "sixml:MerchantOptionList")) {
			m_MerchantOptionList = new MerchantOptionList(xmlGetChild(xml, "sixml:MerchantOptionList"));
		}
	}

	@Override
	public XmlNode toXmlNode() {
		// Children are written as Amount, Language, TransactionData, MerchantOptionList, so moving
		// these lines changes the element order in the output.
		final XmlNode result = new XmlNode("sixml:Request");
		// The namespace attribute is set even when all fields are null.
		xmlSetAttribute(result, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null) xmlSetAttribute(result, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null) xmlSetAttribute(result, "Function", m_Function);
		if (m_SequenceNumber != null) xmlSetAttribute(result, "SequenceNumber", m_SequenceNumber.toString());
		if (m_Amount != null) xmlAddChild(result, "sixml:Amount", m_Amount);
		if (m_Language != null) xmlAddChild(result, "sixml:Language", m_Language);
		if (m_TransactionData != null) xmlAddChild(result, "sixml:TransactionData", m_TransactionData);
		if (m_MerchantOptionList != null) xmlAddChild(result, "sixml:MerchantOptionList", m_MerchantOptionList);
		return result;
	}

	public Amount getAmount() {
		return m_Amount;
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

	public MerchantOptionList getMerchantOptionList() {
		return m_MerchantOptionList;
	}

	@Override
	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}

	public TransactionData getTransactionData() {
		return m_TransactionData;
	}

	public void setAmount(final Amount amount) {
		m_Amount = amount;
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

	public void setMerchantOptionList(final MerchantOptionList merchantOptionList) {
		m_MerchantOptionList = merchantOptionList;
	}

	public void setSequenceNumber(final Long sequenceNumber) {
		this.m_SequenceNumber = sequenceNumber;
	}

	public void setTransactionData(final TransactionData transactionData) {
		this.m_TransactionData = transactionData;
	}

	/**
	 * Wraps the XML constructor behind the SixmlMessageFactories.Factory interface, so callers
	 * need only that interface to build this request.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(final XmlNode xml) {
			return new Request_AuthorizeDeposit(xml);
		}
	}
}
