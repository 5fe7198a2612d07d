/*
 * Models one cashback amount: a whole number carried as element text, with optional Currency and
 * Exponent attributes, read from and written to a sixml:LoyaltyCashbackAmount node. The XmlNode
 * constructor parses the text into m_value and reads each attribute only when it is present.
 * toXmlNode always writes the text but writes an attribute only when its field is non-null.
 * Together the two keep an absent attribute absent across a parse-and-serialise round trip.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class LoyaltyCashbackAmount extends SixmlContainer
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
     * Null stands for an absent attribute, and toXmlNode then skips it; the same holds for
     * m_Exponent.
     */
    private String m_Currency = null;
    private Long m_Exponent = null;

    // ======================================================================
    // PUBLIC | Construction / Destruction
    // ======================================================================
    public LoyaltyCashbackAmount()
    {
    }

    public LoyaltyCashbackAmount(LoyaltyCashbackAmount oOther)
    {
        super(oOther);
        m_value = oOther.m_value;
        m_Currency = oOther.m_Currency;
        m_Exponent = oOther.m_Exponent;
    }

    public LoyaltyCashbackAmount(XmlNode xRoot)
    {
        // Empty text gives 0L; anything else goes to Long.parseLong. Text such as "12.50"
        // therefore throws NumberFormatException and no object is built.
        m_value = !xRoot.getTextContent().isEmpty() ? Long.parseLong(xRoot.getTextContent()) : 0L;
        if (xmlHasAttribute(xRoot,"Currency"))
            m_Currency = xmlGetAttribute(xRoot,"Currency");
        // A present but empty Exponent becomes 0L rather than null, so Exponent="" is written back
        // as Exponent="0". An absent one stays null.
        if (xmlHasAttribute(xRoot,"Exponent"))
            m_Exponent = !xmlGetAttribute(xRoot,"Exponent").isEmpty() ? Long.parseLong(xmlGetAttribute(xRoot,"Exponent")) : 0L;
    }

    @Override
    public XmlNode toXmlNode()
    {
        XmlNode xRoot = new XmlNode("sixml:LoyaltyCashbackAmount");
        // The amount text is written every time, so m_value must not be null here. A default-built
        // object emits "0".
        xRoot.setTextContent(m_value.toString());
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
