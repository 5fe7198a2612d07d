/*
 * Holds a FinTransaction response whose Function defaults to AuthorizeCredit: scalar header values
 * plus optional nested amount, balance, disclaimer, print, transaction and card parts. The node
 * constructor reads a received XmlNode and fills only the attributes and children that are
 * present. toXmlNode turns the fields back into a sixml:Response element and skips every null
 * field. The copy constructor rebuilds the nested parts, and the nested Factory lets code that
 * works through SixmlMessageFactories.Factory build this type from a parsed node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_AuthorizeCredit extends SixmlMessage
{
	/**
	 * Every field starts null, meaning absent: the node constructor leaves a field null when its
	 * attribute or child is missing, and toXmlNode writes only non-null fields.
	 */
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;
	private Amount m_Amount = null;
	private AmountSaldo m_AmountSaldo = null;
	private String m_Disclaimer = null;
	private PrintData m_PrintData = null;
	private TransactionInformation m_TransactionInformation = null;
	private CardData m_CardData = null;

	/**
	 * Sets the group and function names so that a response built in code identifies itself; the
	 * node constructor does not run this, so a parsed message carries only the names found in the
	 * XML.
	 */
	public Response_AuthorizeCredit()
	{
		setFunctionGroup("FinTransaction");
		setFunction("AuthorizeCredit");
	}

	/** Copy constructor */
	public Response_AuthorizeCredit(Response_AuthorizeCredit org)
	{
		// Base-class state comes from org; this class's fields are then copied one by one below.
		super(org);

		/* Member variables of this class */
        m_FunctionGroup = org.m_FunctionGroup;
        // Strings and Longs are immutable, so sharing them with org is harmless, but the TimeDate
        // reference is shared with org rather than duplicated.
        m_Function = org.m_Function;
        m_SequenceNumber = org.m_SequenceNumber;
        m_ResultCode = org.m_ResultCode;
        m_TimeStamp = org.m_TimeStamp;
        // Each nested part goes through its own copy constructor, so this copy holds new objects
        // rather than org's; a null part stays null.
        m_Amount = org.m_Amount != null ? new Amount(org.m_Amount) : null;
        m_AmountSaldo = org.m_AmountSaldo != null ? new AmountSaldo(org.m_AmountSaldo) : null;
        m_Disclaimer = org.m_Disclaimer;
        m_PrintData = org.m_PrintData != null ? new PrintData(org.m_PrintData) : null;
        m_TransactionInformation = org.m_TransactionInformation != null ? new TransactionInformation(org.m_TransactionInformation) : null;
        m_CardData = org.m_CardData != null ? new CardData(org.m_CardData) : null;
	}

	/** Constructor from given XML node */
	public Response_AuthorizeCredit(XmlNode node)
	{
		// Calls the base constructor directly instead of this(), so FunctionGroup and Function get
		// no defaults and stay null when the XML lacks them.
		super();

		if ( xmlHasAttribute( node, "FunctionGroup" ))
			m_FunctionGroup = xmlGetAttribute( node, "FunctionGroup" );

		if ( xmlHasAttribute( node, "Function" ))
			m_Function = xmlGetAttribute( node, "Function" );

		// An empty attribute becomes 0, so SequenceNumber="" gives 0L and is later written back as
		// "0"; "42" gives 42L; non-numeric text makes Long.parseLong throw NumberFormatException,
		// which aborts the constructor.
		if ( xmlHasAttribute( node, "SequenceNumber" ))
			m_SequenceNumber = xmlGetAttribute( node, "SequenceNumber" ).isEmpty() ? 0 : Long.parseLong(xmlGetAttribute( node, "SequenceNumber" ));

		if ( xmlHasAttribute( node, "ResultCode" ))
			m_ResultCode = xmlGetAttribute( node, "ResultCode" ).isEmpty() ? 0 : Long.parseLong(xmlGetAttribute( node, "ResultCode" ));

		if ( xmlHasAttribute( node, "TimeStamp" ))
			m_TimeStamp = new TimeDate( "yyyyMMdd'T'HHmmssZ", xmlGetAttribute( node, "TimeStamp" ));

		if ( xmlHasChild( node, "sixml:Amount" ))
			m_Amount = new Amount(xmlGetChild( node, "sixml:Amount" ));

		if ( xmlHasChild( node, "sixml:AmountSaldo" ))
			m_AmountSaldo = new AmountSaldo(xmlGetChild( node, "sixml:AmountSaldo" ));

		if ( xmlHasChild( node, "sixml:Disclaimer" ))
			m_Disclaimer = xmlGetChild( node, "sixml:Disclaimer" ).getTextContent();

		if ( xmlHasChild( node, "sixml:PrintData" ))
			m_PrintData = new PrintData(xmlGetChild( node, "sixml:PrintData" ));

		if ( xmlHasChild( node, "sixml:TransactionInformation" ))
			m_TransactionInformation = new TransactionInformation(xmlGetChild( node, "sixml:TransactionInformation" ));

		if ( xmlHasChild( node, "sixml:CardData" ))
			m_CardData = new CardData(xmlGetChild( node, "sixml:CardData" ));
	}

	@Override
	public XmlNode toXmlNode()
	{
		// A new node is built on each call, so setter changes appear only in nodes produced
		// afterwards.
		XmlNode node = new XmlNode("sixml:Response");

		// The namespace declaration is written even when every other field is null, so the sixml
		// prefix on this element and its children resolves.
		xmlSetAttribute( node, "xmlns:sixml", "http://www.worldline.com/");

		if ( m_FunctionGroup != null )
			xmlSetAttribute( node, "FunctionGroup", m_FunctionGroup);

		if ( m_Function != null )
			xmlSetAttribute( node, "Function", m_Function);

		if ( m_SequenceNumber != null )
			xmlSetAttribute( node, "SequenceNumber", m_SequenceNumber.toString());

		if ( m_ResultCode != null )
			xmlSetAttribute( node, "ResultCode", m_ResultCode.toString());

		if ( m_TimeStamp != null )
			xmlSetAttribute( node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));

		// Children are appended in a fixed order: Amount, AmountSaldo, Disclaimer, PrintData,
		// TransactionInformation, CardData.
		if ( m_Amount != null )
			xmlAddChild( node, "sixml:Amount", m_Amount);  // Amount ->XmlNode

		if ( m_AmountSaldo != null )
			xmlAddChild( node, "sixml:AmountSaldo", m_AmountSaldo);  // AmountSaldo ->XmlNode

		if ( m_Disclaimer != null )
			xmlAddChild( node, "sixml:Disclaimer", m_Disclaimer);

		if ( m_PrintData != null )
			xmlAddChild( node, "sixml:PrintData", m_PrintData);  // PrintData ->XmlNode

		if ( m_TransactionInformation != null )
			xmlAddChild( node, "sixml:TransactionInformation", m_TransactionInformation);  // TransactionInformation ->XmlNode

		if ( m_CardData != null )
			xmlAddChild( node, "sixml:CardData", m_CardData);  // CardData ->XmlNode

		return node;
	}

	/** Get Amount */
	public Amount getAmount()
	{
		// Getters return the stored reference, or null when that part was absent or never set.
		return m_Amount;
	}

	/** Get AmountSaldo */
	public AmountSaldo getAmountSaldo()
	{
		return m_AmountSaldo;
	}

	/** Get CardData */
	public CardData getCardData()
	{
		return m_CardData;
	}

	/** Get Disclaimer */
	public String getDisclaimer()
	{
		return m_Disclaimer;
	}

	/** Get Function */
	@Override
	public String getFunction()
	{
		// Overrides the base accessor, so generic message code sees the value read from or set on
		// this instance.
		return m_Function;
	}

	/** Get FunctionGroup */
	@Override
	public String getFunctionGroup()
	{
		return m_FunctionGroup;
	}

	/** Get PrintData */
	public PrintData getPrintData()
	{
		return m_PrintData;
	}

	/** Get ResultCode */
	@Override
	public Long getResultCode()
	{
		return m_ResultCode;
	}

	/** Get SequenceNumber */
	@Override
	public Long getSequenceNumber()
	{
		return m_SequenceNumber;
	}

	/** Get TimeStamp */
	public TimeDate getTimeStamp()
	{
		return m_TimeStamp;
	}

	/** Get TransactionInformation */
	public TransactionInformation getTransactionInformation()
	{
		return m_TransactionInformation;
	}

	/** Set Amount */
	public void setAmount(Amount Amount)
	{
		// Setters store the reference as given, with no copy or validation; passing null drops
		// that part from the next toXmlNode output.
		m_Amount = Amount;
	}

	/** Set AmountSaldo */
	public void setAmountSaldo(AmountSaldo AmountSaldo)
	{
		m_AmountSaldo = AmountSaldo;
	}

	/** Set CardData */
	public void setCardData(CardData CardData)
	{
		m_CardData = CardData;
	}

	/** Set Disclaimer */
	public void setDisclaimer(String Disclaimer)
	{
		m_Disclaimer = Disclaimer;
	}

	/** Set Function */
	public void setFunction(String Function)
	{
		m_Function = Function;
	}

	/** Set FunctionGroup */
	public void setFunctionGroup(String FunctionGroup)
	{
		m_FunctionGroup = FunctionGroup;
	}

	/** Set PrintData */
	public void setPrintData(PrintData PrintData)
	{
		m_PrintData = PrintData;
	}

	/** Set ResultCode */
	public void setResultCode(Long ResultCode)
	{
		m_ResultCode = ResultCode;
	}

	/** Set SequenceNumber */
	public void setSequenceNumber(Long SequenceNumber)
	{
		m_SequenceNumber = SequenceNumber;
	}

	/** Set TimeStamp */
	public void setTimeStamp(TimeDate TimeStamp)
	{
		m_TimeStamp = TimeStamp;
	}

	/** Set TransactionInformation */
	public void setTransactionInformation(TransactionInformation TransactionInformation)
	{
		m_TransactionInformation = TransactionInformation;
	}

	/** Factory for this kind of message */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		@Override
		public SixmlMessage createMessage(XmlNode node)
		{
			// Delegates to the node constructor, so parse failures such as a non-numeric
			// ResultCode are thrown from here.
			return new Response_AuthorizeCredit(node);
		}
	}

}
