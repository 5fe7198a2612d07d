package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * a Request message that performs a reversal of a Mobile Topup transaction.
 */
public class Request_MobileTopupReversal extends SixmlMessage {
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
	 * the single MobileTopupValue of this message.
	 */
	private MobileTopupValue m_MobileTopupValue;


	/**
	 * creates a new Request_MobileTopupReversal message.
	 */
	public Request_MobileTopupReversal() {
		// All members start null, and only the function group and function get default values
		// below, so a fresh message carries no sequence number or MobileTopupValue until one is
		// set.
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_MobileTopupValue = null;

		// set the function group and function parameter
		this.setFunctionGroup("FinTransaction");
		// These defaults make toXmlNode write FunctionGroup and Function for a new message. The
		// XmlNode constructor and the factory do not apply them and keep only what the node holds.
		this.setFunction("MobileTopupReversal");
	}

	/**
	 * creates a Request_MobileTopupReversal message filled with the contents of another message.
	 *
	 * @param msg the message to copy.
	 */
	public Request_MobileTopupReversal(Request_MobileTopupReversal msg) {
		// copy the members of the upper class
		super(msg);

		// copy the single members
		this.m_FunctionGroup = msg.m_FunctionGroup;
		this.m_Function = msg.m_Function;
		this.m_SequenceNumber = msg.m_SequenceNumber;
		// The value is rebuilt through its copy constructor so that the copy owns its own
		// instance. The strings and the Long are immutable, so sharing them is enough.
		this.m_MobileTopupValue = msg.m_MobileTopupValue != null ? new MobileTopupValue(msg.m_MobileTopupValue) : null;
	}

	/**
	 * creates a new Request_MobileTopupReversal filled with the contents of an xml node.
	 *
	 * @param node the xml node.
	 */
	public Request_MobileTopupReversal(XmlNode node) {
		// initialize the optional single members
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_MobileTopupValue = null;

		// parse the single attributes and children.
		if (this.xmlHasAttribute(node, "FunctionGroup")) {
			this.m_FunctionGroup = this.xmlGetAttribute(node, "FunctionGroup");
		}
		if (this.xmlHasAttribute(node, "Function")) {
			this.m_Function = this.xmlGetAttribute(node, "Function");
		}
		if (this.xmlHasAttribute(node, "SequenceNumber")) {
			// An empty attribute becomes 0 rather than null, so a later toXmlNode writes
			// SequenceNumber="0". Text that is not a decimal long, such as "12a", makes
			// Long.parseLong throw NumberFormatException.
			this.m_SequenceNumber = !this.xmlGetAttribute(node, "SequenceNumber").isEmpty() ? Long.parseLong(this.xmlGetAttribute(node, "SequenceNumber")) : 0;
		}
		if (this.xmlHasChild(node, "sixml:MobileTopupValue")) {
			this.m_MobileTopupValue = new MobileTopupValue(this.xmlGetChild(node, "sixml:MobileTopupValue"));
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
		// This declares the sixml prefix that every element name written below relies on.
		this.xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");

		// add the single attributes and children.
		if (this.m_FunctionGroup != null) {
			this.xmlSetAttribute(node, "FunctionGroup", this.m_FunctionGroup);
		}
		if (this.m_Function != null) {
			this.xmlSetAttribute(node, "Function", this.m_Function);
		}
		// Null members are left out of the output, so a null field and a missing field serialize
		// the same way.
		if (this.m_SequenceNumber != null) {
			this.xmlSetAttribute(node, "SequenceNumber", this.m_SequenceNumber.toString());
		}
		if (this.m_MobileTopupValue != null) {
			this.xmlAddChild(node, "sixml:MobileTopupValue", this.m_MobileTopupValue);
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
	 * returns the MobileTopupValue of this message.
	 *
	 * @return the MobileTopupValue of this message.
	 */
	public MobileTopupValue getMobileTopupValue() {
		// This returns the held instance, not a copy, so changes made through it alter this
		// message.
		return this.m_MobileTopupValue;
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
	 * sets the MobileTopupValue of this message.
	 *
	 * @param value the MobileTopupValue of this message.
	 */
	public void setMobileTopupValue(MobileTopupValue value) {
		// The reference is stored as given, so later changes to the argument show up in this
		// message.
		this.m_MobileTopupValue = value;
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
	 * a factory for Request_MobileTopupReversal messages.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		/**
		 * creates a new message of the supported type.
		 *
		 * @param node the xml node that contains the data for the new message.
		 */
		@Override
		public SixmlMessage createMessage(XmlNode node) {
			return new Request_MobileTopupReversal(node);
		}
	}
}
