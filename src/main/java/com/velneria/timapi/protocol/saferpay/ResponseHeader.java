/*
 * Holds the two string fields of a response header and maps them to and from a JsonNode named
 * "ResponseHeader". Both fields are required: each is cast to String during parsing with no
 * presence check, and each is passed to jsonAddChild with no null check.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

public class ResponseHeader 
extends SaferpayContainer {

	private String m_SpecVersion = null;

	private String m_RequestId = null;

	public ResponseHeader() {
	}

	public ResponseHeader(ResponseHeader copyContainer)
	{
		// The copy shares both String references, which is equivalent to copying them since String
		// is immutable.
		super(copyContainer);

		m_SpecVersion = copyContainer.m_SpecVersion;
		m_RequestId = copyContainer.m_RequestId;
	}

	public ResponseHeader(JsonNode jsonNode)
	{
		// Each value is cast to String, so a child holding another type raises ClassCastException.
		m_SpecVersion = (String) jsonGetChild(jsonNode, "SpecVersion").getValue();
		m_RequestId = (String) jsonGetChild(jsonNode, "RequestId").getValue();
	}

	public JsonNode toJsonNode()
	{
		JsonNode jsonNode = new JsonNode("ResponseHeader");

		jsonAddChild(jsonNode, "SpecVersion", m_SpecVersion);
		jsonAddChild(jsonNode, "RequestId", m_RequestId);

		return jsonNode;
	}

	/**
	 * Identifier of the API request.
	 */
	public String getRequestId() {
		return m_RequestId;
	}

	/**
	 * Version of the JSON representation.
	 */
	public String getSpecVersion() {
		return m_SpecVersion;
	}

	/**
	 * Identifier of the API request.
	 */
	public void setRequestId(String RequestId) {
		m_RequestId = RequestId;
	}

	/**
	 * Version of the JSON representation.
	 */
	public void setSpecVersion(String SpecVersion) {
		m_SpecVersion = SpecVersion;
	}

}
