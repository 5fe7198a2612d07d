/*
 * Carries a FinTransaction request whose default Function is PurchasePhoneOrdered, and maps it to
 * and from an XmlNode tree. A default constructor presets the two header names, and a copy
 * constructor duplicates another instance. An XML constructor, reached through the nested Factory,
 * reads a received element. Absent fields stay null and are skipped when serialising, so the same
 * object can be built in code, sent, or rebuilt from received XML.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_PurchasePhoneOrdered extends SixmlMessage {

	/**
	 * Delegates to the XmlNode constructor, so the parsing for this request exists in one place.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(final XmlNode node) {
			return new Request_PurchasePhoneOrdered(node);
		}
	}

	private String m_FunctionGroup;

	private String m_Function;

	private Long m_SequenceNumber;

	private Long m_UsrId;

	private Amount m_Amount;

	private TransactionData m_TransactionData;

	private MerchantOptionList m_MerchantOptionList;

	private CustomerData m_CustomerData;

	private String m_Language;

	/**
	 * Only FunctionGroup and Function get values here. The amount, user id and the rest must be
	 * set before toXmlNode if they are to appear in the output.
	 */
	public Request_PurchasePhoneOrdered() {
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_UsrId = null;
		m_Amount = null;
		m_TransactionData = null;
		m_MerchantOptionList = null;
		m_CustomerData = null;
		m_Language = null;
		setFunctionGroup("FinTransaction");
		setFunction("PurchasePhoneOrdered");
	}

	/**
	 * Immutable values are shared, and composite parts are rebuilt through their copy
	 * constructors, with null staying null. The copy's Amount, TransactionData, MerchantOptionList
	 * and CustomerData objects are therefore separate from those of rhs.
	 */
	public Request_PurchasePhoneOrdered(final Request_PurchasePhoneOrdered rhs) {
		super(rhs);
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_UsrId = null;
		m_Amount = null;
		m_TransactionData = null;
		m_MerchantOptionList = null;
		m_CustomerData = null;
		m_Language = null;
		// Copy assign m_FunctionGroup
		m_FunctionGroup = rhs.m_FunctionGroup;
		// Copy assign m_Function
		m_Function = rhs.m_Function;
		// Copy assign m_SequenceNumber
		m_SequenceNumber = rhs.m_SequenceNumber;
		// Copy assign m_UsrId
		m_UsrId = rhs.m_UsrId;
		// Copy assign m_Amount
		m_Amount = rhs.m_Amount != null ? new Amount(rhs.m_Amount) : null;
		// Copy assign m_TransactionData
		m_TransactionData = rhs.m_TransactionData != null ? new TransactionData(rhs.m_TransactionData) : null;
		// Copy assign m_MerchantOptionList
		m_MerchantOptionList = rhs.m_MerchantOptionList != null ? new MerchantOptionList(rhs.m_MerchantOptionList)
				: null;
		// Copy assign m_CustomerData
		m_CustomerData = rhs.m_CustomerData != null ? new CustomerData(rhs.m_CustomerData) : null;
		// Copy assign m_Language
		m_Language = rhs.m_Language;
	}

	/**
	 * Each field is set only when its attribute or child element exists, so missing header
	 * attributes leave FunctionGroup and Function null instead of the defaults.
	 */
	public Request_PurchasePhoneOrdered(final XmlNode node) {
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_UsrId = null;
		m_Amount = null;
		m_TransactionData = null;
		m_MerchantOptionList = null;
		m_CustomerData = null;
		m_Language = null;
		if (xmlHasAttribute(node, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}

		if (xmlHasAttribute(node, "Function")) {
			m_Function = xmlGetAttribute(node, "Function");
		}

		// Empty text maps to 0 before parsing. Non-numeric text such as "12a" makes Long.parseLong
		// throw NumberFormatException, which aborts the whole construction.
		if (xmlHasAttribute(node, "SequenceNumber")) {
			m_SequenceNumber = xmlGetAttribute(node, "SequenceNumber").isEmpty() != true ? Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0;
		}

		// An empty UsrId child gives 0, which differs from an absent child: the first is written
		// back as "0", while the second leaves the field null and omitted.
		if (xmlHasChild(node, "sixml:UsrId")) {
			m_UsrId = xmlGetChild(node, "sixml:UsrId").getTextContent().isEmpty() != true ? Long.parseLong(xmlGetChild(node, "sixml:UsrId").getTextContent()) : 0;
		}

		if (xmlHasChild(node, "sixml:Amount")) {
			m_Amount = new Amount(xmlGetChild(node, "sixml:Amount"));
		}

		if (xmlHasChild(node, "sixml:TransactionData")) {
			m_TransactionData = new TransactionData(xmlGetChild(node, "sixml:TransactionData"));
		}

		if (xmlHasChild(node, "sixml:MerchantOptionList")) {
			m_MerchantOptionList = new MerchantOptionList(xmlGetChild(node, "sixml:MerchantOptionList"));
		}

		if (xmlHasChild(node, "sixml:CustomerData")) {
			m_CustomerData = new CustomerData(xmlGetChild(node, "sixml:CustomerData"));
		}

		// Kept as the child's text content, with no parsing or validation.
		if (xmlHasChild(node, "sixml:Language")) {
			m_Language = xmlGetChild(node, "sixml:Language").getTextContent();
		}
	}

	/**
	 * The root and its namespace attribute are always produced. The remaining attributes and
	 * children follow in the order written here, each skipped when null.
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

		if (m_UsrId != null) {
			xmlAddChild(node, "sixml:UsrId", m_UsrId.toString());
		}

		if (m_Amount != null) {
			xmlAddChild(node, "sixml:Amount", m_Amount);
		}

		if (m_TransactionData != null) {
			xmlAddChild(node, "sixml:TransactionData", m_TransactionData);
		}

		if (m_MerchantOptionList != null) {
			xmlAddChild(node, "sixml:MerchantOptionList", m_MerchantOptionList);
		}

		if (m_CustomerData != null) {
			xmlAddChild(node, "sixml:CustomerData", m_CustomerData);
		}

		if (m_Language != null) {
			xmlAddChild(node, "sixml:Language", m_Language);
		}

		return node;
	}

	public Amount getAmount() {
		return m_Amount;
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

	public Long getUsrId() {
		return m_UsrId;
	}

	/**
	 * Assigns the given object without copying; the copy constructor is the only path here that
	 * duplicates composite parts.
	 */
	public void setAmount(final Amount amount) {
		m_Amount = amount;
	}

	public void setCustomerData(final CustomerData customerData) {
		m_CustomerData = customerData;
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

	public void setSequenceNumber(final Long sequenceNumber) {
		this.m_SequenceNumber = sequenceNumber;
	}

	public void setTransactionData(final TransactionData transactionData) {
		this.m_TransactionData = transactionData;
	}

	public void setUsrId(final Long usrId) {
		this.m_UsrId = usrId;
	}

}
