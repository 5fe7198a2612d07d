package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * a Request message that opens a maintenance window with a terminal.
 */
public class Request_OpenMaintenanceWindow extends SixmlMessage {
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
	 * creates a new Request_OpenMaintenanceWindow message.
	 */
	public Request_OpenMaintenanceWindow() {
		this.m_FunctionGroup = null;
		this.m_Function = null;
		// All members start null, and only the group and function are filled in below. The
		// sequence number stays unset and is omitted from the XML until a setter is called.
		this.m_SequenceNumber = null;

		// set the function group and function parameter
		this.setFunctionGroup("Admin");
		// These defaults give a new message its FunctionGroup and Function attributes. Messages
		// parsed from a node keep only what the node carries.
		this.setFunction("OpenMaintenanceWindow");
	}

	/**
	 * creates a Request_OpenMaintenanceWindow message filled with the contents of another message.
	 *
	 * @param msg the message to copy.
	 */
	public Request_OpenMaintenanceWindow(Request_OpenMaintenanceWindow msg) {
		// copy the members of upper class
		super(msg);

		// copy the single members
		this.m_FunctionGroup = msg.m_FunctionGroup;
		this.m_Function = msg.m_Function;
		// All three members are immutable, so sharing the references leaves the copy independent
		// of the source.
		this.m_SequenceNumber = msg.m_SequenceNumber;
	}

	/**
	 * creates a new Request_OpenMaintenanceWindow filled with the contents of an xml node.
	 *
	 * @param node the xml node.
	 */
	public Request_OpenMaintenanceWindow(XmlNode node) {
		// initialize the optional single members
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;

		// parse the single attributes and children.
		if (this.xmlHasAttribute(node, "FunctionGroup")) {
			this.m_FunctionGroup = this.xmlGetAttribute(node, "FunctionGroup");
		}
		if (this.xmlHasAttribute(node, "Function")) {
			this.m_Function = this.xmlGetAttribute(node, "Function");
		}
		if (this.xmlHasAttribute(node, "SequenceNumber")) {
			// An empty attribute yields 0 instead of null, and non-numeric text makes
			// Long.parseLong throw NumberFormatException.
			this.m_SequenceNumber = !this.xmlGetAttribute(node, "SequenceNumber").isEmpty() ? Long.parseLong(this.xmlGetAttribute(node, "SequenceNumber")) : 0;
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
		// This declares the sixml prefix that the element name relies on.
		this.xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");

		// add the single attributes and children.
		if (this.m_FunctionGroup != null) {
			this.xmlSetAttribute(node, "FunctionGroup", this.m_FunctionGroup);
		}
		if (this.m_Function != null) {
			this.xmlSetAttribute(node, "Function", this.m_Function);
		}
		// A null sequence number omits the attribute rather than writing an empty one.
		if (this.m_SequenceNumber != null) {
			this.xmlSetAttribute(node, "SequenceNumber", this.m_SequenceNumber.toString());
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
	 * a factory for Request_OpenMaintenanceWindow messages.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		/**
		 * creates a new message of the supported type.
		 *
		 * @param node the xml node that contains the data for the new message.
		 */
		@Override
		public SixmlMessage createMessage(XmlNode node) {
			// Parsed messages get no default function group or function; absent attributes stay
			// null.
			return new Request_OpenMaintenanceWindow(node);
		}
	}
}
