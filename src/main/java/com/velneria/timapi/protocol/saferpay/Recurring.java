/*
 * Wraps a single Initial flag and converts it to and from a JsonNode named "Recurring"; the flag
 * is read and written with no presence or null check.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;

public class Recurring extends com.velneria.timapi.protocol.SaferpayContainer {

  private Boolean m_Initial = null;

  public Recurring(Recurring recurring) {
    super(recurring);
    m_Initial = recurring.m_Initial;
  }

  public Recurring() {
  }

  public Recurring(JsonNode node) {

    // The value is cast to Boolean, unboxed, and then boxed again when assigned to the Boolean
    // field.
    m_Initial = ((Boolean) jsonGetChild(node, "Initial").getValue()).booleanValue();

  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode node = new JsonNode("Recurring");

    jsonAddChild(node, "Initial", m_Initial);

    return node;
  }

  public Boolean getInitial() {
    return m_Initial;
  }
  public void setInitial(Boolean initial) {
    m_Initial = initial;
  }

}
