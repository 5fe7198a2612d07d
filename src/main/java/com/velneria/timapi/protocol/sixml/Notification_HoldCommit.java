/*
 * Represents a NonFinTransaction/HoldCommit notification with no content beyond its FunctionGroup
 * and Function attributes. The no-argument constructor presets both, the copy constructor copies
 * both, and the XML constructor reads each one only if present. toXmlNode writes a
 * sixml:Notification element carrying just the attributes that are non-null.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Notification_HoldCommit extends SixmlMessage {
	// Properties
	private String m_FunctionGroup = null;
	private String m_Function = null;

	//
	// Constructors
	//

	public Notification_HoldCommit() {
		super();

		// Only this constructor presets the values; a message parsed from XML without these
		// attributes keeps them null.
		setFunctionGroup("NonFinTransaction");
		setFunction("HoldCommit");
	}

	public Notification_HoldCommit(Notification_HoldCommit other) {
		super(other);

		m_FunctionGroup = other.m_FunctionGroup;
		m_Function = other.m_Function;
	}

	public Notification_HoldCommit(XmlNode xml) {
		super();

		if (xmlHasAttribute(xml, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
		}
		if (xmlHasAttribute(xml, "Function")) {
			m_Function = xmlGetAttribute(xml, "Function");
		}
	}

	/** Methods ***************************************************************/
	@Override
	public XmlNode toXmlNode() {
		// There are no child elements, so the attributes alone identify this message in the
		// output.
		XmlNode node = new XmlNode("sixml:Notification");

		// Attributes
		xmlSetAttribute(node, "xmlns:sixml", "http://terminal-vendor.example/");

		if (m_FunctionGroup != null) {
			xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
		}
		if (m_Function != null) {
			xmlSetAttribute(node, "Function", m_Function);
		}

		return node;
	}

	// Inner Class
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode xml) {
			// Builds the message through the XmlNode constructor.
			return new Notification_HoldCommit(xml);
		}
	}

	// Getters
	@Override
	public String getFunction() {
		return m_Function;
	}

	@Override
	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	// Setters
	public void setFunction(String value) {
		m_Function = value;
	}

	public void setFunctionGroup(String value) {
		m_FunctionGroup = value;
	}
}
