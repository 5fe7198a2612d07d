/*
 * Wraps one sixml:CardTrackData element: its text content becomes the value and its optional
 * TrackNum attribute becomes a nullable long. toXmlNode rebuilds the element from these two
 * fields.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

/**
 * XML : CardData.CardTrackData
 */
public class CardTrackData extends SixmlContainer {

    /**
     * Creates a deep copy of the given CardTrackData object
     *
     * @param orig The CardTrackData object to be copied
     */
    public CardTrackData(CardTrackData orig) {
        super(orig);

        // String and Long are immutable, so plain assignment gives an independent copy.
        m_value = orig.m_value;
        m_TrackNum = orig.m_TrackNum;
    }

    public CardTrackData() {
    }

    public CardTrackData(XmlNode node) {

        // Text content is always taken, so the value is set even when the element has no TrackNum.
        // An empty TrackNum becomes 0.
        m_value = node.getTextContent();
        if (xmlHasAttribute(node, "TrackNum")) {
            m_TrackNum = (xmlGetAttribute(node, "TrackNum").isEmpty()) ? 0 : Long.parseLong(xmlGetAttribute(node, "TrackNum"));
        }

    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode node = new XmlNode("sixml:CardTrackData");

        // The text is set on every call, so an instance left at the default empty value emits an
        // element with empty text.
        node.setTextContent(m_value);

        if (m_TrackNum != null) {
            xmlSetAttribute(node, "TrackNum", m_TrackNum.toString());
        }

        return node;
    }

    /**
     * Get TrackNum
     * 
     * @return
     */
    public Long getTrackNum() {
        return m_TrackNum;
    }

    public String getValue() {
        return m_value;
    }

    /**
     * Set TrackNum
     * 
     * @param TrackNum
     */
    public void setTrackNum(Long TrackNum) {
        this.m_TrackNum = TrackNum;
    }

    public void setValue(String value) {
        this.m_value = value;
    }

    private String m_value = "";
    private Long m_TrackNum = null;

}
