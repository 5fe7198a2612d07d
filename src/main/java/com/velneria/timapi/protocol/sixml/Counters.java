/*
 * Holds a sixml:Counters element: an optional counter type string, two optional Long sequence
 * counters and a list of Counter children. The XmlNode constructor reads each attribute only when
 * it is present and wraps each sixml:Counter child in a Counter. toXmlNode rebuilds the element
 * from the same fields, so an attribute that was absent when parsed stays absent when written
 * back.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

public class Counters extends SixmlContainer {
	// Attributes
	private String			m_CounterType		= null;
	/**
	 * Null means the attribute is absent and is not written. A present but empty attribute parses
	 * to 0 and is written back as "0".
	 */
	private Long 			m_ActSeqCounter		= null;
	private Long 			m_PeriodSeqCounter	= null;

	// Child elements
	private final List<Counter>	m_Counter			= new ArrayList<Counter>();

	public Counters() {}

	public Counters(Counters src) {
		super(src);
		this.m_CounterType		= src.m_CounterType;
		this.m_ActSeqCounter	= src.m_ActSeqCounter;
		this.m_PeriodSeqCounter	= src.m_PeriodSeqCounter;

		// Each child goes through Counter's copy constructor, so edits to the copy don't reach
		// src. Null entries stay null at the same position.
		for (Counter elem : src.m_Counter) this.m_Counter.add((elem != null) ? new Counter(elem) : null);
	}

	public Counters(XmlNode src) {
		if (xmlHasAttribute(src, "CounterType")) {
			this.m_CounterType		= xmlGetAttribute(src, "CounterType");
		}
		if (xmlHasAttribute(src, "ActSeqCounter")) {
			// Non-numeric text makes Long.parseLong throw NumberFormatException out of this
			// constructor.
			this.m_ActSeqCounter	= xmlGetAttribute(src, "ActSeqCounter").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(src, "ActSeqCounter"));
		}
		if (xmlHasAttribute(src, "PeriodSeqCounter")) {
			this.m_PeriodSeqCounter	= xmlGetAttribute(src, "PeriodSeqCounter").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(src, "PeriodSeqCounter"));
		}

		for (XmlNode elem : xmlGetChildren(src, "sixml:Counter")) {
			m_Counter.add(new Counter(elem));
		}
	}

	public XmlNode toXmlNode() {
		XmlNode e = new XmlNode("sixml:Counters");
		if (this.m_CounterType != null) {
			xmlSetAttribute(e, "CounterType", this.m_CounterType);
		}
		if (this.m_ActSeqCounter != null) {
			xmlSetAttribute(e, "ActSeqCounter", this.m_ActSeqCounter.toString());
		}
		if (this.m_PeriodSeqCounter != null) {
			xmlSetAttribute(e, "PeriodSeqCounter", this.m_PeriodSeqCounter.toString());
		}

		for (Counter i : this.m_Counter) {
			xmlAddChild(e, "sixml:Counter", i);
		}

		return e;
	}

	public Long getActSeqCounter() {
		return this.m_ActSeqCounter;

	}

	/**
	 * Returns the live list, not a copy, so adding or removing entries here changes what toXmlNode
	 * emits.
	 */
	public List<Counter> getCounter() {
		return this.m_Counter;
	}

	public String getCounterType() {
		return this.m_CounterType;
	}

	public Long getPeriodSeqCounter() {
		return this.m_PeriodSeqCounter;
	}

	public void setActSeqCounter(Long _ActSeqCounter) {
		this.m_ActSeqCounter = _ActSeqCounter;
	}

	public void setCounterType(String _CounterType) {
		this.m_CounterType = _CounterType;
	}

	public void setPeriodSeqCounter(Long _PeriodSeqCounter) {
		this.m_PeriodSeqCounter = _PeriodSeqCounter;
	}
}
