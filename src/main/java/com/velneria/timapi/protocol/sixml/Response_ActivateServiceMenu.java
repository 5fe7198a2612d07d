/*
 * Represents the reply to a service-menu activation, a sixml:Response that carries only header
 * attributes and no child elements. The XmlNode constructor reads the function group, function,
 * sequence number, result code and timestamp when present. toXmlNode writes back each of them only
 * if it is set. The nested Factory builds instances for the message registry, and the overridden
 * accessors expose the header through SixmlMessage.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_ActivateServiceMenu extends SixmlMessage
{
	//
	// Properties
	//
	private String                        m_FunctionGroup   = null;
	private String                        m_Function        = null;
	/**
	 * A null Long means the attribute was not received or not set, which is distinct from 0, the
	 * value an empty attribute parses to.
	 */
	private Long                          m_SequenceNumber  = null;
	private Long                          m_ResultCode      = null;						
	private TimeDate                      m_TimeStamp       = null;

	//
	// Constructors
	//

	public Response_ActivateServiceMenu()
	{
		super();
		// Defaults to Admin and ActivateServiceMenu; objects parsed from XML skip this and take
		// their function names only from the node.
		setFunctionGroup("Admin");
		setFunction("ActivateServiceMenu");
	}
	
	public Response_ActivateServiceMenu(Response_ActivateServiceMenu other)
	{
		super(other);
		// All fields are copied by reference; the TimeDate instance is therefore shared between
		// the copy and the original.
		m_FunctionGroup     = other.m_FunctionGroup;
		m_Function          = other.m_Function;
		m_SequenceNumber    = other.m_SequenceNumber;
		m_ResultCode        = other.m_ResultCode;
		m_TimeStamp         = other.m_TimeStamp;
	}
	
	/**
	 * Absent attributes stay null. An empty SequenceNumber or ResultCode becomes 0, and a
	 * non-numeric one makes Long.parseLong throw NumberFormatException. TimeStamp is read with the
	 * pattern toXmlNode writes.
	 */
	public Response_ActivateServiceMenu(XmlNode node)
	{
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
	}

	//
	// Conversion
	//
	@Override
	public XmlNode toXmlNode()
	{
		// With no child elements, the output is only the root, its namespace declaration and
		// whichever header attributes are non-null.
		XmlNode node = new XmlNode("sixml:Response");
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
		return node;
	}

	public static class Factory implements SixmlMessageFactories.Factory
	{
		@Override
		public SixmlMessage createMessage(XmlNode node)
		{
			// Uses the XmlNode constructor, so no default function names are applied to
			// factory-built responses.
			return new Response_ActivateServiceMenu(node);
		}
	}

	//
	// Accessors
	//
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
	/**
	 * The overrides let code typed against SixmlMessage check the result code and sequence number
	 * of this response.
	 */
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

	//
	// Mutators
	//
	public void setFunction(String function)
	{
		this.m_Function = function;
	}
	public void setFunctionGroup(String functionGroup)
	{
		this.m_FunctionGroup = functionGroup;
	}
	public void setResultCode(Long resultCode)
	{
		this.m_ResultCode = resultCode;
	}
	public void setSequenceNumber(Long sequenceNumber)
	{
		this.m_SequenceNumber = sequenceNumber;
	}
	/**
	 * The value is stored as given; null omits the TimeStamp attribute on the next serialisation.
	 */
	public void setTimeStamp(TimeDate timeStamp)
	{
		this.m_TimeStamp = timeStamp;
	}
}
