/*
 * Represents a reservation request, preset to the NonFinTransaction group and the Reservation
 * function, even though it carries an Amount alongside transaction, merchant option, customer and
 * language data. It can be created empty, copied field by field, or parsed from an XmlNode.
 * toXmlNode writes only the non-null fields under a sixml:Request root. The nested Factory turns a
 * node into an instance for the SixmlMessageFactories code.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Reservation extends SixmlMessage {

	public Request_Reservation() {
		super();
		setFunctionGroup("NonFinTransaction");
		setFunction("Reservation");
	}

	/**
	 * Each nested object is rebuilt through its own copy constructor, so the copy does not hold
	 * the same Amount, TransactionData, MerchantOptionList or CustomerData reference as the
	 * source. A null in the source stays null. Language and the identifiers are immutable and
	 * shared.
	 */
	public Request_Reservation(Request_Reservation copy) {
		super(copy);
		m_FunctionGroup = copy.m_FunctionGroup;
		m_Function = copy.m_Function;
		m_SequenceNumber = copy.m_SequenceNumber;
		m_Amount = copy.m_Amount != null ? new Amount(copy.m_Amount) : null;
		m_TransactionData = copy.m_TransactionData != null ? new TransactionData(copy.m_TransactionData) : null;
		m_MerchantOptionList = copy.m_MerchantOptionList != null ? new MerchantOptionList(copy.m_MerchantOptionList) : null;
		m_CustomerData = copy.m_CustomerData != null ? new CustomerData(copy.m_CustomerData) : null;
		m_Language = copy.m_Language;
	}

	/**
	 * This constructor ignores the NonFinTransaction/Reservation presets. Group and function come
	 * only from the node's attributes and are null without them.
	 */
	public Request_Reservation(XmlNode it) {
		if (xmlHasAttribute(it, "FunctionGroup"))
			m_FunctionGroup = xmlGetAttribute(it, "FunctionGroup");
		if (xmlHasAttribute(it, "Function"))
			m_Function = xmlGetAttribute(it, "Function");
		// The attribute is fetched twice, once for the empty check and once to parse it. Empty
		// text yields 0, "8" yields 8, and anything non-numeric throws NumberFormatException.
		if (xmlHasAttribute(it, "SequenceNumber"))
			m_SequenceNumber = xmlGetAttribute(it, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(it, "SequenceNumber"));
		if (xmlHasChild(it, "sixml:Amount"))
			m_Amount = new Amount(xmlGetChild(it, "sixml:Amount"));
		if (xmlHasChild(it, "sixml:TransactionData"))
			m_TransactionData = new TransactionData(xmlGetChild(it, "sixml:TransactionData"));
		if (xmlHasChild(it, "sixml:MerchantOptionList"))
			m_MerchantOptionList = new MerchantOptionList(xmlGetChild(it, "sixml:MerchantOptionList"));
		if (xmlHasChild(it, "sixml:CustomerData"))
			m_CustomerData = new CustomerData(xmlGetChild(it, "sixml:CustomerData"));
		// Reads the element's text content, so the Language child's text is stored as a String.
		if (xmlHasChild(it, "sixml:Language"))
			m_Language = xmlGetChild(it, "sixml:Language").getTextContent();
	}

	@Override
	public XmlNode toXmlNode() {
		// The same root name is used for every request type here. FunctionGroup and Function are
		// what mark this one as a reservation when written.
		XmlNode it = new XmlNode("sixml:Request");
		xmlSetAttribute(it, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null)
			xmlSetAttribute(it, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null)
			xmlSetAttribute(it, "Function", m_Function);
		// SequenceNumber is written with Long.toString, for example 8 becomes "8", the form the
		// XML constructor parses back.
		if (m_SequenceNumber != null)
			xmlSetAttribute(it, "SequenceNumber", m_SequenceNumber.toString());
		// Children are appended in declaration order. A null field is simply not written, and
		// parsing it back leaves that field null again.
		if (m_Amount != null)
			xmlAddChild(it, "sixml:Amount", m_Amount);
		if (m_TransactionData != null)
			xmlAddChild(it, "sixml:TransactionData", m_TransactionData);
		if (m_MerchantOptionList != null)
			xmlAddChild(it, "sixml:MerchantOptionList", m_MerchantOptionList);
		if (m_CustomerData != null)
			xmlAddChild(it, "sixml:CustomerData", m_CustomerData);
		if (m_Language != null)
			xmlAddChild(it, "sixml:Language", m_Language);
		return it;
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

	public void setAmount(Amount v) {
		m_Amount = v;
	}

	public void setCustomerData(CustomerData v) {
		m_CustomerData = v;
	}

	public void setFunction(String v) {
		m_Function = v;
	}

	public void setFunctionGroup(String v) {
		m_FunctionGroup = v;
	}

	public void setLanguage(String v) {
		m_Language = v;
	}

	public void setMerchantOptionList(MerchantOptionList v) {
		m_MerchantOptionList = v;
	}

	public void setSequenceNumber(Long v) {
		m_SequenceNumber = v;
	}

	public void setTransactionData(TransactionData v) {
		m_TransactionData = v;
	}

	/**
	 * A null in any field means "absent" for both parsing and serialisation. Setters may also put
	 * null back to drop a field from the output.
	 */
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private Amount m_Amount = null;
	private TransactionData m_TransactionData = null;
	private MerchantOptionList m_MerchantOptionList = null;
	private CustomerData m_CustomerData = null;
	private String m_Language = null;

	/**
	 * Delegates to the XML constructor, which reads no defaults, so the created message reflects
	 * only the node's contents.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode n) {
			return new Request_Reservation(n);
		}
	}

};
