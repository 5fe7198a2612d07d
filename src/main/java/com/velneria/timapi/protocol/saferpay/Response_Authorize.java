package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;

/**
 * The (Json-)Response for an Authorize-Call.
 */
public class Response_Authorize extends SaferpayMessage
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
     * A private property. Might be null.
     */
    private ThreeDs m_ThreeDs = null;

    /**
     * A private property. Might be null.
     */
    private Dcc m_Dcc = null;

    /**
     * Default constructor; creates an empty Response_Authorize-object. Use this constructor if you want to create
     * the object from program-code (in which case it depends on the getter-/setter-methods involved, which parts
     * are initialized and which are not).
     */
    public Response_Authorize()
    {}

    /**
     * Copy-constructor, creates a copy of the given parameter-object. Use this constructor if you want to create
     * a new copy of an existing object.
     * @param other the object to copy from
     */
    public Response_Authorize(Response_Authorize other)
    {
        super(other);

        // Non-null parts are passed to their own copy constructors, so the original and the copy
        // hold separate objects. Null parts stay null, including optional parts that were absent.
        m_ResponseHeader = other.m_ResponseHeader != null ? new ResponseHeader(other.m_ResponseHeader) : null;
        m_Transaction = other.m_Transaction != null ? new Transaction(other.m_Transaction) : null;
        m_PaymentMeans = other.m_PaymentMeans != null ? new PaymentMeans(other.m_PaymentMeans) : null;
        m_Payer = other.m_Payer != null ? new Payer(other.m_Payer) : null;
        m_RegistrationResult = other.m_RegistrationResult != null ? new RegistrationResult(other.m_RegistrationResult) : null;
        m_ThreeDs = other.m_ThreeDs != null ? new ThreeDs(other.m_ThreeDs) : null;
        m_Dcc = other.m_Dcc != null ? new Dcc(other.m_Dcc) : null;
    }

    /**
     * Constructor based on a JsonNode.
     * @param jsonNode the JsonNode to set up the object with.
     */
    public Response_Authorize(JsonNode jsonNode)
    {
        // Header, transaction and payment means are read unconditionally. The four parts below are
        // read only when present, so an absent one leaves its field null.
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

        if (SaferpayMessage.jsonHasChild(jsonNode, "ThreeDs"))
        {
            m_ThreeDs = new ThreeDs(SaferpayMessage.jsonGetChild(jsonNode, "ThreeDs"));
        }

        if (SaferpayMessage.jsonHasChild(jsonNode, "Dcc"))
        {
            m_Dcc = new Dcc(SaferpayMessage.jsonGetChild(jsonNode, "Dcc"));
        }
    }

    @Override
    public JsonNode toJsonNode()
    {
        // The first three children are added with no null check. The rest are added only when set,
        // so an optional part that was absent from the parsed node is also absent here.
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

        if (m_ThreeDs != null)
        {
            SaferpayMessage.jsonAddChild(rootNode, "ThreeDs", m_ThreeDs);
        }

        if (m_Dcc != null)
        {
            SaferpayMessage.jsonAddChild(rootNode, "Dcc", m_Dcc);
        }

        return rootNode;
    }

    /**
     * Dcc, Payer, RegistrationResult and ThreeDs return null when the part was missing from the
     * parsed node or was never set.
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

    public RegistrationResult getRegistrationResult()
    {
        return m_RegistrationResult;
    }

    public ResponseHeader getResponseHeader()
    {
        return m_ResponseHeader;
    }

    public ThreeDs getThreeDs()
    {
        return m_ThreeDs;
    }

    public Transaction getTransaction()
    {
        return m_Transaction;
    }

    /**
     * Setting an optional part to null drops it from the output of toJsonNode.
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
        // Setters keep the given reference, so the caller and this object then share it.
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

    public void setThreeDs(ThreeDs threeDs)
    {
        m_ThreeDs = threeDs;
    }

    public void setTransaction(Transaction transaction)
    {
        m_Transaction = transaction;
    }
}
