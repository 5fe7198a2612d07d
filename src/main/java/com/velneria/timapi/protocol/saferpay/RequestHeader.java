/*
 * Carries the header fields shared by the request messages in this package and maps them to and
 * from a JsonNode named "RequestHeader". Four scalar fields are always read and always written.
 * The nested ClientInfo is optional: it is parsed only when present and emitted only when
 * non-null, so an absent ClientInfo stays absent across a round trip. The copy constructor gives
 * the copy its own ClientInfo.
 */
package com.velneria.timapi.protocol.saferpay;

public class RequestHeader extends com.velneria.timapi.protocol.SaferpayContainer {
    private String m_SpecVersion = null;
    private String m_RequestId = null;
    private Long m_CustomerId = null;
    private Long m_RetryIndicator = null;
    private ClientInfo m_ClientInfo = null;
    public RequestHeader() {
    }
    public RequestHeader(RequestHeader container) {
        super(container);
        m_SpecVersion = container.m_SpecVersion;
        m_RequestId = container.m_RequestId;
        m_CustomerId = container.m_CustomerId;
        m_RetryIndicator = container.m_RetryIndicator;
        // ClientInfo gets a fresh instance through its own copy constructor, so changes to the
        // copy's ClientInfo do not reach the source header; a null ClientInfo stays null. The
        // scalars are shared, which is enough for immutable String and Long values.
        m_ClientInfo = container.m_ClientInfo != null ? new ClientInfo(container.m_ClientInfo) : null;
    }
    public RequestHeader(com.velneria.timapi.protocol.JsonNode jsonNode) {
        m_SpecVersion = (String)jsonGetChild(jsonNode, "SpecVersion").getValue();
        m_RequestId = (String)jsonGetChild(jsonNode, "RequestId").getValue();
        // The cast needs the parsed value to be a Long; a number held as an Integer would fail
        // with ClassCastException.
        m_CustomerId = (Long)jsonGetChild(jsonNode, "CustomerId").getValue();
        m_RetryIndicator = (Long)jsonGetChild(jsonNode, "RetryIndicator").getValue();
        if (jsonHasChild(jsonNode, "ClientInfo"))
            m_ClientInfo = new ClientInfo(jsonGetChild(jsonNode, "ClientInfo"));
    }
    public com.velneria.timapi.protocol.JsonNode toJsonNode() {
        com.velneria.timapi.protocol.JsonNode jsonNode = new com.velneria.timapi.protocol.JsonNode("RequestHeader");
        jsonAddChild(jsonNode, "SpecVersion", m_SpecVersion);
        jsonAddChild(jsonNode, "RequestId", m_RequestId);
        jsonAddChild(jsonNode, "CustomerId", m_CustomerId);
        jsonAddChild(jsonNode, "RetryIndicator", m_RetryIndicator);
        if (m_ClientInfo != null)
            jsonAddChild(jsonNode, "ClientInfo", m_ClientInfo);
        return jsonNode;
    }
    public ClientInfo getClientInfo() {
        return m_ClientInfo;
    }
    public Long getCustomerId() {
        return m_CustomerId;
    }
    public String getRequestId() {
        return m_RequestId;
    }
    public Long getRetryIndicator() {
        return m_RetryIndicator;
    }
    public String getSpecVersion() {
        return m_SpecVersion;
    }
    /**
     * Stores the given reference without copying, so later changes to that ClientInfo object show
     * up in this header.
     */
    public void setClientInfo(ClientInfo m_ClientInfo) {
        this.m_ClientInfo = m_ClientInfo;
    }
    public void setCustomerId(Long m_CustomerId) {
        this.m_CustomerId = m_CustomerId;
    }
    public void setRequestId(String m_RequestId) {
        this.m_RequestId = m_RequestId;
    }
    public void setRetryIndicator(Long m_RetryIndicator) {
        this.m_RetryIndicator = m_RetryIndicator;
    }
    public void setSpecVersion(String m_SpecVersion) {
        this.m_SpecVersion = m_SpecVersion;
    }
}
