/*
 * Pairs an amount value, kept as text, with a currency code, and maps both to and from a JsonNode
 * named "PayerAmount". Unlike the optional fields of its sibling classes, both children are read
 * and written with no presence or null check.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;

public class PayerAmount extends com.velneria.timapi.protocol.SaferpayContainer {

  private String m_Value = null;
  private String m_CurrencyCode = null;

  public PayerAmount(PayerAmount payeramount) {
    super(payeramount);
    m_Value = payeramount.m_Value;
    m_CurrencyCode = payeramount.m_CurrencyCode;
  }

  public PayerAmount() {
  }

  /**
   * Both children are treated as required, with no jsonHasChild guard before either lookup.
   */
  public PayerAmount(JsonNode node) {

    m_Value = (String) jsonGetChild(node, "Value").getValue();

    m_CurrencyCode = (String) jsonGetChild(node, "CurrencyCode").getValue();

  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode node = new JsonNode("PayerAmount");

    jsonAddChild(node, "Value", m_Value);

    jsonAddChild(node, "CurrencyCode", m_CurrencyCode);

    return node;
  }

  public String getCurrencyCode() {
    return m_CurrencyCode;
  }
  public String getValue() {
    return m_Value;
  }
  public void setCurrencyCode(String currencycode) {
    m_CurrencyCode = currencycode;
  }
  public void setValue(String value) {
    m_Value = value;
  }

}
