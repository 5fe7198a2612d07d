/*
 * Carries the single optional ReconciliationMode attribute between an XmlNode and a Java object.
 * The element has no text or children.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class ReconciliationParameters extends SixmlContainer {
    public ReconciliationParameters() {
    }

    public ReconciliationParameters(ReconciliationParameters other) {
        super(other);
        m_ReconciliationMode = other.m_ReconciliationMode;
    }

    /**
     * A missing attribute leaves the mode null, and toXmlNode then omits it, so absence is kept
     * across a parse and write.
     */
    public ReconciliationParameters(XmlNode node) {
        if(xmlHasAttribute(node,"ReconciliationMode")) {
            m_ReconciliationMode = xmlGetAttribute(node,"ReconciliationMode");
        }
    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode result = new XmlNode("sixml:ReconciliationParameters");

        if(m_ReconciliationMode!=null) {
            xmlSetAttribute(result, "ReconciliationMode", m_ReconciliationMode);
        }

        return result;
    }

    public String getReconciliationMode() { return m_ReconciliationMode; }

    public void setReconciliationMode(String value) { m_ReconciliationMode = value; }

    private String m_ReconciliationMode = null;
}
