/*
 * Models a FinTransaction request that can hold six optional children next to the three common
 * attributes: an amount, an other amount, a language, transaction data, a merchant option list and
 * a sub-transaction list. It is read from and written to a sixml:Request XmlNode. The XML
 * constructor sets only the fields whose attribute or child is present, and toXmlNode emits only
 * the non-null ones, attributes before children. The copy constructor rebuilds each nested object,
 * and the nested Factory turns a parsed node into an instance.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Combined extends SixmlMessage {

	// attributes
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;

	// child elements
	private Amount m_Amount = null;
	/**
	 * Like Amount above, every child field starts null and is optional; a field left null is
	 * simply absent from the output.
	 */
	private AmountOther m_AmountOther = null;
	private String m_Language = null;
	private TransactionData m_TransactionData = null;
	private MerchantOptionList m_MerchantOptionList = null;
	private SubTransactionList m_SubTransactionList = null;

	public Request_Combined() {
		this.setFunctionGroup("FinTransaction");
		this.setFunction("Combined");
	}
	
	/**
	 * src is handed to the SixmlMessage constructor first, as Java requires, and then this class's
	 * fields are copied.
	 */
	public Request_Combined(Request_Combined src) {
		super(src);
	
	this.m_FunctionGroup = src.m_FunctionGroup;
	this.m_Function = src.m_Function;
	this.m_SequenceNumber = src.m_SequenceNumber;

	this.m_Amount = src.m_Amount!=null ? new Amount(src.m_Amount) : null; 
	this.m_AmountOther = src.m_AmountOther!=null ? new AmountOther(src.m_AmountOther) : null; 
	this.m_Language = src.m_Language;
	this.m_TransactionData = src.m_TransactionData!=null ? new TransactionData(src.m_TransactionData) : null; 
	this.m_MerchantOptionList = src.m_MerchantOptionList!=null ? new MerchantOptionList(src.m_MerchantOptionList) : null; 
	// Like the other nested fields, the list becomes a new SubTransactionList built from the
	// source's, so the two messages hold different list objects.
	this.m_SubTransactionList = src.m_SubTransactionList!=null ? new SubTransactionList(src.m_SubTransactionList) : null; 

	}

	/**
	 * Unlike the no-argument constructor, this one presets nothing. A node without FunctionGroup
	 * or Function attributes leaves them null, and toXmlNode then omits them.
	 */
	public Request_Combined(XmlNode src) {
	if (this.xmlHasAttribute(src, "FunctionGroup")) {
		this.m_FunctionGroup = this.xmlGetAttribute(src, "FunctionGroup");
	}

	if (this.xmlHasAttribute(src, "Function")) {
		this.m_Function = this.xmlGetAttribute(src, "Function");
	}

	if (this.xmlHasAttribute(src, "SequenceNumber")) {
		// Empty text gives 0, so SequenceNumber="" round-trips as "0", and "123" gives 123. Text
		// that is not a number throws NumberFormatException.
		this.m_SequenceNumber = !this.xmlGetAttribute(src, "SequenceNumber").isEmpty() ? Long
				.parseLong(this.xmlGetAttribute(src, "SequenceNumber")) : 0;
	}

		if (xmlHasChild(src, "sixml:Amount")) {
			this.m_Amount = new Amount(this.xmlGetChild(src, "sixml:Amount"));
		}
		if (xmlHasChild(src, "sixml:AmountOther")) {
			this.m_AmountOther = new AmountOther(this.xmlGetChild(src, "sixml:AmountOther"));
		}
		if (xmlHasChild(src, "sixml:Language")) {
			// Only the text content of sixml:Language is kept, as a String.
			this.m_Language = this.xmlGetChild(src, "sixml:Language").getTextContent();
		}
		if (xmlHasChild(src, "sixml:TransactionData")) {
			this.m_TransactionData = new TransactionData(this.xmlGetChild(src, "sixml:TransactionData"));
		}
		if (xmlHasChild(src, "sixml:MerchantOptionList")) {
			this.m_MerchantOptionList = new MerchantOptionList(this.xmlGetChild(src, "sixml:MerchantOptionList"));
		}
		if (xmlHasChild(src, "sixml:SubTransactionList")) {
			this.m_SubTransactionList = new SubTransactionList(this.xmlGetChild(src, "sixml:SubTransactionList"));
		}

	}


	@Override
	public XmlNode toXmlNode() {
		// A fresh element is built on each call; repeated calls give separate nodes with the same
		// content while the fields are unchanged.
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
		// Output order follows these blocks: Amount, AmountOther, Language, TransactionData,
		// MerchantOptionList, SubTransactionList. This matches the order in which the XML
		// constructor reads them.
		if (this.m_Amount!=null) {
			this.xmlAddChild(dst, "sixml:Amount", this.m_Amount);
		}
		if (this.m_AmountOther!=null) {
			this.xmlAddChild(dst, "sixml:AmountOther", this.m_AmountOther);
		}
		if (this.m_Language!=null) {
			this.xmlAddChild(dst, "sixml:Language", this.m_Language);
		}
		if (this.m_TransactionData!=null) {
			this.xmlAddChild(dst, "sixml:TransactionData", this.m_TransactionData);
		}
		if (this.m_MerchantOptionList!=null) {
			this.xmlAddChild(dst, "sixml:MerchantOptionList", this.m_MerchantOptionList);
		}
		if (this.m_SubTransactionList!=null) {
			this.xmlAddChild(dst, "sixml:SubTransactionList", this.m_SubTransactionList);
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

	public AmountOther getAmountOther() {
		return this.m_AmountOther;
	}

	public String getLanguage() {
		return this.m_Language;
	}

	public TransactionData getTransactionData() {
		return this.m_TransactionData;
	}

	public MerchantOptionList getMerchantOptionList() {
		return this.m_MerchantOptionList;
	}

	public SubTransactionList getSubTransactionList() {
		return this.m_SubTransactionList;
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
		// Setters store the reference they receive without copying it. Passing null removes that
		// child from the next toXmlNode output.
		this.m_Amount = value;
	}

	public void setAmountOther(AmountOther value) {
		this.m_AmountOther = value;
	}

	public void setLanguage(String value) {
		this.m_Language = value;
	}

	public void setTransactionData(TransactionData value) {
		this.m_TransactionData = value;
	}

	public void setMerchantOptionList(MerchantOptionList value) {
		this.m_MerchantOptionList = value;
	}

	public void setSubTransactionList(SubTransactionList value) {
		this.m_SubTransactionList = value;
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
			// This delegates to the XmlNode constructor, so the result reflects only what the node
			// contains.
			return new Request_Combined(data);
		}
	}
}
