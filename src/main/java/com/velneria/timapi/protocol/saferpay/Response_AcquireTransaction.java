package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;

/**
 * The (Json-)Response for an AcquireTransaction-Call.
 */
public class Response_AcquireTransaction extends SaferpayMessage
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
     * Default constructor; creates an empty Response_AcquireTransaction-object. Use this constructor if you want to
     * create the object from program-code (in which case it depends on the getter-/setter-methods involved,
     * which parts are initialized and which are not).
     */
    public Response_AcquireTransaction()
    {}

    /**
     * Copy-constructor, creates a copy of the given parameter-object. Use this constructor if you want to
     * create a new copy of an existing object.
     * @param other the object to copy from
     */
    public Response_AcquireTransaction(Response_AcquireTransaction other)
    {
        super(other);

        // Each non-null part goes through its own copy constructor, so the copy does not share
        // these objects with the original. A null part stays null.
        m_ResponseHeader = other.m_ResponseHeader != null ? new ResponseHeader(other.m_ResponseHeader) : null;
        m_Transaction = other.m_Transaction != null ? new Transaction(other.m_Transaction) : null;
        m_PaymentMeans = other.m_PaymentMeans != null ? new PaymentMeans(other.m_PaymentMeans) : null;
    }

    /**
     * Constructor based on a JsonNode.
     * @param jsonNode the JsonNode to set up the object with.
     */
    public Response_AcquireTransaction(JsonNode jsonNode)
    {
        // All three parts are read without a presence check. This response type has no optional
        // parts.
        m_ResponseHeader = new ResponseHeader(SaferpayMessage.jsonGetChild(jsonNode, "ResponseHeader"));
        m_Transaction = new Transaction(SaferpayMessage.jsonGetChild(jsonNode, "Transaction"));
        m_PaymentMeans = new PaymentMeans(SaferpayMessage.jsonGetChild(jsonNode, "PaymentMeans"));
    }

    @Override
    public JsonNode toJsonNode()
    {
        // Children are added in the order the JsonNode constructor reads them, and none is skipped
        // when its field is null.
        JsonNode rootNode = new JsonNode("Response");
        SaferpayMessage.jsonAddChild(rootNode, "ResponseHeader", m_ResponseHeader);
        SaferpayMessage.jsonAddChild(rootNode, "Transaction", m_Transaction);
        SaferpayMessage.jsonAddChild(rootNode, "PaymentMeans", m_PaymentMeans);

        return rootNode;
    }

    public PaymentMeans getPaymentMeans()
    {
        return m_PaymentMeans;
    }

    public ResponseHeader getResponseHeader()
    {
        return m_ResponseHeader;
    }

    public Transaction getTransaction()
    {
        return m_Transaction;
    }

    public void setPaymentMeans(PaymentMeans paymentMeans)
    {
        // Setters store the given reference as it is. Nothing is copied.
        m_PaymentMeans = paymentMeans;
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
