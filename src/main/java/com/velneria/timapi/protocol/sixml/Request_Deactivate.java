/*
 * Models an Admin-group Deactivate request whose whole content is three attributes of a
 * sixml:Request element: function group, function and an optional sequence number. The no-argument
 * constructor presets the group and function, and the copy constructor duplicates them. The
 * XmlNode constructor parses the attributes, and toXmlNode emits only the non-null ones, so set
 * values survive a write and re-read. The nested Factory turns a parsed node into a message.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Deactivate extends SixmlMessage {

	public Request_Deactivate() {
		super();
		setFunctionGroup("Admin");
		setFunction("Deactivate");
	}

	public Request_Deactivate(Request_Deactivate arg_Deactivate) {
		super(arg_Deactivate);

		// All three fields are immutable types, so copying the references yields a message that
		// changes independently of the source.
		this.m_FunctionGroup = arg_Deactivate.m_FunctionGroup;
		this.m_Function = arg_Deactivate.m_Function;
		this.m_SequenceNumber = arg_Deactivate.m_SequenceNumber;
	}

	/**
	 * Absent attributes become null rather than the Admin and Deactivate defaults of the
	 * no-argument constructor.
	 */
	public Request_Deactivate(XmlNode arg_xmlNode) {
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
			// An attribute present but empty is read as 0. A value Long cannot parse, such as
			// "abc", throws NumberFormatException from this constructor.
			this.m_SequenceNumber = ((xmlGetAttribute(arg_xmlNode, "SequenceNumber").isEmpty()) ? 0 : Long.parseLong(xmlGetAttribute(arg_xmlNode, "SequenceNumber")));
		} else {
			this.m_SequenceNumber = null;
		}

	}

	@Override
	public XmlNode toXmlNode() {
		// Each attribute is written only when its field is non-null. A request with its sequence
		// number cleared therefore serializes with no SequenceNumber attribute at all.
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
     * Adapts the XmlNode constructor to the factory interface, returning a new Request_Deactivate
     * for each node.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(
            XmlNode node) {
            return new Request_Deactivate(node);
            }
    }
	private String m_FunctionGroup;
	private String m_Function;
	private Long m_SequenceNumber;

}
