/*
 * Carries the result of a refund (nested refund output, status, status output and id) and maps it
 * to and from a JsonNode named "refundResult". Its fields and parsing match RefundResponse key for
 * key, and only the root name differs. Every key is optional both ways: a missing key leaves its
 * field null, and a null field is left out on output. Response_Error_Refund nests this type under
 * its "refundResult" key.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneContainer;

public class RefundResult extends OgoneContainer 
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
    public RefundResult()
    {
        m_RefundOutput = null;
        m_Status = null;
        m_StatusOutput = null;
        m_Id = null;
    }

    //*********************************
    //Constructors
    //*********************************
    public RefundResult(RefundResult item)
    {
        // Deep copy: RefundOutput and StatusOutput are duplicated through their copy constructors,
        // while the immutable strings are shared. item must be non-null.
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
    public RefundResult(JsonNode node)
    {
        m_RefundOutput = null;
        m_Status = null;
        m_StatusOutput = null;
        m_Id = null;
        if (jsonHasChild(node, "refundOutput"))
        {
            // Builds the nested output through RefundOutput's JSON constructor, which expects an
            // amountOfMoney child inside it.
            m_RefundOutput = new RefundOutput(jsonGetChild(node, "refundOutput"));
        }
        if (jsonHasChild(node, "status"))
        {
            // Status and id must be JSON strings; the cast throws ClassCastException for any other
            // value type.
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
        JsonNode node = new JsonNode("refundResult");
        // Null fields are skipped, so the node holds only the keys that were set, always in the
        // order refundOutput, status, statusOutput, id.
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
