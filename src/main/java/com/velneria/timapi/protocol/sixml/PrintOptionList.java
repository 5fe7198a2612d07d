/*
 * Holds an ordered list of PrintOptions and maps it to a sixml:PrintOptionList element, with one
 * sixml:PrintOptions child per entry.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PrintOptionList extends SixmlContainer
{
    private final List<PrintOptions> m_PrintOptions = new ArrayList<PrintOptions>();

    public PrintOptionList()
    {
    }

    public PrintOptionList(PrintOptionList obj)
    {
        super(obj);
        Iterator<PrintOptions> iteratorPrintOptions = obj.m_PrintOptions.iterator();
        while (iteratorPrintOptions.hasNext())
        {
            PrintOptions objelemPrintOptions = iteratorPrintOptions.next();
            // Each entry is cloned through the PrintOptions copy constructor. Null entries are
            // carried over as null.
            this.m_PrintOptions.add(objelemPrintOptions != null ? new PrintOptions(objelemPrintOptions) : null);
        }
    }

    public PrintOptionList(XmlNode node)
    {
        // Entries are parsed in child order. With no matching children the list stays empty, and
        // the element is written back with no children.
        Iterator<XmlNode> it = xmlGetChildren(node, "sixml:PrintOptions").iterator();
        while (it.hasNext())
        {
            this.m_PrintOptions.add(new PrintOptions(it.next()));
        }
    }

    public XmlNode toXmlNode()
    {
        XmlNode node = new XmlNode("sixml:PrintOptionList");

        Iterator<PrintOptions> it = this.m_PrintOptions.iterator();
        while (it.hasNext())
        {
            xmlAddChild(node, "sixml:PrintOptions", it.next());
        }

        return node;
    }

    /**
     * Returns the live list, so callers edit the options in place.
     */
    public List<PrintOptions> getPrintOptions()
    {
        return this.m_PrintOptions;
    }
}
