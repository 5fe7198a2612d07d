/*
 * Models the reply to a start checkout request in the NonFinTransaction group. It carries only
 * header attributes: group, function, sequence number, result code and time stamp. The XmlNode
 * constructor, called by the nested Factory, reads each attribute only if present. toXmlNode
 * writes back each non-null field under the same name and time pattern, with no child elements.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_StartCheckout extends SixmlMessage
{
	/* structure */
	private String m_FunctionGroup = null; // ["NonFinTransaction"]
	private String m_Function = null; // ["StartCheckout"]
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;
	
	/* construct */
	public Response_StartCheckout()
	{
		// Only this constructor presets these; the XmlNode constructor leaves them null when the
		// node omits them.
		setFunctionGroup("NonFinTransaction");
		setFunction("StartCheckout");
	}

	public Response_StartCheckout(Response_StartCheckout src)
	{
		super(src);
		m_FunctionGroup = src.m_FunctionGroup;
		m_Function = src.m_Function;
		m_SequenceNumber = src.m_SequenceNumber;
		m_ResultCode = src.m_ResultCode;
		// The TimeDate object is shared with the source, not duplicated.
		m_TimeStamp = src.m_TimeStamp;
	}

	public Response_StartCheckout(final XmlNode xmlNode)
	{
		if (xmlHasAttribute(xmlNode, "FunctionGroup"))
			m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
		if (xmlHasAttribute(xmlNode, "Function"))
			m_Function = xmlGetAttribute(xmlNode, "Function");
		// Empty text gives 0 and non-numeric text makes Long.parseLong throw. With no attribute
		// the field stays null, which toXmlNode later treats as "omit".
		if (xmlHasAttribute(xmlNode, "SequenceNumber"))
			m_SequenceNumber = (!xmlGetAttribute(xmlNode, "SequenceNumber")
					.isEmpty())
							? Long.parseLong(xmlGetAttribute(xmlNode,
									"SequenceNumber"))
							: 0;
		if (xmlHasAttribute(xmlNode, "ResultCode"))
			m_ResultCode = (!xmlGetAttribute(xmlNode, "ResultCode").isEmpty())
					? Long.parseLong(xmlGetAttribute(xmlNode, "ResultCode"))
					: 0;
		// The pattern matches the one toXmlNode formats with.
		if (xmlHasAttribute(xmlNode, "TimeStamp"))
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ",
					xmlGetAttribute(xmlNode, "TimeStamp"));
	}

	/* override */
	@Override
	public XmlNode toXmlNode()
	{
		final XmlNode xmlNode = new XmlNode("sixml:Response");
		// The namespace declaration binds the sixml prefix used in the element name.
		xmlSetAttribute(xmlNode, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null)
			xmlSetAttribute(xmlNode, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null)
			xmlSetAttribute(xmlNode, "Function", m_Function);
		// A 0 read from an empty attribute is written back as "0".
		if (m_SequenceNumber != null)
			xmlSetAttribute(xmlNode, "SequenceNumber",
					m_SequenceNumber.toString());
		if (m_ResultCode != null)
			xmlSetAttribute(xmlNode, "ResultCode", m_ResultCode.toString());
		if (m_TimeStamp != null)
			xmlSetAttribute(xmlNode, "TimeStamp",
					m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		return xmlNode;
		
	}
	

	/* property */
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
	
	public void setFunction(String pm)
	{
		m_Function = pm;
	}
	
	public void setFunctionGroup(String pm)
	{
		m_FunctionGroup = pm;
	}
	
	public void setResultCode(Long pm)
	{
		m_ResultCode = pm;
	}
	
	public void setSequenceNumber(Long pm)
	{
		m_SequenceNumber = pm;
	}
	
	public void setTimeStamp(TimeDate pm)
	{
		m_TimeStamp = pm;
	}
	
	public static class Factory implements SixmlMessageFactories.Factory
	{
		@Override
		public SixmlMessage createMessage(final XmlNode xmlNode)
		{
			// Parse exceptions from the XmlNode constructor pass straight through to the caller.
			return new Response_StartCheckout(xmlNode);
		}
	}
	
}
