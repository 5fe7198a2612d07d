/*
 * Represents a Status/KeepAlive notification with no content beyond its FunctionGroup and Function
 * attributes. An instance is built with preset values, copied, or parsed from XML through the
 * Factory, where each attribute is read only if present. toXmlNode returns a sixml:Notification
 * element holding only the non-null attributes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Notification_KeepAlive extends SixmlMessage {
	// Properties
	private String m_FunctionGroup = null;
	private String m_Function = null;

	//
	// Constructors
	//

	public Notification_KeepAlive() {
		super();

		// Status is also the group of the error notification, so only the Function value separates
		// the two messages.
		setFunctionGroup("Status");
		setFunction("KeepAlive");
	}

	public Notification_KeepAlive(Notification_KeepAlive other) {
		super(other);

		m_FunctionGroup = other.m_FunctionGroup;
		m_Function = other.m_Function;
	}

	public Notification_KeepAlive(XmlNode xml) {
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
		// There are no child elements, so output consists only of the root and its attributes.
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
			return new Notification_KeepAlive(xml);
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
