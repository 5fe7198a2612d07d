/*
 * Keeps the text of each sixml:AllowedApp child of an sixml:AllowedAppList element as a plain
 * string list in document order. toXmlNode writes the strings back as children of the same name.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class AllowedAppList extends SixmlContainer {
    
    private final List<String> m_AllowedApp = new ArrayList<String>();
    
    public AllowedAppList() {
    }
    
    /**
     * Creates a deep copy of the given object
     */
    public AllowedAppList(AllowedAppList other) {
        super(other);
        for (String element : other.m_AllowedApp) {
            // A plain element copy is enough because strings are immutable, and the copy still
            // gets its own list.
            m_AllowedApp.add(element);
        }
    }
    
    public AllowedAppList(XmlNode node) {
        for (XmlNode child : xmlGetChildren(node, "sixml:AllowedApp")) { m_AllowedApp.add(child.getTextContent()); }
    }
    
    @Override
    public XmlNode toXmlNode() {
        XmlNode nodeAllowedAppList = new XmlNode("sixml:AllowedAppList");
        for (String x : m_AllowedApp) { xmlAddChild(nodeAllowedAppList, "sixml:AllowedApp", x); }
        return nodeAllowedAppList;
    }
    
    public List<String> getAllowedApp() {
        // Returns the backing list, so edits made through it change what toXmlNode writes.
        return m_AllowedApp;
    }
    
}
