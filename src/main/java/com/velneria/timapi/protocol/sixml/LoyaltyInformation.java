/*
 * Carries a byte payload as element text, with optional LoyaltyInfoType and LoyaltyFunctionType
 * string attributes and an optional LoyaltyNumber byte attribute, mapped to and from a
 * sixml:LoyaltyInformation node. Both byte values pass through ConversionHelper.hexStringToByte
 * when parsed and through byteToHexString when serialised. The two conversions must stay inverse
 * for a round trip to keep the bytes. Each attribute is read only if present and written only if
 * its field is non-null.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.ConversionHelper;
import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class LoyaltyInformation extends SixmlContainer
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
    private byte[] m_value = new byte[0];
    private String m_LoyaltyInfoType = null;
    private String m_LoyaltyFunctionType = null;
    /**
     * Unlike m_value, this has no default. Null means no LoyaltyNumber attribute, and toXmlNode
     * then leaves it out.
     */
    private byte[] m_LoyaltyNumber = null;

    // ======================================================================
    // PUBLIC | Construction / Destruction
    // ======================================================================
    public LoyaltyInformation()
    {
    }

    public LoyaltyInformation(LoyaltyInformation oOther)
    {
        super(oOther);
        // Both byte arrays, m_value and m_LoyaltyNumber, are shared with oOther by reference
        // rather than duplicated. Changing their elements on one object therefore affects the
        // other, while the string fields are immutable.
        m_value = oOther.m_value;
        m_LoyaltyInfoType = oOther.m_LoyaltyInfoType;
        m_LoyaltyFunctionType = oOther.m_LoyaltyFunctionType;
        m_LoyaltyNumber = oOther.m_LoyaltyNumber;
    }

    public LoyaltyInformation(XmlNode xRoot)
    {
        m_value = ConversionHelper.hexStringToByte(xRoot.getTextContent());
        if (xmlHasAttribute(xRoot,"LoyaltyInfoType"))
            m_LoyaltyInfoType = xmlGetAttribute(xRoot,"LoyaltyInfoType");
        if (xmlHasAttribute(xRoot,"LoyaltyFunctionType"))
            m_LoyaltyFunctionType = xmlGetAttribute(xRoot,"LoyaltyFunctionType");
        // The attribute text goes through the same byte conversion as the element text and is
        // turned back with byteToHexString in toXmlNode.
        if (xmlHasAttribute(xRoot,"LoyaltyNumber"))
            m_LoyaltyNumber = ConversionHelper.hexStringToByte(xmlGetAttribute(xRoot, "LoyaltyNumber"));
    }

    @Override
    public XmlNode toXmlNode()
    {
        XmlNode xRoot = new XmlNode("sixml:LoyaltyInformation");
        xRoot.setTextContent(ConversionHelper.byteToHexString(m_value));
        if (m_LoyaltyInfoType != null)
            xmlSetAttribute(xRoot, "LoyaltyInfoType", m_LoyaltyInfoType);
        if (m_LoyaltyFunctionType != null)
            xmlSetAttribute(xRoot, "LoyaltyFunctionType", m_LoyaltyFunctionType);
        // Only a non-null array is converted and written; an empty array still produces the
        // attribute.
        if (m_LoyaltyNumber != null)
            xmlSetAttribute(xRoot, "LoyaltyNumber", ConversionHelper.byteToHexString(m_LoyaltyNumber));

        return xRoot;
    }

    // ======================================================================
    // PUBLIC | Setter / Getter
    // ======================================================================
    public String getLoyaltyFunctionType()
    {
        return m_LoyaltyFunctionType;
    }

    public String getLoyaltyInfoType()
    {
        return m_LoyaltyInfoType;
    }

    public byte[] getLoyaltyNumber()
    {
        // Returns the stored array itself, which is null when the attribute was absent or never
        // set.
        return m_LoyaltyNumber;
    }

    public byte[] getValue()
    {
        return m_value;
    }

    public void setLoyaltyFunctionType(String value)
    {
        m_LoyaltyFunctionType = value;
    }

    public void setLoyaltyInfoType(String value)
    {
        m_LoyaltyInfoType = value;
    }

    public void setLoyaltyNumber(byte[] value)
    {
        m_LoyaltyNumber = value;
    }

    public void setValue(byte[] value)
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
