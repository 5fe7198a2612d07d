/*
 * Builds and parses an authorize request keyed by a token, carried in a JsonNode named "Request".
 * RequestHeader and Token are required and are read without presence checks. Condition,
 * VerificationCode and RegisterAlias are optional: each is parsed only when its child exists and
 * emitted only when non-null, so each optional field comes through a round trip either set or
 * absent. The copy constructor gives the copy its own RequestHeader and RegisterAlias.
 */
package com.velneria.timapi.protocol.saferpay;

public class Request_Authorize extends com.velneria.timapi.protocol.SaferpayMessage {
    private RequestHeader m_RequestHeader = null;
    private String m_Token = null;
    private String m_Condition = null;
    private String m_VerificationCode = null;
    private RegisterAlias m_RegisterAlias = null;
    public Request_Authorize() {
    }
    public Request_Authorize(Request_Authorize message) {
        super(message);
        m_RequestHeader = message.m_RequestHeader != null ? new RequestHeader(message.m_RequestHeader) : null;
        m_Token = message.m_Token;
        m_Condition = message.m_Condition;
        m_VerificationCode = message.m_VerificationCode;
        // RegisterAlias is copied through its own copy constructor so the two messages do not
        // share that nested object; null stays null.
        m_RegisterAlias = message.m_RegisterAlias != null ? new RegisterAlias(message.m_RegisterAlias) : null;
    }
    public Request_Authorize(com.velneria.timapi.protocol.JsonNode jsonNode) {
        m_RequestHeader = new RequestHeader(jsonGetChild(jsonNode, "RequestHeader"));
        m_Token = (String)jsonGetChild(jsonNode, "Token").getValue();
        // Each optional child is tested with jsonHasChild first, so an absent child leaves its
        // field at null instead of being fetched.
        if (jsonHasChild(jsonNode, "Condition"))
            m_Condition = (String)jsonGetChild(jsonNode, "Condition").getValue();
        if (jsonHasChild(jsonNode, "VerificationCode"))
            m_VerificationCode = (String)jsonGetChild(jsonNode, "VerificationCode").getValue();
        if (jsonHasChild(jsonNode, "RegisterAlias"))
            m_RegisterAlias = new RegisterAlias(jsonGetChild(jsonNode, "RegisterAlias"));
    }
    public com.velneria.timapi.protocol.JsonNode toJsonNode() {
        com.velneria.timapi.protocol.JsonNode jsonNode = new com.velneria.timapi.protocol.JsonNode("Request");
        // The required children come first and are added whatever their value; the three optional
        // ones follow only when they are set.
        jsonAddChild(jsonNode, "RequestHeader", m_RequestHeader);
        jsonAddChild(jsonNode, "Token", m_Token);
        if (m_Condition != null)
            jsonAddChild(jsonNode, "Condition", m_Condition);
        if (m_VerificationCode != null)
            jsonAddChild(jsonNode, "VerificationCode", m_VerificationCode);
        if (m_RegisterAlias != null)
            jsonAddChild(jsonNode, "RegisterAlias", m_RegisterAlias);
        return jsonNode;
    }
    public String getCondition() {
        return m_Condition;
    }
    public RegisterAlias getRegisterAlias() {
        return m_RegisterAlias;
    }
    public RequestHeader getRequestHeader() {
        return m_RequestHeader;
    }
    public String getToken() {
        return m_Token;
    }
    public String getVerificationCode() {
        return m_VerificationCode;
    }
    public void setCondition(String m_Condition) {
        this.m_Condition = m_Condition;
    }
    /**
     * Stores the reference as it is given; only the copy constructor makes independent copies.
     */
    public void setRegisterAlias(RegisterAlias m_RegisterAlias) {
        this.m_RegisterAlias = m_RegisterAlias;
    }
    public void setRequestHeader(RequestHeader m_RequestHeader) {
        this.m_RequestHeader = m_RequestHeader;
    }
    public void setToken(String m_Token) {
        this.m_Token = m_Token;
    }
    public void setVerificationCode(String m_VerificationCode) {
        this.m_VerificationCode = m_VerificationCode;
    }
}
