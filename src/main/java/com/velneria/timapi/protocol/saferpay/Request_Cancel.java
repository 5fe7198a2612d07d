/*
 * Models a cancel request made of a RequestHeader and a TransactionReference, held in a JsonNode
 * named "Request". Both fields are required: the JSON constructor builds each from its child node
 * without presence checks, and toJsonNode always adds both. The copy constructor duplicates both
 * containers, so the copy shares neither with the source.
 */
package com.velneria.timapi.protocol.saferpay;

public class Request_Cancel extends com.velneria.timapi.protocol.SaferpayMessage {
    private RequestHeader m_RequestHeader = null;
    private TransactionReference m_TransactionReference = null;
    public Request_Cancel() {
    }
    public Request_Cancel(Request_Cancel message) {
        super(message);
        m_RequestHeader = message.m_RequestHeader != null ? new RequestHeader(message.m_RequestHeader) : null;
        // Each container is copied through its own copy constructor, with a null check so a null
        // field stays null.
        m_TransactionReference = message.m_TransactionReference != null ? new TransactionReference(message.m_TransactionReference) : null;
    }
    public Request_Cancel(com.velneria.timapi.protocol.JsonNode jsonNode) {
        m_RequestHeader = new RequestHeader(jsonGetChild(jsonNode, "RequestHeader"));
        m_TransactionReference = new TransactionReference(jsonGetChild(jsonNode, "TransactionReference"));
    }
    public com.velneria.timapi.protocol.JsonNode toJsonNode() {
        com.velneria.timapi.protocol.JsonNode jsonNode = new com.velneria.timapi.protocol.JsonNode("Request");
        jsonAddChild(jsonNode, "RequestHeader", m_RequestHeader);
        jsonAddChild(jsonNode, "TransactionReference", m_TransactionReference);
        return jsonNode;
    }
    public RequestHeader getRequestHeader() {
        return m_RequestHeader;
    }
    public TransactionReference getTransactionReference() {
        return m_TransactionReference;
    }
    public void setRequestHeader(RequestHeader m_RequestHeader) {
        this.m_RequestHeader = m_RequestHeader;
    }
    /**
     * Stores the reference as it is given, without a copy.
     */
    public void setTransactionReference(TransactionReference m_TransactionReference) {
        this.m_TransactionReference = m_TransactionReference;
    }
}
