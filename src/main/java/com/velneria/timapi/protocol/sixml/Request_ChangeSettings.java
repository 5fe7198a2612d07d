/*
 * Models a ChangeSettings request in the Admin function group, carrying an optional SettingsList,
 * and converts it to and from an XmlNode. The no-argument constructor presets the function group
 * and function. The XML constructor reads attributes and the optional SettingsList child, and
 * toXmlNode writes back only the non-null fields. The nested Factory builds instances from
 * received elements.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_ChangeSettings extends SixmlMessage {

	//
	// Constructor(s)
	//

	public Request_ChangeSettings() {
		super();

		// Initialize members
		m_FunctionGroup = null;
		m_Function = null;
		m_SequenceNumber = null;
		m_SettingsList = null;

		// Set constants
		setFunctionGroup("Admin");
		// The sequence number and settings list stay null, so the serialised request has neither
		// until they are set.
		setFunction("ChangeSettings");
	}

	public Request_ChangeSettings(Request_ChangeSettings rhs) {
		super(rhs);

		// Copy members
		m_FunctionGroup = rhs.m_FunctionGroup;
		m_Function = rhs.m_Function;
		m_SequenceNumber = rhs.m_SequenceNumber;
		// The settings list is rebuilt through its own constructor, so the copy and the original
		// never share the same SettingsList instance.
		m_SettingsList = rhs.m_SettingsList != null ? new SettingsList(rhs.m_SettingsList) : null;
	}

	public Request_ChangeSettings(XmlNode elem) {
		// Initialize members
		m_FunctionGroup = null;
		// This path sets no constants, so FunctionGroup and Function come only from the element's
		// attributes.
		m_Function = null;
		m_SequenceNumber = null;
		m_SettingsList = null;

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
		if( xmlHasChild(elem, "sixml:SettingsList") ) {
			m_SettingsList = new SettingsList(xmlGetChild(elem, "sixml:SettingsList"));
		}
	}

	//
	// Overrides
	//

	@Override
	public XmlNode toXmlNode() {
		// Attributes are written before the SettingsList child, and each one only when its field
		// is non-null.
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
		if( m_SettingsList != null ) {
			xmlAddChild(elem, "sixml:SettingsList", m_SettingsList);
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

	/**
	 * The returned list is the held instance, so edits to it appear in later toXmlNode output.
	 */
	public SettingsList getSettingsList() {
		return m_SettingsList;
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

	/**
	 * Setting null removes the SettingsList child from the serialised request.
	 */
	public void setSettingsList(SettingsList settingsList) {
		this.m_SettingsList = settingsList;
	}

	//
	// Class Member(s)
	//

	private String m_FunctionGroup;
	private String m_Function;
	private Long m_SequenceNumber;
	private SettingsList m_SettingsList;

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
			return new Request_ChangeSettings(elem);
		}
	}
}
