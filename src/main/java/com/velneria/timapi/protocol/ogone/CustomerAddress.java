/*
 * Holds seven string parts of a customer address and maps them to and from a JsonNode named
 * customerAddress. Reading and writing follow the same rule for every field: a key is read only if
 * present and written only if its field is non-null. As a result, a key that is absent on input
 * stays absent when the instance is written back.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

@SuppressWarnings ("javadoc")
public class CustomerAddress extends OgoneContainer {

  // Null means the part is not set. For example, an address with no state leaves m_State null, and
  // toJsonNode emits no state key.
  private String m_AdditionalInfo = null;
  private String m_City = null;
  private String m_CountryCode = null;
  private String m_HouseNumber = null;
  private String m_State = null;
  private String m_Street = null;
  private String m_Zip = null;

  public CustomerAddress() {
  }

  // Takes over the inherited state through the OgoneContainer copy constructor, then shares each
  // String field reference with the source. Strings are immutable, so setter calls on either
  // instance do not affect the other.
  public CustomerAddress(CustomerAddress jsonObject) {
    super(jsonObject);
    m_AdditionalInfo = jsonObject.m_AdditionalInfo;
    m_City = jsonObject.m_City;
    m_CountryCode = jsonObject.m_CountryCode;
    m_HouseNumber = jsonObject.m_HouseNumber;
    m_State = jsonObject.m_State;
    m_Street = jsonObject.m_Street;
    m_Zip = jsonObject.m_Zip;
  }

  // Each present value is cast to String, including houseNumber and zip. A value of any other type
  // under one of these keys fails the cast with ClassCastException.
  public CustomerAddress(JsonNode jsonObject) {
    if (jsonHasChild(jsonObject, "additionalInfo"))
      m_AdditionalInfo = (String) jsonGetChild(jsonObject, "additionalInfo").getValue();
    if (jsonHasChild(jsonObject, "city"))
      m_City = (String) jsonGetChild(jsonObject, "city").getValue();
    if (jsonHasChild(jsonObject, "countryCode"))
      m_CountryCode = (String) jsonGetChild(jsonObject, "countryCode").getValue();
    if (jsonHasChild(jsonObject, "houseNumber"))
      m_HouseNumber = (String) jsonGetChild(jsonObject, "houseNumber").getValue();
    if (jsonHasChild(jsonObject, "state"))
      m_State = (String) jsonGetChild(jsonObject, "state").getValue();
    if (jsonHasChild(jsonObject, "street"))
      m_Street = (String) jsonGetChild(jsonObject, "street").getValue();
    if (jsonHasChild(jsonObject, "zip"))
      m_Zip = (String) jsonGetChild(jsonObject, "zip").getValue();
  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode retval = new JsonNode("customerAddress");
    if (null != m_AdditionalInfo)
      jsonAddChild(retval, "additionalInfo", m_AdditionalInfo);
    if (null != m_City)
      jsonAddChild(retval, "city", m_City);
    if (null != m_CountryCode)
      jsonAddChild(retval, "countryCode", m_CountryCode);
    if (null != m_HouseNumber)
      jsonAddChild(retval, "houseNumber", m_HouseNumber);
    if (null != m_State)
      jsonAddChild(retval, "state", m_State);
    if (null != m_Street)
      jsonAddChild(retval, "street", m_Street);
    if (null != m_Zip)
      jsonAddChild(retval, "zip", m_Zip);
    return retval;
  }

  public String getAdditionalInfo() {
    return m_AdditionalInfo;
  }

  public String getCity() {
    return m_City;
  }

  public String getCountryCode() {
    return m_CountryCode;
  }

  public String getHouseNumber() {
    return m_HouseNumber;
  }

  public String getState() {
    return m_State;
  }

  public String getStreet() {
    return m_Street;
  }

  public String getZip() {
    return m_Zip;
  }

  public void setAdditionalInfo(String value) {
    m_AdditionalInfo = value;
  }

  public void setCity(String value) {
    m_City = value;
  }

  public void setCountryCode(String value) {
    m_CountryCode = value;
  }

  public void setHouseNumber(String value) {
    m_HouseNumber = value;
  }

  public void setState(String value) {
    m_State = value;
  }

  public void setStreet(String value) {
    m_Street = value;
  }

  public void setZip(String value) {
    m_Zip = value;
  }

}
