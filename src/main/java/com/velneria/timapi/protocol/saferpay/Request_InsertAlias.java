/*
 * Carries the three fields of an alias insertion request: a request header, alias registration
 * data and a transaction reference string. It converts them to and from a JsonNode named
 * "Request". Every field is required in both directions, with no presence check when parsing and
 * no null check when writing. Copying builds new header and registration containers, while the
 * reference string is shared because String is immutable.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;

public class Request_InsertAlias 
extends SaferpayMessage {

	private RequestHeader m_RequestHeader = null;

	private RegisterAlias m_RegisterAlias = null;

	private String m_SixTransactionReference = null;

	public Request_InsertAlias() {
	}

	public Request_InsertAlias(Request_InsertAlias copyContainer)
	{
		super(copyContainer);

		m_RequestHeader = copyContainer.m_RequestHeader != null ? new RequestHeader(copyContainer.m_RequestHeader) : null;
		m_RegisterAlias = copyContainer.m_RegisterAlias != null ? new RegisterAlias(copyContainer.m_RegisterAlias) : null;
		m_SixTransactionReference = copyContainer.m_SixTransactionReference;
	}

	public Request_InsertAlias(JsonNode jsonNode)
	{
		m_RequestHeader = new RequestHeader(jsonGetChild(jsonNode, "RequestHeader"));
		m_RegisterAlias = new RegisterAlias(jsonGetChild(jsonNode, "RegisterAlias"));
		// The node's value is cast to String, so a non-string value in the JSON raises
		// ClassCastException here.
		m_SixTransactionReference = (String) jsonGetChild(jsonNode, "SixTransactionReference").getValue();
	}

	public JsonNode toJsonNode()
	{
		JsonNode jsonNode = new JsonNode("Request");

		jsonAddChild(jsonNode, "RequestHeader", m_RequestHeader);
		jsonAddChild(jsonNode, "RegisterAlias", m_RegisterAlias);
		jsonAddChild(jsonNode, "SixTransactionReference", m_SixTransactionReference);

		return jsonNode;
	}

	public RegisterAlias getRegisterAlias() {
		return m_RegisterAlias;
	}

	public RequestHeader getRequestHeader() {
		return m_RequestHeader;
	}

	public String getSixTransactionReference() {
		return m_SixTransactionReference;
	}

	public void setRegisterAlias(RegisterAlias RegisterAlias) {
		m_RegisterAlias = RegisterAlias;
	}

	public void setRequestHeader(RequestHeader RequestHeader) {
		m_RequestHeader = RequestHeader;
	}

	public void setSixTransactionReference(String SixTransactionReference) {
		m_SixTransactionReference = SixTransactionReference;
	}

}
