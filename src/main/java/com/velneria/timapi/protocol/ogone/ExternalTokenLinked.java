/*
 * Holds a computed token and a generated token and maps them to and from a JsonNode named
 * externalTokenLinked. Each key is read only if present and written only if its field is non-null.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

@SuppressWarnings ("javadoc")
public class ExternalTokenLinked extends OgoneContainer {

  private String m_ComputedToken = null;
  private String m_GeneratedToken = null;

  public ExternalTokenLinked() {
  }

  public ExternalTokenLinked(ExternalTokenLinked jsonObject) {
    super(jsonObject);
    m_ComputedToken = jsonObject.m_ComputedToken;
    m_GeneratedToken = jsonObject.m_GeneratedToken;
  }

  public ExternalTokenLinked(JsonNode jsonObject) {
    // The keys ComputedToken and GeneratedToken start with a capital letter, unlike the keys of
    // the other classes here. toJsonNode writes exactly the same spellings, so parsing and writing
    // agree.
    if (jsonHasChild(jsonObject, "ComputedToken"))
      m_ComputedToken = (String) jsonGetChild(jsonObject, "ComputedToken").getValue();
    if (jsonHasChild(jsonObject, "GeneratedToken"))
      m_GeneratedToken = (String) jsonGetChild(jsonObject, "GeneratedToken").getValue();
  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode retval = new JsonNode("externalTokenLinked");
    if (null != m_ComputedToken)
      jsonAddChild(retval, "ComputedToken", m_ComputedToken);
    if (null != m_GeneratedToken)
      jsonAddChild(retval, "GeneratedToken", m_GeneratedToken);
    return retval;
  }

  public String getComputedToken() {
    return m_ComputedToken;
  }

  public String getGeneratedToken() {
    return m_GeneratedToken;
  }

  public void setComputedToken(String value) {
    m_ComputedToken = value;
  }

  public void setGeneratedToken(String value) {
    m_GeneratedToken = value;
  }

}
