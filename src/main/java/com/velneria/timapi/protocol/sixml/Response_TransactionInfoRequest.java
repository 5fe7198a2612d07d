/*
 * Models a transaction-info status response as a SIXML message, which can be built empty with its
 * function attributes preset, copied from another instance, or parsed from an XmlNode. toXmlNode
 * turns it back into XML. Parsing and writing use the same attribute names, child names and
 * time-stamp pattern, so a parsed message that is written out again keeps the fields it had. Each
 * field is optional; null means the attribute or child element is absent, and toXmlNode leaves it
 * out. The nested Factory lets a factory registry create instances directly from a message node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_TransactionInfoRequest
	extends SixmlMessage
{
	/**
	 * Delegates to the XmlNode constructor, so that constructor's handling of missing or malformed
	 * attributes also applies to messages created here.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		public SixmlMessage createMessage(XmlNode aMessageNode)
		{
			return new Response_TransactionInfoRequest(aMessageNode);
		}
	}

	/**
	 * Every field starts null. FunctionGroup and Function are then preset through their setters,
	 * so a fresh instance already serializes with those two attributes.
	 */
	public Response_TransactionInfoRequest()
	{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_OriginalTransactionResponse = null;
		m_LastStatusReceipt = null;
		
		setFunctionGroup("Status");
		setFunction("TransactionInfoRequest");
	}
	
	/**
	 * Strings, Longs and the TimeDate are shared by reference. The two nested containers are
	 * copied through their own copy constructors, and a null container stays null.
	 */
	public Response_TransactionInfoRequest(Response_TransactionInfoRequest i_Source)
	{
		super(i_Source);
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_OriginalTransactionResponse = null;
		m_LastStatusReceipt = null;
		
		m_FunctionGroup = i_Source.m_FunctionGroup;
		m_Function = i_Source.m_Function;
		m_SequenceNumber = i_Source.m_SequenceNumber;
		m_ResultCode = i_Source.m_ResultCode;
		m_TimeStamp = i_Source.m_TimeStamp;
		m_OriginalTransactionResponse = ((i_Source.m_OriginalTransactionResponse != null) ? new OriginalTransactionResponse(i_Source.m_OriginalTransactionResponse) : null);
		m_LastStatusReceipt = ((i_Source.m_LastStatusReceipt != null) ? new LastStatusReceipt(i_Source.m_LastStatusReceipt) : null);
	}
	

	/**
	 * Unlike the no-argument constructor, this one presets nothing, so Function and FunctionGroup
	 * stay null unless the node carries them.
	 */
	public Response_TransactionInfoRequest(XmlNode aMessageNode)
	{
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_ResultCode = null;
		m_TimeStamp = null;
		m_OriginalTransactionResponse = null;
		m_LastStatusReceipt = null;
		
		if(xmlHasAttribute(aMessageNode, "FunctionGroup"))
		{
			m_FunctionGroup = xmlGetAttribute(aMessageNode, "FunctionGroup");
		}
		if(xmlHasAttribute(aMessageNode, "Function"))
		{
			m_Function = xmlGetAttribute(aMessageNode, "Function");
		}
		if(xmlHasAttribute(aMessageNode, "SequenceNumber"))
		{
			// An attribute that is present but empty becomes 0. For example, SequenceNumber=""
			// gives 0 and "17" gives 17, while a non-numeric value such as "x" makes
			// Long.parseLong throw NumberFormatException out of the constructor.
			m_SequenceNumber = (xmlGetAttribute(aMessageNode,"SequenceNumber").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(aMessageNode, "SequenceNumber")));
		}
		if(xmlHasAttribute(aMessageNode, "ResultCode"))
		{
			m_ResultCode = (xmlGetAttribute(aMessageNode,"ResultCode").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(aMessageNode, "ResultCode")));
		}
		if(xmlHasAttribute(aMessageNode, "TimeStamp"))
		{
			// The pattern expects eight date digits, a literal T, six time digits and a zone
			// offset. toXmlNode formats with the same pattern, so reading and writing stay
			// symmetric.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ",xmlGetAttribute(aMessageNode, "TimeStamp"));
		}
		// Child elements are found by their prefixed sixml names, and each one is parsed by the
		// nested type's XmlNode constructor.
		if(xmlHasChild(aMessageNode, "sixml:OriginalTransactionResponse"))
		{
			m_OriginalTransactionResponse = new OriginalTransactionResponse(xmlGetChild(aMessageNode, "sixml:OriginalTransactionResponse"));
		}
		if(xmlHasChild(aMessageNode, "sixml:LastStatusReceipt"))
		{
			m_LastStatusReceipt = new LastStatusReceipt(xmlGetChild(aMessageNode, "sixml:LastStatusReceipt"));
		}
	}
	
	/**
	 * Builds a sixml:Response element with the namespace declaration. The Function and
	 * FunctionGroup attributes, not the element name, distinguish this response from others. Null
	 * fields are skipped, and children are appended after the attributes in a fixed order.
	 */
	public  XmlNode toXmlNode()
	{
		XmlNode config = new XmlNode("sixml:Response");
		xmlSetAttribute(config, "xmlns:sixml", "http://www.worldline.com/");

		if(m_FunctionGroup != null)
		{
			xmlSetAttribute(config, "FunctionGroup", m_FunctionGroup);
		}
		
		if(m_Function != null)
		{
			xmlSetAttribute(config, "Function", m_Function);
		}
		
		if(m_SequenceNumber != null)
		{
			xmlSetAttribute(config, "SequenceNumber", m_SequenceNumber.toString());
		}
		
		if(m_ResultCode != null)
		{
			xmlSetAttribute(config, "ResultCode", m_ResultCode.toString());
		}
		
		if(m_TimeStamp != null)
		{
			xmlSetAttribute(config, "TimeStamp", (m_TimeStamp.format("yyyyMMdd'T'HHmmssZ")));
		}
		
		if(m_OriginalTransactionResponse != null)
		{
			xmlAddChild(config, "sixml:OriginalTransactionResponse", m_OriginalTransactionResponse);
		}
		
		if(m_LastStatusReceipt != null)
		{
			xmlAddChild(config, "sixml:LastStatusReceipt", m_LastStatusReceipt);
		}
		
		return config;
	}

	public String getFunction()
	{
		return m_Function;
	}
	
	public String getFunctionGroup()
	{
		return m_FunctionGroup;
	}
	
	public LastStatusReceipt getLastStatusReceipt()
	{
		return m_LastStatusReceipt;
	}
	
	public OriginalTransactionResponse getOriginalTransactionResponse()
	{
		return m_OriginalTransactionResponse;
	}
	
	public Long getResultCode()
	{
		return m_ResultCode;
	}
	
	public Long getSequenceNumber()
	{
		return m_SequenceNumber;
	}
	
	public TimeDate getTimeStamp()
	{
		return m_TimeStamp;
	}
	
	/**
	 * Stores the value unchecked; passing null removes the Function attribute from the next
	 * toXmlNode output.
	 */
	public void setFunction(String aValue)
	{
		m_Function = aValue;
	}
	
	public void setFunctionGroup(String aValue)
	{
		m_FunctionGroup = aValue;
	}
	
	public void setLastStatusReceipt(LastStatusReceipt aValue)
	{
		m_LastStatusReceipt = aValue;
	}
	
	public void setOriginalTransactionResponse(OriginalTransactionResponse aValue)
	{
		m_OriginalTransactionResponse = aValue;
	}
	
	public void setResultCode(Long aValue)
	{
		m_ResultCode = aValue;
	}
	
	public void setSequenceNumber(Long aValue)
	{
		m_SequenceNumber = aValue;
	}
	
	public void setTimeStamp(TimeDate value)
	{
		m_TimeStamp = value;
	}

	/**
	 * Null means the attribute was missing when parsed or was never set, and toXmlNode then omits
	 * it.
	 */
	private String m_Function;
	private String m_FunctionGroup;
	private LastStatusReceipt m_LastStatusReceipt;
	private OriginalTransactionResponse m_OriginalTransactionResponse;
	private Long m_ResultCode;
	private Long m_SequenceNumber;
	private TimeDate m_TimeStamp;
}
