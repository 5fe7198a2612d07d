/*
 * Represents the purchase response message: it reads one from an XML node, writes it back out as a
 * "sixml:Response" element, and lets callers read or replace each part through getters and
 * setters. Every field is nullable, and null means the part is absent, so parsing leaves unset any
 * attribute or child the node lacks, and serializing skips any field still null. The copy
 * constructor gives each nested part its own instance built by that part's copy constructor. The
 * nested Factory hands the XML constructor to the message factory mechanism, which builds this
 * type from a received node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

/**
* Response message for a purchase transaction
*/
public class Response_Purchase extends SixmlMessage
{
	/**
	 * FunctionGroup and Function name the message kind; the default constructor fills them, but
	 * the XML constructor takes them only from the node.
	 */
	private String m_FunctionGroup;
	private String m_Function;
	/**
	 * Boxed Long rather than long, so that null can stand for an attribute that was not present.
	 */
	private Long m_SequenceNumber;
	private Long m_ResultCode;
	/**
	 * Parsed and formatted with the same pattern, "yyyyMMdd'T'HHmmssZ", so a value read in is
	 * written back in the same layout.
	 */
	private TimeDate m_TimeStamp;
	/**
	 * Each nested part reads itself from its own child node and is attached again by toXmlNode.
	 */
	private TransactionInformation m_TransactionInformation;
	private Amount m_Amount;
	private AmountDue m_AmountDue;
	private AmountDcc m_AmountDcc;
	private AmountSaldo m_AmountSaldo;
	private String m_DccDisclaimer;
	private String m_Disclaimer;
	private CardData m_CardData;
	private PrintData m_PrintData;
	private CustomerData m_CustomerData;
	private AmountSurcharge m_AmountSurcharge;
	private Basket m_Basket;
	private AdditionalInfoList m_AdditionalInfoList;
	private AmountTip m_AmountTip;
	private LoyaltyCashbackAmount m_LoyaltyCashbackAmount;

	/**
	* Default construction.
	*/
	public Response_Purchase()
	{
		// Explicit nulls mirror the field defaults; the two setters below must run after them, or
		// the fixed kind names would be cleared.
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
		m_AmountSurcharge = null;
		m_Basket = null;
		m_AdditionalInfoList = null;
		m_AmountTip = null;
		m_LoyaltyCashbackAmount = null;
		// Only a message built this way carries the purchase kind names without a caller setting
		// them.
		setFunctionGroup("FinTransaction");
		setFunction("Purchase");
	}

	/**
	* Copy construction.
	* @param source The source message.
	*/
	public Response_Purchase(final Response_Purchase source)
	{
		// Lets the base class copy its own state before the fields here are filled.
		super(source);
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
		m_AmountSurcharge = null;
		m_Basket = null;
		m_AdditionalInfoList = null;
		m_AmountTip = null;
		m_LoyaltyCashbackAmount = null;
		// Strings and Longs are immutable, so sharing the references is enough.
		m_FunctionGroup = source.m_FunctionGroup;
		m_Function = source.m_Function;
		m_SequenceNumber = source.m_SequenceNumber;
		m_ResultCode = source.m_ResultCode;
		// The TimeDate reference is shared rather than rebuilt, so source and copy point at the
		// same TimeDate instance.
		m_TimeStamp = source.m_TimeStamp;
		// Null stays null; a present part is duplicated, so later setters on one message's nested
		// part do not reach the other's through this field.
		m_TransactionInformation = (source.m_TransactionInformation != null ? new TransactionInformation(source.m_TransactionInformation) : null);
		m_Amount = (source.m_Amount != null ? new Amount(source.m_Amount) : null);
		m_AmountDue = (source.m_AmountDue != null ? new AmountDue(source.m_AmountDue) : null);
		m_AmountDcc = (source.m_AmountDcc != null ? new AmountDcc(source.m_AmountDcc) : null);
		m_AmountSaldo = (source.m_AmountSaldo != null ? new AmountSaldo(source.m_AmountSaldo) : null);
		m_DccDisclaimer = source.m_DccDisclaimer;
		m_Disclaimer = source.m_Disclaimer;
		m_CardData = (source.m_CardData != null ? new CardData(source.m_CardData) : null);
		m_PrintData = (source.m_PrintData != null ? new PrintData(source.m_PrintData) : null);
		m_CustomerData = (source.m_CustomerData != null ? new CustomerData(source.m_CustomerData) : null);
		m_AmountSurcharge = (source.m_AmountSurcharge != null ? new AmountSurcharge(source.m_AmountSurcharge) : null);
		m_Basket = (source.m_Basket != null ? new Basket(source.m_Basket) : null);
		m_AdditionalInfoList = (source.m_AdditionalInfoList != null ? new AdditionalInfoList(source.m_AdditionalInfoList) : null);
		m_AmountTip = (source.m_AmountTip != null ? new AmountTip(source.m_AmountTip) : null);
		m_LoyaltyCashbackAmount = (source.m_LoyaltyCashbackAmount != null ? new LoyaltyCashbackAmount(source.m_LoyaltyCashbackAmount) : null);
	}

