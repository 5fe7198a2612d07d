/*
 * Holds the fields of a refund response and converts them to and from an XmlNode tree. A message
 * can be built empty with its function group and function preset, copied from another instance, or
 * parsed from XML. When parsing, each attribute or child element that is present fills one field,
 * and any that is absent leaves its field null. toXmlNode reverses the parse: it writes only
 * non-null fields, in a fixed child order. The nested Factory builds instances from an XmlNode
 * through the SixmlMessageFactories.Factory interface.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_Refunding extends SixmlMessage
	{
	/**
	 * Function group and function name the message kind. The default constructor presets both,
	 * while the XML constructor leaves them null when their attributes are absent.
	 */
	private String					m_FunctionGroup;
	private String					m_Function;
	/**
	 * Boxed Long so that null can mean the attribute was absent; the XML constructor stores 0 when
	 * the attribute is present but empty.
	 */
	private Long					m_SequenceNumber;
	private Long					m_ResultCode;
	/**
	 * Read with the pattern yyyyMMdd'T'HHmmssZ and written back with the same pattern.
	 */
	private TimeDate				m_TimeStamp;
	private TransactionInformation	m_TransactionInformation;
	private Amount					m_Amount;
	private AmountDcc				m_AmountDcc;
	private AmountSaldo				m_AmountSaldo;
	/**
	 * Both disclaimers are kept as the plain text content of their child elements, not as nested
	 * objects.
	 */
	private String					m_DccDisclaimer;
	private String					m_Disclaimer;
	private CardData				m_CardData;
	private PrintData				m_PrintData;
	private CustomerData			m_CustomerData;
	
	/**
	 * Starts with every field null, then sets FunctionGroup "FinTransaction" and Function
	 * "Refunding" through the setters, so a new message already names its kind when serialized.
	 */
	public Response_Refunding()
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
		setFunction("Refunding");
		}

	/**
	 * Deep-copies each non-null nested object through its copy constructor, so changing the copy's
	 * Amount or CardData leaves the source alone. Strings, Longs and the TimeDate are assigned by
	 * reference, so both messages hold the same TimeDate instance.
	 */
	public Response_Refunding(Response_Refunding	message)
		{
		super(message);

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

		m_FunctionGroup = message.m_FunctionGroup;
		m_Function = message.m_Function;
		m_SequenceNumber = message.m_SequenceNumber;
		m_ResultCode = message.m_ResultCode;
		m_TimeStamp = message.m_TimeStamp;
		m_TransactionInformation = (message.m_TransactionInformation != null ?
											(new TransactionInformation(message.m_TransactionInformation)) :
											null); 
		m_Amount = (message.m_Amount != null ?
											(new Amount(message.m_Amount)) :
											null); 
		m_AmountDcc = (message.m_AmountDcc != null ?
											(new AmountDcc(message.m_AmountDcc)) :
											null); 
		m_AmountSaldo = (message.m_AmountSaldo != null ?
											(new AmountSaldo(message.m_AmountSaldo)) :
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
	 * Fills a field only when its attribute or child element exists, so missing parts stay null.
	 * Unlike the default constructor, it does not preset FunctionGroup or Function.
	 */
	public Response_Refunding(XmlNode xml)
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

		if (xmlHasAttribute(xml, "FunctionGroup"))
			m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
		if (xmlHasAttribute(xml, "Function"))
			m_Function = xmlGetAttribute(xml, "Function");
		// An empty value becomes 0, and a non-empty one goes through Long.parseLong, which throws
		// NumberFormatException on non-numeric text. For example, SequenceNumber="" gives 0, "42"
		// gives 42, and a missing attribute leaves null.
		if (xmlHasAttribute(xml, "SequenceNumber"))
			m_SequenceNumber = (!xmlGetAttribute(xml, "SequenceNumber").isEmpty() ?
											Long.parseLong(xmlGetAttribute(xml, "SequenceNumber")) :
											0);
		if (xmlHasAttribute(xml, "ResultCode"))
			m_ResultCode = (!xmlGetAttribute(xml, "ResultCode").isEmpty() ?
											Long.parseLong(xmlGetAttribute(xml, "ResultCode")) :
											0);
		// Uses the same pattern as toXmlNode, so a parsed timestamp is written back in the same
		// layout.
		if (xmlHasAttribute(xml, "TimeStamp"))
			m_TimeStamp = (new TimeDate("yyyyMMdd'T'HHmmssZ",xmlGetAttribute(xml,"TimeStamp")));
		if (xmlHasChild(xml, "sixml:TransactionInformation"))
			m_TransactionInformation = (new TransactionInformation(xmlGetChild(xml, "sixml:TransactionInformation")));
		if (xmlHasChild(xml, "sixml:Amount"))
			m_Amount = (new Amount(xmlGetChild(xml, "sixml:Amount")));
		if (xmlHasChild(xml, "sixml:AmountDcc"))
			m_AmountDcc = (new AmountDcc(xmlGetChild(xml, "sixml:AmountDcc")));
		if (xmlHasChild(xml, "sixml:AmountSaldo"))
			m_AmountSaldo = (new AmountSaldo(xmlGetChild(xml, "sixml:AmountSaldo")));
		// Takes the child element's whole text content as the string value.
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
		// The root is always sixml:Response. The namespace declaration is set before any prefixed
		// child is added.
		XmlNode	xml = new XmlNode("sixml:Response");
		
		xmlSetAttribute(xml, "xmlns:sixml", "http://www.worldline.com/");
	
		// Each attribute and child is written only when its field is non-null, mirroring the
		// presence checks in the XML constructor, so a null field is simply omitted.
		if (m_FunctionGroup != null)
			xmlSetAttribute(xml, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null)
			xmlSetAttribute(xml, "Function", m_Function);
		if (m_SequenceNumber != null)
			xmlSetAttribute(xml, "SequenceNumber", m_SequenceNumber.toString());
		if (m_ResultCode != null)
			xmlSetAttribute(xml, "ResultCode", m_ResultCode.toString());
		if (m_TimeStamp != null)
			xmlSetAttribute(xml, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		// Children are appended in statement order, starting with TransactionInformation, so
		// reordering these lines changes the element order in the output.
		if (m_TransactionInformation != null)
			xmlAddChild(xml, "sixml:TransactionInformation", m_TransactionInformation);
		if (m_Amount != null)
			xmlAddChild(xml, "sixml:Amount", m_Amount);
		if (m_AmountDcc != null)
			xmlAddChild(xml, "sixml:AmountDcc", m_AmountDcc);
		if (m_AmountSaldo != null)
			xmlAddChild(xml, "sixml:AmountSaldo", m_AmountSaldo);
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
	 * Getters return the stored references rather than copies, so mutating a returned object
	 * changes this message.
	 */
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
	 * Setters store the passed reference as is; passing null clears the field, and toXmlNode then
	 * omits it.
	 */
	public void setAmount(Amount Amount)
		{
		this.m_Amount = Amount;
		}

	public void setAmountDcc(AmountDcc AmountDcc)
		{
		this.m_AmountDcc = AmountDcc;
		}

	public void setAmountSaldo(AmountSaldo AmountSaldo)
		{
		this.m_AmountSaldo = AmountSaldo;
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
	 * Builds a message by running the XML constructor on the node; this does not check that
	 * Function or FunctionGroup name a refund.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
		{
		@Override
		public SixmlMessage createMessage(XmlNode xml)
			{
			return (new Response_Refunding(xml));
			}
		}

	}
