/*
 * Models the Admin request for the ReceiptRequest function, carrying the function group, function,
 * sequence number and a receipt request type held as plain text. It is built with defaults,
 * copied, or parsed from an XmlNode. toXmlNode writes the non-null values back, the first three as
 * attributes of a sixml:Request element and the type as a child element.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * ReceiptRequest Request message.
 */
public class Request_ReceiptRequest extends SixmlMessage
{
	public Request_ReceiptRequest()
	{
		super();
		
		// Only function group and function are preset; the sequence number and receipt request
		// type stay null and are left out of toXmlNode until set.
		setFunctionGroup ("Admin");
		setFunction      ("ReceiptRequest");
	}
	
	public Request_ReceiptRequest(Request_ReceiptRequest obj)
	{
		super(obj);
		
		m_FunctionGroup      = obj.m_FunctionGroup;
		m_Function           = obj.m_Function;
		m_SequenceNumber     = obj.m_SequenceNumber;
		// Every field is an immutable String or Long, so the copy shares the values with the
		// source without copying them.
		m_ReceiptRequestType = obj.m_ReceiptRequestType;
	}
	
	public Request_ReceiptRequest(XmlNode node)
	{
		super();
		
		if (xmlHasAttribute(node, "FunctionGroup"))  m_FunctionGroup  = xmlGetAttribute(node, "FunctionGroup");
		if (xmlHasAttribute(node, "Function"))       m_Function       = xmlGetAttribute(node, "Function");
		// An empty SequenceNumber attribute gives 0, e.g. "" gives 0 and "4" gives 4; non-numeric
		// text throws NumberFormatException.
		if (xmlHasAttribute(node, "SequenceNumber")) m_SequenceNumber = (!xmlGetAttribute(node, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0);
		
		// The type is the element text unchanged, so an empty element gives an empty string rather
		// than null, and that empty value is then written back by toXmlNode.
		if (xmlHasChild(node, "sixml:ReceiptRequestType")) m_ReceiptRequestType = xmlGetChild(node, "sixml:ReceiptRequestType").getTextContent();
	}
	
	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:Request");
		
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		
		if (m_FunctionGroup != null)  { xmlSetAttribute(node, "FunctionGroup",  m_FunctionGroup);  }
		if (m_Function != null)       { xmlSetAttribute(node, "Function",       m_Function);       }
		if (m_SequenceNumber != null) { xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString()); }
		
		// The receipt request type is the only child element; it is written as text and only when
		// non-null.
		if (m_ReceiptRequestType != null) { xmlAddChild(node, "sixml:ReceiptRequestType", m_ReceiptRequestType); }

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
	
	public String getReceiptRequestType()
	{
		return m_ReceiptRequestType;
	}
	
	public Long getSequenceNumber()
	{
		return m_SequenceNumber;
	}
	
	public void setFunction(String s)
	{
		m_Function = s;
	}
	
	public void setFunctionGroup(String s)
	{
		m_FunctionGroup = s;
	}
	
	public void setReceiptRequestType(String s)
	{
		m_ReceiptRequestType = s;
	}
	
	public void setSequenceNumber(Long l)
	{
		m_SequenceNumber = l;
	}
	
	public static class Factory implements SixmlMessageFactories.Factory
	{
		@Override
		public SixmlMessage createMessage(XmlNode node)
		{
			return new Request_ReceiptRequest(node);
		}
	}
	
	/**
	 * Null in any field means absent: the getter returns null and toXmlNode writes nothing for it.
	 */
	private String           m_FunctionGroup       = null;
	private String           m_Function            = null;
	private Long             m_SequenceNumber      = null;
	private String           m_ReceiptRequestType  = null;
}
