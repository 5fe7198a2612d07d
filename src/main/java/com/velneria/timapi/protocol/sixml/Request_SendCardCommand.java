/*
 * Models a Dialog SendCardCommand request with header attributes, a language text and a
 * CommandRequestList, and converts it to and from an XmlNode. Only non-null fields are serialized.
 * Parsing sets only what the node carries, so the default FunctionGroup and Function come solely
 * from the no-argument constructor. The nested Factory creates an instance from a node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_SendCardCommand extends SixmlMessage
{
	private String m_FunctionGroup = null;

	private String m_Function = null;

	private Long m_SequenceNumber = null;

	private String m_Language = null;

	private CommandRequestList m_CommandRequestList = null;

	/**
	 * Presets FunctionGroup and Function; the sequence number, language and command list start
	 * null.
	 */
	public Request_SendCardCommand() {
		super();
		setFunctionGroup("Dialog");
		setFunction("SendCardCommand");
	}
	
	/**
	 * Language is shared as an immutable string, while the command list is rebuilt with its own
	 * copy constructor rather than shared.
	 */
	public Request_SendCardCommand(Request_SendCardCommand model)
	{
		super(model);
		m_FunctionGroup = model.m_FunctionGroup;
		m_Function = model.m_Function;
		m_SequenceNumber = model.m_SequenceNumber;
		m_Language = model.m_Language;
		m_CommandRequestList = model.m_CommandRequestList != null ? new CommandRequestList(model.m_CommandRequestList) : null;
	}

	public Request_SendCardCommand(XmlNode xml)
	{
		super();
		if (xmlHasAttribute(xml, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
		}
		if (xmlHasAttribute(xml, "Function")) {
			m_Function = xmlGetAttribute(xml, "Function");
		}
		if (xmlHasAttribute(xml, "SequenceNumber")) {
			// An empty SequenceNumber attribute becomes 0; non-numeric text throws
			// NumberFormatException.
			m_SequenceNumber = !xmlGetAttribute(xml, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "SequenceNumber") ) : 0L;
		}
		if (xmlHasChild(xml, "sixml:Language")) {
				// Language is kept as raw text content, so an empty child element yields an empty
				// string rather than null or a default.
				m_Language = xmlGetChild(xml, "sixml:Language").getTextContent();
		}
		if (xmlHasChild(xml, "sixml:CommandRequestList")) {
			m_CommandRequestList = new CommandRequestList(xmlGetChild(xml, "sixml:CommandRequestList"));
		}
	}

	public XmlNode toXmlNode()
	{
		// Children are appended Language first, then CommandRequestList, each only when non-null.
		XmlNode xml = new XmlNode("sixml:Request");
		xmlSetAttribute(xml, "xmlns:sixml", "http://www.worldline.com/");
		if (m_FunctionGroup != null) {
			xmlSetAttribute(xml, "FunctionGroup", m_FunctionGroup);
		}
		if (m_Function != null) {
			xmlSetAttribute(xml, "Function", m_Function);
		}
		if (m_SequenceNumber != null) {
			xmlSetAttribute(xml, "SequenceNumber", m_SequenceNumber.toString());
		}
		if (m_Language != null) {
			xmlAddChild(xml, "sixml:Language", m_Language);
		}
		if (m_CommandRequestList != null) {
			xmlAddChild(xml, "sixml:CommandRequestList", m_CommandRequestList);
		}
		return xml;
	}

	/**
	 * Adapts the XmlNode constructor to the SixmlMessageFactories.Factory interface.
	 */
	public static class Factory implements SixmlMessageFactories.Factory 
	{
		public SixmlMessage createMessage(XmlNode message) {
			return new Request_SendCardCommand(message);
		}

	}

	public CommandRequestList getCommandRequestList() {
		return m_CommandRequestList;
	}

	public String getFunction() {
		return m_Function;
	}

	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	public String getLanguage() {
		return m_Language;
	}

	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}

	public void setCommandRequestList(CommandRequestList value) {
		m_CommandRequestList = value;
	}

	public void setFunction(String value) {
		m_Function = value;
	}

	public void setFunctionGroup(String value) {
		m_FunctionGroup = value;
	}

	public void setLanguage(String value) {
		m_Language = value;
	}

	public void setSequenceNumber(Long value) {
		m_SequenceNumber = value;
	}
}
