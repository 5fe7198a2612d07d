/*
 * Models a FinTransaction request that unloads an amount, sent as a sixml:Request element.
 * Function group, function and sequence number travel as attributes. Amount, TransactionData,
 * MerchantOptionList and Language travel as child elements, the last as plain text. The
 * no-argument constructor presets the group and function names, while the XmlNode constructor
 * reads a received element without any presets. toXmlNode emits each non-null field in a fixed
 * order, and a null field is left out.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Unload extends SixmlMessage {

	private Amount	m_Amount	= null;
	private String	m_Function	= null;
	private String	m_FunctionGroup	= null;
	private String	m_Language	= null;
	private MerchantOptionList	m_MerchantOptionList	= null;
	private Long	m_SequenceNumber	= null;
	private TransactionData	m_TransactionData	= null;

	public Request_Unload() {
		setFunctionGroup("FinTransaction");
		setFunction("Unload");
	}

	public Request_Unload(Request_Unload _params) {
		super(_params);
		m_FunctionGroup	= _params.m_FunctionGroup;
		m_Function	= _params.m_Function;
		m_SequenceNumber	= _params.m_SequenceNumber;
		// Each nested object is rebuilt through its own constructor instead of being shared, so
		// the copy holds distinct Amount, TransactionData and MerchantOptionList objects. The
		// strings and the Long are shared as they are.
		m_Amount	= _params.m_Amount != null ? new Amount(_params.m_Amount) : null;
		m_TransactionData	= _params.m_TransactionData != null ? new TransactionData(_params.m_TransactionData) : null;
		m_MerchantOptionList	= _params.m_MerchantOptionList != null ? new MerchantOptionList(_params.m_MerchantOptionList) : null;
		m_Language	= _params.m_Language;
	}

	/**
	 * Any attribute or child that is missing leaves its field null, including the function group
	 * and function that the no-argument constructor would preset.
	 */
	public Request_Unload(XmlNode _params) {
		if (xmlHasAttribute(_params, "FunctionGroup"))
			m_FunctionGroup	= xmlGetAttribute(_params, "FunctionGroup");
		if (xmlHasAttribute(_params, "Function"))
			m_Function	= xmlGetAttribute(_params, "Function");
		// An empty SequenceNumber attribute becomes 0 rather than null, and non-numeric text
		// throws NumberFormatException from Long.parseLong.
		if (xmlHasAttribute(_params, "SequenceNumber"))
			m_SequenceNumber	= !xmlGetAttribute(_params, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(_params, "SequenceNumber")) : 0;
		// Each nested child element is passed to the matching type's constructor, which decides
		// how its contents are read.
		if (xmlHasChild(_params, "sixml:Amount"))
			m_Amount	= new Amount(xmlGetChild(_params, "sixml:Amount"));
		if (xmlHasChild(_params, "sixml:TransactionData"))
			m_TransactionData	= new TransactionData(xmlGetChild(_params, "sixml:TransactionData"));
		if (xmlHasChild(_params, "sixml:MerchantOptionList"))
			m_MerchantOptionList	= new MerchantOptionList(xmlGetChild(_params, "sixml:MerchantOptionList"));
		// Language is taken from the child's text content, unlike the other three children, which
		// become objects.
		if (xmlHasChild(_params, "sixml:Language"))
			m_Language	= xmlGetChild(_params, "sixml:Language").getTextContent();
	}

	@Override
	public XmlNode toXmlNode() {
		// Attributes come first, then children in the order Amount, TransactionData,
		// MerchantOptionList, Language, whatever order the setters were called in.
		XmlNode params = new XmlNode("sixml:Request");
		xmlSetAttribute(params, "xmlns:sixml", "http://www.worldline.com/");

		if (m_FunctionGroup != null)
			xmlSetAttribute(params, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null)
			xmlSetAttribute(params, "Function", m_Function);
		if (m_SequenceNumber != null)
			xmlSetAttribute(params, "SequenceNumber", m_SequenceNumber.toString());
		if (m_Amount != null)
			xmlAddChild(params, "sixml:Amount", m_Amount);
		if (m_TransactionData != null)
			xmlAddChild(params, "sixml:TransactionData", m_TransactionData);
		if (m_MerchantOptionList != null)
			xmlAddChild(params, "sixml:MerchantOptionList", m_MerchantOptionList);
		if (m_Language != null)
			xmlAddChild(params, "sixml:Language", m_Language);

		return params;
	}

	/**
	 * Returns the stored Amount itself, so changes made through it alter this request. The other
	 * object getters behave the same way.
	 */
	public Amount getAmount() {
		return m_Amount;
	}

	public String getFunction() {
		return m_Function;
	}

	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	public String getLanguage() {
		return m_Language;
	}

	public MerchantOptionList getMerchantOptionList() {
		return m_MerchantOptionList;
	}

	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}

	public TransactionData getTransactionData() {
		return m_TransactionData;
	}

	/**
	 * Stores the given reference without copying, and null drops the Amount child from later
	 * output.
	 */
	public void setAmount(Amount param) {
		m_Amount = param;
	}

	public void setFunction(String param) {
		m_Function = param;
	}

	public void setFunctionGroup(String param) {
		m_FunctionGroup = param;
	}

	public void setLanguage(String param) {
		m_Language = param;
	}

	public void setMerchantOptionList(MerchantOptionList param) {
		m_MerchantOptionList = param;
	}

	public void setSequenceNumber(Long param) {
		m_SequenceNumber = param;
	}

	public void setTransactionData(TransactionData param) {
		m_TransactionData = param;
	}

	/**
	 * Builds a request only from an XmlNode, so the result carries just the attributes and
	 * children present in that element.
	 */
	static public class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode _params) {
			return new Request_Unload(_params);
		}
	}

}
