/*
 * Represents the response to a reader-close request, with FunctionGroup "Admin" and Function
 * "CloseReader", as five optional attributes on a sixml:Response element. A response is either
 * created with those two names preset, copied from another response, or parsed from an XmlNode.
 * toXmlNode serializes it back, and each null field is left out.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_CloseReader extends SixmlMessage {

	private String m_FunctionGroup = null;
	private String m_Function = null;
	/**
	 * The boxed type lets null stand for "attribute not present", kept apart from 0.
	 */
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;

	public Response_CloseReader() {

		// Init attributes
		setFunctionGroup("Admin");
		// These defaults apply only to responses built in code; parsing leaves the two names null
		// if the node omits them.
		setFunction("CloseReader");
	}

	public Response_CloseReader(Response_CloseReader $other) {
		super($other);

		m_FunctionGroup = $other.m_FunctionGroup;
		m_Function = $other.m_Function;
		m_SequenceNumber = $other.m_SequenceNumber;
		m_ResultCode = $other.m_ResultCode;
		// The TimeDate is shared with the source response rather than duplicated.
		m_TimeStamp = $other.m_TimeStamp;
	}

	public Response_CloseReader(XmlNode $xmlNode) {

		if (xmlHasAttribute($xmlNode, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute($xmlNode, "FunctionGroup");
		}

		if (xmlHasAttribute($xmlNode, "Function")) {
			m_Function = xmlGetAttribute($xmlNode, "Function");
		}

		if (xmlHasAttribute($xmlNode, "SequenceNumber")) {
			// "" becomes 0 and "42" becomes 42; text that is not a whole number within long range
			// makes Long.parseLong throw NumberFormatException.
			m_SequenceNumber = ((!xmlGetAttribute($xmlNode, "SequenceNumber").isEmpty()) ? Long.parseLong(xmlGetAttribute($xmlNode, "SequenceNumber")) : 0L);
		}

		if (xmlHasAttribute($xmlNode, "ResultCode")) {
			m_ResultCode = ((!xmlGetAttribute($xmlNode, "ResultCode").isEmpty()) ? Long.parseLong(xmlGetAttribute($xmlNode, "ResultCode")) : 0L);
		}

		if (xmlHasAttribute($xmlNode, "TimeStamp")) {
			// This uses the same pattern as the output side, so reading and writing agree on one
			// timestamp layout.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute($xmlNode, "TimeStamp"));
		}
	}

	@Override
	public XmlNode toXmlNode() {
		XmlNode ret = new XmlNode("sixml:Response");
		// Every serialized response carries this namespace declaration, even when all fields are
		// null.
		xmlSetAttribute(ret, "xmlns:sixml", "http://www.vendor.example/");

		// Add attributes
		if (m_FunctionGroup != null) {
			xmlSetAttribute(ret, "FunctionGroup", m_FunctionGroup);
		}

		if (m_Function != null) {
			xmlSetAttribute(ret, "Function", m_Function);
		}

		if (m_SequenceNumber != null) {
			// After an empty attribute was parsed as 0, it is emitted as "0".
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
			// Gives generic factory code a way to create this response from a node.
			return new Response_CloseReader($xmlNode);
		}
	}
}
