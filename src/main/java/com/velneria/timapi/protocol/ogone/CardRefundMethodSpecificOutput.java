/*
 * Carries two refund totals, totalAmountPaid and totalAmountRefunded. Both are read from and
 * written to a cardRefundMethodSpecificOutput JsonNode without presence checks, unlike the
 * optional-field containers in this package.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class CardRefundMethodSpecificOutput extends OgoneContainer
{
    private Long m_TotalAmountPaid = null;
    private Long m_TotalAmountRefunded = null;

    public CardRefundMethodSpecificOutput()
    {
    }

    public CardRefundMethodSpecificOutput(CardRefundMethodSpecificOutput instance)
    {
        super(instance);
        m_TotalAmountPaid = instance.m_TotalAmountPaid;
        m_TotalAmountRefunded = instance.m_TotalAmountRefunded;
    }

    /**
     * This constructor requires both keys. Each value is cast to Long and unboxed, so a null value
     * throws NullPointerException and a non-Long value throws ClassCastException.
     */
    public CardRefundMethodSpecificOutput(JsonNode json)
    {
        m_TotalAmountPaid = ((Long)jsonGetChild(json, "totalAmountPaid").getValue()).longValue();
        m_TotalAmountRefunded = ((Long)jsonGetChild(json, "totalAmountRefunded").getValue()).longValue();
    }


    // Method Implementations //

    @Override
    public JsonNode toJsonNode()
    {
        JsonNode json = new JsonNode("cardRefundMethodSpecificOutput");

        jsonAddChild(json, "totalAmountPaid", m_TotalAmountPaid);
        jsonAddChild(json, "totalAmountRefunded", m_TotalAmountRefunded);

        return json;
    }


    // Getters & Setters //

    public Long getTotalAmountPaid()
    {
        return m_TotalAmountPaid;
    }

    public Long getTotalAmountRefunded()
    {
        return m_TotalAmountRefunded;
    }

    /**
     * The setters take a boxed Long, so they accept null even though the JSON constructor never
     * produces it.
     */
    public void setTotalAmountPaid(Long totalAmountPaid)
    {
        m_TotalAmountPaid = totalAmountPaid;
    }

    public void setTotalAmountRefunded(Long totalAmountRefunded)
    {
        m_TotalAmountRefunded = totalAmountRefunded;
    }

}