	/**
	* Construction from an existing XML node.
	* @param node The XML node to be used for construction.
	*/
	public Response_Purchase(final XmlNode node)
	{
		// The implicit base constructor runs here, not the copying one, and no kind names are
		// defaulted; a node without FunctionGroup leaves getFunctionGroup returning null.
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
		m_AmountSurcharge = null;
		m_Basket = null;
		m_AdditionalInfoList = null;
		m_AmountTip = null;
		m_LoyaltyCashbackAmount = null;
		// Attributes are looked up by their bare names, while child elements further down use the
		// "sixml:" prefix.
		if(xmlHasAttribute(node, "FunctionGroup"))
		{
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}
		if(xmlHasAttribute(node, "Function"))
		{
			m_Function = xmlGetAttribute(node, "Function");
		}
		if(xmlHasAttribute(node, "SequenceNumber"))
		{
			// Three cases: no attribute leaves null; an empty value gives 0; "42" gives 42. Text
			// that is not a decimal number makes Long.parseLong throw NumberFormatException, which
			// escapes the constructor.
			m_SequenceNumber = (!xmlGetAttribute(node, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0);
		}
		if(xmlHasAttribute(node, "ResultCode"))
		{
			// Same three-way handling as SequenceNumber, so an empty ResultCode reads as 0 and not
			// as null.
			m_ResultCode = (!xmlGetAttribute(node, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "ResultCode")) : 0);
		}
		if(xmlHasAttribute(node, "TimeStamp"))
		{
			// The attribute text must match the pattern used in toXmlNode, or the TimeDate cannot
			// be built from it.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp"));
		}
		// Each child is checked before it is fetched, so a missing element just leaves its field
		// null.
		if(xmlHasChild(node, "sixml:TransactionInformation"))
		{
			m_TransactionInformation = new TransactionInformation(xmlGetChild(node, "sixml:TransactionInformation"));
		}
		if(xmlHasChild(node, "sixml:Amount"))
		{
			m_Amount = new Amount(xmlGetChild(node, "sixml:Amount"));
		}
		if(xmlHasChild(node, "sixml:AmountDue"))
		{
			m_AmountDue = new AmountDue(xmlGetChild(node, "sixml:AmountDue"));
		}
		if(xmlHasChild(node, "sixml:AmountDcc"))
		{
			m_AmountDcc = new AmountDcc(xmlGetChild(node, "sixml:AmountDcc"));
		}
		if(xmlHasChild(node, "sixml:AmountSaldo"))
		{
			m_AmountSaldo = new AmountSaldo(xmlGetChild(node, "sixml:AmountSaldo"));
		}
		if(xmlHasChild(node, "sixml:DccDisclaimer"))
		{
			// The two disclaimers are kept only as the element's text content, not as a nested
			// object.
			m_DccDisclaimer = xmlGetChild(node, "sixml:DccDisclaimer").getTextContent();
		}
		if(xmlHasChild(node, "sixml:Disclaimer"))
		{
			m_Disclaimer = xmlGetChild(node, "sixml:Disclaimer").getTextContent();
		}
		if(xmlHasChild(node, "sixml:CardData"))
		{
			m_CardData = new CardData(xmlGetChild(node, "sixml:CardData"));
		}
		if(xmlHasChild(node, "sixml:PrintData"))
		{
			m_PrintData = new PrintData(xmlGetChild(node, "sixml:PrintData"));
		}
		if(xmlHasChild(node, "sixml:CustomerData"))
		{
			m_CustomerData = new CustomerData(xmlGetChild(node, "sixml:CustomerData"));
		}
		if(xmlHasChild(node, "sixml:AmountSurcharge"))
		{
			m_AmountSurcharge = new AmountSurcharge(xmlGetChild(node, "sixml:AmountSurcharge"));
		}
		if(xmlHasChild(node, "sixml:Basket"))
		{
			m_Basket = new Basket(xmlGetChild(node, "sixml:Basket"));
		}
		if(xmlHasChild(node, "sixml:AdditionalInfoList"))
		{
			m_AdditionalInfoList = new AdditionalInfoList(xmlGetChild(node, "sixml:AdditionalInfoList"));
		}
		if(xmlHasChild(node, "sixml:AmountTip"))
		{
			m_AmountTip = new AmountTip(xmlGetChild(node, "sixml:AmountTip"));
		}
		if(xmlHasChild(node, "sixml:LoyaltyCashbackAmount"))
		{
			m_LoyaltyCashbackAmount = new LoyaltyCashbackAmount(xmlGetChild(node, "sixml:LoyaltyCashbackAmount"));
		}
	}

