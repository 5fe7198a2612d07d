/*
 * Models one card command request: OrderNumber and CardReader attributes, a CardCommand text
 * child, and optional nested PositiveAnswerList and CommandResources elements. Each part is null
 * until set or parsed, and toXmlNode writes only non-null parts, so absent parts stay absent
 * across a parse and write round trip. The copy constructor duplicates the nested containers
 * through their own copy constructors.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlContainer;
import com.velneria.timapi.protocol.XmlNode;

public class CommandRequest extends SixmlContainer {

    public CommandRequest() {
        this.m_OrderNumber = null;
        this.m_CardReader = null;
        this.m_CardCommand = null;
        this.m_PositiveAnswerList = null;
        this.m_CommandResources = null;
    }

    public CommandRequest(CommandRequest other) {
        super(other);

        this.m_OrderNumber = other.m_OrderNumber;
        this.m_CardReader = other.m_CardReader;
        this.m_CardCommand = other.m_CardCommand;
        // The two nested containers are copied rather than shared, so editing the copy's answer
        // list or resources leaves the source untouched; the Long and String fields are immutable
        // and can safely be shared by reference.
        this.m_PositiveAnswerList = other.m_PositiveAnswerList != null ? new PositiveAnswerList(other.m_PositiveAnswerList) : null;
        this.m_CommandResources = other.m_CommandResources != null ? new CommandResources(other.m_CommandResources) : null;
    }

    public CommandRequest(XmlNode xmlNode) {
        if(xmlHasAttribute(xmlNode, "OrderNumber")) {
            // An attribute that is present but empty becomes 0 rather than null, so OrderNumber=""
            // is written back as OrderNumber="0"; text that is not a number makes Long.parseLong
            // throw NumberFormatException, and construction fails.
            this.m_OrderNumber = !xmlGetAttribute(xmlNode, "OrderNumber").isEmpty() ? Long.parseLong(xmlGetAttribute(xmlNode, "OrderNumber")) : 0L;
        }

        if(xmlHasAttribute(xmlNode, "CardReader")) {
            this.m_CardReader = xmlGetAttribute(xmlNode, "CardReader");
        }

        // CardCommand is stored as the child's raw text content, with no decoding.
        if (xmlHasChild(xmlNode, "sixml:CardCommand")) {
            this.m_CardCommand = xmlGetChild(xmlNode, "sixml:CardCommand").getTextContent();
        }

        if (xmlHasChild(xmlNode, "sixml:PositiveAnswerList")) {
            this.m_PositiveAnswerList = new PositiveAnswerList(xmlGetChild(xmlNode, "sixml:PositiveAnswerList"));
        }

        if (xmlHasChild(xmlNode, "sixml:CommandResources")) {
            this.m_CommandResources = new CommandResources(xmlGetChild(xmlNode, "sixml:CommandResources"));
        }
    }

    @Override
    public XmlNode toXmlNode() {
        // Attributes are set first, then children in a fixed order: CardCommand,
        // PositiveAnswerList, CommandResources.
        XmlNode xmlNode = new XmlNode("sixml:CommandRequest");

        if(this.m_OrderNumber != null) {
            xmlSetAttribute(xmlNode, "OrderNumber", this.m_OrderNumber.toString());
        }

        if(this.m_CardReader != null) {
            xmlSetAttribute(xmlNode, "CardReader", this.m_CardReader);
        }

        if(this.m_CardCommand != null) {
            xmlAddChild(xmlNode, "sixml:CardCommand", this.m_CardCommand);
        }

        if(this.m_PositiveAnswerList != null) {
            xmlAddChild(xmlNode, "sixml:PositiveAnswerList", this.m_PositiveAnswerList);
        }

        if(this.m_CommandResources != null) {
            xmlAddChild(xmlNode, "sixml:CommandResources", this.m_CommandResources);
        }

        return xmlNode;
    }

    public String getCardCommand() {
        return m_CardCommand;
    }

    public String getCardReader() {
        return m_CardReader;
    }

    public CommandResources getCommandResources() {
        return m_CommandResources;
    }

    public Long getOrderNumber() {
        return m_OrderNumber;
    }

    public PositiveAnswerList getPositiveAnswerList() {
        return m_PositiveAnswerList;
    }

    public void setCardCommand(String cardCommand) {
        m_CardCommand = cardCommand;
    }

    public void setCardReader(String cardReader) {
        m_CardReader = cardReader;
    }

    public void setCommandResources(CommandResources commandResources) {
        m_CommandResources = commandResources;
    }

    public void setOrderNumber(Long orderNumber) {
        m_OrderNumber = orderNumber;
    }

    public void setPositiveAnswerList(PositiveAnswerList positiveAnswerList) {
        m_PositiveAnswerList = positiveAnswerList;
    }

    /**
     * A boxed Long lets null mean "not set", which is different from an explicit 0.
     */
    private Long m_OrderNumber;
    private String m_CardReader;
    private String m_CardCommand;
    private PositiveAnswerList m_PositiveAnswerList;
    private CommandResources m_CommandResources;

}
