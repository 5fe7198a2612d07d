/*
 * Models an address of seven optional string fields that round-trips through JsonNode. The
 * JsonNode constructor copies each key only when it is present, toJsonNode emits each key only
 * when its field is non-null, and the copy constructor duplicates all seven. Absent keys leave
 * fields null and null fields are skipped on output, so parsing a node and serialising the result
 * yields the same set of keys.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class BillingAddress extends OgoneContainer
{
    /**
     * All seven fields default to null, which both the JSON constructor and toJsonNode treat as
     * meaning the key is absent.
     */
    private String m_AdditionalInfo = null;
    private String m_City = null;
    private String m_CountryCode = null;
    private String m_HouseNumber = null;
    private String m_State = null;
    private String m_Street = null;
    private String m_Zip = null;

    public BillingAddress()
    {
    }

    /**
     * Strings are immutable, so copying the references is enough to keep the copy unaffected by
     * later setter calls on the source.
     */
    public BillingAddress(BillingAddress instance)
    {
        super(instance);
        m_AdditionalInfo = instance.m_AdditionalInfo;
        m_City = instance.m_City;
        m_CountryCode = instance.m_CountryCode;
        m_HouseNumber = instance.m_HouseNumber;
        m_State = instance.m_State;
        m_Street = instance.m_Street;
        m_Zip = instance.m_Zip;
    }

    /**
     * Each key is guarded by jsonHasChild, so a partial address parses without touching missing
     * children; for example, a node with only city and zip leaves the other five fields null.
     */
    public BillingAddress(JsonNode json)
    {
        if (jsonHasChild(json, "additionalInfo")) {
            m_AdditionalInfo = (String) jsonGetChild(json, "additionalInfo").getValue();
        }
        if (jsonHasChild(json, "city")) {
            m_City = (String) jsonGetChild(json, "city").getValue();
        }
        if (jsonHasChild(json, "countryCode")) {
            m_CountryCode = (String) jsonGetChild(json, "countryCode").getValue();
        }
        if (jsonHasChild(json, "houseNumber")) {
            m_HouseNumber = (String) jsonGetChild(json, "houseNumber").getValue();
        }
        if (jsonHasChild(json, "state")) {
            m_State = (String) jsonGetChild(json, "state").getValue();
        }
        if (jsonHasChild(json, "street")) {
            m_Street = (String) jsonGetChild(json, "street").getValue();
        }
        if (jsonHasChild(json, "zip")) {
            m_Zip = (String) jsonGetChild(json, "zip").getValue();
        }
    }


    // Method Implementations //

    @Override
    public JsonNode toJsonNode()
    {
        // Setting a field back to null through its setter removes that key from the next
        // serialisation, and an all-null address yields a billingAddress node with no children
        // added.
        JsonNode json = new JsonNode("billingAddress");

        if (m_AdditionalInfo != null) {
            jsonAddChild(json, "additionalInfo", m_AdditionalInfo);
        }
        if (m_City != null) {
            jsonAddChild(json, "city", m_City);
        }
        if (m_CountryCode != null) {
            jsonAddChild(json, "countryCode", m_CountryCode);
        }
        if (m_HouseNumber != null) {
            jsonAddChild(json, "houseNumber", m_HouseNumber);
        }
        if (m_State != null) {
            jsonAddChild(json, "state", m_State);
        }
        if (m_Street != null) {
            jsonAddChild(json, "street", m_Street);
        }
        if (m_Zip != null) {
            jsonAddChild(json, "zip", m_Zip);
        }

        return json;
    }


    // Getters & Setters //

    public String getAdditionalInfo()
    {
        return m_AdditionalInfo;
    }

    public String getCity()
    {
        return m_City;
    }

    public String getCountryCode()
    {
        return m_CountryCode;
    }

    public String getHouseNumber()
    {
        return m_HouseNumber;
    }

    public String getState()
    {
        return m_State;
    }

    public String getStreet()
    {
        return m_Street;
    }

    public String getZip()
    {
        return m_Zip;
    }

    /**
     * Setters accept null, which simply marks the field as absent for toJsonNode.
     */
    public void setAdditionalInfo(String additionalInfo)
    {
        m_AdditionalInfo = additionalInfo;
    }

    public void setCity(String city)
    {
        m_City = city;
    }

    public void setCountryCode(String countryCode)
    {
        m_CountryCode = countryCode;
    }

    public void setHouseNumber(String houseNumber)
    {
        m_HouseNumber = houseNumber;
    }

    public void setState(String state)
    {
        m_State = state;
    }

    public void setStreet(String street)
    {
        m_Street = street;
    }

    public void setZip(String zip)
    {
        m_Zip = zip;
    }


}
