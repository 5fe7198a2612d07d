/*
 * Maps one receipt item element to an object and back. The element's text becomes the value, and
 * the ReceiptItemType and Recipient attributes are kept as plain strings without any checking of
 * their content. Each optional attribute is read only when present and written only when non-null,
 * so an item parsed from XML serializes back with the same attributes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class ReceiptItem extends SixmlContainer {
    public ReceiptItem() {
    }

    /**
     * All three fields are immutable strings, so sharing the references with the source still
     * gives an independent copy.
     */
    public ReceiptItem(ReceiptItem other) {
        super(other);
        m_value = other.m_value;
        m_ReceiptItemType = other.m_ReceiptItemType;
        m_Recipient = other.m_Recipient;
    }

    public ReceiptItem(XmlNode node) {
        m_value = node.getTextContent();
        if(xmlHasAttribute(node,"ReceiptItemType")) {
            m_ReceiptItemType = xmlGetAttribute(node,"ReceiptItemType");
        }
        if(xmlHasAttribute(node,"Recipient")) {
            m_Recipient = xmlGetAttribute(node,"Recipient");
        }
    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode result = new XmlNode("sixml:ReceiptItem");

        result.setTextContent(m_value);

        if(m_ReceiptItemType!=null) {
            xmlSetAttribute(result, "ReceiptItemType", m_ReceiptItemType);
        }
        if(m_Recipient!=null) {
            xmlSetAttribute(result, "Recipient", m_Recipient);
        }

        return result;
    }

    public String getReceiptItemType() { return m_ReceiptItemType; }

    public String getRecipient() { return m_Recipient; }

    public String getValue() { return m_value; }

    public void setReceiptItemType(String value) { m_ReceiptItemType = value; }

    public void setRecipient(String value) { m_Recipient = value; }

    public void setValue(String value) { m_value = value; }

    /**
     * Starts empty rather than null, so a freshly built item has text to set in toXmlNode even
     * when no value was assigned.
     */
    private String m_value = "";
    private String m_ReceiptItemType = null;
    private String m_Recipient = null;
}
