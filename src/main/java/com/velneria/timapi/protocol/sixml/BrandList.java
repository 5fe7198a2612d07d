/*
 * Keeps an ordered list of Brand objects and maps it to a sixml:BrandList element, with one
 * sixml:Brand child per entry.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

/** List of brands. */
public class BrandList extends SixmlContainer {
	public BrandList() {
		m_Brand = new ArrayList<Brand>();
	}

	public BrandList(BrandList other) {
		super(other);
		m_Brand = new ArrayList<Brand>();
		// Each brand is copied in full, so edits to the copy do not reach the original, and null
		// entries stay null.
		for (Brand item : other.m_Brand) m_Brand.add(item != null ? new Brand(item) : null);
	}

	public BrandList(XmlNode source) {
		m_Brand = new ArrayList<Brand>();
		for (XmlNode item : xmlGetChildren(source, "sixml:Brand")) m_Brand.add(new Brand(item));
	}

	@Override
	public XmlNode toXmlNode() {
		XmlNode result = new XmlNode("sixml:BrandList");
		for (Brand item : m_Brand) xmlAddChild(result, "sixml:Brand", item);
		return result;
	}

	/**
	 * Returns the live list; brands added here are the ones toXmlNode writes.
	 */
	public List<Brand> getBrand() {
		return m_Brand;
	}

	private final List<Brand> m_Brand;
}
