/*
 * Holds a hosted checkout id and a variant string and maps them to and from a JsonNode named
 * hostedCheckoutSpecificOutput.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

@SuppressWarnings ("javadoc")
public class HostedCheckoutSpecificOutput extends OgoneContainer {

  private String m_HostedCheckoutId = null;
  private String m_Variant = null;

  public HostedCheckoutSpecificOutput() {
  }

  public HostedCheckoutSpecificOutput(HostedCheckoutSpecificOutput jsonObject) {
    super(jsonObject);
    m_HostedCheckoutId = jsonObject.m_HostedCheckoutId;
    m_Variant = jsonObject.m_Variant;
  }

  // Both keys are optional: an absent key leaves its field null, and toJsonNode omits a null
  // field. For example, a node holding only variant yields an instance whose hostedCheckoutId is
  // null and which writes back only variant.
  public HostedCheckoutSpecificOutput(JsonNode jsonObject) {
    if (jsonHasChild(jsonObject, "hostedCheckoutId"))
      m_HostedCheckoutId = (String) jsonGetChild(jsonObject, "hostedCheckoutId").getValue();
    if (jsonHasChild(jsonObject, "variant"))
      m_Variant = (String) jsonGetChild(jsonObject, "variant").getValue();
  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode retval = new JsonNode("hostedCheckoutSpecificOutput");
    if (null != m_HostedCheckoutId)
      jsonAddChild(retval, "hostedCheckoutId", m_HostedCheckoutId);
    if (null != m_Variant)
      jsonAddChild(retval, "variant", m_Variant);
    return retval;
  }

  public String getHostedCheckoutId() {
    return m_HostedCheckoutId;
  }

  public String getVariant() {
    return m_Variant;
  }

  public void setHostedCheckoutId(String value) {
    m_HostedCheckoutId = value;
  }

  public void setVariant(String value) {
    m_Variant = value;
  }

}
