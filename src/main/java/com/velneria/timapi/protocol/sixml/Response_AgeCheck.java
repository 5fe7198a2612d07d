/*
 * Models one response message in the AgeCheck exchange of the NonFinTransaction group. It converts
 * between an XmlNode and typed fields: attributes for the header values, plus optional
 * TransactionInformation and CardData children. The Factory delegates to the XML constructor, and
 * toXmlNode builds a sixml:Response node that skips every null field.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_AgeCheck extends SixmlMessage {

	/**
	 * Lets code that holds only the SixmlMessageFactories.Factory interface create this type from
	 * a parsed node.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode xmlNode) {
			return new Response_AgeCheck(xmlNode);
		}
	}

	/**
	 * Fields start null, and then the fixed group and function names are set. The remaining fields
	 * stay null, so toXmlNode writes only those two plus the namespace until more are set.
	 */
	public Response_AgeCheck() {
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_ResultCode = null;
		this.m_TimeStamp = null;
		this.m_TransactionInformation = null;
		this.m_CardData = null;
		this.setFunctionGroup("NonFinTransaction");
		this.setFunction("AgeCheck");
	}

	/**
	 * The initial nulling is overwritten. Numbers, strings and the TimeStamp reference are shared
	 * with the source, while TransactionInformation and CardData are rebuilt by their copy
	 * constructors, so the copy's nested objects are separate instances.
	 */
	public Response_AgeCheck(Response_AgeCheck value) {
		super(value);
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_ResultCode = null;
		this.m_TimeStamp = null;
		this.m_TransactionInformation = null;
		this.m_CardData = null;
		this.m_FunctionGroup = value.m_FunctionGroup;
		this.m_Function = value.m_Function;
		this.m_SequenceNumber = value.m_SequenceNumber;
		this.m_ResultCode = value.m_ResultCode;
		this.m_TimeStamp = value.m_TimeStamp;
		this.m_TransactionInformation = (value.m_TransactionInformation != null) ? new TransactionInformation(value.m_TransactionInformation) : null;
		this.m_CardData = (value.m_CardData != null) ? new CardData(value.m_CardData) : null;
	}

	/**
	 * Absent attributes and children leave their fields null. FunctionGroup and Function come only
	 * from the node, so they are null when it lacks them.
	 */
	public Response_AgeCheck(XmlNode xmlNode) {
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_ResultCode = null;
		this.m_TimeStamp = null;
		this.m_TransactionInformation = null;
		this.m_CardData = null;
		if (xmlHasAttribute(xmlNode, "FunctionGroup")) {
			this.m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
		}
		if (xmlHasAttribute(xmlNode, "Function")) {
			this.m_Function = xmlGetAttribute(xmlNode, "Function");
		}
		if (xmlHasAttribute(xmlNode, "SequenceNumber")) {
			// An empty attribute yields 0, and non-numeric text throws NumberFormatException.
			// SequenceNumber="" therefore reads as 0 and is written back as "0".
			this.m_SequenceNumber = !xmlGetAttribute(xmlNode, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "SequenceNumber")) : 0;
		}
		if (xmlHasAttribute(xmlNode, "ResultCode")) {
			this.m_ResultCode = !xmlGetAttribute(xmlNode, "ResultCode").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "ResultCode")) : 0;
		}
		if (xmlHasAttribute(xmlNode, "TimeStamp")) {
			// Parsed with the same pattern that toXmlNode formats with.
			this.m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xmlNode, "TimeStamp"));
		}
		if (xmlHasChild(xmlNode, "sixml:TransactionInformation")) {
			this.m_TransactionInformation = new TransactionInformation(xmlGetChild(xmlNode, "sixml:TransactionInformation"));
		}
		if (xmlHasChild(xmlNode, "sixml:CardData")) {
			this.m_CardData = new CardData(xmlGetChild(xmlNode, "sixml:CardData"));
		}
	}

	@Override
	public XmlNode toXmlNode() {
		// TransactionInformation is always written before CardData, and any null field is omitted
		// rather than written empty.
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
		if (this.m_TransactionInformation != null) {
			xmlAddChild(xmlNode, "sixml:TransactionInformation", this.m_TransactionInformation);
		}
		if (this.m_CardData != null) {
			xmlAddChild(xmlNode, "sixml:CardData", this.m_CardData);
		}
		return xmlNode;
	}

	/**
	 * Returns the stored reference, so edits to it affect this message.
	 */
	public CardData getCardData() {
		return this.m_CardData;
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

	public TransactionInformation getTransactionInformation() {
		return this.m_TransactionInformation;
	}

	/**
	 * Stores the reference without copying, and null removes the child from the output.
	 */
	public void setCardData(CardData value) {
		this.m_CardData = value;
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

	public void setTransactionInformation(TransactionInformation value) {
		this.m_TransactionInformation = value;
	}

	private CardData m_CardData;

	private String m_Function;

	private String m_FunctionGroup;

	/**
	 * Null when the attribute is missing; an empty attribute gives 0.
	 */
	private Long m_ResultCode;

	private Long m_SequenceNumber;

	private TimeDate m_TimeStamp;

	private TransactionInformation m_TransactionInformation;

}
