/*
 * Holds the settings for registering an alias: an id generator and an id as text, and a lifetime
 * as a Long, all optional. The JsonNode constructor reads each one only when its child is present,
 * and toJsonNode writes each one only when non-null under a node named "RegisterAlias", so unset
 * settings never appear in the output.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;

public class RegisterAlias extends com.velneria.timapi.protocol.SaferpayContainer {

  private String m_IdGenerator = null;
  private String m_Id = null;
  private Long m_Lifetime = null;

  public RegisterAlias(RegisterAlias registeralias) {
    super(registeralias);
    m_IdGenerator = registeralias.m_IdGenerator;
    m_Id = registeralias.m_Id;
    m_Lifetime = registeralias.m_Lifetime;
  }

  public RegisterAlias() {
  }

  public RegisterAlias(JsonNode node) {

    if (jsonHasChild(node, "IdGenerator"))
      m_IdGenerator = (String) jsonGetChild(node, "IdGenerator").getValue();

    if (jsonHasChild(node, "Id"))
      m_Id = (String) jsonGetChild(node, "Id").getValue();

    // The child value is cast to Long, so a number stored under another boxed type such as Integer
    // throws ClassCastException here. Otherwise it is unboxed and boxed again into m_Lifetime.
    if (jsonHasChild(node, "Lifetime"))
      m_Lifetime = ((Long) jsonGetChild(node, "Lifetime").getValue()).longValue();

  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode node = new JsonNode("RegisterAlias");

    if (m_IdGenerator != null)
      jsonAddChild(node, "IdGenerator", m_IdGenerator);

    if (m_Id != null)
      jsonAddChild(node, "Id", m_Id);

    if (m_Lifetime != null)
      jsonAddChild(node, "Lifetime", m_Lifetime);

    return node;
  }

  public String getId() {
    return m_Id;
  }
  public String getIdGenerator() {
    return m_IdGenerator;
  }
  public Long getLifetime() {
    return m_Lifetime;
  }
  public void setId(String id) {
    m_Id = id;
  }
  public void setIdGenerator(String idgenerator) {
    m_IdGenerator = idgenerator;
  }
  public void setLifetime(Long lifetime) {
    m_Lifetime = lifetime;
  }

}
