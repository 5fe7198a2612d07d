/*
 * Wraps the repeated sixml:AdditionalErrorInfo children of an sixml:AdditionalErrorInfoList
 * element. Each child is parsed through AdditionalErrorInfo(XmlNode), and toXmlNode writes the
 * entries back in list order through xmlAddChild.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class AdditionalErrorInfoList extends SixmlContainer {
    
    private final List<AdditionalErrorInfo> m_AdditionalErrorInfo = new ArrayList<AdditionalErrorInfo>();
    
    public AdditionalErrorInfoList() {
    }
    
    /**
     * Creates a deep copy of the given object
     */
    public AdditionalErrorInfoList(AdditionalErrorInfoList other) {
        super(other);
        for (AdditionalErrorInfo element : other.m_AdditionalErrorInfo) {
            // Null entries stay null in the copy, and every other entry gets its own
            // AdditionalErrorInfo, so edits to the copy do not reach the source.
            m_AdditionalErrorInfo.add(element != null ? new AdditionalErrorInfo(element) : null);
        }
    }
    
    public AdditionalErrorInfoList(XmlNode node) {
        for (XmlNode child : xmlGetChildren(node, "sixml:AdditionalErrorInfo")) { m_AdditionalErrorInfo.add(new AdditionalErrorInfo(child)); }
    }
    
    @Override
    public XmlNode toXmlNode() {
        XmlNode nodeAdditionalErrorInfoList = new XmlNode("sixml:AdditionalErrorInfoList");
        for (AdditionalErrorInfo x : m_AdditionalErrorInfo) { xmlAddChild(nodeAdditionalErrorInfoList, "sixml:AdditionalErrorInfo", x); }
        return nodeAdditionalErrorInfoList;
    }
    
    public List<AdditionalErrorInfo> getAdditionalErrorInfo() {
        // Returns the backing list itself, so callers add or remove entries through it, and
        // toXmlNode emits whatever the list holds at call time.
        return m_AdditionalErrorInfo;
    }
    
}
