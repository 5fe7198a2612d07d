/*
 * Holds the sixml:AdditionalInfoItem children of an sixml:AdditionalInfoList element. Each child
 * is parsed by AdditionalInfoItem(XmlNode), and toXmlNode re-emits the items in list order.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class AdditionalInfoList extends SixmlContainer {
    
    private final List<AdditionalInfoItem> m_AdditionalInfoItem = new ArrayList<AdditionalInfoItem>();
    
    public AdditionalInfoList() {
    }
    
    /**
     * Creates a deep copy of the given object
     */
    public AdditionalInfoList(AdditionalInfoList other) {
        super(other);
        for (AdditionalInfoItem element : other.m_AdditionalInfoItem) {
            // Copies each item with its copy constructor and keeps null slots as null, so the new
            // list shares no item objects with the source.
            m_AdditionalInfoItem.add(element != null ? new AdditionalInfoItem(element) : null);
        }
    }
    
    public AdditionalInfoList(XmlNode node) {
        for (XmlNode child : xmlGetChildren(node, "sixml:AdditionalInfoItem")) { m_AdditionalInfoItem.add(new AdditionalInfoItem(child)); }
    }
    
    @Override
    public XmlNode toXmlNode() {
        XmlNode nodeAdditionalInfoList = new XmlNode("sixml:AdditionalInfoList");
        for (AdditionalInfoItem x : m_AdditionalInfoItem) { xmlAddChild(nodeAdditionalInfoList, "sixml:AdditionalInfoItem", x); }
        return nodeAdditionalInfoList;
    }
    
    public List<AdditionalInfoItem> getAdditionalInfoItem() {
        // This is the live backing list, not a copy, so changes made through it show in the next
        // toXmlNode.
        return m_AdditionalInfoItem;
    }
    
}
