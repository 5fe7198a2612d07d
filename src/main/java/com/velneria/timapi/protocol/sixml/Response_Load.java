/*
 * Holds the fields of a Load response in the FinTransaction function group and converts them to
 * and from an XmlNode tree. A message is built in one of three ways: empty with its FunctionGroup
 * and Function preset, as a copy of another instance, or parsed from a node, which the nested
 * Factory does for callers that hold only XML. The scalar values (FunctionGroup, Function,
 * SequenceNumber, ResultCode, TimeStamp) map to XML attributes, while amounts, card, print and
 * customer data map to sixml child elements that their own classes read and write. Every field is
 * optional: a null field is left out of toXmlNode output, and a missing attribute or child leaves
 * its field null when parsing.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_Load extends SixmlMessage
{
	/**
	 * Presets FunctionGroup to FinTransaction and Function to Load through the setters, so a new
	 * response serializes with those two attributes; all other fields stay null until set.
	 */
	public Response_Load()
	{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_TransactionInformation = null;
		m_Amount = null;
		m_AmountDcc = null;
		m_AmountSaldo = null;
		m_DccDisclaimer = null;
		m_Disclaimer = null;
		m_CardData = null;
		m_PrintData = null;
		m_CustomerData = null;
		
		setFunctionGroup("FinTransaction");
		setFunction("Load");
	}

	/**
	 * Strings, Longs and the TimeDate are shared by reference, while each non-null nested element
	 * is rebuilt with its own copy constructor, so the two instances do not share those nested
	 * objects.
	 */
	public Response_Load(Response_Load o)
	{
		super(o);
		
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_TransactionInformation = null;
		m_Amount = null;
		m_AmountDcc = null;
		m_AmountSaldo = null;
		m_DccDisclaimer = null;
		m_Disclaimer = null;
		m_CardData = null;
		m_PrintData = null;
		m_CustomerData = null;
		
		
		m_FunctionGroup = o.m_FunctionGroup;
		m_Function = o.m_Function;
		m_SequenceNumber = o.m_SequenceNumber;
		m_ResultCode = o.m_ResultCode;
		m_TimeStamp = o.m_TimeStamp;
		m_TransactionInformation = (o.m_TransactionInformation != null) ? new TransactionInformation(o.m_TransactionInformation) : null;
		m_Amount = (o.m_Amount != null) ? new Amount(o.m_Amount) : null;
		m_AmountDcc = (o.m_AmountDcc != null) ? new AmountDcc(o.m_AmountDcc) : null;
		m_AmountSaldo = (o.m_AmountSaldo != null) ? new AmountSaldo(o.m_AmountSaldo) : null;
		m_DccDisclaimer = o.m_DccDisclaimer;
		m_Disclaimer = o.m_Disclaimer;
		m_CardData = (o.m_CardData != null) ? new CardData(o.m_CardData) : null;
		m_PrintData = (o.m_PrintData != null) ? new PrintData(o.m_PrintData) : null;
		m_CustomerData = (o.m_CustomerData != null) ? new CustomerData(o.m_CustomerData) : null;
	}

	/**
	 * Parses a received response node; unlike the no-argument constructor it presets nothing, so
	 * FunctionGroup and Function stay null when the node lacks those attributes.
	 */
	public Response_Load(XmlNode node)
	{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_TransactionInformation = null;
		m_Amount = null;
		m_AmountDcc = null;
		m_AmountSaldo = null;
		m_DccDisclaimer = null;
		m_Disclaimer = null;
		m_CardData = null;
		m_PrintData = null;
		m_CustomerData = null;
	
		if(xmlHasAttribute(node, "FunctionGroup")){
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}
		if(xmlHasAttribute(node, "Function")){
			m_Function = xmlGetAttribute(node, "Function");
		}
		if(xmlHasAttribute(node, "SequenceNumber")){
			// An empty attribute becomes 0 rather than null: SequenceNumber="" gives 0 and
			// SequenceNumber="42" gives 42, while a non-numeric value makes Long.parseLong throw
			// NumberFormatException out of the constructor.
			m_SequenceNumber = ((xmlGetAttribute(node, "SequenceNumber").isEmpty() == false) ?Long.parseLong(xmlGetAttribute(node, "SequenceNumber")):(long) 0);
		}
		if(xmlHasAttribute(node, "ResultCode")){
			m_ResultCode = ((xmlGetAttribute(node, "ResultCode").isEmpty() == false) ?Long.parseLong(xmlGetAttribute(node, "ResultCode")):(long) 0);
		}
		if(xmlHasAttribute(node, "TimeStamp")){
			// Uses the same pattern that toXmlNode formats with, so a parsed timestamp is written
			// back in the same form.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp"));
		}
		if(xmlHasChild(node, "sixml:TransactionInformation")){
			m_TransactionInformation = new TransactionInformation(xmlGetChild(node, "sixml:TransactionInformation"));
		}
		if(xmlHasChild(node, "sixml:Amount")){
			m_Amount = new Amount(xmlGetChild(node, "sixml:Amount"));
		}
		if(xmlHasChild(node, "sixml:AmountDcc")){
			m_AmountDcc = new AmountDcc(xmlGetChild(node, "sixml:AmountDcc"));
		}
		if(xmlHasChild(node, "sixml:AmountSaldo")){
			m_AmountSaldo = new AmountSaldo(xmlGetChild(node, "sixml:AmountSaldo"));
		}
		if(xmlHasChild(node, "sixml:DccDisclaimer")){
			// The disclaimers are plain text elements, so only their text content is kept instead
			// of a nested object.
			m_DccDisclaimer = xmlGetChild(node, "sixml:DccDisclaimer").getTextContent();
		}
		if(xmlHasChild(node, "sixml:Disclaimer")){
			m_Disclaimer = xmlGetChild(node, "sixml:Disclaimer").getTextContent();
		}
		if(xmlHasChild(node, "sixml:CardData")){
			m_CardData = new CardData(xmlGetChild(node, "sixml:CardData"));
		}
		if(xmlHasChild(node, "sixml:PrintData")){
			m_PrintData = new PrintData(xmlGetChild(node, "sixml:PrintData"));
		}
		if(xmlHasChild(node, "sixml:CustomerData")){
			m_CustomerData = new CustomerData(xmlGetChild(node, "sixml:CustomerData"));
		}
	}

	/**
	 * Builds a sixml:Response element and declares the sixml namespace prefix on it, then writes
	 * each non-null field: scalars as attributes first, then children in a fixed order of
	 * transaction information, the three amounts, the two disclaimers, card, print and customer
	 * data.
	 */
	public XmlNode toXmlNode()
	{
		XmlNode e = new XmlNode("sixml:Response");

		xmlSetAttribute(e, "xmlns:sixml", "http://www.worldline.com/");

		if(m_FunctionGroup != null){
			xmlSetAttribute(e, "FunctionGroup", m_FunctionGroup);
		}
		if(m_Function != null){
			xmlSetAttribute(e, "Function", m_Function);
		}
		if(m_SequenceNumber != null){
			// Numeric attributes are written with Long.toString, so a value that was parsed from
			// an empty attribute comes back as "0", not as an empty string.
			xmlSetAttribute(e, "SequenceNumber", m_SequenceNumber.toString());
		}
		if(m_ResultCode != null){
			xmlSetAttribute(e, "ResultCode", m_ResultCode.toString());
		}
		if(m_TimeStamp != null){
			xmlSetAttribute(e, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		}		if(m_TransactionInformation != null){
			xmlAddChild(e, "sixml:TransactionInformation", m_TransactionInformation);
		}		if(m_Amount != null){
			xmlAddChild(e, "sixml:Amount", m_Amount);
		}		if(m_AmountDcc != null){
			xmlAddChild(e, "sixml:AmountDcc", m_AmountDcc);
		}		if(m_AmountSaldo != null){
			xmlAddChild(e, "sixml:AmountSaldo", m_AmountSaldo);
		}		if(m_DccDisclaimer != null){
			xmlAddChild(e, "sixml:DccDisclaimer", m_DccDisclaimer);
		}		if(m_Disclaimer != null){
			xmlAddChild(e, "sixml:Disclaimer", m_Disclaimer);
		}		if(m_CardData != null){
			xmlAddChild(e, "sixml:CardData", m_CardData);
		}		if(m_PrintData != null){
			xmlAddChild(e, "sixml:PrintData", m_PrintData);
		}		if(m_CustomerData != null){
			xmlAddChild(e, "sixml:CustomerData", m_CustomerData);
		}
		return e;
	}
	
	public Amount getAmount()
	{
		return m_Amount;
	}
	
	public AmountDcc getAmountDcc()
	{
		return m_AmountDcc;
	}
	
	public AmountSaldo getAmountSaldo()
	{
		return m_AmountSaldo;
	}
	
	public CardData getCardData()
	{
		return m_CardData;
	}
	
	public CustomerData getCustomerData()
	{
		return m_CustomerData;
	}
	
	public String getDccDisclaimer()
	{
		return m_DccDisclaimer;
	}
	
	
	public String getDisclaimer()
	{
		return m_Disclaimer;
	}
	
	public String getFunction()
	{
		return m_Function;
	}
	
	public String getFunctionGroup()
	{
		return m_FunctionGroup;
	}
	
	public PrintData getPrintData()
	{
		return m_PrintData;
	}
	
	public Long getResultCode()
	{
		return m_ResultCode;
	}
	
	public Long getSequenceNumber()
	{
		return m_SequenceNumber;
	}

	public TimeDate getTimeStamp()
	{
		return m_TimeStamp;
	}
	
	public TransactionInformation getTransactionInformation()
	{
		return m_TransactionInformation;
	}
	
	/**
	 * Setters store the value as given; passing null removes the matching element from toXmlNode
	 * output.
	 */
	public void setAmount(Amount value)
	{
		m_Amount = value;
	}
	
	public void setAmountDcc(AmountDcc value)
	{
		m_AmountDcc = value;
	}
	
	public void setAmountSaldo(AmountSaldo value)
	{
		m_AmountSaldo = value;
	}
	
	public void setCardData(CardData value)
	{
		m_CardData = value;
	}
	
	public void setCustomerData(CustomerData value)
	{
		m_CustomerData = value;
	}
	
	public void setDccDisclaimer(String value)
	{
		m_DccDisclaimer = value;
	}
	
	
	public void setDisclaimer(String value)
	{
		m_Disclaimer = value;
	}
	
	public void setFunction(String value)
	{
		m_Function = value;
	}
	
	public void setFunctionGroup(String value)
	{
		m_FunctionGroup = value;
	}
	
	public void setPrintData(PrintData value)
	{
		m_PrintData = value;
	}
	
	public void setResultCode(Long value)
	{
		m_ResultCode = value;
	}
	
	public void setSequenceNumber(Long value)
	{
		m_SequenceNumber = value;
	}

	public void setTimeStamp(TimeDate value)
	{
		m_TimeStamp = value;
	}
	
	public void setTransactionInformation(TransactionInformation value)
	{
		m_TransactionInformation = value;
	}

	// FIELDS
	/** 
	 * Fixed value that specifies the concerned superset of all
			 * possible messages.
	 */
	private String m_FunctionGroup;

	/** 
	 * Fixed value that specifies the concerned subset of all
			 * possible messages.
	 */
	private String m_Function;

	/**
	 * Read from the SequenceNumber attribute: null when the attribute is absent, 0 when it is
	 * present but empty.
	 */
	private Long m_SequenceNumber;

	/** 
	 * Return value of the entire request process.
	 */
	private Long m_ResultCode;

	/** 
	 * Timestamp of the response message.
	 */
	private TimeDate m_TimeStamp;

	/** 
	 * General information about the transaction.
	 */
	private TransactionInformation m_TransactionInformation;

	private Amount m_Amount;

	private AmountDcc m_AmountDcc;

	private AmountSaldo m_AmountSaldo;

	/** 
	 * DCC conversion disclaimer.
	 */
	private String m_DccDisclaimer;

	private String m_Disclaimer;

	private CardData m_CardData;

	/** 
	 * Optional.
	 */
	private PrintData m_PrintData;

	/** 
	 * Optional.
	 */
	private CustomerData m_CustomerData;

	/**
	 * Lets generic code turn a received node into a Response_Load without naming the class; each
	 * call parses a new instance.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		public SixmlMessage createMessage(XmlNode e)
		{
			return new Response_Load(e);
		}
	}
}
