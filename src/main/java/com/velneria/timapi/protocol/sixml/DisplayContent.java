/*
 * Wraps a sixml:DisplayContent element as an ordered list of DisplayLine objects. Each
 * sixml:DisplayLine child becomes one entry, and toXmlNode writes the entries back in list order.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class DisplayContent extends SixmlContainer {
	// Child elements
	private final List<DisplayLine>	m_DisplayLine		= new ArrayList<DisplayLine>();

	public DisplayContent() {}

	public DisplayContent(DisplayContent src) {
		super(src);
		// Copies each line through DisplayLine's copy constructor and keeps null entries as null.
		for (DisplayLine elem : src.m_DisplayLine) this.m_DisplayLine.add((elem != null) ? new DisplayLine(elem) : null);
	}

	public DisplayContent(XmlNode src) {
		for (XmlNode elem : xmlGetChildren(src, "sixml:DisplayLine")) {
			m_DisplayLine.add(new DisplayLine(elem));
		}
	}

	public XmlNode toXmlNode() {
		XmlNode e = new XmlNode("sixml:DisplayContent");
		for (DisplayLine i : this.m_DisplayLine) {
			xmlAddChild(e, "sixml:DisplayLine", i);
		}
		return e;
	}

	public List<DisplayLine> getDisplayLine() {
		return this.m_DisplayLine;
	}
}
