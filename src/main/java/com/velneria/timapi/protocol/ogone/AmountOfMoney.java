/*
 * Wraps an amount and a currency code for JSON exchange. The JsonNode constructor reads the keys
 * amount and currencyCode, toJsonNode writes them under a node named amountOfMoney, and the copy
 * constructor duplicates both fields.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class AmountOfMoney extends OgoneContainer
{
    private Long m_Amount = null;
    private String m_CurrencyCode = null;

    /**
     * Constructs an instance of this class.
     */
    public AmountOfMoney()
    {
    }

    public AmountOfMoney(AmountOfMoney instance)
    {
        super(instance);
        m_Amount = instance.m_Amount;
        m_CurrencyCode = instance.m_CurrencyCode;
    }

    /**
     * Both keys are read without checking that they exist. The amount value must be a Long,
     * because another numeric type fails the cast. A null value throws NullPointerException when
     * longValue unboxes it, before the result is reboxed into m_Amount.
     */
    public AmountOfMoney(JsonNode json)
    {
        m_Amount = ((Long) jsonGetChild(json, "amount").getValue()).longValue();
        m_CurrencyCode = (String) jsonGetChild(json, "currencyCode").getValue();
    }


    // Method Implementations //

    @Override
    public JsonNode toJsonNode()
    {
        JsonNode json = new JsonNode("amountOfMoney");
        jsonAddChild(json, "amount", m_Amount);
        jsonAddChild(json, "currencyCode", m_CurrencyCode);
        return json;
    }


    // Getters & Setters //

    public Long getAmount()
    {
        return m_Amount;
    }

    public String getCurrencyCode()
    {
        return m_CurrencyCode;
    }

    public void setAmount(Long amount)
    {
        m_Amount = amount;
    }

    public void setCurrencyCode(String currencyCode)
    {
        m_CurrencyCode = currencyCode;
    }

}
