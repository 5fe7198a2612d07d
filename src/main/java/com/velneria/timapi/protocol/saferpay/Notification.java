package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

/**
 * Notification settings. All three fields are optional and omitted from the JSON when null.
 */
public class Notification extends SaferpayContainer
{
	private String m_MerchantEmail = null;
	private String m_PayerEmail = null;
	private String m_NotifyUrl = null;
	
	/**
	 * Default constructor
	 */
	public Notification()
	{
		
	}
	
	/**
	 * Copy constructor
	 * @param source the instance to be cloned
	 */
	public Notification(Notification source)
	{
		super(source);
		
		// Only immutable Strings, so sharing references with the source is enough for an
		// independent copy.
		m_MerchantEmail = source.m_MerchantEmail;
		m_PayerEmail = source.m_PayerEmail;
		m_NotifyUrl = source.m_NotifyUrl;
	}
		
	/**
	 * JsonNode constructor
	 * @param source the JsonNode to parse
	 */
	public Notification(JsonNode source)
	{		
		// Each key is read only when present; a missing key leaves the field null.
		if(jsonHasChild(source, "MerchantEmail"))
			m_MerchantEmail = jsonGetChild(source, "MerchantEmail").<String>getValue();
		if(jsonHasChild(source, "PayerEmail"))
			m_PayerEmail = jsonGetChild(source, "PayerEmail").<String>getValue();
		if(jsonHasChild(source, "NotifyUrl"))
			m_NotifyUrl = jsonGetChild(source, "NotifyUrl").<String>getValue();
	}
	
	/**
	 * Converts the object into a JsonNode
	 * @return the JsonNode representing the object
	 */
	@Override
	public JsonNode toJsonNode()
	{			
		// An instance with no fields set produces an empty "Notification" node.
		JsonNode json = new JsonNode("Notification");
		
		if(m_MerchantEmail != null)
			jsonAddChild(json, "MerchantEmail", m_MerchantEmail);
		if(m_PayerEmail != null)
			jsonAddChild(json, "PayerEmail", m_PayerEmail);
		if(m_NotifyUrl != null)
			jsonAddChild(json, "NotifyUrl", m_NotifyUrl);

		return json;
	}
	
	/**
	 * Retrieves the value: Merchant email
	 * @return the value: Merchant email
	 */
	public String getMerchantEmail()
	{
		return this.m_MerchantEmail;
	}
	
	/**
	 * Retrieves the value: Notify URL
	 * @return the value: Notify URL
	 */
	public String getNotifyUrl()
	{
		return this.m_NotifyUrl;
	}
	
	/**
	 * Retrieves the value: Payer email
	 * @return the value: Payer email
	 */
	public String getPayerEmail()
	{
		return this.m_PayerEmail;
	}
	
	/**
	 * Set the value: Merchant email
	 * @param value the value: Merchant email
	 */
	public void setMerchantEmail(final String value)
	{
		// Null here removes MerchantEmail from the next toJsonNode output.
		this.m_MerchantEmail = value;
	}
	
	/**
	 * Set the value: Notify URL
	 * @param value the value: Notify URL
	 */
	public void setNotifyUrl(final String value)
	{
		// Null here removes NotifyUrl from the next toJsonNode output.
		this.m_NotifyUrl = value;
	}
	
	/**
	 * Set the value: Payer email
	 * @param value the value: Payer email
	 */
	public void setPayerEmail(final String value)
	{
		// Null here removes PayerEmail from the next toJsonNode output.
		this.m_PayerEmail = value;
	}
}
