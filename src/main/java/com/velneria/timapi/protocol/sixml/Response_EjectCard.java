/*
 * Holds an eject-card response and converts it to and from an XmlNode. The XmlNode constructor
 * reads attributes into nullable fields, and toXmlNode writes back only the fields that are
 * non-null. The no-argument constructor presets FunctionGroup "Admin" and Function "EjectCard".
 * The XML constructor does not call it, so a parsed message gets those values only from its
 * attributes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_EjectCard extends SixmlMessage {

	/**
	 * Implements SixmlMessageFactories.Factory by delegating to the XML constructor, so a parse
	 * failure such as a non-numeric SequenceNumber propagates out of createMessage.
	 */
	public static class Factory implements SixmlMessageFactories.Factory{
		@Override
		public SixmlMessage createMessage(XmlNode node) {
			return new Response_EjectCard(node);
		}
	}

	/**
	 * A field is null when it was never set or when its attribute was absent in the XML, and
	 * toXmlNode leaves null fields out.
	 */
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;

	public Response_EjectCard()
	{
		setFunctionGroup("Admin");
		setFunction("EjectCard");
	}

	/** Copy constructor. */
	public Response_EjectCard(Response_EjectCard r)
	{
		super(r);
		// Every field is assigned by reference, so the copy and the source share the same TimeDate
		// instance.
		m_FunctionGroup = r.m_FunctionGroup;
		m_Function = r.m_Function;
		m_SequenceNumber = r.m_SequenceNumber;
		m_ResultCode = r.m_ResultCode;
		m_TimeStamp = r.m_TimeStamp;
	}

	/** Deserialize XML data. */
	public Response_EjectCard(XmlNode rootNode)
	{

		if((xmlHasAttribute(rootNode, "FunctionGroup")))
			m_FunctionGroup = xmlGetAttribute(rootNode, "FunctionGroup");
		if((xmlHasAttribute(rootNode, "Function")))
			m_Function = xmlGetAttribute(rootNode, "Function");
		// A present but empty attribute yields 0 rather than null: SequenceNumber="" gives 0 and
		// "17" gives 17. Text that Long.parseLong rejects throws NumberFormatException.
		if((xmlHasAttribute(rootNode, "SequenceNumber")))
			m_SequenceNumber = xmlGetAttribute(rootNode, "SequenceNumber").length() > 0 ? Long.parseLong(xmlGetAttribute(rootNode, "SequenceNumber")) : 0;
		if((xmlHasAttribute(rootNode, "ResultCode")))
			m_ResultCode = xmlGetAttribute(rootNode, "ResultCode").length() > 0 ? Long.parseLong(xmlGetAttribute(rootNode, "ResultCode")) : 0;
		// toXmlNode formats with the same pattern string, so the two must change together to keep
		// a parse-then-serialize round trip intact.
		if((xmlHasAttribute(rootNode, "TimeStamp")))
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(rootNode, "TimeStamp"));

	}

	/** Serialize to XML data. */
	@Override
	public XmlNode toXmlNode()
	{
		XmlNode rootNode = new XmlNode("sixml:Response");
		xmlSetAttribute(rootNode, "xmlns:sixml", "http://www.worldline.com/");

		if(m_FunctionGroup != null)
			xmlSetAttribute(rootNode, "FunctionGroup", m_FunctionGroup);
		if(m_Function != null)
			xmlSetAttribute(rootNode, "Function", m_Function);
		if(m_SequenceNumber != null)
			xmlSetAttribute(rootNode, "SequenceNumber", m_SequenceNumber.toString());
		if(m_ResultCode != null)
			xmlSetAttribute(rootNode, "ResultCode", m_ResultCode.toString());
		if(m_TimeStamp != null)
			xmlSetAttribute(rootNode, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		return rootNode;
	}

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
