/*
 * Carries three string results of fraud checks (AVS, CVV and the fraud service result) and
 * converts them to and from a JsonNode named fraudResults. Each key is optional: it is read only
 * when present and written only when its field is non-null.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

@SuppressWarnings ("javadoc")
public class FraudResults extends OgoneContainer {

  private String m_AvsResult = null;
  private String m_CvvResult = null;
  private String m_FraudServiceResult = null;

  public FraudResults() {
  }

  // Copies the inherited OgoneContainer state, then shares the three String references with the
  // source.
  public FraudResults(FraudResults jsonObject) {
    super(jsonObject);
    m_AvsResult = jsonObject.m_AvsResult;
    m_CvvResult = jsonObject.m_CvvResult;
    m_FraudServiceResult = jsonObject.m_FraudServiceResult;
  }

  // Keys are read with fraudServiceResult first, then avsResult and cvvResult, which differs from
  // the field declaration order. toJsonNode adds children in the same order as this constructor
  // reads them.
  public FraudResults(JsonNode jsonObject) {
    if (jsonHasChild(jsonObject, "fraudServiceResult"))
      m_FraudServiceResult = (String) jsonGetChild(jsonObject, "fraudServiceResult").getValue();
    if (jsonHasChild(jsonObject, "avsResult"))
      m_AvsResult = (String) jsonGetChild(jsonObject, "avsResult").getValue();
    if (jsonHasChild(jsonObject, "cvvResult"))
      m_CvvResult = (String) jsonGetChild(jsonObject, "cvvResult").getValue();
  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode retval = new JsonNode("fraudResults");
    if (null != m_FraudServiceResult)
      jsonAddChild(retval, "fraudServiceResult", m_FraudServiceResult);
    if (null != m_AvsResult)
      jsonAddChild(retval, "avsResult", m_AvsResult);
    if (null != m_CvvResult)
      jsonAddChild(retval, "cvvResult", m_CvvResult);
    return retval;
  }

  public String getAvsResult() {
    return m_AvsResult;
  }

  public String getCvvResult() {
    return m_CvvResult;
  }

  public String getFraudServiceResult() {
    return m_FraudServiceResult;
  }

  public void setAvsResult(String value) {
    m_AvsResult = value;
  }

  public void setCvvResult(String value) {
    m_CvvResult = value;
  }

  public void setFraudServiceResult(String value) {
    m_FraudServiceResult = value;
  }

}
