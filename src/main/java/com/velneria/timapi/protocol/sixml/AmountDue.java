/*
 * Maps an sixml:AmountDue element made of a Long amount as text with optional Currency and
 * Exponent attributes. The XmlNode constructor parses them, and toXmlNode rebuilds the element
 * from the current fields.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class AmountDue extends SixmlContainer {
    
    /**
     * Starts at 0 because toXmlNode writes it unconditionally through toString, so a null here
     * would make serialization throw.
     */
    private Long m_value = 0L;
    private String m_Currency = null;
    private Long m_Exponent = null;
    
    public AmountDue() {
    }
    
    /**
     * Creates a deep copy of the given object
     */
    public AmountDue(AmountDue other) {
        super(other);
        m_value = other.m_value;
        m_Currency = other.m_Currency;
        m_Exponent = other.m_Exponent;
    }
    
    public AmountDue(XmlNode node) {
        // Empty text reads as 0 and "500" reads as 500. Non-numeric text makes Long.parseLong
        // throw NumberFormatException.
        m_value = !node.getTextContent().isEmpty() ? Long.parseLong(node.getTextContent()) : 0;
        // Currency is kept as the raw string, with no check on its form.
        if (xmlHasAttribute(node, "Currency")) { m_Currency = xmlGetAttribute(node, "Currency"); }
        if (xmlHasAttribute(node, "Exponent")) { m_Exponent = !xmlGetAttribute(node, "Exponent").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "Exponent")) : 0; }
    }
    
    @Override
    public XmlNode toXmlNode() {
        XmlNode nodeAmountDue = new XmlNode("sixml:AmountDue");
        nodeAmountDue.setTextContent(m_value.toString());
        // Currency and Exponent appear only when they are non-null, so unset ones are left out
        // rather than written empty.
        if (m_Currency != null) { xmlSetAttribute(nodeAmountDue, "Currency", m_Currency); }
        if (m_Exponent != null) { xmlSetAttribute(nodeAmountDue, "Exponent", m_Exponent.toString()); }
        return nodeAmountDue;
    }
    
    public void setValue(Long value) {
        m_value = value;
    }
    public void setCurrency(String currency) {
        m_Currency = currency;
    }
    public void setExponent(Long exponent) {
        m_Exponent = exponent;
    }
    public Long getValue() {
        return m_value;
    }
    public String getCurrency() {
        return m_Currency;
    }
    public Long getExponent() {
        return m_Exponent;
    }
    
}
