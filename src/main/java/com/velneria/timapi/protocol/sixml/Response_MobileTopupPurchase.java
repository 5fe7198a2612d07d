/*
 * Holds the response to a mobile top-up purchase, which can be built with defaults, as a copy of
 * another instance, or from a parsed XML node. Every field is nullable, and null means the value
 * is absent. The XML constructor fills only the fields whose attribute or child element is
 * present, and toXmlNode writes back only the non-null fields, so parsing a node and writing it
 * out again keeps the same set of attributes and children. The nested Factory lets generic
 * message-creation code use the node-based constructor.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_MobileTopupPurchase extends SixmlMessage
{
	public Response_MobileTopupPurchase()
	{
		// Only the default constructor fills in the group and function names; the XML and copy
		// constructors take them from their source instead.
		setFunctionGroup("FinTransaction");
		setFunction("MobileTopupPurchase");
	}
	
	/**
	 * The two nested data objects are duplicated through their own copy constructors, while the
	 * string, Long and TimeDate fields are assigned as the same references.
	 */
	public Response_MobileTopupPurchase(final Response_MobileTopupPurchase obj)
	{
		super(obj);
		m_FunctionGroup = obj.m_FunctionGroup;
		m_Function = obj.m_Function;
		m_SequenceNumber = obj.m_SequenceNumber;
		m_ResultCode = obj.m_ResultCode;
		m_TimeStamp = obj.m_TimeStamp;
		m_MobileTopupData = (obj.m_MobileTopupData != null) ? new MobileTopupData(obj.m_MobileTopupData) : null;
		m_PrintData = (obj.m_PrintData != null) ? new PrintData(obj.m_PrintData) : null;
	}
	
	/**
	 * A missing attribute or child leaves its field null, and no default group or function is set
	 * here.
	 */
	public Response_MobileTopupPurchase(final XmlNode node)
	{
		if (xmlHasAttribute(node, "FunctionGroup"))
		{
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}
		if (xmlHasAttribute(node, "Function"))
		{
			m_Function = xmlGetAttribute(node, "Function");
		}
		if (xmlHasAttribute(node, "SequenceNumber"))
		{
			// An empty attribute reads as 0, so SequenceNumber="" gives 0L while "42" gives 42L;
			// text that is not a whole number makes Long.parseLong throw NumberFormatException.
			m_SequenceNumber = Long.parseLong(xmlGetAttribute(node, "SequenceNumber").isEmpty() ? "0" : xmlGetAttribute(node, "SequenceNumber"));
		}
		if (xmlHasAttribute(node, "ResultCode"))
		{
			m_ResultCode = Long.parseLong(xmlGetAttribute(node, "ResultCode").isEmpty() ? "0" : xmlGetAttribute(node, "ResultCode"));
		}
		if (xmlHasAttribute(node, "TimeStamp"))
		{
			// toXmlNode formats with this same pattern string, so reading and writing the
			// attribute use one layout.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ",xmlGetAttribute(node, "TimeStamp"));
		}
		if (xmlHasChild(node, "sixml:MobileTopupData"))
		{
			m_MobileTopupData = new MobileTopupData(xmlGetChild(node, "sixml:MobileTopupData"));
		}
		if (xmlHasChild(node, "sixml:PrintData"))
		{
			m_PrintData = new PrintData(xmlGetChild(node, "sixml:PrintData"));
		}
	}
	
	public XmlNode toXmlNode()
	{
		final XmlNode node = new XmlNode("sixml:Response");
		// Declares the namespace for the sixml prefix used by this element and its children.
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null)
		{
			xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
		}
		if (m_Function != null)
		{
			xmlSetAttribute(node, "Function", m_Function);
		}
		if (m_SequenceNumber != null)
		{
			xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString());
		}
		if (m_ResultCode != null)
		{
			xmlSetAttribute(node, "ResultCode", m_ResultCode.toString());
		}
		if (m_TimeStamp != null)
		{
			xmlSetAttribute(node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		}
		if (m_MobileTopupData != null)
		{
			xmlAddChild(node, "sixml:MobileTopupData", m_MobileTopupData);
		}
		if (m_PrintData != null)
		{
			xmlAddChild(node, "sixml:PrintData", m_PrintData);
		}
		return node;
	}
	
	public static class Factory implements SixmlMessageFactories.Factory
	{
		public SixmlMessage createMessage(final XmlNode node)
		{
			return new Response_MobileTopupPurchase(node);
		}
	}
	
	public String getFunction()
	{
		return m_Function;
	}
	
	public String getFunctionGroup()
	{
		return m_FunctionGroup;
	}
	
	public com.velneria.timapi.protocol.sixml.MobileTopupData getMobileTopupData()
	{
		return m_MobileTopupData;
	}
	
	public com.velneria.timapi.protocol.sixml.PrintData getPrintData()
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
	
	public com.velneria.timapi.protocol.TimeDate getTimeStamp()
	{
		return m_TimeStamp;
	}
	
	public void setFunction(String value)
	{
		m_Function = value;
	}
	
	public void setFunctionGroup(String value)
	{
		m_FunctionGroup = value;
	}
	
	public void setMobileTopupData(final com.velneria.timapi.protocol.sixml.MobileTopupData value)
	{
		m_MobileTopupData = value;
	}
	
	public void setPrintData(final com.velneria.timapi.protocol.sixml.PrintData value)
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
	
	public void setTimeStamp(final com.velneria.timapi.protocol.TimeDate value)
	{
		m_TimeStamp = value;
	}
	
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;
	private MobileTopupData m_MobileTopupData = null;
	private PrintData m_PrintData = null;
}
