/*
 * Carries a redirect URL and a flag saying whether payment means are required, converting both to
 * and from a JsonNode named "Redirect". Both children are treated as mandatory: the constructor
 * reads them with no jsonHasChild check, and toJsonNode writes them with no null check.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;

public class Redirect extends com.velneria.timapi.protocol.SaferpayContainer {

  private String m_RedirectUrl = null;
  private Boolean m_PaymentMeansRequired = null;

  public Redirect(Redirect redirect) {
    super(redirect);
    m_RedirectUrl = redirect.m_RedirectUrl;
    m_PaymentMeansRequired = redirect.m_PaymentMeansRequired;
  }

  public Redirect() {
  }

  public Redirect(JsonNode node) {

    m_RedirectUrl = (String) jsonGetChild(node, "RedirectUrl").getValue();

    // The value is cast to Boolean, unboxed, and then boxed again into the Boolean field.
    m_PaymentMeansRequired = ((Boolean) jsonGetChild(node, "PaymentMeansRequired").getValue()).booleanValue();

  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode node = new JsonNode("Redirect");

    jsonAddChild(node, "RedirectUrl", m_RedirectUrl);

    jsonAddChild(node, "PaymentMeansRequired", m_PaymentMeansRequired);

    return node;
  }

  public Boolean getPaymentMeansRequired() {
    return m_PaymentMeansRequired;
  }
  public String getRedirectUrl() {
    return m_RedirectUrl;
  }
  public void setPaymentMeansRequired(Boolean paymentmeansrequired) {
    m_PaymentMeansRequired = paymentmeansrequired;
  }
  public void setRedirectUrl(String redirecturl) {
    m_RedirectUrl = redirecturl;
  }

}
