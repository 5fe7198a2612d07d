/*
 * Describes a brand with a required Name and an optional PaymentMethod, converted to and from a
 * JsonNode named Brand.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

public class Brand extends SaferpayContainer
{
    public Brand()
    {
        m_PaymentMethod = null;
        m_Name = null;
    }

    public Brand( Brand obj )
    {
        super(obj);
        m_PaymentMethod = obj.m_PaymentMethod;
        m_Name = obj.m_Name;
    }

    /**
     * PaymentMethod is read only when present, while Name has no presence check before getValue is
     * called on its child.
     */
    public Brand( JsonNode node )
    {
        if( jsonHasChild(node, "PaymentMethod") ) {
            m_PaymentMethod = (String)jsonGetChild(node, "PaymentMethod").getValue();
        }

        m_Name = (String)jsonGetChild(node, "Name").getValue();
    }

    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("Brand");

        // PaymentMethod is added before Name, so in the node the optional element comes ahead of
        // the required one; a null PaymentMethod is skipped entirely.
        if( m_PaymentMethod != null ) {
            jsonAddChild(node, "PaymentMethod", m_PaymentMethod);
        }

        // Required attributes
        jsonAddChild(node, "Name", m_Name);

        return node;
    }


    // ── Read-Methods ───────────────────────────────────────────────────

    public String getName()
        { return m_Name; }

    public String getPaymentMethod()
        { return m_PaymentMethod; }


    // ── Write-Methods ──────────────────────────────────────────────────

    public void setName( String v )
        { m_Name = v; }

    public void setPaymentMethod( String v )
        { m_PaymentMethod = v; }


    // ── Attributes ────────────────────────────────────────────────────

    private String m_Name;                  // required;
    private String m_PaymentMethod;         // optional;
}
