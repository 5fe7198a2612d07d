package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;

/**
 * The (Json-)Response for an AuthorizeReferenced-Call.
 */
public class Response_AuthorizeReferenced extends SaferpayMessage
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
    private Dcc m_Dcc = null;

    /**
     * Default constructor; creates an empty Response_AuthorizeReferenced-object. Use this constructor if you want
     * to create the object from program-code (in which case it depends on the getter-/setter-methods involved,
     * which parts are initialized and which are not).
     */
    public Response_AuthorizeReferenced()
    {}

    /**
     * Copy-constructor, creates a copy of the given parameter-object. Use this constructor if you want to
     * create a new copy of an existing object.
     * @param other the object to copy from
     */
    public Response_AuthorizeReferenced(Response_AuthorizeReferenced other)
    {
        super(other);

        // Non-null parts are passed to their own copy constructors, so the copy shares none of
        // them with the original. Null parts stay null.
        m_ResponseHeader = other.m_ResponseHeader != null ? new ResponseHeader(other.m_ResponseHeader) : null;
        m_Transaction = other.m_Transaction != null ? new Transaction(other.m_Transaction) : null;
        m_PaymentMeans = other.m_PaymentMeans != null ? new PaymentMeans(other.m_PaymentMeans) : null;
        m_Payer = other.m_Payer != null ? new Payer(other.m_Payer) : null;
        m_Dcc = other.m_Dcc != null ? new Dcc(other.m_Dcc) : null;
    }

    /**
     * Constructor based on a JsonNode.
     * @param jsonNode the JsonNode to set up the object with.
     */
    public Response_AuthorizeReferenced(JsonNode jsonNode)
    {
        // The first three parts are read unconditionally. Payer and Dcc are optional, and their
        // fields stay null when the child is missing.
        m_ResponseHeader = new ResponseHeader(SaferpayMessage.jsonGetChild(jsonNode, "ResponseHeader"));
        m_Transaction = new Transaction(SaferpayMessage.jsonGetChild(jsonNode, "Transaction"));
        m_PaymentMeans = new PaymentMeans(SaferpayMessage.jsonGetChild(jsonNode, "PaymentMeans"));

        if (SaferpayMessage.jsonHasChild(jsonNode, "Payer"))
        {
            m_Payer = new Payer(SaferpayMessage.jsonGetChild(jsonNode, "Payer"));
        }

        if (SaferpayMessage.jsonHasChild(jsonNode, "Dcc"))
        {
            m_Dcc = new Dcc(SaferpayMessage.jsonGetChild(jsonNode, "Dcc"));
        }
    }

    @Override
    public JsonNode toJsonNode()
    {
        // The required children are added without a null check. Payer and Dcc are added only when
        // set, so an absent part is not written back.
        JsonNode rootNode = new JsonNode("Response");
        SaferpayMessage.jsonAddChild(rootNode, "ResponseHeader", m_ResponseHeader);
        SaferpayMessage.jsonAddChild(rootNode, "Transaction", m_Transaction);
        SaferpayMessage.jsonAddChild(rootNode, "PaymentMeans", m_PaymentMeans);

        if (m_Payer != null)
        {
            SaferpayMessage.jsonAddChild(rootNode, "Payer", m_Payer);
        }

        if (m_Dcc != null)
        {
            SaferpayMessage.jsonAddChild(rootNode, "Dcc", m_Dcc);
        }

        return rootNode;
    }

    /**
     * Returns null when the parsed node had no Dcc child or when it was never set.
     */
    public Dcc getDcc()
    {
        return m_Dcc;
    }

    public Payer getPayer()
    {
        return m_Payer;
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

    /**
     * Setting Dcc to null omits it from the output of toJsonNode.
     */
    public void setDcc(Dcc dcc)
    {
        m_Dcc = dcc;
    }

    public void setPayer(Payer payer)
    {
        m_Payer = payer;
    }

    public void setPaymentMeans(PaymentMeans paymentMeans)
    {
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
