/*
 * Holds LoyaltyDiscount entries in order and converts them to and from a sixml:LoyaltyDiscountList
 * node. Parsing turns each sixml:LoyaltyDiscount child into a LoyaltyDiscount. toXmlNode emits
 * every entry back under the same name, keeping list order. The copy constructor clones each
 * entry. With a final field and no setter, the list is changed through the instance that
 * getLoyaltyDiscount returns.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyDiscountList extends SixmlContainer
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
    private final List<LoyaltyDiscount> m_LoyaltyDiscount = new ArrayList<LoyaltyDiscount>();

    // ======================================================================
    // PUBLIC | Construction / Destruction
    // ======================================================================
    public LoyaltyDiscountList()
    {
    }

    public LoyaltyDiscountList(LoyaltyDiscountList oOther)
    {
        super(oOther);
        // A null entry is copied as null. Every other entry becomes a new LoyaltyDiscount, so
        // edits to the copy's entries leave the source untouched.
        for (LoyaltyDiscount oChild : oOther.m_LoyaltyDiscount)
            m_LoyaltyDiscount.add((oChild != null) ? new LoyaltyDiscount(oChild) : null);
    }

    public LoyaltyDiscountList(XmlNode xRoot)
    {
        for (XmlNode xChild : xmlGetChildren(xRoot, "sixml:LoyaltyDiscount")) {
            m_LoyaltyDiscount.add(new LoyaltyDiscount(xChild));
        }
    }

    @Override
    public XmlNode toXmlNode()
    {
        XmlNode xRoot = new XmlNode("sixml:LoyaltyDiscountList");
        for (LoyaltyDiscount oChild : m_LoyaltyDiscount) {
            xmlAddChild(xRoot, "sixml:LoyaltyDiscount", oChild);
        }

        return xRoot;
    }

    // ======================================================================
    // PUBLIC | Setter / Getter
    // ======================================================================
    public List<LoyaltyDiscount> getLoyaltyDiscount()
    {
        // The live list is returned, so entries added or removed here change what toXmlNode
        // writes.
        return m_LoyaltyDiscount;
    }

    // ======================================================================
    // PUBLIC | Operations
    // ======================================================================
    /*
     * There are none.
     */
}
