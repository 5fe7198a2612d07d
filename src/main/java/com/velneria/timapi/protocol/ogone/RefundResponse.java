/*
 * Wraps a refund outcome (a nested refund output, a status string, a status output and an id) and
 * converts it between JsonNode and objects under the root name "refundResponse". Every key is
 * optional: the JSON constructor leaves a field null when its key is missing, and toJsonNode omits
 * null fields, so a parsed response serialises back to the same set of keys. The copy constructor
 * deep-copies the two nested containers and shares the immutable strings.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class RefundResponse extends OgoneContainer 
{

    //*********************************
    //Fields
    //*********************************
    private RefundOutput m_RefundOutput = null;
    private String m_Status = null;
    private StatusOutput m_StatusOutput = null;
    private String m_Id = null;

    //*********************************
    //Constructors
    //*********************************
    public RefundResponse()
    {
        m_RefundOutput = null;
        m_Status = null;
        m_StatusOutput = null;
        m_Id = null;
    }

    //*********************************
    //Constructors
    //*********************************
    public RefundResponse(RefundResponse item)
    {
        // The nested RefundOutput and StatusOutput are rebuilt with their copy constructors, so
        // the copy can change without touching item. item itself must not be null.
        super(item);
        m_RefundOutput = null;
        m_Status = null;
        m_StatusOutput = null;
        m_Id = null;
        m_RefundOutput = (item.m_RefundOutput != null) ? new RefundOutput(item.m_RefundOutput) : null;
        m_Status = item.m_Status;
        m_StatusOutput = (item.m_StatusOutput != null) ? new StatusOutput(item.m_StatusOutput) : null;
        m_Id = item.m_Id;
    }

    //*********************************
    //Constructors
    //*********************************
    public RefundResponse(JsonNode node)
    {
        m_RefundOutput = null;
        m_Status = null;
        m_StatusOutput = null;
        m_Id = null;
        if (jsonHasChild(node, "refundOutput"))
        {
            // Delegates to RefundOutput's JSON constructor, which in turn reads an amountOfMoney
            // child inside this nested node without checking that it exists.
            m_RefundOutput = new RefundOutput(jsonGetChild(node, "refundOutput"));
        }
        if (jsonHasChild(node, "status"))
        {
            // Status and id are cast to String, so a non-string JSON value here throws
            // ClassCastException.
            m_Status = (String)jsonGetChild(node, "status").getValue();
        }
        if (jsonHasChild(node, "statusOutput"))
        {
            m_StatusOutput = new StatusOutput(jsonGetChild(node, "statusOutput"));
        }
        if (jsonHasChild(node, "id"))
        {
            m_Id = (String)jsonGetChild(node, "id").getValue();
        }
    }

    //*********************************
    //toJsonNode
    //*********************************
    @Override
    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("refundResponse");
        // Children are added in the order refundOutput, status, statusOutput, id, each only when
        // set. A default-constructed response therefore yields an empty "refundResponse" node.
        if (m_RefundOutput != null) jsonAddChild(node, "refundOutput", m_RefundOutput);
        if (m_Status != null) jsonAddChild(node, "status", m_Status);
        if (m_StatusOutput != null) jsonAddChild(node, "statusOutput", m_StatusOutput);
        if (m_Id != null) jsonAddChild(node, "id", m_Id);
        return node;
    }

    //*********************************
    //Getters
    //*********************************
    public String getId()
    {
        return m_Id;
    }

    public RefundOutput getRefundOutput()
    {
        return m_RefundOutput;
    }

    public String getStatus()
    {
        return m_Status;
    }

    public StatusOutput getStatusOutput()
    {
        return m_StatusOutput;
    }

    //*********************************
    //Setters
    //*********************************
    public void setId(String value)
    {
        m_Id = value;
    }

    public void setRefundOutput(RefundOutput value)
    {
        m_RefundOutput = value;
    }

    public void setStatus(String value)
    {
        m_Status = value;
    }

    public void setStatusOutput(StatusOutput value)
    {
        m_StatusOutput = value;
    }
}
