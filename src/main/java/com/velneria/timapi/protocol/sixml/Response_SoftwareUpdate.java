/*
 * Models the Admin group's reply to a software update request and converts it to and from XML.
 * Besides the shared header attributes, it carries a plain-text UpdateStatus child. The XmlNode
 * constructor, used by the nested Factory, fills only the fields whose attribute or child exists.
 * toXmlNode writes back exactly the non-null fields under the same names. The default constructor
 * presets group and function, while the other two constructors take them from their source.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_SoftwareUpdate extends SixmlMessage
{
	/* structure */
	private String m_FunctionGroup = null; //["Admin"]
    private String m_Function = null; //["SoftwareUpdate"]
    private Long m_SequenceNumber = null;
    private Long m_ResultCode = null;
    private TimeDate m_TimeStamp = null;
    /**
     * Raw text of the UpdateStatus child; no value is checked or converted here.
     */
    private String m_UpdateStatus = null;
    
	
	/* construct */
	public Response_SoftwareUpdate()
	{
		setFunctionGroup("Admin");
		setFunction("SoftwareUpdate");
	}
	public Response_SoftwareUpdate(Response_SoftwareUpdate src)
	{
		super(src);

		m_FunctionGroup = src.m_FunctionGroup;
		m_Function = src.m_Function;
		m_SequenceNumber = src.m_SequenceNumber;
		m_ResultCode = src.m_ResultCode;
		m_TimeStamp = src.m_TimeStamp;
		// Every field is copied by reference; the TimeDate instance is thus shared with the
		// source.
		m_UpdateStatus = src.m_UpdateStatus;
	}
	public Response_SoftwareUpdate(final XmlNode xmlNode)
    {
		if (xmlHasAttribute(xmlNode, "FunctionGroup")) m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
		if (xmlHasAttribute(xmlNode, "Function")) m_Function = xmlGetAttribute(xmlNode, "Function");
		// Empty text becomes 0, and non-numeric text makes Long.parseLong throw
		// NumberFormatException. Without the attribute the field stays null, so null and 0 mean
		// different things.
		if (xmlHasAttribute(xmlNode, "SequenceNumber")) m_SequenceNumber = (!xmlGetAttribute(xmlNode, "SequenceNumber").isEmpty()) ? Long.parseLong(xmlGetAttribute(xmlNode, "SequenceNumber")) : 0;
		if (xmlHasAttribute(xmlNode, "ResultCode")) m_ResultCode = (!xmlGetAttribute(xmlNode, "ResultCode").isEmpty()) ? Long.parseLong(xmlGetAttribute(xmlNode, "ResultCode")) : 0;
		// Uses the same pattern as toXmlNode, keeping read and write symmetric.
		if (xmlHasAttribute(xmlNode, "TimeStamp")) m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xmlNode, "TimeStamp"));
		// Takes the child's text content as the status string; an absent child leaves it null.
		if (xmlHasChild(xmlNode, "sixml:UpdateStatus")) m_UpdateStatus = xmlGetChild(xmlNode, "sixml:UpdateStatus").getTextContent();
    }
	
	
	/* override */
	@Override public XmlNode toXmlNode()
	{
		final XmlNode xmlNode = new XmlNode("sixml:Response");
		xmlSetAttribute(xmlNode, "xmlns:sixml", "http://www.worldline.com/");

		if (m_FunctionGroup != null) xmlSetAttribute(xmlNode, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null) xmlSetAttribute(xmlNode, "Function", m_Function);
		if (m_SequenceNumber != null) xmlSetAttribute(xmlNode, "SequenceNumber", m_SequenceNumber.toString());
		if (m_ResultCode != null) xmlSetAttribute(xmlNode, "ResultCode", m_ResultCode.toString());
		if (m_TimeStamp != null) xmlSetAttribute(xmlNode, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		// The String form of xmlAddChild pairs with the getTextContent read in the XmlNode
		// constructor.
		if (m_UpdateStatus != null) xmlAddChild(xmlNode, "sixml:UpdateStatus", m_UpdateStatus);
	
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
    

	public String getUpdateStatus()
	{
		return m_UpdateStatus;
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
	
	public void setUpdateStatus(String pm)
	{
		m_UpdateStatus = pm;
	}
	
	
	/**
	 * Delegates to the XmlNode constructor; exceptions from number or time parsing surface from
	 * createMessage.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		@Override public SixmlMessage createMessage(final XmlNode xmlNode)
		{
			return new Response_SoftwareUpdate(xmlNode);
		}
		
	}
	
}
