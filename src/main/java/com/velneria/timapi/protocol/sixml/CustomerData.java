/*
 * Wraps a sixml:CustomerData element as a list of CustomerDataItem objects, one per
 * sixml:CustomerDataItem child, and writes them back in list order. The copy constructor copies
 * each item, so the two lists share no item objects.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class CustomerData extends SixmlContainer {
	// Child elements
	private final List<CustomerDataItem>	m_CustomerDataItem		= new ArrayList<CustomerDataItem>();

	public CustomerData() {}

	public CustomerData(CustomerData src) {
		super(src);
		for (CustomerDataItem elem : src.m_CustomerDataItem) this.m_CustomerDataItem.add((elem != null) ? new CustomerDataItem(elem) : null);
	}

	public CustomerData(XmlNode src) {
		for (XmlNode elem : xmlGetChildren(src, "sixml:CustomerDataItem")) {
			m_CustomerDataItem.add(new CustomerDataItem(elem));
		}
	}

	public XmlNode toXmlNode() {
		XmlNode e = new XmlNode("sixml:CustomerData");
		for (CustomerDataItem i : this.m_CustomerDataItem) {
			xmlAddChild(e, "sixml:CustomerDataItem", i);
		}
		return e;
	}

	/**
	 * Returns the live list, so changes made through it show up in the next toXmlNode.
	 */
	public List<CustomerDataItem> getCustomerDataItem() {
		return this.m_CustomerDataItem;
	}
}
