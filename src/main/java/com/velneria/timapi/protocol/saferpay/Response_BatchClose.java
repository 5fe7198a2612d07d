package com.velneria.timapi.protocol.saferpay;

import com.velneria.timapi.protocol.JsonNode;
import com.velneria.timapi.protocol.SaferpayMessage;

/**
 * The (Json-)Response for a BatchClose-Call.
 */
public class Response_BatchClose extends SaferpayMessage
{
    /**
     * The response header.
     */
    private ResponseHeader m_ResponseHeader = null;

    /**
     * Default constructor; creates an empty Response_BatchClose-object. Use this constructor if you want to create
     * the object from program-code (in which case it depends on the getter-/setter-methods involved, which parts
     * are initialized and which are not).
     */
    public Response_BatchClose()
    {}

    /**
     * Copy-constructor, creates a copy of the given parameter-object. Use this constructor if you want to create
     * a new copy of an existing object.
     * @param other the object to copy from
     */
    public Response_BatchClose(Response_BatchClose other)
    {
        super(other);

        // The header gets its own copy through the ResponseHeader copy constructor. A null header
        // stays null.
        m_ResponseHeader = other.m_ResponseHeader != null ? new ResponseHeader(other.m_ResponseHeader) : null;
    }

    /**
     * Constructor based on a JsonNode.
     * @param jsonNode the JsonNode to set up the object with.
     */
    public Response_BatchClose(JsonNode jsonNode)
    {
        // The header is the only part of this response, and it is read without a presence check.
        m_ResponseHeader = new ResponseHeader(SaferpayMessage.jsonGetChild(jsonNode, "ResponseHeader"));
    }

    @Override
    public JsonNode toJsonNode()
    {
        // jsonAddChild is called for the header without a null check. There are no optional
        // children.
        JsonNode rootNode = new JsonNode("Response");
        SaferpayMessage.jsonAddChild(rootNode, "ResponseHeader", m_ResponseHeader);

        return rootNode;
    }

    public ResponseHeader getResponseHeader()
    {
        return m_ResponseHeader;
    }

    public void setResponseHeader(ResponseHeader responseHeader)
    {
        m_ResponseHeader = responseHeader;
    }
}
