/*
 * Models a FinTransaction credit request and moves it between Java fields and a sixml:Request
 * element. Header values travel as attributes. The user id, amount, transaction data, merchant
 * options, customer data, language and basket travel as child elements, and the nested ones are
 * built and written through their own types. Every field starts null, so only what a caller sets
 * or the node carries is serialized. The copy constructor rebuilds nested objects instead of
 * sharing them, and the nested Factory builds a request from a parsed node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Credit extends SixmlMessage {

	/**
	 * Every field is cleared before the two setters run, so toXmlNode on a fresh request emits
	 * only FunctionGroup and Function until more fields are set.
	 */
	public Request_Credit() {
		super();
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_UsrId = null;
		this.m_Amount = null;
		this.m_TransactionData = null;
		this.m_MerchantOptionList = null;
		this.m_CustomerData = null;
		this.m_Language = null;
		this.m_Basket = null;
		setFunctionGroup("FinTransaction");
		setFunction("Credit");
	}

	/**
	 * Nested objects are rebuilt through their own copy constructors, so replacing or editing the
	 * copy's amount or basket leaves the source's references alone. Strings and Longs are shared
	 * because they cannot change. A null nested field stays null instead of being passed to a
	 * constructor.
	 */
	public Request_Credit(Request_Credit arg_Credit) {
		super(arg_Credit);

		this.m_FunctionGroup = arg_Credit.m_FunctionGroup;
		this.m_Function = arg_Credit.m_Function;
		this.m_SequenceNumber = arg_Credit.m_SequenceNumber;
		this.m_UsrId = arg_Credit.m_UsrId;
		this.m_Amount = (arg_Credit.m_Amount != null) ? new Amount(arg_Credit.m_Amount) : null;
		this.m_TransactionData = (arg_Credit.m_TransactionData != null) ? new TransactionData(arg_Credit.m_TransactionData) : null;
		this.m_MerchantOptionList = (arg_Credit.m_MerchantOptionList != null) ? new MerchantOptionList(arg_Credit.m_MerchantOptionList) : null;
		this.m_CustomerData = (arg_Credit.m_CustomerData != null) ? new CustomerData(arg_Credit.m_CustomerData) : null;
		this.m_Language = arg_Credit.m_Language;
		this.m_Basket = (arg_Credit.m_Basket != null) ? new Basket(arg_Credit.m_Basket) : null;
	}

	/**
	 * Unlike the no-argument constructor, this one applies no FinTransaction or Credit default:
	 * any field absent from the node stays null.
	 */
	public Request_Credit(XmlNode arg_xmlNode) {
		super();
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_UsrId = null;
		this.m_Amount = null;
		this.m_TransactionData = null;
		this.m_MerchantOptionList = null;
		this.m_CustomerData = null;
		this.m_Language = null;
		this.m_Basket = null;

		if (xmlHasAttribute(arg_xmlNode, "FunctionGroup")) {
			this.m_FunctionGroup = xmlGetAttribute(arg_xmlNode, "FunctionGroup");
		}
		if (xmlHasAttribute(arg_xmlNode, "Function")) {
			this.m_Function = xmlGetAttribute(arg_xmlNode, "Function");
		}
		if (xmlHasAttribute(arg_xmlNode, "SequenceNumber")) {
			// An empty attribute yields 0. Text such as "x1" makes Long.parseLong throw
			// NumberFormatException, which aborts construction.
			this.m_SequenceNumber = ((xmlGetAttribute(arg_xmlNode, "SequenceNumber").isEmpty()) ? 0 : Long.parseLong(xmlGetAttribute(arg_xmlNode, "SequenceNumber")));
		}
		if (xmlHasChild(arg_xmlNode, "sixml:UsrId")) {
			// The user id child's text follows the same rule: empty gives 0L, so after parsing, an
			// empty element and a literal "0" cannot be told apart.
			this.m_UsrId = ((xmlGetChild(arg_xmlNode, "sixml:UsrId").getTextContent().isEmpty()) ? 0L : Long.parseLong(xmlGetChild(arg_xmlNode, "sixml:UsrId").getTextContent()));
		}
		if (xmlHasChild(arg_xmlNode, "sixml:Amount")) {
			// Each nested child element is handed whole to its type's XmlNode constructor, which
			// parses the fields inside it.
			this.m_Amount = new Amount(xmlGetChild(arg_xmlNode, "sixml:Amount"));
		}
		if (xmlHasChild(arg_xmlNode, "sixml:TransactionData")) {
			this.m_TransactionData = new TransactionData(xmlGetChild(arg_xmlNode, "sixml:TransactionData"));
		}
		if (xmlHasChild(arg_xmlNode, "sixml:MerchantOptionList")) {
			this.m_MerchantOptionList = new MerchantOptionList(xmlGetChild(arg_xmlNode, "sixml:MerchantOptionList"));
		}
		if (xmlHasChild(arg_xmlNode, "sixml:CustomerData")) {
			this.m_CustomerData = new CustomerData(xmlGetChild(arg_xmlNode, "sixml:CustomerData"));
		}
		if (xmlHasChild(arg_xmlNode, "sixml:Language")) {
			this.m_Language = xmlGetChild(arg_xmlNode, "sixml:Language").getTextContent();
		}
		if (xmlHasChild(arg_xmlNode, "sixml:Basket")) {
			this.m_Basket = new Basket(xmlGetChild(arg_xmlNode, "sixml:Basket"));
		}
	}

	@Override
	public XmlNode toXmlNode() {
		// Children are appended in this fixed order, UsrId first and Basket last, so moving a
		// block changes the element order in the output. Null fields are skipped entirely.
		XmlNode xmlNode_ = new XmlNode("sixml:Request");
		xmlSetAttribute(xmlNode_, "xmlns:sixml", "http://www.worldline.com/");
		if (this.m_FunctionGroup != null) {
			xmlSetAttribute(xmlNode_, "FunctionGroup", this.m_FunctionGroup);
		}
		if (this.m_Function != null) {
			xmlSetAttribute(xmlNode_, "Function", this.m_Function);
		}
		if (this.m_SequenceNumber != null) {
			xmlSetAttribute(xmlNode_, "SequenceNumber", this.m_SequenceNumber.toString());
		}
		if (this.m_UsrId != null) {
			// The Long is written in decimal, e.g. 42 becomes "42", which the parser's
			// Long.parseLong reads back unchanged.
			xmlAddChild(xmlNode_, "sixml:UsrId", this.m_UsrId.toString());
		}
		if (this.m_Amount != null) {
			// Nested types are passed as objects, not text, unlike UsrId and Language, which are
			// passed as strings.
			xmlAddChild(xmlNode_, "sixml:Amount", this.m_Amount);
		}
		if (this.m_TransactionData != null) {
			xmlAddChild(xmlNode_, "sixml:TransactionData", this.m_TransactionData);
		}
		if (this.m_MerchantOptionList != null) {
			xmlAddChild(xmlNode_, "sixml:MerchantOptionList", this.m_MerchantOptionList);
		}
		if (this.m_CustomerData != null) {
			xmlAddChild(xmlNode_, "sixml:CustomerData", this.m_CustomerData);
		}
		if (this.m_Language != null) {
			xmlAddChild(xmlNode_, "sixml:Language", this.m_Language);
		}
		if (this.m_Basket != null) {
			xmlAddChild(xmlNode_, "sixml:Basket", this.m_Basket);
		}
		return xmlNode_;
	}

	public Amount getAmount() {
		return this.m_Amount;
	}

	public Basket getBasket() {
		return this.m_Basket;
	}

	public CustomerData getCustomerData() {
		return this.m_CustomerData;
	}

	@Override
	public String getFunction() {
		return this.m_Function;
	}

	@Override
	public String getFunctionGroup() {
		return this.m_FunctionGroup;
	}

	public String getLanguage() {
		return this.m_Language;
	}

	public MerchantOptionList getMerchantOptionList() {
		return this.m_MerchantOptionList;
	}

	@Override
	public Long getSequenceNumber() {
		return this.m_SequenceNumber;
	}

	public TransactionData getTransactionData() {
		return this.m_TransactionData;
	}

	public Long getUsrId() {
		return this.m_UsrId;
	}

	/**
	 * The setters store the given reference without copying. A caller that keeps and later edits
	 * the Amount or another nested object therefore also changes this request.
	 */
	public void setAmount(Amount arg_Amount) {
		this.m_Amount = arg_Amount;
	}

	public void setBasket(Basket arg_Basket) {
		this.m_Basket = arg_Basket;
	}

	public void setCustomerData(CustomerData arg_CustomerData) {
		this.m_CustomerData = arg_CustomerData;
	}

	public void setFunction(String arg_Function) {
		this.m_Function = arg_Function;
	}

	public void setFunctionGroup(String arg_FunctionGroup) {
		this.m_FunctionGroup = arg_FunctionGroup;
	}

	public void setLanguage(String arg_Language) {
		this.m_Language = arg_Language;
	}

	public void setMerchantOptionList(MerchantOptionList arg_MerchantOptionList) {
		this.m_MerchantOptionList = arg_MerchantOptionList;
	}

	public void setSequenceNumber(Long arg_SequenceNumber) {
		this.m_SequenceNumber = arg_SequenceNumber;
	}

	public void setTransactionData(TransactionData arg_TransactionData) {
		this.m_TransactionData = arg_TransactionData;
	}

	public void setUsrId(Long arg_UsrId) {
		this.m_UsrId = arg_UsrId;
	}

    /**
     * Adapts the XmlNode constructor to the factory interface, producing a new Request_Credit per
     * node.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(
            XmlNode node) {
            return new Request_Credit(node);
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
	private Basket m_Basket;

}
