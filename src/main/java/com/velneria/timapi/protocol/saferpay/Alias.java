/*
 * Holds an alias with a required Id and an optional VerificationCode, and converts it to and from
 * a JsonNode named Alias. The JsonNode constructor and toJsonNode mirror each other, so a node
 * written by one reads back through the other.
 */
package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayContainer;

public class Alias extends SaferpayContainer
{
    public Alias() { m_Id = null; m_VerificationCode = null; }

    public Alias( Alias obj )
    {
        super(obj);
        m_Id = obj.m_Id;
        m_VerificationCode = obj.m_VerificationCode;
    }

    /**
     * Id is read with no presence check, while VerificationCode is read only when the child
     * exists; when it is absent the field keeps the Java default of null.
     */
    public Alias( JsonNode node )
    {
        m_Id = (String)jsonGetChild(node, "Id").getValue();
        if( jsonHasChild(node, "VerificationCode") )
            m_VerificationCode = (String)jsonGetChild(node, "VerificationCode").getValue();
    }

    public JsonNode toJsonNode()
    {
        JsonNode node = new JsonNode("Alias");

        jsonAddChild(node, "Id", m_Id);

        // A null code is left out of the node rather than written, which lets the JsonNode
        // constructor treat it as absent on the way back.
        if( m_VerificationCode != null )
            jsonAddChild(node, "VerificationCode", m_VerificationCode);

        return node;
    }


    // -- READ-METHODS ---------------------------------------------------------------------------
    public String getId()
        { return m_Id; }

    public String getVerificationCode()
        { return m_VerificationCode; }


    // -- WRITE-METHODS --------------------------------------------------------------------------
    public void setId( String v )
        { m_Id = v; }

    public void setVerificationCode( String v )
        { m_VerificationCode = v; }


    // -- ATTRIBUTES -----------------------------------------------------------------------------
    private String m_Id;                    // required;
    private String m_VerificationCode;      // optional;
}
