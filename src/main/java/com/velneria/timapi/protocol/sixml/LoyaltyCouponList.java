/*
 * Holds LoyaltyCoupon entries in order and maps them to and from a sixml:LoyaltyCouponList node.
 * The XmlNode constructor parses each sixml:LoyaltyCoupon child into a LoyaltyCoupon, and
 * toXmlNode writes every entry back under the same child name in list order. The copy constructor
 * clones each coupon. Because the field is final and has no setter, callers change the list
 * through the instance that getLoyaltyCoupon returns.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyCouponList extends SixmlContainer
{
    // ======================================================================
    // Typedefs
    // ======================================================================
    /*
     * There are none.
     */

    // ======================================================================
    // Attributes
    // ======================================================================
    private final List<LoyaltyCoupon> m_LoyaltyCoupon = new ArrayList<LoyaltyCoupon>();

    // ======================================================================
    // PUBLIC | Construction / Destruction
    // ======================================================================
    public LoyaltyCouponList()
    {
    }

    public LoyaltyCouponList(LoyaltyCouponList oOther)
    {
        super(oOther);
        // Each non-null coupon is copied with LoyaltyCoupon's copy constructor and a null slot
        // stays null, so the copy's list and elements are separate from the source's.
        for (LoyaltyCoupon oChild : oOther.m_LoyaltyCoupon)
            m_LoyaltyCoupon.add((oChild != null) ? new LoyaltyCoupon(oChild) : null);
    }

    public LoyaltyCouponList(XmlNode xRoot)
    {
        for (XmlNode xChild : xmlGetChildren(xRoot, "sixml:LoyaltyCoupon")) {
            m_LoyaltyCoupon.add(new LoyaltyCoupon(xChild));
        }
    }

    @Override
    public XmlNode toXmlNode()
    {
        XmlNode xRoot = new XmlNode("sixml:LoyaltyCouponList");
        for (LoyaltyCoupon oChild : m_LoyaltyCoupon) {
            xmlAddChild(xRoot, "sixml:LoyaltyCoupon", oChild);
        }

        return xRoot;
    }

    // ======================================================================
    // PUBLIC | Setter / Getter
    // ======================================================================
    public List<LoyaltyCoupon> getLoyaltyCoupon()
    {
        // Returns the live list, not a copy, so edits here show up in the next toXmlNode call.
        return m_LoyaltyCoupon;
    }

    // ======================================================================
    // PUBLIC | Operations
    // ======================================================================
    /*
     * There are none.
     */
}
