package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class SubTransaction extends SixmlContainer {
	public SubTransaction() {
		m_Function = null;
		m_Amount = null;
		m_Rate = null;
		m_RateExponent = null;
	}
	
	/**
	 * Amount is copied deeply; the remaining fields are immutable and shared.
	 */
	public SubTransaction(SubTransaction copyFrom) {
		super(copyFrom);
		m_Function = copyFrom.m_Function;
		m_Amount = copyFrom.m_Amount != null ? new Amount(copyFrom.m_Amount) : null;
		m_Rate = copyFrom.m_Rate;
		m_RateExponent = copyFrom.m_RateExponent;
	}
	
	/**
	 * Every field stays null unless its attribute or child is present.
	 */
	public SubTransaction(XmlNode elem) {
		m_Function = null;
		m_Amount = null;
		m_Rate = null;
		m_RateExponent = null;
		
		if(xmlHasAttribute(elem, "Function"))
			m_Function = xmlGetAttribute(elem, "Function");
		if (xmlHasChild(elem, "sixml:Amount"))
			m_Amount = new Amount(xmlGetChild(elem, "sixml:Amount"));
		// An empty Rate or RateExponent becomes 0. For example, Rate="150" with RateExponent=""
		// gives 150 and 0, and toXmlNode writes them back as "150" and "0".
		if(xmlHasAttribute(elem, "Rate"))
			m_Rate = !xmlGetAttribute(elem, "Rate").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "Rate")) : 0 ;
		if(xmlHasAttribute(elem, "RateExponent"))
			m_RateExponent = !xmlGetAttribute(elem, "RateExponent").isEmpty() ? Long.parseLong(xmlGetAttribute(elem, "RateExponent")) : 0 ;
	}
	
	/**
	 * Amount is a child element, while Function, Rate and RateExponent are attributes. Any null
	 * field is left out.
	 */
	public XmlNode toXmlNode() {
		XmlNode elem = new XmlNode("sixml:SubTransaction");
		if (m_Function != null)
			xmlSetAttribute(elem, "Function", m_Function);
		if (m_Amount != null)
			xmlAddChild(elem, "sixml:Amount", m_Amount);
		if (m_Rate != null)
			xmlSetAttribute(elem, "Rate", m_Rate.toString());
		if (m_RateExponent != null)
			xmlSetAttribute(elem, "RateExponent", m_RateExponent.toString());
		
		return elem;
	}
	
	/**
	 * Amount of the sub transaction.
	 */
	public Amount getAmount() {
		return m_Amount;
	}

	/**
	 * Function of the sub transaction.
	 */
	public String getFunction() {
		return m_Function;
	}

	/**
	 * Rate of the sub transaction, expressed as an integer.
	 */
	public Long getRate() {
		return m_Rate;
	}

	/**
	 * Exponent belonging to the rate.
	 */
	public Long getRateExponent() {
		return m_RateExponent;
	}

	/**
	 * Amount of the sub transaction.
	 */
	public void setAmount(Amount value) {
		m_Amount = value;
	}

	/**
	 * Function of the sub transaction.
	 */
	public void setFunction(String value) {
		m_Function = value;
	}

	/**
	 * Rate of the sub transaction, expressed as an integer.
	 */
	public void setRate(Long value) {
		m_Rate = value;
	}

	/**
	 * Exponent belonging to the rate.
	 */
	public void setRateExponent(Long value) {
		m_RateExponent = value;
	}

	private String m_Function = null;
	private Amount m_Amount = null;
	private Long m_Rate = null;
	private Long m_RateExponent = null;
}
