/*
 * Holds the merchant id and payment id of a payment and converts them to and from a JsonNode named
 * getPaymentRequest.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

@SuppressWarnings ("javadoc")
public class GetPaymentRequest extends OgoneContainer {

  private String m_MerchantId = null;
  private String m_PaymentId = null;

  public GetPaymentRequest() {
  }

  public GetPaymentRequest(GetPaymentRequest jsonObject) {
    super(jsonObject);
    m_MerchantId = jsonObject.m_MerchantId;
    m_PaymentId = jsonObject.m_PaymentId;
  }

  // Both keys are read without a jsonHasChild check, and toJsonNode writes both without a null
  // check, so both fields are treated as required. The values must be Strings for the casts to
  // succeed.
  public GetPaymentRequest(JsonNode jsonObject) {
    m_MerchantId = (String) jsonGetChild(jsonObject, "merchantId").getValue();
    m_PaymentId = (String) jsonGetChild(jsonObject, "paymentId").getValue();
  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode retval = new JsonNode("getPaymentRequest");
    jsonAddChild(retval, "merchantId", m_MerchantId);
    jsonAddChild(retval, "paymentId", m_PaymentId);
    return retval;
  }

  public String getMerchantId() {
    return m_MerchantId;
  }

  public String getPaymentId() {
    return m_PaymentId;
  }

  public void setMerchantId(String value) {
    m_MerchantId = value;
  }

  public void setPaymentId(String value) {
    m_PaymentId = value;
  }

}
