/*
 * Models one card command response: OrderNumber and ResponseType attributes plus CardResponse, Uid
 * and ATR text children. Each part is null until set or parsed, and toXmlNode writes only non-null
 * parts: attributes first, then children in the order CardResponse, Uid, ATR.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class CommandResponse extends SixmlContainer {
    public CommandResponse() {
        m_OrderNumber = null;
        m_ResponseType = null;
        m_CardResponse = null;
        m_Uid = null;
        m_ATR = null;
    }

    public CommandResponse(CommandResponse other) {
        super(other);

        // Every field is a Long or a String, both immutable, so sharing the references gives an
        // independent copy.
        this.m_OrderNumber = other.m_OrderNumber;
        this.m_ResponseType = other.m_ResponseType;
        this.m_CardResponse = other.m_CardResponse;
        this.m_Uid = other.m_Uid;
        this.m_ATR = other.m_ATR;
    }

    public CommandResponse(XmlNode xmlNode) {
        if(xmlHasAttribute(xmlNode, "OrderNumber")) {
            // An empty OrderNumber gives 0 and a missing one leaves null; non-numeric text makes
            // Long.parseLong throw NumberFormatException.
            this.m_OrderNumber = !xmlGetAttribute(xmlNode, "OrderNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "OrderNumber")) : 0L;
        }

        if(xmlHasAttribute(xmlNode, "ResponseType")) {
            this.m_ResponseType = xmlGetAttribute(xmlNode, "ResponseType");
        }

        // Each child is read as plain text content; a missing child leaves its field null, so it
        // is also left out on output.
        if (xmlHasChild(xmlNode, "sixml:CardResponse")) {
            this.m_CardResponse = xmlGetChild(xmlNode, "sixml:CardResponse").getTextContent();
        }

        if (xmlHasChild(xmlNode, "sixml:Uid")) {
            this.m_Uid = xmlGetChild(xmlNode, "sixml:Uid").getTextContent();
        }

        if (xmlHasChild(xmlNode, "sixml:ATR")) {
            this.m_ATR = xmlGetChild(xmlNode, "sixml:ATR").getTextContent();
        }
    }

    @Override
    public XmlNode toXmlNode() {
        XmlNode xmlNode = new XmlNode("sixml:CommandResponse");

        if(this.m_OrderNumber != null) {
            xmlSetAttribute(xmlNode, "OrderNumber", this.m_OrderNumber.toString());
        }

        if(this.m_ResponseType != null) {
            xmlSetAttribute(xmlNode, "ResponseType", this.m_ResponseType);
        }

        if(this.m_CardResponse != null) {
            xmlAddChild(xmlNode, "sixml:CardResponse", this.m_CardResponse);
        }

        if(this.m_Uid != null) {
            xmlAddChild(xmlNode, "sixml:Uid", this.m_Uid);
        }

        if(this.m_ATR != null) {
            xmlAddChild(xmlNode, "sixml:ATR", this.m_ATR);
        }

        return xmlNode;
    }

    public String getATR() {
        return m_ATR;
    }

    public String getCardResponse() {
        return m_CardResponse;
    }

    public Long getOrderNumber() {
        return m_OrderNumber;
    }

    public String getResponseType() {
        return m_ResponseType;
    }

    public String getUid() {
        return m_Uid;
    }

    /**
     * The parameter has the same name as the field, so "this." is what makes the value go to the
     * field instead of back to the parameter.
     */
    public void setATR(String m_ATR) {
        this.m_ATR = m_ATR;
    }

    public void setCardResponse(String cardResponse) {
        m_CardResponse = cardResponse;
    }

    public void setOrderNumber(Long orderNumber) {
        m_OrderNumber = orderNumber;
    }

    public void setResponseType(String responseType) {
        m_ResponseType = responseType;
    }

    public void setUid(String uid) {
        m_Uid = uid;
    }

    private Long m_OrderNumber;
    private String m_ResponseType;
    private String m_CardResponse;
    private String m_Uid;
    private String m_ATR;

}
