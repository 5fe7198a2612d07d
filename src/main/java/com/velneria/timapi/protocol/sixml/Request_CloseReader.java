/*
 * Holds an Admin-group request whose only content is three attributes, and maps it to and from a
 * sixml:Request XmlNode. The no-argument constructor fills in the group and function names and
 * leaves the sequence number null. The XML constructor copies whichever attributes the node has.
 * toXmlNode writes only the non-null fields, and the nested Factory builds instances from parsed
 * nodes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_CloseReader extends SixmlMessage {

	// attributes
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;

	public Request_CloseReader() {
		this.setFunctionGroup("Admin");
		this.setFunction("CloseReader");
	}
	
	/**
	 * A plain field copy: String and Long are immutable, so the copy and the source can share
	 * them.
	 */
	public Request_CloseReader(Request_CloseReader src) {
		super(src);
	
	this.m_FunctionGroup = src.m_FunctionGroup;
	this.m_Function = src.m_Function;
	this.m_SequenceNumber = src.m_SequenceNumber;

	}

	public Request_CloseReader(XmlNode src) {
	if (this.xmlHasAttribute(src, "FunctionGroup")) {
		this.m_FunctionGroup = this.xmlGetAttribute(src, "FunctionGroup");
	}

	if (this.xmlHasAttribute(src, "Function")) {
		this.m_Function = this.xmlGetAttribute(src, "Function");
	}

	if (this.xmlHasAttribute(src, "SequenceNumber")) {
		// "" becomes 0 instead of null and "17" becomes 17. Text that is not a number throws
		// NumberFormatException from Long.parseLong.
		this.m_SequenceNumber = !this.xmlGetAttribute(src, "SequenceNumber").isEmpty() ? Long
				.parseLong(this.xmlGetAttribute(src, "SequenceNumber")) : 0;
	}

	}


	@Override
	public XmlNode toXmlNode() {
		// A new element is built on each call, so later changes to this message do not alter nodes
		// that were already returned.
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

	/**
	 * factory
	 * 
	 * Use this class to create a SIXML message
	 *
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode data) {
			return new Request_CloseReader(data);
		}
	}
}
