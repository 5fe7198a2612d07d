/*
 * Represents one reply message whose default function is PurchaseReservationPhoneAuthorized, and
 * maps it between an XmlNode tree and typed fields. Parsing runs through the XmlNode constructor:
 * attributes fill the header fields, and child elements are passed to the node constructors of the
 * nested amount, transaction, card and print types or kept as text. toXmlNode walks the same
 * fields and emits a "sixml:Response" element with only the non-null ones. A no-argument
 * constructor for messages built in code, a copy constructor and a small Factory for node-based
 * creation complete the type.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

/**
 * A null field means the value is absent: the parser leaves it null when nothing matches in the
 * node, and serialization skips it instead of emitting an empty value.
 */
public class Response_PurchaseReservationPhoneAuthorized extends SixmlMessage
{
	private String m_FunctionGroup;
	private String m_Function;
	/**
	 * A Long object rather than a long, so "attribute missing" (null) and "attribute empty" (0)
	 * remain distinguishable.
	 */
	private Long m_SequenceNumber;
	private Long m_ResultCode;
	/**
	 * The same date pattern is used for reading and writing, so a timestamp keeps its textual form
	 * through a parse and write cycle.
	 */
	private TimeDate m_TimeStamp;
	private Amount m_Amount;
	private AmountDcc m_AmountDcc;
	private AmountTip m_AmountTip;
	private AmountDue m_AmountDue;
	private TransactionInformation m_TransactionInformation;
	/**
	 * Held as a String from the element's text, not as a nested complex type.
	 */
	private String m_DccDisclaimer;
	private String m_Disclaimer;
	private CardData m_CardData;
	private PrintData m_PrintData;

	/**
	 * Fills only FunctionGroup and Function and leaves the rest null, so serializing a fresh
	 * instance yields a Response element with those two attributes plus the namespace.
	 */
	public Response_PurchaseReservationPhoneAuthorized()
	{
		m_FunctionGroup       = null;
		m_Function            = null;
		m_SequenceNumber      = null;
		m_ResultCode          = null;
		m_TimeStamp           = null;
		m_Amount              = null;
		m_AmountDcc           = null;
		m_AmountTip           = null;
		m_AmountDue           = null;
		m_TransactionInformation = null;
		m_DccDisclaimer       = null;
		m_Disclaimer          = null;
		m_CardData            = null;
		m_PrintData           = null;
		setFunctionGroup ( "FinTransaction" );
		setFunction      ( "PurchaseReservationPhoneAuthorized" );
	}

	/**
	 * Produces a copy that does not share nested structures with the source: Amount, AmountDcc,
	 * AmountTip, AmountDue, TransactionInformation, CardData and PrintData are each rebuilt
	 * through their copy constructors, with null staying null.
	 */
	public Response_PurchaseReservationPhoneAuthorized( Response_PurchaseReservationPhoneAuthorized other )
	{
		super (other);
		m_FunctionGroup       = null;
		m_Function            = null;
		m_SequenceNumber      = null;
		m_ResultCode          = null;
		m_TimeStamp           = null;
		m_Amount              = null;
		m_AmountDcc           = null;
		m_AmountTip           = null;
		m_AmountDue           = null;
		m_TransactionInformation = null;
		m_DccDisclaimer       = null;
		m_Disclaimer          = null;
		m_CardData            = null;
		m_PrintData           = null;
		m_FunctionGroup       = other.m_FunctionGroup;
		m_Function            = other.m_Function;
		// Immutable Long and String values are shared directly, because neither message can change
		// them.
		m_SequenceNumber      = other.m_SequenceNumber;
		m_ResultCode          = other.m_ResultCode;
		// The TimeDate reference is assigned directly, so the copy and the source hold the same
		// TimeDate instance.
		m_TimeStamp           = other.m_TimeStamp;
		m_Amount              = other.m_Amount != null ? new Amount ( other.m_Amount ) : null;
		m_AmountDcc           = other.m_AmountDcc != null ? new AmountDcc ( other.m_AmountDcc ) : null;
		m_AmountTip           = other.m_AmountTip != null ? new AmountTip ( other.m_AmountTip ) : null;
		m_AmountDue           = other.m_AmountDue != null ? new AmountDue ( other.m_AmountDue ) : null;
		m_TransactionInformation = other.m_TransactionInformation != null ? new TransactionInformation ( other.m_TransactionInformation ) : null;
		m_DccDisclaimer       = other.m_DccDisclaimer;
		m_Disclaimer          = other.m_Disclaimer;
		m_CardData            = other.m_CardData != null ? new CardData ( other.m_CardData ) : null;
		m_PrintData           = other.m_PrintData != null ? new PrintData ( other.m_PrintData ) : null;
	}

