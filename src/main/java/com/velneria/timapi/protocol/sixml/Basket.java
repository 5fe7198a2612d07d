/*
 * Holds the Item children and an optional numeric LoyaltyAuthResult child of a sixml:Basket
 * element, each Item parsed from and written to its own node in list order.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class Basket extends SixmlContainer
{
	private final List<Item> m_Item = new ArrayList<Item>();
	private Long m_LoyaltyAuthResult = null;
	
	public Basket()
	{
	}
	
	/**
	 * Each Item is copied through its own copy constructor into this object's list, with null
	 * entries staying null; the result is a separate list from the source.
	 */
	public Basket(Basket other)
	{
		super(other);
		for (Item item : other.m_Item)
		{
			m_Item.add(item != null ? new Item(item) : null);
		}
		m_LoyaltyAuthResult = other.m_LoyaltyAuthResult;
	}

	public Basket(XmlNode xml)
	{
		for (XmlNode node : xmlGetChildren(xml, "sixml:Item"))
		{
			m_Item.add(new Item(node));
		}
		if (xmlHasChild(xml, "sixml:LoyaltyAuthResult"))
		{
			m_LoyaltyAuthResult = !xmlGetChild(xml, "sixml:LoyaltyAuthResult").getTextContent().isEmpty() ? Long.parseLong(xmlGetChild(xml, "sixml:LoyaltyAuthResult").getTextContent()) : 0L;
		}
	}

	/**
	 * Items are added before LoyaltyAuthResult, which is added only when non-null.
	 */
	@Override
	public XmlNode toXmlNode()
	{
		XmlNode xml = new XmlNode("sixml:Basket");
		for (Item item : m_Item)
		{
			xmlAddChild(xml, "sixml:Item", item);
		}
		{
			if (m_LoyaltyAuthResult != null)
			{
				xmlAddChild(xml, "sixml:LoyaltyAuthResult", m_LoyaltyAuthResult.toString());
			}
		}
		return xml;
	}

	/**
	 * Returns the live list, so adding or removing items changes what toXmlNode writes.
	 */
	public List<Item> getItem()
	{
		return m_Item;
	}

	public Long getLoyaltyAuthResult()
	{
		return m_LoyaltyAuthResult;
	}

	public void setLoyaltyAuthResult(Long LoyaltyAuthResult)
	{
		m_LoyaltyAuthResult = LoyaltyAuthResult;
	}
}
