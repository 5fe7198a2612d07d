/*
 * Wraps an ordered list of CertificatonData entries as the children of a
 * sixml:CertificatonDataList element, reading them from and writing them to XmlNode in list order.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class CertificatonDataList extends SixmlContainer {

    public CertificatonDataList() {}

    public CertificatonDataList(CertificatonDataList other) {
        super(other);

        // Each non-null entry goes through the CertificatonData copy constructor and null entries
        // stay null, so adding or removing entries in one list does not affect the other.
        for (CertificatonData ch : other.m_CertificatonData) {
            this.m_CertificatonData.add(ch != null ? new CertificatonData(ch) : null);
        }
    }

    public CertificatonDataList(XmlNode xmlNode) {
        // Only children named sixml:CertificatonData are read; an element without them gives an
        // empty list.
        for(XmlNode node : xmlGetChildren(xmlNode, "sixml:CertificatonData")) {
            m_CertificatonData.add(new CertificatonData(node));
        }
    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode xmlNode = new XmlNode("sixml:CertificatonDataList");

        for(CertificatonData ch : this.m_CertificatonData) {
            xmlAddChild(xmlNode, "sixml:CertificatonData", ch);
        }

        return xmlNode;
    }

    /**
     * Returns the live list, not a copy; callers add or remove entries through it, and the final
     * field means the list object itself is never replaced.
     */
    public List<CertificatonData> getCertificatonData() {
        return m_CertificatonData;
    }

    private final List<CertificatonData> m_CertificatonData= new ArrayList<>();

}
