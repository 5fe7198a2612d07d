package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;
import com.velneria.timapi.protocol.TimeDate;

/**
 * The Transaction node of a Saferpay transaction response.
 */
public class Transaction extends SaferpayContainer
{
	private String m_Type;
	private String m_Status;
	private String m_Id;
	private TimeDate m_Date;
	private Amount m_Amount;
	private String m_OrderId;
	private String m_AcquirerName;
	private String m_AcquirerReference;
	private String m_ApprovalCode;
	private DirectDebit m_DirectDebit;
	private Invoice m_Invoice;

	/**
	 * Default constructor.
	 */
	public Transaction()
	{
		m_Type = null;
		m_Status = null;
		m_Id = null;
		m_Date = null;
		m_Amount = null;
		m_OrderId = null;
		m_AcquirerName = null;
		m_AcquirerReference = null;
		m_ApprovalCode = null;
		m_DirectDebit = null;
		m_Invoice = null;
	}

	/**
	 * Contructor from src data.
	 *
	 * @param src Source object from which to copy data.
	 */
	public Transaction(Transaction src)
	{
		super(src);

		m_Type = src.m_Type;
		m_Status = src.m_Status;
		m_Id = src.m_Id;
		// TimeDate is assigned by reference, so source and copy share one instance; the other
		// plain fields are immutable Strings.
		m_Date = src.m_Date;
		// Amount, DirectDebit and Invoice go through their own copy constructors, so editing the
		// copy's nested objects leaves the source untouched; null stays null.
		m_Amount = (src.m_Amount != null) ? new Amount(src.m_Amount) : null;
		m_OrderId = src.m_OrderId;
		m_AcquirerName = src.m_AcquirerName;
		m_AcquirerReference = src.m_AcquirerReference;
		m_ApprovalCode = src.m_ApprovalCode;
		m_DirectDebit = (src.m_DirectDebit != null) ? new DirectDebit(src.m_DirectDebit) : null;
		m_Invoice = (src.m_Invoice != null) ? new Invoice(src.m_Invoice) : null;
	}

	/**
	 * Contructor from JSON node.
	 *
	 * @param json JSON node;
	 */
	public Transaction(JsonNode json)
	{
		// Every optional field below keeps this null when its key is absent.
		m_Type = null;
		m_Status = null;
		m_Id = null;
		m_Date = null;
		m_Amount = null;
		m_OrderId = null;
		m_AcquirerName = null;
		m_AcquirerReference = null;
		m_ApprovalCode = null;
		m_DirectDebit = null;
		m_Invoice = null;

		// Type, Status, Id, Date and Amount are read without a presence check, so the input is
		// expected to carry them; the keys after them are optional.
		m_Type = (String)jsonGetChild(json,"Type").getValue();
		m_Status = (String)jsonGetChild(json,"Status").getValue();
		m_Id = (String)jsonGetChild(json,"Id").getValue();
		// This pattern must stay identical to the one in toJsonNode, or a parsed date would not be
		// written back in the same form. It takes milliseconds and, through XXX, an offset such as
		// +01:00 or Z.
		m_Date = new TimeDate("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", (String)jsonGetChild(json,"Date").getValue());
		m_Amount = new Amount(jsonGetChild(json,"Amount"));

		if (jsonHasChild(json,"OrderId"))
		{
			m_OrderId = (String)jsonGetChild(json,"OrderId").getValue();
		}

		if (jsonHasChild(json,"AcquirerName"))
		{
			m_AcquirerName = (String)jsonGetChild(json,"AcquirerName").getValue();
		}

		if (jsonHasChild(json,"AcquirerReference"))
		{
			m_AcquirerReference = (String)jsonGetChild(json,"AcquirerReference").getValue();
		}

		if (jsonHasChild(json,"ApprovalCode"))
		{
			m_ApprovalCode = (String)jsonGetChild(json,"ApprovalCode").getValue();
		}

		if (jsonHasChild(json,"DirectDebit"))
		{
			m_DirectDebit = new DirectDebit(jsonGetChild(json,"DirectDebit"));
		}

		if (jsonHasChild(json,"Invoice"))
		{
			m_Invoice = new Invoice(jsonGetChild(json,"Invoice"));
		}
	}

