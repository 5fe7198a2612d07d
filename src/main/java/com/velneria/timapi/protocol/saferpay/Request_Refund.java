/*
 * Carries a refund request made of a request header, refund data, a capture reference and optional
 * pending-notification parameters, and converts it to and from a JsonNode named "Request". The
 * first three are read with no presence check and written with no null check. PendingNotification
 * is read only when the child exists and written only when non-null, so its absence survives a
 * round trip. The copy constructor rebuilds each non-null nested container through that
 * container's own copy constructor.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;

public class Request_Refund 
extends SaferpayMessage {

	private RequestHeader m_RequestHeader = null;

	private Refund m_Refund = null;

	private CaptureReference m_CaptureReference = null;

	private PendingNotification m_PendingNotification = null;

	public Request_Refund() {
	}

	public Request_Refund(Request_Refund copyContainer)
	{
		super(copyContainer);

		m_RequestHeader = copyContainer.m_RequestHeader != null ? new RequestHeader(copyContainer.m_RequestHeader) : null;
		m_Refund = copyContainer.m_Refund != null ? new Refund(copyContainer.m_Refund) : null;
		m_CaptureReference = copyContainer.m_CaptureReference != null ? new CaptureReference(copyContainer.m_CaptureReference) : null;
		m_PendingNotification = copyContainer.m_PendingNotification != null ? new PendingNotification(copyContainer.m_PendingNotification) : null;
	}

	public Request_Refund(JsonNode jsonNode)
	{
		m_RequestHeader = new RequestHeader(jsonGetChild(jsonNode, "RequestHeader"));
		m_Refund = new Refund(jsonGetChild(jsonNode, "Refund"));
		m_CaptureReference = new CaptureReference(jsonGetChild(jsonNode, "CaptureReference"));
		// This is the only guarded read in the class, so the three children read above must be
		// present in the input.
		if (jsonHasChild(jsonNode, "PendingNotification"))
			m_PendingNotification = new PendingNotification(jsonGetChild(jsonNode, "PendingNotification"));
	}

	public JsonNode toJsonNode()
	{
		JsonNode jsonNode = new JsonNode("Request");

		jsonAddChild(jsonNode, "RequestHeader", m_RequestHeader);
		jsonAddChild(jsonNode, "Refund", m_Refund);
		jsonAddChild(jsonNode, "CaptureReference", m_CaptureReference);
		// A null value leaves the PendingNotification key out of the output entirely.
		if (m_PendingNotification != null)
			jsonAddChild(jsonNode, "PendingNotification", m_PendingNotification);

		return jsonNode;
	}

	public CaptureReference getCaptureReference() {
		return m_CaptureReference;
	}

	/**
	 * Parameters for Pending Notification
	 */
	public PendingNotification getPendingNotification() {
		return m_PendingNotification;
	}

	public Refund getRefund() {
		return m_Refund;
	}

	public RequestHeader getRequestHeader() {
		return m_RequestHeader;
	}

	public void setCaptureReference(CaptureReference CaptureReference) {
		m_CaptureReference = CaptureReference;
	}

	/**
	 * Parameters for Pending Notification
	 */
	public void setPendingNotification(PendingNotification PendingNotification) {
		m_PendingNotification = PendingNotification;
	}

	public void setRefund(Refund Refund) {
		m_Refund = Refund;
	}

	public void setRequestHeader(RequestHeader RequestHeader) {
		m_RequestHeader = RequestHeader;
	}

}
