package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;
import com.velneria.timapi.protocol.TimeDate;

public class Invoice extends SaferpayContainer
{
	private Payee m_Payee = null;
	private String m_ReasonForTransfer = null;
	private TimeDate m_DueDate = null;
	
	/**
	 * Default constructor
	 */
	public Invoice()
	{
		
	}
	
	/**
	 * Copy constructor
	 * @param source the instance to be cloned
	 */
	public Invoice(Invoice source)
	{
		super(source);
		// The Payee is deep-copied through its copy constructor, so editing the copy's Payee does
		// not affect the source. The due date TimeDate is shared.
		m_Payee = (source.m_Payee != null) ? new Payee(source.m_Payee) : null;
		m_ReasonForTransfer = source.m_ReasonForTransfer;
		m_DueDate = source.m_DueDate;
	}
		
	/**
	 * JsonNode constructor
	 * @param source the JsonNode to parse
	 */
	public Invoice(JsonNode source)
	{
		if(jsonHasChild(source, "Payee"))
			m_Payee = new Payee(jsonGetChild(source, "Payee"));
		if(jsonHasChild(source, "ReasonForTransfer"))
			m_ReasonForTransfer = jsonGetChild(source, "ReasonForTransfer").<String>getValue();
		if(jsonHasChild(source, "DueDate"))
			m_DueDate = new TimeDate("yyyy-MM-dd", jsonGetChild(source, "DueDate").<String>getValue());
	}
	
	/**
	 * Converts the object into a JsonNode
	 * @return the JsonNode representing the object
	 */
	@Override
	public JsonNode toJsonNode()
	{
		JsonNode json = new JsonNode("Invoice");
		
		if(m_Payee != null)
			jsonAddChild(json, "Payee", m_Payee);
		if(m_ReasonForTransfer != null)
			jsonAddChild(json, "ReasonForTransfer", m_ReasonForTransfer);
		if(m_DueDate != null)
			jsonAddChild(json, "DueDate", m_DueDate.format("yyyy-MM-dd"));

		return json;
	}
	
	/**
	 * Retrieves the value: Due date
	 * @return the value: Due date
	 */
	public TimeDate getDueDate()
	{
		return this.m_DueDate;
	}
	
	/**
	 * Retrieves the value: Payee
	 * @return the value: Payee
	 */
	public Payee getPayee()
	{
		return this.m_Payee;
	}
	
	/**
	 * Retrieves the value: Reason for transfer
	 * @return the value: Reason for transfer
	 */
	public String getReasonForTransfer()
	{
		return this.m_ReasonForTransfer;
	}
	
	/**
	 * Set the value: Due date
	 * @param value the value: Due date
	 */
	public void setDueDate(final TimeDate value)
	{
		this.m_DueDate = value;
	}
	
	/**
	 * Set the value: Payee
	 * @param value the value: Payee
	 */
	public void setPayee(final Payee value)
	{
		// Stores the reference without copying, unlike the copy constructor; later changes to the
		// passed Payee are visible here.
		this.m_Payee = value;
	}
	
	/**
	 * Set the value: Reason for transfer
	 * @param value the value: Reason for transfer
	 */
	public void setReasonForTransfer(final String value)
	{
		this.m_ReasonForTransfer = value;
	}

}
