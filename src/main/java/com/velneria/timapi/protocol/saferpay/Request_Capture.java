/*
 * Holds the fields of a capture request and converts them between a JsonNode tree and typed
 * objects. The JSON constructor reads RequestHeader and TransactionReference with no presence
 * check, and reads Amount, Billpay, Partial and PendingNotification only when the child exists.
 * toJsonNode mirrors this: it writes the first two with no null check and the other four only when
 * non-null. An absent optional field therefore stays absent when a request is parsed and
 * serialised again. The copy constructor gives the copy its own nested container instances.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;

public class Request_Capture 
extends SaferpayMessage {

	/**
	 * Required, like m_TransactionReference: it is read without a jsonHasChild check and passed to
	 * jsonAddChild without a null check.
	 */
	private RequestHeader m_RequestHeader = null;

	private TransactionReference m_TransactionReference = null;

	/**
	 * Optional, like the three fields after it: it stays null when the JSON lacks the child, and a
	 * null value keeps the key out of the output.
	 */
	private Amount m_Amount = null;

	private Billpay m_Billpay = null;

	private Partial m_Partial = null;

	private PendingNotification m_PendingNotification = null;

	/**
	 * Leaves all six fields null, so the two required ones must be set before toJsonNode is
	 * called, because it passes them on unchecked.
	 */
	public Request_Capture() {
	}

	/**
	 * Each non-null nested container is rebuilt through its own copy constructor, so the copy
	 * holds new instances rather than the source's references; null fields stay null.
	 */
	public Request_Capture(Request_Capture copyContainer)
	{
		super(copyContainer);

		m_RequestHeader = copyContainer.m_RequestHeader != null ? new RequestHeader(copyContainer.m_RequestHeader) : null;
		m_TransactionReference = copyContainer.m_TransactionReference != null ? new TransactionReference(copyContainer.m_TransactionReference) : null;
		m_Amount = copyContainer.m_Amount != null ? new Amount(copyContainer.m_Amount) : null;
		m_Billpay = copyContainer.m_Billpay != null ? new Billpay(copyContainer.m_Billpay) : null;
		m_Partial = copyContainer.m_Partial != null ? new Partial(copyContainer.m_Partial) : null;
		m_PendingNotification = copyContainer.m_PendingNotification != null ? new PendingNotification(copyContainer.m_PendingNotification) : null;
	}

	public Request_Capture(JsonNode jsonNode)
	{
		// Unlike the optional fields below, these two reads have no jsonHasChild guard, so the
		// input is expected to carry both RequestHeader and TransactionReference.
		m_RequestHeader = new RequestHeader(jsonGetChild(jsonNode, "RequestHeader"));
		m_TransactionReference = new TransactionReference(jsonGetChild(jsonNode, "TransactionReference"));
		if (jsonHasChild(jsonNode, "Amount"))
			m_Amount = new Amount(jsonGetChild(jsonNode, "Amount"));
		if (jsonHasChild(jsonNode, "Billpay"))
			m_Billpay = new Billpay(jsonGetChild(jsonNode, "Billpay"));
		if (jsonHasChild(jsonNode, "Partial"))
			m_Partial = new Partial(jsonGetChild(jsonNode, "Partial"));
		if (jsonHasChild(jsonNode, "PendingNotification"))
			m_PendingNotification = new PendingNotification(jsonGetChild(jsonNode, "PendingNotification"));
	}

	public JsonNode toJsonNode()
	{
		// The root is named "Request", as in the other request classes, and its children appear in
		// the order they are added below.
		JsonNode jsonNode = new JsonNode("Request");

		jsonAddChild(jsonNode, "RequestHeader", m_RequestHeader);
		jsonAddChild(jsonNode, "TransactionReference", m_TransactionReference);
		// Skipping null fields here matches the jsonHasChild guards in the parsing constructor.
		if (m_Amount != null)
			jsonAddChild(jsonNode, "Amount", m_Amount);
		if (m_Billpay != null)
			jsonAddChild(jsonNode, "Billpay", m_Billpay);
		if (m_Partial != null)
			jsonAddChild(jsonNode, "Partial", m_Partial);
		if (m_PendingNotification != null)
			jsonAddChild(jsonNode, "PendingNotification", m_PendingNotification);

		return jsonNode;
	}

	/**
	 * Transaction Amount
	 */
	public Amount getAmount() {
		return m_Amount;
	}

	/**
	 * Indicates if the payment should be captured with billpay mode
	 */
	public Billpay getBillpay() {
		return m_Billpay;
	}

	/**
	 * Allows setting a smaller amount for captures or sub-captures.
	 */
	public Partial getPartial() {
		return m_Partial;
	}

	/**
	 * Parameters for Pending Notification
	 */
	public PendingNotification getPendingNotification() {
		return m_PendingNotification;
	}

	public RequestHeader getRequestHeader() {
		return m_RequestHeader;
	}

	public TransactionReference getTransactionReference() {
		return m_TransactionReference;
	}

	/**
	 * Transaction Amount
	 */
	public void setAmount(Amount Amount) {
		// Stores the given reference without copying it; passing null removes Amount from the next
		// toJsonNode output.
		m_Amount = Amount;
	}

	/**
	 * Indicates if the payment should be captured with billpay mode
	 */
	public void setBillpay(Billpay Billpay) {
		m_Billpay = Billpay;
	}

	/**
	 * Allows setting a smaller amount for captures or sub-captures.
	 */
	public void setPartial(Partial Partial) {
		m_Partial = Partial;
	}

	/**
	 * Parameters for Pending Notification
	 */
	public void setPendingNotification(PendingNotification PendingNotification) {
		m_PendingNotification = PendingNotification;
	}

	public void setRequestHeader(RequestHeader RequestHeader) {
		m_RequestHeader = RequestHeader;
	}

	public void setTransactionReference(TransactionReference TransactionReference) {
		m_TransactionReference = TransactionReference;
	}

}
