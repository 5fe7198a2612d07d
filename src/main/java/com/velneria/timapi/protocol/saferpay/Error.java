package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

/**
 * Within this package the simple name Error refers to this class, not java.lang.Error. Code here
 * that needs the JVM error type must use the qualified name.
 */
public class Error extends SaferpayContainer
{
	private String m_ErrorName = null;
	private String m_ErrorMessage = null;
	
	/**
	 * Default constructor
	 */
	public Error()
	{
		
	}
	
	/**
	 * Copy constructor
	 * @param source the instance to be cloned
	 */
	public Error(Error source)
	{
		super(source);
		
		m_ErrorName = source.m_ErrorName;
		m_ErrorMessage = source.m_ErrorMessage;
	}
		
	/**
	 * JsonNode constructor
	 * @param source the JsonNode to parse
	 */
	public Error(JsonNode source)
	{		
		// Both keys are optional; a missing key leaves its field null.
		if(jsonHasChild(source, "ErrorName"))
			m_ErrorName = jsonGetChild(source, "ErrorName").<String>getValue();
		if(jsonHasChild(source, "ErrorMessage"))
			m_ErrorMessage = jsonGetChild(source, "ErrorMessage").<String>getValue();
	}
	
	/**
	 * Converts the object into a JsonNode
	 * @return the JsonNode representing the object
	 */
	@Override
	public JsonNode toJsonNode()
	{			
		JsonNode json = new JsonNode("Error");
		
		// Null fields are omitted, so an instance built with the default constructor yields an
		// empty "Error" node.
		if(m_ErrorName != null)
			jsonAddChild(json, "ErrorName", m_ErrorName);
		if(m_ErrorMessage != null)
			jsonAddChild(json, "ErrorMessage", m_ErrorMessage);

		return json;
	}

	
	/**
	 * Retrieves the value: Error message
	 * @return the value: Error message
	 */
	public String getErrorMessage()
	{
		return this.m_ErrorMessage;
	}
	
	/**
	 * Retrieves the value: Error name
	 * @return the value: Error name
	 */
	public String getErrorName()
	{
		return this.m_ErrorName;
	}
	
	/**
	 * Set the value: Error message
	 * @param m_ErrorMessage the value: Error message
	 */
	public void setErrorMessage(String m_ErrorMessage)
	{
		this.m_ErrorMessage = m_ErrorMessage;
	}
	
	/**
	 * Set the value: Error name
	 * @param m_ErrorName the value: Error name
	 */
	public void setErrorName(String m_ErrorName)
	{
		this.m_ErrorName = m_ErrorName;
	}

}
