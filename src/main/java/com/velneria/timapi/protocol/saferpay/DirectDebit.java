package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

/**
 * Both fields are treated as required. The JSON constructor reads them without a jsonHasChild
 * check, and toJsonNode always writes them.
 */
public class DirectDebit extends SaferpayContainer
{
	private String m_MandateId = null;
	private String m_CreditorId = null;
	
	/**
	 * Default constructor
	 */
	public DirectDebit()
	{
		
	}
	
	/**
	 * Copy constructor
	 * @param source the instance to be cloned
	 */
	public DirectDebit(DirectDebit source)
	{
		super(source);
		m_MandateId = source.m_MandateId;
		m_CreditorId = source.m_CreditorId;
	}
	
	/**
	 * JsonNode constructor
	 * @param source the JsonNode to parse
	 */
	public DirectDebit(JsonNode source)
	{
		// The type argument of getValue is inferred as String from the field being assigned.
		m_MandateId = jsonGetChild(source, "MandateId").getValue();
		m_CreditorId = jsonGetChild(source, "CreditorId").getValue();
	}
	
	/**
	 * Converts the object into a JsonNode
	 * @return the JsonNode representing the object
	 */
	@Override
	public JsonNode toJsonNode()
	{
		JsonNode json = new JsonNode("DirectDebit");
		
		// Written unconditionally, even when the field is still null from the default constructor.
		jsonAddChild(json, "MandateId", m_MandateId);
		jsonAddChild(json, "CreditorId", m_CreditorId);

		return json;
	}

	
	/**
	 * Retrieves the value: Creditor ID
	 * @return the value: Creditor ID
	 */
	public String getCreditorId()
	{
		return this.m_CreditorId;
	}
	
	/**
	 * Retrieves the value: Mandate ID
	 * @return the value: Mandate ID
	 */
	public String getMandateId()
	{
		return this.m_MandateId;
	}
	
	/**
	 * Set the value: Creditor ID
	 * @param m_CreditorId the value: Creditor ID
	 */
	public void setCreditorId(String m_CreditorId)
	{
		this.m_CreditorId = m_CreditorId;
	}
	
	/**
	 * Set the value: Mandate ID
	 * @param m_MandateId the value: Mandate ID
	 */
	public void setMandateId(String m_MandateId)
	{
		this.m_MandateId = m_MandateId;
	}

}
