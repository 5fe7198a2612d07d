package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Implements the SIXML type 'ResourceData'.
 */
public class ResourceData extends SixmlContainer
{
	/**
	 * Every field starts null, meaning absent. toXmlNode writes only the non-null ones, so an
	 * unset field leaves no attribute or child at all.
	 */
	private Integer m_ResourceId = null;
	private Long m_Timeout = null;
	private String m_Theme = null;
	private String m_Language = null;
	private PlaceholderItemList m_PlaceholderItemList = null;
	
	/**
	 * Creates an instance with default values.
	 */
	public ResourceData()
	{
	}
	
	/**
	 * Creates a copy of the given source.
	 *
	 * @param source The object to copy. Must not be null.
	 */
	public ResourceData(ResourceData source)
	{
		super(source);
		this.m_ResourceId = source.m_ResourceId;
		this.m_Timeout = source.m_Timeout;
		this.m_Theme = source.m_Theme;
		this.m_Language = source.m_Language;
		// The placeholder list is copied deeply so the copy can be edited on its own. The other
		// fields are immutable values and are shared.
		this.m_PlaceholderItemList = (source.m_PlaceholderItemList != null) ?
				new PlaceholderItemList(source.m_PlaceholderItemList) : null;
	}
	
	/**
	 * Creates an instance with the given XML node. Values which are missing in
	 * the XML node will be taken from the default values.
	 *
	 * @param node The XML node with the source values.
	 */
	public ResourceData(XmlNode node)
	{
		if (xmlHasAttribute(node, "ResourceId")) {
			String valueStr = xmlGetAttribute(node, "ResourceId");
			// An empty attribute becomes 0 instead of staying null, so ResourceId="" is written
			// back out as "0". Text that is not numeric or is outside int range throws
			// NumberFormatException.
			int value = !valueStr.isEmpty() ? Integer.parseInt(xmlGetAttribute(node, "ResourceId")) : 0;
			m_ResourceId = value;
		}
		if (xmlHasAttribute(node, "Timeout")) {
			String valueStr = xmlGetAttribute(node, "Timeout");
			// Same rule as ResourceId, but parsed as a long.
			long value = !valueStr.isEmpty() ? Long.parseLong(xmlGetAttribute(node, "Timeout")) : 0;
			m_Timeout = value;
		}
		if (xmlHasAttribute(node, "Theme")) {
			String value = xmlGetAttribute(node, "Theme");
			m_Theme = value;
		}
		// Language and the placeholder list are child elements, not attributes, and are read under
		// the same names that toXmlNode writes.
		if (xmlHasChild(node, "sixml:Language")) {
			String value = xmlGetChild(node, "sixml:Language").getTextContent();
			m_Language = value;
		}
		if (xmlHasChild(node, "sixml:PlaceholderItemList")) {
			PlaceholderItemList value = new PlaceholderItemList(xmlGetChild(node, "sixml:PlaceholderItemList"));
			m_PlaceholderItemList = value;
		}
	}
	
	/**
	 * Generates the corresponding XML node for the object.
	 *
	 * @return The corresponding XML node.
	 */
	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:ResourceData");
		if (m_ResourceId != null) {
			xmlSetAttribute(node, "ResourceId", m_ResourceId.toString());
		}
		if (m_Timeout != null) {
			xmlSetAttribute(node, "Timeout", m_Timeout.toString());
		}
		if (m_Theme != null) {
			xmlSetAttribute(node, "Theme", m_Theme);
		}
		if (m_Language != null) {
			xmlAddChild(node, "sixml:Language", m_Language);
		}
		if (m_PlaceholderItemList != null) {
			xmlAddChild(node, "sixml:PlaceholderItemList", m_PlaceholderItemList);
		}
		return node;
	}
	
	/**
	 * @return The optional field value.
	 */
	public String getLanguage()
	{
		return m_Language;
	}
	
	/**
	 * @return The optional field value.
	 */
	public PlaceholderItemList getPlaceholderItemList()
	{
		// Returns the held list itself, so changes to it show up in this object and in its XML.
		return m_PlaceholderItemList;
	}
	
	/**
	 * @return The optional field value.
	 */
	public Integer getResourceId()
	{
		return m_ResourceId;
	}
	
	/**
	 * @return The optional field value.
	 */
	public String getTheme()
	{
		return m_Theme;
	}
	
	/**
	 * @return The optional field value.
	 */
	public Long getTimeout()
	{
		return m_Timeout;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setLanguage(String v)
	{
		m_Language = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setPlaceholderItemList(PlaceholderItemList v)
	{
		m_PlaceholderItemList = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setResourceId(Integer v)
	{
		m_ResourceId = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setTheme(String v)
	{
		m_Theme = v;
	}
	
	/**
	 * @param v The optional field value.
	 */
	public void setTimeout(Long v)
	{
		m_Timeout = v;
	}
	
}
