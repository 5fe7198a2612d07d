/*
 * Holds the reply to an activate request and converts it to and from a sixml:Response XML node.
 * The XmlNode constructor reads the header attributes plus optional PrintData and ActSeqCounter
 * children. toXmlNode writes back only the fields that are set. The nested Factory lets a message
 * registry build this class from a parsed node. The overridden accessors let code that only holds
 * a SixmlMessage read the function group, function, sequence number and result code.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_Activate extends SixmlMessage
{
	//
	// Properties
	//
	private String                        m_FunctionGroup   = null;
	private String                        m_Function        = null;
	/**
	 * Numeric header values are boxed Longs so that null can mean the attribute was absent;
	 * toXmlNode writes each one only when it is non-null.
	 */
	private Long                          m_SequenceNumber  = null;
	private Long                          m_ResultCode      = null;						
	private TimeDate                      m_TimeStamp       = null;
	private PrintData                     m_PrintData       = null;
	private Long                          m_ActSeqCounter   = null;

	//
	// Constructors
	//

	public Response_Activate()
	{
		// Only this constructor fills in the function group and function, so a response built in
		// code already names Admin and Activate when serialised.
		super();
		setFunctionGroup("Admin");
		setFunction("Activate");
	}
	
	public Response_Activate(Response_Activate other)
	{
		super(other);
		m_FunctionGroup     = other.m_FunctionGroup;
		m_Function          = other.m_Function;
		m_SequenceNumber    = other.m_SequenceNumber;
		m_ResultCode        = other.m_ResultCode;
		m_TimeStamp         = other.m_TimeStamp;
		// PrintData is rebuilt through its own copy constructor, while the strings, Longs and
		// TimeDate are assigned by reference, so the copy and the original hold the same TimeDate
		// instance.
		m_PrintData         = (other.m_PrintData != null ? new PrintData(other.m_PrintData) : null);
		m_ActSeqCounter     = other.m_ActSeqCounter;
	}
	
	/**
	 * Reads only what the node carries and leaves anything absent null. An empty SequenceNumber,
	 * ResultCode or ActSeqCounter becomes 0, so "" yields 0 and "17" yields 17, while a
	 * non-numeric value makes Long.parseLong throw NumberFormatException. TimeStamp uses the same
	 * pattern toXmlNode formats with, so a parsed time serialises back in the same layout.
	 */
	public Response_Activate(XmlNode node)
	{
		super();
		// attribute FunctionGroup
		if(xmlHasAttribute(node, "FunctionGroup"))
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup"); 				
		// attribute Function
		if(xmlHasAttribute(node, "Function"))
			m_Function = xmlGetAttribute(node, "Function"); 				
		// attribute SequenceNumber
		if(xmlHasAttribute(node, "SequenceNumber"))
			m_SequenceNumber = !xmlGetAttribute(node, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0;
		// attribute ResultCode
		if(xmlHasAttribute(node, "ResultCode"))
			m_ResultCode = !xmlGetAttribute(node, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "ResultCode")) : 0;
		// attribute TimeStamp
		if(xmlHasAttribute(node, "TimeStamp"))
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp")); 				
		// child PrintData
		if(xmlHasChild(node, "sixml:PrintData"))
			m_PrintData = new PrintData(xmlGetChild(node, "sixml:PrintData")); 				
		// child ActSeqCounter
		if(xmlHasChild(node, "sixml:ActSeqCounter"))
			m_ActSeqCounter = !xmlGetChild(node, "sixml:ActSeqCounter").getTextContent().isEmpty() ? Long.parseLong(xmlGetChild(node, "sixml:ActSeqCounter").getTextContent()) : 0;
	}

	//
	// Conversion
	//
	@Override
	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:Response");
		// Declares the sixml prefix on the root so that the prefixed child element names added
		// below resolve to that namespace.
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		// attribute FunctionGroup
		if(m_FunctionGroup != null)
		    xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup.toString());
		// attribute Function
		if(m_Function != null)
		    xmlSetAttribute(node, "Function", m_Function.toString());
		// attribute SequenceNumber
		if(m_SequenceNumber != null)
		    xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString());
		// attribute ResultCode
		if(m_ResultCode != null)
		    xmlSetAttribute(node, "ResultCode", m_ResultCode.toString());
		// attribute TimeStamp
		if(m_TimeStamp != null)
		    xmlSetAttribute(node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		// child PrintData
		if(m_PrintData != null)
			xmlAddChild(node, "sixml:PrintData", m_PrintData);
		// child ActSeqCounter
		if(m_ActSeqCounter != null)
			xmlAddChild(node, "sixml:ActSeqCounter", m_ActSeqCounter.toString());
		return node;
	}

	public static class Factory implements SixmlMessageFactories.Factory
	{
		@Override
		public SixmlMessage createMessage(XmlNode node)
		{
			// Builds the message straight from the node, so factory-created responses do not get
			// the Admin and Activate defaults; their function fields come only from the XML
			// attributes.
			return new Response_Activate(node);
		}
	}

	//
	// Accessors
	//
	public Long getActSeqCounter()
	{
		return m_ActSeqCounter;
	}
	/**
	 * Overrides the base accessor so generic SixmlMessage handling can read this response's
	 * function without knowing the concrete class.
	 */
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
	public PrintData getPrintData()
	{
		return m_PrintData;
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

	//
	// Mutators
	//
	public void setActSeqCounter(Long actSeqCounter)
	{
		// Each setter stores the given value as is, with no checks; passing null drops that field
		// from the next toXmlNode output.
		this.m_ActSeqCounter = actSeqCounter;
	}
	public void setFunction(String function)
	{
		this.m_Function = function;
	}
	public void setFunctionGroup(String functionGroup)
	{
		this.m_FunctionGroup = functionGroup;
	}
	public void setPrintData(PrintData printData)
	{
		this.m_PrintData = printData;
	}
	public void setResultCode(Long resultCode)
	{
		this.m_ResultCode = resultCode;
	}
	public void setSequenceNumber(Long sequenceNumber)
	{
		this.m_SequenceNumber = sequenceNumber;
	}
	public void setTimeStamp(TimeDate timeStamp)
	{
		this.m_TimeStamp = timeStamp;
	}
}
