package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * a Request message that initiates a PreAuthorization.
 */
public class Request_PreAuthorization extends SixmlMessage {
	/**
	 * the message's FunctionGroup.
	 */
	private String m_FunctionGroup;

	/**
	 * the message's Function.
	 */
	private String m_Function;

	/**
	 * the message's SequenceNumber.
	 */
	private Long m_SequenceNumber;

	/**
	 * the UsrId, if any.
	 */
	private Long m_UsrId;

	/**
	 * the Amount for the PreAuth, if any.
	 */
	private Amount m_Amount;

	/**
	 * the MerchantOptionList for this message, if any.
	 */
	private MerchantOptionList m_MerchantOptionList;

	/**
	 * the CustomerData for this message, if any.
	 */
	private CustomerData m_CustomerData;

	/**
	 * the TransactionData for this message, if any.
	 */
	private TransactionData m_TransactionData;

	/**
	 * the language for this message, if any.
	 */
	private String m_Language;

	/**
	 * a flag indicating whether or not the card should be retained at the end of the transaction.
	 */
	private Boolean m_RetainCardFlag;


	/**
	 * creates a new Request_PreAuthorization message.
	 */
	public Request_PreAuthorization() {
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_UsrId = null;
		this.m_Amount = null;
		this.m_MerchantOptionList = null;
		this.m_CustomerData = null;
		this.m_TransactionData = null;
		this.m_Language = null;
		this.m_RetainCardFlag = null;

		// set the function group and function parameter
		this.setFunctionGroup("FinTransaction");
		// These defaults give a new message its FunctionGroup and Function attributes. All other
		// members stay null and are omitted from the XML until set.
		this.setFunction("PreAuthorization");
	}

	/**
	 * creates a Request_PreAuthorization message filled with the contents of another message.
	 *
	 * @param msg the message to copy.
	 */
	public Request_PreAuthorization(Request_PreAuthorization msg) {
		// copy the members of upper class
		super(msg);

		// initialize the optional single members
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_UsrId = null;
		this.m_Amount = null;
		this.m_MerchantOptionList = null;
		this.m_CustomerData = null;
		this.m_TransactionData = null;
		this.m_Language = null;
		this.m_RetainCardFlag = null;

		// copy the single members
		this.m_FunctionGroup = msg.m_FunctionGroup;
		this.m_Function = msg.m_Function;
		this.m_SequenceNumber = msg.m_SequenceNumber;
		this.m_UsrId = msg.m_UsrId;
		// Amount, MerchantOptionList, CustomerData and TransactionData are rebuilt through their
		// copy constructors. This way the copy and the source do not share mutable parts; a null
		// source member stays null.
		this.m_Amount = msg.m_Amount != null ? new Amount(msg.m_Amount) : null;
		this.m_MerchantOptionList = msg.m_MerchantOptionList != null ? new MerchantOptionList(msg.m_MerchantOptionList) : null;
		this.m_CustomerData = msg.m_CustomerData != null ? new CustomerData(msg.m_CustomerData) : null;
		this.m_TransactionData = msg.m_TransactionData != null ? new TransactionData(msg.m_TransactionData) : null;
		// Language, UsrId, SequenceNumber and the flag are immutable, so the copy shares them
		// directly.
		this.m_Language = msg.m_Language;
		this.m_RetainCardFlag = msg.m_RetainCardFlag;
	}

