/*
 * Keeps an ordered list of Statistic entries and maps it to and from a sixml:StatisticsList
 * element, with one sixml:Statistic child per entry.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class StatisticsList extends SixmlContainer {
	public StatisticsList() {
	}
	
	public StatisticsList(StatisticsList copyFrom) {
		super(copyFrom);
		// Null entries are carried over as null. Each other entry is copied into a new Statistic,
		// so later setter calls on the copy's entries leave the source unchanged.
		for (Statistic x : copyFrom.m_Statistic)
			m_Statistic.add(x != null ? new Statistic(x) : null);
	}
	
	public StatisticsList(XmlNode elem) {
		for (XmlNode e : xmlGetChildren(elem, "sixml:Statistic"))
			m_Statistic.add(new Statistic(e));
	}
	
	public XmlNode toXmlNode() {
		XmlNode elem = new XmlNode("sixml:StatisticsList");
		for (Statistic x : m_Statistic)
			xmlAddChild(elem, "sixml:Statistic", x);
		return elem;
	}

	public List<Statistic> getStatistic() {
		return m_Statistic;
	}
	
	private final List<Statistic> m_Statistic = new ArrayList<Statistic>();
}
