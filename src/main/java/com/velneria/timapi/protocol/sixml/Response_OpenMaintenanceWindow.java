/*
 * Models the response to an OpenMaintenanceWindow request in the Admin function group, using
 * header attributes only and no nested elements. Construction from an XmlNode and toXmlNode mirror
 * each other: each attribute present is read into its field, and each non-null field is written
 * back under the same name. The time stamp uses one shared pattern in both directions.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_OpenMaintenanceWindow extends SixmlMessage
{
	public Response_OpenMaintenanceWindow()
	{
		setFunctionGroup("Admin");
		setFunction("OpenMaintenanceWindow");
	}
	
	/**
	 * Passes the source to the SixmlMessage copy constructor before copying this class's own
	 * fields; the TimeDate is shared, not duplicated.
	 */
	public Response_OpenMaintenanceWindow(final Response_OpenMaintenanceWindow obj)
	{
		super(obj);
		m_FunctionGroup = obj.m_FunctionGroup;
		m_Function = obj.m_Function;
		m_SequenceNumber = obj.m_SequenceNumber;
		m_ResultCode = obj.m_ResultCode;
		m_TimeStamp = obj.m_TimeStamp;
	}
	
	public Response_OpenMaintenanceWindow(final XmlNode node)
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
			// The empty check runs before parsing because Long.parseLong rejects an empty string,
			// so "" yields 0L and "7" yields 7L.
			m_SequenceNumber = Long.parseLong(xmlGetAttribute(node, "SequenceNumber").isEmpty() ? "0" : xmlGetAttribute(node, "SequenceNumber"));
		}
		if (xmlHasAttribute(node, "ResultCode"))
		{
			m_ResultCode = Long.parseLong(xmlGetAttribute(node, "ResultCode").isEmpty() ? "0" : xmlGetAttribute(node, "ResultCode"));
		}
		if (xmlHasAttribute(node, "TimeStamp"))
		{
			// Uses the same pattern string that toXmlNode formats with.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ",xmlGetAttribute(node, "TimeStamp"));
		}
	}
	
	public XmlNode toXmlNode()
	{
		// Built anew on each call, so changing fields afterwards does not alter nodes already
		// returned.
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
		return node;
	}
	
	public static class Factory implements SixmlMessageFactories.Factory
	{
		public SixmlMessage createMessage(final XmlNode node)
		{
			// Always builds from the node, so the result's group and function come from the node's
			// attributes and may be null.
			return new Response_OpenMaintenanceWindow(node);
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
	
	public void setResultCode(Long value)
	{
		m_ResultCode = value;
	}
	
	/**
	 * Accepts null, which drops SequenceNumber from serialized output.
	 */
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
}
