/*
 * Carries a refund request that names a terminal id and payment means instead of a capture
 * reference, and converts it to and from a JsonNode named "Request". All four fields are required.
 * They are parsed with no presence checks and written unconditionally in the order header,
 * terminal id, refund, payment means. Copying rebuilds the nested containers and shares the
 * immutable Long terminal id.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;

public class Request_RefundDirect 
extends SaferpayMessage {

	private RequestHeader m_RequestHeader = null;

	private Long m_TerminalId = null;

	private Refund m_Refund = null;

	private PaymentMeans m_PaymentMeans = null;

	public Request_RefundDirect() {
	}

	public Request_RefundDirect(Request_RefundDirect copyContainer)
	{
		super(copyContainer);

		m_RequestHeader = copyContainer.m_RequestHeader != null ? new RequestHeader(copyContainer.m_RequestHeader) : null;
		// Long is immutable, so sharing the reference is equivalent to copying it.
		m_TerminalId = copyContainer.m_TerminalId;
		m_Refund = copyContainer.m_Refund != null ? new Refund(copyContainer.m_Refund) : null;
		m_PaymentMeans = copyContainer.m_PaymentMeans != null ? new PaymentMeans(copyContainer.m_PaymentMeans) : null;
	}

	public Request_RefundDirect(JsonNode jsonNode)
	{
		m_RequestHeader = new RequestHeader(jsonGetChild(jsonNode, "RequestHeader"));
		// Requires a Long value. Another numeric type fails the cast, and a null value throws
		// NullPointerException when unboxed.
		m_TerminalId = ((Long) jsonGetChild(jsonNode, "TerminalId").getValue()).longValue();
		m_Refund = new Refund(jsonGetChild(jsonNode, "Refund"));
		m_PaymentMeans = new PaymentMeans(jsonGetChild(jsonNode, "PaymentMeans"));
	}

	public JsonNode toJsonNode()
	{
		JsonNode jsonNode = new JsonNode("Request");

		jsonAddChild(jsonNode, "RequestHeader", m_RequestHeader);
		jsonAddChild(jsonNode, "TerminalId", m_TerminalId);
		jsonAddChild(jsonNode, "Refund", m_Refund);
		jsonAddChild(jsonNode, "PaymentMeans", m_PaymentMeans);

		return jsonNode;
	}

	public PaymentMeans getPaymentMeans() {
		return m_PaymentMeans;
	}

	public Refund getRefund() {
		return m_Refund;
	}

	public RequestHeader getRequestHeader() {
		return m_RequestHeader;
	}

	public Long getTerminalId() {
		return m_TerminalId;
	}

	public void setPaymentMeans(PaymentMeans PaymentMeans) {
		m_PaymentMeans = PaymentMeans;
	}

	public void setRefund(Refund Refund) {
		m_Refund = Refund;
	}

	public void setRequestHeader(RequestHeader RequestHeader) {
		m_RequestHeader = RequestHeader;
	}

	public void setTerminalId(Long TerminalId) {
		m_TerminalId = TerminalId;
	}

}
