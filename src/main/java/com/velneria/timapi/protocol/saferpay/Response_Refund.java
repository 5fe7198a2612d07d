/*
 * Holds the reply to a refund request: the response header, the resulting transaction, the payment
 * means and an optional DCC block. Parsing builds each nested object from the same-named child of
 * the JsonNode and creates Dcc only when that key exists. toJsonNode emits the keys in the same
 * order under a Response root and skips Dcc when it is null. Copying creates new nested objects
 * for every non-null field, so the two messages hold separate nested instances.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;

public class Response_Refund extends SaferpayMessage
{
	private ResponseHeader m_ResponseHeader = null;
	private Transaction m_Transaction = null;
	private PaymentMeans m_PaymentMeans = null;
	private Dcc m_Dcc = null;
	
	public Response_Refund()
	{
	}
	
	public Response_Refund (Response_Refund src)
	{
		super (src);

		// Each nested object goes through its own copy constructor; a null field stays null
		// instead of being passed in.
		m_ResponseHeader = (src.m_ResponseHeader == null) ? null : new ResponseHeader (src.m_ResponseHeader);
		m_Transaction = (src.m_Transaction == null) ? null : new Transaction (src.m_Transaction);
		m_PaymentMeans = (src.m_PaymentMeans == null) ? null : new PaymentMeans (src.m_PaymentMeans);
		m_Dcc = (src.m_Dcc == null) ? null : new Dcc (src.m_Dcc);
	}
	
	public Response_Refund (final JsonNode update)
	{
		// Parse update
		m_ResponseHeader = new ResponseHeader (jsonGetChild (update, "ResponseHeader"));

		m_Transaction = new Transaction (jsonGetChild (update, "Transaction"));

		m_PaymentMeans = new PaymentMeans (jsonGetChild (update, "PaymentMeans"));

		// Dcc is the only optional key; the other three are read whether present or not.
		if (jsonHasChild (update, "Dcc"))
		{
			m_Dcc = new Dcc (jsonGetChild (update, "Dcc"));
		}
	}
	
	@Override
	public JsonNode toJsonNode ()
	{
		JsonNode result = new JsonNode ("Response");
		
		jsonAddChild (result, "ResponseHeader", m_ResponseHeader);

		jsonAddChild (result, "Transaction", m_Transaction);
		
		jsonAddChild (result, "PaymentMeans", m_PaymentMeans);
		
		if (m_Dcc != null)
		{
			jsonAddChild (result, "Dcc", m_Dcc);
		}
		
		return result;
	}

	/**
	 * DCC (Dynamic Currency Conversion) data.
	 */
	public Dcc getDcc()
	{
		return m_Dcc;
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
	 * The properties of the transaction
	 */
	public Transaction getTransaction()
	{
		return m_Transaction;
	}

	public void setDcc (Dcc value)
	{
		m_Dcc = value;
	}

	public void setPaymentMeans (PaymentMeans value)
	{
		m_PaymentMeans = value;
	}

	public void setResponseHeader (ResponseHeader value)
	{
		m_ResponseHeader = value;
	}

	public void setTransaction (Transaction value)
	{
		m_Transaction = value;
	}
}
