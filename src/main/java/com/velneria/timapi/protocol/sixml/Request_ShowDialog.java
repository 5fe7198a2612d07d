/*
 * Models a Dialog ShowDialog request with header attributes and three optional nested blocks
 * (ResourceParameterList, ResourceData and BrandBar), and converts it to and from an XmlNode. The
 * no-argument constructor presets the header names. The XmlNode constructor reads only the
 * attributes and children present. toXmlNode emits each non-null field, so the set of written
 * elements depends on which setters were called. The nested Factory builds an instance from a
 * node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_ShowDialog extends SixmlMessage
{
	private String m_FunctionGroup = null;

	private String m_Function = null;

	private Long m_SequenceNumber = null;

	private ResourceParameterList m_ResourceParameterList = null;

	private ResourceData m_ResourceData = null;

	private BrandBar m_BrandBar = null;

	/**
	 * Presets FunctionGroup and Function; all three nested blocks start null and are omitted from
	 * output until set.
	 */
	public Request_ShowDialog() {
		super();
		setFunctionGroup("Dialog");
		setFunction("ShowDialog");
	}
	
	/**
	 * Each of the three nested blocks is rebuilt through its copy constructor when non-null; the
	 * header strings and the sequence number are immutable and shared.
	 */
	public Request_ShowDialog(Request_ShowDialog model)
	{
		super(model);
		m_FunctionGroup = model.m_FunctionGroup;
		m_Function = model.m_Function;
		m_SequenceNumber = model.m_SequenceNumber;
		m_ResourceParameterList = model.m_ResourceParameterList != null ? new ResourceParameterList(model.m_ResourceParameterList) : null;
		m_ResourceData = model.m_ResourceData != null ? new ResourceData(model.m_ResourceData) : null;
		m_BrandBar = model.m_BrandBar != null ? new BrandBar(model.m_BrandBar) : null;
	}

	/**
	 * Sets no defaults; a missing header attribute or child leaves its field null.
	 */
	public Request_ShowDialog(XmlNode xml)
	{
		super();
		if (xmlHasAttribute(xml, "FunctionGroup")) {
			m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
		}
		if (xmlHasAttribute(xml, "Function")) {
			m_Function = xmlGetAttribute(xml, "Function");
		}
		if (xmlHasAttribute(xml, "SequenceNumber")) {
			// An empty SequenceNumber becomes 0L and is written back as "0"; non-numeric text
			// throws NumberFormatException.
			m_SequenceNumber = !xmlGetAttribute(xml, "SequenceNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(xml, "SequenceNumber") ) : 0L;
		}
		if (xmlHasChild(xml, "sixml:ResourceParameterList")) {
			m_ResourceParameterList = new ResourceParameterList(xmlGetChild(xml, "sixml:ResourceParameterList"));
		}
		if (xmlHasChild(xml, "sixml:ResourceData")) {
			m_ResourceData = new ResourceData(xmlGetChild(xml, "sixml:ResourceData"));
		}
		if (xmlHasChild(xml, "sixml:BrandBar")) {
			m_BrandBar = new BrandBar(xmlGetChild(xml, "sixml:BrandBar"));
		}
	}

	public XmlNode toXmlNode()
	{
		// After the attributes, children are appended in the order ResourceParameterList,
		// ResourceData, BrandBar.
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
		if (m_ResourceParameterList != null) {
			xmlAddChild(xml, "sixml:ResourceParameterList", m_ResourceParameterList);
		}
		if (m_ResourceData != null) {
			xmlAddChild(xml, "sixml:ResourceData", m_ResourceData);
		}
		if (m_BrandBar != null) {
			xmlAddChild(xml, "sixml:BrandBar", m_BrandBar);
		}
		return xml;
	}

	/**
	 * Adapts the XmlNode constructor to the SixmlMessageFactories.Factory interface.
	 */
	public static class Factory implements SixmlMessageFactories.Factory 
	{
		public SixmlMessage createMessage(XmlNode message) {
			return new Request_ShowDialog(message);
		}

	}

	public BrandBar getBrandBar() {
		return m_BrandBar;
	}

	public String getFunction() {
		return m_Function;
	}

	public String getFunctionGroup() {
		return m_FunctionGroup;
	}

	public ResourceData getResourceData() {
		return m_ResourceData;
	}

	public ResourceParameterList getResourceParameterList() {
		return m_ResourceParameterList;
	}

	public Long getSequenceNumber() {
		return m_SequenceNumber;
	}

	public void setBrandBar(BrandBar value) {
		m_BrandBar = value;
	}

	public void setFunction(String value) {
		m_Function = value;
	}

	public void setFunctionGroup(String value) {
		m_FunctionGroup = value;
	}

	public void setResourceData(ResourceData value) {
		m_ResourceData = value;
	}

	/**
	 * Stores the passed list itself, not a copy, so later changes to that object show in this
	 * request.
	 */
	public void setResourceParameterList(
			ResourceParameterList m_resourceParameterList) {
		m_ResourceParameterList = m_resourceParameterList;
	}

	public void setSequenceNumber(Long value) {
		m_SequenceNumber = value;
	}
}
