/*
 * Holds a SIXML response with NonFinTransaction and ClientIdentification as the preset group and
 * function, and converts it to and from an XmlNode. It is made of header attributes plus optional
 * balance, transaction and card child elements, and it has no TimeStamp attribute. Instances come
 * from the default constructor, from the copy constructor, or from the Factory parsing a node.
 * toXmlNode emits only non-null fields, so setting a field to null drops it from the output.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Response_ClientIdentification extends SixmlMessage {
	
	private String m_FunctionGroup = null;
	
	private String m_Function = null;
	
	private Long m_SequenceNumber = null;
	
	private Long m_ResultCode = null;
	
	private AmountSaldo m_AmountSaldo = null;
	
	private TransactionInformation m_TransactionInformation = null;
	
	private CardData m_CardData = null;
	
	public Response_ClientIdentification() {
		super();
		
		setFunctionGroup("NonFinTransaction");
		
		setFunction("ClientIdentification");
	}
	
	/**
	 * Names and numbers are shared by reference. Each non-null nested element is rebuilt through
	 * its copy constructor, so the two messages never hold the same nested object.
	 */
	public Response_ClientIdentification(Response_ClientIdentification a_Original) {
		super(a_Original);
		
		m_FunctionGroup = a_Original.m_FunctionGroup;
		
		m_Function = a_Original.m_Function;
		
		m_SequenceNumber = a_Original.m_SequenceNumber;
		
		m_ResultCode = a_Original.m_ResultCode;
		
		if(a_Original.m_AmountSaldo != null) m_AmountSaldo = new AmountSaldo(a_Original.m_AmountSaldo);
		
		if(a_Original.m_TransactionInformation != null) m_TransactionInformation = new TransactionInformation(a_Original.m_TransactionInformation);
		
		if(a_Original.m_CardData != null) m_CardData = new CardData(a_Original.m_CardData);
	}
	
	/**
	 * Fields whose attribute or child is absent stay null, including the names that the
	 * no-argument constructor would preset.
	 */
	public Response_ClientIdentification(XmlNode a_Node) {
		super();
		
		if(xmlHasAttribute(a_Node, "FunctionGroup")) m_FunctionGroup = xmlGetAttribute(a_Node, "FunctionGroup");
		
		if(xmlHasAttribute(a_Node, "Function")) m_Function = xmlGetAttribute(a_Node, "Function");
		
		// Empty text yields 0 rather than null, so a present but blank attribute is written back
		// as "0". Non-numeric text throws NumberFormatException.
		if(xmlHasAttribute(a_Node, "SequenceNumber")) m_SequenceNumber = (!xmlGetAttribute(a_Node, "SequenceNumber").isEmpty()) ? Long.parseLong(xmlGetAttribute(a_Node, "SequenceNumber")) : 0;
		
		if(xmlHasAttribute(a_Node, "ResultCode")) m_ResultCode = (!xmlGetAttribute(a_Node, "ResultCode").isEmpty()) ? Long.parseLong(xmlGetAttribute(a_Node, "ResultCode")) : 0;
		
		// Nested children are looked up by their "sixml:" prefixed names and parsed by each type's
		// node constructor.
		if(xmlHasChild(a_Node, "sixml:AmountSaldo")) m_AmountSaldo = new AmountSaldo(xmlGetChild(a_Node, "sixml:AmountSaldo"));
		
		if(xmlHasChild(a_Node, "sixml:TransactionInformation")) m_TransactionInformation = new TransactionInformation(xmlGetChild(a_Node, "sixml:TransactionInformation"));
		
		if(xmlHasChild(a_Node, "sixml:CardData")) m_CardData = new CardData(xmlGetChild(a_Node, "sixml:CardData"));
	}
	
	@Override
	public XmlNode toXmlNode() {
		XmlNode result = new XmlNode("sixml:Response");
		
		// The namespace declaration goes on every output element, while the other attributes
		// depend on their fields being non-null.
		xmlSetAttribute(result, "xmlns:sixml", "http://www.worldline.com/");
		
		if(m_FunctionGroup != null) xmlSetAttribute(result, "FunctionGroup", m_FunctionGroup);
		
		if(m_Function != null) xmlSetAttribute(result, "Function", m_Function);
		
		if(m_SequenceNumber != null) xmlSetAttribute(result, "SequenceNumber", m_SequenceNumber.toString());
		
		if(m_ResultCode != null) xmlSetAttribute(result, "ResultCode", m_ResultCode.toString());
		
		// Children are emitted in the order AmountSaldo, TransactionInformation, CardData,
		// whatever order the parsed node used.
		if(m_AmountSaldo != null) xmlAddChild(result, "sixml:AmountSaldo", m_AmountSaldo);
		
		if(m_TransactionInformation != null) xmlAddChild(result, "sixml:TransactionInformation", m_TransactionInformation);
		
		if(m_CardData != null) xmlAddChild(result, "sixml:CardData", m_CardData);
		
		return result;
	}
	
	/**
	 * Returns the stored reference, or null when the element was absent or never set.
	 */
	public AmountSaldo getAmountSaldo() {
		return m_AmountSaldo;
	}
	
	public CardData getCardData() {
		return m_CardData;
	}
	
	@Override
	public String getFunction() {
		return m_Function;
	}
	
	@Override
	public String getFunctionGroup() {
		return m_FunctionGroup;
	}
	
	@Override
	public Long getResultCode() {
		return m_ResultCode;
	}
	
	@Override
	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}
	
	public TransactionInformation getTransactionInformation() {
		return m_TransactionInformation;
	}
	
	/**
	 * Setters keep the given reference unchanged, and null removes the element from the next
	 * serialisation.
	 */
	public void setAmountSaldo(AmountSaldo a_AmountSaldo) {
		m_AmountSaldo = a_AmountSaldo;
	}
	
	public void setCardData(CardData a_CardData) {
		m_CardData = a_CardData;
	}
	
	public void setFunction(String a_Function) {
		m_Function = a_Function;
	}
	
	public void setFunctionGroup(String a_FunctionGroup) {
		m_FunctionGroup = a_FunctionGroup;
	}
	
	public void setResultCode(Long a_ResultCode) {
		m_ResultCode = a_ResultCode;
	}
	
	public void setSequenceNumber(Long a_SequenceNumber) {
		m_SequenceNumber = a_SequenceNumber;
	}
	
	public void setTransactionInformation(TransactionInformation a_TransactionInformation) {
		m_TransactionInformation = a_TransactionInformation;
	}
	
	/**
	 * Lets factory-based parsing create this response from a node through
	 * SixmlMessageFactories.Factory.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode a_Node) {
			return new Response_ClientIdentification(a_Node);
		}
	}
}
