package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * a Request message that opens DialogMode with a terminal.
 */
public class Request_OpenDialogMode extends SixmlMessage {
	/**
	 * the message's FunctionGroup.
	 */
	private String m_FunctionGroup;

	/**
	 * the message's Function.
	 */
	private String m_Function;

	/**
	 * the message's SequenceNumber.
	 */
	private Long m_SequenceNumber;

	/**
	 * flag indicating whether the open dialog mode flow is silent.
	 */
	private Boolean m_SilentFlag;


	/**
	 * creates a new Request_OpenDialogMode message.
	 */
	public Request_OpenDialogMode() {
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		// Every member starts null. Only the group and function get defaults, so the silent flag
		// is omitted from the output until it is set.
		this.m_SilentFlag = null;

		// set the function group and function parameter
		this.setFunctionGroup("Admin");
		// These defaults give a new message its FunctionGroup and Function attributes. Parsing
		// through the XmlNode constructor skips them, so a node without these attributes leaves
		// them null.
		this.setFunction("OpenDialogMode");
	}

	/**
	 * creates a Request_OpenDialogMode message filled with the contents of another message.
	 *
	 * @param msg the message to copy.
	 */
	public Request_OpenDialogMode(Request_OpenDialogMode msg) {
		// copy the members of upper class
		super(msg);

		// copy the single members
		this.m_FunctionGroup = msg.m_FunctionGroup;
		this.m_Function = msg.m_Function;
		this.m_SequenceNumber = msg.m_SequenceNumber;
		// All members are immutable values, so copying the references gives a fully independent
		// message.
		this.m_SilentFlag = msg.m_SilentFlag;
	}

	/**
	 * creates a new Request_OpenDialogMode filled with the contents of an xml node.
	 *
	 * @param node the xml node.
	 */
	public Request_OpenDialogMode(XmlNode node) {
		// initialize the optional single members
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_SilentFlag = null;

		// parse the single attributes and children.
		if (this.xmlHasAttribute(node, "FunctionGroup")) {
			this.m_FunctionGroup = this.xmlGetAttribute(node, "FunctionGroup");
		}
		if (this.xmlHasAttribute(node, "Function")) {
			this.m_Function = this.xmlGetAttribute(node, "Function");
		}
		if (this.xmlHasAttribute(node, "SequenceNumber")) {
			// An empty attribute is read as 0, not null, and non-numeric text throws
			// NumberFormatException from Long.parseLong.
			this.m_SequenceNumber = !this.xmlGetAttribute(node, "SequenceNumber").isEmpty() ? Long.parseLong(this.xmlGetAttribute(node, "SequenceNumber")) : 0;
		}
		if (this.xmlHasChild(node, "sixml:SilentFlag")) {
			// Only the exact text "1" gives true. "0", "true", an empty element or any other text
			// gives false, never null.
			this.m_SilentFlag = this.xmlGetChild(node, "sixml:SilentFlag").getTextContent().equals("1");
		}
	}

	/**
	 * converts this message into an xml node.
	 *
	 * @return the xml representation of this message.
	 */
	@Override
	public XmlNode toXmlNode() {
		// create a new node and set the namespace.
		XmlNode node = new XmlNode("sixml:Request"); // kind of Request
		// This declares the sixml prefix used by the element names added below.
		this.xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");

		// add the single attributes and children.
		if (this.m_FunctionGroup != null) {
			this.xmlSetAttribute(node, "FunctionGroup", this.m_FunctionGroup);
		}
		if (this.m_Function != null) {
			this.xmlSetAttribute(node, "Function", this.m_Function);
		}
		if (this.m_SequenceNumber != null) {
			this.xmlSetAttribute(node, "SequenceNumber", this.m_SequenceNumber.toString());
		}
		if (this.m_SilentFlag != null) {
			// The flag is written back as "1" or "0" to match the parse above, so true and false
			// both survive a round trip. A null flag omits the element.
			this.xmlAddChild(node, "sixml:SilentFlag", Boolean.valueOf(this.m_SilentFlag).booleanValue() ? "1" : "0");
		}
		// done
		return node;
	}

	/**
	 * returns the function of this message.
	 *
	 * @return the function of this message.
	 */
	@Override
	public String getFunction() {
		return this.m_Function;
	}

	/**
	 * returns the function group of this message.
	 *
	 * @return the function group of this message.
	 */
	@Override
	public String getFunctionGroup() {
		return this.m_FunctionGroup;
	}

	/**
	 * returns the sequence number of this message.
	 *
	 * @return the sequence number of this message.
	 */
	@Override
	public Long getSequenceNumber() {
		return this.m_SequenceNumber;
	}

	/**
	 * returns the flag indicating whether the open dialog mode flow is silent.
	 *
	 * @return a flag indicating whether the open dialog mode flow is silent.
	 */
	public Boolean getSilentFlag() {
		return this.m_SilentFlag;
	}

	/**
	 * sets the function of this message.
	 *
	 * @param value the function of this message.
	 */
	public void setFunction(String value) {
		this.m_Function = value;
	}

	/**
	 * sets the function group of this message.
	 *
	 * @param value the function group of this message.
	 */
	public void setFunctionGroup(String value) {
		this.m_FunctionGroup = value;
	}

	/**
	 * sets the sequence number of this message.
	 *
	 * @param value the sequence number of this message.
	 */
	public void setSequenceNumber(Long value) {
		this.m_SequenceNumber = value;
	}

	/**
	 * sets a flag indicating whether the open dialog mode flow is silent.
	 *
	 * @param value a flag indicating whether the open dialog mode flow is silent.
	 */
	public void setSilentFlag(Boolean value) {
		this.m_SilentFlag = value;
	}


	/**
	 * a factory for Request_OpenDialogMode messages.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		/**
		 * creates a new message of the supported type.
		 *
		 * @param node the xml node that contains the data for the new message.
		 */
		@Override
		public SixmlMessage createMessage(XmlNode node) {
			// The message is built only from the node, so no default function group or function is
			// filled in.
			return new Request_OpenDialogMode(node);
		}
	}
}
