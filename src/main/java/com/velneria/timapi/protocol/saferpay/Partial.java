package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

/**
 * Type and OrderPartId are both treated as required. They are read without a presence check and
 * always written.
 */
public class Partial extends SaferpayContainer
{
	private String m_Type = null;
	private String m_OrderPartId = null;
	
	/**
	 * Default constructor
	 */
	public Partial()
	{
		
	}
	
	/**
	 * Copy constructor
	 * @param source the instance to be cloned
	 */
	public Partial(Partial source)
	{
		super(source);
		m_Type = source.m_Type;
		m_OrderPartId = source.m_OrderPartId;
	}
	
	/**
	 * JsonNode constructor
	 * @param source the JsonNode to parse
	 */
	public Partial(JsonNode source)
	{
		// getValue infers its type argument from the String field being assigned.
		m_Type = jsonGetChild(source, "Type").getValue();
		m_OrderPartId = jsonGetChild(source, "OrderPartId").getValue();
	}
	
	/**
	 * Converts the object into a JsonNode
	 * @return the JsonNode representing the object
	 */
	@Override
	public JsonNode toJsonNode()
	{
		JsonNode json = new JsonNode("Partial");
		
		// Written even when null, for example on an instance from the default constructor.
		jsonAddChild(json, "Type", m_Type);
		jsonAddChild(json, "OrderPartId", m_OrderPartId);

		return json;
	}

	
	/**
	 * Retrieves the value: Order part ID
	 * @return the value: Order part ID
	 */
	public String getOrderPartId()
	{
		return this.m_OrderPartId;
	}
	
	/**
	 * Retrieves the value: Type
	 * @return the value: Type
	 */
	public String getType()
	{
		return this.m_Type;
	}
	
	/**
	 * Set the value: Order part ID
	 * @param m_OrderPartId the value: Order part ID
	 */
	public void setOrderPartId(String m_OrderPartId)
	{
		this.m_OrderPartId = m_OrderPartId;
	}
	
	/**
	 * Set the value: Type
	 * @param m_Type the value: Type
	 */
	public void setType(String m_Type)
	{
		this.m_Type = m_Type;
	}

}
