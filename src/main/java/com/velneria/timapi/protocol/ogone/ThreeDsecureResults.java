/*
 * Holds twelve optional String values that are read from a parsed JsonNode, copied, and written
 * back to a JsonNode named "threeDSecureResults". Each JSON key is its field name with a
 * lower-case first letter, and each field stays null when its key is absent. toJsonNode emits only
 * the non-null fields, so a key absent on input is absent on output. The getters and setters pass
 * the values straight through, with no checks or conversion.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class ThreeDsecureResults extends OgoneContainer {

  /**
   * Every field is a String, and null means the value was not given. No field is parsed into a
   * number or enum, so values such as eci keep their text form exactly.
   */
  private String m_Version = null;
  private String m_Flow = null;
  private String m_Cavv = null;
  private String m_Eci = null;
  private String m_SchemeEci = null;
  private String m_AuthenticationStatus = null;
  private String m_AcsTransactionId = null;
  private String m_DsTransactionId = null;
  private String m_Xid = null;
  private String m_ChallengeIndicator = null;
  private String m_Liability = null;
  private String m_AppliedExemption = null;

  public ThreeDsecureResults() {
  }

  /**
   * Copying each reference gives a full copy, because all twelve fields are immutable Strings and
   * there is no nested container to rebuild.
   */
  public ThreeDsecureResults(ThreeDsecureResults source) {
    super(source);
    m_Version = source.m_Version;
    m_Flow = source.m_Flow;
    m_Cavv = source.m_Cavv;
    m_Eci = source.m_Eci;
    m_SchemeEci = source.m_SchemeEci;
    m_AuthenticationStatus = source.m_AuthenticationStatus;
    m_AcsTransactionId = source.m_AcsTransactionId;
    m_DsTransactionId = source.m_DsTransactionId;
    m_Xid = source.m_Xid;
    m_ChallengeIndicator = source.m_ChallengeIndicator;
    m_Liability = source.m_Liability;
    m_AppliedExemption = source.m_AppliedExemption;
  }

  /**
   * Each key is checked with jsonHasChild before it is read. For example, a node with only
   * "version" and "flow" yields an object whose getVersion and getFlow are set and whose other ten
   * getters return null.
   */
  public ThreeDsecureResults(JsonNode jsonNode) {
    if (jsonHasChild(jsonNode, "version")) {
      // The cast requires the child's value to be a String or null. A number or boolean under any
      // of these keys throws ClassCastException, which fails the whole constructor.
      m_Version = (String) jsonGetChild(jsonNode, "version").getValue();
    }

    if (jsonHasChild(jsonNode, "flow")) {
      m_Flow = (String) jsonGetChild(jsonNode, "flow").getValue();
    }

    if (jsonHasChild(jsonNode, "cavv")) {
      m_Cavv = (String) jsonGetChild(jsonNode, "cavv").getValue();
    }

    if (jsonHasChild(jsonNode, "eci")) {
      m_Eci = (String) jsonGetChild(jsonNode, "eci").getValue();
    }

    if (jsonHasChild(jsonNode, "schemeEci")) {
      m_SchemeEci = (String) jsonGetChild(jsonNode, "schemeEci").getValue();
    }

    if (jsonHasChild(jsonNode, "authenticationStatus")) {
      m_AuthenticationStatus = (String) jsonGetChild(jsonNode, "authenticationStatus").getValue();
    }

    if (jsonHasChild(jsonNode, "acsTransactionId")) {
      m_AcsTransactionId = (String) jsonGetChild(jsonNode, "acsTransactionId").getValue();
    }

    if (jsonHasChild(jsonNode, "dsTransactionId")) {
      m_DsTransactionId = (String) jsonGetChild(jsonNode, "dsTransactionId").getValue();
    }

    if (jsonHasChild(jsonNode, "xid")) {
      m_Xid = (String) jsonGetChild(jsonNode, "xid").getValue();
    }

    if (jsonHasChild(jsonNode, "challengeIndicator")) {
      m_ChallengeIndicator = (String) jsonGetChild(jsonNode, "challengeIndicator").getValue();
    }

    if (jsonHasChild(jsonNode, "liability")) {
      m_Liability = (String) jsonGetChild(jsonNode, "liability").getValue();
    }

    if (jsonHasChild(jsonNode, "appliedExemption")) {
      m_AppliedExemption = (String) jsonGetChild(jsonNode, "appliedExemption").getValue();
    }
  }

  @Override
  public JsonNode toJsonNode() {
    // jsonAddChild is called in field declaration order, whatever order the input keys had. The
    // example above therefore adds version and then flow, with no entries for the ten null fields.
    JsonNode jsonNode = new JsonNode("threeDSecureResults");

    // An empty string is non-null and is still written out; only null leaves a key out.
    if (m_Version != null) {
      jsonAddChild(jsonNode, "version", m_Version);
    }

    if (m_Flow != null) {
      jsonAddChild(jsonNode, "flow", m_Flow);
    }

    if (m_Cavv != null) {
      jsonAddChild(jsonNode, "cavv", m_Cavv);
    }

    if (m_Eci != null) {
      jsonAddChild(jsonNode, "eci", m_Eci);
    }

    if (m_SchemeEci != null) {
      jsonAddChild(jsonNode, "schemeEci", m_SchemeEci);
    }

    if (m_AuthenticationStatus != null) {
      jsonAddChild(jsonNode, "authenticationStatus", m_AuthenticationStatus);
    }

    if (m_AcsTransactionId != null) {
      jsonAddChild(jsonNode, "acsTransactionId", m_AcsTransactionId);
    }

    if (m_DsTransactionId != null) {
      jsonAddChild(jsonNode, "dsTransactionId", m_DsTransactionId);
    }

    if (m_Xid != null) {
      jsonAddChild(jsonNode, "xid", m_Xid);
    }

    if (m_ChallengeIndicator != null) {
      jsonAddChild(jsonNode, "challengeIndicator", m_ChallengeIndicator);
    }

    if (m_Liability != null) {
      jsonAddChild(jsonNode, "liability", m_Liability);
    }

    if (m_AppliedExemption != null) {
      jsonAddChild(jsonNode, "appliedExemption", m_AppliedExemption);
    }

    return jsonNode;
  }

  /**
   * Getters return null for any value the source JSON did not contain or that was never set.
   */
  public String getAcsTransactionId() {
    return m_AcsTransactionId;
  }

  public String getAppliedExemption() {
    return m_AppliedExemption;
  }

  public String getAuthenticationStatus() {
    return m_AuthenticationStatus;
  }

  public String getCavv() {
    return m_Cavv;
  }

  public String getChallengeIndicator() {
    return m_ChallengeIndicator;
  }

  public String getDsTransactionId() {
    return m_DsTransactionId;
  }

  public String getEci() {
    return m_Eci;
  }

  public String getFlow() {
    return m_Flow;
  }

  public String getLiability() {
    return m_Liability;
  }

  public String getSchemeEci() {
    return m_SchemeEci;
  }

  public String getVersion() {
    return m_Version;
  }

  public String getXid() {
    return m_Xid;
  }

  /**
   * Setters accept null, which drops that key from the next toJsonNode result.
   */
  public void setAcsTransactionId(String acsTransactionId) {
    m_AcsTransactionId = acsTransactionId;
  }

  public void setAppliedExemption(String appliedExemption) {
    m_AppliedExemption = appliedExemption;
  }

  public void setAuthenticationStatus(String authenticationStatus) {
    m_AuthenticationStatus = authenticationStatus;
  }

  public void setCavv(String cavv) {
    m_Cavv = cavv;
  }

  public void setChallengeIndicator(String challengeIndicator) {
    m_ChallengeIndicator = challengeIndicator;
  }

  public void setDsTransactionId(String dsTransactionId) {
    m_DsTransactionId = dsTransactionId;
  }

  public void setEci(String eci) {
    m_Eci = eci;
  }

  public void setFlow(String flow) {
    m_Flow = flow;
  }

  public void setLiability(String liability) {
    m_Liability = liability;
  }

  public void setSchemeEci(String schemeEci) {
    m_SchemeEci = schemeEci;
  }

  public void setVersion(String version) {
    m_Version = version;
  }

  public void setXid(String xid) {
    m_Xid = xid;
  }

}
