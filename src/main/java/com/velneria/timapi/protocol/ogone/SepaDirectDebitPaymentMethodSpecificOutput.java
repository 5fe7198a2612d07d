/*
 * Groups a payment product id, fraud results and one nested product-specific output as optional
 * fields of a payment-method output. It is read from a parsed JsonNode, deep-copied, and written
 * back to a JsonNode. Absent keys are kept as null fields, and null fields are left out of the
 * output.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class SepaDirectDebitPaymentMethodSpecificOutput extends OgoneContainer {

  private Long m_PaymentProductId = null;
  private FraudResults m_FraudResults = null;
  private PaymentProduct771specificOutput m_PaymentProduct771specificOutput = null;

  public SepaDirectDebitPaymentMethodSpecificOutput() {
  }

  /**
   * Both nested containers are rebuilt through their copy constructors. The Long id is shared,
   * which is harmless because Long is immutable.
   */
  public SepaDirectDebitPaymentMethodSpecificOutput(SepaDirectDebitPaymentMethodSpecificOutput source) {
    super(source);
    m_PaymentProductId = source.m_PaymentProductId;
    m_FraudResults = source.m_FraudResults != null ? new FraudResults(source.m_FraudResults) : null;
    m_PaymentProduct771specificOutput = source.m_PaymentProduct771specificOutput != null ? new PaymentProduct771specificOutput(source.m_PaymentProduct771specificOutput) : null;
  }

  public SepaDirectDebitPaymentMethodSpecificOutput(JsonNode jsonNode) {
    if (jsonHasChild(jsonNode, "paymentProductId")) {
      // The value must be a non-null Long: an Integer or any other type throws ClassCastException,
      // and a null value throws NullPointerException at longValue(). The result is boxed back into
      // a Long for the field.
      m_PaymentProductId = ((Long) jsonGetChild(jsonNode, "paymentProductId").getValue()).longValue();
    }

    if (jsonHasChild(jsonNode, "fraudResults")) {
      m_FraudResults = new FraudResults(jsonGetChild(jsonNode, "fraudResults"));
    }

    // The JSON key spells SpecificOutput with a capital S, unlike the field name. toJsonNode
    // writes the same key, so parsing and then serializing keeps that spelling.
    if (jsonHasChild(jsonNode, "paymentProduct771SpecificOutput")) {
      m_PaymentProduct771specificOutput = new PaymentProduct771specificOutput(jsonGetChild(jsonNode, "paymentProduct771SpecificOutput"));
    }
  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode jsonNode = new JsonNode("sepaDirectDebitPaymentMethodSpecificOutput");

    if (m_PaymentProductId != null) {
      jsonAddChild(jsonNode, "paymentProductId", m_PaymentProductId);
    }

    if (m_FraudResults != null) {
      jsonAddChild(jsonNode, "fraudResults", m_FraudResults);
    }

    if (m_PaymentProduct771specificOutput != null) {
      jsonAddChild(jsonNode, "paymentProduct771SpecificOutput", m_PaymentProduct771specificOutput);
    }

    return jsonNode;
  }

  public FraudResults getFraudResults() {
    return m_FraudResults;
  }

  public PaymentProduct771specificOutput getPaymentProduct771specificOutput() {
    return m_PaymentProduct771specificOutput;
  }

  public Long getPaymentProductId() {
    return m_PaymentProductId;
  }

  public void setFraudResults(FraudResults fraudResults) {
    m_FraudResults = fraudResults;
  }

  public void setPaymentProduct771specificOutput(PaymentProduct771specificOutput paymentProduct771specificOutput) {
    m_PaymentProduct771specificOutput = paymentProduct771specificOutput;
  }

  public void setPaymentProductId(Long paymentProductId) {
    m_PaymentProductId = paymentProductId;
  }

}
