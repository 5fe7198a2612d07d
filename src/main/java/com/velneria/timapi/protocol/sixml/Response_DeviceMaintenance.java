/*
 * Holds the Remote/DeviceMaintenance response, which has only the five header values and no child
 * elements, and converts it to and from an XmlNode. The no-argument constructor presets the names,
 * and the node constructor reads whichever attributes are present. toXmlNode writes the non-null
 * fields back under a sixml:Response root. The Factory wraps the node constructor for generic
 * creation.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_DeviceMaintenance extends SixmlMessage {

    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    private Long m_ResultCode = null;
    private TimeDate m_TimeStamp = null;

    public Response_DeviceMaintenance() {
        super();
        setFunctionGroup("Remote");
        setFunction("DeviceMaintenance");
    }

    /**
     * All five fields are copied by reference; the TimeDate is shared rather than rebuilt.
     */
    public Response_DeviceMaintenance(Response_DeviceMaintenance m) {
        super(m);
        m_FunctionGroup = m.m_FunctionGroup;
        m_Function = m.m_Function;
        m_SequenceNumber = m.m_SequenceNumber;
        m_ResultCode = m.m_ResultCode;
        m_TimeStamp = m.m_TimeStamp;
    }

    /**
     * Missing attributes leave their fields null, including FunctionGroup and Function, which the
     * no-argument constructor would have preset.
     */
    public Response_DeviceMaintenance(XmlNode x) {
        super();
        if (xmlHasAttribute(x, "FunctionGroup")) { m_FunctionGroup = xmlGetAttribute(x, "FunctionGroup"); }
        if (xmlHasAttribute(x, "Function")) { m_Function = xmlGetAttribute(x, "Function"); }
        if (xmlHasAttribute(x, "SequenceNumber")) { m_SequenceNumber = (!xmlGetAttribute(x, "SequenceNumber").isEmpty()) ? Long.parseLong(xmlGetAttribute(x, "SequenceNumber")) : 0; }
        // An empty ResultCode becomes 0 instead of null, so ResultCode="" reads as 0; non-numeric
        // text throws NumberFormatException.
        if (xmlHasAttribute(x, "ResultCode")) { m_ResultCode = (!xmlGetAttribute(x, "ResultCode").isEmpty()) ? Long.parseLong(xmlGetAttribute(x, "ResultCode")) : 0; }
        // Same pattern as the format call in toXmlNode, so the stamp round-trips in one layout.
        if (xmlHasAttribute(x, "TimeStamp")) { m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(x, "TimeStamp")); }
    }

    @Override
    public XmlNode toXmlNode() {
        // The namespace declaration is added even when every field is null, because it is written
        // before any field check.
        XmlNode x = new XmlNode("sixml:Response");
        xmlSetAttribute(x, "xmlns:sixml", "http://www.worldline.com/");
        if (m_FunctionGroup != null) { xmlSetAttribute(x, "FunctionGroup", m_FunctionGroup); }
        if (m_Function != null) { xmlSetAttribute(x, "Function", m_Function); }
        if (m_SequenceNumber != null) { xmlSetAttribute(x, "SequenceNumber", m_SequenceNumber.toString()); }
        if (m_ResultCode != null) { xmlSetAttribute(x, "ResultCode", m_ResultCode.toString()); }
        if (m_TimeStamp != null) { xmlSetAttribute(x, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ")); }
        return x;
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

    @Override
    public Long getSequenceNumber() {
        return m_SequenceNumber;
    }

    public TimeDate getTimeStamp() {
        return m_TimeStamp;
    }

    public void setFunction(String value) {
        m_Function = value;
    }

    public void setFunctionGroup(String value) {
        m_FunctionGroup = value;
    }

    public void setResultCode(Long value) {
        m_ResultCode = value;
    }

    public void setSequenceNumber(Long value) {
        m_SequenceNumber = value;
    }

    public void setTimeStamp(TimeDate value) {
        m_TimeStamp = value;
    }


    /**
     * Builds the response by calling the XmlNode constructor, so that constructor's null and parse
     * rules apply.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode x) {
            return new Response_DeviceMaintenance(x);
        }
    }
}
