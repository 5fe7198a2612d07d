/*
 * Wraps a single required PayerAmount and converts it to and from a JsonNode named Dcc, handing
 * the inner element to PayerAmount for parsing.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

public class Dcc extends SaferpayContainer
{
    public Dcc()
    {
        m_PayerAmount = null;
    }

    public Dcc( Dcc obj )
    {
        super(obj);
        // The PayerAmount goes through its own copy constructor, so the copy holds its own
        // PayerAmount instance rather than obj's; a null value stays null.
        m_PayerAmount = (obj.m_PayerAmount != null ? new PayerAmount(obj.m_PayerAmount) : null);
    }

    public Dcc( JsonNode node )
    {
        // The PayerAmount child is fetched with no presence check and passed to the PayerAmount
        // JsonNode constructor.
        JsonNode json = jsonGetChild(node, "PayerAmount");
        m_PayerAmount = new PayerAmount(json);
    }

    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("Dcc");
        jsonAddChild(node, "PayerAmount", m_PayerAmount);
        return node;
    }


    // ── Read-Methods ───────────────────────────────────────────────────

    public PayerAmount getPayerAmount()
        { return m_PayerAmount; }


    // ── Write-Methods ──────────────────────────────────────────────────

    public void setPayerAmount( PayerAmount v )
        { m_PayerAmount = v; }


    // ── Attributes ────────────────────────────────────────────────────

    private PayerAmount m_PayerAmount;          // required;
}
