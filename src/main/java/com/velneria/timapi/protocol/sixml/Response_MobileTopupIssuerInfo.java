package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_MobileTopupIssuerInfo extends SixmlMessage {


	private String m_FunctionGroup = null;

	private String m_Function = null;

	private Long m_SequenceNumber = null;

	private Long m_ResultCode = null;

	private TimeDate m_TimeStamp = null;

	private MobileTopupValueList m_MobileTopupValueList = null;


	/**
	 * Presets "Admin" and "MobileTopupIssuerInfo"; the value list starts null and is not
	 * serialized until setMobileTopupValueList supplies one.
	 */
	public Response_MobileTopupIssuerInfo() {
		super();
		setFunctionGroup("Admin");
		setFunction("MobileTopupIssuerInfo");

	}

	/**
	 * The timestamp reference is shared with the source. The value list is rebuilt through
	 * MobileTopupValueList's copy constructor, so the copy holds a separate list object; a null
	 * list stays null.
	 */
	public Response_MobileTopupIssuerInfo(Response_MobileTopupIssuerInfo other) {
		super(other);
		m_FunctionGroup = other.m_FunctionGroup;
		m_Function = other.m_Function;
		m_SequenceNumber = other.m_SequenceNumber;
		m_ResultCode = other.m_ResultCode;
		m_TimeStamp = other.m_TimeStamp;
		m_MobileTopupValueList = other.m_MobileTopupValueList != null ? new MobileTopupValueList(other.m_MobileTopupValueList) : null;
	}

	/**
	 * Fields whose attribute or child is missing remain null, including function group and
	 * function.
	 */
	public Response_MobileTopupIssuerInfo(XmlNode node) {
		super();

		if (xmlHasAttribute(node, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}
		if (xmlHasAttribute(node, "Function")) {
			m_Function = xmlGetAttribute(node, "Function");
		}
		if (xmlHasAttribute(node, "SequenceNumber")) {
			// A present but empty attribute becomes 0L and "42" becomes 42L. Text that is not a
			// valid long makes Long.parseLong throw NumberFormatException out of the constructor.
			m_SequenceNumber = xmlGetAttribute(node, "SequenceNumber").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(node, "SequenceNumber"));
		}
		if (xmlHasAttribute(node, "ResultCode")) {
			m_ResultCode = xmlGetAttribute(node, "ResultCode").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(node, "ResultCode"));
		}
		if (xmlHasAttribute(node, "TimeStamp")) {
			// Parses with the pattern toXmlNode writes with, so a timestamp is read and written in
			// one format.
			m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(node, "TimeStamp"));
		}
		if (xmlHasChild(node, "sixml:MobileTopupValueList")) {
			// The child element is parsed only if present; its absence leaves the list null rather
			// than empty.
			m_MobileTopupValueList = new MobileTopupValueList(xmlGetChild(node, "sixml:MobileTopupValueList"));
		}
	}

	@Override
	public XmlNode toXmlNode() {
		XmlNode node = new XmlNode("sixml:Response");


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
		if (m_MobileTopupValueList != null) {
			// Adds the list object itself as the child, so its own serialization decides the
			// child's content.
			xmlAddChild(node, "sixml:MobileTopupValueList", m_MobileTopupValueList);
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

	/**
	 * Returns the held list, not a copy; changes made through it alter this message.
	 */
	public MobileTopupValueList getMobileTopupValueList() {
		return m_MobileTopupValueList;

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

	public void setMobileTopupValueList(MobileTopupValueList value) {
		m_MobileTopupValueList = value;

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
            return new Response_MobileTopupIssuerInfo(node);
        }
    }



}
