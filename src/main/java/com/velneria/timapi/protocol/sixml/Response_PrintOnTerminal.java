/*
 * Holds the response to the Dialog/PrintOnTerminal function as five optional header values:
 * function group, function, sequence number, result code and timestamp. The XML constructor reads
 * them from the attributes of a parsed node, and toXmlNode writes the non-null ones onto a new
 * sixml:Response element. The nested Factory builds an instance from a node through the XML
 * constructor, and the copy constructor duplicates the fields. A null field means its attribute is
 * left out.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_PrintOnTerminal extends SixmlMessage {

	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;

	/**
	 * Fills in the two identifying names only. The other three fields stay null and are omitted
	 * from toXmlNode output until set.
	 */
	public Response_PrintOnTerminal() {

		setFunctionGroup("Dialog");
		setFunction("PrintOnTerminal");
	}

	public Response_PrintOnTerminal(Response_PrintOnTerminal message) {
		super( message);
		
			this.m_FunctionGroup = message.m_FunctionGroup;
			this.m_Function = message.m_Function;
			this.m_SequenceNumber = message.m_SequenceNumber;
			this.m_ResultCode = message.m_ResultCode;
			// The TimeDate reference is shared with the source message rather than rebuilt.
			this.m_TimeStamp = message.m_TimeStamp;
	}

	/**
	 * The default names are not applied here, so attributes missing from the node leave their
	 * fields null.
	 */
	public Response_PrintOnTerminal(XmlNode node) {

		if (xmlHasAttribute( node, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute( node, "FunctionGroup");
		}

		if (xmlHasAttribute( node, "Function")) {
			m_Function = xmlGetAttribute( node, "Function");
		}

		if (xmlHasAttribute( node, "SequenceNumber")) {
			// An empty attribute yields 0, so ResultCode="" becomes 0 and serialises as "0".
			// Non-numeric text makes Long.parseLong throw NumberFormatException.
			m_SequenceNumber = ! xmlGetAttribute( node, "SequenceNumber").isEmpty() ? Long.parseLong( xmlGetAttribute( node, "SequenceNumber")) : 0L;
		}

		if (xmlHasAttribute( node, "ResultCode")) {
			m_ResultCode = ! xmlGetAttribute( node, "ResultCode").isEmpty() ? Long.parseLong( xmlGetAttribute( node, "ResultCode")) : 0L;
		}

		if (xmlHasAttribute( node, "TimeStamp")) {
			m_TimeStamp = new TimeDate( "yyyyMMdd'T'HHmmssZ", xmlGetAttribute( node, "TimeStamp"));
		}
	}

	@SuppressWarnings("rawtypes")
	public XmlNode toXmlNode() {

		XmlNode node = new XmlNode("sixml:Response");

		// The namespace declaration is added unconditionally, while each following attribute
		// appears only when its field is non-null.
		xmlSetAttribute( node, "xmlns:sixml", "http://www.vendor.example/");
		if (m_FunctionGroup != null) {
			xmlSetAttribute( node, "FunctionGroup", m_FunctionGroup); 
		}
		if (m_Function != null) {
			xmlSetAttribute( node, "Function", m_Function); 
		}
		if (m_SequenceNumber != null) {
			xmlSetAttribute( node, "SequenceNumber", m_SequenceNumber.toString());
		}
		if (m_ResultCode != null) {
			xmlSetAttribute( node, "ResultCode", m_ResultCode.toString());
		}
		if (m_TimeStamp != null) {
			xmlSetAttribute( node, "TimeStamp", m_TimeStamp.format( "yyyyMMdd'T'HHmmssZ"));
		}

		return node;
	}

	public String getFunction() {
		return m_Function;
	}


	public String getFunctionGroup() {
		return m_FunctionGroup;
	}


	public Long getResultCode() {
		return m_ResultCode;
	}


	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}


	public TimeDate getTimeStamp() {
		return m_TimeStamp;
	}


	public void setFunction(String m_Function) {
		this.m_Function = m_Function;
	}


	public void setFunctionGroup(String m_FunctionGroup) {
		this.m_FunctionGroup = m_FunctionGroup;
	}


	public void setResultCode(Long m_ResultCode) {
		this.m_ResultCode = m_ResultCode;
	}


	public void setSequenceNumber(Long m_SequenceNumber) {
		this.m_SequenceNumber = m_SequenceNumber;
	}


	public void setTimeStamp(TimeDate m_TimeStamp) {
		this.m_TimeStamp = m_TimeStamp;
	}

	public static class Factory implements SixmlMessageFactories.Factory {
		public SixmlMessage createMessage(XmlNode node) {
			return new Response_PrintOnTerminal(node);
		}
	}
}
