/*
 * Describes a refund request made of an optional amount of money and optional references,
 * serialised as a node named "Request". Both parts are optional in each direction: the JSON
 * constructor reads a key only when it is present, and toJsonNode writes a field only when it is
 * non-null, so an empty request becomes an empty "Request" node. The copy constructor duplicates
 * each nested container, so the copy and the source share no nested objects.
 */
package com.velneria.timapi.protocol.ogone;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.OgoneMessage;

public class Request_Refund extends OgoneMessage 
{

    //*********************************
    //Fields
    //*********************************
    private AmountOfMoney m_AmountOfMoney = null;
    private References m_References = null;

    //*********************************
    //Constructors
    //*********************************
    public Request_Refund()
    {
        m_AmountOfMoney = null;
        m_References = null;
    }

    //*********************************
    //Constructors
    //*********************************
    public Request_Refund(Request_Refund item)
    {
        super(item);
        m_AmountOfMoney = null;
        m_References = null;
        // Each nested container is copied only when present; a null stays null rather than
        // becoming an empty object.
        m_AmountOfMoney = (item.m_AmountOfMoney != null) ? new AmountOfMoney(item.m_AmountOfMoney) : null;
        m_References = (item.m_References != null) ? new References(item.m_References) : null;
    }

    //*********************************
    //Constructors
    //*********************************
    public Request_Refund(JsonNode node)
    {
        m_AmountOfMoney = null;
        m_References = null;
        // A missing amountOfMoney is allowed here, unlike in RefundOutput where that key is always
        // read; the field then stays null.
        if (jsonHasChild(node, "amountOfMoney"))
        {
            m_AmountOfMoney = new AmountOfMoney(jsonGetChild(node, "amountOfMoney"));
        }
        if (jsonHasChild(node, "references"))
        {
            m_References = new References(jsonGetChild(node, "references"));
        }
    }

    //*********************************
    //toJsonNode
    //*********************************
    @Override
    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("Request");
        // Leaving out null fields keeps output in step with the JSON constructor, so parsing
        // followed by toJsonNode gives back the same keys.
        if (m_AmountOfMoney != null) jsonAddChild(node, "amountOfMoney", m_AmountOfMoney);
        if (m_References != null) jsonAddChild(node, "references", m_References);
        return node;
    }

    //*********************************
    //Getters
    //*********************************
    public AmountOfMoney getAmountOfMoney()
    {
        return m_AmountOfMoney;
    }

    public References getReferences()
    {
        return m_References;
    }

    //*********************************
    //Setters
    //*********************************
    public void setAmountOfMoney(AmountOfMoney value)
    {
        // Stores the reference itself, so later changes to value show up when this request is
        // serialised.
        m_AmountOfMoney = value;
    }

    public void setReferences(References value)
    {
        m_References = value;
    }
}
