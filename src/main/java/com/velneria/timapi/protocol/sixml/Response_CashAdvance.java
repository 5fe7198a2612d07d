/*
 * Holds a SIXML response whose preset function group and function are FinTransaction and
 * CashAdvance, and converts it to and from an XmlNode. An instance is built empty with those two
 * names preset, copied from another instance, or parsed from a node through the nested Factory.
 * Header values are stored as attributes, and the amounts, card, print and customer data are
 * stored as nested child objects. toXmlNode writes back only the fields that are non-null, so an
 * attribute or child missing from a parsed node stays missing when the message is serialised
 * again.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_CashAdvance extends SixmlMessage {
	
	/**
	 * Every field starts null, and null means toXmlNode leaves out that attribute or child
	 * element.
	 */
	private String m_FunctionGroup = null;
	
	private String m_Function = null;
	
	private Long m_SequenceNumber = null;
	
	private Long m_ResultCode = null;
	
	private TimeDate m_TimeStamp = null;
	
	private TransactionInformation m_TransactionInformation = null;
	
	private Amount m_Amount = null;
	
	private AmountDue m_AmountDue = null;
	
	private AmountDcc m_AmountDcc = null;
	
	private AmountSaldo m_AmountSaldo = null;
	
	private String m_DccDisclaimer = null;
	
	private String m_Disclaimer = null;
	
	private CardData m_CardData = null;
	
	private PrintData m_PrintData = null;
	
	private CustomerData m_CustomerData = null;
	
	/**
	 * Presets the group and function names through the setters; every other field stays null until
	 * a setter fills it.
	 */
	public Response_CashAdvance() {
		super();
		
		setFunctionGroup("FinTransaction");
		
		setFunction("CashAdvance");
	}
	
	/**
	 * Strings, Longs and the TimeDate are taken over by reference, so the copy shares the
	 * original's TimeStamp object. Each non-null nested element is rebuilt with its own copy
	 * constructor, and a null one stays null.
	 */
	public Response_CashAdvance(Response_CashAdvance a_Original) {
		super(a_Original);
		
		m_FunctionGroup = a_Original.m_FunctionGroup;
		
		m_Function = a_Original.m_Function;
		
		m_SequenceNumber = a_Original.m_SequenceNumber;
		
		m_ResultCode = a_Original.m_ResultCode;
		
		m_TimeStamp = a_Original.m_TimeStamp;
		
		if(a_Original.m_TransactionInformation != null) m_TransactionInformation = new TransactionInformation(a_Original.m_TransactionInformation);
		
		if(a_Original.m_Amount != null) m_Amount = new Amount(a_Original.m_Amount);
		
		if(a_Original.m_AmountDue != null) m_AmountDue = new AmountDue(a_Original.m_AmountDue);
		
		if(a_Original.m_AmountDcc != null) m_AmountDcc = new AmountDcc(a_Original.m_AmountDcc);
		
		if(a_Original.m_AmountSaldo != null) m_AmountSaldo = new AmountSaldo(a_Original.m_AmountSaldo);
		
		m_DccDisclaimer = a_Original.m_DccDisclaimer;
		
		m_Disclaimer = a_Original.m_Disclaimer;
		
		if(a_Original.m_CardData != null) m_CardData = new CardData(a_Original.m_CardData);
		
		if(a_Original.m_PrintData != null) m_PrintData = new PrintData(a_Original.m_PrintData);
		
		if(a_Original.m_CustomerData != null) m_CustomerData = new CustomerData(a_Original.m_CustomerData);
	}
	
	/**
	 * Unlike the no-argument constructor, this one presets no names. Any attribute or child
	 * missing from the node leaves its field null, so getFunction returns null for a node without
	 * a Function attribute.
	 */
	public Response_CashAdvance(XmlNode a_Node) {
		super();
		
		if(xmlHasAttribute(a_Node, "FunctionGroup")) m_FunctionGroup = xmlGetAttribute(a_Node, "FunctionGroup");
		
		if(xmlHasAttribute(a_Node, "Function")) m_Function = xmlGetAttribute(a_Node, "Function");
		
		// An empty attribute value becomes 0, and a numeric one such as "17" becomes 17L. Text
		// that Long.parseLong rejects throws NumberFormatException out of the constructor.
		if(xmlHasAttribute(a_Node, "SequenceNumber")) m_SequenceNumber = (!xmlGetAttribute(a_Node, "SequenceNumber").isEmpty()) ? Long.parseLong(xmlGetAttribute(a_Node, "SequenceNumber")) : 0;
		
		if(xmlHasAttribute(a_Node, "ResultCode")) m_ResultCode = (!xmlGetAttribute(a_Node, "ResultCode").isEmpty()) ? Long.parseLong(xmlGetAttribute(a_Node, "ResultCode")) : 0;
		
		// toXmlNode formats with the same pattern, so a parsed stamp is written back in the same
		// layout.
		if(xmlHasAttribute(a_Node, "TimeStamp")) m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(a_Node, "TimeStamp"));
		
		// Children are matched by their "sixml:" prefixed names, and each one found is handed to
		// the nested type's node constructor.
		if(xmlHasChild(a_Node, "sixml:TransactionInformation")) m_TransactionInformation = new TransactionInformation(xmlGetChild(a_Node, "sixml:TransactionInformation"));
		
		if(xmlHasChild(a_Node, "sixml:Amount")) m_Amount = new Amount(xmlGetChild(a_Node, "sixml:Amount"));
		
		if(xmlHasChild(a_Node, "sixml:AmountDue")) m_AmountDue = new AmountDue(xmlGetChild(a_Node, "sixml:AmountDue"));
		
		if(xmlHasChild(a_Node, "sixml:AmountDcc")) m_AmountDcc = new AmountDcc(xmlGetChild(a_Node, "sixml:AmountDcc"));
		
		if(xmlHasChild(a_Node, "sixml:AmountSaldo")) m_AmountSaldo = new AmountSaldo(xmlGetChild(a_Node, "sixml:AmountSaldo"));
		
		// Both disclaimers are kept as the plain text content of their elements rather than as
		// nested objects.
		if(xmlHasChild(a_Node, "sixml:DccDisclaimer")) m_DccDisclaimer = xmlGetChild(a_Node, "sixml:DccDisclaimer").getTextContent();
		
		if(xmlHasChild(a_Node, "sixml:Disclaimer")) m_Disclaimer = xmlGetChild(a_Node, "sixml:Disclaimer").getTextContent();
		
		if(xmlHasChild(a_Node, "sixml:CardData")) m_CardData = new CardData(xmlGetChild(a_Node, "sixml:CardData"));
		
		if(xmlHasChild(a_Node, "sixml:PrintData")) m_PrintData = new PrintData(xmlGetChild(a_Node, "sixml:PrintData"));
		
		if(xmlHasChild(a_Node, "sixml:CustomerData")) m_CustomerData = new CustomerData(xmlGetChild(a_Node, "sixml:CustomerData"));
	}
	
	@Override
	public XmlNode toXmlNode() {
		// The namespace declaration is written unconditionally; each other attribute is written
		// only when its field is non-null.
		XmlNode result = new XmlNode("sixml:Response");
		
		xmlSetAttribute(result, "xmlns:sixml", "http://www.worldline.com/");
		
		if(m_FunctionGroup != null) xmlSetAttribute(result, "FunctionGroup", m_FunctionGroup);
		
		if(m_Function != null) xmlSetAttribute(result, "Function", m_Function);
		
		if(m_SequenceNumber != null) xmlSetAttribute(result, "SequenceNumber", m_SequenceNumber.toString());
		
		if(m_ResultCode != null) xmlSetAttribute(result, "ResultCode", m_ResultCode.toString());
		
		if(m_TimeStamp != null) xmlSetAttribute(result, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		
		// Children are appended in this fixed order, whatever order they had in a parsed node.
		if(m_TransactionInformation != null) xmlAddChild(result, "sixml:TransactionInformation", m_TransactionInformation);
		
		if(m_Amount != null) xmlAddChild(result, "sixml:Amount", m_Amount);
		
		if(m_AmountDue != null) xmlAddChild(result, "sixml:AmountDue", m_AmountDue);
		
		if(m_AmountDcc != null) xmlAddChild(result, "sixml:AmountDcc", m_AmountDcc);
		
		if(m_AmountSaldo != null) xmlAddChild(result, "sixml:AmountSaldo", m_AmountSaldo);
		
		// The disclaimers are added from plain strings, matching how the node constructor read
		// them as text content.
		if(m_DccDisclaimer != null) xmlAddChild(result, "sixml:DccDisclaimer", m_DccDisclaimer);
		
		if(m_Disclaimer != null) xmlAddChild(result, "sixml:Disclaimer", m_Disclaimer);
		
		if(m_CardData != null) xmlAddChild(result, "sixml:CardData", m_CardData);
		
		if(m_PrintData != null) xmlAddChild(result, "sixml:PrintData", m_PrintData);
		
		if(m_CustomerData != null) xmlAddChild(result, "sixml:CustomerData", m_CustomerData);
		
		return result;
	}
	
	/**
	 * Getters return the stored reference itself, or null when the element was absent or never
	 * set.
	 */
	public Amount getAmount() {
		return m_Amount;
	}
	
	public AmountDcc getAmountDcc() {
		return m_AmountDcc;
	}
	
	public AmountDue getAmountDue() {
		return m_AmountDue;
	}
	
	public AmountSaldo getAmountSaldo() {
		return m_AmountSaldo;
	}
	
	public CardData getCardData() {
		return m_CardData;
	}
	
	public CustomerData getCustomerData() {
		return m_CustomerData;
	}
	
	public String getDccDisclaimer() {
		return m_DccDisclaimer;
	}
	
	public String getDisclaimer() {
		return m_Disclaimer;
	}
	
	@Override
	public String getFunction() {
		return m_Function;
	}
	
	@Override
	public String getFunctionGroup() {
		return m_FunctionGroup;
	}
	
	public PrintData getPrintData() {
		return m_PrintData;
	}
	
	@Override
	public Long getResultCode() {
		return m_ResultCode;
	}
	
	@Override
	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}
	
	public TimeDate getTimeStamp() {
		return m_TimeStamp;
	}
	
	public TransactionInformation getTransactionInformation() {
		return m_TransactionInformation;
	}
	
	/**
	 * Setters store the given reference as it is. Passing null removes that attribute or element
	 * from the next toXmlNode output.
	 */
	public void setAmount(Amount a_Amount) {
		m_Amount = a_Amount;
	}
	
	public void setAmountDcc(AmountDcc a_AmountDcc) {
		m_AmountDcc = a_AmountDcc;
	}
	
	public void setAmountDue(AmountDue a_AmountDue) {
		m_AmountDue = a_AmountDue;
	}
	
	public void setAmountSaldo(AmountSaldo a_AmountSaldo) {
		m_AmountSaldo = a_AmountSaldo;
	}
	
	public void setCardData(CardData a_CardData) {
		m_CardData = a_CardData;
	}
	
	public void setCustomerData(CustomerData a_CustomerData) {
		m_CustomerData = a_CustomerData;
	}
	
	public void setDccDisclaimer(String a_DccDisclaimer) {
		m_DccDisclaimer = a_DccDisclaimer;
	}
	
	public void setDisclaimer(String a_Disclaimer) {
		m_Disclaimer = a_Disclaimer;
	}
	
	public void setFunction(String a_Function) {
		m_Function = a_Function;
	}
	
	public void setFunctionGroup(String a_FunctionGroup) {
		m_FunctionGroup = a_FunctionGroup;
	}
	
	public void setPrintData(PrintData a_PrintData) {
		m_PrintData = a_PrintData;
	}
	
	public void setResultCode(Long a_ResultCode) {
		m_ResultCode = a_ResultCode;
	}
	
	public void setSequenceNumber(Long a_SequenceNumber) {
		m_SequenceNumber = a_SequenceNumber;
	}
	
	public void setTimeStamp(TimeDate a_TimeStamp) {
		m_TimeStamp = a_TimeStamp;
	}
	
	public void setTransactionInformation(TransactionInformation a_TransactionInformation) {
		m_TransactionInformation = a_TransactionInformation;
	}
	
	/**
	 * Lets code that works with SixmlMessageFactories.Factory build this response from a parsed
	 * node without naming the class.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode a_Node) {
			return new Response_CashAdvance(a_Node);
		}
	}
}
