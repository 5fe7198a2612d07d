/*
 * Holds card details: a masked number plus expiry year and month as required fields, and an
 * optional holder name and verification code. The JsonNode constructor and toJsonNode convert
 * between this object and a JsonNode named Card, writing the required elements first and the
 * optional ones only when non-null. Expiry parts are Long values, so the JSON side must carry them
 * as numbers rather than strings.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

public class Card extends SaferpayContainer
{
    public Card()
    {
        m_MaskedNumber = null;
        m_ExpYear = null;
        m_ExpMonth = null;
        m_HolderName = null;
        m_VerificationCode = null;
    }

    /**
     * Long and String values are immutable, so sharing the references yields a copy that setters
     * on either object do not affect.
     */
    public Card( Card obj )
    {
        super(obj);
        m_MaskedNumber = obj.m_MaskedNumber;
        m_ExpYear = obj.m_ExpYear;
        m_ExpMonth = obj.m_ExpMonth;
        m_HolderName = obj.m_HolderName;
        m_VerificationCode = obj.m_VerificationCode;
    }

    /**
     * The three required children are read with no presence check. ExpYear and ExpMonth must hold
     * Long values; each is unboxed and boxed again on assignment, so a child holding another
     * numeric type such as Integer throws ClassCastException.
     */
    public Card( JsonNode node )
    {
        m_MaskedNumber = (String)jsonGetChild(node, "MaskedNumber").getValue();
        m_ExpYear = ((Long)jsonGetChild(node, "ExpYear").getValue()).longValue();
        m_ExpMonth = ((Long)jsonGetChild(node, "ExpMonth").getValue()).longValue();

        if( jsonHasChild(node, "HolderName") ) {
            m_HolderName = (String)jsonGetChild(node, "HolderName").getValue();
        }

        if( jsonHasChild(node, "VerificationCode") ) {
            m_VerificationCode = (String)jsonGetChild(node, "VerificationCode").getValue();
        }
    }

    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("Card");

        // Required attributes
        jsonAddChild(node, "MaskedNumber", m_MaskedNumber);
        // ExpYear and ExpMonth are passed as Long objects with no null check, since required
        // fields are never skipped.
        jsonAddChild(node, "ExpYear", m_ExpYear);
        jsonAddChild(node, "ExpMonth", m_ExpMonth);

        // Optional attributes
        if( m_HolderName != null ) {
            jsonAddChild(node, "HolderName", m_HolderName);
        }

        if( m_VerificationCode != null ) {
            jsonAddChild(node, "VerificationCode", m_VerificationCode);
        }

        return node;
    }


    // ── Read-Methods ───────────────────────────────────────────────────

    public Long getExpMonth()
        { return m_ExpMonth; }

    public Long getExpYear()
        { return m_ExpYear; }

    public String getHolderName()
        { return m_HolderName; }

    public String getMaskedNumber()
        { return m_MaskedNumber; }

    public String getVerificationCode()
        { return m_VerificationCode; }


    // ── Write-Methods ──────────────────────────────────────────────────

    public void setExpMonth( Long v )
        { m_ExpMonth = v; }

    public void setExpYear( Long v )
        { m_ExpYear = v; }

    public void setHolderName( String v )
        { m_HolderName = v; }

    public void setMaskedNumber( String v )
        { m_MaskedNumber = v; }

    public void setVerificationCode( String v )
        { m_VerificationCode = v; }


    // ── Attributes ────────────────────────────────────────────────────

    private String m_MaskedNumber;          // required; masked card-number
    private Long m_ExpYear;                 // required;
    private Long m_ExpMonth;                // required;
    private String m_HolderName;            // optional; name on card
    private String m_VerificationCode;      // optional;
}
