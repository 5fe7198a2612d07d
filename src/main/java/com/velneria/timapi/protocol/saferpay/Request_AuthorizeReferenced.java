/*
 * Represents an authorization request that carries a TransactionReference, serialized as a
 * JsonNode named "Request". The header, TerminalId, Payment and TransactionReference are required
 * and are always read and written. SuppressDcc is an optional Boolean that is read only when
 * present and written only when non-null. The copy constructor duplicates the three nested
 * containers and shares the immutable scalar values.
 */
package com.velneria.timapi.protocol.saferpay;

public class Request_AuthorizeReferenced extends com.velneria.timapi.protocol.SaferpayMessage {
    private RequestHeader m_RequestHeader = null;
    private Long m_TerminalId = null;
    private Payment m_Payment = null;
    private TransactionReference m_TransactionReference = null;
    /**
     * Has three states: null means the flag is absent from the JSON, while both TRUE and FALSE are
     * written out.
     */
    private Boolean m_SuppressDcc = null;
    public Request_AuthorizeReferenced() {
    }
    public Request_AuthorizeReferenced(Request_AuthorizeReferenced message) {
        super(message);
        m_RequestHeader = message.m_RequestHeader != null ? new RequestHeader(message.m_RequestHeader) : null;
        m_TerminalId = message.m_TerminalId;
        m_Payment = message.m_Payment != null ? new Payment(message.m_Payment) : null;
        // TransactionReference is copied through its own copy constructor; null stays null.
        m_TransactionReference = message.m_TransactionReference != null ? new TransactionReference(message.m_TransactionReference) : null;
        m_SuppressDcc = message.m_SuppressDcc;
    }
    public Request_AuthorizeReferenced(com.velneria.timapi.protocol.JsonNode jsonNode) {
        m_RequestHeader = new RequestHeader(jsonGetChild(jsonNode, "RequestHeader"));
        m_TerminalId = (Long)jsonGetChild(jsonNode, "TerminalId").getValue();
        m_Payment = new Payment(jsonGetChild(jsonNode, "Payment"));
        m_TransactionReference = new TransactionReference(jsonGetChild(jsonNode, "TransactionReference"));
        // When the child exists, the cast needs a Boolean value. When it does not exist, the field
        // stays null, and toJsonNode later leaves it out.
        if (jsonHasChild(jsonNode, "SuppressDcc"))
            m_SuppressDcc = (Boolean)jsonGetChild(jsonNode, "SuppressDcc").getValue();
    }
    public com.velneria.timapi.protocol.JsonNode toJsonNode() {
        com.velneria.timapi.protocol.JsonNode jsonNode = new com.velneria.timapi.protocol.JsonNode("Request");
        // Required children are added with no condition. Only SuppressDcc depends on being
        // non-null, so setting it to FALSE still emits it.
        jsonAddChild(jsonNode, "RequestHeader", m_RequestHeader);
        jsonAddChild(jsonNode, "TerminalId", m_TerminalId);
        jsonAddChild(jsonNode, "Payment", m_Payment);
        jsonAddChild(jsonNode, "TransactionReference", m_TransactionReference);
        if (m_SuppressDcc != null)
            jsonAddChild(jsonNode, "SuppressDcc", m_SuppressDcc);
        return jsonNode;
    }
    public Payment getPayment() {
        return m_Payment;
    }
    public RequestHeader getRequestHeader() {
        return m_RequestHeader;
    }
    public Boolean getSuppressDcc() {
        return m_SuppressDcc;
    }
    public Long getTerminalId() {
        return m_TerminalId;
    }
    public TransactionReference getTransactionReference() {
        return m_TransactionReference;
    }
    public void setPayment(Payment m_Payment) {
        this.m_Payment = m_Payment;
    }
    public void setRequestHeader(RequestHeader m_RequestHeader) {
        this.m_RequestHeader = m_RequestHeader;
    }
    public void setSuppressDcc(Boolean m_SuppressDcc) {
        this.m_SuppressDcc = m_SuppressDcc;
    }
    public void setTerminalId(Long m_TerminalId) {
        this.m_TerminalId = m_TerminalId;
    }
    public void setTransactionReference(TransactionReference m_TransactionReference) {
        this.m_TransactionReference = m_TransactionReference;
    }
}
