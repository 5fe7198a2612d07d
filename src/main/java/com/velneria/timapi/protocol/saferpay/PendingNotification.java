/*
 * Holds an optional merchant email and notify URL, both as text, and maps them to and from a
 * JsonNode named "PendingNotification". Each is read only when its child is present and written
 * only when non-null, so either or both may be missing.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;

public class PendingNotification extends com.velneria.timapi.protocol.SaferpayContainer {

  private String m_MerchantEmail = null;
  private String m_NotifyUrl = null;

  /**
   * Both fields are immutable strings, so copying the references gives an independent object.
   */
  public PendingNotification(PendingNotification pendingnotification) {
    super(pendingnotification);
    m_MerchantEmail = pendingnotification.m_MerchantEmail;
    m_NotifyUrl = pendingnotification.m_NotifyUrl;
  }

  public PendingNotification() {
  }

  /**
   * An input node with neither child produces an object whose toJsonNode output has no children.
   */
  public PendingNotification(JsonNode node) {

    if (jsonHasChild(node, "MerchantEmail"))
      m_MerchantEmail = (String) jsonGetChild(node, "MerchantEmail").getValue();

    if (jsonHasChild(node, "NotifyUrl"))
      m_NotifyUrl = (String) jsonGetChild(node, "NotifyUrl").getValue();

  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode node = new JsonNode("PendingNotification");

    if (m_MerchantEmail != null)
      jsonAddChild(node, "MerchantEmail", m_MerchantEmail);

    if (m_NotifyUrl != null)
      jsonAddChild(node, "NotifyUrl", m_NotifyUrl);

    return node;
  }

  public String getMerchantEmail() {
    return m_MerchantEmail;
  }
  public String getNotifyUrl() {
    return m_NotifyUrl;
  }
  public void setMerchantEmail(String merchantemail) {
    m_MerchantEmail = merchantemail;
  }
  public void setNotifyUrl(String notifyurl) {
    m_NotifyUrl = notifyurl;
  }

}
