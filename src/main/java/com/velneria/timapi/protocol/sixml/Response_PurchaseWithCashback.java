/*
 * Holds the reply to a purchase-with-cashback request as a set of optional fields, and converts it
 * to and from an XmlNode tree. Incoming replies reach the XmlNode constructor through the nested
 * Factory. That constructor fills only the fields whose attribute or child element is present, and
 * toXmlNode writes back only the fields that are non-null, so null means "absent" in both
 * directions. The no-argument constructor presets the function group and function names for
 * building a reply in code. The copy constructor duplicates another instance, rebuilding each
 * nested part through that part's own copy constructor.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_PurchaseWithCashback extends SixmlMessage
{
	/**
	 * Lets the message factory registry build this class from a parsed element without calling its
	 * constructor directly; each call returns a new instance.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		public SixmlMessage createMessage(XmlNode element)
		{
			return new Response_PurchaseWithCashback(element);
		}
	}

	/**
	 * Every field starts as null, meaning not present, and toXmlNode tests each one for null
	 * before writing it.
	 */
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;
	private TransactionInformation m_TransactionInformation = null;
	private Amount m_Amount = null;
	private AmountOther m_AmountOther = null;
	private AmountDue m_AmountDue = null;
	private AmountDcc m_AmountDcc = null;
	private AmountSaldo m_AmountSaldo = null;
	private String m_DccDisclaimer = null;
	private String m_Disclaimer = null;
	private CardData m_CardData = null;
	private PrintData m_PrintData = null;
	private CustomerData m_CustomerData = null;
	private AmountSurcharge m_AmountSurcharge = null;

	/**
	 * Only the two identifying names are preset; the sequence number, result code, timestamp and
	 * all nested parts stay null until a setter is called.
	 */
	public Response_PurchaseWithCashback()
	{
		setFunctionGroup("FinTransaction");
		setFunction("PurchaseWithCashback");
	}
	
	/**
	 * Strings, Longs and the TimeStamp reference are assigned directly, so both messages hold the
	 * same TimeStamp object. Each non-null nested part is built anew via its copy constructor, so
	 * the two messages never hold the same top-level nested objects.
	 */
	public Response_PurchaseWithCashback(Response_PurchaseWithCashback other)
	{
		super(other);
		m_FunctionGroup = other.m_FunctionGroup;
		m_Function = other.m_Function;
		m_SequenceNumber = other.m_SequenceNumber;
		m_ResultCode = other.m_ResultCode;
		m_TimeStamp = other.m_TimeStamp;
		if (other.m_TransactionInformation != null) m_TransactionInformation = new TransactionInformation(other.m_TransactionInformation);
		if (other.m_Amount != null) m_Amount = new Amount(other.m_Amount);
		if (other.m_AmountOther != null) m_AmountOther = new AmountOther(other.m_AmountOther);
		if (other.m_AmountDue != null) m_AmountDue = new AmountDue(other.m_AmountDue);
		if (other.m_AmountDcc != null) m_AmountDcc = new AmountDcc(other.m_AmountDcc);
		if (other.m_AmountSaldo != null) m_AmountSaldo = new AmountSaldo(other.m_AmountSaldo);
		m_DccDisclaimer = other.m_DccDisclaimer;
		m_Disclaimer = other.m_Disclaimer;
		if (other.m_CardData != null) m_CardData = new CardData(other.m_CardData);
		if (other.m_PrintData != null) m_PrintData = new PrintData(other.m_PrintData);
		if (other.m_CustomerData != null) m_CustomerData = new CustomerData(other.m_CustomerData);
		if (other.m_AmountSurcharge != null) m_AmountSurcharge = new AmountSurcharge(other.m_AmountSurcharge);
	}

	/**
	 * The names found in the element are stored as they are, with no check against the expected
	 * group or function. Any attribute or child that is missing leaves its field null.
	 */
	public Response_PurchaseWithCashback(XmlNode element)
	{
		if (xmlHasAttribute(element, "FunctionGroup")) m_FunctionGroup = xmlGetAttribute(element, "FunctionGroup");
		if (xmlHasAttribute(element, "Function")) m_Function = xmlGetAttribute(element, "Function");
		// An empty attribute maps to 0, so SequenceNumber="" yields 0 rather than null. A
		// non-numeric value such as "12a" makes Long.parseLong throw NumberFormatException, which
		// stops construction.
		if (xmlHasAttribute(element, "SequenceNumber")) m_SequenceNumber = xmlGetAttribute(element, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(element, "SequenceNumber"));
		if (xmlHasAttribute(element, "ResultCode")) m_ResultCode = xmlGetAttribute(element, "ResultCode").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(element, "ResultCode"));
		// The same pattern string is used in toXmlNode, so a parsed timestamp is written back in
		// the same layout.
		if (xmlHasAttribute(element, "TimeStamp")) m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(element, "TimeStamp"));
		// Each nested part is parsed by its own element constructor, which receives only the
		// matching child node.
		if (xmlHasChild(element, "sixml:TransactionInformation")) m_TransactionInformation = new TransactionInformation(xmlGetChild(element, "sixml:TransactionInformation"));
		if (xmlHasChild(element, "sixml:Amount")) m_Amount = new Amount(xmlGetChild(element, "sixml:Amount"));
		if (xmlHasChild(element, "sixml:AmountOther")) m_AmountOther = new AmountOther(xmlGetChild(element, "sixml:AmountOther"));
		if (xmlHasChild(element, "sixml:AmountDue")) m_AmountDue = new AmountDue(xmlGetChild(element, "sixml:AmountDue"));
		if (xmlHasChild(element, "sixml:AmountDcc")) m_AmountDcc = new AmountDcc(xmlGetChild(element, "sixml:AmountDcc"));
		if (xmlHasChild(element, "sixml:AmountSaldo")) m_AmountSaldo = new AmountSaldo(xmlGetChild(element, "sixml:AmountSaldo"));
		// The two disclaimers are kept as the plain text content of their child elements rather
		// than as nested objects.
		if (xmlHasChild(element, "sixml:DccDisclaimer")) m_DccDisclaimer = xmlGetChild(element, "sixml:DccDisclaimer").getTextContent();
		if (xmlHasChild(element, "sixml:Disclaimer")) m_Disclaimer = xmlGetChild(element, "sixml:Disclaimer").getTextContent();
		if (xmlHasChild(element, "sixml:CardData")) m_CardData = new CardData(xmlGetChild(element, "sixml:CardData"));
		if (xmlHasChild(element, "sixml:PrintData")) m_PrintData = new PrintData(xmlGetChild(element, "sixml:PrintData"));
		if (xmlHasChild(element, "sixml:CustomerData")) m_CustomerData = new CustomerData(xmlGetChild(element, "sixml:CustomerData"));
		if (xmlHasChild(element, "sixml:AmountSurcharge")) m_AmountSurcharge = new AmountSurcharge(xmlGetChild(element, "sixml:AmountSurcharge"));
	}

	/**
	 * The output order of attributes and children follows the order of the statements below, not
	 * the order in which they appeared in any parsed input.
	 */
	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:Response");

		// The namespace declaration is written on every call, so the root always binds the sixml
		// prefix that the element and child names use.
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null) xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null) xmlSetAttribute(node, "Function", m_Function);
		// Longs are written via toString, so a 0 that came from an empty attribute is written back
		// as "0", not as an empty string.
		if (m_SequenceNumber != null) xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString());
		if (m_ResultCode != null) xmlSetAttribute(node, "ResultCode", m_ResultCode.toString());
		if (m_TimeStamp != null) xmlSetAttribute(node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		if (m_TransactionInformation != null) xmlAddChild(node, "sixml:TransactionInformation", m_TransactionInformation);
		if (m_Amount != null) xmlAddChild(node, "sixml:Amount", m_Amount);
		if (m_AmountOther != null) xmlAddChild(node, "sixml:AmountOther", m_AmountOther);
		if (m_AmountDue != null) xmlAddChild(node, "sixml:AmountDue", m_AmountDue);
		if (m_AmountDcc != null) xmlAddChild(node, "sixml:AmountDcc", m_AmountDcc);
		if (m_AmountSaldo != null) xmlAddChild(node, "sixml:AmountSaldo", m_AmountSaldo);
		// The disclaimers go through the String form of xmlAddChild; the other children are passed
		// as objects.
		if (m_DccDisclaimer != null) xmlAddChild(node, "sixml:DccDisclaimer", m_DccDisclaimer);
		if (m_Disclaimer != null) xmlAddChild(node, "sixml:Disclaimer", m_Disclaimer);
		if (m_CardData != null) xmlAddChild(node, "sixml:CardData", m_CardData);
		if (m_PrintData != null) xmlAddChild(node, "sixml:PrintData", m_PrintData);
		if (m_CustomerData != null) xmlAddChild(node, "sixml:CustomerData", m_CustomerData);
		if (m_AmountSurcharge != null) xmlAddChild(node, "sixml:AmountSurcharge", m_AmountSurcharge);

		return node;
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
	
	public AmountOther getAmountOther()
	{
		return m_AmountOther;
	}
	
	public AmountSaldo getAmountSaldo()
	{
		return m_AmountSaldo;
	}
	
	public AmountSurcharge getAmountSurcharge()
	{
		return m_AmountSurcharge;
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
	 * Setters store the value without checks, and passing null removes that part from the next
	 * toXmlNode output.
	 */
	public void setAmount(Amount value)
	{
		m_Amount = value;
	}

	public void setAmountDcc(AmountDcc value)
	{
		m_AmountDcc = value;
	}

	public void setAmountDue(AmountDue value)
	{
		m_AmountDue = value;
	}

	public void setAmountOther(AmountOther value)
	{
		m_AmountOther = value;
	}

	public void setAmountSaldo(AmountSaldo value)
	{
		m_AmountSaldo = value;
	}

	public void setAmountSurcharge(AmountSurcharge value)
	{
		m_AmountSurcharge = value;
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
}
