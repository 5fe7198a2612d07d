/*
 * Holds one brand's attributes, its applications and an optional currency list, and converts them
 * to and from a sixml:Brand XML node. Scalar fields stay null unless set or read from an attribute
 * present in the source. toXmlNode writes only the non-null ones, so absent attributes stay absent
 * after a round trip.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

import java.util.ArrayList;
import java.util.List;

/** Information about a brand. */
public class Brand extends SixmlContainer {
	public Brand() {
		m_BrandName = null;
		m_DccAvailable = null;
		m_PaymentProtocol = null;
		m_AcqId = null;
		m_LastInitDate = null;
		m_Application = new ArrayList<Application>();
		m_CurrencyList = null;
	}

	/**
	 * Makes new Application and CurrencyList objects and keeps null entries as null, but shares
	 * the same TimeDate reference with the other brand.
	 */
	public Brand(Brand other) {
		super(other);
		m_BrandName = other.m_BrandName;
		m_DccAvailable = other.m_DccAvailable;
		m_PaymentProtocol = other.m_PaymentProtocol;
		m_AcqId = other.m_AcqId;
		m_LastInitDate = other.m_LastInitDate;
		m_Application = new ArrayList<Application>();
		for (Application item : other.m_Application) {
			m_Application.add(item != null ? new Application(item) : null);
		}
		m_CurrencyList = other.m_CurrencyList != null ? new CurrencyList(other.m_CurrencyList) : null;
	}

	/**
	 * All fields start unset, so any attribute or child missing from the source leaves its field
	 * null or the list empty.
	 */
	public Brand(XmlNode source) {
		m_BrandName = null;
		m_DccAvailable = null;
		m_PaymentProtocol = null;
		m_AcqId = null;
		m_LastInitDate = null;
		m_Application = new ArrayList<Application>();
		m_CurrencyList = null;

		if (xmlHasAttribute(source, "BrandName"))
			m_BrandName = xmlGetAttribute(source, "BrandName");
		// Only the exact text "1" reads as true; any other value, such as "0" or "true", reads as
		// false, and toXmlNode writes true back as "1".
		if (xmlHasAttribute(source, "DccAvailable"))
			m_DccAvailable = xmlGetAttribute(source, "DccAvailable").equals("1");
		if (xmlHasAttribute(source, "PaymentProtocol"))
			m_PaymentProtocol = xmlGetAttribute(source, "PaymentProtocol");
		// An empty AcqId attribute becomes 0 rather than staying null, while a non-numeric value
		// makes Long.parseLong throw NumberFormatException.
		if (xmlHasAttribute(source, "AcqId"))
			m_AcqId = xmlGetAttribute(source, "AcqId").isEmpty() ? 0L : Long.parseLong(xmlGetAttribute(source, "AcqId"));
		// toXmlNode uses the same pattern, so a date read here is written back in the same form.
		if (xmlHasAttribute(source, "LastInitDate"))
			m_LastInitDate = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(source, "LastInitDate"));
		// Each sixml:Application child becomes one list entry, in document order.
		for (XmlNode item : xmlGetChildren(source, "sixml:Application")) m_Application.add(new Application(item));
		if (xmlHasChild(source, "sixml:CurrencyList"))
			m_CurrencyList = new CurrencyList(xmlGetChild(source, "sixml:CurrencyList"));
	}

	@Override
	public XmlNode toXmlNode() {
		XmlNode result = new XmlNode("sixml:Brand");
		if (m_BrandName != null) xmlSetAttribute(result, "BrandName", m_BrandName);
		if (m_DccAvailable != null) xmlSetAttribute(result, "DccAvailable",
							    m_DccAvailable ? "1" : "0");
		if (m_PaymentProtocol != null) xmlSetAttribute(result, "PaymentProtocol", m_PaymentProtocol);
		if (m_AcqId != null) xmlSetAttribute(result, "AcqId", m_AcqId.toString());
		if (m_LastInitDate != null)
			xmlSetAttribute(result, "LastInitDate", m_LastInitDate.format("yyyyMMdd'T'HHmmssZ"));
		// Applications are written in list order and come before the currency list.
		for (Application item : m_Application) xmlAddChild(result, "sixml:Application", item);
		if (m_CurrencyList != null) xmlAddChild(result, "sixml:CurrencyList", m_CurrencyList);
		return result;
	}

	public Long getAcqId() {
		return m_AcqId;
	}

	/**
	 * Returns the live list, so callers add or remove applications through it; the field is final
	 * and is never replaced.
	 */
	public List<Application> getApplication() {
		return m_Application;
	}

	public String getBrandName() {
		return m_BrandName;
	}

	public CurrencyList getCurrencyList() {
		return m_CurrencyList;
	}

	public Boolean getDccAvailable() {
		return m_DccAvailable;
	}

	public TimeDate getLastInitDate() {
		return m_LastInitDate;
	}

	public String getPaymentProtocol() {
		return m_PaymentProtocol;
	}

	public void setAcqId(Long AcqId) {
		m_AcqId = AcqId;
	}

	public void setBrandName(String BrandName) {
		m_BrandName = BrandName;
	}

	public void setCurrencyList(CurrencyList CurrencyList) {
		m_CurrencyList = CurrencyList;
	}

	public void setDccAvailable(Boolean DccAvailable) {
		m_DccAvailable = DccAvailable;
	}

	public void setLastInitDate(TimeDate LastInitDate) {
		m_LastInitDate = LastInitDate;
	}

	public void setPaymentProtocol(String PaymentProtocol) {
		m_PaymentProtocol = PaymentProtocol;
	}

	private String m_BrandName;
	private Boolean m_DccAvailable;
	private String m_PaymentProtocol;
	private Long m_AcqId;
	private TimeDate m_LastInitDate;
	private final List<Application> m_Application;
	private CurrencyList m_CurrencyList;
}
