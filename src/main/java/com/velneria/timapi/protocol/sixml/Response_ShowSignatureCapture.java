/*
 * Represents the reply to a signature capture request: header attributes plus an optional
 * SignatureInformation child. It maps this reply to and from a sixml:Response element. The XmlNode
 * constructor, reached through the nested Factory, reads attributes and the child only when
 * present. toXmlNode emits only the non-null fields, using the same names and time pattern, so the
 * two directions match. The default constructor presets the Dialog group and function name. The
 * copy constructor gives the new message its own SignatureInformation.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_ShowSignatureCapture
		extends
			SixmlMessage
{
	/* structure */
	private String m_FunctionGroup = null; // ["Dialog"]
	private String m_Function = null; // ["ShowSignatureCapture"]
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;
	private SignatureInformation m_SignatureInformation = null;
	
	/* construct */
	public Response_ShowSignatureCapture()
	{
		// Presetting happens only here; a message read from XML keeps whatever group and function
		// the node carried, or null.
		setFunctionGroup("Dialog");
		setFunction("ShowSignatureCapture");
	}
	
	public Response_ShowSignatureCapture(Response_ShowSignatureCapture src)
	{
		super(src);
		m_FunctionGroup = src.m_FunctionGroup;
		m_Function = src.m_Function;
		m_SequenceNumber = src.m_SequenceNumber;
		m_ResultCode = src.m_ResultCode;
		// The TimeDate reference is shared with the source rather than rebuilt.
		m_TimeStamp = src.m_TimeStamp;
		// A null source child stays null; otherwise it is rebuilt through its copy constructor.
		m_SignatureInformation = (src.m_SignatureInformation != null)
				? new SignatureInformation(src.m_SignatureInformation)
				: null;
	}
	
	public Response_ShowSignatureCapture(final XmlNode xmlNode)
	{
		if (xmlHasAttribute(xmlNode, "FunctionGroup"))
			m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
		if (xmlHasAttribute(xmlNode, "Function"))
			m_Function = xmlGetAttribute(xmlNode, "Function");
		// Present but empty gives 0 rather than null. Text that is not a base-10 long makes
		// Long.parseLong throw. An absent attribute leaves the field null.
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
		// The parse pattern must stay identical to the one toXmlNode formats with, or a written
		// time stamp would no longer read back.
		if (xmlHasAttribute(xmlNode, "TimeStamp"))
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ",
					xmlGetAttribute(xmlNode, "TimeStamp"));
		// The whole child node goes to SignatureInformation, which parses its own contents.
		if (xmlHasChild(xmlNode, "sixml:SignatureInformation"))
			m_SignatureInformation = new SignatureInformation(
					xmlGetChild(xmlNode, "sixml:SignatureInformation"));
	}
	
	/* override */
	@Override
	public XmlNode toXmlNode()
	{
		final XmlNode xmlNode = new XmlNode("sixml:Response");
		// The namespace declaration is set before the other attributes so the sixml prefix on the
		// root and child is bound.
		xmlSetAttribute(xmlNode, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null)
			xmlSetAttribute(xmlNode, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null)
			xmlSetAttribute(xmlNode, "Function", m_Function);
		// A value of 0 produced from an empty attribute is written as "0", not as an empty string.
		if (m_SequenceNumber != null)
			xmlSetAttribute(xmlNode, "SequenceNumber",
					m_SequenceNumber.toString());
		if (m_ResultCode != null)
			xmlSetAttribute(xmlNode, "ResultCode", m_ResultCode.toString());
		if (m_TimeStamp != null)
			xmlSetAttribute(xmlNode, "TimeStamp",
					m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		if (m_SignatureInformation != null)
			xmlAddChild(xmlNode, "sixml:SignatureInformation",
					m_SignatureInformation);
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
	
	public SignatureInformation getSignatureInformation()
	{
		return m_SignatureInformation;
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
	
	public void setSignatureInformation(SignatureInformation pm)
	{
		m_SignatureInformation = pm;
	}
	
	public void setTimeStamp(TimeDate pm)
	{
		m_TimeStamp = pm;
	}
	
	/**
	 * Creates the message through the XmlNode constructor, so any parse exception from it reaches
	 * the caller.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		@Override
		public SixmlMessage createMessage(final XmlNode xmlNode)
		{
			return new Response_ShowSignatureCapture(xmlNode);
		}
	}
	
}
