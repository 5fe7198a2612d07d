/*
 * Reports the outcome of an alias registration: a required Success flag plus an optional
 * RegistrationResultAlias and an optional Error. The JsonNode constructor reads Success
 * unconditionally and the other two only when present. toJsonNode always writes Success and writes
 * the others only when non-null, under a node named "RegistrationResult". Copies get their own
 * alias and error objects.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;

public class RegistrationResult extends com.velneria.timapi.protocol.SaferpayContainer {

  private Boolean m_Success = null;
  /**
   * Typed as RegistrationResultAlias rather than Alias, and the JsonNode constructor builds that
   * type from the "Alias" child.
   */
  private RegistrationResultAlias m_Alias = null;
  private Error m_Error = null;

  public RegistrationResult(RegistrationResult registrationresult) {
    super(registrationresult);
    m_Success = registrationresult.m_Success;
    m_Alias = registrationresult.m_Alias != null ? new RegistrationResultAlias(registrationresult.m_Alias) : null;
    m_Error = registrationresult.m_Error != null ? new Error(registrationresult.m_Error) : null;
  }

  public RegistrationResult() {
  }

  public RegistrationResult(JsonNode node) {

    // Success is the only child read without a presence check; the Boolean is unboxed and then
    // boxed again into m_Success.
    m_Success = ((Boolean) jsonGetChild(node, "Success").getValue()).booleanValue();

    if (jsonHasChild(node, "Alias"))
      m_Alias = new RegistrationResultAlias(jsonGetChild(node, "Alias"));

    if (jsonHasChild(node, "Error"))
      m_Error = new Error(jsonGetChild(node, "Error"));

  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode node = new JsonNode("RegistrationResult");

    jsonAddChild(node, "Success", m_Success);

    if (m_Alias != null)
      jsonAddChild(node, "Alias", m_Alias);

    if (m_Error != null)
      jsonAddChild(node, "Error", m_Error);

    return node;
  }

  public RegistrationResultAlias getAlias() {
    return m_Alias;
  }
  public Error getError() {
    return m_Error;
  }
  public Boolean getSuccess() {
    return m_Success;
  }
  public void setAlias(RegistrationResultAlias alias) {
    m_Alias = alias;
  }
  public void setError(Error error) {
    m_Error = error;
  }
  public void setSuccess(Boolean success) {
    m_Success = success;
  }

}
