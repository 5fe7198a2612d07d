package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;
import com.velneria.timapi.protocol.TimeDate;

/**
 * The (Json-)Response for a Capture-Call.
 */
public class Response_Capture extends SaferpayMessage
{
    /**
     * The response header.
     */
    private ResponseHeader m_ResponseHeader = null;

    /**
     * A private property.
     */
    private String m_CaptureId = null;

    /**
     * A private property.
     */
    private String m_Status = null;

    /**
     * A private property. Might be null.
     */
    private TimeDate m_Date = null;

    /**
     * A private property. Might be null.
     */
    private Invoice m_Invoice = null;

    /**
     * Default constructor; creates an empty Response_Capture-object. Use this constructor if you want to create the
     * object from program-code (in which case it depends on the getter-/setter-methods involved, which parts are
     * initialized and which are not).
     */
    public Response_Capture()
    {}

    /**
     * Copy-constructor, creates a copy of the given parameter-object. Use this constructor if you want to create
     * a new copy of an existing object.
     * @param other the object to copy from
     */
    public Response_Capture(Response_Capture other)
    {
        super(other);

        // Header and Invoice are copied through their constructors. CaptureId, Status and the
        // TimeDate are assigned by reference, so the Date object is shared with the original.
        m_ResponseHeader = other.m_ResponseHeader != null ? new ResponseHeader(other.m_ResponseHeader) : null;
        m_CaptureId = other.m_CaptureId;
        m_Status = other.m_Status;
        m_Date = other.m_Date;
        m_Invoice = other.m_Invoice != null ? new Invoice(other.m_Invoice) : null;
    }

    /**
     * Constructor based on a JsonNode.
     * @param jsonNode the JsonNode to set up the object with.
     */
    public Response_Capture(JsonNode jsonNode)
    {
        m_ResponseHeader = new ResponseHeader(SaferpayMessage.jsonGetChild(jsonNode, "ResponseHeader"));
        // Both values must be strings, or the cast throws ClassCastException. They are read
        // without a presence check.
        m_CaptureId = (String) SaferpayMessage.jsonGetChild(jsonNode, "CaptureId").getValue();
        m_Status = (String) SaferpayMessage.jsonGetChild(jsonNode, "Status").getValue();

        // Unlike in Response_Cancel, Date is optional here. Its pattern must match the one used in
        // toJsonNode.
        if (SaferpayMessage.jsonHasChild(jsonNode, "Date"))
        {
            m_Date = new TimeDate("yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                (String) SaferpayMessage.jsonGetChild(jsonNode, "Date").getValue());
        }

        if (SaferpayMessage.jsonHasChild(jsonNode, "Invoice"))
        {
            m_Invoice = new Invoice(SaferpayMessage.jsonGetChild(jsonNode, "Invoice"));
        }
    }

    @Override
    public JsonNode toJsonNode()
    {
        JsonNode rootNode = new JsonNode("Response");
        SaferpayMessage.jsonAddChild(rootNode, "ResponseHeader", m_ResponseHeader);
        SaferpayMessage.jsonAddChild(rootNode, "CaptureId", m_CaptureId);
        SaferpayMessage.jsonAddChild(rootNode, "Status", m_Status);

        // Date is formatted only when set. A response without a date therefore omits the Date
        // child instead of throwing a NullPointerException.
        if (m_Date != null)
        {
            SaferpayMessage.jsonAddChild(rootNode, "Date", m_Date.format("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
        }

        if (m_Invoice != null)
        {
            SaferpayMessage.jsonAddChild(rootNode, "Invoice", m_Invoice);
        }

        return rootNode;
    }

    public String getCaptureId()
    {
        return m_CaptureId;
    }

    public TimeDate getDate()
    {
        return m_Date;
    }

    public Invoice getInvoice()
    {
        return m_Invoice;
    }

    public ResponseHeader getResponseHeader()
    {
        return m_ResponseHeader;
    }

    public String getStatus()
    {
        return m_Status;
    }

    public void setCaptureId(String captureId)
    {
        m_CaptureId = captureId;
    }

    /**
     * Passing null removes Date from the output of toJsonNode. The TimeDate is stored, not copied.
     */
    public void setDate(TimeDate date)
    {
        m_Date = date;
    }

    public void setInvoice(Invoice invoice)
    {
        m_Invoice = invoice;
    }

    public void setResponseHeader(ResponseHeader responseHeader)
    {
        m_ResponseHeader = responseHeader;
    }

    public void setStatus(String status)
    {
        m_Status = status;
    }
}
