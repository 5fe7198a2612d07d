/*
 * Models a CancelReservation request in the NonFinTransaction function group and converts it to
 * and from an XmlNode tree. The no-argument constructor presets the function group and function
 * and leaves everything else null. The XML constructor fills fields from attributes and child
 * elements, and toXmlNode writes back only the fields that are non-null. The nested Factory lets
 * code holding a SixmlMessageFactories.Factory build an instance from a received element.
 * Constructors, accessors and toXmlNode share the private fields, and the calls need no fixed
 * order.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_CancelReservation extends SixmlMessage {

	//
	// Constructor(s)
	//

	public Request_CancelReservation() {
		super();

		// Initialize members
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_TransactionData = null;
		m_MerchantOptionList = null;
		m_Language = null;

		// Set constants
		setFunctionGroup("NonFinTransaction");
		// The sequence number is not preset, so toXmlNode leaves out the SequenceNumber attribute
		// until setSequenceNumber is called.
		setFunction("CancelReservation");
	}

	public Request_CancelReservation(Request_CancelReservation rhs) { 
		super(rhs);

		// Copy members
		m_FunctionGroup = rhs.m_FunctionGroup;
		m_Function = rhs.m_Function;
		m_SequenceNumber = rhs.m_SequenceNumber;
		// String and Long values are immutable and can be shared, but the nested objects are
		// rebuilt through their own constructors, so the copy never holds the same TransactionData
		// or MerchantOptionList instance as the original.
		m_TransactionData = rhs.m_TransactionData != null ? new TransactionData(rhs.m_TransactionData) : null;
		m_MerchantOptionList = rhs.m_MerchantOptionList != null ? new MerchantOptionList(rhs.m_MerchantOptionList) : null;
		m_Language = rhs.m_Language;
	}

	public Request_CancelReservation(XmlNode elem) {
		// Initialize members
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_TransactionData = null;
		m_MerchantOptionList = null;
		m_Language = null;

		// Read members
		if( xmlHasAttribute(elem, "FunctionGroup") ) {
			m_FunctionGroup = xmlGetAttribute(elem, "FunctionGroup");
		}
		if( xmlHasAttribute(elem, "Function") ) {
			m_Function = xmlGetAttribute(elem, "Function");
		}
		if( xmlHasAttribute(elem, "SequenceNumber") ) {
			// An empty attribute yields 0 rather than null: SequenceNumber="" gives 0, "42" gives
			// 42, and an absent attribute leaves null; non-numeric text makes Long.parseLong throw
			// NumberFormatException.
			m_SequenceNumber = !xmlGetAttribute(elem, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "SequenceNumber")) : 0L;
		}
		if( xmlHasChild(elem, "sixml:TransactionData") ) {
			m_TransactionData = new TransactionData(xmlGetChild(elem, "sixml:TransactionData"));
		}
		if( xmlHasChild(elem, "sixml:MerchantOptionList") ) {
			m_MerchantOptionList = new MerchantOptionList(xmlGetChild(elem, "sixml:MerchantOptionList"));
		}
		if( xmlHasChild(elem, "sixml:Language") ) {
			m_Language = xmlGetChild(elem, "sixml:Language").getTextContent();
		}
	}

	//
	// Overrides
	//

	@Override
	public XmlNode toXmlNode() {
		// Attributes come first, then child elements in a fixed order, and null fields are
		// skipped, so parsing an element and serialising it again reproduces the parts that were
		// present, except that an empty SequenceNumber comes back as "0".
		XmlNode elem = new XmlNode("sixml:Request");
		// The prefix is declared on the root so that the sixml-prefixed child names below resolve.
		xmlSetAttribute(elem, "xmlns:sixml", "http://www.worldline.com/");
		if( m_FunctionGroup != null ) {
			xmlSetAttribute(elem, "FunctionGroup", m_FunctionGroup);
		}
		if( m_Function != null ) {
			xmlSetAttribute(elem, "Function", m_Function);
		}
		if( m_SequenceNumber != null ) {
			xmlSetAttribute(elem, "SequenceNumber", m_SequenceNumber.toString());
		}
		if( m_TransactionData != null ) {
			xmlAddChild(elem, "sixml:TransactionData", m_TransactionData);
		}
		if( m_MerchantOptionList != null ) {
			xmlAddChild(elem, "sixml:MerchantOptionList", m_MerchantOptionList);
		}
		if( m_Language != null ) {
			xmlAddChild(elem, "sixml:Language", m_Language);
		}
		return elem;
	}

	//
	// Methods
	//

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

	/**
	 * Returns the held instance itself, so changes made to it show up in later toXmlNode output.
	 */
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

	public void setFunction(String function) {
		this.m_Function = function;
	}

	public void setFunctionGroup(String functionGroup) {
		this.m_FunctionGroup = functionGroup;
	}

	public void setLanguage(String language) {
		this.m_Language = language;
	}

	/**
	 * Passing null drops the MerchantOptionList child from the serialised element.
	 */
	public void setMerchantOptionList(MerchantOptionList merchantOptionList) {
		this.m_MerchantOptionList = merchantOptionList;
	}

	public void setSequenceNumber(Long sequenceNumber) {
		this.m_SequenceNumber = sequenceNumber;
	}

	public void setTransactionData(TransactionData transactionData) {
		this.m_TransactionData = transactionData;
	}

	//
	// Class Member(s)
	//

	private String m_FunctionGroup;
	private String m_Function;
	private Long m_SequenceNumber;
	private TransactionData m_TransactionData;
	private MerchantOptionList m_MerchantOptionList;
	private String m_Language;

	//
	// Class Factory
	//

	public static class Factory implements SixmlMessageFactories.Factory {

		//
		// Implements
		//

		@Override
		public SixmlMessage createMessage(XmlNode elem) {
			// Parsing goes through the XML constructor, so a malformed SequenceNumber surfaces
			// here as an exception.
			return new Request_CancelReservation(elem);
		}
	}
}
