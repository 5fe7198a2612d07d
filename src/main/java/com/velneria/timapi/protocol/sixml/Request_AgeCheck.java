/*
 * Models the AgeCheck request in the NonFinTransaction group, whose only payload beyond the
 * function names and optional sequence number is a TransactionData child. It is built with preset
 * names, copied with a deep copy of the TransactionData, or read from an XML node. toXmlNode
 * writes the non-null fields back into a sixml:Request element, and the nested Factory turns a
 * parsed node into this message.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_AgeCheck extends SixmlMessage
{
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private TransactionData m_TransactionData = null;
	
	public Request_AgeCheck()
	{
		setFunctionGroup("NonFinTransaction");
		setFunction("AgeCheck");
	}
	
	public Request_AgeCheck(Request_AgeCheck source)
	{
		super(source);
		
		m_FunctionGroup = source.m_FunctionGroup;
		m_Function = source.m_Function;
		m_SequenceNumber = source.m_SequenceNumber;
		m_TransactionData = (source.m_TransactionData != null) ? new TransactionData(source.m_TransactionData) : null;
	}
	
	/**
	 * Fields missing from the node stay null; the defaults set by the no-argument constructor are
	 * not applied.
	 */
	public Request_AgeCheck(XmlNode xmlNode)
	{
		super();
		
		if (xmlHasAttribute(xmlNode, "FunctionGroup"))
			m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
		if (xmlHasAttribute(xmlNode, "Function"))
			m_Function = xmlGetAttribute(xmlNode, "Function");
		if (xmlHasAttribute(xmlNode, "SequenceNumber"))
			m_SequenceNumber = !xmlGetAttribute(xmlNode, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "SequenceNumber")) : 0;
		if (xmlHasChild(xmlNode, "sixml:TransactionData"))
			m_TransactionData = new TransactionData(xmlGetChild(xmlNode, "sixml:TransactionData"));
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
		if (m_TransactionData != null)
			xmlAddChild(xmlNode, "sixml:TransactionData", m_TransactionData);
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
	
	/**
	 * Returns the stored object itself, so changes made through it show up in the next toXmlNode
	 * output.
	 */
	public TransactionData getTransactionData()
	{
		return m_TransactionData;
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
	
	public void setTransactionData(TransactionData TransactionData)
	{
		m_TransactionData = TransactionData;
	}
	
	public static class Factory implements SixmlMessageFactories.Factory
	{
        @Override
        public SixmlMessage createMessage(XmlNode xmlNode)
        {
            return new Request_AgeCheck(xmlNode);
        }
	}
}
