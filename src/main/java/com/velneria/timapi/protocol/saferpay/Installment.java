package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

/**
 * Initial is required in JSON. It is a boxed Boolean, so it is null until set or parsed.
 */
public class Installment extends SaferpayContainer
{
	private Boolean m_Initial = null;
	
	/**
	 * Default constructor
	 */
	public Installment()
	{
		
	}
	
	/**
	 * Copy constructor
	 * @param source the instance to be cloned
	 */
	public Installment(Installment source)
	{
		super(source);
		m_Initial = source.m_Initial;
	}
		
	/**
	 * JsonNode constructor
	 * @param source the JsonNode to parse
	 */
	public Installment(JsonNode source)
	{		
		// Read without a presence check, unlike the optional fields of other containers.
		m_Initial = jsonGetChild(source, "Initial").<Boolean>getValue();
	}
	
	/**
	 * Converts the object into a JsonNode
	 * @return the JsonNode representing the object
	 */
	@Override
	public JsonNode toJsonNode()
	{			
		JsonNode json = new JsonNode("Installment");
		
		// Always written, including when the value is still null.
		jsonAddChild(json, "Initial", m_Initial);

		return json;
	}

	
	/**
	 * Retrieves the value: Initial
	 * @return the value: Initial
	 */
	public Boolean getInitial()
	{
		return this.m_Initial;
	}
	
	/**
	 * Set the value: Initial
	 * @param value the value: Initial
	 */
	public void setInitial(Boolean value)
	{
		this.m_Initial = value;
	}

}
