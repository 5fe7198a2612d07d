/*
 * Models the ApplicationInformation request in the Status group, which carries no payload beyond
 * the function group, function and an optional sequence number. Instances are made with preset
 * names, copied field by field, or read from a node. toXmlNode emits those three values as
 * attributes of a sixml:Request element, omitting any that are null.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_ApplicationInformation extends SixmlMessage
{
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	
	public Request_ApplicationInformation()
	{
		setFunctionGroup("Status");
		setFunction("ApplicationInformation");
	}
	
	public Request_ApplicationInformation(Request_ApplicationInformation source)
	{
		super(source);
		
		m_FunctionGroup = source.m_FunctionGroup;
		m_Function = source.m_Function;
		m_SequenceNumber = source.m_SequenceNumber;
	}
	
	/**
	 * Leaves every field null unless the node has the attribute, so a node without Function yields
	 * a request whose getFunction returns null.
	 */
	public Request_ApplicationInformation(XmlNode xmlNode)
	{
		super();
		
		if (xmlHasAttribute(xmlNode, "FunctionGroup"))
			m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
		if (xmlHasAttribute(xmlNode, "Function"))
			m_Function = xmlGetAttribute(xmlNode, "Function");
		if (xmlHasAttribute(xmlNode, "SequenceNumber"))
			m_SequenceNumber = !xmlGetAttribute(xmlNode, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "SequenceNumber")) : 0;
	}
	
	@Override
	public XmlNode toXmlNode()
	{
		XmlNode xmlNode = new XmlNode("sixml:Request");
		xmlSetAttribute(xmlNode, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null)
			xmlSetAttribute(xmlNode, "FunctionGroup", m_FunctionGroup);
		if (m_Function != null)
			xmlSetAttribute(xmlNode, "Function", m_Function);
		if (m_SequenceNumber != null)
			xmlSetAttribute(xmlNode, "SequenceNumber", m_SequenceNumber.toString());
		return xmlNode;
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
	public Long getSequenceNumber()
	{
		return m_SequenceNumber;
	}
	
	public void setFunction(String Function)
	{
		m_Function = Function;
	}
	
	public void setFunctionGroup(String FunctionGroup)
	{
		m_FunctionGroup = FunctionGroup;
	}
	
	public void setSequenceNumber(Long SequenceNumber)
	{
		m_SequenceNumber = SequenceNumber;
	}
	
	/**
	 * Adapts the XML constructor to SixmlMessageFactories.Factory so code holding only a node can
	 * create this message.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
        @Override
        public SixmlMessage createMessage(XmlNode xmlNode)
        {
            return new Request_ApplicationInformation(xmlNode);
        }
	}
}
