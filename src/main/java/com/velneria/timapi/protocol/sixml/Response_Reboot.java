/*
 * Holds the reply to a reboot request, which carries only the five header attributes and no child
 * elements. The XmlNode constructor reads the attributes that are present, and toXmlNode writes
 * back only the non-null ones, so null means absent in both directions. The no-argument
 * constructor presets the Admin group and the Reboot function.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_Reboot extends SixmlMessage
{
	/**
	 * Lets the message factory registry build this class from a parsed element; each call returns
	 * a new instance.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		public SixmlMessage createMessage(XmlNode element)
		{
			return new Response_Reboot(element);
		}
	}

	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;

	/**
	 * Sequence number, result code and timestamp stay null until set, so none of them is written
	 * by toXmlNode by default.
	 */
	public Response_Reboot()
	{
		setFunctionGroup("Admin");
		setFunction("Reboot");
	}
	
	/**
	 * All five fields are assigned directly, so the copy holds the same TimeStamp object as the
	 * original.
	 */
	public Response_Reboot(Response_Reboot other)
	{
		super(other);
		m_FunctionGroup = other.m_FunctionGroup;
		m_Function = other.m_Function;
		m_SequenceNumber = other.m_SequenceNumber;
		m_ResultCode = other.m_ResultCode;
		m_TimeStamp = other.m_TimeStamp;
	}

	public Response_Reboot(XmlNode element)
	{
		if (xmlHasAttribute(element, "FunctionGroup")) m_FunctionGroup = xmlGetAttribute(element, "FunctionGroup");
		if (xmlHasAttribute(element, "Function")) m_Function = xmlGetAttribute(element, "Function");
		// An empty attribute becomes 0, while a non-numeric value makes Long.parseLong throw
		// NumberFormatException and stops construction.
		if (xmlHasAttribute(element, "SequenceNumber")) m_SequenceNumber = xmlGetAttribute(element, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(element, "SequenceNumber"));
		if (xmlHasAttribute(element, "ResultCode")) m_ResultCode = xmlGetAttribute(element, "ResultCode").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(element, "ResultCode"));
		// This pattern matches the one in toXmlNode, which keeps a parsed timestamp in the same
		// layout when it is written back.
		if (xmlHasAttribute(element, "TimeStamp")) m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(element, "TimeStamp"));
	}

	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:Response");

		// Written on every call, so the root always binds the sixml prefix used in its own name.
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null) xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null) xmlSetAttribute(node, "Function", m_Function);
		if (m_SequenceNumber != null) xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString());
		if (m_ResultCode != null) xmlSetAttribute(node, "ResultCode", m_ResultCode.toString());
		if (m_TimeStamp != null) xmlSetAttribute(node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));

		return node;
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
	
	public TimeDate getTimeStamp()
	{
		return m_TimeStamp;
	}
	
	/**
	 * Setters store the value without checks, and passing null drops that attribute from the next
	 * toXmlNode output.
	 */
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

	public void setSequenceNumber(Long value)
	{
		m_SequenceNumber = value;
	}

	public void setTimeStamp(TimeDate value)
	{
		m_TimeStamp = value;
	}
}
