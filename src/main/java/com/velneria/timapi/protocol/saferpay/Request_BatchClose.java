/*
 * Models a batch-close request that carries only a RequestHeader and a terminal id, converted to
 * and from a JsonNode named "Request". Both fields are required: they are read without presence
 * checks and always written.
 */
package com.velneria.timapi.protocol.saferpay;

public class Request_BatchClose extends com.velneria.timapi.protocol.SaferpayMessage {
    private RequestHeader m_RequestHeader = null;
    private Long m_TerminalId = null;
    public Request_BatchClose() {
    }
    public Request_BatchClose(Request_BatchClose message) {
        super(message);
        // The header is copied deeply so the copy and the source do not share the settable
        // RequestHeader; the Long terminal id is shared.
        m_RequestHeader = message.m_RequestHeader != null ? new RequestHeader(message.m_RequestHeader) : null;
        m_TerminalId = message.m_TerminalId;
    }
    public Request_BatchClose(com.velneria.timapi.protocol.JsonNode jsonNode) {
        m_RequestHeader = new RequestHeader(jsonGetChild(jsonNode, "RequestHeader"));
        // The cast needs a Long; an Integer value would fail with ClassCastException.
        m_TerminalId = (Long)jsonGetChild(jsonNode, "TerminalId").getValue();
    }
    public com.velneria.timapi.protocol.JsonNode toJsonNode() {
        com.velneria.timapi.protocol.JsonNode jsonNode = new com.velneria.timapi.protocol.JsonNode("Request");
        jsonAddChild(jsonNode, "RequestHeader", m_RequestHeader);
        jsonAddChild(jsonNode, "TerminalId", m_TerminalId);
        return jsonNode;
    }
    public RequestHeader getRequestHeader() {
        return m_RequestHeader;
    }
    public Long getTerminalId() {
        return m_TerminalId;
    }
    public void setRequestHeader(RequestHeader m_RequestHeader) {
        this.m_RequestHeader = m_RequestHeader;
    }
    public void setTerminalId(Long m_TerminalId) {
        this.m_TerminalId = m_TerminalId;
    }
}
