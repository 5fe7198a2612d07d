/*
 * Models the request whose default function group and function are Remote and DeviceMaintenance,
 * carrying one optional MaintenanceType text child. It moves between an object and a sixml:Request
 * XML node. The XmlNode constructor reads whatever is present, and toXmlNode writes back every
 * non-null field. Factory wraps the XmlNode constructor for generic message creation.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * Device maintenance exchange.
 */
public class Request_DeviceMaintenance extends SixmlMessage {

    /**
     * A null field is omitted when serializing and stays null when the node lacks it.
     */
    private String                     m_FunctionGroup         = null;
    private String                     m_Function              = null;
    private Long                       m_SequenceNumber        = null;
    private String                     m_MaintenanceType       = null;

    /**
     * Default constructor.
     */
    public Request_DeviceMaintenance() {
        super();
        // The defaults are applied only in this constructor; a parsed message keeps whatever the
        // node carried, or null.
        setFunctionGroup("Remote");
        setFunction("DeviceMaintenance");
    }

    /**
     * Copy constructor.
     */
    public Request_DeviceMaintenance(Request_DeviceMaintenance message) {
        // All four fields are immutable types, so copying their references gives an independent
        // message.
        super(message);
        m_FunctionGroup = message.m_FunctionGroup;
        m_Function = message.m_Function;
        m_SequenceNumber = message.m_SequenceNumber;
        m_MaintenanceType = message.m_MaintenanceType;
    }

    /**
     * XmlNode constructor.
     */
    public Request_DeviceMaintenance(XmlNode xml) {
        super();
        if (xmlHasAttribute(xml, "FunctionGroup"))
            m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
        if (xmlHasAttribute(xml, "Function"))
            m_Function = xmlGetAttribute(xml, "Function");
        // An empty SequenceNumber becomes 0; a non-numeric one such as "a1" throws
        // NumberFormatException.
        if (xmlHasAttribute(xml, "SequenceNumber"))
            m_SequenceNumber = (xmlGetAttribute(xml, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xml, "SequenceNumber")));
        // The maintenance type is kept as raw text, with no check against a set of allowed values.
        if (xmlHasChild(xml, "sixml:MaintenanceType"))
            m_MaintenanceType = xmlGetChild(xml, "sixml:MaintenanceType").getTextContent();
    }

    /**
     * Protocol factory.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode xml) {
            return new Request_DeviceMaintenance(xml);
        }
    }

    /**
     * Protocol serialization.
     */
    @Override
    public XmlNode toXmlNode() {
        // Attributes come first and the MaintenanceType child last; each is added only when its
        // field is non-null.
        XmlNode xml = new XmlNode("sixml:Request");
        xmlSetAttribute(xml, "xmlns:sixml", "http://www.worldline.com/");
        if (m_FunctionGroup != null)
            xmlSetAttribute(xml, "FunctionGroup", m_FunctionGroup);
        if (m_Function != null)
            xmlSetAttribute(xml, "Function", m_Function);
        if (m_SequenceNumber != null)
            xmlSetAttribute(xml, "SequenceNumber", m_SequenceNumber.toString());
        if (m_MaintenanceType != null)
            xmlAddChild(xml, "sixml:MaintenanceType", m_MaintenanceType);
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

    public String getMaintenanceType() {
        return m_MaintenanceType;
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
     * Setting null removes the MaintenanceType element from the next serialized node.
     */
    public void setMaintenanceType(String value) {
        m_MaintenanceType = value;
    }

    public void setSequenceNumber(Long value) {
        m_SequenceNumber = value;
    }
}
