/*
 * Describes one payment in a Saferpay message: a required Amount; an optional order id,
 * description, payer note and mandate id as text; and optional Options, Recurring and Installment
 * objects. The JsonNode constructor reads Amount unconditionally and every other child only when
 * present. toJsonNode mirrors this: it always writes Amount and skips null optional fields, so an
 * optional field absent on input is also absent on output. The copy constructor deep-copies each
 * nested object through its own copy constructor and shares the immutable strings.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;

public class Payment extends com.velneria.timapi.protocol.SaferpayContainer {

  private Amount m_Amount = null;
  private String m_OrderId = null;
  private String m_Description = null;
  private String m_PayerNote = null;
  private String m_MandateId = null;
  private Options m_Options = null;
  private Recurring m_Recurring = null;
  private Installment m_Installment = null;

  /**
   * A nested object that is null in the source stays null here. The others become independent
   * copies, so changing the copy's Amount leaves the source unchanged.
   */
  public Payment(Payment payment) {
    super(payment);
    m_Amount = payment.m_Amount != null ? new Amount(payment.m_Amount) : null;
    m_OrderId = payment.m_OrderId;
    m_Description = payment.m_Description;
    m_PayerNote =  payment.m_PayerNote;
    m_MandateId = payment.m_MandateId;
    m_Options = payment.m_Options != null ? new Options(payment.m_Options) : null;
    m_Recurring = payment.m_Recurring != null ? new Recurring(payment.m_Recurring) : null;
    m_Installment = payment.m_Installment != null ? new Installment(payment.m_Installment) : null;
  }

  public Payment() {
  }

  /**
   * Amount is the only child looked up without a jsonHasChild check; all seven others take the
   * guarded path and stay null when absent.
   */
  public Payment(JsonNode node) {

    m_Amount = new Amount(jsonGetChild(node, "Amount"));

    if (jsonHasChild(node, "OrderId"))
      m_OrderId = (String) jsonGetChild(node, "OrderId").getValue();

    if (jsonHasChild(node, "Description"))
      m_Description = (String) jsonGetChild(node, "Description").getValue();

    if (jsonHasChild(node, "PayerNote"))
      m_PayerNote = (String) jsonGetChild(node, "PayerNote").getValue();

    if (jsonHasChild(node, "MandateId"))
      m_MandateId = (String) jsonGetChild(node, "MandateId").getValue();

    if (jsonHasChild(node, "Options"))
      m_Options = new Options(jsonGetChild(node, "Options"));

    if (jsonHasChild(node, "Recurring"))
      m_Recurring = new Recurring(jsonGetChild(node, "Recurring"));

    if (jsonHasChild(node, "Installment"))
      m_Installment = new Installment(jsonGetChild(node, "Installment"));

  }

  /**
   * Amount is added without a null check, unlike the optional fields below. A Payment built with
   * the no-argument constructor therefore reaches this line with m_Amount still null unless
   * setAmount ran first.
   */
  @Override
  public JsonNode toJsonNode() {
    JsonNode node = new JsonNode("Payment");

    jsonAddChild(node, "Amount", m_Amount);

    if (m_OrderId != null)
      jsonAddChild(node, "OrderId", m_OrderId);

    if (m_Description != null)
      jsonAddChild(node, "Description", m_Description);

    if (m_PayerNote != null)
      jsonAddChild(node, "PayerNote", m_PayerNote);

    if (m_MandateId != null)
      jsonAddChild(node, "MandateId", m_MandateId);

    if (m_Options != null)
      jsonAddChild(node, "Options", m_Options);

    if (m_Recurring != null)
      jsonAddChild(node, "Recurring", m_Recurring);

    if (m_Installment != null)
      jsonAddChild(node, "Installment", m_Installment);

    return node;
  }

  public Amount getAmount() {
    return m_Amount;
  }
  public String getDescription() {
    return m_Description;
  }
  public Installment getInstallment() {
    return m_Installment;
  }
  public String getMandateId() {
    return m_MandateId;
  }
  public Options getOptions() {
    return m_Options;
  }
  public String getOrderId() {
    return m_OrderId;
  }
  public String getPayerNote() {
    return m_PayerNote;
  }
  public Recurring getRecurring() {
    return m_Recurring;
  }
  /**
   * Setters store the given reference as is, so the nested object stays shared with the caller.
   */
  public void setAmount(Amount amount) {
    m_Amount = amount;
  }
  public void setDescription(String description) {
    m_Description = description;
  }
  public void setInstallment(Installment installment) {
    m_Installment = installment;
  }
  public void setMandateId(String mandateid) {
    m_MandateId = mandateid;
  }
  public void setOptions(Options options) {
    m_Options = options;
  }
  public void setOrderId(String orderid) {
    m_OrderId = orderid;
  }
  public void setPayerNote(String payernote) {
    m_PayerNote = payernote;
  }
  public void setRecurring(Recurring recurring) {
    m_Recurring = recurring;
  }

}
