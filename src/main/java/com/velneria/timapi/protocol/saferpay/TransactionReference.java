package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

/**
 * Represents the "Transaction Reference" data.
 */
public class TransactionReference extends SaferpayContainer
{
	private String m_TransactionId;
	private String m_OrderId;

	/**
	 * Default constructor.
	 */
	public TransactionReference()
	{
		m_TransactionId = null;
		m_OrderId = null;
	}

	/**
	 * Contructor from source object.
	 *
	 * @param src Source object from which to copy data.
	 */
	public TransactionReference(TransactionReference src)
	{
		super(src);

		// Both fields are immutable Strings, so this shallow copy is independent of the source.
		m_TransactionId = src.m_TransactionId;
		m_OrderId = src.m_OrderId;
	}

	/**
	 * Contructor from JSON.
	 *
	 * @param json JSON node
	 */
	public TransactionReference(JsonNode json)
	{
		m_TransactionId = null;
		m_OrderId = null;

		// Both keys are optional; an empty node gives an instance with both fields null.
		if (jsonHasChild(json, "TransactionId"))
		{
			m_TransactionId = (String)jsonGetChild(json, "TransactionId").getValue();
		}

		if (jsonHasChild(json, "OrderId"))
		{
			m_OrderId = (String)jsonGetChild(json, "OrderId").getValue();
		}
	}

	/**
	 * Returns the Transaction Reference data as JSON node.
	 *
	 * @return Transaction reference data node.
	 */
	@Override
	public JsonNode toJsonNode()
	{
		JsonNode json = new JsonNode("TransactionReference");

		// Null fields are omitted, so an instance with both fields null yields an empty
		// TransactionReference node, and reading that back gives nulls again.
		if (m_TransactionId != null)
		{
			jsonAddChild(json, "TransactionId", m_TransactionId);
		}

		if (m_OrderId != null)
		{
			jsonAddChild(json, "OrderId", m_OrderId);
		}

		return json;
	}

	/**
	 * Returns the order id.
	 *
	 * @return The order id.
	 */
	public String getOrderId()
	{
		return m_OrderId;
	}

	/**
	 * Returns the transaction ID.
	 *
	 * @return The transaction ID.
	 */
	public String getTransactionId()
	{
		return m_TransactionId;
	}

	/**
	 * Sets the order id.
	 *
	 * @param value Up to date order id.
	 */
	public void setOrderId(String value)
	{
		m_OrderId = value;
	}

	/**
	 * Sets the transaction ID.
	 *
	 * @param value Up to date transaction ID.
	 */
	public void setTransactionId(String value)
	{
		m_TransactionId = value;
	}
}
