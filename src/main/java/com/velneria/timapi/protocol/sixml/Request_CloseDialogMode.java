/*
 * Models a CloseDialogMode request in the Admin function group, which carries only its function
 * group, function and sequence number. The no-argument constructor presets the group and function.
 * The XML constructor reads the three attributes, and toXmlNode writes back those that are
 * non-null. The nested Factory builds instances from received elements.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_CloseDialogMode extends SixmlMessage {

	//
	// Constructor(s)
	//

	public Request_CloseDialogMode() {
		super();

		// Initialize members
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;

		// Set constants
		setFunctionGroup("Admin");
		// The sequence number stays null, so the serialised request has no SequenceNumber
		// attribute until one is set.
		setFunction("CloseDialogMode");
	}

	public Request_CloseDialogMode(Request_CloseDialogMode rhs) { 
		super(rhs);

		// Copy members
		m_FunctionGroup = rhs.m_FunctionGroup;
		m_Function = rhs.m_Function;
		// All three fields are immutable String or Long values, so copying the references gives an
		// independent copy.
		m_SequenceNumber = rhs.m_SequenceNumber;
	}

	public Request_CloseDialogMode(XmlNode elem) {
		// Initialize members
		m_FunctionGroup = null;
		// This path sets no constants, so the function group and function stay null when their
		// attributes are absent.
		m_Function = null;
		m_SequenceNumber = null;

		// Read members
		if( xmlHasAttribute(elem, "FunctionGroup") ) {
			m_FunctionGroup = xmlGetAttribute(elem, "FunctionGroup");
		}
		if( xmlHasAttribute(elem, "Function") ) {
			m_Function = xmlGetAttribute(elem, "Function");
		}
		if( xmlHasAttribute(elem, "SequenceNumber") ) {
			// An empty attribute gives 0, an absent one leaves null, and non-numeric text throws
			// NumberFormatException.
			m_SequenceNumber = !xmlGetAttribute(elem, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "SequenceNumber")) : 0L;
		}
	}

	//
	// Overrides
	//

	@Override
	public XmlNode toXmlNode() {
		// The request carries no child elements, so the output is just the root element with its
		// namespace declaration and whichever attributes are set.
		XmlNode elem = new XmlNode("sixml:Request");
		xmlSetAttribute(elem, "xmlns:sixml", "http://www.worldline.com/");
		if( m_FunctionGroup != null ) {
			xmlSetAttribute(elem, "FunctionGroup", m_FunctionGroup);
		}
		if( m_Function != null ) {
			xmlSetAttribute(elem, "Function", m_Function);
		}
		if( m_SequenceNumber != null ) {
			xmlSetAttribute(elem, "SequenceNumber", m_SequenceNumber.toString());
		}
		return elem;
	}

	//
	// Methods
	//

	@Override
	public String getFunction() {
		return m_Function;
	}

	@Override
	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	@Override
	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}

	public void setFunction(String function) {
		this.m_Function = function;
	}

	public void setFunctionGroup(String functionGroup) {
		this.m_FunctionGroup = functionGroup;
	}

	public void setSequenceNumber(Long sequenceNumber) {
		this.m_SequenceNumber = sequenceNumber;
	}

	//
	// Class Member(s)
	//

	private String m_FunctionGroup;
	private String m_Function;
	private Long m_SequenceNumber;

	//
	// Class Factory
	//

	public static class Factory implements SixmlMessageFactories.Factory {

		//
		// Implements
		//

		@Override
		public SixmlMessage createMessage(XmlNode elem) {
			// Delegates to the XML constructor, so parse failures reach the caller.
			return new Request_CloseDialogMode(elem);
		}
	}
}