	/**
	 * creates a new Request_PreAuthorization filled with the contents of an xml node.
	 *
	 * @param node the xml node.
	 */
	public Request_PreAuthorization(XmlNode node) {
		// initialize the optional single members
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_UsrId = null;
		this.m_Amount = null;
		this.m_MerchantOptionList = null;
		this.m_CustomerData = null;
		this.m_TransactionData = null;
		this.m_Language = null;
		this.m_RetainCardFlag = null;

		// parse the single attributes and children.
		if (this.xmlHasAttribute(node, "FunctionGroup")) {
			this.m_FunctionGroup = this.xmlGetAttribute(node, "FunctionGroup");
		}
		if (this.xmlHasAttribute(node, "Function")) {
			this.m_Function = this.xmlGetAttribute(node, "Function");
		}
		if (this.xmlHasAttribute(node, "SequenceNumber")) {
			// An empty attribute yields 0 rather than null, and non-numeric text makes
			// Long.parseLong throw NumberFormatException.
			this.m_SequenceNumber = !this.xmlGetAttribute(node, "SequenceNumber").isEmpty() ? Long.parseLong(this.xmlGetAttribute(node, "SequenceNumber")) : 0;
		}
		if (this.xmlHasChild(node, "sixml:UsrId")) {
			// An empty UsrId element gives 0, not null, so a round trip writes "0". Non-numeric
			// text throws NumberFormatException.
			this.m_UsrId = !this.xmlGetChild(node, "sixml:UsrId").getTextContent().isEmpty() ? Long.parseLong(this.xmlGetChild(node, "sixml:UsrId").getTextContent()) : 0;
		}
		if (this.xmlHasChild(node, "sixml:Amount")) {
			this.m_Amount = new Amount(this.xmlGetChild(node, "sixml:Amount"));
		}
		if (this.xmlHasChild(node, "sixml:MerchantOptionList")) {
			this.m_MerchantOptionList = new MerchantOptionList(this.xmlGetChild(node, "sixml:MerchantOptionList"));
		}
		if (this.xmlHasChild(node, "sixml:CustomerData")) {
			this.m_CustomerData = new CustomerData(this.xmlGetChild(node, "sixml:CustomerData"));
		}
		if (this.xmlHasChild(node, "sixml:TransactionData")) {
			this.m_TransactionData = new TransactionData(this.xmlGetChild(node, "sixml:TransactionData"));
		}
		if (this.xmlHasChild(node, "sixml:Language")) {
			// The text is stored verbatim. An empty element gives "" rather than null, and that is
			// written back as an empty Language element.
			this.m_Language = this.xmlGetChild(node, "sixml:Language").getTextContent();
		}
		if (this.xmlHasChild(node, "sixml:RetainCardFlag")) {
			// Only the exact text "1" gives true. "0", "true", an empty element or anything else
			// gives false, never null.
			this.m_RetainCardFlag = this.xmlGetChild(node, "sixml:RetainCardFlag").getTextContent().equals("1");
		}
	}

	/**
	 * converts this message into an xml node.
	 *
	 * @return the xml representation of this message.
	 */
	@Override
	public XmlNode toXmlNode() {
		// create a new node and set the namespace.
		XmlNode node = new XmlNode("sixml:Request"); // kind of Request
		// This declares the sixml prefix that every element name below relies on.
		this.xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");

		// add the single attributes and children.
		if (this.m_FunctionGroup != null) {
			this.xmlSetAttribute(node, "FunctionGroup", this.m_FunctionGroup);
		}
		if (this.m_Function != null) {
			this.xmlSetAttribute(node, "Function", this.m_Function);
		}
		if (this.m_SequenceNumber != null) {
			this.xmlSetAttribute(node, "SequenceNumber", this.m_SequenceNumber.toString());
		}
		// Children are appended in the order of these blocks, so reordering them changes the
		// element order of the output. Null members are omitted.
		if (this.m_UsrId != null) {
			this.xmlAddChild(node, "sixml:UsrId", this.m_UsrId.toString());
		}
		if (this.m_Amount != null) {
			this.xmlAddChild(node, "sixml:Amount", this.m_Amount);
		}
		if (this.m_MerchantOptionList != null) {
			this.xmlAddChild(node, "sixml:MerchantOptionList", this.m_MerchantOptionList);
		}
		if (this.m_CustomerData != null) {
			this.xmlAddChild(node, "sixml:CustomerData", this.m_CustomerData);
		}
		if (this.m_TransactionData != null) {
			this.xmlAddChild(node, "sixml:TransactionData", this.m_TransactionData);
		}
		if (this.m_Language != null) {
			this.xmlAddChild(node, "sixml:Language", this.m_Language);
		}
		if (this.m_RetainCardFlag != null) {
			// The flag is written as "1" or "0" to match the parse above, so true and false
			// survive a round trip.
			this.xmlAddChild(node, "sixml:RetainCardFlag", this.m_RetainCardFlag.booleanValue() ? "1" : "0");
		}
		// done
		return node;
	}

	/**
	 * returns the Amount for this message, if any.
	 *
	 * @return the Amount for this message, if any.
	 */
	public Amount getAmount() {
		// This returns the held instance, not a copy. The same holds for the other object getters,
		// so changes made through them alter this message.
		return this.m_Amount;
	}

