/*
 * Holds a SIXML response that carries only header attributes, with Admin and ChangeSettings as the
 * preset group and function, and converts it to and from an XmlNode. Instances are made empty,
 * copied, or parsed through the Factory. toXmlNode writes only the non-null attributes under a
 * sixml:Response element.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_ChangeSettings extends SixmlMessage {
	
	private String m_FunctionGroup = null;
	
	private String m_Function = null;
	
	private Long m_SequenceNumber = null;
	
	private Long m_ResultCode = null;
	
	private TimeDate m_TimeStamp = null;
	
	public Response_ChangeSettings() {
		super();
		
		setFunctionGroup("Admin");
		
		setFunction("ChangeSettings");
	}
	
	/**
	 * All five fields are copied by reference, so the copy shares the original's TimeDate object.
	 */
	public Response_ChangeSettings(Response_ChangeSettings a_Original) {
		super(a_Original);
		
		m_FunctionGroup = a_Original.m_FunctionGroup;
		
		m_Function = a_Original.m_Function;
		
		m_SequenceNumber = a_Original.m_SequenceNumber;
		
		m_ResultCode = a_Original.m_ResultCode;
		
		m_TimeStamp = a_Original.m_TimeStamp;
	}
	
	/**
	 * Attributes missing from the node leave their fields null, and that includes the two names
	 * the no-argument constructor presets.
	 */
	public Response_ChangeSettings(XmlNode a_Node) {
		super();
		
		if(xmlHasAttribute(a_Node, "FunctionGroup")) m_FunctionGroup = xmlGetAttribute(a_Node, "FunctionGroup");
		
		if(xmlHasAttribute(a_Node, "Function")) m_Function = xmlGetAttribute(a_Node, "Function");
		
		// An empty value gives 0 and "5" gives 5L. Non-numeric text throws NumberFormatException
		// from Long.parseLong.
		if(xmlHasAttribute(a_Node, "SequenceNumber")) m_SequenceNumber = (!xmlGetAttribute(a_Node, "SequenceNumber").isEmpty()) ? Long.parseLong(xmlGetAttribute(a_Node, "SequenceNumber")) : 0;
		
		if(xmlHasAttribute(a_Node, "ResultCode")) m_ResultCode = (!xmlGetAttribute(a_Node, "ResultCode").isEmpty()) ? Long.parseLong(xmlGetAttribute(a_Node, "ResultCode")) : 0;
		
		// The same pattern is used to format in toXmlNode, so the attribute is read and written in
		// one layout.
		if(xmlHasAttribute(a_Node, "TimeStamp")) m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(a_Node, "TimeStamp"));
	}
	
	@Override
	public XmlNode toXmlNode() {
		XmlNode result = new XmlNode("sixml:Response");
		
		// The namespace declaration is always written, while the remaining attributes are written
		// only when their fields are set.
		xmlSetAttribute(result, "xmlns:sixml", "http://www.worldline.com/");
		
		if(m_FunctionGroup != null) xmlSetAttribute(result, "FunctionGroup", m_FunctionGroup);
		
		if(m_Function != null) xmlSetAttribute(result, "Function", m_Function);
		
		if(m_SequenceNumber != null) xmlSetAttribute(result, "SequenceNumber", m_SequenceNumber.toString());
		
		if(m_ResultCode != null) xmlSetAttribute(result, "ResultCode", m_ResultCode.toString());
		
		if(m_TimeStamp != null) xmlSetAttribute(result, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		
		return result;
	}
	
	@Override
	public String getFunction() {
		return m_Function;
	}
	
	@Override
	public String getFunctionGroup() {
		return m_FunctionGroup;
	}
	
	@Override
	public Long getResultCode() {
		return m_ResultCode;
	}
	
	@Override
	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}
	
	public TimeDate getTimeStamp() {
		return m_TimeStamp;
	}
	
	public void setFunction(String a_Function) {
		m_Function = a_Function;
	}
	
	public void setFunctionGroup(String a_FunctionGroup) {
		m_FunctionGroup = a_FunctionGroup;
	}
	
	public void setResultCode(Long a_ResultCode) {
		m_ResultCode = a_ResultCode;
	}
	
	public void setSequenceNumber(Long a_SequenceNumber) {
		m_SequenceNumber = a_SequenceNumber;
	}
	
	public void setTimeStamp(TimeDate a_TimeStamp) {
		m_TimeStamp = a_TimeStamp;
	}
	
	/**
	 * Builds this response from a parsed node for code that goes through
	 * SixmlMessageFactories.Factory.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode a_Node) {
			return new Response_ChangeSettings(a_Node);
		}
	}
}
