/*
 * Represents the response to a mobile top-up reversal and converts it between an in-memory object
 * and a sixml:Response XML element. Fields start as null and stay null unless a constructor or
 * setter fills them. The XML constructor reads only the attributes and children present on the
 * node, and toXmlNode emits only non-null fields. The only nested element it carries is PrintData.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_MobileTopupReversal extends SixmlMessage
{
	public Response_MobileTopupReversal()
	{
		// Defaults apply only here; an instance built from XML keeps whatever the node supplies,
		// possibly null.
		setFunctionGroup("FinTransaction");
		setFunction("MobileTopupReversal");
	}
	
	public Response_MobileTopupReversal(final Response_MobileTopupReversal obj)
	{
		// PrintData gets its own copy through its copy constructor; the other fields, including
		// the TimeDate, are assigned as the same references.
		super(obj);
		m_FunctionGroup = obj.m_FunctionGroup;
		m_Function = obj.m_Function;
		m_SequenceNumber = obj.m_SequenceNumber;
		m_ResultCode = obj.m_ResultCode;
		m_TimeStamp = obj.m_TimeStamp;
		m_PrintData = (obj.m_PrintData != null) ? new PrintData(obj.m_PrintData) : null;
	}
	
	public Response_MobileTopupReversal(final XmlNode node)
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
			// Empty text maps to 0 before parsing, so SequenceNumber="" becomes 0L; non-numeric
			// text raises NumberFormatException and aborts construction.
			m_SequenceNumber = Long.parseLong(xmlGetAttribute(node, "SequenceNumber").isEmpty() ? "0" : xmlGetAttribute(node, "SequenceNumber"));
		}
		if (xmlHasAttribute(node, "ResultCode"))
		{
			m_ResultCode = Long.parseLong(xmlGetAttribute(node, "ResultCode").isEmpty() ? "0" : xmlGetAttribute(node, "ResultCode"));
		}
		if (xmlHasAttribute(node, "TimeStamp"))
		{
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ",xmlGetAttribute(node, "TimeStamp"));
		}
		if (xmlHasChild(node, "sixml:PrintData"))
		{
			m_PrintData = new PrintData(xmlGetChild(node, "sixml:PrintData"));
		}
	}
	
	/**
	 * Attributes are set in a fixed order: group, function, sequence number, result code, then
	 * time stamp. PrintData is appended last when present.
	 */
	public XmlNode toXmlNode()
	{
		final XmlNode node = new XmlNode("sixml:Response");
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
		if (m_PrintData != null)
		{
			xmlAddChild(node, "sixml:PrintData", m_PrintData);
		}
		return node;
	}
	
	public static class Factory implements SixmlMessageFactories.Factory
	{
		/**
		 * Lets generic code create this response from an XML node without knowing the concrete
		 * class.
		 */
		public SixmlMessage createMessage(final XmlNode node)
		{
			return new Response_MobileTopupReversal(node);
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
	
	/**
	 * Returns the held PrintData itself, not a copy, so changes made to it show up in the next
	 * toXmlNode output.
	 */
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
	private PrintData m_PrintData = null;
}
