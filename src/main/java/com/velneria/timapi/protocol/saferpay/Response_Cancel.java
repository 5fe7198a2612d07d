package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;
import com.velneria.timapi.protocol.TimeDate;

/**
 * The (Json-)Response for a Cancel-Call.
 */
public class Response_Cancel extends SaferpayMessage
{
    /**
     * The response header.
     */
    private ResponseHeader m_ResponseHeader = null;

    /**
     * A private property.
     */
    private String m_TransactionId = null;

    /**
     * A private property. Might be null.
     */
    private String m_OrderId = null;

    /**
     * A private property.
     */
    private TimeDate m_Date = null;

    /**
     * Default constructor; creates an empty Response_Cancel-object. Use this constructor if you want to create the
     * object from program-code (in which case it depends on the getter-/setter-methods involved, which parts are
     * initialized and which are not).
     */
    public Response_Cancel()
    {}

    /**
     * Copy-constructor, creates a copy of the given parameter-object. Use this constructor if you want to create
     * a new copy of an existing object.
     * @param other the object to copy from
     */
    public Response_Cancel(Response_Cancel other)
    {
        super(other);

        // Only the header is copied through its constructor. The two strings and the TimeDate are
        // assigned by reference, so the copy shares the same TimeDate object with the original.
        m_ResponseHeader = other.m_ResponseHeader != null ? new ResponseHeader(other.m_ResponseHeader) : null;
        m_TransactionId = other.m_TransactionId;
        m_OrderId = other.m_OrderId;
        m_Date = other.m_Date;
    }

    /**
     * Constructor based on a JsonNode.
     * @param jsonNode the JsonNode to set up the object with.
     */
    public Response_Cancel(JsonNode jsonNode)
    {
        m_ResponseHeader = new ResponseHeader(SaferpayMessage.jsonGetChild(jsonNode, "ResponseHeader"));
        // The cast requires the TransactionId value to be a string. Any other value type throws
        // ClassCastException.
        m_TransactionId = (String) SaferpayMessage.jsonGetChild(jsonNode, "TransactionId").getValue();

        if (SaferpayMessage.jsonHasChild(jsonNode, "OrderId"))
        {
            m_OrderId = (String) SaferpayMessage.jsonGetChild(jsonNode, "OrderId").getValue();
        }

        // Date is required here and uses the same pattern as toJsonNode, so a value read in is
        // written back in that form. Change both patterns together.
        m_Date = new TimeDate("yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            (String) SaferpayMessage.jsonGetChild(jsonNode, "Date").getValue());
    }

    @Override
    public JsonNode toJsonNode()
    {
        JsonNode rootNode = new JsonNode("Response");
        SaferpayMessage.jsonAddChild(rootNode, "ResponseHeader", m_ResponseHeader);
        SaferpayMessage.jsonAddChild(rootNode, "TransactionId", m_TransactionId);

        if (m_OrderId != null)
        {
            SaferpayMessage.jsonAddChild(rootNode, "OrderId", m_OrderId);
        }

        // m_Date has no null check, so on an object built with the default constructor setDate
        // must be called first. Otherwise a NullPointerException is thrown.
        SaferpayMessage.jsonAddChild(rootNode, "Date", m_Date.format("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));

        return rootNode;
    }

    public TimeDate getDate()
    {
        return m_Date;
    }

    public String getOrderId()
    {
        return m_OrderId;
    }

    public ResponseHeader getResponseHeader()
    {
        return m_ResponseHeader;
    }

    public String getTransactionId()
    {
        return m_TransactionId;
    }

    public void setDate(TimeDate date)
    {
        m_Date = date;
    }

    public void setOrderId(String orderId)
    {
        m_OrderId = orderId;
    }

    public void setResponseHeader(ResponseHeader responseHeader)
    {
        m_ResponseHeader = responseHeader;
    }

    public void setTransactionId(String transactionId)
    {
        m_TransactionId = transactionId;
    }
}
