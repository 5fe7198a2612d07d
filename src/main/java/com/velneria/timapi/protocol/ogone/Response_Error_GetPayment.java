/*
 * Represents an error answer to a get-payment request: an error id plus an ordered list of Errors
 * entries, read from and written to a JsonNode. Both keys are treated as required. The parser
 * expects errorId and an errors node, and toJsonNode expects both fields to be set. The parser
 * turns each child of the errors node into one Errors, and toJsonNode writes them back, in the
 * same order, as a list node that is not a dictionary.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneMessage;

import java.util.ArrayList;
import java.util.List;

public class Response_Error_GetPayment extends OgoneMessage 
{

    //*********************************
    //Fields
    //*********************************
    private String m_ErrorId = null;
    private List<Errors> m_Errors = null;

    //*********************************
    //Constructors
    //*********************************
    public Response_Error_GetPayment()
    {
        m_ErrorId = null;
        m_Errors = null;
    }

    //*********************************
    //Constructors
    //*********************************
    public Response_Error_GetPayment(Response_Error_GetPayment item)
    {
        super(item);
        m_ErrorId = null;
        m_Errors = null;
        m_ErrorId = item.m_ErrorId;
        // A null list stays null. Otherwise a new list is built with each entry deep-copied and
        // null entries kept in place, so size and order match: [e1, null, e2] becomes [copy of e1,
        // null, copy of e2].
        if (item.m_Errors != null)
        {
            m_Errors = new ArrayList<Errors>(); 
            for (Errors listItem : item.m_Errors)
            {
                m_Errors.add((listItem != null) ? new Errors(listItem) : null);
            }
        }
    }

    //*********************************
    //Constructors
    //*********************************
    public Response_Error_GetPayment(JsonNode node)
    {
        m_ErrorId = null;
        m_Errors = null;
        // errorId is read with no presence check and must be a JSON string, or the cast throws
        // ClassCastException.
        m_ErrorId = (String)jsonGetChild(node, "errorId").getValue();
// Each child of the errors node becomes one Errors, in order. An errors node with no children
// gives an empty list, not null.
m_Errors = new ArrayList<Errors>(); for (JsonNode listOgoneContainer : jsonGetChild(node, "errors").getChildren()){m_Errors.add(new Errors(listOgoneContainer));}
    }

    //*********************************
    //toJsonNode
    //*********************************
    @Override
    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("Request");
        jsonAddChild(node, "errorId", m_ErrorId);
        JsonNode listNode = new JsonNode("errors");
        // Marks the errors node as not a dictionary, matching the list entries added below through
        // jsonAddListChild.
        listNode.setIsDictionary(false);
// Iterates m_Errors directly, so the list must be non-null before this is called.
for (Errors item : m_Errors){jsonAddListChild(listNode, item);}
        node.getChildren().add(listNode);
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

    //*********************************
    //Setters
    //*********************************
    public void setErrorId(String value)
    {
        m_ErrorId = value;
    }

    public void setErrors(List<Errors> value)
    {
        m_Errors = value;
    }
}
