/*
 * Models a FinTransaction request with a Repeat attribute alongside the three common ones and an
 * optional Amount child, and converts it to and from a sixml:Request XmlNode. Both numeric
 * attributes are parsed by the same rule, with empty text giving 0. toXmlNode writes the non-null
 * attributes in the order FunctionGroup, Function, SequenceNumber, Repeat, then the Amount if set.
 * The nested Factory builds instances from parsed nodes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Commit extends SixmlMessage {

	// attributes
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	/**
	 * Repeat is null until set or parsed and is left out of the XML while null; the no-argument
	 * constructor does not preset it.
	 */
	private Long m_Repeat = null;

	// child elements
	private Amount m_Amount = null;

	public Request_Commit() {
		this.setFunctionGroup("FinTransaction");
		this.setFunction("Commit");
	}
	
	public Request_Commit(Request_Commit src) {
		super(src);
	
	this.m_FunctionGroup = src.m_FunctionGroup;
	this.m_Function = src.m_Function;
	this.m_SequenceNumber = src.m_SequenceNumber;
	this.m_Repeat = src.m_Repeat;

	// The Amount is rebuilt through its constructor, so the copy does not share the source's
	// Amount object.
	this.m_Amount = src.m_Amount!=null ? new Amount(src.m_Amount) : null; 

	}

	public Request_Commit(XmlNode src) {
	if (this.xmlHasAttribute(src, "FunctionGroup")) {
		this.m_FunctionGroup = this.xmlGetAttribute(src, "FunctionGroup");
	}

	if (this.xmlHasAttribute(src, "Function")) {
		this.m_Function = this.xmlGetAttribute(src, "Function");
	}

	if (this.xmlHasAttribute(src, "SequenceNumber")) {
		this.m_SequenceNumber = !this.xmlGetAttribute(src, "SequenceNumber").isEmpty() ? Long
				.parseLong(this.xmlGetAttribute(src, "SequenceNumber")) : 0;
	}

	if (this.xmlHasAttribute(src, "Repeat")) {
		// "" becomes 0 rather than null, "3" becomes 3, and text that is not a number throws
		// NumberFormatException. Both getAttribute calls read the same attribute.
		this.m_Repeat = !this.xmlGetAttribute(src, "Repeat").isEmpty() ? Long.parseLong(this
				.xmlGetAttribute(src, "Repeat")) : 0;
	}

		if (xmlHasChild(src, "sixml:Amount")) {
			this.m_Amount = new Amount(this.xmlGetChild(src, "sixml:Amount"));
		}

	}


	@Override
	public XmlNode toXmlNode() {
		XmlNode dst = new XmlNode("sixml:Request");
		this.xmlSetAttribute(dst, "xmlns:sixml",
				"http://www.worldline.com/");
		if (this.m_FunctionGroup!=null) {
			this.xmlSetAttribute(dst, "FunctionGroup", this.m_FunctionGroup);
		}
		if (this.m_Function!=null) {
			this.xmlSetAttribute(dst, "Function", this.m_Function);
		}
		if (this.m_SequenceNumber!=null) {
			this.xmlSetAttribute(dst, "SequenceNumber", this.m_SequenceNumber.toString());
		}
		if (this.m_Repeat!=null) {
			// Repeat is written with Long.toString, so a value parsed from "" is emitted as "0".
			this.xmlSetAttribute(dst, "Repeat", this.m_Repeat.toString());
		}
		if (this.m_Amount!=null) {
			this.xmlAddChild(dst, "sixml:Amount", this.m_Amount);
		}
		return dst;
	}

	
	// get methods
	
	/**
	* attribute methods
	*/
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
	

	public Long getRepeat() {
		return this.m_Repeat;
	}
	

	/**
	* element methods
	*/
	public Amount getAmount() {
		return this.m_Amount;
	}

	// set methods
	
	/**
	 * attribute methods
	 */
	public void setFunction(String value) {
		this.m_Function = value;
	}

	public void setFunctionGroup(String value) {
		this.m_FunctionGroup = value;
	}

	public void setSequenceNumber(Long value) {
		this.m_SequenceNumber = value;
	}

	public void setRepeat(Long value) {
		this.m_Repeat = value;
	}

	/**
	 * element methods
	 */
	public void setAmount(Amount value) {
		// This stores the given reference; null drops the Amount child from later output.
		this.m_Amount = value;
	}

	/**
	 * factory
	 * 
	 * Use this class to create a SIXML message
	 *
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode data) {
			// This goes through the XmlNode constructor, so a missing Repeat or Amount stays null.
			return new Request_Commit(data);
		}
	}
}
