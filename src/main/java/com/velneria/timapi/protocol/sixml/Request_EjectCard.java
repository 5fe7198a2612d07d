/*
 * Models the request whose default function group and function are Admin and EjectCard. It has no
 * payload beyond those two attributes and a sequence number. It converts between this object and a
 * sixml:Request node, and Factory builds it from a parsed node.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Eject card exchange.
 */
public class Request_EjectCard extends SixmlMessage {

    /**
     * These are the only fields; a null field is skipped on output.
     */
    private String                     m_FunctionGroup         = null;
    private String                     m_Function              = null;
    private Long                       m_SequenceNumber        = null;

    /**
     * Default constructor.
     */
    public Request_EjectCard() {
        super();
        // Only objects made with this constructor start out as Admin/EjectCard.
        setFunctionGroup("Admin");
        setFunction("EjectCard");
    }

    /**
     * Copy constructor.
     */
    public Request_EjectCard(Request_EjectCard message) {
        // The fields are immutable types, so a shallow copy is enough.
        super(message);
        m_FunctionGroup = message.m_FunctionGroup;
        m_Function = message.m_Function;
        m_SequenceNumber = message.m_SequenceNumber;
    }

    /**
     * XmlNode constructor.
     */
    public Request_EjectCard(XmlNode xml) {
        super();
        if (xmlHasAttribute(xml, "FunctionGroup"))
            m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
        if (xmlHasAttribute(xml, "Function"))
            m_Function = xmlGetAttribute(xml, "Function");
        // An empty value maps to 0 rather than being parsed; "5" gives 5, and text such as "five"
        // throws NumberFormatException.
        if (xmlHasAttribute(xml, "SequenceNumber"))
            m_SequenceNumber = (xmlGetAttribute(xml, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xml, "SequenceNumber")));
    }

    /**
     * Protocol factory.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode xml) {
            // Delegates directly, so a bad SequenceNumber fails here as well.
            return new Request_EjectCard(xml);
        }
    }

    /**
     * Protocol serialization.
     */
    @Override
    public XmlNode toXmlNode() {
        // The resulting node carries only attributes, never children.
        XmlNode xml = new XmlNode("sixml:Request");
        xmlSetAttribute(xml, "xmlns:sixml", "http://www.worldline.com/");
        if (m_FunctionGroup != null)
            xmlSetAttribute(xml, "FunctionGroup", m_FunctionGroup);
        if (m_Function != null)
            xmlSetAttribute(xml, "Function", m_Function);
        if (m_SequenceNumber != null)
            xmlSetAttribute(xml, "SequenceNumber", m_SequenceNumber.toString());
        return xml;
    }

    /**
     * Accessor methods.
     */
    @Override
    public String getFunction() {
        return m_Function;
    }

    @Override
    public String getFunctionGroup() {
        return m_FunctionGroup;
    }

    @Override
    public Long getSequenceNumber() {
        return m_SequenceNumber;
    }

    public void setFunction(String value) {
        m_Function = value;
    }

    public void setFunctionGroup(String value) {
        m_FunctionGroup = value;
    }

    /**
     * Null removes the SequenceNumber attribute from the output.
     */
    public void setSequenceNumber(Long value) {
        m_SequenceNumber = value;
    }

}
