/*
 * Models one loyalty discount: a whole-number value in the element text with optional
 * DiscountDescription, Currency and Exponent attributes, read from and written to a
 * sixml:LoyaltyDiscount node. The XmlNode constructor parses the text and fills each attribute
 * field only when that attribute is present. toXmlNode writes the text unconditionally and writes
 * each attribute only for a non-null field. A field left null thus round-trips as a missing
 * attribute.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class LoyaltyDiscount extends SixmlContainer
{
    // ======================================================================
    // Constants
    // ======================================================================
    /*
     * There are none.
    */

    // ======================================================================
    // Typedefs
    // ======================================================================
    /*
     * There are none.
     */

    // ======================================================================
    // Attributes
    // ======================================================================
    private Long m_value = 0L;
    /**
     * Null marks the attribute as absent. An empty string is still written, as
     * DiscountDescription="".
     */
    private String m_DiscountDescription = null;
    private String m_Currency = null;
    private Long m_Exponent = null;

    // ======================================================================
    // PUBLIC | Construction / Destruction
    // ======================================================================
    public LoyaltyDiscount()
    {
    }

    public LoyaltyDiscount(LoyaltyDiscount oOther)
    {
        super(oOther);
        // Plain assignment is enough for a full copy because Long and String values cannot be
        // changed in place.
        m_value = oOther.m_value;
        m_DiscountDescription = oOther.m_DiscountDescription;
        m_Currency = oOther.m_Currency;
        m_Exponent = oOther.m_Exponent;
    }

    public LoyaltyDiscount(XmlNode xRoot)
    {
        // Text "750" becomes 750L and empty text becomes 0L. Text Long.parseLong rejects, such as
        // "7.5", throws NumberFormatException.
        m_value = !xRoot.getTextContent().isEmpty() ? Long.parseLong(xRoot.getTextContent()) : 0L;
        if (xmlHasAttribute(xRoot,"DiscountDescription"))
            m_DiscountDescription = xmlGetAttribute(xRoot,"DiscountDescription");
        if (xmlHasAttribute(xRoot,"Currency"))
            m_Currency = xmlGetAttribute(xRoot,"Currency");
        // A present but empty Exponent is stored as 0L, so it comes back out as Exponent="0"; only
        // a missing attribute leaves the field null.
        if (xmlHasAttribute(xRoot,"Exponent"))
            m_Exponent = !xmlGetAttribute(xRoot,"Exponent").isEmpty() ? Long.parseLong(xmlGetAttribute(xRoot,"Exponent")) : 0L;
    }

    @Override
    public XmlNode toXmlNode()
    {
        XmlNode xRoot = new XmlNode("sixml:LoyaltyDiscount");
        // The value is always written, so m_value must be non-null at this point; a default-built
        // object writes "0".
        xRoot.setTextContent(m_value.toString());
        if (m_DiscountDescription != null)
            xmlSetAttribute(xRoot, "DiscountDescription", m_DiscountDescription);
        // Attributes are appended in the order DiscountDescription, Currency, Exponent.
        if (m_Currency != null)
            xmlSetAttribute(xRoot, "Currency", m_Currency);
        if (m_Exponent != null)
            xmlSetAttribute(xRoot, "Exponent", m_Exponent.toString());

        return xRoot;
    }

    // ======================================================================
    // PUBLIC | Setter / Getter
    // ======================================================================
    public String getCurrency()
    {
        return m_Currency;
    }

    public String getDiscountDescription()
    {
        return m_DiscountDescription;
    }

    public Long getExponent()
    {
        return m_Exponent;
    }

    public Long getValue()
    {
        return m_value;
    }

    public void setCurrency(String value)
    {
        m_Currency = value;
    }

    public void setDiscountDescription(String value)
    {
        m_DiscountDescription = value;
    }

    public void setExponent(Long value)
    {
        m_Exponent = value;
    }

    public void setValue(Long value)
    {
        m_value = value;
    }

    // ======================================================================
    // PUBLIC | Operations
    // ======================================================================
    /*
     * There are none.
     */
}
