/*
 * Keeps an ordered list of LogProvider entries and converts it to and from a sixml:LogProviders
 * XML node. The XmlNode constructor adds one LogProvider for each sixml:LogProvider child that
 * xmlGetChildren returns. toXmlNode writes the entries back under that same child name, in list
 * order. There is no setter, so the list is filled by the constructors or through the live list
 * that getLogProvider returns.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class LogProviders extends SixmlContainer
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
    private final List<LogProvider> m_LogProvider = new ArrayList<LogProvider>();

    // ======================================================================
    // PUBLIC | Construction / Destruction
    // ======================================================================
    public LogProviders()
    {
    }

    public LogProviders(LogProviders oOther)
    {
        super(oOther);
        // Each non-null entry is rebuilt with LogProvider's copy constructor and a null entry
        // stays null. The new list therefore has its own elements, and adding to it leaves the
        // source list unchanged.
        for (LogProvider oChild : oOther.m_LogProvider)
            m_LogProvider.add((oChild != null) ? new LogProvider(oChild) : null);
    }

    public LogProviders(XmlNode xRoot)
    {
        for (XmlNode xChild : xmlGetChildren(xRoot, "sixml:LogProvider")) {
            m_LogProvider.add(new LogProvider(xChild));
        }
    }

    @Override
    public XmlNode toXmlNode()
    {
        XmlNode xRoot = new XmlNode("sixml:LogProviders");
        for (LogProvider oChild : m_LogProvider) {
            xmlAddChild(xRoot, "sixml:LogProvider", oChild);
        }

        return xRoot;
    }

    // ======================================================================
    // PUBLIC | Setter / Getter
    // ======================================================================
    public List<LogProvider> getLogProvider()
    {
        // Returns the final field itself, not a copy. Entries added or removed through it appear
        // in the next toXmlNode call.
        return m_LogProvider;
    }

    // ======================================================================
    // PUBLIC | Operations
    // ======================================================================
    /*
     * There are none.
     */
}