	/**
	 * Builds a fresh tree on each call; fields are read at call time, so changes made with setters
	 * show up in the next result.
	 */
	@Override
	public XmlNode toXmlNode()
	{
		// The root is always "sixml:Response" whatever Function holds; only the attributes tell
		// which response it is.
		final XmlNode root = new XmlNode("sixml:Response");
		// Declares the namespace bound to the "sixml" prefix that the child names use.
		xmlSetAttribute(root, "xmlns:sixml", "http://www.worldline.com/");
		// Each null field is left out, so a message parsed from a node without an attribute writes
		// none back.
		if(m_FunctionGroup != null)
		{
			xmlSetAttribute(root, "FunctionGroup", m_FunctionGroup);
		}
		if(m_Function != null)
		{
			xmlSetAttribute(root, "Function", m_Function);
		}
		if(m_SequenceNumber != null)
		{
			// Long.toString gives plain decimal text, the same form that Long.parseLong reads back
			// in the XML constructor.
			xmlSetAttribute(root, "SequenceNumber", m_SequenceNumber.toString());
		}
		if(m_ResultCode != null)
		{
			xmlSetAttribute(root, "ResultCode", m_ResultCode.toString());
		}
		if(m_TimeStamp != null)
		{
			// Uses the exact pattern given to TimeDate in the XML constructor, so output can be
			// parsed again.
			xmlSetAttribute(root, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		}
		if(m_TransactionInformation != null)
		{
			// Children are appended in this fixed order, from TransactionInformation through
			// LoyaltyCashbackAmount, whatever order they had in the parsed node.
			xmlAddChild(root, "sixml:TransactionInformation", m_TransactionInformation);
		}
		if(m_Amount != null)
		{
			xmlAddChild(root, "sixml:Amount", m_Amount);
		}
		if(m_AmountDue != null)
		{
			xmlAddChild(root, "sixml:AmountDue", m_AmountDue);
		}
		if(m_AmountDcc != null)
		{
			xmlAddChild(root, "sixml:AmountDcc", m_AmountDcc);
		}
		if(m_AmountSaldo != null)
		{
			xmlAddChild(root, "sixml:AmountSaldo", m_AmountSaldo);
		}
		if(m_DccDisclaimer != null)
		{
			// Passes the plain string, in contrast with the nested-object children around it.
			xmlAddChild(root, "sixml:DccDisclaimer", m_DccDisclaimer);
		}
		if(m_Disclaimer != null)
		{
			xmlAddChild(root, "sixml:Disclaimer", m_Disclaimer);
		}
		if(m_CardData != null)
		{
			xmlAddChild(root, "sixml:CardData", m_CardData);
		}
		if(m_PrintData != null)
		{
			xmlAddChild(root, "sixml:PrintData", m_PrintData);
		}
		if(m_CustomerData != null)
		{
			xmlAddChild(root, "sixml:CustomerData", m_CustomerData);
		}
		if(m_AmountSurcharge != null)
		{
			xmlAddChild(root, "sixml:AmountSurcharge", m_AmountSurcharge);
		}
		if(m_Basket != null)
		{
			xmlAddChild(root, "sixml:Basket", m_Basket);
		}
		if(m_AdditionalInfoList != null)
		{
			xmlAddChild(root, "sixml:AdditionalInfoList", m_AdditionalInfoList);
		}
		if(m_AmountTip != null)
		{
			xmlAddChild(root, "sixml:AmountTip", m_AmountTip);
		}
		if(m_LoyaltyCashbackAmount != null)
		{
			xmlAddChild(root, "sixml:LoyaltyCashbackAmount", m_LoyaltyCashbackAmount);
		}
		// Caller owns the returned node; the message keeps no reference to it.
		return root;
	}

	// Getters.
	public AdditionalInfoList getAdditionalInfoList(){return m_AdditionalInfoList;}
	/**
	 * Getters return the stored references directly, so changing a returned nested object changes
	 * this message too.
	 */
	public Amount getAmount(){return m_Amount;}
	public AmountDcc getAmountDcc(){return m_AmountDcc;}
	public AmountDue getAmountDue(){return m_AmountDue;}
	public AmountSaldo getAmountSaldo(){return m_AmountSaldo;}
	public AmountSurcharge getAmountSurcharge(){return m_AmountSurcharge;}
	public AmountTip getAmountTip(){return m_AmountTip;}
	public Basket getBasket(){return m_Basket;}
	public CardData getCardData(){return m_CardData;}
	public CustomerData getCustomerData(){return m_CustomerData;}
	public String getDccDisclaimer(){return m_DccDisclaimer;}
	public String getDisclaimer(){return m_Disclaimer;}
	/**
	 * These four override the base class accessors, which give the kind names, sequence number and
	 * result code of any message.
	 */
	@Override
	public String getFunction(){return m_Function;}
	@Override
	public String getFunctionGroup(){return m_FunctionGroup;}
	public LoyaltyCashbackAmount getLoyaltyCashbackAmount(){return m_LoyaltyCashbackAmount;}
	public PrintData getPrintData(){return m_PrintData;}
	@Override
	public Long getResultCode(){return m_ResultCode;}
	@Override
	public Long getSequenceNumber(){return m_SequenceNumber;}
	public TimeDate getTimeStamp(){return m_TimeStamp;}
	public TransactionInformation getTransactionInformation(){return m_TransactionInformation;}

	// Setters
	public void setAdditionalInfoList(final AdditionalInfoList value){m_AdditionalInfoList = value;}
	/**
	 * Setters store the given reference without copying; passing null removes that part from the
	 * next toXmlNode output.
	 */
	public void setAmount(final Amount value){m_Amount = value;}
	public void setAmountDcc(final AmountDcc value){m_AmountDcc = value;}
	public void setAmountDue(final AmountDue value){m_AmountDue = value;}
	public void setAmountSaldo(final AmountSaldo value){m_AmountSaldo = value;}
	public void setAmountSurcharge(final AmountSurcharge value){m_AmountSurcharge = value;}
	public void setAmountTip(final AmountTip value){m_AmountTip = value;}
	public void setBasket(final Basket value){m_Basket = value;}
	public void setCardData(final CardData value){m_CardData = value;}
	public void setCustomerData(final CustomerData value){m_CustomerData = value;}
	public void setDccDisclaimer(final String value){m_DccDisclaimer = value;}
	public void setDisclaimer(final String value){m_Disclaimer = value;}
	/**
	 * Changing Function or FunctionGroup alters only the attributes written out; the root element
	 * name stays the same.
	 */
	public void setFunction(final String value){m_Function = value;}
	public void setFunctionGroup(final String value){m_FunctionGroup = value;}
	public void setLoyaltyCashbackAmount(final LoyaltyCashbackAmount value){m_LoyaltyCashbackAmount = value;}
	public void setPrintData(final PrintData value){m_PrintData = value;}
	public void setResultCode(final Long value){m_ResultCode = value;}
	public void setSequenceNumber(final Long value){m_SequenceNumber = value;}
	public void setTimeStamp(final TimeDate value){m_TimeStamp = value;}
	public void setTransactionInformation(final TransactionInformation value){m_TransactionInformation = value;}

	/**
	* Message factory class.
	*/
	public static class Factory implements SixmlMessageFactories.Factory
	{
		/**
		 * Builds a Response_Purchase from the node through the XML constructor, so any parse
		 * failure there reaches the caller.
		 */
		@Override
		public SixmlMessage createMessage(final XmlNode node)
		{
			return new Response_Purchase(node);
		}
	}
}
