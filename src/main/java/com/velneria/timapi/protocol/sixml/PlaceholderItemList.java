/*
 * Keeps an ordered list of PlaceholderItem entries and maps it to a sixml:PlaceholderItemList
 * element, with one sixml:PlaceholderItem child per entry in list order. Parsing builds each entry
 * through PlaceholderItem's node constructor, and copying clones each entry through its copy
 * constructor.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlaceholderItemList extends SixmlContainer
{
    private final List<PlaceholderItem> m_PlaceholderItem = new ArrayList<PlaceholderItem>();

    public PlaceholderItemList()
    {
    }

    public PlaceholderItemList(PlaceholderItemList obj)
    {
        super(obj);
        Iterator<PlaceholderItem> iteratorPlaceholderItem = obj.m_PlaceholderItem.iterator();
        while (iteratorPlaceholderItem.hasNext())
        {
            PlaceholderItem objelemPlaceholderItem = iteratorPlaceholderItem.next();
            // Entries are cloned, so the two lists share no PlaceholderItem objects. A null entry
            // stays null in the copy.
            this.m_PlaceholderItem.add(objelemPlaceholderItem != null ? new PlaceholderItem(objelemPlaceholderItem) : null);
        }
    }

    public PlaceholderItemList(XmlNode node)
    {
        // Only children with this element name are read. With none, the list stays empty.
        Iterator<XmlNode> it = xmlGetChildren(node, "sixml:PlaceholderItem").iterator();
        while (it.hasNext())
        {
            this.m_PlaceholderItem.add(new PlaceholderItem(it.next()));
        }
    }

    public XmlNode toXmlNode()
    {
        XmlNode node = new XmlNode("sixml:PlaceholderItemList");

        Iterator<PlaceholderItem> it = this.m_PlaceholderItem.iterator();
        while (it.hasNext())
        {
            xmlAddChild(node, "sixml:PlaceholderItem", it.next());
        }

        return node;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes what toXmlNode
     * writes.
     */
    public List<PlaceholderItem> getPlaceholderItem()
    {
        return this.m_PlaceholderItem;
    }
}
