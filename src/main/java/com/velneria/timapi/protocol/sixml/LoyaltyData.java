/*
 * Wraps a byte payload carried as element text, with optional LoyaltyDataType and
 * LoyaltyFunctionType attributes, and maps it to and from a sixml:LoyaltyData node. The XmlNode
 * constructor turns the text into bytes with ConversionHelper.hexStringToByte, and toXmlNode turns
 * them back with byteToHexString. The two helpers must stay inverse for the payload to survive a
 * round trip. The string attributes are read only when present and written only when non-null.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.ConversionHelper;
import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class LoyaltyData extends SixmlContainer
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
    /**
     * Null means the attribute is absent; the same holds for m_LoyaltyFunctionType.
     */
    private String m_LoyaltyDataType = null;
    private String m_LoyaltyFunctionType = null;

    // ======================================================================
    // PUBLIC | Construction / Destruction
    // ======================================================================
    public LoyaltyData()
    {
    }

    public LoyaltyData(LoyaltyData oOther)
    {
        super(oOther);
        // Only the array reference is copied, so this object and oOther share one byte array.
        // Writing into its elements through either object's getValue() shows in both.
        m_value = oOther.m_value;
        m_LoyaltyDataType = oOther.m_LoyaltyDataType;
        m_LoyaltyFunctionType = oOther.m_LoyaltyFunctionType;
    }

    public LoyaltyData(XmlNode xRoot)
    {
        // The whole element text is converted; the string attributes are then read independently
        // of it.
        m_value = ConversionHelper.hexStringToByte(xRoot.getTextContent());
        if (xmlHasAttribute(xRoot,"LoyaltyDataType"))
            m_LoyaltyDataType = xmlGetAttribute(xRoot,"LoyaltyDataType");
        if (xmlHasAttribute(xRoot,"LoyaltyFunctionType"))
            m_LoyaltyFunctionType = xmlGetAttribute(xRoot,"LoyaltyFunctionType");
    }

    @Override
    public XmlNode toXmlNode()
    {
        XmlNode xRoot = new XmlNode("sixml:LoyaltyData");
        xRoot.setTextContent(ConversionHelper.byteToHexString(m_value));
        if (m_LoyaltyDataType != null)
            xmlSetAttribute(xRoot, "LoyaltyDataType", m_LoyaltyDataType);
        if (m_LoyaltyFunctionType != null)
            xmlSetAttribute(xRoot, "LoyaltyFunctionType", m_LoyaltyFunctionType);

        return xRoot;
    }

    // ======================================================================
    // PUBLIC | Setter / Getter
    // ======================================================================
    public String getLoyaltyDataType()
    {
        return m_LoyaltyDataType;
    }

    public String getLoyaltyFunctionType()
    {
        return m_LoyaltyFunctionType;
    }

    public byte[] getValue()
    {
        // Returns the stored array itself, not a copy.
        return m_value;
    }

    public void setLoyaltyDataType(String value)
    {
        m_LoyaltyDataType = value;
    }

    public void setLoyaltyFunctionType(String value)
    {
        m_LoyaltyFunctionType = value;
    }

    /**
     * Stores the caller's array by reference, so later changes the caller makes to its elements
     * appear in the next toXmlNode call.
     */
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
