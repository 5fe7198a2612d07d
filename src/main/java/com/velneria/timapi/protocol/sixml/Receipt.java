/*
 * Holds one receipt text as element body plus an optional Recipient attribute, and converts it to
 * and from a sixml:Receipt element. PrintData keeps lists of these.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class Receipt extends SixmlContainer
{
    /**
     * Empty string by default, so toXmlNode always has a body to write.
     */
    private String m_value = "";
    private String m_Recipient = null;

    public Receipt()
    {
    }

    public Receipt(Receipt obj)
    {
        super(obj);
        this.m_value = obj.m_value;
        this.m_Recipient = obj.m_Recipient;
    }

    public Receipt(XmlNode node)
    {
        // Takes the body as the node reports it. Recipient stays null if the attribute is missing.
        this.m_value = node.getTextContent();
        if (xmlHasAttribute(node, "Recipient"))
        {
            this.m_Recipient = xmlGetAttribute(node, "Recipient");
        }
    }

    public XmlNode toXmlNode()
    {
        XmlNode node = new XmlNode("sixml:Receipt");
        // The body is always written, while Recipient is written only when it is set.
        node.setTextContent(this.m_value);
        if (this.m_Recipient != null)
        {
            xmlSetAttribute(node, "Recipient", this.m_Recipient);
        }

        return node;
    }

    public String getRecipient()
    {
        return this.m_Recipient;
    }

    public String getValue()
    {
        return this.m_value;
    }

    public void setRecipient(String value)
    {
        this.m_Recipient = value;
    }

    public void setValue(String value)
    {
        this.m_value = value;
    }
}
