/*
 * Holds the fields of a LoadVoucher response in the FinTransaction function group and converts
 * them to and from an XmlNode tree. It can be created empty with FunctionGroup and Function
 * preset, copied from another instance, or parsed from a node, which the nested Factory does for
 * generic callers. Scalar values map to attributes of a sixml:Response element, while transaction
 * information, amount, balance amount, disclaimer, card and print data map to child elements. Any
 * field may be null; a null field is omitted from output, and a missing attribute or child leaves
 * its field null on parse.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_LoadVoucher extends SixmlMessage
{
	/**
	 * Presets FunctionGroup to FinTransaction and Function to LoadVoucher, so a newly built
	 * response carries those attributes when serialized; everything else stays null.
	 */
	public Response_LoadVoucher()
	{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_TransactionInformation = null;
		m_Amount = null;
		m_AmountSaldo = null;
		m_Disclaimer = null;
		m_CardData = null;
		m_PrintData = null;
		
		setFunctionGroup("FinTransaction");
		setFunction("LoadVoucher");
	}

	/**
	 * Strings, Longs and the TimeDate are shared with the source, while each non-null nested
	 * element is rebuilt through its copy constructor, so the copy holds its own nested objects.
	 */
	public Response_LoadVoucher(Response_LoadVoucher o)
	{
		super(o);
		
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_TransactionInformation = null;
		m_Amount = null;
		m_AmountSaldo = null;
		m_Disclaimer = null;
		m_CardData = null;
		m_PrintData = null;
		
		
		m_FunctionGroup = o.m_FunctionGroup;
		m_Function = o.m_Function;
		m_SequenceNumber = o.m_SequenceNumber;
		m_ResultCode = o.m_ResultCode;
		m_TimeStamp = o.m_TimeStamp;
		m_TransactionInformation = (o.m_TransactionInformation != null) ? new TransactionInformation(o.m_TransactionInformation) : null;
		m_Amount = (o.m_Amount != null) ? new Amount(o.m_Amount) : null;
		m_AmountSaldo = (o.m_AmountSaldo != null) ? new AmountSaldo(o.m_AmountSaldo) : null;
		m_Disclaimer = o.m_Disclaimer;
		m_CardData = (o.m_CardData != null) ? new CardData(o.m_CardData) : null;
		m_PrintData = (o.m_PrintData != null) ? new PrintData(o.m_PrintData) : null;
	}

	/**
	 * Presets nothing, so FunctionGroup and Function are null when the node lacks those
	 * attributes; each remaining field is filled only if its attribute or child is present.
	 */
	public Response_LoadVoucher(XmlNode node)
	{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_TransactionInformation = null;
		m_Amount = null;
		m_AmountSaldo = null;
		m_Disclaimer = null;
		m_CardData = null;
		m_PrintData = null;
	
		if(xmlHasAttribute(node, "FunctionGroup")){
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}
		if(xmlHasAttribute(node, "Function")){
			m_Function = xmlGetAttribute(node, "Function");
		}
		if(xmlHasAttribute(node, "SequenceNumber")){
			// An empty attribute yields 0, not null: ResultCode="" gives 0 and ResultCode="7"
			// gives 7; a non-numeric value throws NumberFormatException from Long.parseLong and
			// aborts the constructor.
			m_SequenceNumber = ((xmlGetAttribute(node, "SequenceNumber").isEmpty() == false) ?Long.parseLong(xmlGetAttribute(node, "SequenceNumber")):(long) 0);
		}
		if(xmlHasAttribute(node, "ResultCode")){
			m_ResultCode = ((xmlGetAttribute(node, "ResultCode").isEmpty() == false) ?Long.parseLong(xmlGetAttribute(node, "ResultCode")):(long) 0);
		}
		if(xmlHasAttribute(node, "TimeStamp")){
			// The pattern matches the one toXmlNode formats with, keeping a parse-then-write round
			// trip in the same form.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp"));
		}
		if(xmlHasChild(node, "sixml:TransactionInformation")){
			m_TransactionInformation = new TransactionInformation(xmlGetChild(node, "sixml:TransactionInformation"));
		}
		if(xmlHasChild(node, "sixml:Amount")){
			m_Amount = new Amount(xmlGetChild(node, "sixml:Amount"));
		}
		if(xmlHasChild(node, "sixml:AmountSaldo")){
			m_AmountSaldo = new AmountSaldo(xmlGetChild(node, "sixml:AmountSaldo"));
		}
		if(xmlHasChild(node, "sixml:Disclaimer")){
			// The disclaimer is a plain text element, so only its text content is stored.
			m_Disclaimer = xmlGetChild(node, "sixml:Disclaimer").getTextContent();
		}
		if(xmlHasChild(node, "sixml:CardData")){
			m_CardData = new CardData(xmlGetChild(node, "sixml:CardData"));
		}
		if(xmlHasChild(node, "sixml:PrintData")){
			m_PrintData = new PrintData(xmlGetChild(node, "sixml:PrintData"));
		}
	}

	/**
	 * Creates a sixml:Response element with the sixml namespace prefix declared, writes the
	 * non-null scalar fields as attributes, then appends non-null children in a fixed order:
	 * transaction information, amount, balance amount, disclaimer, card data, print data.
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
			// Long.toString is used here, so a sequence number parsed from an empty attribute is
			// written back as "0".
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
		}		if(m_AmountSaldo != null){
			xmlAddChild(e, "sixml:AmountSaldo", m_AmountSaldo);
		}		if(m_Disclaimer != null){
			xmlAddChild(e, "sixml:Disclaimer", m_Disclaimer);
		}		if(m_CardData != null){
			xmlAddChild(e, "sixml:CardData", m_CardData);
		}		if(m_PrintData != null){
			xmlAddChild(e, "sixml:PrintData", m_PrintData);
		}
		return e;
	}
	
	public Amount getAmount()
	{
		return m_Amount;
	}
	
	public AmountSaldo getAmountSaldo()
	{
		return m_AmountSaldo;
	}
	
	public CardData getCardData()
	{
		return m_CardData;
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
	 * Setters store the value unchecked; setting null drops the matching child element from
	 * toXmlNode output.
	 */
	public void setAmount(Amount value)
	{
		m_Amount = value;
	}
	
	public void setAmountSaldo(AmountSaldo value)
	{
		m_AmountSaldo = value;
	}
	
	public void setCardData(CardData value)
	{
		m_CardData = value;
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
	 * Read from the SequenceNumber attribute: null when absent, 0 when present but empty.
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

	private AmountSaldo m_AmountSaldo;

	private String m_Disclaimer;

	private CardData m_CardData;

	/** 
	 * Optional.
	 */
	private PrintData m_PrintData;

	/**
	 * Lets generic code parse a node into a Response_LoadVoucher without naming the class; each
	 * call returns a new instance.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		public SixmlMessage createMessage(XmlNode e)
		{
			return new Response_LoadVoucher(e);
		}
	}
}
