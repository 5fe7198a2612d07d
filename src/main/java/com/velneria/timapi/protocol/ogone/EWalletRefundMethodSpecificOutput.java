/*
 * Holds the paid and refunded totals of an e-wallet refund, together with a nested
 * PaymentProduct840specificOutput, and maps them to and from a JsonNode. All three children are
 * read and written without presence or null checks, so each is treated as required.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

@SuppressWarnings ("javadoc")
public class EWalletRefundMethodSpecificOutput extends OgoneContainer {

  private Long m_TotalAmountPaid = null;
  private Long m_TotalAmountRefunded = null;
  private PaymentProduct840specificOutput m_PaymentProduct840specificOutput = null;

  public EWalletRefundMethodSpecificOutput() {
  }

  // The two Long values are immutable and are shared with the source. The nested output is copied
  // through its own copy constructor, so changes to the copy's nested object do not reach the
  // source; a null nested object stays null.
  public EWalletRefundMethodSpecificOutput(EWalletRefundMethodSpecificOutput jsonObject) {
    super(jsonObject);
    m_TotalAmountPaid = jsonObject.m_TotalAmountPaid;
    m_TotalAmountRefunded = jsonObject.m_TotalAmountRefunded;
    m_PaymentProduct840specificOutput = null != jsonObject.m_PaymentProduct840specificOutput ? new PaymentProduct840specificOutput(jsonObject.m_PaymentProduct840specificOutput) : null;
  }

  public EWalletRefundMethodSpecificOutput(JsonNode jsonObject) {
    // Each total must be stored as a Long for the cast to succeed. longValue unboxes it, and the
    // assignment boxes it back into the Long field.
    m_TotalAmountPaid = ((Long) jsonGetChild(jsonObject, "totalAmountPaid").getValue()).longValue();
    m_TotalAmountRefunded = ((Long) jsonGetChild(jsonObject, "totalAmountRefunded").getValue()).longValue();
    // The JSON key has a capital S (paymentProduct840SpecificOutput), while the Java type and
    // field use a lower-case s. toJsonNode writes the same capitalised key, so reading and writing
    // agree.
    m_PaymentProduct840specificOutput = new PaymentProduct840specificOutput(jsonGetChild(jsonObject, "paymentProduct840SpecificOutput"));
  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode retval = new JsonNode("eWalletRefundMethodSpecificOutput");
    jsonAddChild(retval, "totalAmountPaid", m_TotalAmountPaid);
    jsonAddChild(retval, "totalAmountRefunded", m_TotalAmountRefunded);
    jsonAddChild(retval, "paymentProduct840SpecificOutput", m_PaymentProduct840specificOutput);
    return retval;
  }

  public PaymentProduct840specificOutput getPaymentProduct840specificOutput() {
    return m_PaymentProduct840specificOutput;
  }

  public Long getTotalAmountPaid() {
    return m_TotalAmountPaid;
  }

  public Long getTotalAmountRefunded() {
    return m_TotalAmountRefunded;
  }

  public void setPaymentProduct840specificOutput(PaymentProduct840specificOutput value) {
    m_PaymentProduct840specificOutput = value;
  }

  public void setTotalAmountPaid(Long value) {
    m_TotalAmountPaid = value;
  }

  public void setTotalAmountRefunded(Long value) {
    m_TotalAmountRefunded = value;
  }

}
