/*
 * Pairs body text with an optional numeric PlaceholderNumber attribute and converts the pair to
 * and from a sixml:PlaceholderItem element, with the text going into the element body.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class PlaceholderItem extends SixmlContainer
{
    /**
     * Starts as an empty string rather than null, so toXmlNode on a default instance writes an
     * empty body.
     */
    private String m_value = "";
    private Long m_PlaceholderNumber = null;

    public PlaceholderItem()
    {
    }

    public PlaceholderItem(PlaceholderItem obj)
    {
        super(obj);
        this.m_value = obj.m_value;
        this.m_PlaceholderNumber = obj.m_PlaceholderNumber;
    }

    public PlaceholderItem(XmlNode node)
    {
        // The body text replaces the empty default with whatever the node reports.
        this.m_value = node.getTextContent();
        if (xmlHasAttribute(node, "PlaceholderNumber"))
        {
            // An empty value gives 0, and non-numeric text makes Long.parseLong throw
            // NumberFormatException.
            this.m_PlaceholderNumber = !xmlGetAttribute(node, "PlaceholderNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(node, "PlaceholderNumber")) : 0;
        }
    }

    public XmlNode toXmlNode()
    {
        XmlNode node = new XmlNode("sixml:PlaceholderItem");
        // The body is always written, even when empty, while the number is written only when it is
        // non-null.
        node.setTextContent(this.m_value);
        if (this.m_PlaceholderNumber != null)
        {
            xmlSetAttribute(node, "PlaceholderNumber", this.m_PlaceholderNumber.toString());
        }

        return node;
    }

    public Long getPlaceholderNumber()
    {
        return this.m_PlaceholderNumber;
    }

    public String getValue()
    {
        return this.m_value;
    }

    public void setPlaceholderNumber(Long value)
    {
        this.m_PlaceholderNumber = value;
    }

    public void setValue(String value)
    {
        this.m_value = value;
    }
}
