/*
 * Carries a monetary value and its currency code, both kept as strings, and maps them to and from
 * a JsonNode named Amount.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

public class Amount extends SaferpayContainer
{
    public Amount() { m_Value = null; m_CurrencyCode = null; }

    public Amount( Amount obj )
    {
        super(obj);
        m_Value = obj.m_Value;
        m_CurrencyCode = obj.m_CurrencyCode;
    }

    /**
     * Both children are read without a presence check, and each value must be a String or the cast
     * throws ClassCastException.
     */
    public Amount( JsonNode node )
    {
        m_Value = (String)jsonGetChild(node, "Value").getValue();
        m_CurrencyCode = (String)jsonGetChild(node, "CurrencyCode").getValue();
    }

    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("Amount");
        // Both fields are written unconditionally, so a null field is passed straight to
        // jsonAddChild rather than being skipped.
        jsonAddChild(node, "Value", m_Value);
        jsonAddChild(node, "CurrencyCode", m_CurrencyCode);
        return node;
    }


    // -- READ-METHODS ---------------------------------------------------------------------------
    public String getCurrencyCode()
        { return m_CurrencyCode; }

    public String getValue()
        { return m_Value; }


    // -- WRITE-METHODS --------------------------------------------------------------------------
    public void setCurrencyCode( String v )
        { m_CurrencyCode = v; }

    public void setValue( String v )
        { m_Value = v; }


    // -- ATTRIBUTES -----------------------------------------------------------------------------
    private String m_Value;             // required;
    private String m_CurrencyCode;      // required;
}
