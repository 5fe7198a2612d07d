/*
 * Holds the reply to an alias insertion: the response header, the alias data and the payment
 * means. All three are required, so both the JsonNode constructor and toJsonNode handle them
 * unconditionally and in the same order, with a Response root on output. The copy constructor
 * gives the copy its own instance of each nested object that is not null.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;

public class Response_InsertAlias extends SaferpayMessage
{
	private ResponseHeader m_ResponseHeader = null;
	private Alias m_Alias = null;
	private PaymentMeans m_PaymentMeans = null;
	
	public Response_InsertAlias()
	{
	}
	
	public Response_InsertAlias (Response_InsertAlias src)
	{
		super (src);

		m_ResponseHeader = (src.m_ResponseHeader == null) ? null : new ResponseHeader (src.m_ResponseHeader);
		m_Alias = (src.m_Alias == null) ? null : new Alias (src.m_Alias);
		m_PaymentMeans = (src.m_PaymentMeans == null) ? null : new PaymentMeans (src.m_PaymentMeans);
	}
	
	public Response_InsertAlias (final JsonNode update)
	{
		// Parse update
		m_ResponseHeader = new ResponseHeader (jsonGetChild (update, "ResponseHeader"));

		// Read without a presence check, so the Alias constructor receives whatever jsonGetChild
		// returns for a missing key.
		m_Alias = new Alias (jsonGetChild (update, "Alias"));

		m_PaymentMeans = new PaymentMeans (jsonGetChild (update, "PaymentMeans"));
	}
	
	@Override
	public JsonNode toJsonNode ()
	{
		JsonNode result = new JsonNode ("Response");
		
		jsonAddChild (result, "ResponseHeader", m_ResponseHeader);
		
		jsonAddChild (result, "Alias", m_Alias);
		
		jsonAddChild (result, "PaymentMeans", m_PaymentMeans);
		
		return result;
	}

	/**
	 * Object containing the information about the alias.
	 */
	public Alias getAlias()
	{
		return m_Alias;
	}
	/**
	 * The properties of the payment means provided by the customer during the payment procedure.
	 */
	public PaymentMeans getPaymentMeans()
	{
		return m_PaymentMeans;
	}
	/**
	 * Data relevant for delivery and diagnostic/processing purposes.
	 */
	public ResponseHeader getResponseHeader()
	{
		return m_ResponseHeader;
	}

	/**
	 * Stored as given, without a copy, so later changes to the passed Alias show in this message.
	 */
	public void setAlias (Alias value)
	{
		m_Alias = value;
	}

	public void setPaymentMeans (PaymentMeans value)
	{
		m_PaymentMeans = value;
	}

	public void setResponseHeader (ResponseHeader value)
	{
		m_ResponseHeader = value;
	}
}
