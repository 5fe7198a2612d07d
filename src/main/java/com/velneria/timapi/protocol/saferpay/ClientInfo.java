/*
 * Carries two optional free-text descriptions, ShopInfo and OsInfo, and converts them to and from
 * a JsonNode named ClientInfo; each element appears in the node only when its field is non-null.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

public class ClientInfo extends SaferpayContainer
{
    public ClientInfo()
    {
        m_ShopInfo = null;
        m_OsInfo = null;
    }

    public ClientInfo( ClientInfo obj )
    {
        super(obj);
        m_ShopInfo = obj.m_ShopInfo;
        m_OsInfo = obj.m_OsInfo;
    }

    /**
     * A missing child leaves its field null; a present one must hold a String or the cast throws
     * ClassCastException.
     */
    public ClientInfo( JsonNode node )
    {
        if( jsonHasChild(node, "ShopInfo") ) {
            m_ShopInfo = (String)jsonGetChild(node, "ShopInfo").getValue();
        }

        if( jsonHasChild(node, "OsInfo") ) {
            m_OsInfo = (String)jsonGetChild(node, "OsInfo").getValue();
        }
    }

    /**
     * ShopInfo is written before OsInfo, the same order in which the constructor reads them.
     */
    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("ClientInfo");

        if( m_ShopInfo != null ) {
            jsonAddChild(node, "ShopInfo", m_ShopInfo);
        }

        if( m_OsInfo != null ) {
            jsonAddChild(node, "OsInfo", m_OsInfo);
        }

        return node;
    }

    // ── Read-Methods ───────────────────────────────────────────────────

    public String getOsInfo()
        { return m_OsInfo; }

    public String getShopInfo()
        { return m_ShopInfo; }


    // ── Write-Methods ──────────────────────────────────────────────────

    public void setOsInfo( String v )
        { m_OsInfo = v; }

    public void setShopInfo( String v )
        { m_ShopInfo = v; }


    // ── Attributes ────────────────────────────────────────────────────

    private String m_ShopInfo;                  // optional;
    private String m_OsInfo;                    // optional;
}
