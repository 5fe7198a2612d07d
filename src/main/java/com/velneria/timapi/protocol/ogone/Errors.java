/*
 * Describes one error entry with category, code, HTTP status code, id, message and property name,
 * converted to and from a JsonNode named errors. Only code is read without a presence check and
 * written without a null check. It is therefore handled as required, while the other five fields
 * are optional and default to null.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

@SuppressWarnings ("javadoc")
public class Errors extends OgoneContainer {

  private String m_Category = null;
  private String m_Code = null;
  // Kept as a Long object rather than a long, so that null can mark an absent status code and keep
  // it out of toJsonNode.
  private Long m_HttpStatusCode = null;
  private String m_Id = null;
  private String m_Message = null;
  private String m_PropertyName = null;

  public Errors() {
  }

  public Errors(Errors jsonObject) {
    super(jsonObject);
    m_Category = jsonObject.m_Category;
    m_Code = jsonObject.m_Code;
    m_HttpStatusCode = jsonObject.m_HttpStatusCode;
    m_Id = jsonObject.m_Id;
    m_Message = jsonObject.m_Message;
    m_PropertyName = jsonObject.m_PropertyName;
  }

  public Errors(JsonNode jsonObject) {
    if (jsonHasChild(jsonObject, "category"))
      m_Category = (String) jsonGetChild(jsonObject, "category").getValue();
    // Read with no jsonHasChild check, unlike every other key in this constructor.
    m_Code = (String) jsonGetChild(jsonObject, "code").getValue();
    // A present httpStatusCode must be held as a Long. For example, a value of 404 stored as a
    // Long is unboxed by longValue and reboxed into m_HttpStatusCode.
    if (jsonHasChild(jsonObject, "httpStatusCode"))
      m_HttpStatusCode = ((Long) jsonGetChild(jsonObject, "httpStatusCode").getValue()).longValue();
    if (jsonHasChild(jsonObject, "id"))
      m_Id = (String) jsonGetChild(jsonObject, "id").getValue();
    if (jsonHasChild(jsonObject, "message"))
      m_Message = (String) jsonGetChild(jsonObject, "message").getValue();
    if (jsonHasChild(jsonObject, "propertyName"))
      m_PropertyName = (String) jsonGetChild(jsonObject, "propertyName").getValue();
  }

  @Override
  public JsonNode toJsonNode() {
    JsonNode retval = new JsonNode("errors");
    if (null != m_Category)
      jsonAddChild(retval, "category", m_Category);
    // Written whatever its value, matching the constructor, which reads code unconditionally.
    jsonAddChild(retval, "code", m_Code);
    if (null != m_HttpStatusCode)
      jsonAddChild(retval, "httpStatusCode", m_HttpStatusCode);
    if (null != m_Id)
      jsonAddChild(retval, "id", m_Id);
    if (null != m_Message)
      jsonAddChild(retval, "message", m_Message);
    if (null != m_PropertyName)
      jsonAddChild(retval, "propertyName", m_PropertyName);
    return retval;
  }

  public String getCategory() {
    return m_Category;
  }

  public String getCode() {
    return m_Code;
  }

  public Long getHttpStatusCode() {
    return m_HttpStatusCode;
  }

  public String getId() {
    return m_Id;
  }

  public String getMessage() {
    return m_Message;
  }

  public String getPropertyName() {
    return m_PropertyName;
  }

  public void setCategory(String value) {
    m_Category = value;
  }

  public void setCode(String value) {
    m_Code = value;
  }

  public void setHttpStatusCode(Long value) {
    m_HttpStatusCode = value;
  }

  public void setId(String value) {
    m_Id = value;
  }

  public void setMessage(String value) {
    m_Message = value;
  }

  public void setPropertyName(String value) {
    m_PropertyName = value;
  }

}
