package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;

/**
 * The (Json-)Response for an AuthorizeDirect-Call.
 */
public class Response_AuthorizeDirect extends SaferpayMessage
{
    /**
     * The response header.
     */
    private ResponseHeader m_ResponseHeader = null;

    /**
     * A private property.
     */
    private Transaction m_Transaction = null;

    /**
     * A private property.
     */
    private PaymentMeans m_PaymentMeans = null;

    /**
     * A private property. Might be null.
     */
    private Payer m_Payer = null;

    /**
     * A private property. Might be null.
     */
    private RegistrationResult m_RegistrationResult = null;

    /**
     * Default constructor; creates an empty Response_AuthorizeDirect-object. Use this constructor if you want to
     * create the object from program-code (in which case it depends on the getter-/setter-methods involved, which
     * parts are initialized and which are not).
     */
    public Response_AuthorizeDirect()
    {}

    /**
     * Copy-constructor, creates a copy of the given parameter-object. Use this constructor if you want to create
     * a new copy of an existing object.
     * @param other the object to copy from
     */
    public Response_AuthorizeDirect(Response_AuthorizeDirect other)
    {
        super(other);

        // Non-null parts are passed to their own copy constructors, so the original and the copy
        // hold separate objects. Null parts stay null, including an absent Payer or
        // RegistrationResult.
        m_ResponseHeader = other.m_ResponseHeader != null ? new ResponseHeader(other.m_ResponseHeader) : null;
        m_Transaction = other.m_Transaction != null ? new Transaction(other.m_Transaction) : null;
        m_PaymentMeans = other.m_PaymentMeans != null ? new PaymentMeans(other.m_PaymentMeans) : null;
        m_Payer = other.m_Payer != null ? new Payer(other.m_Payer) : null;
        m_RegistrationResult = other.m_RegistrationResult != null ? new RegistrationResult(other.m_RegistrationResult) : null;
    }

    /**
     * Constructor based on a JsonNode.
     * @param jsonNode the JsonNode to set up the object with.
     */
    public Response_AuthorizeDirect(JsonNode jsonNode)
    {
        // Only Payer and RegistrationResult are optional here. Unlike Response_Authorize, there is
        // no ThreeDs or Dcc part.
        m_ResponseHeader = new ResponseHeader(SaferpayMessage.jsonGetChild(jsonNode, "ResponseHeader"));
        m_Transaction = new Transaction(SaferpayMessage.jsonGetChild(jsonNode, "Transaction"));
        m_PaymentMeans = new PaymentMeans(SaferpayMessage.jsonGetChild(jsonNode, "PaymentMeans"));

        if (SaferpayMessage.jsonHasChild(jsonNode, "Payer"))
        {
            m_Payer = new Payer(SaferpayMessage.jsonGetChild(jsonNode, "Payer"));
        }

        if (SaferpayMessage.jsonHasChild(jsonNode, "RegistrationResult"))
        {
            m_RegistrationResult = new RegistrationResult(SaferpayMessage.jsonGetChild(jsonNode, "RegistrationResult"));
        }
    }

    @Override
    public JsonNode toJsonNode()
    {
        // jsonAddChild is called for the required children even when their field is null. Payer
        // and RegistrationResult are added only when set, so an absent part stays absent after a
        // read and write.
        JsonNode rootNode = new JsonNode("Response");
        SaferpayMessage.jsonAddChild(rootNode, "ResponseHeader", m_ResponseHeader);
        SaferpayMessage.jsonAddChild(rootNode, "Transaction", m_Transaction);
        SaferpayMessage.jsonAddChild(rootNode, "PaymentMeans", m_PaymentMeans);

        if (m_Payer != null)
        {
            SaferpayMessage.jsonAddChild(rootNode, "Payer", m_Payer);
        }

        if (m_RegistrationResult != null)
        {
            SaferpayMessage.jsonAddChild(rootNode, "RegistrationResult", m_RegistrationResult);
        }

        return rootNode;
    }

    /**
     * Returns null when the parsed node had no Payer child or when it was never set.
     */
    public Payer getPayer()
    {
        return m_Payer;
    }

    public PaymentMeans getPaymentMeans()
    {
        return m_PaymentMeans;
    }

    public RegistrationResult getRegistrationResult()
    {
        return m_RegistrationResult;
    }

    public ResponseHeader getResponseHeader()
    {
        return m_ResponseHeader;
    }

    public Transaction getTransaction()
    {
        return m_Transaction;
    }

    /**
     * Setting Payer or RegistrationResult to null removes it from the output of toJsonNode.
     */
    public void setPayer(Payer payer)
    {
        m_Payer = payer;
    }

    public void setPaymentMeans(PaymentMeans paymentMeans)
    {
        m_PaymentMeans = paymentMeans;
    }

    public void setRegistrationResult(RegistrationResult registrationResult)
    {
        m_RegistrationResult = registrationResult;
    }

    public void setResponseHeader(ResponseHeader responseHeader)
    {
        m_ResponseHeader = responseHeader;
    }

    public void setTransaction(Transaction transaction)
    {
        m_Transaction = transaction;
    }
}
