/*
 * Models an Admin-group DccRates request that carries only header values: a function group, a
 * function and an optional sequence number, each held as an attribute of a sixml:Request element.
 * The no-argument constructor presets the group and function. The XmlNode constructor reads the
 * three attributes back, and toXmlNode writes the ones that are non-null. The nested Factory
 * builds a message from a parsed node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_DccRates extends SixmlMessage {

	public Request_DccRates() {
		super();
		setFunctionGroup("Admin");
		setFunction("DccRates");
	}

	public Request_DccRates(Request_DccRates arg_DccRates) {
		super(arg_DccRates);

		this.m_FunctionGroup = arg_DccRates.m_FunctionGroup;
		this.m_Function = arg_DccRates.m_Function;
		this.m_SequenceNumber = arg_DccRates.m_SequenceNumber;
	}

	/**
	 * A missing attribute leaves its field null, with no Admin or DccRates default, so parsing and
	 * then writing a bare node produces a bare element.
	 */
	public Request_DccRates(XmlNode arg_xmlNode) {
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
			// Empty SequenceNumber text becomes 0. Non-numeric text makes Long.parseLong throw
			// NumberFormatException.
			this.m_SequenceNumber = ((xmlGetAttribute(arg_xmlNode, "SequenceNumber").isEmpty()) ? 0 : Long.parseLong(xmlGetAttribute(arg_xmlNode, "SequenceNumber")));
		} else {
			this.m_SequenceNumber = null;
		}
	}

	@Override
	public XmlNode toXmlNode() {
		// When no field is set, the element holds only the namespace declaration.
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
		return xmlNode_;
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
     * Adapts the XmlNode constructor to the factory interface.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(
            XmlNode node) {
            return new Request_DccRates(node);
            }
    }
	private String m_FunctionGroup;
	private String m_Function;
	private Long m_SequenceNumber;

}
