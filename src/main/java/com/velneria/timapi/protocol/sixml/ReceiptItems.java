/*
 * Groups receipt items under one element with an optional ReceiptType attribute. Parsing builds
 * one ReceiptItem per matching child in document order, and serialization writes them back in list
 * order, so item order survives a round trip.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class ReceiptItems extends SixmlContainer {
    public ReceiptItems() {
    }

    /**
     * Each item is copied through ReceiptItem's copy constructor, so edits to the copy do not
     * reach the source. Null entries stay null in the same positions.
     */
    public ReceiptItems(ReceiptItems other) {
        super(other);
        m_ReceiptType = other.m_ReceiptType;
        for(ReceiptItem item : other.m_ReceiptItem) {
            m_ReceiptItem.add(item != null ? new ReceiptItem(item) : null);
        }
    }

    public ReceiptItems(XmlNode node) {
        if(xmlHasAttribute(node,"ReceiptType")) {
            m_ReceiptType = xmlGetAttribute(node,"ReceiptType");
        }
        for(XmlNode child : xmlGetChildren(node,"sixml:ReceiptItem")) {
            m_ReceiptItem.add( new ReceiptItem(child) );
        }
    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode result = new XmlNode("sixml:ReceiptItems");

        if(m_ReceiptType!=null) {
            xmlSetAttribute(result, "ReceiptType", m_ReceiptType);
        }
        for(ReceiptItem child : m_ReceiptItem) {
            xmlAddChild(result,"sixml:ReceiptItem",child);
        }

        return result;
    }

    /**
     * Returns the internal list itself, so callers add or remove items by changing it; there is no
     * setter for the list.
     */
    public List<ReceiptItem> getReceiptItem() { return m_ReceiptItem; }

    public String getReceiptType() { return m_ReceiptType; }

    public void setReceiptType(String value) { m_ReceiptType = value; }

    private final List<ReceiptItem> m_ReceiptItem = new ArrayList<>();
    private String m_ReceiptType = null;
}
