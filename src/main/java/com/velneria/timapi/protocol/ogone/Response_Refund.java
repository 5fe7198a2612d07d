/*
 * Carries the result of a refund as a message with four optional fields: a nested refund output, a
 * status string, a nested status output and an id. It can be built from a parsed JsonNode,
 * deep-copied, or written back to a JsonNode named "Response". Null fields stand for absent keys
 * and are left out of the output.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneMessage;

public class Response_Refund extends OgoneMessage {

  private RefundOutput m_RefundOutput = null;
  private String m_Status = null;
  private StatusOutput m_StatusOutput = null;
  private String m_Id = null;

  public Response_Refund() {
  }

  /**
   * The nested RefundOutput and StatusOutput are rebuilt through their copy constructors, so the
   * copy owns separate instances; the status and id strings are shared.
   */
  public Response_Refund(Response_Refund source) {
    super(source);
    m_RefundOutput = source.m_RefundOutput != null ? new RefundOutput(source.m_RefundOutput) : null;
    m_Status = source.m_Status;
    m_StatusOutput = source.m_StatusOutput != null ? new StatusOutput(source.m_StatusOutput) : null;
    m_Id = source.m_Id;
  }

  /**
   * A key missing from jsonNode leaves its field null. For example, a node with only "id" yields
   * an object whose getId is set and whose other getters return null.
   */
  public Response_Refund(JsonNode jsonNode) {
    if (jsonHasChild(jsonNode, "refundOutput")) {
      m_RefundOutput = new RefundOutput(jsonGetChild(jsonNode, "refundOutput"));
    }

    if (jsonHasChild(jsonNode, "status")) {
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
    JsonNode jsonNode = new JsonNode("Response");

    if (m_RefundOutput != null) {
      jsonAddChild(jsonNode, "refundOutput", m_RefundOutput);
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

  public String getId() {
    return m_Id;
  }

  public RefundOutput getRefundOutput() {
    return m_RefundOutput;
  }

  public String getStatus() {
    return m_Status;
  }

  public StatusOutput getStatusOutput() {
    return m_StatusOutput;
  }

  public void setId(String id) {
    m_Id = id;
  }

  /**
   * Stores the given reference without copying, so later changes to that object show in this
   * response and in its toJsonNode output.
   */
  public void setRefundOutput(RefundOutput refundOutput) {
    m_RefundOutput = refundOutput;
  }

  public void setStatus(String status) {
    m_Status = status;
  }

  public void setStatusOutput(StatusOutput statusOutput) {
    m_StatusOutput = statusOutput;
  }

}
