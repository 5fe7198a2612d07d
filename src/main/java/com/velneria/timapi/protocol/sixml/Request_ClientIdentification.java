/*
 * Models a ClientIdentification request in the NonFinTransaction function group, with an optional
 * language, and converts it to and from an XmlNode. The no-argument constructor presets the
 * function group and function. The XML constructor reads the attributes and the Language child,
 * and toXmlNode writes only the non-null fields back. The nested Factory lets a
 * SixmlMessageFactories.Factory holder create instances from received elements.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_ClientIdentification extends SixmlMessage {

	//
	// Constructor(s)
	//

	public Request_ClientIdentification() {
		super();

		// Initialize members
		this.m_FunctionGroup = null;
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_Language = null;

		// Set constants
		setFunctionGroup("NonFinTransaction");
		// The sequence number and language stay null, so toXmlNode omits them until they are set.
		setFunction("ClientIdentification");
	}

	public Request_ClientIdentification(Request_ClientIdentification rhs) { 
		super(rhs);

		// Copy members
		this.m_FunctionGroup = rhs.m_FunctionGroup;
		this.m_Function = rhs.m_Function;
		this.m_SequenceNumber = rhs.m_SequenceNumber;
		// All four fields are String or Long, which are immutable, so sharing references still
		// gives a copy whose changes through setters do not affect the original.
		this.m_Language = rhs.m_Language;
	}

	public Request_ClientIdentification(XmlNode elem) {
		// Initialize members
		this.m_FunctionGroup = null;
		// No constants are applied here, so a missing Function attribute leaves the function null.
		this.m_Function = null;
		this.m_SequenceNumber = null;
		this.m_Language = null;

		// Read members
		if( xmlHasAttribute(elem, "FunctionGroup") ) {
			this.m_FunctionGroup = xmlGetAttribute(elem, "FunctionGroup");
		}
		if( xmlHasAttribute(elem, "Function") ) {
			this.m_Function = xmlGetAttribute(elem, "Function");
		}
		if( xmlHasAttribute(elem, "SequenceNumber") ) {
			// An empty attribute yields 0 instead of null; for example "3" gives 3 and "" gives 0,
			// while non-numeric text throws NumberFormatException.
			this.m_SequenceNumber = !xmlGetAttribute(elem, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "SequenceNumber")) : 0L;
		}
		if( xmlHasChild(elem, "sixml:Language") ) {
			this.m_Language = xmlGetChild(elem, "sixml:Language").getTextContent();
		}
	}

	//
	// Overrides
	//

	@Override
	public XmlNode toXmlNode() {
		// The sequence number is written as an attribute and the language as a child element's
		// text, mirroring how the XML constructor reads them.
		XmlNode elem = new XmlNode("sixml:Request");
		xmlSetAttribute(elem, "xmlns:sixml", "http://www.worldline.com/");
		if( this.m_FunctionGroup != null ) {
			xmlSetAttribute(elem, "FunctionGroup", this.m_FunctionGroup);
		}
		if( this.m_Function != null ) {
			xmlSetAttribute(elem, "Function", this.m_Function);
		}
		if( this.m_SequenceNumber != null ) {
			xmlSetAttribute(elem, "SequenceNumber", this.m_SequenceNumber.toString());
		}
		if( this.m_Language != null ) {
			xmlAddChild(elem, "sixml:Language", this.m_Language);
		}
		return elem;
	}

	//
	// Methods
	//

	@Override
	public String getFunction() {
		return this.m_Function;
	}

	@Override
	public String getFunctionGroup() {
		return this.m_FunctionGroup;
	}

	public String getLanguage() {
		return this.m_Language;
	}

	@Override
	public Long getSequenceNumber() {
		return this.m_SequenceNumber;
	}

	/**
	 * The parameter shares the field's name, so the this prefix is what makes the assignment reach
	 * the field.
	 */
	public void setFunction(String m_Function) {
		this.m_Function = m_Function;
	}

	public void setFunctionGroup(String m_FunctionGroup) {
		this.m_FunctionGroup = m_FunctionGroup;
	}

	public void setLanguage(String m_Language) {
		this.m_Language = m_Language;
	}

	public void setSequenceNumber(Long m_SequenceNumber) {
		this.m_SequenceNumber = m_SequenceNumber;
	}

	//
	// Class Member(s)
	//

	private String m_FunctionGroup;
	private String m_Function;
	private Long m_SequenceNumber;
	private String m_Language;

	//
	// Class Factory
	//

	public static class Factory implements SixmlMessageFactories.Factory {

		//
		// Implements
		//

		@Override
		public SixmlMessage createMessage(XmlNode elem) {
			// Creates the request through the XML constructor, so any parse error propagates to
			// the caller.
			return new Request_ClientIdentification(elem);
		}
	}
}
