/*
 * Models the Admin request for the Reboot function, which carries only the function group,
 * function and sequence number. It can be built with defaults, copied, or parsed from an XmlNode,
 * and toXmlNode writes the non-null values back as attributes of a sixml:Request element that has
 * no children.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Reboot Request message.
 */
public class Request_Reboot extends SixmlMessage
{
	/**
	 * Presets the function group and function; the sequence number stays null and is omitted until
	 * set.
	 */
	public Request_Reboot()
	{
		super();
		
		setFunctionGroup ("Admin");
		setFunction      ("Reboot");
	}
	
	public Request_Reboot(Request_Reboot obj)
	{
		super(obj);
		
		m_FunctionGroup    = obj.m_FunctionGroup;
		m_Function         = obj.m_Function;
		m_SequenceNumber   = obj.m_SequenceNumber;
	}
	
	/**
	 * Attributes that are missing leave their fields null, and no default function group or
	 * function is applied here.
	 */
	public Request_Reboot(XmlNode node)
	{
		super();
		
		if (xmlHasAttribute(node, "FunctionGroup"))  m_FunctionGroup  = xmlGetAttribute(node, "FunctionGroup");
		if (xmlHasAttribute(node, "Function"))       m_Function       = xmlGetAttribute(node, "Function");
		// An empty SequenceNumber attribute gives 0, e.g. "" gives 0 and "9" gives 9; non-numeric
		// text throws NumberFormatException.
		if (xmlHasAttribute(node, "SequenceNumber")) m_SequenceNumber = (!xmlGetAttribute(node, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0);
	}
	
	/**
	 * Builds a new node on each call whose namespace declaration is always set; the three
	 * attributes are written only when non-null.
	 */
	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:Request");
		
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		
		if (m_FunctionGroup != null)  { xmlSetAttribute(node, "FunctionGroup",  m_FunctionGroup);  }
		if (m_Function != null)       { xmlSetAttribute(node, "Function",       m_Function);       }
		if (m_SequenceNumber != null) { xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString()); }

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
	
	public void setSequenceNumber(Long l)
	{
		m_SequenceNumber = l;
	}
	
	public static class Factory implements SixmlMessageFactories.Factory
	{
		@Override
		public SixmlMessage createMessage(XmlNode node)
		{
			return new Request_Reboot(node);
		}
	}
	
	private String           m_FunctionGroup       = null;
	private String           m_Function            = null;
	private Long             m_SequenceNumber      = null;
}
