/*
 * Represents a login request as optional fields that convert to and from an XmlNode rooted at
 * sixml:Request. An instance comes from one of three constructors: the no-argument one presets the
 * group and function to Admin and Login, another parses a node, and the third copies another
 * instance. toXmlNode writes back only the non-null fields, so a field left null is absent from
 * the output and reads back as null. The nested Factory hands a node to the parsing constructor.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_Login extends SixmlMessage {
	/**
	 * Each field stays null until set, and a null field is left out of the output. The XML
	 * constructor leaves a field null when its attribute or child is missing from the node.
	 */
	private String m_FunctionGroup = null;
	private String m_Function = null;
	private Long m_SequenceNumber = null;
	private String m_PosId = null;
	private String m_IntegratorId = null;
	private ProtocolOptionList m_ProtocolOptionList = null;
	private PrintOptionList m_PrintOptionList = null;
	private Long m_ManufacturerFlags = null;

	public Request_Login() {
		super();
		setFunctionGroup("Admin");
		setFunction("Login");
	}

	/**
	 * Strings and Longs are shared because they are immutable. Both option lists are rebuilt
	 * through their own copy constructors, so later edits to the copy's lists do not reach the
	 * source.
	 */
	public Request_Login(final Request_Login source) {
		super(source);
		if (null != source.m_FunctionGroup) {
			m_FunctionGroup = source.m_FunctionGroup;
		}
		if (null != source.m_Function) {
			m_Function = source.m_Function;
		}
		if (null != source.m_SequenceNumber) {
			m_SequenceNumber = source.m_SequenceNumber;
		}
		if (null != source.m_PosId) {
			m_PosId = source.m_PosId;
		}
		if (null != source.m_IntegratorId) {
			m_IntegratorId = source.m_IntegratorId;
		}
		if (null != source.m_ProtocolOptionList) {
			m_ProtocolOptionList = new ProtocolOptionList(source.m_ProtocolOptionList);
		}
		if (null != source.m_PrintOptionList) {
			m_PrintOptionList = new PrintOptionList(source.m_PrintOptionList);
		}
		if (null != source.m_ManufacturerFlags) {
			m_ManufacturerFlags = source.m_ManufacturerFlags;
		}
	}

	/**
	 * Unlike the no-argument constructor, this one does not preset Admin and Login. A node without
	 * FunctionGroup or Function attributes therefore yields null for those fields.
	 */
	public Request_Login(final XmlNode node) {
		super();
		if (xmlHasAttribute(node, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(node, "FunctionGroup");
		}
		if (xmlHasAttribute(node, "Function")) {
			m_Function = xmlGetAttribute(node, "Function");
		}
		if (xmlHasAttribute(node, "SequenceNumber")) {
			// An empty attribute becomes 0, and text such as 42 becomes 42L. Any other non-numeric
			// text makes Long.parseLong throw NumberFormatException, which escapes the
			// constructor.
			m_SequenceNumber = xmlGetAttribute(node, "SequenceNumber").isEmpty() ? (long) 0 : Long.parseLong(xmlGetAttribute(node, "SequenceNumber"));
		}
		if (xmlHasChild(node, "sixml:PosId")) {
			m_PosId = xmlGetChild(node, "sixml:PosId").getTextContent();
		}
		if (xmlHasChild(node, "sixml:IntegratorId")) {
			m_IntegratorId = xmlGetChild(node, "sixml:IntegratorId").getTextContent();
		}
		if (xmlHasChild(node, "sixml:ProtocolOptionList")) {
			m_ProtocolOptionList = new ProtocolOptionList(xmlGetChild(node, "sixml:ProtocolOptionList"));
		}
		if (xmlHasChild(node, "sixml:PrintOptionList")) {
			m_PrintOptionList = new PrintOptionList(xmlGetChild(node, "sixml:PrintOptionList"));
		}
		if (xmlHasChild(node, "sixml:ManufacturerFlags")) {
			// This value is read from child text rather than an attribute, but follows the same
			// rule: empty text gives 0, digits are parsed, and anything else throws.
			m_ManufacturerFlags = xmlGetChild(node, "sixml:ManufacturerFlags").getTextContent().isEmpty() ? (long) 0 : Long.parseLong(xmlGetChild(node, "sixml:ManufacturerFlags").getTextContent());
		}
	}

	@Override
	public XmlNode toXmlNode() {
		final XmlNode node = new XmlNode("sixml:Request");
		// Declares the sixml prefix on the root element, so the prefixed child names added below
		// resolve within it.
		xmlSetAttribute(node, "xmlns:sixml", "http://www.worldline.com/");
		if (null != m_FunctionGroup) {
			xmlSetAttribute(node, "FunctionGroup", m_FunctionGroup);
		}
		if (null != m_Function) {
			xmlSetAttribute(node, "Function", m_Function);
		}
		if (null != m_SequenceNumber) {
			xmlSetAttribute(node, "SequenceNumber", m_SequenceNumber.toString());
		}
		// Children are appended in a fixed order: PosId, IntegratorId, ProtocolOptionList,
		// PrintOptionList, ManufacturerFlags.
		if (null != m_PosId) {
			xmlAddChild(node, "sixml:PosId", m_PosId);
		}
		if (null != m_IntegratorId) {
			xmlAddChild(node, "sixml:IntegratorId", m_IntegratorId);
		}
		if (null != m_ProtocolOptionList) {
			xmlAddChild(node, "sixml:ProtocolOptionList", m_ProtocolOptionList);
		}
		if (null != m_PrintOptionList) {
			xmlAddChild(node, "sixml:PrintOptionList", m_PrintOptionList);
		}
		if (null != m_ManufacturerFlags) {
			xmlAddChild(node, "sixml:ManufacturerFlags", m_ManufacturerFlags.toString());
		}
		return node;
	}

	@Override
	public String getFunction() {
		return m_Function;
	}

	@Override
	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	public String getIntegratorId() {
		return m_IntegratorId;
	}

	public Long getManufacturerFlags() {
		return m_ManufacturerFlags;
	}

	public String getPosId() {
		return m_PosId;
	}

	/**
	 * Returns the stored list itself rather than a copy, so changes made through it alter this
	 * message.
	 */
	public PrintOptionList getPrintOptionList() {
		return m_PrintOptionList;
	}

	public ProtocolOptionList getProtocolOptionList() {
		return m_ProtocolOptionList;
	}

	@Override
	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}

	public void setFunction(final String function) {
		m_Function = function;
	}

	public void setFunctionGroup(final String functionGroup) {
		m_FunctionGroup = functionGroup;
	}

	public void setIntegratorId(final String integratorId) {
		m_IntegratorId = integratorId;
	}

	public void setManufacturerFlags(final Long manufacturerFlags) {
		m_ManufacturerFlags = manufacturerFlags;
	}

	public void setPosId(final String posId) {
		m_PosId = posId;
	}

	public void setPrintOptionList(final PrintOptionList printOptionList) {
		m_PrintOptionList = printOptionList;
	}

	public void setProtocolOptionList(final ProtocolOptionList protocolOptionList) {
		m_ProtocolOptionList = protocolOptionList;
	}

	public void setSequenceNumber(final Long sequenceNumber) {
		m_SequenceNumber = sequenceNumber;
	}

	/**
	 * Implements SixmlMessageFactories.Factory by delegating to the XmlNode constructor, so the
	 * result carries only what the node holds.
	 */
	public static class Factory implements SixmlMessageFactories.Factory {
		@Override
		public SixmlMessage createMessage(final XmlNode node) {
			return new Request_Login(node);
		}
	}
}
