/*
 * Wraps a single string, the IP address country code of a device, and converts it to and from a
 * JsonNode named device.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

@SuppressWarnings ("javadoc")
public class Device extends OgoneContainer {

  private String m_IpAddressCountryCode = null;

  public Device() {
  }

  public Device(Device jsonObject) {
    super(jsonObject);
    m_IpAddressCountryCode = jsonObject.m_IpAddressCountryCode;
  }

  // The key is read with no jsonHasChild check, and toJsonNode writes it with no null check, so
  // ipAddressCountryCode is treated as required in both directions.
  public Device(JsonNode jsonObject) {
    m_IpAddressCountryCode = (String) jsonGetChild(jsonObject, "ipAddressCountryCode").getValue();
  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode retval = new JsonNode("device");
    jsonAddChild(retval, "ipAddressCountryCode", m_IpAddressCountryCode);
    return retval;
  }

  public String getIpAddressCountryCode() {
    return m_IpAddressCountryCode;
  }

  public void setIpAddressCountryCode(String value) {
    m_IpAddressCountryCode = value;
  }

}
