/*
 * Holds the reply to a dialog-mode close request, with FunctionGroup "Admin" and Function
 * "CloseDialogMode", as five optional attributes on a sixml:Response element. An instance comes
 * from one of three constructors: the no-arg one with defaults, a copy of another response, or one
 * filled from a parsed XmlNode. toXmlNode turns the current field values back into a node. Fields
 * stay null until they are set or found, and null fields are left out of the output.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_CloseDialogMode extends SixmlMessage {

	private String m_FunctionGroup = null;
	private String m_Function = null;
	/**
	 * Boxed rather than primitive so that null can mark an absent attribute, which is kept apart
	 * from an empty one that parses to 0.
	 */
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;

	public Response_CloseDialogMode() {

		// Init attributes
		setFunctionGroup("Admin");
		// Only this constructor fills in the group and function names; the XmlNode constructor
		// leaves them null when the node lacks those attributes.
		setFunction("CloseDialogMode");
	}

	public Response_CloseDialogMode(Response_CloseDialogMode $other) {
		super($other);

		m_FunctionGroup = $other.m_FunctionGroup;
		m_Function = $other.m_Function;
		m_SequenceNumber = $other.m_SequenceNumber;
		m_ResultCode = $other.m_ResultCode;
		// Both instances end up pointing at the same TimeDate object.
		m_TimeStamp = $other.m_TimeStamp;
	}

	public Response_CloseDialogMode(XmlNode $xmlNode) {

		if (xmlHasAttribute($xmlNode, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute($xmlNode, "FunctionGroup");
		}

		if (xmlHasAttribute($xmlNode, "Function")) {
			m_Function = xmlGetAttribute($xmlNode, "Function");
		}

		if (xmlHasAttribute($xmlNode, "SequenceNumber")) {
			// An empty attribute gives 0L, "17" gives 17, and a non-numeric value makes
			// Long.parseLong throw NumberFormatException out of the constructor.
			m_SequenceNumber = ((!xmlGetAttribute($xmlNode, "SequenceNumber").isEmpty()) ? Long.parseLong(xmlGetAttribute($xmlNode, "SequenceNumber")) : 0L);
		}

		if (xmlHasAttribute($xmlNode, "ResultCode")) {
			m_ResultCode = ((!xmlGetAttribute($xmlNode, "ResultCode").isEmpty()) ? Long.parseLong(xmlGetAttribute($xmlNode, "ResultCode")) : 0L);
		}

		if (xmlHasAttribute($xmlNode, "TimeStamp")) {
			// This pattern is the same one toXmlNode formats with, so a timestamp is written back
			// in the layout it was read in.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute($xmlNode, "TimeStamp"));
		}
	}

	@Override
	public XmlNode toXmlNode() {
		XmlNode ret = new XmlNode("sixml:Response");
		// The namespace declaration is written on every node, whichever fields are set.
		xmlSetAttribute(ret, "xmlns:sixml", "http://www.vendor.example/");

		// Add attributes
		if (m_FunctionGroup != null) {
			xmlSetAttribute(ret, "FunctionGroup", m_FunctionGroup);
		}

		if (m_Function != null) {
			xmlSetAttribute(ret, "Function", m_Function);
		}

		if (m_SequenceNumber != null) {
			// A value that was read from an empty attribute is written back as "0", not as an
			// empty string.
			xmlSetAttribute(ret, "SequenceNumber", m_SequenceNumber.toString());
		}

		if (m_ResultCode != null) {
			xmlSetAttribute(ret, "ResultCode", m_ResultCode.toString());
		}

		if (m_TimeStamp != null) {
			xmlSetAttribute(ret, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		}

		return ret;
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

	public void setFunction(String function) {
		m_Function = function;
	}

	public void setFunctionGroup(String functionGroup) {
		m_FunctionGroup = functionGroup;
	}

	public void setResultCode(Long resultCode) {
		m_ResultCode = resultCode;
	}

	public void setSequenceNumber(Long sequenceNumber) {
		m_SequenceNumber = sequenceNumber;
	}

	public void setTimeStamp(TimeDate timeStamp) {
		m_TimeStamp = timeStamp;
	}

	public static class Factory implements com.velneria.timapi.protocol.sixml.SixmlMessageFactories.Factory {
		public SixmlMessage createMessage(com.velneria.timapi.protocol.XmlNode $xmlNode) {
			// Lets a caller holding only the factory interface turn a node into this response
			// without naming the class.
			return new Response_CloseDialogMode($xmlNode);
		}
	}
}
