/*
 * Converts a reconfiguration parameter element to and from an object holding a ReconfigMode string
 * and a numeric AcqId. Both are optional attributes that are omitted on output while null.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class ReconfigParameters extends SixmlContainer {
    public ReconfigParameters() {
    }

    public ReconfigParameters(ReconfigParameters other) {
        super(other);
        m_ReconfigMode = other.m_ReconfigMode;
        m_AcqId = other.m_AcqId;
    }

    public ReconfigParameters(XmlNode node) {
        if(xmlHasAttribute(node,"ReconfigMode")) {
            m_ReconfigMode = xmlGetAttribute(node,"ReconfigMode");
        }
        if(xmlHasAttribute(node,"AcqId")) {
            // An empty AcqId is read as 0L, so AcqId="" serializes back as AcqId="0". A value such
            // as "12" becomes 12L, and a non-numeric one throws NumberFormatException.
            m_AcqId = xmlGetAttribute(node,"AcqId").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(node,"AcqId"));
        }
    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode result = new XmlNode("sixml:ReconfigParameters");

        if(m_ReconfigMode!=null) {
            xmlSetAttribute(result, "ReconfigMode", m_ReconfigMode);
        }
        if(m_AcqId!=null) {
            xmlSetAttribute(result, "AcqId", m_AcqId.toString());
        }

        return result;
    }

    public Long getAcqId() { return m_AcqId; }

    public String getReconfigMode() { return m_ReconfigMode; }

    public void setAcqId(Long value) { m_AcqId = value; }

    public void setReconfigMode(String value) { m_ReconfigMode = value; }

    private String m_ReconfigMode = null;
    /**
     * Boxed so that null can mean the attribute is absent, which is distinct from an explicit
     * zero.
     */
    private Long m_AcqId = null;
}
