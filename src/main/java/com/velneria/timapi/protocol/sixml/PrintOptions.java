/*
 * Describes how output is printed for one recipient, using two text values and two numeric ones,
 * and converts them to and from the attributes of a sixml:PrintOptions element. Absent attributes
 * leave fields null, and null fields are not written. So reading an element and calling toXmlNode
 * keeps the same set of attributes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class PrintOptions extends SixmlContainer
{
    private String m_Recipient = null;
    private String m_PrintFormat = null;
    /**
     * PrintWidth and PrintFlags are held as Long, and null means unset, which is not the same as
     * 0.
     */
    private Long m_PrintWidth = null;
    private Long m_PrintFlags = null;

    public PrintOptions()
    {
    }

    public PrintOptions(PrintOptions obj)
    {
        super(obj);
        this.m_Recipient = obj.m_Recipient;
        this.m_PrintFormat = obj.m_PrintFormat;
        this.m_PrintWidth = obj.m_PrintWidth;
        this.m_PrintFlags = obj.m_PrintFlags;
    }

    /**
     * Numeric attributes map an empty value to 0 and pass anything else to Long.parseLong. So
     * PrintWidth="40" gives 40 and PrintWidth="" gives 0, while PrintWidth="40mm" throws
     * NumberFormatException.
     */
    public PrintOptions(XmlNode node)
    {
        if (xmlHasAttribute(node, "Recipient"))
        {
            this.m_Recipient = xmlGetAttribute(node, "Recipient");
        }

        if (xmlHasAttribute(node, "PrintFormat"))
        {
            this.m_PrintFormat = xmlGetAttribute(node, "PrintFormat");
        }

        if (xmlHasAttribute(node, "PrintWidth"))
        {
            this.m_PrintWidth = !xmlGetAttribute(node, "PrintWidth").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "PrintWidth")) : 0;
        }

        if (xmlHasAttribute(node, "PrintFlags"))
        {
            // PrintFlags is stored and written as a plain decimal number; this class never looks
            // at individual bits.
            this.m_PrintFlags = !xmlGetAttribute(node, "PrintFlags").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "PrintFlags")) : 0;
        }
    }

    /**
     * A width or flags value of 0 is still written, as "0"; only null is skipped.
     */
    public XmlNode toXmlNode()
    {
        XmlNode node = new XmlNode("sixml:PrintOptions");

        if (this.m_Recipient != null)
        {
            xmlSetAttribute(node, "Recipient", this.m_Recipient);
        }

        if (this.m_PrintFormat != null)
        {
            xmlSetAttribute(node, "PrintFormat", this.m_PrintFormat);
        }

        if (this.m_PrintWidth != null)
        {
            xmlSetAttribute(node, "PrintWidth", this.m_PrintWidth.toString());
        }

        if (this.m_PrintFlags != null)
        {
            xmlSetAttribute(node, "PrintFlags", this.m_PrintFlags.toString());
        }

        return node;
    }

    public Long getPrintFlags()
    {
        return this.m_PrintFlags;
    }

    public String getPrintFormat()
    {
        return this.m_PrintFormat;
    }

    public Long getPrintWidth()
    {
        return this.m_PrintWidth;
    }

    public String getRecipient()
    {
        return this.m_Recipient;
    }

    /**
     * Every setter here accepts null, which removes the attribute from the output.
     */
    public void setPrintFlags(Long value)
    {
        this.m_PrintFlags = value;
    }

    public void setPrintFormat(String value)
    {
        this.m_PrintFormat = value;
    }

    public void setPrintWidth(Long value)
    {
        this.m_PrintWidth = value;
    }

    public void setRecipient(String value)
    {
        this.m_Recipient = value;
    }
}
