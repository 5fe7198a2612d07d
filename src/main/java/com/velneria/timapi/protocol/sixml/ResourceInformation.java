package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Implements the SIXML type 'ResourceInformation'.
 */
public class ResourceInformation extends SixmlContainer
{
	/**
	 * Null means absent. Reason goes out as an attribute, and CardData and InputValue as child
	 * elements, each only when non-null.
	 */
	private String m_Reason = null;
	private CardData m_CardData = null;
	private String m_InputValue = null;
	
	/**
	 * Creates an instance with default values.
	 */
	public ResourceInformation()
	{
	}
	
	/**
	 * Creates a copy of the given source.
	 *
	 * @param source The object to copy. Must not be null.
	 */
	public ResourceInformation(ResourceInformation source)
	{
		super(source);
		this.m_Reason = source.m_Reason;
		// CardData is copied deeply so edits to the copy do not reach the source. The strings are
		// shared because they are immutable.
		this.m_CardData = (source.m_CardData != null) ?
				new CardData(source.m_CardData) : null;
		this.m_InputValue = source.m_InputValue;
	}
	
	/**
	 * Creates an instance with the given XML node. Values which are missing in
	 * the XML node will be taken from the default values.
	 *
	 * @param node The XML node with the source values.
	 */
	public ResourceInformation(XmlNode node)
	{
		// Reason is kept as the raw attribute text, with no check against any set of allowed
		// values.
		if (xmlHasAttribute(node, "Reason")) {
			String value = xmlGetAttribute(node, "Reason");
			m_Reason = value;
		}
		if (xmlHasChild(node, "sixml:CardData")) {
			CardData value = new CardData(xmlGetChild(node, "sixml:CardData"));
			m_CardData = value;
		}
		if (xmlHasChild(node, "sixml:InputValue")) {
			String value = xmlGetChild(node, "sixml:InputValue").getTextContent();
			m_InputValue = value;
		}
	}
	
	/**
	 * Generates the corresponding XML node for the object.
	 *
	 * @return The corresponding XML node.
	 */
	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:ResourceInformation");
		if (m_Reason != null) {
			xmlSetAttribute(node, "Reason", m_Reason);
		}
		if (m_CardData != null) {
			xmlAddChild(node, "sixml:CardData", m_CardData);
		}
		if (m_InputValue != null) {
			xmlAddChild(node, "sixml:InputValue", m_InputValue);
		}
		return node;
	}
	
	/**
	 * @return The optional field value.
	 */
	public CardData getCardData()
	{
		// Returns the held CardData, not a copy, so edits to it change this object's XML.
		return m_CardData;
	}
	
	/**
	 * @return The optional field value.
	 */
	public String getInputValue()
	{
		return m_InputValue;
	}
	
	/**
	 * @return The optional field value.
	 */
	public String getReason()
	{
		return m_Reason;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setCardData(CardData v)
	{
		m_CardData = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setInputValue(String v)
	{
		m_InputValue = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setReason(String v)
	{
		m_Reason = v;
	}
	
}
