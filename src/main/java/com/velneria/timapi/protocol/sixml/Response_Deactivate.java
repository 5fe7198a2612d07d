/*
 * Holds the fields of the Admin/Deactivate response and converts them to and from an XmlNode tree.
 * An instance comes from one of three constructors: an empty one with its function names preset, a
 * copy of another instance, or a parse of a node whose attributes and PrintData/Counters children
 * fill the fields. toXmlNode reverses the parse and writes only the fields that are non-null. The
 * nested Factory lets generic code turn a parsed node into this type without naming it.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_Deactivate extends SixmlMessage {

    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    private Long m_ResultCode = null;
    private TimeDate m_TimeStamp = null;
    private PrintData m_PrintData = null;
    private Counters m_Counters = null;

    /**
     * Presets the function group and name that identify this response; every other field stays
     * null and is left out of toXmlNode output until a setter fills it.
     */
    public Response_Deactivate() {
        super();
        setFunctionGroup("Admin");
        setFunction("Deactivate");
    }

    /**
     * Strings, numbers and the TimeDate are shared by reference. PrintData and Counters are
     * rebuilt through their own copy constructors, and a null nested part stays null in the copy.
     */
    public Response_Deactivate(Response_Deactivate m) {
        super(m);
        m_FunctionGroup = m.m_FunctionGroup;
        m_Function = m.m_Function;
        m_SequenceNumber = m.m_SequenceNumber;
        m_ResultCode = m.m_ResultCode;
        m_TimeStamp = m.m_TimeStamp;
        m_PrintData = (m.m_PrintData != null) ? new PrintData(m.m_PrintData) : null;
        m_Counters = (m.m_Counters != null) ? new Counters(m.m_Counters) : null;
    }

    /**
     * Unlike the no-argument constructor, this sets no defaults: an attribute or child that is
     * absent from the node leaves its field null.
     */
    public Response_Deactivate(XmlNode x) {
        super();
        if (xmlHasAttribute(x, "FunctionGroup")) { m_FunctionGroup = xmlGetAttribute(x, "FunctionGroup"); }
        if (xmlHasAttribute(x, "Function")) { m_Function = xmlGetAttribute(x, "Function"); }
        // Empty text becomes 0 rather than null, so SequenceNumber="" gives 0 and "17" gives 17;
        // non-numeric text makes Long.parseLong throw NumberFormatException and aborts the whole
        // parse.
        if (xmlHasAttribute(x, "SequenceNumber")) { m_SequenceNumber = (!xmlGetAttribute(x, "SequenceNumber").isEmpty()) ? Long.parseLong(xmlGetAttribute(x, "SequenceNumber")) : 0; }
        if (xmlHasAttribute(x, "ResultCode")) { m_ResultCode = (!xmlGetAttribute(x, "ResultCode").isEmpty()) ? Long.parseLong(xmlGetAttribute(x, "ResultCode")) : 0; }
        // Uses the same pattern that toXmlNode formats with, so a time stamp read here is written
        // back in the same layout.
        if (xmlHasAttribute(x, "TimeStamp")) { m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(x, "TimeStamp")); }
        if (xmlHasChild(x, "sixml:PrintData")) { m_PrintData = new PrintData(xmlGetChild(x, "sixml:PrintData")); }
        if (xmlHasChild(x, "sixml:Counters")) { m_Counters = new Counters(xmlGetChild(x, "sixml:Counters")); }
    }

    @Override
    public XmlNode toXmlNode() {
        // The root element and the xmlns:sixml declaration are written on every call, and each
        // field follows only when non-null. A value parsed from an empty numeric attribute
        // therefore comes back as "0", not as an empty attribute.
        XmlNode x = new XmlNode("sixml:Response");
        xmlSetAttribute(x, "xmlns:sixml", "http://www.worldline.com/");
        if (m_FunctionGroup != null) { xmlSetAttribute(x, "FunctionGroup", m_FunctionGroup); }
        if (m_Function != null) { xmlSetAttribute(x, "Function", m_Function); }
        if (m_SequenceNumber != null) { xmlSetAttribute(x, "SequenceNumber", m_SequenceNumber.toString()); }
        if (m_ResultCode != null) { xmlSetAttribute(x, "ResultCode", m_ResultCode.toString()); }
        if (m_TimeStamp != null) { xmlSetAttribute(x, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ")); }
        if (m_PrintData != null) { xmlAddChild(x, "sixml:PrintData", m_PrintData); }
        if (m_Counters != null) { xmlAddChild(x, "sixml:Counters", m_Counters); }
        return x;
    }


    public Counters getCounters() {
        return m_Counters;
    }

    @Override
    public String getFunction() {
        return m_Function;
    }

    @Override
    public String getFunctionGroup() {
        return m_FunctionGroup;
    }

    public PrintData getPrintData() {
        return m_PrintData;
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

    public void setCounters(Counters value) {
        m_Counters = value;
    }

    public void setFunction(String value) {
        m_Function = value;
    }

    public void setFunctionGroup(String value) {
        m_FunctionGroup = value;
    }

    public void setPrintData(PrintData value) {
        m_PrintData = value;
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
     * Creates the message by delegating to the XmlNode constructor, so its null handling and parse
     * failures apply unchanged.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(XmlNode x) {
            return new Response_Deactivate(x);
        }
    }
}
