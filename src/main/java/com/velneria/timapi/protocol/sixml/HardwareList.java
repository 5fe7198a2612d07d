/*
 * Wraps a list of Hardware entries as a sixml:HardwareList node. Parsing builds one Hardware per
 * sixml:Hardware child, and output writes one child per entry.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for Hardware elements
 */
public class HardwareList extends SixmlContainer
{
	private final List<Hardware> m_Hardware = new ArrayList<Hardware>();

	public HardwareList()
	{
	}

	public HardwareList(HardwareList other)
	{
		super(other);
		for (Hardware element : other.m_Hardware) {
			// Entries are copied through the Hardware copy constructor and nulls are kept, so list
			// edits don't cross over, but the copied entries still share their TimeDate objects.
			m_Hardware.add( (element != null) ? new Hardware(element) : null);
		}
	}

	public HardwareList(XmlNode node)
	{
		for (XmlNode child : xmlGetChildren( node, "sixml:Hardware" )) {
			m_Hardware.add( new Hardware(child) );
		}
	}

	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:HardwareList");
		for (Hardware element : m_Hardware ) {
			xmlAddChild( node, "sixml:Hardware", element);
		}

		return node;
	}

	public List<Hardware> getHardware()
	{
		// Returns the list itself, so callers add or remove entries through it.
		return m_Hardware;
	}

}