	/**
	 * No default function names are applied here, so FunctionGroup and Function come only from the
	 * node's attributes and otherwise remain null.
	 */
	public Response_PurchaseReservationPhoneAuthorized( XmlNode node )
	{
		/*
		 * Parse the given XmlNode structure and initialize the complex type with this.
		 */
		m_FunctionGroup       = null;
		m_Function            = null;
		m_SequenceNumber      = null;
		m_ResultCode          = null;
		m_TimeStamp           = null;
		m_Amount              = null;
		m_AmountDcc           = null;
		m_AmountTip           = null;
		m_AmountDue           = null;
		m_TransactionInformation = null;
		m_DccDisclaimer       = null;
		m_Disclaimer          = null;
		m_CardData            = null;
		m_PrintData           = null;
		if (xmlHasAttribute( node, "FunctionGroup" )) {
			m_FunctionGroup = xmlGetAttribute ( node, "FunctionGroup" );
		}
		if (xmlHasAttribute( node, "Function" )) {
			m_Function = xmlGetAttribute ( node, "Function" );
		}
		if (xmlHasAttribute( node, "SequenceNumber" )) {
			// An empty attribute yields 0, and other text is parsed with Long.parseLong. For
			// example, ResultCode="0" and ResultCode="" both give 0, while "abc" throws
			// NumberFormatException from the constructor.
			m_SequenceNumber = !xmlGetAttribute ( node, "SequenceNumber" ).isEmpty() ? Long.parseLong( xmlGetAttribute ( node, "SequenceNumber" ) ) : 0;
		}
		if (xmlHasAttribute( node, "ResultCode" )) {
			m_ResultCode = !xmlGetAttribute ( node, "ResultCode" ).isEmpty() ? Long.parseLong( xmlGetAttribute ( node, "ResultCode" ) ) : 0;
		}
		if (xmlHasAttribute( node, "TimeStamp" )) {
			// The attribute is expected in the pattern of a date, the letter T, a time and a zone
			// offset.
			m_TimeStamp = new TimeDate ( "yyyyMMdd'T'HHmmssZ", xmlGetAttribute ( node, "TimeStamp" ) );
		}
		// Every nested element is passed to the node constructor of its type, which reads that
		// subtree, and a missing element keeps the field null.
		if (xmlHasChild( node, "sixml:Amount" )) {
			XmlNode child = xmlGetChild ( node, "sixml:Amount" );
			m_Amount = new Amount( child );
		}
		if (xmlHasChild( node, "sixml:AmountDcc" )) {
			XmlNode child = xmlGetChild ( node, "sixml:AmountDcc" );
			m_AmountDcc = new AmountDcc( child );
		}
		if (xmlHasChild( node, "sixml:AmountTip" )) {
			XmlNode child = xmlGetChild ( node, "sixml:AmountTip" );
			m_AmountTip = new AmountTip( child );
		}
		if (xmlHasChild( node, "sixml:AmountDue" )) {
			XmlNode child = xmlGetChild ( node, "sixml:AmountDue" );
			m_AmountDue = new AmountDue( child );
		}
		if (xmlHasChild( node, "sixml:TransactionInformation" )) {
			XmlNode child = xmlGetChild ( node, "sixml:TransactionInformation" );
			m_TransactionInformation = new TransactionInformation( child );
		}
		if (xmlHasChild( node, "sixml:DccDisclaimer" )) {
			XmlNode child = xmlGetChild ( node, "sixml:DccDisclaimer" );
			// Stores just the text of the element, so any child markup inside it is not kept.
			m_DccDisclaimer = child.getTextContent();
		}
		if (xmlHasChild( node, "sixml:Disclaimer" )) {
			XmlNode child = xmlGetChild ( node, "sixml:Disclaimer" );
			m_Disclaimer = child.getTextContent();
		}
		if (xmlHasChild( node, "sixml:CardData" )) {
			XmlNode child = xmlGetChild ( node, "sixml:CardData" );
			m_CardData = new CardData( child );
		}
		if (xmlHasChild( node, "sixml:PrintData" )) {
			XmlNode child = xmlGetChild ( node, "sixml:PrintData" );
			m_PrintData = new PrintData( child );
		}
	}

