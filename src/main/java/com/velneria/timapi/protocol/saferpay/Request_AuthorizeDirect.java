/*
 * Describes a direct authorization request for a terminal, with Payment and PaymentMeans
 * containers plus optional RegisterAlias and Payer, as a JsonNode named "Request". The header,
 * TerminalId, Payment and PaymentMeans are required: the JSON constructor reads them without
 * presence checks, and toJsonNode always writes them. RegisterAlias and Payer are optional and
 * follow the has-child / non-null pattern in both directions. The copy constructor duplicates each
 * of the five nested containers, so the copy shares none of them with the source.
 */
package com.velneria.timapi.protocol.saferpay;

public class Request_AuthorizeDirect extends com.velneria.timapi.protocol.SaferpayMessage {
    private RequestHeader m_RequestHeader = null;
    private Long m_TerminalId = null;
    private Payment m_Payment = null;
    private PaymentMeans m_PaymentMeans = null;
    private RegisterAlias m_RegisterAlias = null;
    private Payer m_Payer = null;
    public Request_AuthorizeDirect() {
    }
    public Request_AuthorizeDirect(Request_AuthorizeDirect message) {
        super(message);
        m_RequestHeader = message.m_RequestHeader != null ? new RequestHeader(message.m_RequestHeader) : null;
        m_TerminalId = message.m_TerminalId;
        // Each nested container is duplicated through its own copy constructor, with a guard
        // against null. TerminalId is a Long and can be shared.
        m_Payment = message.m_Payment != null ? new Payment(message.m_Payment) : null;
        m_PaymentMeans = message.m_PaymentMeans != null ? new PaymentMeans(message.m_PaymentMeans) : null;
        m_RegisterAlias = message.m_RegisterAlias != null ? new RegisterAlias(message.m_RegisterAlias) : null;
        m_Payer = message.m_Payer != null ? new Payer(message.m_Payer) : null;
    }
    public Request_AuthorizeDirect(com.velneria.timapi.protocol.JsonNode jsonNode) {
        m_RequestHeader = new RequestHeader(jsonGetChild(jsonNode, "RequestHeader"));
        // The cast needs the parsed value to be a Long; an Integer would fail with
        // ClassCastException.
        m_TerminalId = (Long)jsonGetChild(jsonNode, "TerminalId").getValue();
        // Payment and PaymentMeans are built from their child nodes with no condition, unlike
        // RegisterAlias and Payer below.
        m_Payment = new Payment(jsonGetChild(jsonNode, "Payment"));
        m_PaymentMeans = new PaymentMeans(jsonGetChild(jsonNode, "PaymentMeans"));
        if (jsonHasChild(jsonNode, "RegisterAlias"))
            m_RegisterAlias = new RegisterAlias(jsonGetChild(jsonNode, "RegisterAlias"));
        if (jsonHasChild(jsonNode, "Payer"))
            m_Payer = new Payer(jsonGetChild(jsonNode, "Payer"));
    }
    public com.velneria.timapi.protocol.JsonNode toJsonNode() {
        com.velneria.timapi.protocol.JsonNode jsonNode = new com.velneria.timapi.protocol.JsonNode("Request");
        jsonAddChild(jsonNode, "RequestHeader", m_RequestHeader);
        jsonAddChild(jsonNode, "TerminalId", m_TerminalId);
        jsonAddChild(jsonNode, "Payment", m_Payment);
        jsonAddChild(jsonNode, "PaymentMeans", m_PaymentMeans);
        // Optional containers are written only when set, which mirrors the jsonHasChild checks in
        // the JSON constructor.
        if (m_RegisterAlias != null)
            jsonAddChild(jsonNode, "RegisterAlias", m_RegisterAlias);
        if (m_Payer != null)
            jsonAddChild(jsonNode, "Payer", m_Payer);
        return jsonNode;
    }
    public Payer getPayer() {
        return m_Payer;
    }
    public Payment getPayment() {
        return m_Payment;
    }
    public PaymentMeans getPaymentMeans() {
        return m_PaymentMeans;
    }
    public RegisterAlias getRegisterAlias() {
        return m_RegisterAlias;
    }
    public RequestHeader getRequestHeader() {
        return m_RequestHeader;
    }
    public Long getTerminalId() {
        return m_TerminalId;
    }
    public void setPayer(Payer m_Payer) {
        this.m_Payer = m_Payer;
    }
    public void setPayment(Payment m_Payment) {
        this.m_Payment = m_Payment;
    }
    public void setPaymentMeans(PaymentMeans m_PaymentMeans) {
        this.m_PaymentMeans = m_PaymentMeans;
    }
    public void setRegisterAlias(RegisterAlias m_RegisterAlias) {
        this.m_RegisterAlias = m_RegisterAlias;
    }
    public void setRequestHeader(RequestHeader m_RequestHeader) {
        this.m_RequestHeader = m_RequestHeader;
    }
    public void setTerminalId(Long m_TerminalId) {
        this.m_TerminalId = m_TerminalId;
    }
}
