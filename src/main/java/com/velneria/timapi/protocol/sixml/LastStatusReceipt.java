/*
 * Reads all sixml:Receipt and sixml:ReceiptItems children of a sixml:LastStatusReceipt node into
 * two separate lists and writes them back, list by list.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class LastStatusReceipt extends SixmlContainer {
	/**
	 * Both lists are final and exposed directly by their getters, so entries are added or removed
	 * through the returned lists.
	 */
	final private List<Receipt> m_Receipt  = new ArrayList<Receipt>();
	final private List<ReceiptItems> m_ReceiptItems  = new ArrayList<ReceiptItems>();
	public LastStatusReceipt(){
	}
	public LastStatusReceipt(LastStatusReceipt other){
		super(other);
		for (Receipt val : other.m_Receipt) {
			m_Receipt.add((val!= null) ? new Receipt(val) : null);
		}
		for (ReceiptItems val : other.m_ReceiptItems) {
			m_ReceiptItems.add((val!= null) ? new ReceiptItems(val) : null);
		}
	}
	public LastStatusReceipt(XmlNode xmlNode){
		for(XmlNode childNode : xmlGetChildren(xmlNode,"sixml:Receipt"))
		m_Receipt.add(new Receipt(childNode));
		for(XmlNode childNode : xmlGetChildren(xmlNode,"sixml:ReceiptItems"))
		m_ReceiptItems.add(new ReceiptItems(childNode));
	}
	@Override
	public XmlNode toXmlNode(){
		XmlNode result = new XmlNode("sixml:LastStatusReceipt"); ;
		// All Receipt children are written before any ReceiptItems child, so a source where the
		// two kinds alternate comes back grouped by kind.
		for (Receipt val : m_Receipt) {
			xmlAddChild(result,"sixml:Receipt", val);
		}
		for (ReceiptItems val : m_ReceiptItems) {
			xmlAddChild(result,"sixml:ReceiptItems", val);
		}
		return result;
	}
	public List<Receipt> getReceipt( ) {
		return m_Receipt;
	}
	public List<ReceiptItems> getReceiptItems( ) {
		return m_ReceiptItems;
	}
}
