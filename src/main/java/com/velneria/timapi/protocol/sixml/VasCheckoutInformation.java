/*
 * Maps a sixml:VasCheckoutInformation element to three optional parts and a repeatable list, and
 * builds the element again from them. Parsing from XML delegates each nested element to the
 * constructor of its own type. The copy constructor deep-copies the nested objects through their
 * copy constructors, so changes to a copy do not reach the source. toXmlNode emits children in a
 * fixed order: flag, loyalty information, coupons, then each VAS information list.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.XmlNode;

import java.util.List;

public class VasCheckoutInformation extends com.velneria.timapi.protocol.SixmlContainer {	
    public VasCheckoutInformation () {
		m_ProvideBasketFlag = null;
		m_LoyaltyInformationList = null;
		m_LoyaltyCouponList = null;
		// The list is created in every constructor and never replaced, so it is never null; an
		// empty list produces no child elements.
		m_VasInformationList = new java.util.ArrayList<VasInformationList>();
	}
	
    public VasCheckoutInformation (final VasCheckoutInformation other) {
		super(other);
		
		m_ProvideBasketFlag = null;
		m_LoyaltyInformationList = null;
		m_LoyaltyCouponList = null;
		m_VasInformationList = new java.util.ArrayList<VasInformationList>();
		m_ProvideBasketFlag = other.m_ProvideBasketFlag;
			// Copying through the nested copy constructors means changes to the copy's loyalty
			// data do not reach the source object.
			m_LoyaltyInformationList = other.m_LoyaltyInformationList != null ? new LoyaltyInformationList(other.m_LoyaltyInformationList) : null;
			m_LoyaltyCouponList = other.m_LoyaltyCouponList != null ? new LoyaltyCouponList(other.m_LoyaltyCouponList) : null;
		{
            // Null entries in the source list stay null in the copy instead of being skipped, so
            // list positions are preserved.
            for (VasInformationList x : other.m_VasInformationList) {
                m_VasInformationList.add(x != null ? new VasInformationList(x) : null);
            }
		}
	}
	
    public VasCheckoutInformation (final com.velneria.timapi.protocol.XmlNode xmlNode) {
		m_ProvideBasketFlag = null;
		m_LoyaltyInformationList = null;
		m_LoyaltyCouponList = null;
		m_VasInformationList = new java.util.ArrayList<VasInformationList>();
        // Only the exact text "1" yields true; "0", "true" or empty text yields false, and a
        // missing child element yields null.
        m_ProvideBasketFlag = xmlHasChild(xmlNode, "sixml:ProvideBasketFlag") ? xmlGetChild(xmlNode, "sixml:ProvideBasketFlag").getTextContent().equals("1") : null;
        m_LoyaltyInformationList = xmlHasChild(xmlNode, "sixml:LoyaltyInformationList") ? new LoyaltyInformationList(xmlGetChild(xmlNode, "sixml:LoyaltyInformationList")) : null;
        m_LoyaltyCouponList = xmlHasChild(xmlNode, "sixml:LoyaltyCouponList") ? new LoyaltyCouponList(xmlGetChild(xmlNode, "sixml:LoyaltyCouponList")) : null;
        // Each matching child becomes one entry, in document order; when there are no such
        // children the list stays empty.
        for (XmlNode xmlItem : xmlGetChildren(xmlNode, "sixml:VasInformationList")) {
            m_VasInformationList.add(new VasInformationList(xmlItem));
        }
	}
	
	@Override
	public com.velneria.timapi.protocol.XmlNode toXmlNode () {
        final com.velneria.timapi.protocol.XmlNode xmlNode = new com.velneria.timapi.protocol.XmlNode("sixml:VasCheckoutInformation");

        if (m_ProvideBasketFlag != null) {
            // The flag is written as "1" or "0", so a value read from "true" as false comes back
            // out as "0".
            xmlAddChild(xmlNode, "sixml:ProvideBasketFlag", m_ProvideBasketFlag ? "1" : "0");
        }
        if (m_LoyaltyInformationList != null) {
            xmlAddChild(xmlNode, "sixml:LoyaltyInformationList", m_LoyaltyInformationList);
        }
        if (m_LoyaltyCouponList != null) {
            xmlAddChild(xmlNode, "sixml:LoyaltyCouponList", m_LoyaltyCouponList);
        }
        // List entries always follow the single-valued children, whatever order they had in the
        // parsed input.
        for (final VasInformationList x : m_VasInformationList) {
            xmlAddChild(xmlNode, "sixml:VasInformationList", x);
        }
        return xmlNode;
    }
	
    /** 
     * @return Returns field m_LoyaltyCouponList
     */
	public LoyaltyCouponList getLoyaltyCouponList() {
		return m_LoyaltyCouponList;
	}
	
    /** 
     * @return Returns field m_LoyaltyInformationList
     */
	public LoyaltyInformationList getLoyaltyInformationList() {
		return m_LoyaltyInformationList;
	}
	
    /** 
     * @return Returns field m_ProvideBasketFlag
     */
	public Boolean getProvideBasketFlag() {
		return m_ProvideBasketFlag;
	}
	
    /** 
     * @return Returns field m_VasInformationList
     */
	public List<VasInformationList> getVasInformationList() {
		// This returns the live list, not a copy; with no setter, callers add or remove entries
		// through it.
		return m_VasInformationList;
	}
	

    /** 
     * @param m_LoyaltyCouponList   the new value for the field
     */
	public void setLoyaltyCouponList(final LoyaltyCouponList m_LoyaltyCouponList) {
		this.m_LoyaltyCouponList = m_LoyaltyCouponList;
	}
	
    /** 
     * @param m_LoyaltyInformationList   the new value for the field
     */
	public void setLoyaltyInformationList(final LoyaltyInformationList m_LoyaltyInformationList) {
		this.m_LoyaltyInformationList = m_LoyaltyInformationList;
	}
	
    /** 
     * @param m_ProvideBasketFlag   the new value for the field
     */
	public void setProvideBasketFlag(final Boolean m_ProvideBasketFlag) {
		this.m_ProvideBasketFlag = m_ProvideBasketFlag;
	}
	
    private Boolean m_ProvideBasketFlag;
    private LoyaltyInformationList m_LoyaltyInformationList;
    private LoyaltyCouponList m_LoyaltyCouponList;
    /**
     * Because the field is final, the list object stays the same for the instance's lifetime and
     * only its contents change.
     */
    private final List<VasInformationList> m_VasInformationList;
}
