package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

/**
 * PreAuth is a boxed Boolean, so null ("not set") is kept distinct from false.
 */
public class Options extends SaferpayContainer
{
	private Boolean m_PreAuth = null;
	
	/**
	 * Default constructor
	 */
	public Options()
	{
		
	}
	
	/**
	 * Copy constructor
	 * @param source the instance to be cloned
	 */
	public Options(Options source)
	{
		super(source);
		
		m_PreAuth = source.m_PreAuth;
	}
		
	/**
	 * JsonNode constructor
	 * @param source the JsonNode to parse
	 */
	public Options(JsonNode source)
	{		
		// A missing key leaves PreAuth null rather than false.
		if(jsonHasChild(source, "PreAuth"))
			m_PreAuth = jsonGetChild(source, "PreAuth").<Boolean>getValue();
	}
	
	/**
	 * Converts the object into a JsonNode
	 * @return the JsonNode representing the object
	 */
	@Override
	public JsonNode toJsonNode()
	{			
		JsonNode json = new JsonNode("Options");
		
		// Only null is omitted; an explicit false is still written.
		if(m_PreAuth != null)
			jsonAddChild(json, "PreAuth", m_PreAuth);

		return json;
	}

	
	/**
	 * Retrieves the value: Pre-authorization
	 * @return the value: Pre-authorization
	 */
	public Boolean getPreAuth()
	{
		return this.m_PreAuth;
	}
	
	/**
	 * Set the value: Pre-authorization
	 * @param value the value: Pre-authorization
	 */
	public void setPreAuth(Boolean value)
	{
		this.m_PreAuth = value;
	}
}
