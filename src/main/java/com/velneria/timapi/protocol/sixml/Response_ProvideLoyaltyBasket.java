/*
 * Models a non-financial response that carries an optional loyalty basket, mapping between its
 * fields and a namespaced XML Response element. The nested Factory builds it from a parsed node
 * through the XML constructor, and toXmlNode turns it back into a node. A null field means the
 * attribute or child is absent, both when reading and when writing. The default constructor
 * presets the function group and function, the XML constructor takes only what the node holds, and
 * the copy constructor duplicates the basket but shares the other references.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_ProvideLoyaltyBasket extends SixmlMessage
{
	private String m_FunctionGroup;
	private String m_Function;
	private Long m_SequenceNumber;
	private Long m_ResultCode;
	private TimeDate m_TimeStamp;
	private LoyaltyBasket m_LoyaltyBasket;

	/**
	 * Lets a factory table create this message from a node, handing the node straight to the XML
	 * constructor.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		@Override
		public SixmlMessage createMessage(final XmlNode xmlNode)
		{
			return new Response_ProvideLoyaltyBasket(xmlNode);
		}
	}

	/**
	 * Every field starts null, then the function group and function are preset so toXmlNode writes
	 * them; the sequence number, result code, time stamp and basket stay absent until set.
	 */
	public Response_ProvideLoyaltyBasket()
	{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_LoyaltyBasket = null;
		setFunctionGroup("NonFinTransaction");
		setFunction("ProvideLoyaltyBasket");
	}

	/**
	 * Strings and Longs are immutable, so sharing them is harmless; the time stamp reference is
	 * shared, while the basket is rebuilt through its own copy constructor and a null basket stays
	 * null.
	 */
	public Response_ProvideLoyaltyBasket(final Response_ProvideLoyaltyBasket rhs)
	{
		super(rhs);
		m_FunctionGroup = rhs.m_FunctionGroup;
		m_Function = rhs.m_Function;
		m_SequenceNumber = rhs.m_SequenceNumber;
		m_ResultCode = rhs.m_ResultCode;
		m_TimeStamp = rhs.m_TimeStamp;
		m_LoyaltyBasket = rhs.m_LoyaltyBasket != null ? new LoyaltyBasket(rhs.m_LoyaltyBasket) : null;
	}

	/**
	 * Unlike the default constructor, nothing is preset here, so an attribute missing from the
	 * node leaves its field null.
	 */
	public Response_ProvideLoyaltyBasket(final XmlNode xmlNode)
	{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_LoyaltyBasket = null;
		if (xmlHasAttribute(xmlNode, "FunctionGroup"))
		{
			m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
		}
		if (xmlHasAttribute(xmlNode, "Function"))
		{
			m_Function = xmlGetAttribute(xmlNode, "Function");
		}
		// An empty numeric attribute is read as 0
		if (xmlHasAttribute(xmlNode, "SequenceNumber"))
		{
			// Text that is not a valid long makes Long.parseLong throw NumberFormatException,
			// which aborts construction; "42" gives 42L.
			m_SequenceNumber = !xmlGetAttribute(xmlNode, "SequenceNumber").isEmpty()
					? Long.parseLong(xmlGetAttribute(xmlNode, "SequenceNumber")) : 0L;
		}
		if (xmlHasAttribute(xmlNode, "ResultCode"))
		{
			m_ResultCode = !xmlGetAttribute(xmlNode, "ResultCode").isEmpty()
					? Long.parseLong(xmlGetAttribute(xmlNode, "ResultCode")) : 0L;
		}
		if (xmlHasAttribute(xmlNode, "TimeStamp"))
		{
			// The pattern matches the one toXmlNode writes with, so a time stamp read here is
			// written back in the same layout.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xmlNode, "TimeStamp"));
		}
		// At most one basket is read, and LoyaltyBasket parses the child node itself.
		if (xmlHasChild(xmlNode, "sixml:LoyaltyBasket"))
		{
			m_LoyaltyBasket = new LoyaltyBasket(xmlGetChild(xmlNode, "sixml:LoyaltyBasket"));
		}
	}

	@Override
	public String getFunction() { return m_Function; }
	@Override
	public String getFunctionGroup() { return m_FunctionGroup; }
	/**
	 * Returns the held basket itself, so changes made through it affect this message.
	 */
	public LoyaltyBasket getLoyaltyBasket() { return m_LoyaltyBasket; }
	@Override
	public Long getResultCode() { return m_ResultCode; }
	@Override
	public Long getSequenceNumber() { return m_SequenceNumber; }
	public TimeDate getTimeStamp() { return m_TimeStamp; }

	public void setFunction(final String Function) { m_Function = Function; }
	public void setFunctionGroup(final String FunctionGroup) { m_FunctionGroup = FunctionGroup; }
	public void setLoyaltyBasket(final LoyaltyBasket LoyaltyBasket) { m_LoyaltyBasket = LoyaltyBasket; }
	public void setResultCode(final Long ResultCode) { m_ResultCode = ResultCode; }
	public void setSequenceNumber(final Long SequenceNumber) { m_SequenceNumber = SequenceNumber; }
	public void setTimeStamp(final TimeDate TimeStamp) { m_TimeStamp = TimeStamp; }

	@Override
	public XmlNode toXmlNode() {
		// The element name stays Response for every function, so receivers tell messages apart by
		// the FunctionGroup and Function attributes.
		XmlNode node = new XmlNode("sixml:Response");
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		// Only non-null fields are written; a zero read from an empty numeric attribute comes back
		// out as "0", not as an empty string.
		if (!(m_FunctionGroup == null)) { xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup); }
		if (!(m_Function == null)) { xmlSetAttribute(node, "Function", m_Function); }
		if (!(m_SequenceNumber == null)) { xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString()); }
		if (!(m_ResultCode == null)) { xmlSetAttribute(node, "ResultCode", m_ResultCode.toString()); }
		if (!(m_TimeStamp == null)) { xmlSetAttribute(node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ")); }
		// The basket serializes itself under the namespaced child name.
		if (!(m_LoyaltyBasket == null)) { xmlAddChild(node, "sixml:LoyaltyBasket", m_LoyaltyBasket); }
		return node;
	}
}
