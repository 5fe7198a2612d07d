/*
 * Models a FinTransaction request that may carry an amount, transaction data, a merchant option
 * list and a language as child elements, besides the three common attributes. The XML constructor
 * fills a field only when the matching attribute or child exists; it builds nested objects from
 * their child nodes and takes Language as plain text. toXmlNode writes the non-null attributes
 * first, then the non-null children in a fixed order. The copy constructor gives the copy its own
 * nested objects.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_CollectPoints extends SixmlMessage {

	// attributes
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;

	// child elements
	private Amount m_Amount = null;
	/**
	 * Like Amount above, this field and the following child-element fields are null when absent.
	 * toXmlNode skips any null one, so every child is optional.
	 */
	private TransactionData m_TransactionData = null;
	private MerchantOptionList m_MerchantOptionList = null;
	private String m_Language = null;

	public Request_CollectPoints() {
		this.setFunctionGroup("FinTransaction");
		this.setFunction("CollectPoints");
	}
	
	public Request_CollectPoints(Request_CollectPoints src) {
		super(src);
	
	this.m_FunctionGroup = src.m_FunctionGroup;
	this.m_Function = src.m_Function;
	this.m_SequenceNumber = src.m_SequenceNumber;

	// Each nested object is rebuilt through its own constructor, so the copy holds a separate
	// object rather than the source's reference. Language is an immutable String and is shared.
	this.m_Amount = src.m_Amount!=null ? new Amount(src.m_Amount) : null; 
	this.m_TransactionData = src.m_TransactionData!=null ? new TransactionData(src.m_TransactionData) : null; 
	this.m_MerchantOptionList = src.m_MerchantOptionList!=null ? new MerchantOptionList(src.m_MerchantOptionList) : null; 
	this.m_Language = src.m_Language;

	}

	public Request_CollectPoints(XmlNode src) {
	if (this.xmlHasAttribute(src, "FunctionGroup")) {
		this.m_FunctionGroup = this.xmlGetAttribute(src, "FunctionGroup");
	}

	if (this.xmlHasAttribute(src, "Function")) {
		this.m_Function = this.xmlGetAttribute(src, "Function");
	}

	if (this.xmlHasAttribute(src, "SequenceNumber")) {
		// Empty text gives 0, not null, and text that is not a number throws
		// NumberFormatException.
		this.m_SequenceNumber = !this.xmlGetAttribute(src, "SequenceNumber").isEmpty() ? Long
				.parseLong(this.xmlGetAttribute(src, "SequenceNumber")) : 0;
	}

		if (xmlHasChild(src, "sixml:Amount")) {
			this.m_Amount = new Amount(this.xmlGetChild(src, "sixml:Amount"));
		}
		if (xmlHasChild(src, "sixml:TransactionData")) {
			this.m_TransactionData = new TransactionData(this.xmlGetChild(src, "sixml:TransactionData"));
		}
		if (xmlHasChild(src, "sixml:MerchantOptionList")) {
			this.m_MerchantOptionList = new MerchantOptionList(this.xmlGetChild(src, "sixml:MerchantOptionList"));
		}
		if (xmlHasChild(src, "sixml:Language")) {
			// Language is stored as the child's text content rather than as a nested object.
			this.m_Language = this.xmlGetChild(src, "sixml:Language").getTextContent();
		}

	}


	@Override
	public XmlNode toXmlNode() {
		XmlNode dst = new XmlNode("sixml:Request");
		this.xmlSetAttribute(dst, "xmlns:sixml",
				"http://www.worldline.com/");
		if (this.m_FunctionGroup!=null) {
			this.xmlSetAttribute(dst, "FunctionGroup", this.m_FunctionGroup);
		}
		if (this.m_Function!=null) {
			this.xmlSetAttribute(dst, "Function", this.m_Function);
		}
		if (this.m_SequenceNumber!=null) {
			this.xmlSetAttribute(dst, "SequenceNumber", this.m_SequenceNumber.toString());
		}
		// Children are appended in this order: Amount, TransactionData, MerchantOptionList,
		// Language. Reordering these blocks changes the element order in the output.
		if (this.m_Amount!=null) {
			this.xmlAddChild(dst, "sixml:Amount", this.m_Amount);
		}
		if (this.m_TransactionData!=null) {
			this.xmlAddChild(dst, "sixml:TransactionData", this.m_TransactionData);
		}
		if (this.m_MerchantOptionList!=null) {
			this.xmlAddChild(dst, "sixml:MerchantOptionList", this.m_MerchantOptionList);
		}
		if (this.m_Language!=null) {
			// Language is passed as a String, so it is written as text rather than from a nested
			// object.
			this.xmlAddChild(dst, "sixml:Language", this.m_Language);
		}
		return dst;
	}

	
	// get methods
	
	/**
	* attribute methods
	*/
	@Override
	public String getFunction() {
		return this.m_Function;
	}
	

	@Override
	public String getFunctionGroup() {
		return this.m_FunctionGroup;
	}
	

	@Override
	public Long getSequenceNumber() {
		return this.m_SequenceNumber;
	}
	

	/**
	* element methods
	*/
	public Amount getAmount() {
		return this.m_Amount;
	}

	public TransactionData getTransactionData() {
		return this.m_TransactionData;
	}

	public MerchantOptionList getMerchantOptionList() {
		return this.m_MerchantOptionList;
	}

	public String getLanguage() {
		return this.m_Language;
	}

	// set methods
	
	/**
	 * attribute methods
	 */
	public void setFunction(String value) {
		this.m_Function = value;
	}

	public void setFunctionGroup(String value) {
		this.m_FunctionGroup = value;
	}

	public void setSequenceNumber(Long value) {
		this.m_SequenceNumber = value;
	}

	/**
	 * element methods
	 */
	public void setAmount(Amount value) {
		// The given object is stored, not copied, so later changes made through the caller's
		// reference show up in this message.
		this.m_Amount = value;
	}

	public void setTransactionData(TransactionData value) {
		this.m_TransactionData = value;
	}

	public void setMerchantOptionList(MerchantOptionList value) {
		this.m_MerchantOptionList = value;
	}

	public void setLanguage(String value) {
		this.m_Language = value;
	}

	/**
	 * factory
	 * 
	 * Use this class to create a SIXML message
	 *
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode data) {
			// This builds through the XmlNode constructor, so fields missing from the node stay
			// null, including FunctionGroup and Function.
			return new Request_CollectPoints(data);
		}
	}
}
