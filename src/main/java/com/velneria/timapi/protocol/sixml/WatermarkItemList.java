/*
 * Stores the text of each sixml:WatermarkItem child of a sixml:WatermarkItemList element as a list
 * of strings. Parsing and toXmlNode keep document order. The copy constructor builds a new list
 * holding the same immutable strings.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.XmlNode;

import java.util.List;

public class WatermarkItemList extends com.velneria.timapi.protocol.SixmlContainer {	
    public WatermarkItemList () {
		m_WatermarkItem = new java.util.ArrayList<String>();
	}
	
    public WatermarkItemList (final WatermarkItemList other) {
		super(other);
		
		m_WatermarkItem = new java.util.ArrayList<String>();
		{
            for (String x : other.m_WatermarkItem) {
                // Strings are immutable, so adding the same references gives an independent list
                // without copying each value.
                m_WatermarkItem.add(x);
            }
		}
	}
	
    public WatermarkItemList (final com.velneria.timapi.protocol.XmlNode xmlNode) {
		m_WatermarkItem = new java.util.ArrayList<String>();
        for (XmlNode xmlItem : xmlGetChildren(xmlNode, "sixml:WatermarkItem")) {
            // Only the text content of each item is kept; any attributes or nested elements on the
            // items are not stored.
            m_WatermarkItem.add(xmlItem.getTextContent());
        }
	}
	
	@Override
	public com.velneria.timapi.protocol.XmlNode toXmlNode () {
        final com.velneria.timapi.protocol.XmlNode xmlNode = new com.velneria.timapi.protocol.XmlNode("sixml:WatermarkItemList");

        for (final String x : m_WatermarkItem) {
            // Each string becomes its own child element, so an empty list yields an element with
            // no children.
            xmlAddChild(xmlNode, "sixml:WatermarkItem", x);
        }
        return xmlNode;
    }
	
    /** 
     * @return Returns field m_WatermarkItem
     */
	public List<String> getWatermarkItem() {
		// The returned list is the field itself, so adding to it changes what toXmlNode emits.
		return m_WatermarkItem;
	}
	
    private final List<String> m_WatermarkItem;
}
