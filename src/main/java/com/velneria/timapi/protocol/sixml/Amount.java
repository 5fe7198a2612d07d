/*
 * Maps an sixml:Amount element whose text is a Long value and whose Currency and Exponent
 * attributes are optional. Parsing and writing mirror each other, except that empty text or an
 * empty Exponent attribute is read back as 0.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class Amount extends SixmlContainer {
    
    /**
     * Starts at 0 rather than null because toXmlNode always writes it as text through toString, so
     * it must not be null when serializing.
     */
    private Long m_value = 0L;
    private String m_Currency = null;
    private Long m_Exponent = null;
    
    public Amount() {
    }
    
    /**
     * Creates a deep copy of the given object
     */
    public Amount(Amount other) {
        super(other);
        m_value = other.m_value;
        m_Currency = other.m_Currency;
        m_Exponent = other.m_Exponent;
    }
    
    public Amount(XmlNode node) {
        // Empty text gives 0 and text such as "1250" gives 1250. Non-numeric text makes
        // Long.parseLong throw NumberFormatException.
        m_value = !node.getTextContent().isEmpty() ? Long.parseLong(node.getTextContent()) : 0;
        if (xmlHasAttribute(node, "Currency")) { m_Currency = xmlGetAttribute(node, "Currency"); }
        if (xmlHasAttribute(node, "Exponent")) { m_Exponent = !xmlGetAttribute(node, "Exponent").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "Exponent")) : 0; }
    }
    
    @Override
    public XmlNode toXmlNode() {
        XmlNode nodeAmount = new XmlNode("sixml:Amount");
        nodeAmount.setTextContent(m_value.toString());
        if (m_Currency != null) { xmlSetAttribute(nodeAmount, "Currency", m_Currency); }
        // Exponent is written only when it is set, so an Amount parsed without one also serializes
        // without one.
        if (m_Exponent != null) { xmlSetAttribute(nodeAmount, "Exponent", m_Exponent.toString()); }
        return nodeAmount;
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
