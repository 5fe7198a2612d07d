/*
 * Models the reply to a card activation as a sixml:Response node with a header of five attributes
 * and up to ten optional child elements. These children cover transaction data, several amount
 * kinds, disclaimer texts, card, print and customer data. The XmlNode constructor fills each field
 * only when its attribute or child is present. toXmlNode emits only non-null fields, so a parse
 * followed by serialisation keeps absent parts absent. The nested Factory plugs the class into the
 * message factory registry. The base-class overrides expose the header to generic code.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_ActivateCard extends SixmlMessage
{
	//
	// Properties
	//
	private String                        m_FunctionGroup         = null;
	private String                        m_Function              = null;
	private Long                          m_SequenceNumber        = null;
	private Long                          m_ResultCode            = null;						
	private TimeDate                      m_TimeStamp             = null;
	/**
	 * Nested elements are kept as their own types, each built from the child element of the same
	 * name and handed back to xmlAddChild when serialising.
	 */
	private TransactionInformation        m_TransactionInformation          = null;
	private Amount                        m_Amount                = null;
	private AmountDue                     m_AmountDue             = null;
	private AmountDcc                     m_AmountDcc             = null;
	private AmountSaldo                   m_AmountSaldo           = null;
	/**
	 * Both disclaimers are plain strings taken from the child element's text content, not parsed
	 * into objects, and they are written back as text children.
	 */
	private String                        m_DccDisclaimer         = null;
	private String                        m_Disclaimer            = null;
	private CardData                      m_CardData              = null;
	private PrintData                     m_PrintData             = null;
	private CustomerData                  m_CustomerData          = null;

	//
	// Constructors
	//

	public Response_ActivateCard()
	{
		super();
		// Only the no-argument constructor sets FinTransaction and ActivateCard; the XmlNode
		// constructor leaves them null unless the node carries the attributes.
		setFunctionGroup("FinTransaction");
		setFunction("ActivateCard");
	}
	
	public Response_ActivateCard(Response_ActivateCard other)
	{
		super(other);
		m_FunctionGroup         = other.m_FunctionGroup;
		m_Function              = other.m_Function;
		m_SequenceNumber        = other.m_SequenceNumber;
		m_ResultCode            = other.m_ResultCode;
		// The TimeDate is assigned by reference, so the copy and the original share one instance
		// and a change made through either is seen by both.
		m_TimeStamp             = other.m_TimeStamp;
		// Each nested object is rebuilt with its own copy constructor, so the copy holds different
		// instances from the original and can have children replaced without touching it.
		m_TransactionInformation          = (other.m_TransactionInformation != null ? new TransactionInformation(other.m_TransactionInformation) : null);
		m_Amount                = (other.m_Amount != null ? new Amount(other.m_Amount) : null);
		m_AmountDue             = (other.m_AmountDue != null ? new AmountDue(other.m_AmountDue) : null);
		m_AmountDcc             = (other.m_AmountDcc != null ? new AmountDcc(other.m_AmountDcc) : null);
		m_AmountSaldo           = (other.m_AmountSaldo != null ? new AmountSaldo(other.m_AmountSaldo) : null);
		// The disclaimers are Strings, which are immutable, so sharing them between the copy and
		// the original cannot let one change the other.
		m_DccDisclaimer         = other.m_DccDisclaimer;
		m_Disclaimer            = other.m_Disclaimer;
		m_CardData              = (other.m_CardData != null ? new CardData(other.m_CardData) : null);
		m_PrintData             = (other.m_PrintData != null ? new PrintData(other.m_PrintData) : null);
		m_CustomerData          = (other.m_CustomerData != null ? new CustomerData(other.m_CustomerData) : null);
	}
	
	
	/**
	 * Parsing is field by field with presence checks, so an incomplete node still yields an object
	 * whose missing fields are null. An empty SequenceNumber or ResultCode becomes 0; for example
	 * ResultCode="" gives 0 and ResultCode="5" gives 5. Text that is not a number makes
	 * Long.parseLong throw NumberFormatException and no object is returned. Nested children are
	 * delegated to their own XmlNode constructors.
	 */
	public Response_ActivateCard(XmlNode node)
	{
		// The plain super() call, rather than this(), means no default function group or function
		// is set before the attributes are read.
		super();
		// attribute FunctionGroup
		if(xmlHasAttribute(node, "FunctionGroup"))
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup"); 				
		// attribute Function
		if(xmlHasAttribute(node, "Function"))
			m_Function = xmlGetAttribute(node, "Function"); 				
		// attribute SequenceNumber
		if(xmlHasAttribute(node, "SequenceNumber"))
			m_SequenceNumber = !xmlGetAttribute(node, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0;
		// attribute ResultCode
		if(xmlHasAttribute(node, "ResultCode"))
			m_ResultCode = !xmlGetAttribute(node, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "ResultCode")) : 0;
		// attribute TimeStamp
		if(xmlHasAttribute(node, "TimeStamp"))
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp")); 				
		// child TransactionInformation
		if(xmlHasChild(node, "sixml:TransactionInformation"))
			m_TransactionInformation = new TransactionInformation(xmlGetChild(node, "sixml:TransactionInformation")); 				
		// child Amount
		if(xmlHasChild(node, "sixml:Amount"))
			m_Amount = new Amount(xmlGetChild(node, "sixml:Amount")); 				
		// child AmountDue
		if(xmlHasChild(node, "sixml:AmountDue"))
			m_AmountDue = new AmountDue(xmlGetChild(node, "sixml:AmountDue")); 				
		// child AmountDcc
		if(xmlHasChild(node, "sixml:AmountDcc"))
			m_AmountDcc = new AmountDcc(xmlGetChild(node, "sixml:AmountDcc")); 				
		// child AmountSaldo
		if(xmlHasChild(node, "sixml:AmountSaldo"))
			m_AmountSaldo = new AmountSaldo(xmlGetChild(node, "sixml:AmountSaldo")); 				
		// child DccDisclaimer
		if(xmlHasChild(node, "sixml:DccDisclaimer"))
			m_DccDisclaimer = xmlGetChild(node, "sixml:DccDisclaimer").getTextContent(); 
		// child Disclaimer
		if(xmlHasChild(node, "sixml:Disclaimer"))
			m_Disclaimer = xmlGetChild(node, "sixml:Disclaimer").getTextContent(); 
		// child CardData
		if(xmlHasChild(node, "sixml:CardData"))
			m_CardData = new CardData(xmlGetChild(node, "sixml:CardData")); 				
		// child PrintData
		if(xmlHasChild(node, "sixml:PrintData"))
			m_PrintData = new PrintData(xmlGetChild(node, "sixml:PrintData")); 				
		// child CustomerData
		if(xmlHasChild(node, "sixml:CustomerData"))
			m_CustomerData = new CustomerData(xmlGetChild(node, "sixml:CustomerData")); 				
	}

	//
	// Conversion
	//
	@Override
	public XmlNode toXmlNode()
	{
		// Output mirrors the parse rules: every field is optional and only non-null ones become
		// attributes or children. An empty numeric attribute read as 0 therefore comes back as
		// "0", not as an empty attribute.
		XmlNode node = new XmlNode("sixml:Response");
		// The namespace declaration must be on the root because every child name below uses the
		// sixml prefix.
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		// attribute FunctionGroup
		if(m_FunctionGroup != null)
		    xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup.toString());
		// attribute Function
		if(m_Function != null)
		    xmlSetAttribute(node, "Function", m_Function.toString());
		// attribute SequenceNumber
		if(m_SequenceNumber != null)
		    xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString());
		// attribute ResultCode
		if(m_ResultCode != null)
		    xmlSetAttribute(node, "ResultCode", m_ResultCode.toString());
		// attribute TimeStamp
		if(m_TimeStamp != null)
		    xmlSetAttribute(node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		// child TransactionInformation
		if(m_TransactionInformation != null)
			xmlAddChild(node, "sixml:TransactionInformation", m_TransactionInformation);
		// child Amount
		if(m_Amount != null)
			xmlAddChild(node, "sixml:Amount", m_Amount);
		// child AmountDue
		if(m_AmountDue != null)
			xmlAddChild(node, "sixml:AmountDue", m_AmountDue);
		// child AmountDcc
		if(m_AmountDcc != null)
			xmlAddChild(node, "sixml:AmountDcc", m_AmountDcc);
		// child AmountSaldo
		if(m_AmountSaldo != null)
			xmlAddChild(node, "sixml:AmountSaldo", m_AmountSaldo);
		// child DccDisclaimer
		if(m_DccDisclaimer != null)
			xmlAddChild(node, "sixml:DccDisclaimer", m_DccDisclaimer);
		// child Disclaimer
		if(m_Disclaimer != null)
			xmlAddChild(node, "sixml:Disclaimer", m_Disclaimer);
		// child CardData
		if(m_CardData != null)
			xmlAddChild(node, "sixml:CardData", m_CardData);
		// child PrintData
		if(m_PrintData != null)
			xmlAddChild(node, "sixml:PrintData", m_PrintData);
		// child CustomerData
		if(m_CustomerData != null)
			xmlAddChild(node, "sixml:CustomerData", m_CustomerData);
		return node;
	}

	public static class Factory implements SixmlMessageFactories.Factory
	{
		@Override
		public SixmlMessage createMessage(XmlNode node)
		{
			// Factory construction goes through the XmlNode constructor, so the resulting object
			// reflects exactly the received node and carries no built-in defaults.
			return new Response_ActivateCard(node);
		}
	}

	//
	// Accessors
	//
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

	//
	// Mutators
	//
	public void setAmount(Amount amount)
	{
		// Setters replace the reference without copying or validating, so the caller and this
		// message then share the passed object; null removes the element from the next toXmlNode
		// output.
		this.m_Amount = amount;
	}
	public void setAmountDcc(AmountDcc amountDcc)
	{
		this.m_AmountDcc = amountDcc;
	}
	public void setAmountDue(AmountDue amountDue)
	{
		this.m_AmountDue = amountDue;
	}
	public void setAmountSaldo(AmountSaldo amountSaldo)
	{
		this.m_AmountSaldo = amountSaldo;
	}
	public void setCardData(CardData cardData)
	{
		this.m_CardData = cardData;
	}
	public void setCustomerData(CustomerData customerData)
	{
		this.m_CustomerData = customerData;
	}
	public void setDccDisclaimer(String dccDisclaimer)
	{
		this.m_DccDisclaimer = dccDisclaimer;
	}
	public void setDisclaimer(String disclaimer)
	{
		this.m_Disclaimer = disclaimer;
	}
	public void setFunction(String function)
	{
		this.m_Function = function;
	}
	public void setFunctionGroup(String functionGroup)
	{
		this.m_FunctionGroup = functionGroup;
	}
	public void setPrintData(PrintData printData)
	{
		this.m_PrintData = printData;
	}
	public void setResultCode(Long resultCode)
	{
		this.m_ResultCode = resultCode;
	}
	public void setSequenceNumber(Long sequenceNumber)
	{
		this.m_SequenceNumber = sequenceNumber;
	}
	public void setTimeStamp(TimeDate timeStamp)
	{
		this.m_TimeStamp = timeStamp;
	}
	public void setTransactionInformation(TransactionInformation transactionInformation)
	{
		this.m_TransactionInformation = transactionInformation;
	}
}
