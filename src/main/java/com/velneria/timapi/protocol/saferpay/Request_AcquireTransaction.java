/*
 * Models an acquire-transaction request as a JsonNode named "Request" that holds a RequestHeader,
 * a terminal id, a transaction reference and an optional order id. The JSON constructor builds the
 * header from its child node and reads the other required fields without presence checks. OrderId
 * is read only when present and written only when non-null. The copy constructor copies the header
 * deeply through RequestHeader's copy constructor.
 */
package com.velneria.timapi.protocol.saferpay;

public class Request_AcquireTransaction extends com.velneria.timapi.protocol.SaferpayMessage {
    private RequestHeader m_RequestHeader = null;
    private Long m_TerminalId = null;
    private String m_SixTransactionReference = null;
    private String m_OrderId = null;
    public Request_AcquireTransaction() {
    }
    public Request_AcquireTransaction(Request_AcquireTransaction message) {
        super(message);
        // The header is duplicated so the new message and the source do not share one settable
        // RequestHeader; a null header stays null.
        m_RequestHeader = message.m_RequestHeader != null ? new RequestHeader(message.m_RequestHeader) : null;
        m_TerminalId = message.m_TerminalId;
        m_SixTransactionReference = message.m_SixTransactionReference;
        m_OrderId = message.m_OrderId;
    }
    public Request_AcquireTransaction(com.velneria.timapi.protocol.JsonNode jsonNode) {
        m_RequestHeader = new RequestHeader(jsonGetChild(jsonNode, "RequestHeader"));
        m_TerminalId = (Long)jsonGetChild(jsonNode, "TerminalId").getValue();
        m_SixTransactionReference = (String)jsonGetChild(jsonNode, "SixTransactionReference").getValue();
        // OrderId is optional. Without this check, m_OrderId keeps its null default, which matches
        // toJsonNode: it leaves the child out when the field is null.
        if (jsonHasChild(jsonNode, "OrderId"))
            m_OrderId = (String)jsonGetChild(jsonNode, "OrderId").getValue();
    }
    public com.velneria.timapi.protocol.JsonNode toJsonNode() {
        com.velneria.timapi.protocol.JsonNode jsonNode = new com.velneria.timapi.protocol.JsonNode("Request");
        // The header is passed as a container and added with no condition, unlike OrderId below.
        jsonAddChild(jsonNode, "RequestHeader", m_RequestHeader);
        jsonAddChild(jsonNode, "TerminalId", m_TerminalId);
        jsonAddChild(jsonNode, "SixTransactionReference", m_SixTransactionReference);
        if (m_OrderId != null)
            jsonAddChild(jsonNode, "OrderId", m_OrderId);
        return jsonNode;
    }
    public String getOrderId() {
        return m_OrderId;
    }
    public RequestHeader getRequestHeader() {
        return m_RequestHeader;
    }
    public String getSixTransactionReference() {
        return m_SixTransactionReference;
    }
    public Long getTerminalId() {
        return m_TerminalId;
    }
    public void setOrderId(String m_OrderId) {
        this.m_OrderId = m_OrderId;
    }
    public void setRequestHeader(RequestHeader m_RequestHeader) {
        this.m_RequestHeader = m_RequestHeader;
    }
    public void setSixTransactionReference(String m_SixTransactionReference) {
        this.m_SixTransactionReference = m_SixTransactionReference;
    }
    public void setTerminalId(Long m_TerminalId) {
        this.m_TerminalId = m_TerminalId;
    }
}
