/*
 * Represents card details as four optional strings that map one-to-one onto the JSON keys
 * cardNumber, expiryDate, bin and countryCode. Parsing reads only the keys that are present, and
 * toJsonNode writes only the non-null fields. So a Card read from a node holding just bin and
 * countryCode serialises back to a card node with just those two keys.
 * CardPaymentMethodSpecificOutput builds and deep-copies Card through the JsonNode and copy
 * constructors.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class Card extends OgoneContainer
{
    private String m_CardNumber = null;
    private String m_ExpiryDate = null;
    private String m_Bin = null;
    private String m_CountryCode = null;

    public Card()
    {
    }

    /**
     * Only immutable String references are copied, so the new Card shares no mutable state with
     * the source.
     */
    public Card(Card instance)
    {
        super(instance);
        m_CardNumber = instance.m_CardNumber;
        m_ExpiryDate = instance.m_ExpiryDate;
        m_Bin = instance.m_Bin;
        m_CountryCode = instance.m_CountryCode;
    }

    /**
     * A missing key leaves its field null rather than failing the parse.
     */
    public Card(JsonNode json)
    {
        if (jsonHasChild(json, "cardNumber")) {
            m_CardNumber = (String)jsonGetChild(json, "cardNumber").getValue();
        }
        if (jsonHasChild(json, "expiryDate")) {
            m_ExpiryDate = (String)jsonGetChild(json, "expiryDate").getValue();
        }
        if (jsonHasChild(json, "bin")) {
            m_Bin = (String)jsonGetChild(json, "bin").getValue();
        }
        if (jsonHasChild(json, "countryCode")) {
            m_CountryCode = (String)jsonGetChild(json, "countryCode").getValue();
        }
    }

    /**
     * The node is named card, matching the key under which CardPaymentMethodSpecificOutput nests
     * it.
     */
    @Override
    public JsonNode toJsonNode()
    {
        JsonNode json = new JsonNode("card");

        if (m_CardNumber != null) {
            jsonAddChild(json, "cardNumber", m_CardNumber);
        }
        if (m_ExpiryDate != null) {
            jsonAddChild(json, "expiryDate", m_ExpiryDate);
        }
        if (m_Bin != null) {
            jsonAddChild(json, "bin", m_Bin);
        }
        if (m_CountryCode != null) {
            jsonAddChild(json, "countryCode", m_CountryCode);
        }

        return json;
    }

    // Getters & Setters //

    public String getBin()
    {
        return m_Bin;
    }

    public String getCardNumber()
    {
        return m_CardNumber;
    }

    public String getCountryCode()
    {
        return m_CountryCode;
    }

    public String getExpiryDate()
    {
        return m_ExpiryDate;
    }

    public void setBin(String bin)
    {
        m_Bin = bin;
    }

    public void setCardNumber(String cardNumber)
    {
        m_CardNumber = cardNumber;
    }

    public void setCountryCode(String countryCode)
    {
        m_CountryCode = countryCode;
    }

    public void setExpiryDate(String expiryDate)
    {
        m_ExpiryDate = expiryDate;
    }

}
