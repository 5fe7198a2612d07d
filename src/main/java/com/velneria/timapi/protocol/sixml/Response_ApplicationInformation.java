/*
 * Models one response message in the ApplicationInformation exchange of the Status group. It maps
 * between an XmlNode and typed fields: attributes for the header values and an optional BrandList
 * child. The Factory builds instances through the XML constructor, and toXmlNode writes them back,
 * omitting null fields.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_ApplicationInformation extends SixmlMessage {

	/**
	 * Delegates to the XML constructor, so code holding only the SixmlMessageFactories.Factory
	 * interface can create this type.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode xmlNode) {
			return new Response_ApplicationInformation(xmlNode);
		}
	}

	/**
	 * Sets the fixed group and function names after nulling every field. Header values and
	 * BrandList stay null until set, and toXmlNode leaves them out.
	 */
	public Response_ApplicationInformation() {
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_ResultCode = null;
		this.m_TimeStamp = null;
		this.m_BrandList = null;
		this.setFunctionGroup("Status");
		this.setFunction("ApplicationInformation");
	}

	/**
	 * Scalars, strings and the TimeStamp reference are assigned directly, while BrandList is
	 * rebuilt through its copy constructor when it is present.
	 */
	public Response_ApplicationInformation(Response_ApplicationInformation value) {
		super(value);
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_ResultCode = null;
		this.m_TimeStamp = null;
		this.m_BrandList = null;
		this.m_FunctionGroup = value.m_FunctionGroup;
		this.m_Function = value.m_Function;
		this.m_SequenceNumber = value.m_SequenceNumber;
		this.m_ResultCode = value.m_ResultCode;
		this.m_TimeStamp = value.m_TimeStamp;
		this.m_BrandList = (value.m_BrandList != null) ? new BrandList(value.m_BrandList) : null;
	}

	/**
	 * Only attributes and children that exist are read, so missing ones stay null, including
	 * FunctionGroup and Function.
	 */
	public Response_ApplicationInformation(XmlNode xmlNode) {
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_ResultCode = null;
		this.m_TimeStamp = null;
		this.m_BrandList = null;
		if (xmlHasAttribute(xmlNode, "FunctionGroup")) {
			this.m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
		}
		if (xmlHasAttribute(xmlNode, "Function")) {
			this.m_Function = xmlGetAttribute(xmlNode, "Function");
		}
		if (xmlHasAttribute(xmlNode, "SequenceNumber")) {
			// An empty attribute becomes 0, while non-numeric text throws NumberFormatException
			// from Long.parseLong.
			this.m_SequenceNumber = !xmlGetAttribute(xmlNode, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "SequenceNumber")) : 0;
		}
		if (xmlHasAttribute(xmlNode, "ResultCode")) {
			this.m_ResultCode = !xmlGetAttribute(xmlNode, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "ResultCode")) : 0;
		}
		if (xmlHasAttribute(xmlNode, "TimeStamp")) {
			this.m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xmlNode, "TimeStamp"));
		}
		if (xmlHasChild(xmlNode, "sixml:BrandList")) {
			this.m_BrandList = new BrandList(xmlGetChild(xmlNode, "sixml:BrandList"));
		}
	}

	@Override
	public XmlNode toXmlNode() {
		// The root is always sixml:Response with the namespace declaration. BrandList is added
		// only when it is set.
		XmlNode xmlNode = new XmlNode("sixml:Response");
		xmlSetAttribute(xmlNode, "xmlns:sixml", "http://www.worldline.com/");
		if (this.m_FunctionGroup != null) {
			xmlSetAttribute(xmlNode, "FunctionGroup", this.m_FunctionGroup);
		}
		if (this.m_Function != null) {
			xmlSetAttribute(xmlNode, "Function", this.m_Function);
		}
		if (this.m_SequenceNumber != null) {
			xmlSetAttribute(xmlNode, "SequenceNumber", this.m_SequenceNumber.toString());
		}
		if (this.m_ResultCode != null) {
			xmlSetAttribute(xmlNode, "ResultCode", this.m_ResultCode.toString());
		}
		if (this.m_TimeStamp != null) {
			xmlSetAttribute(xmlNode, "TimeStamp", this.m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
		}
		if (this.m_BrandList != null) {
			xmlAddChild(xmlNode, "sixml:BrandList", this.m_BrandList);
		}
		return xmlNode;
	}

	/**
	 * Returns the stored BrandList itself, not a copy.
	 */
	public BrandList getBrandList() {
		return this.m_BrandList;
	}

	@Override
	public String getFunction() {
		return this.m_Function;
	}

	@Override
	public String getFunctionGroup() {
		return this.m_FunctionGroup;
	}

	@Override
	public Long getResultCode() {
		return this.m_ResultCode;
	}

	@Override
	public Long getSequenceNumber() {
		return this.m_SequenceNumber;
	}

	public TimeDate getTimeStamp() {
		return this.m_TimeStamp;
	}

	/**
	 * Stores the reference as given, and null removes BrandList from the output.
	 */
	public void setBrandList(BrandList value) {
		this.m_BrandList = value;
	}

	public void setFunction(String value) {
		this.m_Function = value;
	}

	public void setFunctionGroup(String value) {
		this.m_FunctionGroup = value;
	}

	public void setResultCode(Long value) {
		this.m_ResultCode = value;
	}

	public void setSequenceNumber(Long value) {
		this.m_SequenceNumber = value;
	}

	public void setTimeStamp(TimeDate value) {
		this.m_TimeStamp = value;
	}

	private BrandList m_BrandList;

	private String m_Function;

	private String m_FunctionGroup;

	/**
	 * Null when the attribute is absent; an empty attribute in parsed input gives 0.
	 */
	private Long m_ResultCode;

	private Long m_SequenceNumber;

	private TimeDate m_TimeStamp;

}
