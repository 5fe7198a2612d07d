/*
 * Holds a request carrying ticket text and converts it to and from a sixml:Request XML element. A
 * new instance starts with function group Dialog and function PrintOnTerminal. The XmlNode
 * constructor reads the same attributes and TicketData child that toXmlNode writes. A field left
 * null is omitted on output and is still null after reading that output back. The nested Factory
 * builds instances from parsed nodes through the XmlNode constructor.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_PrintOnTerminal extends SixmlMessage {

    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(final XmlNode node) {
            return new Request_PrintOnTerminal(node);
        }
    }

    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    private String m_TicketData = null;

    /**
     * SequenceNumber stays null here, so toXmlNode writes no SequenceNumber attribute until
     * setSequenceNumber supplies one.
     */
    public Request_PrintOnTerminal() {
        setFunctionGroup("Dialog");
        setFunction("PrintOnTerminal");
    }

    /**
     * All four fields are immutable String or Long values, so sharing the references gives a copy
     * that cannot be changed through the source.
     */
    public Request_PrintOnTerminal(final Request_PrintOnTerminal src) {
        super(src);
        m_FunctionGroup = src.m_FunctionGroup;
        m_Function = src.m_Function;
        m_SequenceNumber = src.m_SequenceNumber;
        m_TicketData = src.m_TicketData;
    } 

    /**
     * An absent attribute or child leaves its field null. An empty SequenceNumber attribute
     * becomes 0, "12" becomes 12, and text that is not a decimal long makes Long.parseLong throw
     * NumberFormatException.
     */
    public Request_PrintOnTerminal(final XmlNode xp) {
        if (xmlHasAttribute(xp, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(xp, "FunctionGroup");
        }
        if (xmlHasAttribute(xp, "Function")) {
            m_Function = xmlGetAttribute(xp, "Function");
        }
        if (xmlHasAttribute(xp, "SequenceNumber")) {
            m_SequenceNumber = xmlGetAttribute(xp, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xp, "SequenceNumber"));
        }
        if (xmlHasChild(xp, "sixml:TicketData")) {
            // The child's whole text content becomes the ticket text, without trimming.
            m_TicketData = xmlGetChild(xp, "sixml:TicketData").getTextContent();
        }
    }

    @Override
    public XmlNode toXmlNode() {
        final XmlNode xp = new XmlNode("sixml:Request");
        xmlSetAttribute(xp, "xmlns:sixml", "http://www.worldline.com/");

        if (m_FunctionGroup != null) {
            xmlSetAttribute(xp, "FunctionGroup", m_FunctionGroup);
        }
        if (m_Function != null) {
            xmlSetAttribute(xp, "Function", m_Function);
        }
        if (m_SequenceNumber != null) {
            xmlSetAttribute(xp, "SequenceNumber", m_SequenceNumber.toString());
        }
        if (m_TicketData != null) {
            xmlAddChild(xp, "sixml:TicketData", m_TicketData);
        }

        return xp;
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
    public Long getSequenceNumber() {
        return m_SequenceNumber;
    }

    public String getTicketData() {
        return m_TicketData;
    }

    public void setFunction(final String Function) {
        m_Function = Function;
    }

    public void setFunctionGroup(final String FunctionGroup) {
        m_FunctionGroup = FunctionGroup;
    }

    public void setSequenceNumber(final Long SequenceNumber) {
        m_SequenceNumber = SequenceNumber;
    }

    public void setTicketData(final String TicketData) {
        m_TicketData = TicketData;
    }
}
