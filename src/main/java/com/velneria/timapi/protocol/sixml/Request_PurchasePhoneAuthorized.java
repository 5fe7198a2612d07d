/*
 * Holds a request whose default FunctionGroup is FinTransaction and default Function is
 * PurchasePhoneAuthorized, and converts it to and from an XmlNode tree. There are three ways to
 * build it: the no-argument constructor sets the header defaults, the copy constructor duplicates
 * another instance, and the XmlNode constructor reads a received element and is what the nested
 * Factory calls. Header values go out as root attributes and the other fields as child elements. A
 * null field is skipped both when reading and when writing.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_PurchasePhoneAuthorized extends SixmlMessage {
	
	/**
	 * Builds this type from a parsed element for callers holding a SixmlMessageFactories.Factory.
	 * It does no work of its own and hands the node to the XmlNode constructor, so the parsing
	 * rules live only there.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(final XmlNode node) {
			return new Request_PurchasePhoneAuthorized(node);
		}
	}

	private String m_FunctionGroup;

	private String m_Function;

	/**
	 * Boxed so that null can mean absent: toXmlNode writes the SequenceNumber attribute only when
	 * this is non-null.
	 */
	private Long m_SequenceNumber;

	private Long m_UsrId;

	private Amount m_Amount;
	
	private AmountTip m_AmountTip;

	private TransactionData m_TransactionData;

	private MerchantOptionList m_MerchantOptionList;

	private CustomerData m_CustomerData;

	private String m_Language;

	/**
	 * Presets the two header values that name this request, so a fresh object serialises with its
	 * FunctionGroup and Function attributes. Every other field stays null and is left out of the
	 * XML until it is set.
	 */
	public Request_PurchasePhoneAuthorized() {
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_UsrId = null;
		m_Amount = null;
		m_AmountTip = null;
		m_TransactionData = null;
		m_MerchantOptionList = null;
		m_CustomerData = null;
		m_Language = null;
		setFunctionGroup("FinTransaction");
		setFunction("PurchasePhoneAuthorized");
	}

	/**
	 * Strings and Longs are shared with rhs because they are immutable. Each non-null composite
	 * part gets a new instance from its own copy constructor, so the copy and rhs hold no
	 * composite object in common; a null part stays null.
	 */
	public Request_PurchasePhoneAuthorized(final Request_PurchasePhoneAuthorized rhs) {
		super(rhs);
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_UsrId = null;
		m_Amount = null;
		m_AmountTip = null;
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
		// Copy assign m_AmountTip
		m_AmountTip = rhs.m_AmountTip != null ? new AmountTip(rhs.m_AmountTip) : null;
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
	 * Reads only what is present. Unlike the no-argument constructor, this applies no
	 * FunctionGroup or Function default, so an element without those attributes leaves both
	 * getters returning null.
	 */
	public Request_PurchasePhoneAuthorized(final XmlNode node) {
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_UsrId = null;
		m_Amount = null;
		m_AmountTip = null;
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

		// An empty attribute gives 0, and any other text goes to Long.parseLong: "42" gives 42, ""
		// gives 0, and "4x" throws NumberFormatException out of this constructor.
		if (xmlHasAttribute(node, "SequenceNumber")) {
			m_SequenceNumber = xmlGetAttribute(node, "SequenceNumber").isEmpty() != true ? Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0;
		}

		// Same rule for the child's text. An empty UsrId element becomes 0, so toXmlNode later
		// writes "0" rather than leaving the element out.
		if (xmlHasChild(node, "sixml:UsrId")) {
			m_UsrId = xmlGetChild(node, "sixml:UsrId").getTextContent().isEmpty() != true ? Long.parseLong(xmlGetChild(node, "sixml:UsrId").getTextContent()) : 0;
		}

		if (xmlHasChild(node, "sixml:Amount")) {
			m_Amount = new Amount(xmlGetChild(node, "sixml:Amount"));
		}
		
		if (xmlHasChild(node, "sixml:AmountTip")) {
			m_AmountTip = new AmountTip(xmlGetChild(node, "sixml:AmountTip"));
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

		if (xmlHasChild(node, "sixml:Language")) {
			m_Language = xmlGetChild(node, "sixml:Language").getTextContent();
		}
	}

	/**
	 * Builds a new sixml:Request element on every call, with attributes first and then children in
	 * the fixed order below; a null field writes nothing. A message made by the default
	 * constructor alone yields only the namespace attribute and the two header attributes.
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
		
		if (m_AmountTip != null) {
			xmlAddChild(node, "sixml:AmountTip", m_AmountTip);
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

	public AmountTip getAmountTip() {
		return m_AmountTip;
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
	 * Stores the caller's object itself, not a copy, so later changes to that Amount show up in
	 * this message's XML.
	 */
	public void setAmount(final Amount amount) {
		m_Amount = amount;
	}
	
	public void setAmountTip(final AmountTip amountTip) {
		m_AmountTip = amountTip;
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
