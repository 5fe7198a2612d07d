/*
 * Refers to a capture by transaction id, order id, or both, each optional, and converts the pair
 * to and from a JsonNode named CaptureReference. Nothing here requires either id to be set, so a
 * default-constructed object serializes to a node holding neither element.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

public class CaptureReference extends SaferpayContainer
{
    public CaptureReference()
    {
        m_TransactionId = null;
        m_OrderId = null;
    }

    public CaptureReference( CaptureReference obj )
    {
        super(obj);
        m_TransactionId = obj.m_TransactionId;
        m_OrderId = obj.m_OrderId;
    }

    /**
     * Each child is read only when present; an absent id stays null, the same state the default
     * constructor produces.
     */
    public CaptureReference( JsonNode node )
    {
        if( jsonHasChild(node, "TransactionId") ) {
            m_TransactionId = (String)jsonGetChild(node, "TransactionId").getValue();
        }

        if( jsonHasChild(node, "OrderId") ) {
            m_OrderId = (String)jsonGetChild(node, "OrderId").getValue();
        }
    }

    /**
     * Null ids are omitted rather than written, keeping a round trip through the JsonNode
     * constructor symmetric.
     */
    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("CaptureReference");

        if( m_TransactionId != null ) {
            jsonAddChild(node, "TransactionId", m_TransactionId);
        }

        if( m_OrderId != null ) {
            jsonAddChild(node, "OrderId", m_OrderId);
        }

        return node;
    }


    // ── Read-Methods ───────────────────────────────────────────────────

    public String getOrderId()
        { return m_OrderId; }

    public String getTransactionId()
        { return m_TransactionId; }


    // ── Write-Methods ──────────────────────────────────────────────────

    public void setOrderId( String v )
        { m_OrderId = v; }

    public void setTransactionId( String v )
        { m_TransactionId = v; }


    // ── Attributes ────────────────────────────────────────────────────

    private String m_TransactionId;         // optional;
    private String m_OrderId;               // optional;
}
