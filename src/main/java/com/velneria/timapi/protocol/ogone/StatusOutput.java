/*
 * Holds the status data used by Response_GetPayment and Response_Refund: a list of errors, three
 * Boolean flags, a status category and code, and a change time kept as text. A StatusOutput is
 * built from a parsed JsonNode, deep-copied, or written back to a JsonNode. Each field stays null
 * when its key is absent and is left out of the output when it is null. The errors list is the
 * only collection; it is parsed from the children of a single "errors" node and written back
 * through list-style calls rather than keyed ones.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

import java.util.ArrayList;
import java.util.List;

public class StatusOutput extends OgoneContainer {

  private List<Errors> m_Errors = null;
  private Boolean m_IsCancellable = null;
  private String m_StatusCategory = null;
  private Long m_StatusCode = null;
  private String m_StatusCodeChangeDateTime = null;
  private Boolean m_IsAuthorized = null;
  private Boolean m_IsRefundable = null;

  public StatusOutput() {
  }

  /**
   * Copies the errors list element by element, rebuilding each Errors through its copy constructor
   * and keeping null entries as null, so the copy owns a separate list. The other fields are
   * immutable values and are shared.
   */
  public StatusOutput(StatusOutput source) {
    super(source);

    if (source.m_Errors != null) {
      m_Errors = new ArrayList<Errors>();
      for (Errors sub : source.m_Errors) {
        m_Errors.add(sub != null ? new Errors(sub) : null);
      }
    }

    m_IsCancellable = source.m_IsCancellable;
    m_StatusCategory = source.m_StatusCategory;
    m_StatusCode = source.m_StatusCode;
    m_StatusCodeChangeDateTime = source.m_StatusCodeChangeDateTime;
    m_IsAuthorized = source.m_IsAuthorized;
    m_IsRefundable = source.m_IsRefundable;
  }

  public StatusOutput(JsonNode jsonNode) {
    if (jsonHasChild(jsonNode, "errors")) {
      m_Errors = new ArrayList<Errors>();
      // One Errors is created per child of the "errors" node, in order. An empty errors node gives
      // an empty list, not null.
      for (JsonNode sub : jsonGetChild(jsonNode, "errors").getChildren()) {
        m_Errors.add(new Errors(sub));
      }
    }

    if (jsonHasChild(jsonNode, "isCancellable")) {
      // Boolean and Long values are unboxed and then reboxed, so the value must be a non-null
      // Boolean here (a Long for statusCode). Otherwise ClassCastException or NullPointerException
      // is thrown.
      m_IsCancellable = ((Boolean) jsonGetChild(jsonNode, "isCancellable").getValue()).booleanValue();
    }

    if (jsonHasChild(jsonNode, "statusCategory")) {
      m_StatusCategory = (String) jsonGetChild(jsonNode, "statusCategory").getValue();
    }

    if (jsonHasChild(jsonNode, "statusCode")) {
      m_StatusCode = ((Long) jsonGetChild(jsonNode, "statusCode").getValue()).longValue();
    }

    if (jsonHasChild(jsonNode, "statusCodeChangeDateTime")) {
      m_StatusCodeChangeDateTime = (String) jsonGetChild(jsonNode, "statusCodeChangeDateTime").getValue();
    }

    if (jsonHasChild(jsonNode, "isAuthorized")) {
      m_IsAuthorized = ((Boolean) jsonGetChild(jsonNode, "isAuthorized").getValue()).booleanValue();
    }

    if (jsonHasChild(jsonNode, "isRefundable")) {
      m_IsRefundable = ((Boolean) jsonGetChild(jsonNode, "isRefundable").getValue()).booleanValue();
    }
  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode jsonNode = new JsonNode("statusOutput");

    if (m_Errors != null) {
      // The errors node is marked non-dictionary, its entries go through jsonAddListChild instead
      // of the keyed jsonAddChild, and it is attached straight to the children list. An empty
      // m_Errors still produces an empty errors node, which the JsonNode constructor reads back as
      // an empty list.
      JsonNode nodeErrors = new JsonNode("errors");
      nodeErrors.setIsDictionary(false);
      for (Errors sub : m_Errors) {
        jsonAddListChild(nodeErrors, sub);
      }
      jsonNode.getChildren().add(nodeErrors);
    }

    if (m_IsCancellable != null) {
      jsonAddChild(jsonNode, "isCancellable", m_IsCancellable);
    }

    if (m_StatusCategory != null) {
      jsonAddChild(jsonNode, "statusCategory", m_StatusCategory);
    }

    if (m_StatusCode != null) {
      jsonAddChild(jsonNode, "statusCode", m_StatusCode);
    }

    if (m_StatusCodeChangeDateTime != null) {
      jsonAddChild(jsonNode, "statusCodeChangeDateTime", m_StatusCodeChangeDateTime);
    }

    if (m_IsAuthorized != null) {
      jsonAddChild(jsonNode, "isAuthorized", m_IsAuthorized);
    }

    if (m_IsRefundable != null) {
      jsonAddChild(jsonNode, "isRefundable", m_IsRefundable);
    }

    return jsonNode;
  }

  public List<Errors> getErrors() {
    return m_Errors;
  }

  public Boolean getIsAuthorized() {
    return m_IsAuthorized;
  }

  public Boolean getIsCancellable() {
    return m_IsCancellable;
  }

  public Boolean getIsRefundable() {
    return m_IsRefundable;
  }

  public String getStatusCategory() {
    return m_StatusCategory;
  }

  public Long getStatusCode() {
    return m_StatusCode;
  }

  public String getStatusCodeChangeDateTime() {
    return m_StatusCodeChangeDateTime;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show up in this object and in
   * toJsonNode.
   */
  public void setErrors(List<Errors> errors) {
    m_Errors = errors;
  }

  public void setIsAuthorized(Boolean isAuthorized) {
    m_IsAuthorized = isAuthorized;
  }

  public void setIsCancellable(Boolean isCancellable) {
    m_IsCancellable = isCancellable;
  }

  public void setIsRefundable(Boolean isRefundable) {
    m_IsRefundable = isRefundable;
  }

  public void setStatusCategory(String statusCategory) {
    m_StatusCategory = statusCategory;
  }

  public void setStatusCode(Long statusCode) {
    m_StatusCode = statusCode;
  }

  public void setStatusCodeChangeDateTime(String statusCodeChangeDateTime) {
    m_StatusCodeChangeDateTime = statusCodeChangeDateTime;
  }

}
