/*
 * Holds an ordered list of Setting entries and converts it to and from a sixml:SettingsList
 * element, with one sixml:Setting child per entry.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class SettingsList extends SixmlContainer {
	public SettingsList() {
	}
	
	public SettingsList(SettingsList copyFrom) {
		super(copyFrom);
		// Each entry is copied through the Setting copy constructor. Null entries stay null, so
		// the copy has the same size and order as the source.
		for (Setting x : copyFrom.m_Setting)
			m_Setting.add(x != null ? new Setting(x) : null);
	}
	
	public SettingsList(XmlNode elem) {
		for (XmlNode e : xmlGetChildren(elem, "sixml:Setting"))
			m_Setting.add(new Setting(e));
	}
	
	public XmlNode toXmlNode() {
		XmlNode elem = new XmlNode("sixml:SettingsList");
		for (Setting x : m_Setting)
			xmlAddChild(elem, "sixml:Setting", x);
		return elem;
	}

	public List<Setting> getSetting() {
		// Returns the backing list itself, so Settings added or removed here appear in the next
		// toXmlNode output.
		return m_Setting;
	}
	
	private final List<Setting> m_Setting = new ArrayList<Setting>();
}
