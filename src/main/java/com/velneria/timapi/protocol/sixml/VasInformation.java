/*
 * Holds a text value and an optional VasInfoType attribute for a sixml:VasInformation element, and
 * converts them in both directions. Parsing copies the element text as it is, and toXmlNode writes
 * it back as text along with the attribute when one is set. The copy constructor shares the other
 * object's String references.
 */
package com.velneria.timapi.protocol.sixml;

public class VasInformation extends com.velneria.timapi.protocol.SixmlContainer {	
    public VasInformation () {
		// A new instance starts with empty text rather than null.
		m_value = "";
		m_VasInfoType = null;
	}
	
    public VasInformation (final VasInformation other) {
		super(other);
		
		m_value = "";
		m_VasInfoType = null;
		m_value = other.m_value;
		m_VasInfoType = other.m_VasInfoType;
	}
	
    public VasInformation (final com.velneria.timapi.protocol.XmlNode xmlNode) {
		m_value = "";
		m_VasInfoType = null;
        // The text is taken verbatim, so an empty element yields "" and no numeric parsing or
        // trimming is applied.
        m_value = xmlNode.getTextContent();
        m_VasInfoType = xmlHasAttribute(xmlNode, "VasInfoType") ? xmlGetAttribute(xmlNode, "VasInfoType") : null;
	}
	
	@Override
	public com.velneria.timapi.protocol.XmlNode toXmlNode () {
        final com.velneria.timapi.protocol.XmlNode xmlNode = new com.velneria.timapi.protocol.XmlNode("sixml:VasInformation");

        // The value is always written as text, even when it is the empty default.
        xmlNode.setTextContent(m_value);
        
        // A null type omits the attribute, which keeps it distinct from an empty attribute value.
        if (m_VasInfoType != null) {
            xmlSetAttribute(xmlNode, "VasInfoType", m_VasInfoType);
        }
        return xmlNode;
    }
	
    /** 
     * @return Returns field m_value
     */
	public String getValue() {
		return m_value;
	}
	
    /** 
     * @return Returns field m_VasInfoType
     */
	public String getVasInfoType() {
		return m_VasInfoType;
	}
	

    /** 
     * @param m_value   the new value for the field
     */
	public void setValue(final String m_value) {
		this.m_value = m_value;
	}
	
    /** 
     * @param m_VasInfoType   the new value for the field
     */
	public void setVasInfoType(final String m_VasInfoType) {
		this.m_VasInfoType = m_VasInfoType;
	}
	
    private String m_value;
    private String m_VasInfoType;
}
