/*
 * Holds one option as element body text plus an optional OptionType attribute, and converts it to
 * and from a sixml:ProtocolOption element.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class ProtocolOption extends SixmlContainer
{
    /**
     * Defaults to an empty string, so a new option writes an empty body rather than none.
     */
    private String m_value = "";
    private String m_OptionType = null;

    public ProtocolOption()
    {
    }

    public ProtocolOption(ProtocolOption obj)
    {
        super(obj);
        this.m_value = obj.m_value;
        this.m_OptionType = obj.m_OptionType;
    }

    public ProtocolOption(XmlNode node)
    {
        // The body text is read whether or not OptionType is present.
        this.m_value = node.getTextContent();
        if (xmlHasAttribute(node, "OptionType"))
        {
            this.m_OptionType = xmlGetAttribute(node, "OptionType");
        }
    }

    public XmlNode toXmlNode()
    {
        XmlNode node = new XmlNode("sixml:ProtocolOption");
        // The body is always set, while OptionType is added only when it is non-null.
        node.setTextContent(this.m_value);
        if (this.m_OptionType != null)
        {
            xmlSetAttribute(node, "OptionType", this.m_OptionType);
        }

        return node;
    }

    public String getOptionType()
    {
        return this.m_OptionType;
    }

    public String getValue()
    {
        return this.m_value;
    }

    public void setOptionType(String value)
    {
        this.m_OptionType = value;
    }

    public void setValue(String value)
    {
        this.m_value = value;
    }
}
