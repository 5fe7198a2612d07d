/*
 * Maps one sixml:AdditionalErrorInfo element to an object holding its text and an optional
 * AdditionalErrorInfoType attribute, and back again. The XmlNode constructor reads both, the
 * setters change them, and toXmlNode builds a fresh element from the current fields.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class AdditionalErrorInfo extends SixmlContainer {
    
    private String m_value = "";
    /**
     * Null means the attribute is absent: the XmlNode constructor leaves it null when the element
     * lacks the attribute, and toXmlNode then omits it.
     */
    private String m_AdditionalErrorInfoType = null;
    
    public AdditionalErrorInfo() {
    }
    
    /**
     * Creates a deep copy of the given object
     */
    public AdditionalErrorInfo(AdditionalErrorInfo other) {
        super(other);
        // Strings are immutable, so sharing these references still gives an independent copy.
        m_value = other.m_value;
        m_AdditionalErrorInfoType = other.m_AdditionalErrorInfoType;
    }
    
    public AdditionalErrorInfo(XmlNode node) {
        m_value = node.getTextContent();
        if (xmlHasAttribute(node, "AdditionalErrorInfoType")) { m_AdditionalErrorInfoType = xmlGetAttribute(node, "AdditionalErrorInfoType"); }
    }
    
    @Override
    public XmlNode toXmlNode() {
        XmlNode nodeAdditionalErrorInfo = new XmlNode("sixml:AdditionalErrorInfo");
        nodeAdditionalErrorInfo.setTextContent(m_value);
        if (m_AdditionalErrorInfoType != null) { xmlSetAttribute(nodeAdditionalErrorInfo, "AdditionalErrorInfoType", m_AdditionalErrorInfoType); }
        return nodeAdditionalErrorInfo;
    }
    
    public void setValue(String value) {
        m_value = value;
    }
    public void setAdditionalErrorInfoType(String additionalErrorInfoType) {
        m_AdditionalErrorInfoType = additionalErrorInfoType;
    }
    public String getValue() {
        return m_value;
    }
    public String getAdditionalErrorInfoType() {
        return m_AdditionalErrorInfoType;
    }
    
}
