package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for wallet data.
 */
public class Wallet extends SaferpayContainer
{
	private String m_Type;
	private List<String> m_PaymentMethods;
	private Boolean m_RequestDeliveryAddress;
	private Boolean m_EnableAmountAdjustment;

	/**
	 * Default constructor.
	 */
	public Wallet()
	{
		m_Type = null;
		m_PaymentMethods = null;
		m_RequestDeliveryAddress = null;
		m_EnableAmountAdjustment = null;
	}

	/**
	 * Contructor from source object.
	 *
	 * @param src Source object from which to copy data.
	 */
	public Wallet(Wallet src)
	{
		super(src);

		m_Type = src.m_Type;

		// The list is copied into a fresh ArrayList so adding or removing methods on the copy
		// leaves the source list alone; the strings are shared, being immutable. A null list stays
		// null.
		if (src.m_PaymentMethods != null)
		{
			m_PaymentMethods = new ArrayList<String>();
			for (String value : src.m_PaymentMethods)
			{
				m_PaymentMethods.add(value);
			}
		}

		m_RequestDeliveryAddress = src.m_RequestDeliveryAddress;
		m_EnableAmountAdjustment = src.m_EnableAmountAdjustment;
	}

	/**
	 * Contructor from JSON.
	 *
	 * @param json JSON node
	 */
	public Wallet(JsonNode json)
	{
		m_Type = null;
		m_PaymentMethods = null;
		m_RequestDeliveryAddress = null;
		m_EnableAmountAdjustment = null;

		// Type is read without a presence check, so the input is expected to carry it; the other
		// keys are optional.
		m_Type = (String)jsonGetChild(json, "Type").getValue();

		if (jsonHasChild(json, "PaymentMethods"))
		{
			m_PaymentMethods = new ArrayList<String>();
			// Items keep their child order, and each child's value must be a String or the cast
			// throws. An empty PaymentMethods node gives an empty list, not null.
			for (JsonNode child: jsonGetChild(json, "PaymentMethods").getChildren())
			{
				m_PaymentMethods.add((String)child.getValue());
			}
		}

		if (jsonHasChild(json, "RequestDeliveryAddress"))
		{
			m_RequestDeliveryAddress = ((Boolean)jsonGetChild(json, "RequestDeliveryAddress").getValue()).booleanValue();
		}

		if (jsonHasChild(json, "EnableAmountAdjustment"))
		{
			m_EnableAmountAdjustment = ((Boolean)jsonGetChild(json, "EnableAmountAdjustment").getValue()).booleanValue();
		}
	}

	/**
	 * Returns the wallet data as JSON node.
	 *
	 * @return Wallet data node.
	 */
	@Override
	public JsonNode toJsonNode()
	{
		JsonNode json = new JsonNode("Wallet");

		jsonAddChild(json, "Type", m_Type);

		// A null list omits the key, while an empty list still writes an empty PaymentMethods
		// node.
		if (m_PaymentMethods != null)
		{
			JsonNode paymentMethods = new JsonNode("PaymentMethods");
			// Marked as non-dictionary before items are added, matching the list the JSON
			// constructor reads back through getChildren.
			paymentMethods.setIsDictionary(false);

			for (String value : m_PaymentMethods)
			{
				jsonAddListChild(paymentMethods, value);
			}

			json.getChildren().add(paymentMethods);
		}

		if (m_RequestDeliveryAddress != null)
		{
			jsonAddChild(json, "RequestDeliveryAddress", m_RequestDeliveryAddress);
		}

		if (m_EnableAmountAdjustment != null)
		{
			jsonAddChild(json, "EnableAmountAdjustment", m_EnableAmountAdjustment);
		}

		return json;
	}

	/**
	 * Returns the enable amount adjustment flag.
	 *
	 * @return The enable amount adjustment.
	 */
	public Boolean getEnableAmountAdjustment()
	{
		return m_EnableAmountAdjustment;
	}

	/**
	 * Returns the payment methods.
	 *
	 * @return The payment methods.
	 */
	public List<String> getPaymentMethods()
	{
		return m_PaymentMethods;
	}

	/**
	 * Returns the request delivery address flag.
	 *
	 * @return The request delivery address flag.
	 */
	public Boolean getRequestDeliveryAddress()
	{
		return m_RequestDeliveryAddress;
	}

	/**
	 * Returns the wallet type.
	 *
	 * @return The wallet type.
	 */
	public String getType()
	{
		return m_Type;
	}

	/**
	 * Sets the enable amount adjustment flag.
	 *
	 * @param value Up to date enable amount adjustment flag.
	 */
	public void setEnableAmountAdjustment(Boolean value)
	{
		m_EnableAmountAdjustment = value;
	}

	/**
	 * Sets the payment methods.
	 *
	 * @param value Up to date payment methods.
	 */
	public void setPaymentMethods(List<String> value)
	{
		// The caller's list is kept, not copied, and getPaymentMethods returns it as is, so
		// outside changes show up here.
		m_PaymentMethods = value;
	}

	/**
	 * Sets the request delivery address flag.
	 *
	 * @param value Up to date request delivery address flag.
	 */
	public void setRequestDeliveryAddress(Boolean value)
	{
		m_RequestDeliveryAddress = value;
	}

	/**
	 * Sets the type.
	 *
	 * @param value Up to date wallet type.
	 */
	public void setType(String value)
	{
		m_Type = value;
	}
}
