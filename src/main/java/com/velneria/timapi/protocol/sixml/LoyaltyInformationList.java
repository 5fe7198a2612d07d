/*
 * Keeps LoyaltyInformation entries in order and converts them to and from a
 * sixml:LoyaltyInformationList node. Parsing builds one LoyaltyInformation from each
 * sixml:LoyaltyInformation child. toXmlNode appends each entry back under the same name, in list
 * order. The copy constructor clones each entry through LoyaltyInformation's copy constructor,
 * which shares the entries' byte arrays with the source. The list is edited only through the live
 * list that getLoyaltyInformation returns.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyInformationList extends SixmlContainer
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
    private final List<LoyaltyInformation> m_LoyaltyInformation = new ArrayList<LoyaltyInformation>();

    // ======================================================================
    // PUBLIC | Construction / Destruction
    // ======================================================================
    public LoyaltyInformationList()
    {
    }

    public LoyaltyInformationList(LoyaltyInformationList oOther)
    {
        super(oOther);
        for (LoyaltyInformation oChild : oOther.m_LoyaltyInformation)
            m_LoyaltyInformation.add((oChild != null) ? new LoyaltyInformation(oChild) : null);
    }

    public LoyaltyInformationList(XmlNode xRoot)
    {
        for (XmlNode xChild : xmlGetChildren(xRoot, "sixml:LoyaltyInformation")) {
            m_LoyaltyInformation.add(new LoyaltyInformation(xChild));
        }
    }

    @Override
    public XmlNode toXmlNode()
    {
        XmlNode xRoot = new XmlNode("sixml:LoyaltyInformationList");
        for (LoyaltyInformation oChild : m_LoyaltyInformation) {
            xmlAddChild(xRoot, "sixml:LoyaltyInformation", oChild);
        }

        return xRoot;
    }

    // ======================================================================
    // PUBLIC | Setter / Getter
    // ======================================================================
    public List<LoyaltyInformation> getLoyaltyInformation()
    {
        // Returns the final field itself, so additions made here are serialised by toXmlNode.
        return m_LoyaltyInformation;
    }

    // ======================================================================
    // PUBLIC | Operations
    // ======================================================================
    /*
     * There are none.
     */
}
