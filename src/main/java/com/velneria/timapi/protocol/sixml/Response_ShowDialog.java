/*
 * Holds the reply to a dialog display request and converts it to and from an XML element. A
 * message is built in one of three ways: empty with its group and function preset, copied from
 * another instance, or read from a parsed node by the XmlNode constructor, which the nested
 * Factory calls. toXmlNode writes back the same attribute and child names with the same time
 * pattern, so reading and writing pair up. Every field is optional: null means the attribute or
 * child is absent, and only non-null fields are emitted.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_ShowDialog extends SixmlMessage
{
	/* structure */
	private String m_FunctionGroup = null; //["Dialog"]
	private String m_Function = null; //["ShowDialog"]
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;
	private ResourceInformation m_ResourceInformation = null;
	
	
	/* construct */
	public Response_ShowDialog()
	{
		// Only this constructor presets group and function; the XmlNode constructor leaves them
		// null when the node lacks those attributes.
		setFunctionGroup("Dialog");
		setFunction("ShowDialog");
	}
	public Response_ShowDialog(Response_ShowDialog src)
	{
		super(src);

		// The Strings and the TimeDate are shared by reference with the source.
		m_FunctionGroup = src.m_FunctionGroup;
		m_Function = src.m_Function;
		m_SequenceNumber = src.m_SequenceNumber;
		m_ResultCode = src.m_ResultCode;
		m_TimeStamp = src.m_TimeStamp;
		// The ResourceInformation is rebuilt through its own copy constructor, so the two messages
		// never hold the same ResourceInformation object.
		m_ResourceInformation = (src.m_ResourceInformation != null) ? new ResourceInformation(src.m_ResourceInformation) : null;
	}
	public Response_ShowDialog(final XmlNode xmlNode)
    {
		if (xmlHasAttribute(xmlNode, "FunctionGroup")) m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
		if (xmlHasAttribute(xmlNode, "Function")) m_Function = xmlGetAttribute(xmlNode, "Function");
		// A present but empty attribute yields 0, not null. Non-numeric text makes Long.parseLong
		// throw NumberFormatException. An absent attribute leaves the field null. The conditional
		// widens the int 0 to long before boxing.
		if (xmlHasAttribute(xmlNode, "SequenceNumber")) m_SequenceNumber = (!xmlGetAttribute(xmlNode, "SequenceNumber").isEmpty()) ? Long.parseLong(xmlGetAttribute(xmlNode, "SequenceNumber")) : 0;
		if (xmlHasAttribute(xmlNode, "ResultCode")) m_ResultCode = (!xmlGetAttribute(xmlNode, "ResultCode").isEmpty()) ? Long.parseLong(xmlGetAttribute(xmlNode, "ResultCode")) : 0;
		// The pattern is the one toXmlNode formats with: eight date digits, a literal T, six time
		// digits and a zone offset.
		if (xmlHasAttribute(xmlNode, "TimeStamp")) m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xmlNode, "TimeStamp"));
		if (xmlHasChild(xmlNode, "sixml:ResourceInformation")) m_ResourceInformation = new ResourceInformation(xmlGetChild(xmlNode, "sixml:ResourceInformation"));
    }
	
	
	/* override */
	@Override public XmlNode toXmlNode()
	{
		final XmlNode xmlNode = new XmlNode("sixml:Response");
		// The prefix declaration goes on the root element, so the sixml prefix on it and on its
		// child names is bound.
		xmlSetAttribute(xmlNode, "xmlns:sixml", "http://www.worldline.com/");

		if (m_FunctionGroup != null) xmlSetAttribute(xmlNode, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null) xmlSetAttribute(xmlNode, "Function", m_Function);
		// An empty SequenceNumber read as 0 is written back as "0", so reading then writing does
		// not always reproduce the input text.
		if (m_SequenceNumber != null) xmlSetAttribute(xmlNode, "SequenceNumber", m_SequenceNumber.toString());
		if (m_ResultCode != null) xmlSetAttribute(xmlNode, "ResultCode", m_ResultCode.toString());
		if (m_TimeStamp != null) xmlSetAttribute(xmlNode, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		// The child is emitted only when set, and it is serialized by the ResourceInformation
		// object itself.
		if (m_ResourceInformation != null) xmlAddChild(xmlNode, "sixml:ResourceInformation", m_ResourceInformation);
	
		return xmlNode;
		
	}
	
	
	/* property */
	@Override public String getFunction()
	{
		return m_Function;
	}
	@Override public String getFunctionGroup()
	{
		return m_FunctionGroup;
	}
    

	public ResourceInformation getResourceInformation()
	{
		return m_ResourceInformation;
	}
    

	@Override public Long getResultCode()
	{
		return m_ResultCode;
	}
    

	@Override public Long getSequenceNumber()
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
    

	public void setResourceInformation(ResourceInformation pm)
	{
		m_ResourceInformation = pm;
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
		@Override public SixmlMessage createMessage(final XmlNode xmlNode)
		{
			// Parse errors raised in the XmlNode constructor, such as NumberFormatException,
			// propagate to the caller of createMessage.
			return new Response_ShowDialog(xmlNode);
		}
		
	}
	
}
