/*
 * Represents a FinTransaction request whose default Function is PurchaseReservation, carrying a
 * sequence number, transaction data, an amount, merchant options and a language, and converts it
 * to and from XmlNode form. The nested Factory and the XmlNode constructor read a received
 * element, the no-argument and copy constructors build one in code, and toXmlNode writes it back
 * out. Null fields are never emitted.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_PurchaseReservation extends SixmlMessage {

	/**
	 * Hands parsing to the XmlNode constructor. The factory has no fields, so one instance can
	 * build any number of messages.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(final XmlNode node) {
			return new Request_PurchaseReservation(node);
		}
	}

	private String m_FunctionGroup;

	private String m_Function;

	private Long m_SequenceNumber;

	private TransactionData m_TransactionData;

	private Amount m_Amount;

	private MerchantOptionList m_MerchantOptionList;

	private String m_Language;

	/**
	 * Sets the FunctionGroup and Function values that identify this request. If either is later
	 * set to null, that attribute is left out of the XML.
	 */
	public Request_PurchaseReservation() {
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_TransactionData = null;
		m_Amount = null;
		m_MerchantOptionList = null;
		m_Language = null;
		setFunctionGroup("FinTransaction");
		setFunction("PurchaseReservation");
	}

	/**
	 * Header strings and the sequence number are shared because they are immutable.
	 * TransactionData, Amount and MerchantOptionList get new instances through their copy
	 * constructors.
	 */
	public Request_PurchaseReservation(final Request_PurchaseReservation rhs) {
		super(rhs);
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_TransactionData = null;
		m_Amount = null;
		m_MerchantOptionList = null;
		m_Language = null;
		// Copy assign m_FunctionGroup
		m_FunctionGroup = rhs.m_FunctionGroup;
		// Copy assign m_Function
		m_Function = rhs.m_Function;
		// Copy assign m_SequenceNumber
		m_SequenceNumber = rhs.m_SequenceNumber;
		// Copy assign m_TransactionData
		m_TransactionData = rhs.m_TransactionData != null ? new TransactionData(rhs.m_TransactionData) : null;
		// Copy assign m_Amount
		m_Amount = rhs.m_Amount != null ? new Amount(rhs.m_Amount) : null;
		// Copy assign m_MerchantOptionList
		m_MerchantOptionList = rhs.m_MerchantOptionList != null ? new MerchantOptionList(rhs.m_MerchantOptionList)
				: null;
		// Copy assign m_Language
		m_Language = rhs.m_Language;

	}

	/**
	 * Missing attributes or children leave the matching field null; the defaults from the
	 * no-argument constructor are not applied here.
	 */
	public Request_PurchaseReservation(final XmlNode node) {
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_TransactionData = null;
		m_Amount = null;
		m_MerchantOptionList = null;
		m_Language = null;
		if (xmlHasAttribute(node, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}

		if (xmlHasAttribute(node, "Function")) {
			m_Function = xmlGetAttribute(node, "Function");
		}

		// A present but empty SequenceNumber attribute yields 0 and "7" yields 7; text that
		// Long.parseLong rejects throws NumberFormatException.
		if (xmlHasAttribute(node, "SequenceNumber")) {
			m_SequenceNumber = xmlGetAttribute(node, "SequenceNumber").isEmpty() != true ? Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0;
		}

		if (xmlHasChild(node, "sixml:TransactionData")) {
			m_TransactionData = new TransactionData(xmlGetChild(node, "sixml:TransactionData"));
		}

		if (xmlHasChild(node, "sixml:Amount")) {
			m_Amount = new Amount(xmlGetChild(node, "sixml:Amount"));
		}

		if (xmlHasChild(node, "sixml:MerchantOptionList")) {
			m_MerchantOptionList = new MerchantOptionList(xmlGetChild(node, "sixml:MerchantOptionList"));
		}

		if (xmlHasChild(node, "sixml:Language")) {
			m_Language = xmlGetChild(node, "sixml:Language").getTextContent();
		}
	}

	/**
	 * Children are appended in the order TransactionData, Amount, MerchantOptionList, Language,
	 * each only when non-null. The XML constructor fetches children by name, so reading does not
	 * depend on this order.
	 */
	@Override
	public XmlNode toXmlNode() {

		final XmlNode node = new XmlNode("sixml:Request");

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

		if (m_TransactionData != null) {
			xmlAddChild(node, "sixml:TransactionData", m_TransactionData);
		}

		if (m_Amount != null) {
			xmlAddChild(node, "sixml:Amount", m_Amount);
		}

		if (m_MerchantOptionList != null) {
			xmlAddChild(node, "sixml:MerchantOptionList", m_MerchantOptionList);
		}

		if (m_Language != null) {
			xmlAddChild(node, "sixml:Language", m_Language);
		}

		return node;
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

	/**
	 * Stores the reference passed in, so the caller and this message share one Amount object.
	 */
	public void setAmount(final Amount amount) {
		this.m_Amount = amount;
	}

	public void setFunction(final String function) {
		this.m_Function = function;
	}

	public void setFunctionGroup(final String functionGroup) {
		this.m_FunctionGroup = functionGroup;
	}

	public void setLanguage(final String language) {
		this.m_Language = language;
	}

	public void setMerchantOptionList(final MerchantOptionList merchantOptionList) {
		this.m_MerchantOptionList = merchantOptionList;
	}

	/**
	 * Null removes the SequenceNumber attribute from later XML output; no range check is made on
	 * the value.
	 */
	public void setSequenceNumber(final Long sequneceNumber) {
		this.m_SequenceNumber = sequneceNumber;
	}

	public void setTransactionData(final TransactionData transactionData) {
		this.m_TransactionData = transactionData;
	}

}
