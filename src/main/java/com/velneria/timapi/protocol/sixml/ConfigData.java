/*
 * Holds a list of ReceiptHeader entries and an optional Language text child of a sixml:ConfigData
 * element. Receipt headers are read and written in list order, and on output they always come
 * before Language.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class ConfigData extends SixmlContainer {

    public ConfigData() {
        this.m_Language = null;
    }

    public ConfigData(ConfigData other) {
        super(other);

        // Receipt headers are copied one by one through their copy constructor, with null entries
        // kept as null, so the copy's list is separate from the source's.
        for (ReceiptHeader ch : other.m_ReceiptHeader) {
            this.m_ReceiptHeader.add(ch != null ? new ReceiptHeader(ch) : null);
        }

        this.m_Language = other.m_Language;
    }

    public ConfigData(XmlNode xmlNode) {
        // Every sixml:ReceiptHeader child is read in the order xmlGetChildren returns; if there
        // are none the list stays empty.
        for(XmlNode node : xmlGetChildren(xmlNode, "sixml:ReceiptHeader")) {
            m_ReceiptHeader.add(new ReceiptHeader(node));
        }

        // A missing Language child leaves the field null, and toXmlNode then leaves the element
        // out.
        if (xmlHasChild(xmlNode, "sixml:Language")) {
            this.m_Language = xmlGetChild(xmlNode, "sixml:Language").getTextContent();
        }
    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode xmlNode = new XmlNode("sixml:ConfigData");

        for(ReceiptHeader ch : this.m_ReceiptHeader) {
            xmlAddChild(xmlNode, "sixml:ReceiptHeader", ch);
        }

        if(this.m_Language != null) {
            xmlAddChild(xmlNode, "sixml:Language", this.m_Language);
        }

        return xmlNode;
    }

    public String getLanguage() {
        return m_Language;
    }

    /**
     * Returns the live list; there is no setter, so callers change the headers by editing this
     * list.
     */
    public List<ReceiptHeader> getReceiptHeader() {
        return m_ReceiptHeader;
    }

    public void setLanguage(String language) {
        m_Language = language;
    }

    private final List<ReceiptHeader> m_ReceiptHeader = new ArrayList<>();
    private String m_Language;

}
