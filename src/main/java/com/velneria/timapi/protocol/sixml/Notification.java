package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

/**
 * A generic notification message.
 */
public class Notification extends SixmlMessage {

    /** The function. */
    private String m_Function;

    /** The group name of the function. */
    private String m_FunctionGroup;

    /** The function result. */
    private Long m_ResultCode;

    /**
     * Creates an empty instance.
     */
    public Notification() {
        // Unlike the specific notification types, no function group or function is preset here.
        // Both stay null until set, and toXmlNode then writes neither attribute.
        super();
        m_FunctionGroup = null;
        m_Function = null;
        m_ResultCode = null;
    }

    /**
     * Creates an instance based on a previously existing instance.
     * @param source The existing instance.
     */
    public Notification(
            final Notification source) {
        super(source);
        m_FunctionGroup = source.m_FunctionGroup;
        m_Function = source.m_Function;
        m_ResultCode = source.m_ResultCode;
    }

    /**
     * Creates an instance based on an XML node.
     * @param xmlNode The XML structure.
     */
    public Notification(
            final XmlNode xmlNode) {

        // Each field is read only when the node has that attribute, so an absent attribute leaves
        // the field null.
        if (xmlHasAttribute(xmlNode, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(xmlNode, "FunctionGroup");
        }
        if (xmlHasAttribute(xmlNode, "Function")) {
            m_Function = xmlGetAttribute(xmlNode, "Function");
        }
        if (xmlHasAttribute(xmlNode, "ResultCode")) {
            // An empty ResultCode attribute becomes 0 rather than null. Any other non-numeric text
            // makes Long.parseLong throw NumberFormatException, which escapes this constructor.
            m_ResultCode = xmlGetAttribute(xmlNode, "ResultCode").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xmlNode, "ResultCode"));
        }
    }

    @Override
    public XmlNode toXmlNode() {
        final XmlNode xmlElem = new XmlNode("sixml:Notification");
        xmlSetAttribute(xmlElem, "xmlns:sixml", "http://www.worldline.com/");
        if (m_FunctionGroup != null) {
            xmlSetAttribute(xmlElem, "FunctionGroup", m_FunctionGroup);
        }
        if (m_Function != null) {
            xmlSetAttribute(xmlElem, "Function", m_Function);
        }
        if (m_ResultCode != null) {
            // Written in decimal via Long.toString, so a code parsed from an empty attribute is
            // written back as "0", not as an empty attribute.
            xmlSetAttribute(xmlElem, "ResultCode", m_ResultCode.toString());
        }
        return xmlElem;
    }

    @Override
    public String getFunction() {
        return m_Function;
    }

    @Override
    public String getFunctionGroup() {
        return m_FunctionGroup;
    }

    @Override
    public Long getResultCode() {
        return m_ResultCode;
    }

    /**
     * Sets the function.
     * @param function The function to set.
     */
    public void setFunction(
            final String function) {
        this.m_Function = function;
    }

    /**
     * Sets the function group.
     * @param functionGroup The function group to set.
     */
    public void setFunctionGroup(
            final String functionGroup) {
        this.m_FunctionGroup = functionGroup;
    }

    /**
     * Sets the result code.
     * @param resultCode The result code to set.
     */
    public void setResultCode(
            final Long resultCode) {
        this.m_ResultCode = resultCode;
    }

    /**
     * Internal factory class.
     */
    public static class Factory implements SixmlMessageFactories.Factory {

        @Override
        public SixmlMessage createMessage(
                final XmlNode xmlNode) {
            return new Notification(xmlNode);
        }
    }
}
