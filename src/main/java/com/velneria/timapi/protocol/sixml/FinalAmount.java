/*
 * Holds an integer amount as element text with optional Currency, Exponent and AdjustmentResult
 * attributes, read from and written to a sixml:FinalAmount node. Attributes left null are omitted
 * on output, while the amount itself is always written as text.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Final amount with optional currency, exponent and adjustment result.
 */
public class FinalAmount extends SixmlContainer
{
	private Long m_value = 0L;
	private String m_Currency = null;
	private Long m_Exponent = null;
	private Integer m_AdjustmentResult = null;

	public FinalAmount()
	{
	}

	public FinalAmount(FinalAmount other)
	{
		super(other);
		m_value = other.m_value;
		m_Currency = other.m_Currency;
		m_Exponent = other.m_Exponent;
		m_AdjustmentResult = other.m_AdjustmentResult;
	}

	public FinalAmount(XmlNode node)
	{
		// Empty text becomes 0 instead of failing, and any other non-numeric text makes
		// Long.parseLong throw NumberFormatException.
		m_value = (node.getTextContent().isEmpty()) ? 0L : Long.parseLong( node.getTextContent() );

		if (xmlHasAttribute( node, "Currency" )) {
			m_Currency = xmlGetAttribute( node, "Currency" );
		}

		if (xmlHasAttribute( node, "Exponent" )) {
			// An Exponent attribute that is present but empty is stored as 0 and written back as
			// Exponent="0" rather than empty. For example, Exponent="2" parses to 2L and is
			// written as "2".
			m_Exponent = (xmlGetAttribute( node, "Exponent" ).isEmpty()) ? 0L : Long.parseLong( xmlGetAttribute( node, "Exponent" ) );
		}

		if (xmlHasAttribute( node, "AdjustmentResult" )) {
			// Follows the same empty-as-zero rule as Exponent but is parsed as an int, so values
			// outside the int range throw NumberFormatException.
			m_AdjustmentResult = (xmlGetAttribute( node, "AdjustmentResult" ).isEmpty()) ? 0 : Integer.parseInt( xmlGetAttribute( node, "AdjustmentResult" ) );
		}
	}

	public XmlNode toXmlNode()
	{
		XmlNode node = new XmlNode("sixml:FinalAmount");
		node.setTextContent(m_value.toString());
		
		if (m_Currency != null) {
			xmlSetAttribute( node, "Currency", m_Currency);
		}

		if (m_Exponent != null) {
			xmlSetAttribute( node, "Exponent", m_Exponent.toString());
		}

		if (m_AdjustmentResult != null) {
			xmlSetAttribute( node, "AdjustmentResult", m_AdjustmentResult.toString());
		}

		return node;
	}

	public Integer getAdjustmentResult()
	{
		return m_AdjustmentResult;
	}

	public String getCurrency()
	{
		return m_Currency;
	}

	public Long getExponent()
	{
		return m_Exponent;
	}

	public Long getValue()
	{
		return m_value;
	}

	public void setAdjustmentResult(Integer AdjustmentResult)
	{
		m_AdjustmentResult = AdjustmentResult;
	}

	public void setCurrency(String Currency)
	{
		m_Currency = Currency;
	}

	public void setExponent(Long Exponent)
	{
		m_Exponent = Exponent;
	}

	public void setValue(Long value)
	{
		m_value = value;
	}

}
