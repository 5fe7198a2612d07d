/*
 * Models a FinTransaction Reversal request carrying header attributes, a user id and three nested
 * data blocks, and converts it to and from an XmlNode. The no-argument constructor presets the two
 * header attributes that name the request. The XmlNode constructor fills only what the node
 * contains. toXmlNode writes back every non-null field, so a parsed node re-serializes to the same
 * shape, except that empty numbers come back as 0. The nested Factory lets generic code build this
 * request from a node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Reversal extends SixmlMessage
{
	private String m_FunctionGroup = null;

	private String m_Function = null;

	/**
	 * Null means toXmlNode leaves the attribute out; a parsed empty attribute becomes 0 instead,
	 * so null and 0 are different states.
	 */
	private Long m_SequenceNumber = null;

	private Long m_UsrId = null;

	private TransactionData m_TransactionData = null;

	private MerchantOptionList m_MerchantOptionList = null;

	private CustomerData m_CustomerData = null;

	/**
	 * Only FunctionGroup and Function get values here; SequenceNumber, UsrId and the three nested
	 * blocks stay null and are not written until a setter fills them.
	 */
	public Request_Reversal() {
		super();
		setFunctionGroup("FinTransaction");
		setFunction("Reversal");
	}
	
	/**
	 * String and Long values are shared by reference, which is enough since both types are
	 * immutable. Each non-null nested block is rebuilt through its own copy constructor rather
	 * than shared.
	 */
	public Request_Reversal(Request_Reversal model)
	{
		super(model);
		m_FunctionGroup = model.m_FunctionGroup;
		m_Function = model.m_Function;
		m_SequenceNumber = model.m_SequenceNumber;
		m_UsrId = model.m_UsrId;
		m_TransactionData = model.m_TransactionData != null ? new TransactionData(model.m_TransactionData) : null;
		m_MerchantOptionList = model.m_MerchantOptionList != null ? new MerchantOptionList(model.m_MerchantOptionList) : null;
		m_CustomerData = model.m_CustomerData != null ? new CustomerData(model.m_CustomerData) : null;
	}

	/**
	 * Sets no defaults, so a node without a FunctionGroup or Function attribute leaves those
	 * fields null and they are dropped again on output.
	 */
	public Request_Reversal(XmlNode xml)
	{
		super();
		if (xmlHasAttribute(xml, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
		}
		if (xmlHasAttribute(xml, "Function")) {
			m_Function = xmlGetAttribute(xml, "Function");
		}
		if (xmlHasAttribute(xml, "SequenceNumber")) {
			// An empty attribute gives 0. For example, SequenceNumber="" becomes 0L and is written
			// back as "0". Non-numeric text makes Long.parseLong throw NumberFormatException.
			m_SequenceNumber = !xmlGetAttribute(xml, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "SequenceNumber") ) : 0L;
		}
		if (xmlHasChild(xml, "sixml:UsrId")) {
				// The child element's text follows the same rule as the attribute above: empty
				// text gives 0, and anything else must parse as a long.
				m_UsrId = !xmlGetChild(xml, "sixml:UsrId").getTextContent().isEmpty() ? Long.parseLong(xmlGetChild(xml, "sixml:UsrId").getTextContent()) : 0L;
		}
		if (xmlHasChild(xml, "sixml:TransactionData")) {
			m_TransactionData = new TransactionData(xmlGetChild(xml, "sixml:TransactionData"));
		}
		if (xmlHasChild(xml, "sixml:MerchantOptionList")) {
			m_MerchantOptionList = new MerchantOptionList(xmlGetChild(xml, "sixml:MerchantOptionList"));
		}
		if (xmlHasChild(xml, "sixml:CustomerData")) {
			m_CustomerData = new CustomerData(xmlGetChild(xml, "sixml:CustomerData"));
		}
	}

	public XmlNode toXmlNode()
	{
		// Attributes are set first, then children are appended in the order UsrId,
		// TransactionData, MerchantOptionList, CustomerData; a null field adds nothing.
		XmlNode xml = new XmlNode("sixml:Request");
		xmlSetAttribute(xml, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null) {
			xmlSetAttribute(xml, "FunctionGroup", m_FunctionGroup);
		}
		if (m_Function != null) {
			xmlSetAttribute(xml, "Function", m_Function);
		}
		if (m_SequenceNumber != null) {
			xmlSetAttribute(xml, "SequenceNumber", m_SequenceNumber.toString());
		}
		if (m_UsrId != null) {
			xmlAddChild(xml, "sixml:UsrId", m_UsrId.toString());
		}
		if (m_TransactionData != null) {
			xmlAddChild(xml, "sixml:TransactionData", m_TransactionData);
		}
		if (m_MerchantOptionList != null) {
			xmlAddChild(xml, "sixml:MerchantOptionList", m_MerchantOptionList);
		}
		if (m_CustomerData != null) {
			xmlAddChild(xml, "sixml:CustomerData", m_CustomerData);
		}
		return xml;
	}

	public static class Factory implements SixmlMessageFactories.Factory 
	{
		public SixmlMessage createMessage(XmlNode message) {
			return new Request_Reversal(message);
		}

	}

	public CustomerData getCustomerData() {
		return m_CustomerData;
	}

	public String getFunction() {
		return m_Function;
	}

	public String getFunctionGroup() {
		return m_FunctionGroup;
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

	public Long getUsrId() {
		return m_UsrId;
	}

	public void setCustomerData(CustomerData value) {
		m_CustomerData = value;
	}

	public void setFunction(String value) {
		m_Function = value;
	}

	public void setFunctionGroup(String value) {
		m_FunctionGroup = value;
	}

	public void setMerchantOptionList(MerchantOptionList value) {
		m_MerchantOptionList = value;
	}

	public void setSequenceNumber(Long value) {
		m_SequenceNumber = value;
	}

	public void setTransactionData(TransactionData value) {
		m_TransactionData = value;
	}

	public void setUsrId(Long value) {
		m_UsrId = value;
	}
}
