/*
 * Maps an sixml:AmountDiscount element made of a Long text value with optional Currency, Exponent
 * and DiscountId attributes. It uses the same parse and write steps as the other amount types and
 * adds the DiscountId string, which is copied verbatim in both directions with no parsing.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class AmountDiscount extends SixmlContainer {
    
    /**
     * Must stay non-null for toXmlNode, which calls toString on it, and 0 is the default when
     * nothing is parsed or set.
     */
    private Long m_value = 0L;
    private String m_Currency = null;
    private Long m_Exponent = null;
    private String m_DiscountId = null;
    
    public AmountDiscount() {
    }
    
    /**
     * Creates a deep copy of the given object
     */
    public AmountDiscount(AmountDiscount other) {
        super(other);
        m_value = other.m_value;
        m_Currency = other.m_Currency;
        m_Exponent = other.m_Exponent;
        m_DiscountId = other.m_DiscountId;
    }
    
    public AmountDiscount(XmlNode node) {
        // Empty text becomes 0. Any other text must be a valid long, or NumberFormatException
        // escapes the constructor.
        m_value = !node.getTextContent().isEmpty() ? Long.parseLong(node.getTextContent()) : 0;
        if (xmlHasAttribute(node, "Currency")) { m_Currency = xmlGetAttribute(node, "Currency"); }
        // A present but empty attribute gives 0 and an absent one leaves null, so Exponent=""
        // round-trips as Exponent="0".
        if (xmlHasAttribute(node, "Exponent")) { m_Exponent = !xmlGetAttribute(node, "Exponent").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "Exponent")) : 0; }
        if (xmlHasAttribute(node, "DiscountId")) { m_DiscountId = xmlGetAttribute(node, "DiscountId"); }
    }
    
    @Override
    public XmlNode toXmlNode() {
        XmlNode nodeAmountDiscount = new XmlNode("sixml:AmountDiscount");
        nodeAmountDiscount.setTextContent(m_value.toString());
        if (m_Currency != null) { xmlSetAttribute(nodeAmountDiscount, "Currency", m_Currency); }
        if (m_Exponent != null) { xmlSetAttribute(nodeAmountDiscount, "Exponent", m_Exponent.toString()); }
        // An empty DiscountId string is still written, since only null suppresses the attribute.
        if (m_DiscountId != null) { xmlSetAttribute(nodeAmountDiscount, "DiscountId", m_DiscountId); }
        return nodeAmountDiscount;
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
    public void setDiscountId(String discountId) {
        m_DiscountId = discountId;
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
    public String getDiscountId() {
        return m_DiscountId;
    }
    
}
