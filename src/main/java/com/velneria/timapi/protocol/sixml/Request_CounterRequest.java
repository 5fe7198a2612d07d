/*
 * Models an Admin-group counter request and converts it between Java fields and a sixml:Request
 * XML element. The no-argument constructor presets the function group and function. The XmlNode
 * constructor reads them back, with the optional sequence number and counter type, from attributes
 * and one child. toXmlNode writes only the non-null fields, so a value that is set and serialized
 * parses back to the same value. The nested Factory lets generic code build one from a parsed
 * node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_CounterRequest extends SixmlMessage {

	public Request_CounterRequest() {
		super();
		setFunctionGroup("Admin");
		setFunction("CounterRequest");
	}

	/**
	 * Copies all four fields from the source. They are Strings and a Long, which are immutable, so
	 * sharing the references leaves the two objects independent.
	 */
	public Request_CounterRequest(Request_CounterRequest arg_CounterRequest) {
		super(arg_CounterRequest);

		this.m_FunctionGroup = arg_CounterRequest.m_FunctionGroup;
		this.m_Function = arg_CounterRequest.m_Function;
		this.m_SequenceNumber = arg_CounterRequest.m_SequenceNumber;
		this.m_CounterType = arg_CounterRequest.m_CounterType;
	}

	/**
	 * Each field is read only when its attribute or child is present and stays null otherwise. A
	 * node without FunctionGroup therefore yields a request whose serialized form also lacks it;
	 * no Admin default is filled in.
	 */
	public Request_CounterRequest(XmlNode arg_xmlNode) {
		super();

		if (xmlHasAttribute(arg_xmlNode, "FunctionGroup")) {
			this.m_FunctionGroup = xmlGetAttribute(arg_xmlNode, "FunctionGroup");
		} else {
			this.m_FunctionGroup = null;
		}
		if (xmlHasAttribute(arg_xmlNode, "Function")) {
			this.m_Function = xmlGetAttribute(arg_xmlNode, "Function");
		} else {
			this.m_Function = null;
		}
		if (xmlHasAttribute(arg_xmlNode, "SequenceNumber")) {
			// An empty SequenceNumber attribute becomes 0 rather than null. Any other non-numeric
			// text, such as "12a", makes Long.parseLong throw NumberFormatException out of the
			// constructor.
			this.m_SequenceNumber = ((xmlGetAttribute(arg_xmlNode, "SequenceNumber").isEmpty()) ? 0 : Long.parseLong(xmlGetAttribute(arg_xmlNode, "SequenceNumber")));
		} else {
			this.m_SequenceNumber = null;
		}
		if (xmlHasChild(arg_xmlNode, "sixml:CounterType")) {
			this.m_CounterType = xmlGetChild(arg_xmlNode, "sixml:CounterType").getTextContent();
		} else {
			this.m_CounterType = null;
		}

	}

	@Override
	public XmlNode toXmlNode() {
		// A null field is skipped rather than written as an empty value, which would read back as
		// 0 for the sequence number or as an empty counter type.
		XmlNode xmlNode_ = new XmlNode("sixml:Request");
		xmlSetAttribute(xmlNode_, "xmlns:sixml", "http://www.worldline.com/");
		if (this.m_FunctionGroup != null) {
			xmlSetAttribute(xmlNode_, "FunctionGroup", this.m_FunctionGroup);
		}
		if (this.m_Function != null) {
			xmlSetAttribute(xmlNode_, "Function", this.m_Function);
		}
		if (this.m_SequenceNumber != null) {
			xmlSetAttribute(xmlNode_, "SequenceNumber", this.m_SequenceNumber.toString());
		}
		if (this.m_CounterType != null) {
			xmlAddChild(xmlNode_, "sixml:CounterType", this.m_CounterType);
		}
		return xmlNode_;
	}

	public String getCounterType() {
		return this.m_CounterType;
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
	public Long getSequenceNumber() {
		return this.m_SequenceNumber;
	}

	public void setCounterType(String arg_CounterType) {
		this.m_CounterType = arg_CounterType;
	}

	public void setFunction(String arg_Function) {
		this.m_Function = arg_Function;
	}

	public void setFunctionGroup(String arg_FunctionGroup) {
		this.m_FunctionGroup = arg_FunctionGroup;
	}

	public void setSequenceNumber(Long arg_SequenceNumber) {
		this.m_SequenceNumber = arg_SequenceNumber;
	}

    /**
     * Adapts the XmlNode constructor to the factory interface, returning a new message for each
     * node it is given.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(
            XmlNode node) {
            return new Request_CounterRequest(node);
            }
    }
	private String m_FunctionGroup;
	private String m_Function;
	private Long m_SequenceNumber;
	private String m_CounterType;

}
