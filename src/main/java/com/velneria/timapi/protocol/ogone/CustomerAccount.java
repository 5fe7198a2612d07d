/*
 * Holds the eight string attributes of a customer account and converts them to and from a
 * JsonNode. The JsonNode constructor reads each key only when jsonHasChild reports it present.
 * toJsonNode writes a key only when its field is non-null. So an absent key becomes null on read,
 * and a null field is left out on write. The copy constructor and setters let callers build or
 * adjust an instance between those two steps.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

@SuppressWarnings ("javadoc")
public class CustomerAccount extends OgoneContainer {

  // Every field starts null, meaning not set, and toJsonNode leaves null fields out of its output.
  private String m_AccountId = null;
  private String m_CompanyName = null;
  private String m_CountryCode = null;
  private String m_CustomerAccountStatus = null;
  private String m_CustomerAddressStatus = null;
  private String m_FirstName = null;
  private String m_PayerId = null;
  private String m_Surname = null;

  public CustomerAccount() {
  }

  // The OgoneContainer copy constructor handles the inherited state, then each field reference is
  // copied from the source. All fields are immutable Strings, so a later setter call on either
  // instance does not change the other.
  public CustomerAccount(CustomerAccount jsonObject) {
    super(jsonObject);
    m_AccountId = jsonObject.m_AccountId;
    m_CompanyName = jsonObject.m_CompanyName;
    m_CountryCode = jsonObject.m_CountryCode;
    m_CustomerAccountStatus = jsonObject.m_CustomerAccountStatus;
    m_CustomerAddressStatus = jsonObject.m_CustomerAddressStatus;
    m_FirstName = jsonObject.m_FirstName;
    m_PayerId = jsonObject.m_PayerId;
    m_Surname = jsonObject.m_Surname;
  }

  // Each key is optional, and a missing key leaves its field null. A present value is cast to
  // String, so a value of another type throws ClassCastException. No super constructor is called
  // explicitly here, so OgoneContainer's no-argument constructor runs.
  public CustomerAccount(JsonNode jsonObject) {
    if (jsonHasChild(jsonObject, "accountId"))
      m_AccountId = (String) jsonGetChild(jsonObject, "accountId").getValue();
    if (jsonHasChild(jsonObject, "companyName"))
      m_CompanyName = (String) jsonGetChild(jsonObject, "companyName").getValue();
    if (jsonHasChild(jsonObject, "countryCode"))
      m_CountryCode = (String) jsonGetChild(jsonObject, "countryCode").getValue();
    if (jsonHasChild(jsonObject, "customerAccountStatus"))
      m_CustomerAccountStatus = (String) jsonGetChild(jsonObject, "customerAccountStatus").getValue();
    if (jsonHasChild(jsonObject, "customerAddressStatus"))
      m_CustomerAddressStatus = (String) jsonGetChild(jsonObject, "customerAddressStatus").getValue();
    if (jsonHasChild(jsonObject, "firstName"))
      m_FirstName = (String) jsonGetChild(jsonObject, "firstName").getValue();
    if (jsonHasChild(jsonObject, "payerId"))
      m_PayerId = (String) jsonGetChild(jsonObject, "payerId").getValue();
    if (jsonHasChild(jsonObject, "surname"))
      m_Surname = (String) jsonGetChild(jsonObject, "surname").getValue();
  }

  @Override
  public JsonNode toJsonNode() {
    // The node is named customerAccount and gets one child for each non-null field. For example,
    // with only accountId and surname set, the node has exactly those two children.
    JsonNode retval = new JsonNode("customerAccount");
    if (null != m_AccountId)
      jsonAddChild(retval, "accountId", m_AccountId);
    if (null != m_CompanyName)
      jsonAddChild(retval, "companyName", m_CompanyName);
    if (null != m_CountryCode)
      jsonAddChild(retval, "countryCode", m_CountryCode);
    if (null != m_CustomerAccountStatus)
      jsonAddChild(retval, "customerAccountStatus", m_CustomerAccountStatus);
    if (null != m_CustomerAddressStatus)
      jsonAddChild(retval, "customerAddressStatus", m_CustomerAddressStatus);
    if (null != m_FirstName)
      jsonAddChild(retval, "firstName", m_FirstName);
    if (null != m_PayerId)
      jsonAddChild(retval, "payerId", m_PayerId);
    if (null != m_Surname)
      jsonAddChild(retval, "surname", m_Surname);
    return retval;
  }

  public String getAccountId() {
    return m_AccountId;
  }

  public String getCompanyName() {
    return m_CompanyName;
  }

  public String getCountryCode() {
    return m_CountryCode;
  }

  public String getCustomerAccountStatus() {
    return m_CustomerAccountStatus;
  }

  public String getCustomerAddressStatus() {
    return m_CustomerAddressStatus;
  }

  public String getFirstName() {
    return m_FirstName;
  }

  public String getPayerId() {
    return m_PayerId;
  }

  public String getSurname() {
    return m_Surname;
  }

  public void setAccountId(String value) {
    m_AccountId = value;
  }

  public void setCompanyName(String value) {
    m_CompanyName = value;
  }

  public void setCountryCode(String value) {
    m_CountryCode = value;
  }

  public void setCustomerAccountStatus(String value) {
    m_CustomerAccountStatus = value;
  }

  public void setCustomerAddressStatus(String value) {
    m_CustomerAddressStatus = value;
  }

  public void setFirstName(String value) {
    m_FirstName = value;
  }

  public void setPayerId(String value) {
    m_PayerId = value;
  }

  public void setSurname(String value) {
    m_Surname = value;
  }

}