	/**
	 * returns the CustomerData if any.
	 *
	 * @return the CustomerData or null if there aren't any.
	 */
	public CustomerData getCustomerData() {
		return this.m_CustomerData;
	}

	/**
	 * returns the function of this message.
	 *
	 * @return the function of this message.
	 */
	@Override
	public String getFunction() {
		return this.m_Function;
	}

	/**
	 * returns the function group of this message.
	 *
	 * @return the function group of this message.
	 */
	@Override
	public String getFunctionGroup() {
		return this.m_FunctionGroup;
	}

	/**
	 * returns the language if any.
	 *
	 * @return the language or null if there isn't one.
	 */
	public String getLanguage() {
		return this.m_Language;
	}

	/**
	 * returns the MerchantOptionList for this message, if any.
	 *
	 * @return the MerchantOptionList for this message, if any.
	 */
	public MerchantOptionList getMerchantOptionList() {
		return this.m_MerchantOptionList;
	}

	/**
	 * returns the flag indicating whether the card should be retained at the end of the transaction or not.
	 *
	 * @return the flag indicating whether the card should be retained at the end of the transaction or not.
	 */
	public Boolean getRetainCardFlag() {
		return this.m_RetainCardFlag;
	}

	/**
	 * returns the sequence number of this message.
	 *
	 * @return the sequence number of this message.
	 */
	@Override
	public Long getSequenceNumber() {
		return this.m_SequenceNumber;
	}

	/**
	 * returns the TransactionData if any.
	 *
	 * @return the transaction's TransactionData or null if there aren't any.
	 */
	public TransactionData getTransactionData() {
		return this.m_TransactionData;
	}

	/**
	 * returns the UsrId.
	 *
	 * @return the UsrId.
	 */
	public Long getUsrId() {
		return this.m_UsrId;
	}

	/**
	 * sets the Amount for this message.
	 *
	 * @param value the new Amount for this message.
	 */
	public void setAmount(Amount value) {
		// The reference is stored without copying, so later changes to the argument show up in
		// this message. The same holds for the other object setters.
		this.m_Amount = value;
	}

	/**
	 * sets the CustomerData for this message.
	 *
	 * @param value the new CustomerData for this message.
	 */
	public void setCustomerData(CustomerData value) {
		this.m_CustomerData = value;
	}

	/**
	 * sets the function of this message.
	 *
	 * @param value the function of this message.
	 */
	public void setFunction(String value) {
		this.m_Function = value;
	}

	/**
	 * sets the function group of this message.
	 *
	 * @param value the function group of this message.
	 */
	public void setFunctionGroup(String value) {
		this.m_FunctionGroup = value;
	}

	/**
	 * sets the language of this message.
	 *
	 * @param value the language of this message.
	 */
	public void setLanguage(String value) {
		this.m_Language = value;
	}

	/**
	 * sets the MerchantOptionList for this message.
	 *
	 * @param value the new MerchantOptionList for this message.
	 */
	public void setMerchantOptionList(MerchantOptionList value) {
		this.m_MerchantOptionList = value;
	}

	/**
	 * sets a flag indicating whether the card should be retained at the end of the transaction or not.
	 *
	 * @param value a flag indicating whether the card should be retained at the end of the transaction or not.
	 */
	public void setRetainCardFlag(Boolean value) {
		this.m_RetainCardFlag = value;
	}

	/**
	 * sets the sequence number of this message.
	 *
	 * @param value the sequence number of this message.
	 */
	public void setSequenceNumber(Long value) {
		this.m_SequenceNumber = value;
	}

	/**
	 * sets the TransactionData for this message.
	 *
	 * @param value the new TransactionData for this message.
	 */
	public void setTransactionData(TransactionData value) {
		this.m_TransactionData = value;
	}

	/**
	 * sets the UsrId for this message.
	 *
	 * @param value the new UsrId for this message.
	 */
	public void setUsrId(Long value) {
		this.m_UsrId = value;
	}


	/**
	 * a factory for Request_PreAuthorization messages.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		/**
		 * creates a new message of the supported type.
		 *
		 * @param node the xml node that contains the data for the new message.
		 */
		@Override
		public SixmlMessage createMessage(XmlNode node) {
			// The message is built from the node alone, so no default function group or function
			// is applied.
			return new Request_PreAuthorization(node);
		}
	}
}
