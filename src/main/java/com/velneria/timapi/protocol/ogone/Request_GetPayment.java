/*
 * Carries the two identifiers of a get-payment request, a merchant id and a payment id, and maps
 * them to and from a JsonNode named "Request". Unlike the optional fields of the refund
 * containers, both keys are read and written unconditionally. A parsed node must therefore contain
 * both, and both should be set before toJsonNode is called.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneMessage;

public class Request_GetPayment extends OgoneMessage 
{

    //*********************************
    //Fields
    //*********************************
    private String m_MerchantId = null;
    private String m_PaymentId = null;

    //*********************************
    //Constructors
    //*********************************
    public Request_GetPayment()
    {
        m_MerchantId = null;
        m_PaymentId = null;
    }

    //*********************************
    //Constructors
    //*********************************
    public Request_GetPayment(Request_GetPayment item)
    {
        // Only strings are held, so sharing the references already gives an independent copy.
        super(item);
        m_MerchantId = null;
        m_PaymentId = null;
        m_MerchantId = item.m_MerchantId;
        m_PaymentId = item.m_PaymentId;
    }

    //*********************************
    //Constructors
    //*********************************
    public Request_GetPayment(JsonNode node)
    {
        m_MerchantId = null;
        m_PaymentId = null;
        // There is no presence check, so the node must contain merchantId and paymentId as string
        // values; a non-string value throws ClassCastException.
        m_MerchantId = (String)jsonGetChild(node, "merchantId").getValue();
        m_PaymentId = (String)jsonGetChild(node, "paymentId").getValue();
    }

    //*********************************
    //toJsonNode
    //*********************************
    @Override
    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("Request");
        // Both children are added without a null check, always in the order merchantId then
        // paymentId.
        jsonAddChild(node, "merchantId", m_MerchantId);
        jsonAddChild(node, "paymentId", m_PaymentId);
        return node;
    }

    //*********************************
    //Getters
    //*********************************
    public String getMerchantId()
    {
        return m_MerchantId;
    }

    public String getPaymentId()
    {
        return m_PaymentId;
    }

    //*********************************
    //Setters
    //*********************************
    public void setMerchantId(String value)
    {
        m_MerchantId = value;
    }

    public void setPaymentId(String value)
    {
        m_PaymentId = value;
    }
}
