/*
 * Holds the fields of a reservation response and converts them to and from an XmlNode tree. It has
 * the same three ways to build an instance as its refund counterpart: empty with its kind preset,
 * copied, or parsed from XML, where absent attributes and children leave null fields. It carries
 * an AmountDue where the refund response has an AmountSaldo. toXmlNode writes only the non-null
 * fields, and the nested Factory parses XML into a new instance.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_Reservation extends SixmlMessage
	{
	private String				m_FunctionGroup;
	private String				m_Function;
	/**
	 * Null means the attribute was not present; the XML constructor sets 0 for an empty attribute,
	 * so null and 0 are different states.
	 */
	private Long				m_SequenceNumber;
	private Long				m_ResultCode;
	/**
	 * Parsed and formatted with the pattern yyyyMMdd'T'HHmmssZ.
	 */
	private TimeDate			m_TimeStamp;
	private Amount				m_Amount;
	private AmountDcc			m_AmountDcc;
	private AmountDue			m_AmountDue;
	private TransactionInformation			m_TransactionInformation;
	/**
	 * Stored as raw element text rather than wrapped in a nested object.
	 */
	private String				m_DccDisclaimer;
	private String				m_Disclaimer;
	private CardData			m_CardData;
	private PrintData			m_PrintData;
	private CustomerData		m_CustomerData;
	
	/**
	 * Clears every field, then sets FunctionGroup "NonFinTransaction" and Function "Reservation",
	 * so serializing a new instance already yields those two attributes.
	 */
	public Response_Reservation()
		{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_Amount = null;
		m_AmountDcc = null;
		m_AmountDue = null;
		m_TransactionInformation = null;
		m_DccDisclaimer = null;
		m_Disclaimer = null;
		m_CardData = null;
		m_PrintData = null;
		m_CustomerData = null;

		setFunctionGroup("NonFinTransaction");
		setFunction("Reservation");
		}

	/**
	 * Nested objects are copied through their own copy constructors, while a null source field
	 * stays null. The strings, Longs and TimeDate are shared by reference with the source message.
	 */
	public Response_Reservation(Response_Reservation	message)
		{
		super(message);

		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_Amount = null;
		m_AmountDcc = null;
		m_AmountDue = null;
		m_TransactionInformation = null;
		m_DccDisclaimer = null;
		m_Disclaimer = null;
		m_CardData = null;
		m_PrintData = null;
		m_CustomerData = null;

		m_FunctionGroup = message.m_FunctionGroup;
		m_Function = message.m_Function;
		m_SequenceNumber = message.m_SequenceNumber;
		m_ResultCode = message.m_ResultCode;
		m_TimeStamp = message.m_TimeStamp;
		m_Amount = (message.m_Amount != null ?
											(new Amount(message.m_Amount)) :
											null); 
		m_AmountDcc = (message.m_AmountDcc != null ?
											(new AmountDcc(message.m_AmountDcc)) :
											null); 
		m_AmountDue = (message.m_AmountDue != null ?
											(new AmountDue(message.m_AmountDue)) :
											null); 
		m_TransactionInformation = (message.m_TransactionInformation != null ?
											(new TransactionInformation(message.m_TransactionInformation)) :
											null); 
		m_DccDisclaimer = message.m_DccDisclaimer;
		m_Disclaimer = message.m_Disclaimer;
		m_CardData = (message.m_CardData != null ?
											(new CardData(message.m_CardData)) :
											null); 
		m_PrintData = (message.m_PrintData != null ?
											(new PrintData(message.m_PrintData)) :
											null); 
		m_CustomerData = (message.m_CustomerData != null ?
											(new CustomerData(message.m_CustomerData)) :
											null); 
		}

	/**
	 * Reads the node piece by piece; any attribute or child that is missing keeps its field null.
	 * FunctionGroup and Function are not preset here, so they come only from the XML.
	 */
	public Response_Reservation(XmlNode xml)
		{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_Amount = null;
		m_AmountDcc = null;
		m_AmountDue = null;
		m_TransactionInformation = null;
		m_DccDisclaimer = null;
		m_Disclaimer = null;
		m_CardData = null;
		m_PrintData = null;
		m_CustomerData = null;

		if (xmlHasAttribute(xml, "FunctionGroup"))
			m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
		if (xmlHasAttribute(xml, "Function"))
			m_Function = xmlGetAttribute(xml, "Function");
		// A present but empty attribute yields 0, and otherwise Long.parseLong converts the text.
		// For example, ResultCode="7" gives 7, ResultCode="" gives 0, and text such as "x" throws
		// NumberFormatException out of the constructor.
		if (xmlHasAttribute(xml, "SequenceNumber"))
			m_SequenceNumber = (!xmlGetAttribute(xml, "SequenceNumber").isEmpty() ?
											Long.parseLong(xmlGetAttribute(xml, "SequenceNumber")) :
											0);
		if (xmlHasAttribute(xml, "ResultCode"))
			m_ResultCode = (!xmlGetAttribute(xml, "ResultCode").isEmpty() ?
											Long.parseLong(xmlGetAttribute(xml, "ResultCode")) :
											0);
		// Must use the same pattern as toXmlNode so that a parse and a serialize round trip keeps
		// the timestamp layout.
		if (xmlHasAttribute(xml, "TimeStamp"))
			m_TimeStamp = (new TimeDate("yyyyMMdd'T'HHmmssZ",xmlGetAttribute(xml,"TimeStamp")));
		if (xmlHasChild(xml, "sixml:Amount"))
			m_Amount = (new Amount(xmlGetChild(xml, "sixml:Amount")));
		if (xmlHasChild(xml, "sixml:AmountDcc"))
			m_AmountDcc = (new AmountDcc(xmlGetChild(xml, "sixml:AmountDcc")));
		if (xmlHasChild(xml, "sixml:AmountDue"))
			m_AmountDue = (new AmountDue(xmlGetChild(xml, "sixml:AmountDue")));
		if (xmlHasChild(xml, "sixml:TransactionInformation"))
			m_TransactionInformation = (new TransactionInformation(xmlGetChild(xml, "sixml:TransactionInformation")));
		// Only the child's text content is kept as the string.
		if (xmlHasChild(xml, "sixml:DccDisclaimer"))
			m_DccDisclaimer = (xmlGetChild(xml, "sixml:DccDisclaimer").getTextContent());
		if (xmlHasChild(xml, "sixml:Disclaimer"))
			m_Disclaimer = (xmlGetChild(xml, "sixml:Disclaimer").getTextContent());
		if (xmlHasChild(xml, "sixml:CardData"))
			m_CardData = (new CardData(xmlGetChild(xml, "sixml:CardData")));
		if (xmlHasChild(xml, "sixml:PrintData"))
			m_PrintData = (new PrintData(xmlGetChild(xml, "sixml:PrintData")));
		if (xmlHasChild(xml, "sixml:CustomerData"))
			m_CustomerData = (new CustomerData(xmlGetChild(xml, "sixml:CustomerData")));
		}

	@Override
	public XmlNode toXmlNode()
		{
		// The output root is always named sixml:Response, and the sixml namespace is declared on
		// it before the fields are added.
		XmlNode	xml = new XmlNode("sixml:Response");
		
		xmlSetAttribute(xml, "xmlns:sixml", "http://www.worldline.com/");
	
		if (m_FunctionGroup != null)
			xmlSetAttribute(xml, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null)
			xmlSetAttribute(xml, "Function", m_Function);
		// Numbers are written with Long.toString, so a value parsed from an empty attribute comes
		// back as "0", not as an empty string.
		if (m_SequenceNumber != null)
			xmlSetAttribute(xml, "SequenceNumber", m_SequenceNumber.toString());
		if (m_ResultCode != null)
			xmlSetAttribute(xml, "ResultCode", m_ResultCode.toString());
		if (m_TimeStamp != null)
			xmlSetAttribute(xml, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		// Children go out in this order, with Amount, AmountDcc and AmountDue ahead of
		// TransactionInformation, which differs from the refund response.
		if (m_Amount != null)
			xmlAddChild(xml, "sixml:Amount", m_Amount);
		if (m_AmountDcc != null)
			xmlAddChild(xml, "sixml:AmountDcc", m_AmountDcc);
		if (m_AmountDue != null)
			xmlAddChild(xml, "sixml:AmountDue", m_AmountDue);
		if (m_TransactionInformation != null)
			xmlAddChild(xml, "sixml:TransactionInformation", m_TransactionInformation);
		if (m_DccDisclaimer != null)
			xmlAddChild(xml, "sixml:DccDisclaimer", m_DccDisclaimer);
		if (m_Disclaimer != null)
			xmlAddChild(xml, "sixml:Disclaimer", m_Disclaimer);
		if (m_CardData != null)
			xmlAddChild(xml, "sixml:CardData", m_CardData);
		if (m_PrintData != null)
			xmlAddChild(xml, "sixml:PrintData", m_PrintData);
		if (m_CustomerData != null)
			xmlAddChild(xml, "sixml:CustomerData", m_CustomerData);
	 		
		return xml;
		}

	/**
	 * Returns the held object itself, so changes made through it affect this message.
	 */
	public Amount getAmount()
		{
		return m_Amount;
		}

	public AmountDcc getAmountDcc()
		{
		return m_AmountDcc;
		}

	public AmountDue getAmountDue()
		{
		return m_AmountDue;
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

	@Override
	public String getFunction()
		{
		return m_Function;
		}

	@Override
	public String getFunctionGroup()
		{
		return m_FunctionGroup;
		}

	public PrintData getPrintData()
		{
		return m_PrintData;
		}

	@Override
	public Long getResultCode()
		{
		return m_ResultCode;
		}

	@Override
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
	 * Stores the given reference without copying; null removes the element from toXmlNode output.
	 */
	public void setAmount(Amount Amount)
		{
		this.m_Amount = Amount;
		}

	public void setAmountDcc(AmountDcc AmountDcc)
		{
		this.m_AmountDcc = AmountDcc;
		}

	public void setAmountDue(AmountDue AmountDue)
		{
		this.m_AmountDue = AmountDue;
		}

	public void setCardData(CardData CardData)
		{
		this.m_CardData = CardData;
		}

	public void setCustomerData(CustomerData CustomerData)
		{
		this.m_CustomerData = CustomerData;
		}

	public void setDccDisclaimer(String DccDisclaimer)
		{
		this.m_DccDisclaimer = DccDisclaimer;
		}

	public void setDisclaimer(String Disclaimer)
		{
		this.m_Disclaimer = Disclaimer;
		}

	public void setFunction(String Function)
		{
		this.m_Function = Function;
		}

	public void setFunctionGroup(String FunctionGroup)
		{
		this.m_FunctionGroup = FunctionGroup;
		}

	public void setPrintData(PrintData PrintData)
		{
		this.m_PrintData = PrintData;
		}

	public void setResultCode(Long ResultCode)
		{
		this.m_ResultCode = ResultCode;
		}

	public void setSequenceNumber(Long SequenceNumber)
		{
		this.m_SequenceNumber = SequenceNumber;
		}

	public void setTimeStamp(TimeDate TimeStamp)
		{
		this.m_TimeStamp = TimeStamp;
		}

	public void setTransactionInformation(TransactionInformation TransactionInformation)
		{
		this.m_TransactionInformation = TransactionInformation;
		}

	/**
	 * Parses the node into a Response_Reservation through the XML constructor, whatever function
	 * the node names.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
		{
		@Override
		public SixmlMessage createMessage(XmlNode xml)
			{
			return (new Response_Reservation(xml));
			}
		}

	}
