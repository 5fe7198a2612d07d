/*
 * Holds a status feature-request response and maps it to and from an XmlNode. Its header
 * attributes sit beside three optional children: a Features object, a TerminalId text and a
 * LogProviders object. The XML constructor sets a field only when its attribute or child is
 * present. toXmlNode writes attributes and then children for the non-null fields. The no-argument
 * constructor presets FunctionGroup "Status" and Function "FeatureRequest", which the XML
 * constructor does not reuse.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_FeatureRequest extends SixmlMessage {

	/**
	 * Delegates to the XML constructor, so parsing errors there surface from createMessage.
	 */
	public static class Factory implements SixmlMessageFactories.Factory{
		@Override
		public SixmlMessage createMessage(XmlNode node) {
			return new Response_FeatureRequest(node);
		}
	}

	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;
	private Features m_Features = null;
	private String m_TerminalId = null;
	private LogProviders m_LogProviders = null;

	public Response_FeatureRequest()
	{
		setFunctionGroup("Status");
		setFunction("FeatureRequest");
	}

	/** Copy constructor. */
	public Response_FeatureRequest(Response_FeatureRequest r)
	{
		super(r);
		m_FunctionGroup = r.m_FunctionGroup;
		m_Function = r.m_Function;
		m_SequenceNumber = r.m_SequenceNumber;
		m_ResultCode = r.m_ResultCode;
		m_TimeStamp = r.m_TimeStamp;
		// Features and LogProviders get new instances from their copy constructors. TerminalId and
		// TimeStamp are shared with the source.
		m_Features = r.m_Features != null ? new Features(r.m_Features) : null;
		m_TerminalId = r.m_TerminalId;
		m_LogProviders = r.m_LogProviders != null ? new LogProviders(r.m_LogProviders) : null;
	}

	/** Deserialize XML data. */
	public Response_FeatureRequest(XmlNode rootNode)
	{

		if((xmlHasAttribute(rootNode, "FunctionGroup")))
			m_FunctionGroup = xmlGetAttribute(rootNode, "FunctionGroup");
		if((xmlHasAttribute(rootNode, "Function")))
			m_Function = xmlGetAttribute(rootNode, "Function");
		// An empty attribute becomes 0 while a missing one stays null, for example
		// SequenceNumber="" gives 0. Text that Long.parseLong rejects throws
		// NumberFormatException.
		if((xmlHasAttribute(rootNode, "SequenceNumber")))
			m_SequenceNumber = xmlGetAttribute(rootNode, "SequenceNumber").length() > 0 ? Long.parseLong(xmlGetAttribute(rootNode, "SequenceNumber")) : 0;
		if((xmlHasAttribute(rootNode, "ResultCode")))
			m_ResultCode = xmlGetAttribute(rootNode, "ResultCode").length() > 0 ? Long.parseLong(xmlGetAttribute(rootNode, "ResultCode")) : 0;
		if((xmlHasAttribute(rootNode, "TimeStamp")))
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(rootNode, "TimeStamp"));

		if(xmlHasChild(rootNode, "sixml:Features"))
			m_Features = new Features(xmlGetChild(rootNode, "sixml:Features"));
		// TerminalId is stored as a child element's text, not as an attribute, and is written back
		// the same way by xmlAddChild.
		if(xmlHasChild(rootNode, "sixml:TerminalId"))
			m_TerminalId = xmlGetChild(rootNode, "sixml:TerminalId").getTextContent();
		if(xmlHasChild(rootNode, "sixml:LogProviders"))
			m_LogProviders = new LogProviders(xmlGetChild(rootNode, "sixml:LogProviders"));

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
		// Children are emitted in this fixed order, Features, TerminalId, LogProviders, and each
		// is omitted when null.
		if(m_Features != null)
			xmlAddChild(rootNode, "sixml:Features", m_Features);
		if(m_TerminalId != null)
			xmlAddChild(rootNode, "sixml:TerminalId", m_TerminalId);
		if(m_LogProviders != null)
			xmlAddChild(rootNode, "sixml:LogProviders", m_LogProviders);
		return rootNode;
	}

	public Features getFeatures()
	{
		return m_Features;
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

	public LogProviders getLogProviders()
	{
		return m_LogProviders;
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

	/**
	 * Returns null when the parsed XML had no TerminalId child and no value has been set.
	 */
	public String getTerminalId()
	{
		return m_TerminalId;
	}

	public TimeDate getTimeStamp()
	{
		return m_TimeStamp;
	}

	/**
	 * Stores the reference without copying, and null removes the Features element from later
	 * serialization.
	 */
	public void setFeatures(Features value)
	{
		m_Features = value;
	}

	public void setFunction(String value)
	{
		m_Function = value;
	}

	public void setFunctionGroup(String value)
	{
		m_FunctionGroup = value;
	}

	public void setLogProviders(LogProviders value)
	{
		m_LogProviders = value;
	}

	public void setResultCode(Long value)
	{
		m_ResultCode = value;
	}

	public void setSequenceNumber(Long value)
	{
		m_SequenceNumber = value;
	}

	/**
	 * Setting null makes toXmlNode skip the TerminalId element.
	 */
	public void setTerminalId(String value)
	{
		m_TerminalId = value;
	}

	public void setTimeStamp(TimeDate value)
	{
		m_TimeStamp = value;
	}

}
