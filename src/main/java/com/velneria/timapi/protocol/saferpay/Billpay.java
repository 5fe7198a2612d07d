/*
 * Wraps one optional delay, counted in days, and converts it to and from a JsonNode named Billpay,
 * leaving the element out when no delay is set.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

public class Billpay extends SaferpayContainer
{
    public Billpay() { m_DelayInDays = null; }

    public Billpay( Billpay obj )
    {
        super(obj);
        m_DelayInDays = obj.m_DelayInDays;
    }

    public Billpay( JsonNode node )
    {
        // The child value must be a Long; it is unboxed with longValue and then boxed again into
        // the Long field. A missing child leaves the field null.
        if( jsonHasChild(node, "DelayInDays") ) {
            m_DelayInDays = ((Long)jsonGetChild(node, "DelayInDays").getValue()).longValue();
        }
    }

    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("Billpay");

        if( m_DelayInDays != null ) {
            jsonAddChild(node, "DelayInDays", m_DelayInDays);
        }

        return node;
    }

    // ── Read-Methods ───────────────────────────────────────────────────

    public Long getDelayInDays()
        { return m_DelayInDays; }


    // ── Write-Methods ──────────────────────────────────────────────────

    public void setDelayInDays( Long v )
        { m_DelayInDays = v; }


    // ── Attributes ────────────────────────────────────────────────────

    private Long m_DelayInDays;                 // optional;
}
