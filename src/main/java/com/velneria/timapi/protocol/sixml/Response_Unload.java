/*
 * Models the response to an Unload financial transaction as a SIXML message: it can be created
 * empty with its function attributes preset, deep-copied, or parsed from an XmlNode, and toXmlNode
 * serializes it again. Five header attributes are parsed and written the same way as in the other
 * response types. The body is up to ten optional child elements: eight are nested containers with
 * their own parse, copy and serialize logic, and two are plain text disclaimers. Parsing and
 * writing handle the children in the same order and under the same names, so a round trip keeps
 * every field that was set.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_Unload
	extends SixmlMessage
{
	/**
	 * Creates the message through the XmlNode constructor, so that constructor's behavior on
	 * absent or malformed attributes applies to every message built by this factory.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		public SixmlMessage createMessage(XmlNode aMessageNode)
		{
			return new Response_Unload(aMessageNode);
		}
	}

	/**
	 * All fields start null. Only FunctionGroup and Function are then preset, so a new instance
	 * serializes with those attributes and no body until the setters fill it.
	 */
	public Response_Unload()
	{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_TransactionInformation = null;
		m_Amount = null;
		m_AmountDue = null;
		m_AmountDcc = null;
		m_AmountSaldo = null;
		m_DccDisclaimer = null;
		m_Disclaimer = null;
		m_CardData = null;
		m_PrintData = null;
		m_CustomerData = null;
		
		setFunctionGroup("FinTransaction");
		setFunction("Unload");
	}
	
	/**
	 * The nested containers are deep-copied through their copy constructors, and nulls stay null.
	 * The two disclaimer strings, the Longs and the TimeDate are shared by reference with the
	 * source.
	 */
	public Response_Unload(Response_Unload i_Source)
	{
		super(i_Source);
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_TransactionInformation = null;
		m_Amount = null;
		m_AmountDue = null;
		m_AmountDcc = null;
		m_AmountSaldo = null;
		m_DccDisclaimer = null;
		m_Disclaimer = null;
		m_CardData = null;
		m_PrintData = null;
		m_CustomerData = null;
		
		m_FunctionGroup = i_Source.m_FunctionGroup;
		m_Function = i_Source.m_Function;
		m_SequenceNumber = i_Source.m_SequenceNumber;
		m_ResultCode = i_Source.m_ResultCode;
		m_TimeStamp = i_Source.m_TimeStamp;
		m_TransactionInformation = ((i_Source.m_TransactionInformation != null) ? new TransactionInformation(i_Source.m_TransactionInformation) : null);
		m_Amount = ((i_Source.m_Amount != null) ? new Amount(i_Source.m_Amount): null);
		m_AmountDue = ((i_Source.m_AmountDue != null) ? new AmountDue(i_Source.m_AmountDue) : null);
		m_AmountDcc = ((i_Source.m_AmountDcc != null) ? new AmountDcc(i_Source.m_AmountDcc) : null);
		m_AmountSaldo = ((i_Source.m_AmountSaldo != null) ? new AmountSaldo(i_Source.m_AmountSaldo) : null);
		m_DccDisclaimer = i_Source.m_DccDisclaimer;
		m_Disclaimer = i_Source.m_Disclaimer;
		m_CardData = ((i_Source.m_CardData != null) ? new CardData(i_Source.m_CardData) : null);
		m_PrintData = ((i_Source.m_PrintData != null) ? new PrintData(i_Source.m_PrintData) : null);
		m_CustomerData = ((i_Source.m_CustomerData != null) ? new CustomerData(i_Source.m_CustomerData) : null);
	}
	

	/**
	 * This constructor presets nothing: each field stays null unless the node carries the matching
	 * attribute or child. This lets a caller tell an omitted element from an empty one.
	 */
	public Response_Unload(XmlNode aMessageNode)
	{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_TransactionInformation = null;
		m_Amount = null;
		m_AmountDue = null;
		m_AmountDcc = null;
		m_AmountSaldo = null;
		m_DccDisclaimer = null;
		m_Disclaimer = null;
		m_CardData = null;
		m_PrintData = null;
		m_CustomerData = null;
		if(xmlHasAttribute(aMessageNode, "FunctionGroup"))
		{
			m_FunctionGroup = xmlGetAttribute(aMessageNode, "FunctionGroup");
		}
		if(xmlHasAttribute(aMessageNode, "Function"))
		{
			m_Function = xmlGetAttribute(aMessageNode, "Function");
		}
		if(xmlHasAttribute(aMessageNode, "SequenceNumber"))
		{
			// An empty attribute maps to 0, while text such as "12" parses to 12. Text that
			// Long.parseLong rejects throws NumberFormatException, and no message object is
			// produced.
			m_SequenceNumber = (xmlGetAttribute(aMessageNode,"SequenceNumber").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(aMessageNode, "SequenceNumber")));
		}
		if(xmlHasAttribute(aMessageNode, "ResultCode"))
		{
			// ResultCode follows the same rule as SequenceNumber, so an empty ResultCode and
			// ResultCode="0" both become 0 and cannot be told apart afterwards.
			m_ResultCode = (xmlGetAttribute(aMessageNode,"ResultCode").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(aMessageNode, "ResultCode")));
		}
		if(xmlHasAttribute(aMessageNode, "TimeStamp"))
		{
			// The time stamp must match eight date digits, a literal T, six time digits and a zone
			// offset. toXmlNode writes it with this same pattern.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ",xmlGetAttribute(aMessageNode, "TimeStamp"));
		}
		if(xmlHasChild(aMessageNode, "sixml:TransactionInformation"))
		{
			m_TransactionInformation = new TransactionInformation(xmlGetChild(aMessageNode, "sixml:TransactionInformation"));
		}
		// Each amount child is parsed independently, so any combination of Amount, AmountDue,
		// AmountDcc and AmountSaldo may be present.
		if(xmlHasChild(aMessageNode, "sixml:Amount"))
		{
			m_Amount = new Amount(xmlGetChild(aMessageNode, "sixml:Amount"));
		}
		if(xmlHasChild(aMessageNode, "sixml:AmountDue"))
		{
			m_AmountDue = new AmountDue(xmlGetChild(aMessageNode, "sixml:AmountDue"));
		}
		if(xmlHasChild(aMessageNode, "sixml:AmountDcc"))
		{
			m_AmountDcc = new AmountDcc(xmlGetChild(aMessageNode, "sixml:AmountDcc"));
		}
		if(xmlHasChild(aMessageNode, "sixml:AmountSaldo"))
		{
			m_AmountSaldo = new AmountSaldo(xmlGetChild(aMessageNode, "sixml:AmountSaldo"));
		}
		if(xmlHasChild(aMessageNode, "sixml:DccDisclaimer"))
		{
			// Unlike the other children, the two disclaimers are kept as plain text. Only the
			// element's text content is stored, and any attributes on that element are not read.
			m_DccDisclaimer = xmlGetChild(aMessageNode, "sixml:DccDisclaimer").getTextContent();
		}
		if(xmlHasChild(aMessageNode, "sixml:Disclaimer"))
		{
			m_Disclaimer = xmlGetChild(aMessageNode, "sixml:Disclaimer").getTextContent();
		}
		// CardData, PrintData and CustomerData are parsed by their own XmlNode constructors. Any
		// parsing failure in them propagates out of this constructor.
		if(xmlHasChild(aMessageNode, "sixml:CardData"))
		{
			m_CardData = new CardData(xmlGetChild(aMessageNode, "sixml:CardData"));
		}
		if(xmlHasChild(aMessageNode, "sixml:PrintData"))
		{
			m_PrintData = new PrintData(xmlGetChild(aMessageNode, "sixml:PrintData"));
		}
		if(xmlHasChild(aMessageNode, "sixml:CustomerData"))
		{
			m_CustomerData = new CustomerData(xmlGetChild(aMessageNode, "sixml:CustomerData"));
		}
	}
	
	/**
	 * Builds a sixml:Response root with the namespace declaration, then writes each non-null
	 * header attribute. It then appends the non-null children in the same order the constructor
	 * reads them: TransactionInformation, the four amounts, the two disclaimers, CardData,
	 * PrintData and CustomerData.
	 */
	public  XmlNode toXmlNode()
	{
		XmlNode config = new XmlNode("sixml:Response");
		xmlSetAttribute(config, "xmlns:sixml", "http://www.worldline.com/");

		if(m_FunctionGroup != null)
		{
			xmlSetAttribute(config, "FunctionGroup", m_FunctionGroup);
		}
		
		if(m_Function != null)
		{
			xmlSetAttribute(config, "Function", m_Function);
		}
		
		if(m_SequenceNumber != null)
		{
			xmlSetAttribute(config, "SequenceNumber", m_SequenceNumber.toString());
		}
		
		if(m_ResultCode != null)
		{
			xmlSetAttribute(config, "ResultCode", m_ResultCode.toString());
		}
		
		if(m_TimeStamp != null)
		{
			xmlSetAttribute(config, "TimeStamp", (m_TimeStamp.format("yyyyMMdd'T'HHmmssZ")));
		}
		
		if(m_TransactionInformation != null)
		{
			xmlAddChild(config, "sixml:TransactionInformation", m_TransactionInformation);
		}
		
		if(m_Amount != null)
		{
			xmlAddChild(config, "sixml:Amount", m_Amount);
		}
		
		if(m_AmountDue != null)
		{
			xmlAddChild(config, "sixml:AmountDue", m_AmountDue);
		}
		
		if(m_AmountDcc != null)
		{
			xmlAddChild(config, "sixml:AmountDcc", m_AmountDcc);
		}
		
		if(m_AmountSaldo != null)
		{
			xmlAddChild(config, "sixml:AmountSaldo", m_AmountSaldo);
		}
		
		// The disclaimers are passed to xmlAddChild as strings, which mirrors the constructor
		// reading them back through getTextContent.
		if(m_DccDisclaimer != null)
		{
			xmlAddChild(config, "sixml:DccDisclaimer", m_DccDisclaimer);
		}
		
		if(m_Disclaimer != null)
		{
			xmlAddChild(config, "sixml:Disclaimer", m_Disclaimer);
		}
		
		if(m_CardData != null)
		{
			xmlAddChild(config, "sixml:CardData", m_CardData);
		}
		
		if(m_PrintData != null)
		{
			xmlAddChild(config, "sixml:PrintData", m_PrintData);
		}
		
		if(m_CustomerData != null)
		{
			xmlAddChild(config, "sixml:CustomerData", m_CustomerData);
		}
		
		return config;
	}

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
	
	public void setAmount(Amount aValue)
	{
		m_Amount = aValue;
	}
	
	public void setAmountDcc(AmountDcc aValue)
	{
		m_AmountDcc = aValue;
	}
	
	public void setAmountDue(AmountDue aValue)
	{
		m_AmountDue = aValue;
	}
	
	public void setAmountSaldo(AmountSaldo aValue)
	{
		m_AmountSaldo = aValue;
	}
	
	public void setCardData(CardData aValue)
	{
		m_CardData = aValue;
	}
	
	public void setCustomerData(CustomerData value)
	{
		m_CustomerData = value;
	}
	
	/**
	 * Stores the text as given; null drops the DccDisclaimer element from the next serialization.
	 */
	public void setDccDisclaimer(String aValue)
	{
		m_DccDisclaimer = aValue;
	}
	
	public void setDisclaimer(String aValue)
	{
		m_Disclaimer = aValue;
	}
	
	public void setFunction(String aValue)
	{
		m_Function = aValue;
	}
	
	public void setFunctionGroup(String aValue)
	{
		m_FunctionGroup = aValue;
	}
	
	public void setPrintData(PrintData aValue)
	{
		m_PrintData = aValue;
	}
	
	/**
	 * Setters store values without checks, so a message built by hand can hold any combination of
	 * fields. toXmlNode writes only the non-null ones.
	 */
	public void setResultCode(Long aValue)
	{
		m_ResultCode = aValue;
	}
	
	public void setSequenceNumber(Long aValue)
	{
		m_SequenceNumber = aValue;
	}
	
	public void setTimeStamp(TimeDate value)
	{
		m_TimeStamp = value;
	}
	
	public void setTransactionInformation(TransactionInformation aValue)
	{
		m_TransactionInformation = aValue;
	}

	/**
	 * Each field is null when its element or attribute is absent. toXmlNode uses null to decide
	 * what to omit.
	 */
	private TransactionInformation m_TransactionInformation;
	private Amount m_Amount;
	private AmountDue m_AmountDue;
	private AmountDcc m_AmountDcc;
	private AmountSaldo m_AmountSaldo;
	private String m_DccDisclaimer;
	private String m_Disclaimer;
	private CardData m_CardData;
	private CustomerData m_CustomerData;
	private PrintData m_PrintData;
	private String m_Function;
	private String m_FunctionGroup;
	private Long m_ResultCode;
	private Long m_SequenceNumber;
	private TimeDate m_TimeStamp;
}
