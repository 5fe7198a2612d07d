/*
 * Models the response to a card command sent during a dialog. It supports construction with preset
 * identifiers, copying, parsing from an XmlNode and serialization through toXmlNode. Beyond the
 * common header attributes, it holds one optional CommandResponseList child, and null fields are
 * left out of the produced XML.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_SendCardCommand extends SixmlMessage {

    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    private Long m_ResultCode = null;
    private TimeDate m_TimeStamp = null;
    private CommandResponseList m_CommandResponseList = null;

    /**
     * Presets FunctionGroup "Dialog" and Function "SendCardCommand", unlike the financial
     * responses, which use "FinTransaction".
     */
    public Response_SendCardCommand() {
        setFunctionGroup("Dialog");
        setFunction("SendCardCommand");
    }

    /**
     * The CommandResponseList is copied through its own copy constructor, so the copy does not
     * share that list object with the source. The header fields are assigned directly.
     */
    public Response_SendCardCommand(Response_SendCardCommand copyFrom) {
        super(copyFrom);

        this.m_FunctionGroup = copyFrom.m_FunctionGroup;
        this.m_Function = copyFrom.m_Function;
        this.m_SequenceNumber = copyFrom.m_SequenceNumber;
        this.m_ResultCode = copyFrom.m_ResultCode;
        this.m_TimeStamp = copyFrom.m_TimeStamp;
        this.m_CommandResponseList = copyFrom.m_CommandResponseList != null ? new CommandResponseList(copyFrom.m_CommandResponseList) : null;
    }

    /**
     * Missing attributes or a missing CommandResponseList child leave their fields null. No
     * defaults are applied here.
     */
    public Response_SendCardCommand(XmlNode xmlParent) {
        if (xmlHasAttribute(xmlParent, "FunctionGroup"))
            this.m_FunctionGroup = xmlGetAttribute(xmlParent, "FunctionGroup");
        if (xmlHasAttribute(xmlParent, "Function"))
            this.m_Function = xmlGetAttribute(xmlParent, "Function");
        // An empty attribute becomes 0 and a numeric one is parsed, for example "42" becomes 42.
        // Any other text throws NumberFormatException out of the constructor.
        if (xmlHasAttribute(xmlParent, "SequenceNumber"))
            this.m_SequenceNumber = xmlGetAttribute(xmlParent, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xmlParent, "SequenceNumber"));
        if (xmlHasAttribute(xmlParent, "ResultCode"))
            this.m_ResultCode = xmlGetAttribute(xmlParent, "ResultCode").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xmlParent, "ResultCode"));
        if (xmlHasAttribute(xmlParent, "TimeStamp"))
            this.m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xmlParent, "TimeStamp"));
        // The whole list element is passed to CommandResponseList, which parses its own entries.
        if (xmlHasChild(xmlParent, "sixml:CommandResponseList"))
            this.m_CommandResponseList = new CommandResponseList(xmlGetChild(xmlParent, "sixml:CommandResponseList"));
    }

    @Override
    public XmlNode toXmlNode() {
        // Writes the shared sixml:Response element name and declares the sixml prefix on it. The
        // FunctionGroup and Function attributes identify the response kind.
        XmlNode xmlResponseSendCardCommand = new XmlNode("sixml:Response");

        xmlSetAttribute(xmlResponseSendCardCommand, "xmlns:sixml", "http://www.vendor.example/");
        if (this.m_FunctionGroup != null)
            xmlSetAttribute(xmlResponseSendCardCommand, "FunctionGroup", this.m_FunctionGroup);
        if (this.m_Function != null)
            xmlSetAttribute(xmlResponseSendCardCommand, "Function", this.m_Function);
        if (this.m_SequenceNumber != null)
            xmlSetAttribute(xmlResponseSendCardCommand, "SequenceNumber", this.m_SequenceNumber.toString());
        if (this.m_ResultCode != null)
            xmlSetAttribute(xmlResponseSendCardCommand, "ResultCode", this.m_ResultCode.toString());
        if (this.m_TimeStamp != null)
            xmlSetAttribute(xmlResponseSendCardCommand, "TimeStamp", this.m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        if (this.m_CommandResponseList != null)
            xmlAddChild(xmlResponseSendCardCommand, "sixml:CommandResponseList", this.m_CommandResponseList);

        return xmlResponseSendCardCommand;
    }

    public CommandResponseList getCommandResponseList() {
        return m_CommandResponseList;
    }

    public String getFunction() {
        return m_Function;
    }

    public String getFunctionGroup() {
        return m_FunctionGroup;
    }

    public Long getResultCode() {
        return m_ResultCode;
    }

    public Long getSequenceNumber() {
        return m_SequenceNumber;
    }

    public TimeDate getTimeStamp() {
        return m_TimeStamp;
    }

    public void setCommandResponseList(CommandResponseList value) {
        this.m_CommandResponseList = value;
    }

    public void setFunction(String value) {
        this.m_Function = value;
    }

    public void setFunctionGroup(String value) {
        this.m_FunctionGroup = value;
    }

    public void setResultCode(Long value) {
        this.m_ResultCode = value;
    }

    public void setSequenceNumber(Long value) {
        this.m_SequenceNumber = value;
    }

    public void setTimeStamp(TimeDate value) {
        this.m_TimeStamp = value;
    }

    /**
     * Creates this response type from a parsed node by calling the XML constructor.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode xmlParent) {
            return new Response_SendCardCommand(xmlParent);
        }
    }

}
