/*
 * Holds a reconfiguration response and converts it between an XML node and typed fields. Its only
 * nested item is optional print data; the other values are attributes. The XML constructor sets
 * only the fields whose attributes or children exist. toXmlNode writes just the non-null fields,
 * so leaving a field null drops it from the output.
 */
package com.velneria.timapi.protocol.sixml;

import com.velneria.timapi.protocol.SixmlMessage;
import com.velneria.timapi.protocol.TimeDate;
import com.velneria.timapi.protocol.XmlNode;

public class Response_Reconfig extends SixmlMessage {
    private String m_FunctionGroup = null;
    private String m_Function = null;
    private Long m_SequenceNumber = null;
    private Long m_ResultCode = null;
    private TimeDate m_TimeStamp = null;
    /**
     * The only child element this message reads or writes; null means there is no sixml:PrintData
     * child.
     */
    private PrintData m_PrintData = null;

    /* All attribute getters ================================================ */
    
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

    /* All attribute setters ================================================ */

    public void setFunction(String Function) {
        this.m_Function = Function;
    }

    public void setFunctionGroup(String FunctionGroup) {
        this.m_FunctionGroup = FunctionGroup;
    }

    public void setPrintData(PrintData PrintData) {
        this.m_PrintData = PrintData;
    }

    public void setResultCode(Long ResultCode) {
        this.m_ResultCode = ResultCode;
    }

    public void setSequenceNumber(Long SequenceNumber) {
        this.m_SequenceNumber = SequenceNumber;
    }

    public void setTimeStamp(TimeDate TimeStamp) {
        this.m_TimeStamp = TimeStamp;
    }

    /**
     * Labels a new instance with FunctionGroup "Admin" and Function "Reconfig"; the XML
     * constructor leaves these null when the node lacks them.
     */
    public Response_Reconfig() {
        super();
        setFunctionGroup("Admin");
        setFunction("Reconfig");
    }

    public Response_Reconfig(final XmlNode xml) {
        if (xmlHasAttribute(xml, "FunctionGroup")) {
            m_FunctionGroup = xmlGetAttribute(xml, "FunctionGroup");
        }

        if (xmlHasAttribute(xml, "Function")) {
            m_Function = xmlGetAttribute(xml, "Function");
        }

        // A present but empty attribute becomes 0, for example SequenceNumber="" gives 0 and "15"
        // gives 15. Non-numeric text makes Long.parseLong throw NumberFormatException.
        if (xmlHasAttribute(xml, "SequenceNumber")) {
            m_SequenceNumber = !xmlGetAttribute(xml, "SequenceNumber").isEmpty() ? new Long(Long.parseLong(xmlGetAttribute(xml, "SequenceNumber"))) : new Long(0);
        }

        if (xmlHasAttribute(xml, "ResultCode")) {
            m_ResultCode = !xmlGetAttribute(xml, "ResultCode").isEmpty() ? new Long(Long.parseLong(xmlGetAttribute(xml, "ResultCode"))) : new Long(0);
        }

        // Uses the same pattern string that toXmlNode uses to format, keeping parsed and written
        // timestamps in one layout.
        if (xmlHasAttribute(xml, "TimeStamp")) {
            m_TimeStamp = new TimeDate("yyyyMMdd'T'HHmmssZ", xmlGetAttribute(xml, "TimeStamp"));
        }

        if (xmlHasChild(xml, "sixml:PrintData")) {
            m_PrintData = new PrintData(xmlGetChild(xml, "sixml:PrintData"));
        }
    }

    /**
     * PrintData is rebuilt through its copy constructor when present. The other fields are
     * immutable values except TimeStamp, whose TimeDate instance is shared with the original.
     */
    public Response_Reconfig(final Response_Reconfig orig) {
        super(orig);

        this.m_FunctionGroup = orig.m_FunctionGroup;
        this.m_Function = orig.m_Function;
        this.m_SequenceNumber = orig.m_SequenceNumber;
        this.m_ResultCode = orig.m_ResultCode;
        this.m_TimeStamp = orig.m_TimeStamp;
        this.m_PrintData = orig.m_PrintData != null ? new PrintData(orig.m_PrintData) : null;
    }
    
    @Override
    public XmlNode toXmlNode() {
        // The root element is sixml:Response and the namespace attribute is always set, even when
        // every field is null.
        final XmlNode xml = new XmlNode("sixml:Response");

        xmlSetAttribute(xml, "xmlns:sixml", "http://www.worldline.com/");

        if (m_FunctionGroup != null) {
            xmlSetAttribute(xml, "FunctionGroup", m_FunctionGroup);
        }

        if (m_Function != null) {
            xmlSetAttribute(xml, "Function", m_Function);
        }

        if (m_SequenceNumber != null) {
            xmlSetAttribute(xml, "SequenceNumber", m_SequenceNumber.toString());
        }

        if (m_ResultCode != null) {
            xmlSetAttribute(xml, "ResultCode", m_ResultCode.toString());
        }

        if (m_TimeStamp != null) {
            xmlSetAttribute(xml, "TimeStamp", m_TimeStamp.format("yyyyMMdd'T'HHmmssZ"));
        }

        if (m_PrintData != null) {
            xmlAddChild(xml, "sixml:PrintData", m_PrintData);
        }
        
        return xml;
    }

    /**
     * Constructs the message from an XML node through the XML constructor, inheriting its parsing
     * rules and exceptions.
     */
    public static class Factory implements SixmlMessageFactories.Factory {
        @Override
        public SixmlMessage createMessage(final XmlNode xml) {
            return new Response_Reconfig(xml);
        }
    }
}
