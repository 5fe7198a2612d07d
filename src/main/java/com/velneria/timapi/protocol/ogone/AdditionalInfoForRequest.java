/*
 * Holds a merchant id and a payment id. They can be built from a JsonNode or copied from another
 * instance, and toJsonNode writes them back under a root node named AdditionalInfoForRequest. Both
 * keys are read and written on every call, with no jsonHasChild or null checks in this class.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class AdditionalInfoForRequest extends OgoneContainer
{
    private String m_MerchantId = null;
    private String m_PaymentId = null;

    public AdditionalInfoForRequest()
    {
    }

    /**
     * Strings are immutable, so sharing the references gives an independent copy; super(instance)
     * hands the source on to OgoneContainer's own copy constructor.
     */
    public AdditionalInfoForRequest(AdditionalInfoForRequest instance)
    {
        super(instance);
        m_MerchantId = instance.m_MerchantId;
        m_PaymentId = instance.m_PaymentId;
    }

    public AdditionalInfoForRequest(JsonNode json)
    {
        m_MerchantId = (String) jsonGetChild(json, "merchantId").getValue();
        m_PaymentId = (String) jsonGetChild(json, "paymentId").getValue();
    }

    @Override
    public JsonNode toJsonNode()
    {
        JsonNode json = new JsonNode("AdditionalInfoForRequest");
        jsonAddChild(json, "merchantId", m_MerchantId);
        jsonAddChild(json, "paymentId", m_PaymentId);
        return json;
    }


    // Getters & Setters //

    public String getMerchantId()
    {
        return m_MerchantId;
    }

    public String getPaymentId()
    {
        return m_PaymentId;
    }

    public void setMerchantId(String merchantId)
    {
        m_MerchantId = merchantId;
    }

    public void setPaymentId(String paymentId)
    {
        m_PaymentId = paymentId;
    }


}
