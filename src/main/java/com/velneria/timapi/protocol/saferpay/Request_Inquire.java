/*
 * Carries a request header, a terminal id and a transaction reference, and converts them to and
 * from a JsonNode named "Request". All three fields are required: the parsing constructor reads
 * each with no presence check, and toJsonNode writes each with no null check, in the same order.
 * The copy constructor creates new header and reference containers and shares the immutable Long.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;

public class Request_Inquire 
extends SaferpayMessage {

	private RequestHeader m_RequestHeader = null;

	private Long m_TerminalId = null;

	private TransactionReference m_TransactionReference = null;

	public Request_Inquire() {
	}

	public Request_Inquire(Request_Inquire copyContainer)
	{
		super(copyContainer);

		m_RequestHeader = copyContainer.m_RequestHeader != null ? new RequestHeader(copyContainer.m_RequestHeader) : null;
		m_TerminalId = copyContainer.m_TerminalId;
		m_TransactionReference = copyContainer.m_TransactionReference != null ? new TransactionReference(copyContainer.m_TransactionReference) : null;
	}

	public Request_Inquire(JsonNode jsonNode)
	{
		m_RequestHeader = new RequestHeader(jsonGetChild(jsonNode, "RequestHeader"));
		// The TerminalId value must be a Long. Any other type fails the cast, and a null value
		// throws NullPointerException at longValue().
		m_TerminalId = ((Long) jsonGetChild(jsonNode, "TerminalId").getValue()).longValue();
		m_TransactionReference = new TransactionReference(jsonGetChild(jsonNode, "TransactionReference"));
	}

	public JsonNode toJsonNode()
	{
		JsonNode jsonNode = new JsonNode("Request");

		jsonAddChild(jsonNode, "RequestHeader", m_RequestHeader);
		jsonAddChild(jsonNode, "TerminalId", m_TerminalId);
		jsonAddChild(jsonNode, "TransactionReference", m_TransactionReference);

		return jsonNode;
	}

	public RequestHeader getRequestHeader() {
		return m_RequestHeader;
	}

	public Long getTerminalId() {
		return m_TerminalId;
	}

	public TransactionReference getTransactionReference() {
		return m_TransactionReference;
	}

	public void setRequestHeader(RequestHeader RequestHeader) {
		m_RequestHeader = RequestHeader;
	}

	public void setTerminalId(Long TerminalId) {
		m_TerminalId = TerminalId;
	}

	public void setTransactionReference(TransactionReference TransactionReference) {
		m_TransactionReference = TransactionReference;
	}

}
