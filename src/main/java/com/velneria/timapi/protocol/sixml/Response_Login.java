/*
 * Models the reply to an Admin Login request as a message that is read from and written back to a
 * sixml:Response XML node. The XmlNode constructor takes each header value from an attribute and
 * the management status from a child element's text. toXmlNode reverses this and writes only the
 * fields that are non-null. The no-argument constructor presets the function group and function,
 * but the parsing constructor leaves them null unless the node carries them. The nested Factory
 * lets generic code build this message from a node without naming the class.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_Login extends SixmlMessage {


	private String m_FunctionGroup = null;

	private String m_Function = null;

	private Long m_SequenceNumber = null;

	private Long m_ResultCode = null;

	private TimeDate m_TimeStamp = null;

	private String m_ManagementStatus = null;


	/**
	 * Presets "Admin" and "Login" so that a freshly built reply serializes with its identifying
	 * attributes; every other field stays null and toXmlNode omits it.
	 */
	public Response_Login() {
		super();
		setFunctionGroup("Admin");
		setFunction("Login");

	}

	/**
	 * Copies field by field; the timestamp object is shared with the source rather than
	 * duplicated.
	 */
	public Response_Login(Response_Login other) {
		super(other);
		m_FunctionGroup = other.m_FunctionGroup;
		m_Function = other.m_Function;
		m_SequenceNumber = other.m_SequenceNumber;
		m_ResultCode = other.m_ResultCode;
		m_TimeStamp = other.m_TimeStamp;
		m_ManagementStatus = other.m_ManagementStatus;
	}

	public Response_Login(XmlNode node) {
		super();

		// Attributes missing from the node leave their fields null, including function group and
		// function, which are not defaulted here.
		if (xmlHasAttribute(node, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}
		if (xmlHasAttribute(node, "Function")) {
			m_Function = xmlGetAttribute(node, "Function");
		}
		if (xmlHasAttribute(node, "SequenceNumber")) {
			// An attribute that is present but empty becomes 0: SequenceNumber="" gives 0L and
			// "17" gives 17L. A non-numeric value makes Long.parseLong throw NumberFormatException
			// out of the constructor.
			m_SequenceNumber = xmlGetAttribute(node, "SequenceNumber").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(node, "SequenceNumber"));
		}
		if (xmlHasAttribute(node, "ResultCode")) {
			m_ResultCode = xmlGetAttribute(node, "ResultCode").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(node, "ResultCode"));
		}
		if (xmlHasAttribute(node, "TimeStamp")) {
			// Parses with the same pattern that toXmlNode uses to write the timestamp.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp"));
		}
		if (xmlHasChild(node, "sixml:ManagementStatus")) {
			m_ManagementStatus = xmlGetChild(node, "sixml:ManagementStatus").getTextContent();
		}
	}

	@Override
	public XmlNode toXmlNode() {
		XmlNode node = new XmlNode("sixml:Response");


		// The namespace declaration is written on every call, whatever the field values are.
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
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
		if (m_ManagementStatus != null) {
			xmlAddChild(node, "sixml:ManagementStatus", m_ManagementStatus);
		}

		return node;
	}

	@Override
	public String getFunction() {
		return m_Function;
	}

	@Override
	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	public String getManagementStatus() {
		return m_ManagementStatus;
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


	public void setFunction(String value) {
		m_Function = value;
	}

	public void setFunctionGroup(String value) {
		m_FunctionGroup = value;
	}

	public void setManagementStatus(String value) {
		m_ManagementStatus = value;
	}

	public void setResultCode(Long value) {
		m_ResultCode = value;
	}

	public void setSequenceNumber(Long value) {
		m_SequenceNumber = value;
	}

	public void setTimeStamp(TimeDate value) {
		m_TimeStamp = value;
	}


    public static class Factory implements SixmlMessageFactories.Factory {

        @Override
        public SixmlMessage createMessage(XmlNode node) {
            return new Response_Login(node);
        }
    }



}