	/**
	 * Writes attributes before children and appends the children in one fixed sequence (amounts,
	 * transaction information, disclaimers, card data, print data), independent of the order of
	 * setter calls.
	 */
	public XmlNode toXmlNode()
	{
		/*
		 * Convert the complex type into the XmlNode structure.
		 */
		XmlNode node = new XmlNode( "sixml:Response" );
		// Always added so the "sixml:" prefix used by the root and its children is declared in the
		// output.
		xmlSetAttribute (node, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null) {
			xmlSetAttribute( node, "FunctionGroup", m_FunctionGroup );
		}
		if (m_Function != null) {
			xmlSetAttribute( node, "Function", m_Function );
		}
		if (m_SequenceNumber != null) {
			// Serialized with Long.toString: 7 becomes "7" and parses back to 7. An attribute that
			// was empty on input was stored as 0 and is written as "0", not left empty.
			xmlSetAttribute( node, "SequenceNumber", m_SequenceNumber.toString() );
		}
		if (m_ResultCode != null) {
			xmlSetAttribute( node, "ResultCode", m_ResultCode.toString() );
		}
		if (m_TimeStamp != null) {
			xmlSetAttribute( node, "TimeStamp", m_TimeStamp.format( "yyyyMMdd'T'HHmmssZ" ) );
		}
		if (m_Amount != null) {
			xmlAddChild( node, "sixml:Amount", m_Amount );
		}
		if (m_AmountDcc != null) {
			xmlAddChild( node, "sixml:AmountDcc", m_AmountDcc );
		}
		if (m_AmountTip != null) {
			xmlAddChild( node, "sixml:AmountTip", m_AmountTip );
		}
		if (m_AmountDue != null) {
			xmlAddChild( node, "sixml:AmountDue", m_AmountDue );
		}
		if (m_TransactionInformation != null) {
			xmlAddChild( node, "sixml:TransactionInformation", m_TransactionInformation );
		}
		if (m_DccDisclaimer != null) {
			// Adds the raw string, matching the parser, which reads this element back through its
			// text content.
			xmlAddChild( node, "sixml:DccDisclaimer", m_DccDisclaimer );
		}
		if (m_Disclaimer != null) {
			xmlAddChild( node, "sixml:Disclaimer", m_Disclaimer );
		}
		if (m_CardData != null) {
			xmlAddChild( node, "sixml:CardData", m_CardData );
		}
		if (m_PrintData != null) {
			xmlAddChild( node, "sixml:PrintData", m_PrintData );
		}
		return node;
	}

	/**
	 * Each getter hands out the stored object itself, so mutating a returned nested structure
	 * changes this message too.
	 */
	public String getFunctionGroup()
	{
		return this.m_FunctionGroup;
	}

	public String getFunction()
	{
		return this.m_Function;
	}

	public Long getSequenceNumber()
	{
		return this.m_SequenceNumber;
	}

	public Long getResultCode()
	{
		return this.m_ResultCode;
	}

	public TimeDate getTimeStamp()
	{
		return this.m_TimeStamp;
	}

	public Amount getAmount()
	{
		return this.m_Amount;
	}

	public AmountDcc getAmountDcc()
	{
		return this.m_AmountDcc;
	}

	public AmountTip getAmountTip()
	{
		return this.m_AmountTip;
	}

	public AmountDue getAmountDue()
	{
		return this.m_AmountDue;
	}

	public TransactionInformation getTransactionInformation()
	{
		return this.m_TransactionInformation;
	}

	public String getDccDisclaimer()
	{
		return this.m_DccDisclaimer;
	}

	public String getDisclaimer()
	{
		return this.m_Disclaimer;
	}

	public CardData getCardData()
	{
		return this.m_CardData;
	}

	public PrintData getPrintData()
	{
		return this.m_PrintData;
	}

	/**
	 * Each setter keeps the reference it is given without copying or validating it, and null
	 * removes the field from later toXmlNode output.
	 */
	public void setFunctionGroup( String value )
	{
		this.m_FunctionGroup = value;
	}

	public void setFunction( String value )
	{
		this.m_Function = value;
	}

	public void setSequenceNumber( Long value )
	{
		this.m_SequenceNumber = value;
	}

	public void setResultCode( Long value )
	{
		this.m_ResultCode = value;
	}

	public void setTimeStamp( TimeDate value )
	{
		this.m_TimeStamp = value;
	}

	public void setAmount( Amount value )
	{
		this.m_Amount = value;
	}

	public void setAmountDcc( AmountDcc value )
	{
		this.m_AmountDcc = value;
	}

	public void setAmountTip( AmountTip value )
	{
		this.m_AmountTip = value;
	}

	public void setAmountDue( AmountDue value )
	{
		this.m_AmountDue = value;
	}

	public void setTransactionInformation( TransactionInformation value )
	{
		this.m_TransactionInformation = value;
	}

	public void setDccDisclaimer( String value )
	{
		this.m_DccDisclaimer = value;
	}

	public void setDisclaimer( String value )
	{
		this.m_Disclaimer = value;
	}

	public void setCardData( CardData value )
	{
		this.m_CardData = value;
	}

	public void setPrintData( PrintData value )
	{
		this.m_PrintData = value;
	}

	/**
	 * Allows creation from a parsed node through the SixmlMessageFactories.Factory interface,
	 * without code naming this class.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		public SixmlMessage createMessage(XmlNode node)
		{
			// Parsing happens entirely in the XmlNode constructor, so a malformed number attribute
			// surfaces here as NumberFormatException.
			return new Response_PurchaseReservationPhoneAuthorized(node);
		}
	}
}
