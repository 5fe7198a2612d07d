/*
 * Keeps an ordered list of SubTransaction entries and maps it to and from a
 * sixml:SubTransactionList element, with one sixml:SubTransaction child per entry, in list order.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class SubTransactionList extends SixmlContainer {
	public SubTransactionList() {
	}
	
	public SubTransactionList(SubTransactionList copyFrom) {
		super(copyFrom);
		for (SubTransaction x : copyFrom.m_SubTransaction)
			m_SubTransaction.add(x != null ? new SubTransaction(x) : null);
	}
	
	public SubTransactionList(XmlNode elem) {
		for (XmlNode e : xmlGetChildren(elem, "sixml:SubTransaction"))
			m_SubTransaction.add(new SubTransaction(e));
	}
	
	public XmlNode toXmlNode() {
		XmlNode elem = new XmlNode("sixml:SubTransactionList");
		for (SubTransaction x : m_SubTransaction)
			xmlAddChild(elem, "sixml:SubTransaction", x);
		return elem;
	}

	/**
	 * Returns the backing list itself. The field is final, so the list object never changes, but
	 * its contents can be edited through this reference.
	 */
	public List<SubTransaction> getSubTransaction() {
		return m_SubTransaction;
	}
	
	private final List<SubTransaction> m_SubTransaction = new ArrayList<SubTransaction>();
}
