/*
 * Models the reply to closing a maintenance window, with FunctionGroup "Admin" and Function
 * "CloseMaintenanceWindow", carried as attributes of a sixml:Response element. There are three
 * ways to build one: the no-arg constructor presets the two names, the copy constructor duplicates
 * another response, and the XmlNode constructor reads whatever attributes the node has. toXmlNode
 * writes only the fields that are non-null, so anything left unset or absent on input is also
 * absent on output.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_CloseMaintenanceWindow extends SixmlMessage {

	private String m_FunctionGroup = null;
	private String m_Function = null;
	/**
	 * A Long is used rather than a long so that a missing attribute can stay null instead of
	 * reading as 0.
	 */
	private Long m_SequenceNumber = null;
	private Long m_ResultCode = null;
	private TimeDate m_TimeStamp = null;

	public Response_CloseMaintenanceWindow() {

		// Init attributes
		setFunctionGroup("Admin");
		// A response parsed from XML does not get these defaults; its names come only from the
		// node.
		setFunction("CloseMaintenanceWindow");
	}

	public Response_CloseMaintenanceWindow(Response_CloseMaintenanceWindow $other) {
		super($other);

		m_FunctionGroup = $other.m_FunctionGroup;
		m_Function = $other.m_Function;
		m_SequenceNumber = $other.m_SequenceNumber;
		m_ResultCode = $other.m_ResultCode;
		// The copy takes the same TimeDate reference instead of building a new one.
		m_TimeStamp = $other.m_TimeStamp;
	}

	public Response_CloseMaintenanceWindow(XmlNode $xmlNode) {

		if (xmlHasAttribute($xmlNode, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute($xmlNode, "FunctionGroup");
		}

		if (xmlHasAttribute($xmlNode, "Function")) {
			m_Function = xmlGetAttribute($xmlNode, "Function");
		}

		if (xmlHasAttribute($xmlNode, "SequenceNumber")) {
			// Worked cases: SequenceNumber="5" gives 5, SequenceNumber="" gives 0, and a value
			// such as "x5" makes Long.parseLong throw NumberFormatException.
			m_SequenceNumber = ((!xmlGetAttribute($xmlNode, "SequenceNumber").isEmpty()) ? Long.parseLong(xmlGetAttribute($xmlNode, "SequenceNumber")) : 0L);
		}

		if (xmlHasAttribute($xmlNode, "ResultCode")) {
			m_ResultCode = ((!xmlGetAttribute($xmlNode, "ResultCode").isEmpty()) ? Long.parseLong(xmlGetAttribute($xmlNode, "ResultCode")) : 0L);
		}

		if (xmlHasAttribute($xmlNode, "TimeStamp")) {
			// The parse pattern has to stay in step with the one in toXmlNode, or timestamps would
			// be written in a different layout than they were read.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute($xmlNode, "TimeStamp"));
		}
	}

	@Override
	public XmlNode toXmlNode() {
		XmlNode ret = new XmlNode("sixml:Response");
		// The namespace attribute is added unconditionally, ahead of the optional ones.
		xmlSetAttribute(ret, "xmlns:sixml", "http://www.vendor.example/");

		// Add attributes
		if (m_FunctionGroup != null) {
			xmlSetAttribute(ret, "FunctionGroup", m_FunctionGroup);
		}

		if (m_Function != null) {
			xmlSetAttribute(ret, "Function", m_Function);
		}

		if (m_SequenceNumber != null) {
			// An empty input attribute comes back out as "0" after the parse above.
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
			// Builds the response straight from the node so that generic factory code can create
			// it without knowing this class.
			return new Response_CloseMaintenanceWindow($xmlNode);
		}
	}
}
