/*
 * Models a rollback response message: it can be preset for sending, copied, read from an XmlNode
 * and written back with toXmlNode. Fields are nullable, and null means the item is omitted from
 * the XML. Besides the common header attributes, the response has a numeric Repeat attribute and
 * an optional PrintData child element.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_Rollback extends SixmlMessage {

    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    private Long m_ResultCode = null;
    private TimeDate m_TimeStamp = null;
    private Long m_Repeat = null;
    private PrintData m_PrintData = null;

    /**
     * Presets FunctionGroup "FinTransaction" and Function "Rollback". Repeat, PrintData and the
     * other header values stay null until set.
     */
    public Response_Rollback() {
        setFunctionGroup("FinTransaction");
        setFunction("Rollback");
    }

    /**
     * Only PrintData is copied through its own copy constructor. The remaining fields, including
     * the TimeDate reference, are assigned directly.
     */
    public Response_Rollback(Response_Rollback copyFrom) {
        super(copyFrom);

        this.m_FunctionGroup = copyFrom.m_FunctionGroup;
        this.m_Function = copyFrom.m_Function;
        this.m_SequenceNumber = copyFrom.m_SequenceNumber;
        this.m_ResultCode = copyFrom.m_ResultCode;
        this.m_TimeStamp = copyFrom.m_TimeStamp;
        this.m_Repeat = copyFrom.m_Repeat;
        this.m_PrintData = copyFrom.m_PrintData != null ? new PrintData(copyFrom.m_PrintData) : null;
    }

    /**
     * Applies no defaults: attributes missing from the node leave their fields null.
     */
    public Response_Rollback(XmlNode xmlParent) {
        if (xmlHasAttribute(xmlParent, "FunctionGroup"))
            this.m_FunctionGroup = xmlGetAttribute(xmlParent, "FunctionGroup");
        if (xmlHasAttribute(xmlParent, "Function"))
            this.m_Function = xmlGetAttribute(xmlParent, "Function");
        if (xmlHasAttribute(xmlParent, "SequenceNumber"))
            this.m_SequenceNumber = xmlGetAttribute(xmlParent, "SequenceNumber").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xmlParent, "SequenceNumber"));
        if (xmlHasAttribute(xmlParent, "ResultCode"))
            this.m_ResultCode = xmlGetAttribute(xmlParent, "ResultCode").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xmlParent, "ResultCode"));
        if (xmlHasAttribute(xmlParent, "TimeStamp"))
            this.m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xmlParent, "TimeStamp"));
        // Repeat follows the same numeric rule as the other counters: "" becomes 0, "3" becomes 3,
        // and non-numeric text throws NumberFormatException.
        if (xmlHasAttribute(xmlParent, "Repeat"))
            this.m_Repeat = xmlGetAttribute(xmlParent, "Repeat").isEmpty() ? 0 : Long.parseLong(xmlGetAttribute(xmlParent, "Repeat"));
        if (xmlHasChild(xmlParent, "sixml:PrintData"))
            this.m_PrintData = new PrintData(xmlGetChild(xmlParent, "sixml:PrintData"));
    }

    @Override
    public XmlNode toXmlNode() {
        // Uses the shared sixml:Response element name, so the Function attribute is what marks
        // this as a rollback.
        XmlNode xmlResponseRollback = new XmlNode("sixml:Response");

        xmlSetAttribute(xmlResponseRollback, "xmlns:sixml", "http://www.vendor.example/");
        if (this.m_FunctionGroup != null)
            xmlSetAttribute(xmlResponseRollback, "FunctionGroup", this.m_FunctionGroup);
        if (this.m_Function != null)
            xmlSetAttribute(xmlResponseRollback, "Function", this.m_Function);
        if (this.m_SequenceNumber != null)
            xmlSetAttribute(xmlResponseRollback, "SequenceNumber", this.m_SequenceNumber.toString());
        if (this.m_ResultCode != null)
            xmlSetAttribute(xmlResponseRollback, "ResultCode", this.m_ResultCode.toString());
        if (this.m_TimeStamp != null)
            xmlSetAttribute(xmlResponseRollback, "TimeStamp", this.m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        if (this.m_Repeat != null)
            xmlSetAttribute(xmlResponseRollback, "Repeat", this.m_Repeat.toString());

        // PrintData is the only possible child element, so a response without it serializes as a
        // single attribute-only element.
        if (this.m_PrintData != null)
            xmlAddChild(xmlResponseRollback, "sixml:PrintData", this.m_PrintData);

        return xmlResponseRollback;
    }

    public String getFunction() {
        return m_Function;
    }

    public String getFunctionGroup() {
        return m_FunctionGroup;
    }

    public PrintData getPrintData() {
        return m_PrintData;
    }

    public Long getRepeat() {
        return m_Repeat;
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

    public void setFunction(String value) {
        this.m_Function = value;
    }

    public void setFunctionGroup(String value) {
        this.m_FunctionGroup = value;
    }

    public void setPrintData(PrintData value) {
        this.m_PrintData = value;
    }

    public void setRepeat(Long value) {
        this.m_Repeat = value;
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
     * Builds a rollback response from a parsed node through the XML constructor.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode xmlParent) {
            return new Response_Rollback(xmlParent);
        }
    }

}
