/*
 * Maps an sixml:AmountDcc element whose text is a Long amount and whose ten optional attributes
 * are Currency plus nine numeric values: Exponent, Rate, Markup, their exponents and the Regulated
 * variants. The XmlNode constructor parses each attribute that is present, the setters replace
 * values, and toXmlNode writes the text and every non-null attribute onto a fresh element. Both
 * directions use the same attribute names, so a parsed object serializes back with the same set of
 * attributes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class AmountDcc extends SixmlContainer {
    
    /**
     * Defaults to 0 so that a freshly built object can be serialized. toXmlNode calls toString on
     * it unconditionally, so setValue(null) must not come before toXmlNode.
     */
    private Long m_value = 0L;
    /**
     * Every attribute field uses null to mean absent, which is not the same as 0. An absent
     * attribute stays null and is left out on output, while an empty attribute is parsed as 0 and
     * written back as "0".
     */
    private String m_Currency = null;
    private Long m_Exponent = null;
    private Long m_Rate = null;
    private Long m_RateExponent = null;
    private Long m_Markup = null;
    private Long m_MarkupExponent = null;
    private Long m_RateRegulated = null;
    private Long m_RateExponentRegulated = null;
    private Long m_MarkupRegulated = null;
    private Long m_MarkupExponentRegulated = null;
    
    public AmountDcc() {
    }
    
    /**
     * Creates a deep copy of the given object
     */
    public AmountDcc(AmountDcc other) {
        super(other);
        // Long and String values are immutable, so copying the references yields an independent
        // object. super(other) hands the source to the base class first.
        m_value = other.m_value;
        m_Currency = other.m_Currency;
        m_Exponent = other.m_Exponent;
        m_Rate = other.m_Rate;
        m_RateExponent = other.m_RateExponent;
        m_Markup = other.m_Markup;
        m_MarkupExponent = other.m_MarkupExponent;
        m_RateRegulated = other.m_RateRegulated;
        m_RateExponentRegulated = other.m_RateExponentRegulated;
        m_MarkupRegulated = other.m_MarkupRegulated;
        m_MarkupExponentRegulated = other.m_MarkupExponentRegulated;
    }
    
    public AmountDcc(XmlNode node) {
        // Empty text gives 0 instead of failing, and "980" gives 980. Text such as "9.80" makes
        // Long.parseLong throw NumberFormatException, which aborts the whole construction.
        m_value = !node.getTextContent().isEmpty() ? Long.parseLong(node.getTextContent()) : 0;
        if (xmlHasAttribute(node, "Currency")) { m_Currency = xmlGetAttribute(node, "Currency"); }
        if (xmlHasAttribute(node, "Exponent")) { m_Exponent = !xmlGetAttribute(node, "Exponent").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "Exponent")) : 0; }
        // Each line in this block follows one pattern: check that the attribute is present, then
        // parse it, calling xmlGetAttribute once for the emptiness test and again for parsing. For
        // example, Rate="" sets m_Rate to 0, while a node without Rate leaves it null.
        if (xmlHasAttribute(node, "Rate")) { m_Rate = !xmlGetAttribute(node, "Rate").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "Rate")) : 0; }
        if (xmlHasAttribute(node, "RateExponent")) { m_RateExponent = !xmlGetAttribute(node, "RateExponent").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "RateExponent")) : 0; }
        if (xmlHasAttribute(node, "Markup")) { m_Markup = !xmlGetAttribute(node, "Markup").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "Markup")) : 0; }
        if (xmlHasAttribute(node, "MarkupExponent")) { m_MarkupExponent = !xmlGetAttribute(node, "MarkupExponent").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "MarkupExponent")) : 0; }
        // The Regulated attributes are parsed independently of their counterparts, so a node may
        // carry RateRegulated without Rate, or the reverse.
        if (xmlHasAttribute(node, "RateRegulated")) { m_RateRegulated = !xmlGetAttribute(node, "RateRegulated").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "RateRegulated")) : 0; }
        if (xmlHasAttribute(node, "RateExponentRegulated")) { m_RateExponentRegulated = !xmlGetAttribute(node, "RateExponentRegulated").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "RateExponentRegulated")) : 0; }
        if (xmlHasAttribute(node, "MarkupRegulated")) { m_MarkupRegulated = !xmlGetAttribute(node, "MarkupRegulated").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "MarkupRegulated")) : 0; }
        if (xmlHasAttribute(node, "MarkupExponentRegulated")) { m_MarkupExponentRegulated = !xmlGetAttribute(node, "MarkupExponentRegulated").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "MarkupExponentRegulated")) : 0; }
    }
    
    @Override
    public XmlNode toXmlNode() {
        XmlNode nodeAmountDcc = new XmlNode("sixml:AmountDcc");
        // The text content is always written, even when it is 0, whereas each attribute appears
        // only when its field is non-null.
        nodeAmountDcc.setTextContent(m_value.toString());
        if (m_Currency != null) { xmlSetAttribute(nodeAmountDcc, "Currency", m_Currency); }
        if (m_Exponent != null) { xmlSetAttribute(nodeAmountDcc, "Exponent", m_Exponent.toString()); }
        // Setting a field back to null through its setter removes that attribute from the next
        // toXmlNode output.
        if (m_Rate != null) { xmlSetAttribute(nodeAmountDcc, "Rate", m_Rate.toString()); }
        if (m_RateExponent != null) { xmlSetAttribute(nodeAmountDcc, "RateExponent", m_RateExponent.toString()); }
        if (m_Markup != null) { xmlSetAttribute(nodeAmountDcc, "Markup", m_Markup.toString()); }
        if (m_MarkupExponent != null) { xmlSetAttribute(nodeAmountDcc, "MarkupExponent", m_MarkupExponent.toString()); }
        if (m_RateRegulated != null) { xmlSetAttribute(nodeAmountDcc, "RateRegulated", m_RateRegulated.toString()); }
        if (m_RateExponentRegulated != null) { xmlSetAttribute(nodeAmountDcc, "RateExponentRegulated", m_RateExponentRegulated.toString()); }
        if (m_MarkupRegulated != null) { xmlSetAttribute(nodeAmountDcc, "MarkupRegulated", m_MarkupRegulated.toString()); }
        if (m_MarkupExponentRegulated != null) { xmlSetAttribute(nodeAmountDcc, "MarkupExponentRegulated", m_MarkupExponentRegulated.toString()); }
        return nodeAmountDcc;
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
    public void setRate(Long rate) {
        m_Rate = rate;
    }
    public void setRateExponent(Long rateExponent) {
        m_RateExponent = rateExponent;
    }
    public void setMarkup(Long markup) {
        m_Markup = markup;
    }
    public void setMarkupExponent(Long markupExponent) {
        m_MarkupExponent = markupExponent;
    }
    public void setRateRegulated(Long rateRegulated) {
        m_RateRegulated = rateRegulated;
    }
    public void setRateExponentRegulated(Long rateExponentRegulated) {
        m_RateExponentRegulated = rateExponentRegulated;
    }
    public void setMarkupRegulated(Long markupRegulated) {
        m_MarkupRegulated = markupRegulated;
    }
    public void setMarkupExponentRegulated(Long markupExponentRegulated) {
        m_MarkupExponentRegulated = markupExponentRegulated;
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
    public Long getRate() {
        return m_Rate;
    }
    public Long getRateExponent() {
        return m_RateExponent;
    }
    public Long getMarkup() {
        return m_Markup;
    }
    public Long getMarkupExponent() {
        return m_MarkupExponent;
    }
    public Long getRateRegulated() {
        return m_RateRegulated;
    }
    public Long getRateExponentRegulated() {
        return m_RateExponentRegulated;
    }
    public Long getMarkupRegulated() {
        return m_MarkupRegulated;
    }
    public Long getMarkupExponentRegulated() {
        return m_MarkupExponentRegulated;
    }
    
}
