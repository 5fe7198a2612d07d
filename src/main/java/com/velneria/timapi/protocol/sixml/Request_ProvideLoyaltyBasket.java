/*
 * Holds a request carrying an optional LoyaltyBasket and converts it to and from a sixml:Request
 * XML element. A new instance starts with function group NonFinTransaction and function
 * ProvideLoyaltyBasket. The XmlNode constructor reads the attributes and the LoyaltyBasket child
 * that toXmlNode writes. Parsing and writing the basket's own contents are left to the
 * LoyaltyBasket type and xmlAddChild. Null fields are omitted on output, and the Factory creates
 * instances from parsed nodes.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.XmlNode;

public class Request_ProvideLoyaltyBasket extends SixmlMessage {

    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(final XmlNode node) {
            return new Request_ProvideLoyaltyBasket(node);
        }
    }

    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    private LoyaltyBasket m_LoyaltyBasket = null;

    /**
     * SequenceNumber and the basket stay null here, so neither appears in toXmlNode output until
     * set.
     */
    public Request_ProvideLoyaltyBasket() {
        setFunctionGroup("NonFinTransaction");
        setFunction("ProvideLoyaltyBasket");
    }

    /**
     * The basket is rebuilt through LoyaltyBasket's copy constructor rather than shared. The
     * remaining fields are immutable String or Long values.
     */
    public Request_ProvideLoyaltyBasket(final Request_ProvideLoyaltyBasket src) {
        super(src);
        m_FunctionGroup = src.m_FunctionGroup;
        m_Function = src.m_Function;
        m_SequenceNumber = src.m_SequenceNumber;
        m_LoyaltyBasket = src.m_LoyaltyBasket != null ? new LoyaltyBasket(src.m_LoyaltyBasket) : null;
    } 

    /**
     * A missing attribute or child leaves its field null. An empty SequenceNumber becomes 0, and
     * non-numeric text throws NumberFormatException from Long.parseLong.
     */
    public Request_ProvideLoyaltyBasket(final XmlNode xp) {
        if (xmlHasAttribute(xp, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(xp, "FunctionGroup");
        }
        if (xmlHasAttribute(xp, "Function")) {
            m_Function = xmlGetAttribute(xp, "Function");
        }
        if (xmlHasAttribute(xp, "SequenceNumber")) {
            m_SequenceNumber = xmlGetAttribute(xp, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xp, "SequenceNumber"));
        }
        if (xmlHasChild(xp, "sixml:LoyaltyBasket")) {
            // The whole child element is handed to LoyaltyBasket, which reads its own contents.
            m_LoyaltyBasket = new LoyaltyBasket(xmlGetChild(xp, "sixml:LoyaltyBasket"));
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
        if (m_LoyaltyBasket != null) {
            xmlAddChild(xp, "sixml:LoyaltyBasket", m_LoyaltyBasket);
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

    /**
     * Returns the stored basket itself, so changes made to it show up in the next toXmlNode call.
     */
    public LoyaltyBasket getLoyaltyBasket() {
        return m_LoyaltyBasket;
    }

    @Override
    public Long getSequenceNumber() {
        return m_SequenceNumber;
    }

    public void setFunction(final String Function) {
        m_Function = Function;
    }

    public void setFunctionGroup(final String FunctionGroup) {
        m_FunctionGroup = FunctionGroup;
    }

    /**
     * Stores the reference without copying, so the caller and this message share one basket; null
     * removes the child from the output.
     */
    public void setLoyaltyBasket(final LoyaltyBasket LoyaltyBasket) {
        m_LoyaltyBasket = LoyaltyBasket;
    }

    public void setSequenceNumber(final Long SequenceNumber) {
        m_SequenceNumber = SequenceNumber;
    }
}
