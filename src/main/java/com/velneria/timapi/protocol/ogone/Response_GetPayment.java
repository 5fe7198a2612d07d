/*
 * Holds the result of a payment lookup as a message with five optional fields: two nested outputs,
 * a status string, a nested status output and an id. The JsonNode constructor reads each key only
 * when it is present and leaves the field null otherwise. toJsonNode writes back only the non-null
 * fields, so a key absent on input is absent on output. Each nested output is its own container
 * class, parsed from and serialized to its own child node.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneMessage;

public class Response_GetPayment extends OgoneMessage {

  private HostedCheckoutSpecificOutput m_HostedCheckoutSpecificOutput = null;
  private PaymentOutput m_PaymentOutput = null;
  private String m_Status = null;
  private StatusOutput m_StatusOutput = null;
  private String m_Id = null;

  public Response_GetPayment() {
  }

  /**
   * Deep copy: the nested containers are rebuilt through their own copy constructors, so changes
   * to the copy's nested objects don't reach the source. The two String fields are shared, which
   * is harmless because strings are immutable.
   */
  public Response_GetPayment(Response_GetPayment source) {
    super(source);
    m_HostedCheckoutSpecificOutput = source.m_HostedCheckoutSpecificOutput != null ? new HostedCheckoutSpecificOutput(source.m_HostedCheckoutSpecificOutput) : null;
    m_PaymentOutput = source.m_PaymentOutput != null ? new PaymentOutput(source.m_PaymentOutput) : null;
    m_Status = source.m_Status;
    m_StatusOutput = source.m_StatusOutput != null ? new StatusOutput(source.m_StatusOutput) : null;
    m_Id = source.m_Id;
  }

  public Response_GetPayment(JsonNode jsonNode) {
    if (jsonHasChild(jsonNode, "hostedCheckoutSpecificOutput")) {
      m_HostedCheckoutSpecificOutput = new HostedCheckoutSpecificOutput(jsonGetChild(jsonNode, "hostedCheckoutSpecificOutput"));
    }

    if (jsonHasChild(jsonNode, "paymentOutput")) {
      m_PaymentOutput = new PaymentOutput(jsonGetChild(jsonNode, "paymentOutput"));
    }

    if (jsonHasChild(jsonNode, "status")) {
      // The cast needs the child's value to be a String or null; any other type throws
      // ClassCastException.
      m_Status = (String) jsonGetChild(jsonNode, "status").getValue();
    }

    if (jsonHasChild(jsonNode, "statusOutput")) {
      m_StatusOutput = new StatusOutput(jsonGetChild(jsonNode, "statusOutput"));
    }

    if (jsonHasChild(jsonNode, "id")) {
      m_Id = (String) jsonGetChild(jsonNode, "id").getValue();
    }
  }

  @Override
  public JsonNode toJsonNode() {
    // jsonAddChild is called in field order and only for non-null fields. For example, a response
    // parsed from a node holding only "status" and "id" adds the status child and then the id
    // child, and nothing else.
    JsonNode jsonNode = new JsonNode("Request");

    if (m_HostedCheckoutSpecificOutput != null) {
      jsonAddChild(jsonNode, "hostedCheckoutSpecificOutput", m_HostedCheckoutSpecificOutput);
    }

    if (m_PaymentOutput != null) {
      jsonAddChild(jsonNode, "paymentOutput", m_PaymentOutput);
    }

    if (m_Status != null) {
      jsonAddChild(jsonNode, "status", m_Status);
    }

    if (m_StatusOutput != null) {
      jsonAddChild(jsonNode, "statusOutput", m_StatusOutput);
    }

    if (m_Id != null) {
      jsonAddChild(jsonNode, "id", m_Id);
    }

    return jsonNode;
  }

  public HostedCheckoutSpecificOutput getHostedCheckoutSpecificOutput() {
    return m_HostedCheckoutSpecificOutput;
  }

  public String getId() {
    return m_Id;
  }

  public PaymentOutput getPaymentOutput() {
    return m_PaymentOutput;
  }

  public String getStatus() {
    return m_Status;
  }

  public StatusOutput getStatusOutput() {
    return m_StatusOutput;
  }

  public void setHostedCheckoutSpecificOutput(HostedCheckoutSpecificOutput hostedCheckoutSpecificOutput) {
    m_HostedCheckoutSpecificOutput = hostedCheckoutSpecificOutput;
  }

  public void setId(String id) {
    m_Id = id;
  }

  public void setPaymentOutput(PaymentOutput paymentOutput) {
    m_PaymentOutput = paymentOutput;
  }

  public void setStatus(String status) {
    m_Status = status;
  }

  public void setStatusOutput(StatusOutput statusOutput) {
    m_StatusOutput = statusOutput;
  }

}