	/**
	 * Returns transaction data as Json node.
	 *
	 * @return Json node representing this transaction.
	 */
	@Override
	public JsonNode toJsonNode()
	{
		// A Transaction built by the JSON constructor and written back yields the same keys, since
		// optional fields absent on input are null and skipped here.
		JsonNode json = new JsonNode("Transaction");

		// Required fields are written unconditionally, matching the JSON constructor; optional
		// ones below are written only when non-null.
		jsonAddChild(json, "Type", m_Type);
		jsonAddChild(json, "Status", m_Status);
		jsonAddChild(json, "Id", m_Id);
		// The date must be set before serializing: a null m_Date throws NullPointerException here,
		// which is the state a default-constructed Transaction is in.
		jsonAddChild(json, "Date", m_Date.format("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
		jsonAddChild(json, "Amount", m_Amount);

		if (m_OrderId != null)
		{
			jsonAddChild(json, "OrderId", m_OrderId);
		}

		if (m_AcquirerName != null)
		{
			jsonAddChild(json, "AcquirerName", m_AcquirerName);
		}

		if (m_AcquirerReference != null)
		{
			jsonAddChild(json, "AcquirerReference", m_AcquirerReference);
		}

		if (m_ApprovalCode != null)
		{
			jsonAddChild(json, "ApprovalCode", m_ApprovalCode);
		}

		if (m_DirectDebit != null)
		{
			jsonAddChild(json, "DirectDebit", m_DirectDebit);
		}

		if (m_Invoice != null)
		{
			jsonAddChild(json, "Invoice", m_Invoice);
		}

		return json;
	}

	/**
	 * Returns the acquirer name of the transaction.
	 *
	 * @return The acquirer name of the transaction.
	 */
	public String getAcquirerName()
	{
		return m_AcquirerName;
	}

	/**
	 * Returns the acquirer reference of the transaction.
	 *
	 * @return The acquirer reference of the transaction.
	 */
	public String getAcquirerReference()
	{
		return m_AcquirerReference;
	}

	/**
	 * Returns the amount of the transaction.
	 *
	 * @return The amount of the transaction.
	 */
	public Amount getAmount()
	{
		return m_Amount;
	}

	/**
	 * Returns the approval code of the transaction.
	 *
	 * @return The approval code of the transaction.
	 */
	public String getApprovalCode()
	{
		return m_ApprovalCode;
	}

	/**
	 * Returns the date of the transaction.
	 *
	 * @return The date of the transaction.
	 */
	public TimeDate getDate()
	{
		return m_Date;
	}

	/**
	 * Returns the direct debit data.
	 *
	 * @return The direct debit data.
	 */
	public DirectDebit getDirectDebit()
	{
		return m_DirectDebit;
	}

	/**
	 * Returns the ID of the transaction.
	 *
	 * @return The ID of the transaction.
	 */
	public String getId()
	{
		return m_Id;
	}

	/**
	 * Returns the invoice data of the transaction.
	 *
	 * @return The invoice data of the transaction.
	 */
	public Invoice getInvoice()
	{
		return m_Invoice;
	}

	/**
	 * Returns the order ID of the transaction.
	 *
	 * @return The order ID of the transaction.
	 */
	public String getOrderId()
	{
		return m_OrderId;
	}

	/**
	 * Returns the status of the transaction.
	 *
	 * @return The status of the transaction.
	 */
	public String getStatus()
	{
		return m_Status;
	}

	/**
	 * Returns the type of the transaction.
	 *
	 * @return The type of the transaction.
	 */
	public String getType()
	{
		return m_Type;
	}

	/**
	 * Sets the acquirer name of the transaction.
	 *
	 * @param value Up to date acquirer name of the transaction.
	 */
	public void setAcquirerName(String value)
	{
		m_AcquirerName = value;
	}

	/**
	 * Sets the acquirer reference of the transaction.
	 *
	 * @param value Up to date acquirer reference of the transaction.
	 */
	public void setAcquirerReference(String value)
	{
		m_AcquirerReference = value;
	}

	/**
	 * Sets the amount of the transaction.
	 *
	 * @param value Up to date amount of the transaction.
	 */
	public void setAmount(Amount value)
	{
		// Stored by reference, not copied, so later changes to the caller's Amount show up in this
		// transaction.
		m_Amount = value;
	}

	/**
	 * Sets the approval code of the transaction.
	 *
	 * @param value Up to date approval code of the transaction.
	 */
	public void setApprovalCode(String value)
	{
		m_ApprovalCode = value;
	}

	/**
	 * Sets the date of the transaction.
	 *
	 * @param value Up to date date of the transaction.
	 */
	public void setDate(TimeDate value)
	{
		m_Date = value;
	}

	/**
	 * Sets the direct debit data.
	 *
	 * @param value Up to date direct debit data.
	 */
	public void setDirectDebit(DirectDebit value)
	{
		m_DirectDebit = value;
	}

	/**
	 * Sets the ID of the transaction.
	 *
	 * @param value Up to date ID of the transaction.
	 */
	public void setId(String value)
	{
		m_Id = value;
	}

	/**
	 * Sets the invoice data of the transaction.
	 *
	 * @param value Up to date invoice data of the transaction.
	 */
	public void setInvoice(Invoice value)
	{
		m_Invoice = value;
	}

	/**
	 * Sets the order ID of the transaction.
	 *
	 * @param value Up to date order ID of the transaction.
	 */
	public void setOrderId(String value)
	{
		m_OrderId = value;
	}

	/**
	 * Sets the status of the transaction.
	 *
	 * @param value Up to date status of the transaction.
	 */
	public void setStatus(String value)
	{
		m_Status = value;
	}

	/**
	 * Sets the type of the transaction.
	 *
	 * @param value Up to date type of the transaction.
	 */
	public void setType(String value)
	{
		m_Type = value;
	}
}
