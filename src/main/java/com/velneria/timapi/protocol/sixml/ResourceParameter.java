package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Implements the SIXML type 'ResourceParameter'.
 */
public class ResourceParameter extends SixmlContainer
{
	/**
	 * Unlike the optional fields, the value starts as "" rather than null, and toXmlNode writes it
	 * on every call, even when empty.
	 */
	private String m_value = "";
	/**
	 * ResourceParameterType is optional: null leaves the attribute out.
	 */
	private String m_ResourceParameterType = null;
	
	/**
	 * Creates an instance with default values.
	 */
	public ResourceParameter()
	{
	}
	
	/**
	 * Creates a copy of the given source.
	 *
	 * @param source The object to copy. Must not be null.
	 */
	public ResourceParameter(ResourceParameter source)
	{
		super(source);
		this.m_value = source.m_value;
		this.m_ResourceParameterType = source.m_ResourceParameterType;
	}
	
	/**
	 * Creates an instance with the given XML node. Values which are missing in
	 * the XML node will be taken from the default values.
	 *
	 * @param node The XML node with the source values.
	 */
	public ResourceParameter(XmlNode node)
	{
		{
			// The text is read unconditionally and replaces the "" default.
			String value = node.getTextContent();
			m_value = value;
		}
		if (xmlHasAttribute(node, "ResourceParameterType")) {
			String value = xmlGetAttribute(node, "ResourceParameterType");
			m_ResourceParameterType = value;
		}
	}
	
	/**
	 * Generates the corresponding XML node for the object.
	 *
	 * @return The corresponding XML node.
	 */
	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:ResourceParameter");
		node.setTextContent(m_value);
		if (m_ResourceParameterType != null) {
			xmlSetAttribute(node, "ResourceParameterType", m_ResourceParameterType);
		}
		return node;
	}
	
	/**
	 * @return The optional field value.
	 */
	public String getResourceParameterType()
	{
		return m_ResourceParameterType;
	}
	
	/**
	 * @return The field value.
	 */
	public String getValue()
	{
		return m_value;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setResourceParameterType(String v)
	{
		m_ResourceParameterType = v;
	}
	
	/**
	 * @param v The field value.
	 */
	public void setValue(String v)
	{
		// There is no null check, so whatever is passed here goes straight into the text that
		// toXmlNode writes.
		this.m_value = v;
	}
	
}
