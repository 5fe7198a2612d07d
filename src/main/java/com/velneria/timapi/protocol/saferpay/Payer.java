/*
 * Holds the payer details of a Saferpay message: an IP address and a language code as text, plus
 * optional delivery and billing address objects. It converts in both directions with JsonNode. The
 * JsonNode constructor reads only the children that are present, and toJsonNode writes only
 * non-null fields under a node named "Payer", so a field missing on input stays null and is left
 * out again on output. The copy constructor duplicates both address objects through their own copy
 * constructors, so the copy can be changed without touching the source.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;

public class Payer extends com.velneria.timapi.protocol.SaferpayContainer {

  private String m_IpAddress = null;
  private String m_LanguageCode = null;
  private DeliveryAddress m_DeliveryAddress = null;
  private BillingAddress m_BillingAddress = null;

  /**
   * Strings are shared because they are immutable, while each non-null address gets a fresh copy;
   * a null address stays null in the copy.
   */
  public Payer(Payer payer) {
    super(payer);
    m_IpAddress = payer.m_IpAddress;
    m_LanguageCode = payer.m_LanguageCode;
    m_DeliveryAddress = payer.m_DeliveryAddress != null ? new DeliveryAddress(payer.m_DeliveryAddress) : null;
    m_BillingAddress = payer.m_BillingAddress != null ? new BillingAddress(payer.m_BillingAddress) : null;
  }

  public Payer() {
  }

  /**
   * Every child is optional, and an absent one leaves its field null. The string fields are cast,
   * so a child whose value is not a String throws ClassCastException here.
   */
  public Payer(JsonNode node) {

    if (jsonHasChild(node, "IpAddress"))
      m_IpAddress = (String) jsonGetChild(node, "IpAddress").getValue();

    if (jsonHasChild(node, "LanguageCode"))
      m_LanguageCode = (String) jsonGetChild(node, "LanguageCode").getValue();

    if (jsonHasChild(node, "DeliveryAddress"))
      m_DeliveryAddress = new DeliveryAddress(jsonGetChild(node, "DeliveryAddress"));

    if (jsonHasChild(node, "BillingAddress"))
      m_BillingAddress = new BillingAddress(jsonGetChild(node, "BillingAddress"));
  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode node = new JsonNode("Payer");

    if (m_IpAddress != null)
      jsonAddChild(node, "IpAddress", m_IpAddress);

    if (m_LanguageCode != null)
      jsonAddChild(node, "LanguageCode", m_LanguageCode);

    if (m_DeliveryAddress != null)
      jsonAddChild(node, "DeliveryAddress", m_DeliveryAddress);

    if (m_BillingAddress != null)
      jsonAddChild(node, "BillingAddress", m_BillingAddress);

    return node;
  }

  public BillingAddress getBillingAddress() {
    return m_BillingAddress;
  }
  public DeliveryAddress getDeliveryAddress() {
    return m_DeliveryAddress;
  }
  public String getIpAddress() {
    return m_IpAddress;
  }
  public String getLanguageCode() {
    return m_LanguageCode;
  }
  /**
   * Setters keep the passed reference rather than a copy, so later changes the caller makes to
   * that address show up in this payer.
   */
  public void setBillingAddress(BillingAddress billingaddress) {
    m_BillingAddress = billingaddress;
  }
  public void setDeliveryAddress(DeliveryAddress deliveryaddress) {
    m_DeliveryAddress = deliveryaddress;
  }
  public void setIpAddress(String ipaddress) {
    m_IpAddress = ipaddress;
  }
  public void setLanguageCode(String languagecode) {
    m_LanguageCode = languagecode;
  }

}
