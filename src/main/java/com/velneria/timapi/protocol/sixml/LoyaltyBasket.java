/*
 * Holds the LoyaltyItem entries of one basket in order and maps them to and from a
 * sixml:LoyaltyBasket node. Parsing creates a LoyaltyItem for each sixml:LoyaltyItem child.
 * Serialising appends each entry back as a sixml:LoyaltyItem child in the same order, and the copy
 * constructor clones every entry. Callers edit the basket through the list that getLoyaltyItem
 * returns, because the field is final and has no setter.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyBasket extends SixmlContainer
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
    private final List<LoyaltyItem> m_LoyaltyItem = new ArrayList<LoyaltyItem>();

    // ======================================================================
    // PUBLIC | Construction / Destruction
    // ======================================================================
    public LoyaltyBasket()
    {
    }

    public LoyaltyBasket(LoyaltyBasket oOther)
    {
        super(oOther);
        // A null slot is carried over as null rather than skipped, so positions stay aligned with
        // the source. Other entries become new LoyaltyItem objects through their copy constructor.
        for (LoyaltyItem oChild : oOther.m_LoyaltyItem)
            m_LoyaltyItem.add((oChild != null) ? new LoyaltyItem(oChild) : null);
    }

    public LoyaltyBasket(XmlNode xRoot)
    {
        for (XmlNode xChild : xmlGetChildren(xRoot, "sixml:LoyaltyItem")) {
            m_LoyaltyItem.add(new LoyaltyItem(xChild));
        }
    }

    @Override
    public XmlNode toXmlNode()
    {
        XmlNode xRoot = new XmlNode("sixml:LoyaltyBasket");
        for (LoyaltyItem oChild : m_LoyaltyItem) {
            xmlAddChild(xRoot, "sixml:LoyaltyItem", oChild);
        }

        return xRoot;
    }

    // ======================================================================
    // PUBLIC | Setter / Getter
    // ======================================================================
    public List<LoyaltyItem> getLoyaltyItem()
    {
        // The returned list is the live field, so items added here are serialised by toXmlNode.
        return m_LoyaltyItem;
    }

    // ======================================================================
    // PUBLIC | Operations
    // ======================================================================
    /*
     * There are none.
     */
}
