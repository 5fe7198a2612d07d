/*
 * Maps one sixml:AdditionalInfoItem element to its text plus an optional numeric ItemTextcode
 * attribute, which is parsed on read and written back with toString.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class AdditionalInfoItem extends SixmlContainer {
    
    private String m_value = "";
    /**
     * Null when the attribute is missing, and toXmlNode then leaves the attribute out.
     */
    private Long m_ItemTextcode = null;
    
    public AdditionalInfoItem() {
    }
    
    /**
     * Creates a deep copy of the given object
     */
    public AdditionalInfoItem(AdditionalInfoItem other) {
        super(other);
        m_value = other.m_value;
        m_ItemTextcode = other.m_ItemTextcode;
    }
    
    /**
     * The text content is taken as is, with no parsing.
     */
    public AdditionalInfoItem(XmlNode node) {
        m_value = node.getTextContent();
        // An absent attribute keeps the field null, but an empty one becomes 0, so ItemTextcode=""
        // is written back as ItemTextcode="0". A non-numeric value makes Long.parseLong throw
        // NumberFormatException out of the constructor.
        if (xmlHasAttribute(node, "ItemTextcode")) { m_ItemTextcode = !xmlGetAttribute(node, "ItemTextcode").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "ItemTextcode")) : 0; }
    }
    
    @Override
    public XmlNode toXmlNode() {
        XmlNode nodeAdditionalInfoItem = new XmlNode("sixml:AdditionalInfoItem");
        nodeAdditionalInfoItem.setTextContent(m_value);
        if (m_ItemTextcode != null) { xmlSetAttribute(nodeAdditionalInfoItem, "ItemTextcode", m_ItemTextcode.toString()); }
        return nodeAdditionalInfoItem;
    }
    
    public void setValue(String value) {
        m_value = value;
    }
    public void setItemTextcode(Long itemTextcode) {
        m_ItemTextcode = itemTextcode;
    }
    public String getValue() {
        return m_value;
    }
    public Long getItemTextcode() {
        return m_ItemTextcode;
    }
    
}
