/*
 * Wraps a sixml:EcrData element as a list of EcrInfo objects, parsed from the sixml:EcrInfo
 * children and written back in list order.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class EcrData extends SixmlContainer {
	// Child elements
	private final List<EcrInfo>			m_EcrInfo	= new ArrayList<EcrInfo>();

	public EcrData() {};

	public EcrData(EcrData src) {
		super(src);
		// Each EcrInfo is copied through its copy constructor, and null entries stay null.
		for (EcrInfo elem : src.m_EcrInfo) this.m_EcrInfo.add((elem != null) ? new EcrInfo(elem) : null);
	}

	public EcrData(XmlNode src) {
		for (XmlNode elem : xmlGetChildren(src, "sixml:EcrInfo")) {
			m_EcrInfo.add(new EcrInfo(elem));
		}
	}
	
	public XmlNode toXmlNode() {
		XmlNode e = new XmlNode("sixml:EcrData");
		for (EcrInfo i : this.m_EcrInfo) {
			xmlAddChild(e, "sixml:EcrInfo", i);
		}
		return e;
	}

	/**
	 * Returns the live list, so changes through it reach toXmlNode.
	 */
	public List<EcrInfo> getEcrInfo() {
		return this.m_EcrInfo;
	}
}
