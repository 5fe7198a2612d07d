/*
 * Represents a Status/KeyPress notification whose only content is an optional Reason text. An
 * instance is built with preset group and function, copied, or parsed from XML through the
 * Factory, which reads each attribute and the Reason child only if present. toXmlNode writes the
 * root attributes and then a Reason child, each only when non-null.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Notification_KeyPress extends SixmlMessage {

	// Properties
	private String m_FunctionGroup = null;
	private String m_Function = null;
	/**
	 * Kept as plain text; null means the Reason element was absent and will not be written.
	 */
	private String m_Reason = null;

	//
	// Constructors
	//

	public Notification_KeyPress() {
		super();

		// Only this constructor presets Status and KeyPress; parsing leaves them null when the
		// attributes are missing.
		setFunctionGroup("Status");
		setFunction("KeyPress");
	}

	public Notification_KeyPress(Notification_KeyPress other) {
		super(other);

		m_FunctionGroup = other.m_FunctionGroup;
		m_Function = other.m_Function;
		m_Reason = other.m_Reason;
	}

	public Notification_KeyPress(XmlNode xml) {
		super();

		if (xmlHasAttribute(xml, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
		}
		if (xmlHasAttribute(xml, "Function")) {
			m_Function = xmlGetAttribute(xml, "Function");
		}
		if (xmlHasChild(xml, "sixml:Reason")) {
			// Takes the element's text content.
			m_Reason = xmlGetChild(xml, "sixml:Reason").getTextContent();
		}
	}

	/** Methods ***************************************************************/
	@Override
	public XmlNode toXmlNode() {
		XmlNode node = new XmlNode("sixml:Notification");

		// Attributes
		xmlSetAttribute(node, "xmlns:sixml", "http://terminal-vendor.example/");

		if (m_FunctionGroup != null) {
			xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
		}
		if (m_Function != null) {
			xmlSetAttribute(node, "Function", m_Function);
		}

		// Elements
		if (m_Reason != null) {
			// The Reason child is added only when set, so a KeyPress notification with no reason
			// has no child elements.
			xmlAddChild(node, "sixml:Reason", m_Reason);
		}
		return node;
	}

	// Inner Class
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(XmlNode xml) {
			return new Notification_KeyPress(xml);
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

	public String getReason() {
		return m_Reason;
	}

	// Setters
	public void setFunction(String value) {
		m_Function = value;
	}

	public void setFunctionGroup(String value) {
		m_FunctionGroup = value;
	}

	/**
	 * Accepts null, which removes the Reason element from the next toXmlNode output.
	 */
	public void setReason(String value) {
		m_Reason = value;
	}
}
