/*
 * Carries an error answer to a refund request (an optional error id, an optional list of Errors
 * and an optional nested RefundResult) and maps it to and from a JsonNode named "Response". Each
 * key is read only when present and written only when non-null, so a default instance serialises
 * to an empty node. When the errors list is present, it keeps its order through parsing, copying
 * and writing. The copy constructor deep-copies both the list entries and the nested RefundResult.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneMessage;

import java.util.ArrayList;
import java.util.List;

public class Response_Error_Refund extends OgoneMessage 
{

    //*********************************
    //Fields
    //*********************************
    private String m_ErrorId;
    private List<Errors> m_Errors;
    private RefundResult m_RefundResult;

    //*********************************
    //Constructors
    //*********************************
    public Response_Error_Refund()
    {
        m_ErrorId = null;
        m_Errors = null;
        m_RefundResult = null;
    }

    //*********************************
    //Constructors
    //*********************************
    public Response_Error_Refund(Response_Error_Refund item)
    {
        super(item);
        m_ErrorId = null;
        m_Errors = null;
        m_RefundResult = null;
        m_ErrorId = item.m_ErrorId;
        // A null list stays null. Otherwise the entries are copied one by one with nulls kept in
        // place, so the copy has the same size and order.
        if (item.m_Errors != null)
        {
            m_Errors = new ArrayList<Errors>(); 
            for (Errors listItem : item.m_Errors)
            {
                m_Errors.add((listItem != null) ? new Errors(listItem) : null);
            }
        }
        // RefundResult's copy constructor in turn copies its RefundOutput and StatusOutput, so the
        // whole nested tree is duplicated.
        m_RefundResult = (item.m_RefundResult != null) ? new RefundResult(item.m_RefundResult) : null;
    }

    //*********************************
    //Constructors
    //*********************************
    public Response_Error_Refund(JsonNode node)
    {
        m_ErrorId = null;
        m_Errors = null;
        m_RefundResult = null;
        if (jsonHasChild(node, "errorId"))
        {
            m_ErrorId = (String)jsonGetChild(node, "errorId").getValue();
        }
        if (jsonHasChild(node, "errors"))
        {
// Runs only when an errors key exists, turning each child into one Errors. An empty errors node
// gives an empty list, while a missing key leaves the field null, and toJsonNode keeps that
// difference.
m_Errors = new ArrayList<Errors>(); for (JsonNode listOgoneContainer : jsonGetChild(node, "errors").getChildren()){m_Errors.add(new Errors(listOgoneContainer));}
        }
        if (jsonHasChild(node, "refundResult"))
        {
            m_RefundResult = new RefundResult(jsonGetChild(node, "refundResult"));
        }
    }

    //*********************************
    //toJsonNode
    //*********************************
    @Override
    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("Response");
        if (m_ErrorId != null) jsonAddChild(node, "errorId", m_ErrorId);
        // An empty but non-null list still writes an errors node with no children, which the JSON
        // constructor reads back as an empty list.
        if (m_Errors != null)
        {
            JsonNode listNode = new JsonNode("errors");
            listNode.setIsDictionary(false);
// jsonAddListChild is called for every entry in order, so the written list has as many children as
// m_Errors has entries.
for (Errors item : m_Errors){jsonAddListChild(listNode, item);}
            node.getChildren().add(listNode);
        }
        if (m_RefundResult != null) jsonAddChild(node, "refundResult", m_RefundResult);
        return node;
    }

    //*********************************
    //Getters
    //*********************************
    public String getErrorId()
    {
        return m_ErrorId;
    }

    public List<Errors> getErrors()
    {
        return m_Errors;
    }

    public RefundResult getRefundResult()
    {
        return m_RefundResult;
    }

    //*********************************
    //Setters
    //*********************************
    /**
     * @param value Error ID
     */
    public void setErrorId(String value)
    {
        m_ErrorId = value;
    }

    /**
     * <ul>
     *    <li>Description [EN]: Array of errors</li>
     * </ul>
     * @param value Error list
     */
    public void setErrors(List<Errors> value)
    {
        m_Errors = value;
    }

    public void setRefundResult(RefundResult value)
    {
        m_RefundResult = value;
    }
}
