/*
 * Represents a sixml:VasInformationList element: an optional VasInfoListType attribute plus any
 * number of sixml:VasInformation children. Each child is parsed through the VasInformation XmlNode
 * constructor and serialized back by toXmlNode in list order after the attribute is set. The copy
 * constructor deep-copies every entry.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.XmlNode;

import java.util.List;

public class VasInformationList extends com.velneria.timapi.protocol.SixmlContainer {	
    public VasInformationList () {
		m_VasInfoListType = null;
		// The list is always created here and in the other constructors, so it is never null.
		m_VasInformation = new java.util.ArrayList<VasInformation>();
	}
	
    public VasInformationList (final VasInformationList other) {
		super(other);
		
		m_VasInfoListType = null;
		m_VasInformation = new java.util.ArrayList<VasInformation>();
		m_VasInfoListType = other.m_VasInfoListType;
		{
            for (VasInformation x : other.m_VasInformation) {
                // Each entry is copied through its own copy constructor, and null entries stay
                // null, so the copy has the same length and order as the source.
                m_VasInformation.add(x != null ? new VasInformation(x) : null);
            }
		}
	}
	
    public VasInformationList (final com.velneria.timapi.protocol.XmlNode xmlNode) {
		m_VasInfoListType = null;
		m_VasInformation = new java.util.ArrayList<VasInformation>();
        m_VasInfoListType = xmlHasAttribute(xmlNode, "VasInfoListType") ? xmlGetAttribute(xmlNode, "VasInfoListType") : null;
        // Every sixml:VasInformation child becomes one entry in document order, and other child
        // elements are ignored.
        for (XmlNode xmlItem : xmlGetChildren(xmlNode, "sixml:VasInformation")) {
            m_VasInformation.add(new VasInformation(xmlItem));
        }
	}
	
	@Override
	public com.velneria.timapi.protocol.XmlNode toXmlNode () {
        final com.velneria.timapi.protocol.XmlNode xmlNode = new com.velneria.timapi.protocol.XmlNode("sixml:VasInformationList");

        
        // The attribute is set before the children are appended, and it is left out when null.
        if (m_VasInfoListType != null) {
            xmlSetAttribute(xmlNode, "VasInfoListType", m_VasInfoListType);
        }
        for (final VasInformation x : m_VasInformation) {
            xmlAddChild(xmlNode, "sixml:VasInformation", x);
        }
        return xmlNode;
    }
	
    /** 
     * @return Returns field m_VasInfoListType
     */
	public String getVasInfoListType() {
		return m_VasInfoListType;
	}
	
    /** 
     * @return Returns field m_VasInformation
     */
	public List<VasInformation> getVasInformation() {
		// Callers change the entries through this live list, since there is no setter for it.
		return m_VasInformation;
	}
	

    /** 
     * @param m_VasInfoListType   the new value for the field
     */
	public void setVasInfoListType(final String m_VasInfoListType) {
		this.m_VasInfoListType = m_VasInfoListType;
	}
	
    private String m_VasInfoListType;
    private final List<VasInformation> m_VasInformation;
}
