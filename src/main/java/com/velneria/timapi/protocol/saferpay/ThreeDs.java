package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

/**
 * The '3DS Data' node of a pay init response.
 */
public class ThreeDs extends SaferpayContainer
{
	private Boolean m_Authenticated;
	private Boolean m_LiabilityShift;
	private String m_Xid;
	private String m_VerificationValue;

	/**
	 * Default constructor.
	 */
	public ThreeDs()
	{
		m_Authenticated = null;
		m_LiabilityShift = null;
		m_Xid = null;
		m_VerificationValue = null;
	}

	/**
	 * Contructor from source object.
	 *
	 * @param src Source object from which to copy data.
	 */
	public ThreeDs(ThreeDs src)
	{
		super(src);

		// All fields are Boolean or String, which are immutable, so copying the references is
		// enough for an independent copy.
		m_Authenticated = src.m_Authenticated;
		m_LiabilityShift = src.m_LiabilityShift;
		m_Xid = src.m_Xid;
		m_VerificationValue = src.m_VerificationValue;
	}

	/**
	 * Contructor from JSON.
	 *
	 * @param json JSON node
	 */
	public ThreeDs(JsonNode json)
	{
		// Unlike VerificationValue, these three keys are read without a jsonHasChild check, so the
		// input is expected to carry them. Authenticated and LiabilityShift must hold non-null
		// Booleans or the cast or booleanValue() throws.
		m_Authenticated = ((Boolean)jsonGetChild(json, "Authenticated").getValue()).booleanValue();
		m_LiabilityShift = ((Boolean)jsonGetChild(json, "LiabilityShift").getValue()).booleanValue();
		m_Xid = (String)jsonGetChild(json, "Xid").getValue();

		// VerificationValue is the only optional key; when absent the field keeps its default of
		// null.
		if (jsonHasChild(json,"VerificationValue"))
		{
			m_VerificationValue = (String)jsonGetChild(json, "VerificationValue").getValue();
		}
	}

	/**
	 * Returns the '3DS Data' node as JSON node.
	 *
	 * @return 3DS Data node.
	 */
	@Override
	public JsonNode toJsonNode()
	{
		JsonNode json = new JsonNode("ThreeDs");

		// These three are written unconditionally, even when null, mirroring the keys the JSON
		// constructor requires; only VerificationValue is skipped when null.
		jsonAddChild(json, "Authenticated", m_Authenticated);
		jsonAddChild(json, "LiabilityShift", m_LiabilityShift);
		jsonAddChild(json, "Xid", m_Xid);

		if (m_VerificationValue != null)
		{
			jsonAddChild(json, "VerificationValue", m_VerificationValue);
		}

		return json;
	}

	/**
	 * Get authenticated.
	 *
	 * @return authenticated.
	 */
	public Boolean getAuthenticated()
	{
		return m_Authenticated;
	}

	/**
	 * Get liability shift.
	 *
	 * @return liability shift.
	 */
	public Boolean getLiabilityShift()
	{
		return m_LiabilityShift;
	}

	/**
	 * Get verification value.
	 *
	 * @return verification value.
	 */
	public String getVerificationValue()
	{
		return m_VerificationValue;
	}

	/**
	 * Get 3DS Server Transaction ID.
	 *
	 * @return 3DS Server Transaction ID.
	 */
	public String getXid()
	{
		return m_Xid;
	}

	/**
	 * Set authenticated
	 *
	 * @param value New authenticated.
	 */
	public void setAuthenticated(Boolean value)
	{
		m_Authenticated = value;
	}

	/**
	 * Set liability shift
	 *
	 * @param value New liability shift.
	 */
	public void setLiabilityShift(Boolean value)
	{
		m_LiabilityShift = value;
	}

	/**
	 * Set verification value
	 *
	 * @param value New verification value.
	 */
	public void setVerificationValue(String value)
	{
		m_VerificationValue = value;
	}

	/**
	 * Set 3DS Server Transaction ID
	 *
	 * @param value New 3DS Server Transaction ID.
	 */
	public void setXid(String value)
	{
		m_Xid = value;
	}
}
