/*
 * Describes a refund with a required Amount and an optional order id and description, converted to
 * and from a JsonNode named "Refund". Amount is read and written unconditionally, while the two
 * strings are read only when present and written only when non-null. The copy constructor gives
 * the copy its own Amount.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;

public class Refund extends com.velneria.timapi.protocol.SaferpayContainer {

  private Amount m_Amount = null;
  private String m_OrderId = null;
  private String m_Description = null;

  public Refund(Refund refund) {
    super(refund);
    m_Amount = refund.m_Amount != null ? new Amount(refund.m_Amount) : null;
    m_OrderId = refund.m_OrderId;
    m_Description = refund.m_Description;
  }

  public Refund() {
  }

  public Refund(JsonNode node) {

    // Amount is the one child looked up without a presence check.
    m_Amount = new Amount(jsonGetChild(node, "Amount"));

    if (jsonHasChild(node, "OrderId"))
      m_OrderId = (String) jsonGetChild(node, "OrderId").getValue();

    if (jsonHasChild(node, "Description"))
      m_Description = (String) jsonGetChild(node, "Description").getValue();

  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode node = new JsonNode("Refund");

    // Written even when null, unlike the two optional fields below, which are skipped when null.
    jsonAddChild(node, "Amount", m_Amount);

    if (m_OrderId != null)
      jsonAddChild(node, "OrderId", m_OrderId);

    if (m_Description != null)
      jsonAddChild(node, "Description", m_Description);

    return node;
  }

  public Amount getAmount() {
    return m_Amount;
  }
  public String getDescription() {
    return m_Description;
  }
  public String getOrderId() {
    return m_OrderId;
  }
  public void setAmount(Amount amount) {
    m_Amount = amount;
  }
  public void setDescription(String description) {
    m_Description = description;
  }
  public void setOrderId(String orderid) {
    m_OrderId = orderid;
  }

}
