/*
 * Wraps a sixml:CurrencyList element as a list of CurrencyItem objects. They are parsed from the
 * sixml:CurrencyItem children in the order xmlGetChildren returns them, and toXmlNode writes them
 * back in list order.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class CurrencyList extends SixmlContainer {
	// Child elements
	private final List<CurrencyItem>	m_CurrencyItem		= new ArrayList<CurrencyItem>();

	public CurrencyList() {}

	public CurrencyList(CurrencyList src) {
		super(src);
		for (CurrencyItem elem : src.m_CurrencyItem) this.m_CurrencyItem.add((elem != null) ? new CurrencyItem(elem) : null);
	}

	public CurrencyList(XmlNode src) {
		for (XmlNode elem : xmlGetChildren(src, "sixml:CurrencyItem")) {
			m_CurrencyItem.add(new CurrencyItem(elem));
		}
	}
	
	@Override
	public XmlNode toXmlNode() {
		XmlNode e = new XmlNode("sixml:CurrencyList");
		for (CurrencyItem i : this.m_CurrencyItem) {
			xmlAddChild(e, "sixml:CurrencyItem", i);
		}
		return e;
	}

	/**
	 * Returns the live list, so callers add or remove items here and toXmlNode picks up the
	 * change.
	 */
	public List<CurrencyItem> getCurrencyItem() {
		return this.m_CurrencyItem;
	}
}
