/*
 * Holds an ordered list of ProtocolOption entries and maps it to a sixml:ProtocolOptionList
 * element, with one sixml:ProtocolOption child per entry in list order.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProtocolOptionList extends SixmlContainer
{
    private final List<ProtocolOption> m_ProtocolOption = new ArrayList<ProtocolOption>();

    public ProtocolOptionList()
    {
    }

    public ProtocolOptionList(ProtocolOptionList obj)
    {
        super(obj);
        Iterator<ProtocolOption> iteratorProtocolOption = obj.m_ProtocolOption.iterator();
        while (iteratorProtocolOption.hasNext())
        {
            ProtocolOption objelemProtocolOption = iteratorProtocolOption.next();
            // Cloning each entry means later edits to the source options do not reach this copy. A
            // null entry stays null.
            this.m_ProtocolOption.add(objelemProtocolOption != null ? new ProtocolOption(objelemProtocolOption) : null);
        }
    }

    public ProtocolOptionList(XmlNode node)
    {
        // Only children named sixml:ProtocolOption are read; any other children of the node are
        // passed over.
        Iterator<XmlNode> it = xmlGetChildren(node, "sixml:ProtocolOption").iterator();
        while (it.hasNext())
        {
            this.m_ProtocolOption.add(new ProtocolOption(it.next()));
        }
    }

    public XmlNode toXmlNode()
    {
        XmlNode node = new XmlNode("sixml:ProtocolOptionList");

        Iterator<ProtocolOption> it = this.m_ProtocolOption.iterator();
        while (it.hasNext())
        {
            // Entries are written in list order, so the order read in is the order written out.
            xmlAddChild(node, "sixml:ProtocolOption", it.next());
        }

        return node;
    }

    /**
     * Returns the live list without copying it.
     */
    public List<ProtocolOption> getProtocolOption()
    {
        return this.m_ProtocolOption;
    }
}
