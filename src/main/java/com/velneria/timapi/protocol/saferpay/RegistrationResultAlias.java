/*
 * Holds an alias id and its lifetime, and converts them to and from a JsonNode named "Alias". The
 * JSON constructor and toJsonNode both read and write the two fields with no condition, so they
 * form a round trip.
 */
package com.velneria.timapi.protocol.saferpay;

public class RegistrationResultAlias extends com.velneria.timapi.protocol.SaferpayContainer {
    private String m_Id = null;
    private Long m_Lifetime = null;
    public RegistrationResultAlias() {
    }
    public RegistrationResultAlias(RegistrationResultAlias container) {
        super(container);
        m_Id = container.m_Id;
        m_Lifetime = container.m_Lifetime;
    }
    public RegistrationResultAlias(com.velneria.timapi.protocol.JsonNode jsonNode) {
        // Both children are read without a presence check. The casts need the parsed values to be
        // a String and a Long.
        m_Id = (String)jsonGetChild(jsonNode, "Id").getValue();
        m_Lifetime = (Long)jsonGetChild(jsonNode, "Lifetime").getValue();
    }
    public com.velneria.timapi.protocol.JsonNode toJsonNode() {
        com.velneria.timapi.protocol.JsonNode jsonNode = new com.velneria.timapi.protocol.JsonNode("Alias");
        jsonAddChild(jsonNode, "Id", m_Id);
        jsonAddChild(jsonNode, "Lifetime", m_Lifetime);
        return jsonNode;
    }
    public String getId() {
        return m_Id;
    }
    public Long getLifetime() {
        return m_Lifetime;
    }
    public void setId(String m_Id) {
        this.m_Id = m_Id;
    }
    public void setLifetime(Long m_Lifetime) {
        this.m_Lifetime = m_Lifetime;
    }
}
