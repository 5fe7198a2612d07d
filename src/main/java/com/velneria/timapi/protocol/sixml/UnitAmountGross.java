/*
 * Converts a whole-number gross amount, with optional Currency and Exponent attributes, to and
 * from a sixml:UnitAmountGross XML element. Parsing from an XmlNode fills the three fields, and
 * toXmlNode emits them under the same names. The copy constructor reuses the other instance's
 * immutable Long and String values.
 */
package com.velneria.timapi.protocol.sixml;

public class UnitAmountGross extends com.velneria.timapi.protocol.SixmlContainer {	
    public UnitAmountGross () {
		m_value = 0L;
		m_Currency = null;
		m_Exponent = null;
	}
	
    public UnitAmountGross (final UnitAmountGross other) {
		super(other);
		
		m_value = 0L;
		m_Currency = null;
		m_Exponent = null;
		m_value = other.m_value;
		m_Currency = other.m_Currency;
		m_Exponent = other.m_Exponent;
	}
	
    public UnitAmountGross (final com.velneria.timapi.protocol.XmlNode xmlNode) {
		m_value = 0L;
		m_Currency = null;
		m_Exponent = null;
        // An element with empty text becomes 0, and text such as "990" becomes 990; text that is
        // not a valid long makes Long.parseLong throw NumberFormatException.
        m_value = !xmlNode.getTextContent().isEmpty() ? Long.parseLong(xmlNode.getTextContent()) : 0L;
        m_Currency = xmlHasAttribute(xmlNode, "Currency") ? xmlGetAttribute(xmlNode, "Currency") : null;
        // The nested conditional maps a missing attribute to null, an empty attribute to 0 and a
        // numeric attribute to its parsed value.
        m_Exponent = xmlHasAttribute(xmlNode, "Exponent") ? !xmlGetAttribute(xmlNode, "Exponent").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "Exponent")) : 0L : null;
	}
	
	@Override
	public com.velneria.timapi.protocol.XmlNode toXmlNode () {
        final com.velneria.timapi.protocol.XmlNode xmlNode = new com.velneria.timapi.protocol.XmlNode("sixml:UnitAmountGross");

        // The text content is always set, so an amount of 0 is still written explicitly.
        xmlNode.setTextContent(m_value.toString());
        
        // Only non-null attributes are written, which keeps null distinct from an empty or zero
        // attribute when the element is read back.
        if (m_Currency != null) {
            xmlSetAttribute(xmlNode, "Currency", m_Currency);
        }
        if (m_Exponent != null) {
            xmlSetAttribute(xmlNode, "Exponent", m_Exponent.toString());
        }
        return xmlNode;
    }
	
    /** 
     * @return Returns field m_Currency
     */
	public String getCurrency() {
		return m_Currency;
	}
	
    /** 
     * @return Returns field m_Exponent
     */
	public Long getExponent() {
		return m_Exponent;
	}
	
    /** 
     * @return Returns field m_value
     */
	public Long getValue() {
		return m_value;
	}
	

    /** 
     * @param m_Currency   the new value for the field
     */
	public void setCurrency(final String m_Currency) {
		this.m_Currency = m_Currency;
	}
	
    /** 
     * @param m_Exponent   the new value for the field
     */
	public void setExponent(final Long m_Exponent) {
		this.m_Exponent = m_Exponent;
	}
	
    /** 
     * @param m_value   the new value for the field
     */
	public void setValue(final Long m_value) {
		this.m_value = m_value;
	}
	
    private Long m_value;
    private String m_Currency;
    /**
     * Null here suppresses the attribute entirely in toXmlNode.
     */
    private Long m_Exponent;
}
