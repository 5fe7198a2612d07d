package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Implements the SIXML type 'Response'.
 */
public class Response extends SixmlMessage
{
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;
	/**
	 * All fields are optional and start null. The default constructor sets no function group or
	 * function, unlike Response_AccountVerification.
	 */
	private Long m_Repeat = null;
	
	/**
	 * Creates an instance with default values.
	 */
	public Response()
	{
	}
	
	/**
	 * Creates a copy of the given source.
	 *
	 * @param source The object to copy. Must not be null.
	 */
	public Response(Response source)
	{
		super(source);
		this.m_FunctionGroup = source.m_FunctionGroup;
		this.m_Function = source.m_Function;
		this.m_SequenceNumber = source.m_SequenceNumber;
		this.m_ResultCode = source.m_ResultCode;
		// The copy shares the same TimeDate instance as the source.
		this.m_TimeStamp = source.m_TimeStamp;
		this.m_Repeat = source.m_Repeat;
	}
	
	/**
	 * Creates an instance with the given XML node. Values which are missing in
	 * the XML node will be taken from the default values.
	 *
	 * @param node The XML node with the source values.
	 */
	public Response(XmlNode node)
	{
		if (xmlHasAttribute(node, "FunctionGroup")) {
			String value = xmlGetAttribute(node, "FunctionGroup");
			m_FunctionGroup = value;
		}
		if (xmlHasAttribute(node, "Function")) {
			String value = xmlGetAttribute(node, "Function");
			m_Function = value;
		}
		if (xmlHasAttribute(node, "SequenceNumber")) {
			String valueStr = xmlGetAttribute(node, "SequenceNumber");
			// An empty attribute yields 0, not null, so it is written back as "0". Non-numeric
			// text throws NumberFormatException.
			long value = !valueStr.isEmpty() ? Long.parseLong(xmlGetAttribute(node, "SequenceNumber")) : 0;
			m_SequenceNumber = value;
		}
		if (xmlHasAttribute(node, "ResultCode")) {
			String valueStr = xmlGetAttribute(node, "ResultCode");
			long value = !valueStr.isEmpty() ? Long.parseLong(xmlGetAttribute(node, "ResultCode")) : 0;
			m_ResultCode = value;
		}
		if (xmlHasAttribute(node, "TimeStamp")) {
			// This pattern must stay identical to the one in toXmlNode so that a parsed stamp is
			// written back in the same form: date, a literal T, time, then the zone offset.
			TimeDate value = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp"));
			m_TimeStamp = value;
		}
		if (xmlHasAttribute(node, "Repeat")) {
			String valueStr = xmlGetAttribute(node, "Repeat");
			// Repeat follows the same rule that an empty value means 0.
			long value = !valueStr.isEmpty() ? Long.parseLong(xmlGetAttribute(node, "Repeat")) : 0;
			m_Repeat = value;
		}
	}
	
	/**
	 * Generates the corresponding XML node for the object.
	 *
	 * @return The corresponding XML node.
	 */
	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:Response");
		// The namespace declaration is set on this message root only. Nested containers such as
		// ResourceData do not add it.
		xmlSetAttribute(node, "xmlns:sixml", "http://www.payment-vendor.example/");
		if (m_FunctionGroup != null) {
			xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
		}
		if (m_Function != null) {
			xmlSetAttribute(node, "Function", m_Function);
		}
		if (m_SequenceNumber != null) {
			xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString());
		}
		if (m_ResultCode != null) {
			xmlSetAttribute(node, "ResultCode", m_ResultCode.toString());
		}
		if (m_TimeStamp != null) {
			xmlSetAttribute(node, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		}
		if (m_Repeat != null) {
			xmlSetAttribute(node, "Repeat", m_Repeat.toString());
		}
		return node;
	}
	
	/**
	 * @return The optional field value.
	 */
	public String getFunction()
	{
		return m_Function;
	}
	
	/**
	 * @return The optional field value.
	 */
	public String getFunctionGroup()
	{
		return m_FunctionGroup;
	}
	
	/**
	 * @return The optional field value.
	 */
	public Long getRepeat()
	{
		return m_Repeat;
	}
	
	/**
	 * @return The optional field value.
	 */
	public Long getResultCode()
	{
		return m_ResultCode;
	}
	
	/**
	 * @return The optional field value.
	 */
	public Long getSequenceNumber()
	{
		return m_SequenceNumber;
	}
	
	/**
	 * @return The optional field value.
	 */
	public TimeDate getTimeStamp()
	{
		return m_TimeStamp;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setFunction(String v)
	{
		m_Function = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setFunctionGroup(String v)
	{
		m_FunctionGroup = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setRepeat(Long v)
	{
		m_Repeat = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setResultCode(Long v)
	{
		m_ResultCode = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setSequenceNumber(Long v)
	{
		m_SequenceNumber = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setTimeStamp(TimeDate v)
	{
		m_TimeStamp = v;
	}
	
	/**
	 * Creates instances of this type from XML nodes.
	 */
	public static class Factory implements SixmlMessageFactories.Factory
	{
		/**
		 * Builds the message from an incoming node. Only the attributes present on the node are
		 * filled.
		 */
		public SixmlMessage createMessage(XmlNode node)
		{
			return new Response(node);
		}
	}
}
